package com.solmezo.motion.entity.blood

import com.evvero.picker.contract.LinkageProvider

/**
 * Fasting blood sugar in mmol/L for the linkage picker: the whole part (1 to 33, a meter's range)
 * and the tenths (0 to 9). The picked pair is read as "first.second".
 */
class BloodLinkageProvider : LinkageProvider {
    private val firstData: List<String> by lazy { (1..33).map { it.toString() } }

    private val secondData: List<String> by lazy { (0..9).map { it.toString() } }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }

    /**
     * Null returns -1; a value not in the list falls back to 0.
     */
    override fun findFirstIndex(default: Any?): Int {
        if (default == null) return -1
        return firstData.indexOf(default).coerceAtLeast(0)
    }

    /**
     * firstIndex is ignored: every whole value has the same tenths.
     */
    override fun findSecondIndex(firstIndex: Int, default: Any?): Int {
        if (default == null) return -1
        return secondData.indexOf(default).coerceAtLeast(0)
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, default: Any?): Int {
        return 0
    }

    override fun provideFirstData(): List<String> {
        return firstData
    }

    override fun linkageSecondData(firstIndex: Int): List<String> {
        return secondData
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<String> {
        return ArrayList()
    }
}
