/*
 * Holds blood readings with their range and last date, and builds chart points.
 */
package com.solmezo.motion.entity.blood

import com.github.mikephil.charting.data.Entry

data class BloodChatBean(
    val bodyResults: List<BodyResult>,
    val lastMeasureDate: String,
    val max: Double,
    val min: Double) {

    fun isEmpty() = bodyResults.isEmpty()

    fun loadChartData(): ArrayList<Entry>{
        val list = ArrayList<Entry>()
        var i = 0
        bodyResults.forEach {
            // x steps by 10 per result (0, 10, 20…); y is blood sugar.
            list.add(Entry(10f*i++, it.bloodSugar.toFloat(), it))
        }
        return list
    }
}
