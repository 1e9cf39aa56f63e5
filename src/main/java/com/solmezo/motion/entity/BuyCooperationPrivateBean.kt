/*
 * Pairs a mchOrderNo string with an integer type.
 */
package com.solmezo.motion.entity

data class BuyCooperationPrivateBean(val mchOrderNo: String,val type:Int)
