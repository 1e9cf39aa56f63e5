/*
 * Wraps a single content string as one order list item.
 */
package com.solmezo.motion.entity.order

data class MyOrderEmptyEntity(val content: String)
