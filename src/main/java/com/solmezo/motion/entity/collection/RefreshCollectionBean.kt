/*
 * Carries a courseId together with whether it is selected.
 */
package com.solmezo.motion.entity.collection

data class RefreshCollectionBean (
    val courseId: String,
    val select: Boolean
)
