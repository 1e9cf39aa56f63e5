/*
 * Carries one medical-care course entry and derives behaviour from its fields: templateType picks
 * an item view type, shortVideo decides whether a video exists, and jumpType picks which screen
 * opens with jumpTarget.
 */
package com.solmezo.motion.entity.home

import android.content.Context
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity

data class HomeMedicalCareCourseBean(
    val accessoryDevices: String,
    var collected: Boolean,
    val courseTitle: String,
    val coverImage: String,
    val createTime: String,
    val deleteTime: Any,
    val deleted: Boolean,
    val duration: Int,
    val id: Int,
    val jumpTarget: String,
    val jumpType: Int,
    val jumpType_dictText: Any,
    val machineCodes: List<MedicalMachineCode>,
    val shortVideo: String?,
    val sort: Int,
    val status: Boolean,
    val tag: String,
    val tag_dictText: Any,
    val tags: List<MedicalTag>,
    val targetName: Any,
    val templateType: Int,
    val templateType_dictText: Any,
    val title: String,
    val togetherType: Int,
    val trainingName: String,
    val updateTime: String
):IHomeMedicalType{

    override fun getItemViewType(): Int {
            // Only templateType 1 gives 1; every other value, for example 0 or 2, gives 0.
            return if(templateType==1){
                1
            }else{
                0
            }
        }

    fun hasVideo():Boolean{
        // Both a null and an empty shortVideo count as no video.
        return !shortVideo.isNullOrEmpty()
    }

    fun jump(context: Context){
        // jumpType 2 opens course pack details, 3 opens a web view, and any other value, including
        // 1, falls through to course selection.
        when(jumpType){
            2 -> CoursePackDetailsActivity.start(context,jumpTarget,true,false,false)
            3 -> WebViewActivity.launcher.launch(context,"",jumpTarget)
            else ->  {
                InfoSelectCourseActivity.start(context,"type_select",jumpTarget)
            }
        }
    }
}
