/*
 * Models a paged server response of collected items. The outer class holds a status code and
 * message, and Data carries paging fields plus one page of rows. Each ListDate row reports its
 * collectType as its view type, so a single multi-type list can show mixed kinds of item.
 */
package com.solmezo.motion.entity.collection

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CollectionCourseBean(
    val code: Int,
    val data: Data,
    val message: String
) {
    data class Data(
        val currentIndex: Int,
        val `data`: List<ListDate>,
        val pageSize: Int,
        val total: Int
    )

    /**
     * Most optional fields are nullable with defaults. These defaults apply only when the
     * constructor is called with those arguments omitted: jointlyType then becomes 0 and type
     * becomes 1. videoLink and the other non-null fields have no default.
     */
    data class ListDate(
        val id: String,
        val collectType: Int,
        val orderNumber: String,
        val sourceType: String,
        val courseNumber: String,
        val labelName: String,
        val labelId: String,
        val videoOutline: String,
        val videoDuration: String,
        val publishStatus: String,
        val courseType: Int,
        val selectionType: String,
        val crtDate: Long,
        val shareMobile: String,
        val shareNickName: String,
        val shareHeadImgUrl: String,
        val isSupportTogether: Int,
        val jointlyType: Int? = 0,
        val jointlyPlanName: String? = null,
        val jointlyPlanPrice: String? = null,
        val trainingPlanName: String? = null,
        val trainingPlanContent: String? = null,
        val coverUrl: String? = null,
        val bigPictureUrl: String? = null,
        val title: String? = null,
        val content: String? = null,
        val type: Int? = 1,
        val duration: String? = null,

        val smallImage: String? = null,
        val bigImage: String? = null,
        val channelImage: String? = null,
        val difficultyCodes: List<DifficultyCode>? =  null,
        val videoLink: String,
        val coverLink: String? = null,
        val videoName:String? = null
    ):MultiItemEntity{
        // The collect type doubles as the list item view type
        override val itemType: Int
            get() = collectType
    }

    /**
     * A pair of a code and a display name, held as a nullable list on each row.
     */
    data class DifficultyCode(
        val code: String,
        val name: String
    )

    /**
     * Seven consecutive Int codes from 0 to 6. Being const val, they are inlined at compile time
     * and can be used as when branches.
     */
    companion object {
        const val COURSE_AI = 0
        const val PLAN = 1
        const val TRENDS = 2
        const val VIDEO_1= 3
        const val VIDEO_2 = 4
        const val VIDEO_3= 5
        const val COURSE_NORMAL = 6
    }
}
