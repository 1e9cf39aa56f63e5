/*
 * Bundles two ids, a type code and an optional clothes list, and is built only through create.
 */
package com.solmezo.motion.entity.electronicWardrobe

import kotlin.properties.Delegates

class WardInstructionBean private constructor() {
    /**
     * Reading firstId or secondId before they are assigned throws IllegalStateException; create
     * sets both.
     */
    var firstId: String by Delegates.notNull()
    var secondId: String by Delegates.notNull()
    var type: Int = SHOW
    var clothesBean: ArrayList<WardrobeBean>? = null

    companion object {
        const val SHOW = 1

        const val DELETE = 2
        /**
         * Any Int is stored as type, not only SHOW or DELETE.
         */
        fun create(
            firstId: String,
            second: String,
            type: Int,
            clothesBean: ArrayList<WardrobeBean>? = null
        ): com.solmezo.motion.entity.electronicWardrobe.WardInstructionBean {
            return WardInstructionBean().apply {
                this.firstId = firstId
                secondId = second
                this.clothesBean = clothesBean
                this.type = type
            }
        }

    }
}
