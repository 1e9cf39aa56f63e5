/*
 * Builds and submits a form that creates a group course: the user picks one tag from each of four
 * server-supplied tag groups, a type, a date from DateUtils2.getFutureDates(7), one or more time
 * slots, a title, a description and an uploaded cover image. Six TagEntity lists back six
 * CourseTagAdapter grids, and click listeners keep the select flags in those lists while copying
 * the chosen code or date into the string fields. Local dates load first, then the tag groups and
 * the slots for that first date come from the server, and each date change refetches the slots.
 * createCourse validates the input, a confirm dialog posts it, and success closes the host
 * activity with RESULT_OK.
 */
package com.solmezo.motion.ui.course

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseJsonCallback
import app.base.BaseStringCallback
import app.media.ImageLoader
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.OssUploader
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseTagAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CourseTimeListEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.GroupTagList
import com.solmezo.motion.entity.TagEntity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.StringUtils
import kotlinx.android.synthetic.main.activity_add_group_course.*

class AddGroupCourseFragment : BaseFragment() {
    // The selected tag codes for the four tag groups, the chosen date and the uploaded cover URL;
    // an empty string means nothing chosen yet, and createCourse rejects empty type, date and
    // picture but sends the other three as they are.
    var mNanDu = ""
    var mBuWei = ""
    var mMuBiao = ""
    var mSelectDate = ""
    var mSelectType = ""
    var mSelectPicture = ""


    // Adapters are lateinit, so initAdapter must run before any listener or network callback below
    // touches them.
    private lateinit var mTypeCourseTagAdapter: CourseTagAdapter
    private lateinit var mDateCourseTagAdapter: CourseTagAdapter
    private lateinit var mTimeCourseTagAdapter: CourseTagAdapter
    private lateinit var mBuWeiCourseTagAdapter: CourseTagAdapter
    private lateinit var mNanDuCourseTagAdapter: CourseTagAdapter
    private lateinit var mMuBiaoCourseTagAdapter: CourseTagAdapter

    // Each list is shared by reference with its adapter, so callers mutate it in place and then
    // notify the adapter rather than replacing the list.
    private val mTypeData = mutableListOf<TagEntity>()
    private val mDateData = mutableListOf<TagEntity>()
    private val mTimeData = mutableListOf<TagEntity>()
    private val mBuWeiData = mutableListOf<TagEntity>()
    private val mNanDuData = mutableListOf<TagEntity>()
    private val mMuBiaoData = mutableListOf<TagEntity>()

    override fun initLayout(): Int {
        return R.layout.activity_add_group_course
    }

