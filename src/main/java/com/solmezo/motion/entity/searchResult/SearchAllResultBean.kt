/*
 * Bundles one search's course, dynamic detail, plan and user results as four separate lists.
 */
package com.solmezo.motion.entity.searchResult

import java.util.ArrayList

data class SearchAllResultBean(
    val courseList: ArrayList<Course>,
    val dynamicDetailList: ArrayList<DynamicDetail>,
    val planList: ArrayList<Plan>,
    val userList: ArrayList<SearchUserBean>
)
