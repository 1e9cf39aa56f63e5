/*
 * Holds a user's health profile and turns its nullable fields into display text; parseShowSave
 * fills defaults and sets the flag that parseBottomText reads, so call it first.
 */
package com.solmezo.motion.entity.blood

data class BloodMessageBean(
    val age: Int?,
    val height: Int?,
    val id: Long,
    val sex: Int,
    val weight: Int?,
    var fastingBloodSugar: String?,
    var diabetesType: Int?,
    var usedDrug: ArrayList<DrugBean>?
) {

    var isShowSaveBtn = false

    fun isDiabetes() = diabetesType == 1

    fun parseAge() = age?.toString() ?: ""

    fun parseHeight() = height?.toString() ?: ""

    fun parseWeight() = weight?.toString() ?: ""

    /**
     * Joins drug names with commas and drops the trailing one, so [A, B] gives "A,B"; a null or
     * empty list gives an empty string.
     */
    fun parseDrug(): String {
        usedDrug?.let {
            if (it.isNullOrEmpty()) return@let
            val stringBuilder = StringBuilder()
            it.forEach {
                stringBuilder.append(it.drugName)
                stringBuilder.append(",")
            }
            stringBuilder.deleteCharAt(stringBuilder.lastIndex)
            return stringBuilder.toString()
        }
        return ""
    }

    // Incomplete data shows the save button and falls back to default values
    fun parseShowSave() {
        isShowSaveBtn =
            diabetesType == null || fastingBloodSugar.isNullOrEmpty()
        if (isShowSaveBtn) {
            diabetesType = 0
            fastingBloodSugar = "5.5"
        }
    }

    fun parseDiabetesType(): String {
        // Null gives empty text, 0 the normal label, and any other value the diabetes label.
        return when(diabetesType){
            null -> ""
            0 -> "正常"
            else -> "糖尿病"
        }
    }

    fun parseBottomText() = if (isShowSaveBtn) "保存" else "血糖检测"
}