    // Every grid uses four columns; each adapter wraps the list it will later display.
    override fun initAdapter(savedInstanceState: Bundle?) {
        mTypeCourseTagAdapter = CourseTagAdapter(mTypeData)
        rv_type.layoutManager = GridLayoutManager(context, 4)
        rv_type.adapter = mTypeCourseTagAdapter

        mDateCourseTagAdapter = CourseTagAdapter(mDateData)
        rv_date.layoutManager = GridLayoutManager(context, 4)
        rv_date.adapter = mDateCourseTagAdapter

        mTimeCourseTagAdapter = CourseTagAdapter(mTimeData)
        rv_time.layoutManager = GridLayoutManager(context, 4)
        rv_time.adapter = mTimeCourseTagAdapter

        mMuBiaoCourseTagAdapter = CourseTagAdapter(mMuBiaoData)
        rv_mubiao.layoutManager = GridLayoutManager(context, 4)
        rv_mubiao.adapter = mMuBiaoCourseTagAdapter

        mBuWeiCourseTagAdapter = CourseTagAdapter(mBuWeiData)
        rv_buwei.layoutManager = GridLayoutManager(context, 4)
        rv_buwei.adapter = mBuWeiCourseTagAdapter

        mNanDuCourseTagAdapter = CourseTagAdapter(mNanDuData)
        rv_nandu.layoutManager = GridLayoutManager(context, 4)
        rv_nandu.adapter = mNanDuCourseTagAdapter
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    // initLocalDateData must run first because it sets mSelectDate, which initNetTimeData then
    // uses to fetch the slots for the first date.
    override fun initData(savedInstanceState: Bundle?) {
        initLocalDateData()
        initTagNetData()
        initNetTimeData(mSelectDate)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        iv_select_course_img.setOnClickListener {
            PictureHelper.openGallery(
                mActivity,
                1,
                object : OnResultCallbackListener<LocalMedia?> {
                    // Only the first picked item is used; if the result is null or empty nothing
                    // happens and the previous picture stays.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null && result.size > 0) {
                            OssUploader.uploadImageFromActivity(
                                this@AddGroupCourseFragment,
                                mActivity,
                                PictureHelper.getAvailablePath(result[0]!!),
                                object :
                                    BaseStringCallback() {
                                    // mSelectPicture is set only once the upload returns a URL, so
                                    // a submit before then is blocked by the empty-picture check.
                                    override fun onResult(url: String, response: String?) {
                                        ImageLoader.loadCorners(
                                            mActivity,
                                            url,
                                            iv_select_course_img
                                        )
                                        mSelectPicture = url
                                    }
                                })
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }

        // Single-select: every flag is cleared before the tapped one is set, and the whole range
        // is notified so the previously selected cell also redraws.
        mNanDuCourseTagAdapter.setOnItemClickListener { _, _, position ->
            for (bean in mNanDuData) {
                bean.select = false
            }
            mNanDuData[position].select = true
            mNanDuCourseTagAdapter.notifyItemRangeChanged(0, mNanDuData.size)
            mNanDu = mNanDuData[position].id
        }
        mBuWeiCourseTagAdapter.setOnItemClickListener { _, _, position ->
            for (bean in mBuWeiData) {
                bean.select = false
            }
            mBuWeiData[position].select = true
            mBuWeiCourseTagAdapter.notifyItemRangeChanged(0, mBuWeiData.size)
            mBuWei = mBuWeiData[position].id
        }
        mMuBiaoCourseTagAdapter.setOnItemClickListener { _, _, position ->
            for (bean in mMuBiaoData) {
                bean.select = false
            }
            mMuBiaoData[position].select = true
            mMuBiaoCourseTagAdapter.notifyItemRangeChanged(0, mMuBiaoData.size)
            mMuBiao = mMuBiaoData[position].id
        }
        mTypeCourseTagAdapter.setOnItemClickListener { _, _, position ->
            for (bean in mTypeData) {
                bean.select = false
            }
            mTypeData[position].select = true
            mTypeCourseTagAdapter.notifyItemRangeChanged(0, mTypeData.size)
            mSelectType = mTypeData[position].id
        }
        mDateCourseTagAdapter.setOnItemClickListener { _, _, position ->
            for (bean in mDateData) {
                bean.select = false
            }
            mDateData[position].select = true
            mDateCourseTagAdapter.notifyItemRangeChanged(0, mDateData.size)
            // The date tag stores its request form in extra, not id, so mSelectDate takes extra
            // and the slot list is refetched for that date.
            mSelectDate = mDateData[position].extra
            tv_year.text = mDateData[position].year
            initNetTimeData(mSelectDate)

        }
        // Time slots are multi-select: a tap only flips that slot's flag, so one item notification
        // is enough.
        mTimeCourseTagAdapter.setOnItemClickListener { _, _, position ->
            mTimeData[position].select = !mTimeData[position].select
            mTimeCourseTagAdapter.notifyItemChanged(position)
        }
        btn_crate_group.setOnClickListener {
            createCourse()
        }

    }

    // Sizes the cover image once its width is known: the pre-draw listener removes itself after
    // the first pass, and returning true lets that draw go ahead with the new height.
    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
        setScrollLayout(refreshLayout)

        iv_select_course_img.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val width: Int = iv_select_course_img.measuredWidth
                //根据宽度计算高度
                val height = (width * 1.1333333333333333f).toInt()
                //根据获取实际高度,并设置需要显示的控件的参数
                val layoutParams = iv_select_course_img.layoutParams
                layoutParams.height = height
                iv_select_course_img.layoutParams = layoutParams
                iv_select_course_img.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

        })
    }


    // Checks run in a fixed order and stop at the first failure with a toast: type, date, at least
    // one slot, title of at least 8 chars, description of at least 50 chars, then cover picture.
    // Lengths are String.length, counted in UTF-16 units.
    private fun createCourse() {
        val selectList = mutableListOf<String>()
        // Selected slots are sent by their display name, the time string the server returned.
        for (bean in mTimeData) {
            if (bean.select) {
                selectList.add(bean.name)
            }
        }
        val title = et_course_title.text.toString()
        val content = et_course_content.text.toString()
        if (StringUtils.isEmpty(mSelectType)) {
            ToastUtils.showShort("请选择课程类型")
            return
        }
        if (StringUtils.isEmpty(mSelectDate)) {
            ToastUtils.showShort("请选择课程日期")
            return
        }
        if (selectList.isEmpty()) {
            ToastUtils.showShort("请选择课程时间")
            return
        }
        if (StringUtils.isEmpty(title) || title.length < 8) {
            ToastUtils.showShort("请输入课程标题（最少8个字符）")
            return
        }
        if (StringUtils.isEmpty(content) || content.length < 50) {
            ToastUtils.showShort("请输入课程说明（最少50个字符）")
            return
        }
        if (StringUtils.isEmpty(mSelectPicture)) {
            ToastUtils.showShort("请选择课程封面图")
            return
        }
        createCourseDialog(title, content, selectList)
    }

