/*
 * Holds one training course entry for a home list, with static helpers that turn its tag lists and
 * status code into display strings.
 */
package com.solmezo.motion.entity.home

//组装的数据
class TodayTrainItemBean : IHomeCourseList {
    var trainingCourseId = 0L //课程标识id
    val title = "" //训练标题	string
    var togetherType: Int = 0 //是否一起训练	int
    var trainingPlanId = 0L //训练计划表标识id
    var isFirst = false //是否第一次训练-true是 false否	boolean
    val smallImage = "" //训练小图	string
    var trainingPlanUserDetailsId = 0L //训练计划用户明细标识id
    var trainingNames: ArrayList<TagBean> = ArrayList() //训练部位名称数组	array
    var machineNames: ArrayList<TagBean> = ArrayList() //训练器械名称数组	array
    var difficultyNames: ArrayList<TagBean> = ArrayList() //训练难度名称数组	array
    var targetNames: ArrayList<TagBean> = ArrayList() //训练目标名称数组	array
    var collected: Boolean = false //是否已收藏-true是 false否	boolean
    var courseTime: Long = 0L //课程时长	long
    var trainingStatus: Int = 0 //训练状态-0未练习 1当前训练 其他已练习	int

    override fun getItemViewType(): Int {
        return 11
    }

    companion object {
        @JvmStatic
        fun parseTagName(list: ArrayList<TagBean>? = null): String {
            // Null or empty input gives an empty string; otherwise only the first tag's name is
            // returned, so [Legs, Arms] gives Legs.
            if (list.isNullOrEmpty()) {
                return ""
            }
            return list[0].name
        }

        @JvmStatic
        fun parseTrainStatus(i: Int): String {
            // Only codes 0 and 1 get their own labels; every other value, negatives included, maps
            // to the practiced label.
            return when (i) {
                0 -> "未练习"
                1 -> "当前训练"
                else -> "已练习"
            }
        }

        // 取难度和器械的首个名称，以"·"连接
        @JvmStatic
        fun getBottomTag(bean: TodayTrainItemBean): String {
            val sb = StringBuilder("")
            if (bean.difficultyNames.isNotEmpty()) {
                sb.append(bean.difficultyNames[0].name + "·")
            }
            if (bean.machineNames.isNotEmpty()) {
                sb.append(bean.machineNames[0].name + "·")
            }
            // The emptiness check guards the index lookup; dropping the trailing dot turns
            // difficulty Easy with no machines from Easy· into Easy.
            if (sb.isNotEmpty() && sb[sb.lastIndex] == '·') {
                sb.deleteCharAt(sb.lastIndex)
            }
            return sb.toString()
        }
    }


    class TagBean {
        var code = ""
        var name = ""
        var img = ""
    }
}
