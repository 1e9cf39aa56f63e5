/*
 * Feeds a LinkageProvider picker an hour column of 24 entries and a minute column of 60, each
 * built lazily on first use through DateUtils2.padZero; the minute column is the same for every
 * hour, and the third level is hidden and empty.
 */
package com.solmezo.motion.entity.blood

import app.util.DateUtils2
import com.evvero.picker.contract.LinkageProvider

class TimeLinkageProvider : LinkageProvider {
    private val firstData : List<String> by lazy {
        val result = mutableListOf<String>()
        for (i in 0..23) {
            result.add(DateUtils2.padZero(i))
        }
        return@lazy result
    }

    private val secondData: List<String> by lazy {
        val result = mutableListOf<String>()
        for (i in 0..59) {
            result.add(DateUtils2.padZero(i))
        }
        return@lazy result
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return false
    }


    /**
     * Returns -1 for null and 0 when no entry equals default; an Int such as 7 never equals a
     * String entry, so it also yields 0.
     */
    override fun findFirstIndex(default: Any?): Int {
        if (default == null) return -1
        for (indexedValue in firstData.withIndex()) {
            if (default == indexedValue.value) {
                return indexedValue.index
            }
        }
        return 0
    }

    /**
     * Same lookup over the minutes; firstIndex is ignored.
     */
    override fun findSecondIndex(firstIndex: Int, default: Any?): Int {
        if (default == null) return -1
        for (indexedValue in secondData.withIndex()) {
            if (default == indexedValue.value) {
                return indexedValue.index
            }
        }
        return 0
    }

    /**
     * The third level is unused, so this returns 0.
     */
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
