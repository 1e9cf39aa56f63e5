/*
 * Holds one reminder entry, or a header row when isHeader is set; equality and hashing use only
 * id.
 */
package com.solmezo.motion.entity

class DailyRemindListBean {
    var id: Long = -1
    var remindTitle: String = ""
    var loopType:Int = 0  //是否每日提醒
    var remindTime:String = ""  //提醒时间
    var remindType:Int = 0
    var isHeader = false

    /**
     * id defaults to -1, so entries built without one all compare equal.
     */
    constructor(id:Long = -1, remindTitle:String,loopType:Int, remindTime:String,remindType:Int,isHeader: Boolean = false) {
        this.id = id
        this.remindTitle = remindTitle
        this.loopType = loopType
        this.remindTime = remindTime
        this.remindType = remindType
        this.isHeader = isHeader
    }



    /**
     * Title, time, types and isHeader are ignored; only id decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DailyRemindListBean

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes id alone so it agrees with equals in hash-based collections.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DailyRemindListBean(id=$id, remindTitle='$remindTitle', loopType=$loopType, " +
                "remindTime='$remindTime', remindType=$remindType,  isHeader=$isHeader)"
    }


}