    // Nothing is posted until the confirm button is pressed; cancel only dismisses the dialog.
    private fun createCourseDialog(title: String, content: String, timeJson: MutableList<String>) {
        val dialog = TipDialog.Builder(resources.getString(R.string.create_course))
            .setLeftButton(resources.getString(R.string.blue_tooth_cancel)) {
                it.dismiss()
            }.setRightButton(resources.getString(R.string.blue_tooth_confirm)) {
                it.dismiss()
                val params = RequestClient.newParams()
                params.put("title", title)
                params.put("content", content)
                params.put("coverImage", mSelectPicture)
                params.put("trainingCode", mSelectType)
                params.put("date", mSelectDate)
                // The slot names go in as a list rather than a joined string.
                params.put("times", timeJson)
                params.put("targetCode", mMuBiao)
                params.put("bodyCode", mBuWei)
                params.put("differentCode", mNanDu)
                RequestClient.postFormWithLifecycle(
                    this@AddGroupCourseFragment,
                    ApiUrls.createCourseUrl(),
                    params,
                    object : BaseJsonCallback<DefaultEntity>() {
                        // On success the host activity gets RESULT_OK and finishes, so its caller
                        // can refresh its own list.
                        override fun onDataParsed(data: DefaultEntity) {
                            ToastUtils.showShort(resources.getString(R.string.createCourseSuccess))
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    })
            }.build()
        dialog.show(childFragmentManager)
    }

    // The parameter shadows the field; the date is appended directly to the slot URL, so an empty
    // date asks for the base URL alone.
    private fun initNetTimeData(mSelectDate: String) {
        RequestClient.getWithLifecycle(
            this, ApiUrls.courseTimeUrl() + mSelectDate,
            object : BaseJsonCallback<CourseTimeListEntity>() {
                override fun onDataParsed(data: CourseTimeListEntity) {
                    // Clearing first replaces the slot list on each date change, which also drops
                    // any slots the user had selected for the previous date.
                    mTimeData.clear()
                    for (bean in data.data) {
                        // The second TagEntity argument is true only when the server's enable
                        // value is 0; the slot always starts unselected.
                        mTimeData.add(TagEntity(bean.time, bean.enable == 0, false))
                    }
                    mTimeCourseTagAdapter.notifyDataSetChanged()
                }
            }
        )
    }

    // Tags are appended without clearing, so calling this twice would duplicate every grid.
    private fun initTagNetData() {
        RequestClient.getWithLifecycle(this, ApiUrls.groupTagUrl(),
            object : BaseJsonCallback<GroupTagList>() {
                override fun onDataParsed(data: GroupTagList) {
                    // A null group list is treated as empty, and groups are matched by exact name,
                    // so any group whose name matches none of the four is ignored.
                    for (bean in data.data ?: arrayListOf()) {
                        if ("训练种类" == bean.name) {
                            for ((index, bean) in bean.items.withIndex()) {
                                // The first item of each group starts selected and its code
                                // becomes the default, so these three codes are sent even if the
                                // user never taps them.
                                if (index == 0) {
                                    mSelectType = bean.code
                                }
                                mTypeData.add(TagEntity(bean.name, bean.code, index == 0))
                            }
                        }
                        if ("训练目标" == bean.name) {
                            for ((index, bean) in bean.items.withIndex()) {
                                if (index == 0) {
                                    mMuBiao = bean.code
                                }
                                mMuBiaoData.add(TagEntity(bean.name, bean.code, index == 0))
                            }
                        }
                        if ("训练部位" == bean.name) {
                            for ((index, bean) in bean.items.withIndex()) {
                                if (index == 0) {
                                    mBuWei = bean.code
                                }
                                mBuWeiData.add(TagEntity(bean.name, bean.code, index == 0))
                            }
                        }
                        if ("训练难度" == bean.name) {
                            for ((index, bean) in bean.items.withIndex()) {
                                if (index == 0) {
                                    mNanDu = bean.code
                                }
                                mNanDuData.add(TagEntity(bean.name, bean.code, index == 0))
                            }
                        }
                    }
                    // The date grid is not notified here because its data is built locally.
                    mTypeCourseTagAdapter.notifyDataSetChanged()
                    mMuBiaoCourseTagAdapter.notifyDataSetChanged()
                    mBuWeiCourseTagAdapter.notifyDataSetChanged()
                    mNanDuCourseTagAdapter.notifyDataSetChanged()
                }
            }
        )
    }

    private fun initLocalDateData() {
        mDateData.clear()
        val futureDates = DateUtils2.getFutureDates(7)
        for ((index, bean) in futureDates.withIndex()) {
            // Label is the padded month and day; the code slot is an empty string because date
            // tags carry their value in extra instead.
            val tagEntity = TagEntity(
                "${DateUtils2.padZero(bean.month)}-${DateUtils2.padZero(bean.day)}",
                "", index == 0
            )
            // Extra uses the unpadded numbers, so month 3 day 5 ends in "-3-5", and this is the
            // form sent to the server.
            tagEntity.extra = "${bean.year}-${bean.month}-${bean.day}"
            tagEntity.year = "${bean.year}"
            mDateData.add(tagEntity)
        }
        mDateCourseTagAdapter.notifyItemRangeChanged(0, mDateData.size)
        // The first date starts selected, matching the index == 0 flag above, and its year is
        // shown beside the grid.
        mSelectDate = mDateData[0].extra
        tv_year.text = mDateData[0].year
    }

}
