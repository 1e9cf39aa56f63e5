/*
 * A serializable category tree node whose children list holds further nodes; isSelected picks the
 * background and text colours returned for display.
 */
package com.solmezo.motion.entity.electronicWardrobe

import android.graphics.Color
import java.io.Serializable

/**
 * 云端分类
 */
data class WardrobeClassifyBean(
    val title: String,
    val code: String,
    val leaf: Boolean,
    val children: ArrayList<WardrobeClassifyBean>?
) : Serializable {

    var isSelected = false

    /**
     * Selected entries return white, others the fixed hex colour.
     */
    fun parseBackGroundColor(): Int {
        return if (isSelected) Color.WHITE else Color.parseColor("#F7F7F9")
    }

    fun parseTextColor(): Int {
        return if (isSelected) Color.parseColor("#1F1F1F") else Color.parseColor("#676769")
    }
}
