/*
 * A clothing item's id and picture URL; the two selection flags sit outside equals and hashCode.
 */
package com.solmezo.motion.entity.electronicWardrobe

/**
 * 衣服信息
 */
data class WardrobeBean(
    val id: String,
    val picUrl: String
) {

    var isSelected: Boolean = false //普通选择
    var isEditSelected: Boolean = false //编辑全选
}
