/*
 * Lets the user set up a private course from three tag grids (type, date and time) plus a title, a
 * description and a cover image. The date grid is built locally from DateUtils2.getFutureDates(7),
 * and the type and time grids come from server requests. Picking a date stores that date's
 * unpadded year-month-day string in mSelectDate and fetches that date's time slots again. The
 * create button checks the selections and text, asks for confirmation, and then posts everything
 * as a form. On success it finishes the host activity with RESULT_OK.
 */
package com.solmezo.motion.ui.course

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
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
import com.solmezo.motion.entity.GroupTagList
import com.solmezo.motion.entity.CourseTimeListEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.TagEntity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.StringUtils

class AddPrivateCourseFragment : BaseFragment() {
    private lateinit var mTypeCourseTagAdapter: CourseTagAdapter
    private lateinit var mDateCourseTagAdapter: CourseTagAdapter
    private lateinit var mTimeCourseTagAdapter: CourseTagAdapter

    /**
     * Holds the extra string of the selected date tag, which is used both as the time-request
     * suffix and as the form field "date". It is set from the first date as soon as the local date
     * list is built.
     */
    private var mSelectDate = ""
    /**
     * Holds the code of the chosen type tag. It stays empty if the tag response has no items, and
     * an empty value blocks creation.
     */
    private var mSelectType = ""
    /**
     * Internal so CoverImageCallback can write the uploaded image URL here. An empty value means
     * no cover has been uploaded yet.
     */
    internal var mSelectPicture = ""

    /**
     * These lists are shared with the adapters by reference, so they are cleared and refilled in
     * place, never replaced.
     */
    private val mTypeData = mutableListOf<TagEntity>()
    private val mDateData = mutableListOf<TagEntity>()
    private val mTimeData = mutableListOf<TagEntity>()

    override fun initLayout(): Int {
        return R.layout.fragment_course_add_private
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Each grid lays out 4 tags per row.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        mTypeCourseTagAdapter = CourseTagAdapter(mTypeData)
        requireView().findViewById<RecyclerView>(R.id.rv_type).layoutManager =
            GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rv_type).adapter = mTypeCourseTagAdapter
        mDateCourseTagAdapter = CourseTagAdapter(mDateData)
        requireView().findViewById<RecyclerView>(R.id.rv_date).layoutManager =
            GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rv_date).adapter = mDateCourseTagAdapter
        mTimeCourseTagAdapter = CourseTagAdapter(mTimeData)
        requireView().findViewById<RecyclerView>(R.id.rv_time).layoutManager =
            GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rv_time).adapter = mTimeCourseTagAdapter
    }

    /**
     * Dates must be built first, because the first time request reads mSelectDate, which
     * initLocalDateData sets to the first date.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initLocalDateData()
        initNetTagData()
        initNetTimeData(mSelectDate)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatImageView>(R.id.iv_select_course_img)
            .setOnClickListener { view ->
                PictureHelper.openGallery(requireActivity(),
                    1,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Only the first picked item is uploaded. CoverImageCallback later
                            // shows it and records its URL.
                            if (result != null && result.size > 0) {
                                OssUploader.uploadImageFromActivity(
                                    this@AddPrivateCourseFragment,
                                    requireActivity(),
                                    PictureHelper.getAvailablePath(result[0]),
                                    CoverImageCallback(this@AddPrivateCourseFragment)
                                )
                            }
                        }

                        override fun onCancel() {

                        }

                    })
            }
        // Clearing every flag before setting one keeps exactly one type selected.
        mTypeCourseTagAdapter.setOnItemClickListener { adapter, view, position ->
            mTypeData.forEach { item ->
                item.select = false
            }
            mTypeData[position].select = true
            mTypeCourseTagAdapter.notifyItemRangeChanged(0, mTypeData.size)
            mSelectType = mTypeData[position].id
        }
        mDateCourseTagAdapter.setOnItemClickListener { adapter, view, position ->
            mDateData.forEach { item ->
                item.select = false
            }
            mDateData[position].select = true
            mDateCourseTagAdapter.notifyItemRangeChanged(0, mDateData.size)
            // The date's extra string, not its displayed name, is what the requests use.
            mSelectDate = mDateData[position].extra
            requireView().findViewById<AppCompatTextView>(R.id.tv_year).text =
                mDateData[position].year
            // Slots are fetched again for the new date. The response clears mTimeData, so time
            // picks made for the previous date are dropped.
            initNetTimeData(mSelectDate)
        }
        // Time slots are multi-select: each tap toggles one slot, and every selected slot name is
        // sent in times.
        mTimeCourseTagAdapter.setOnItemClickListener { adapter, view, position ->
            mTimeData[position].select = !mTimeData[position].select
            mTimeCourseTagAdapter.notifyItemChanged(position)
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_create_private).setOnClickListener {
            // Collects the names of the selected slots in list order.
            val selectCourseTime = mutableListOf<String>().apply {
                mTimeData.forEach { item ->
                    if (item.select) add(item.name)
                }
            }
            val courseTitle =
                requireView().findViewById<AppCompatEditText>(R.id.et_course_title).text.toString()
            val courseContent =
                requireView().findViewById<AppCompatEditText>(R.id.et_course_content).text.toString()
            // Checks run in order and only the first failure shows its toast. For example, with
            // type, date and time all valid, a 7-character title stops at the title check and the
            // description is not checked.
            when {
                StringUtils.isEmpty(mSelectType) -> ToastUtils.showShort("请选择课程类型")
                StringUtils.isEmpty(mSelectDate) -> ToastUtils.showShort("请选择课程日期")
                selectCourseTime.isEmpty() -> ToastUtils.showShort("请选择课程时间")
                StringUtils.isEmpty(courseTitle) || courseTitle.length < 8 -> ToastUtils.showShort("请输入课程标题（最少8个字符）")
                StringUtils.isEmpty(courseContent) || courseContent.length < 50 -> ToastUtils.showShort("请输入课程说明（最少50个字符）")
                StringUtils.isEmpty(mSelectPicture) -> ToastUtils.showShort("请选择课程封面图")
                else -> {
                    TipDialog.Builder(resources.getString(R.string.create_course))
                        .setLeftButton(resources.getString(R.string.blue_tooth_cancel)) { dialog -> dialog.dismiss() }
                        .setRightButton(resources.getString(R.string.blue_tooth_confirm)) { dialog ->
                            dialog.dismiss()
                            // The request is built only after the user confirms, using the values
                            // read when the button was pressed.
                            val params = RequestClient.newParams().apply {
                                put("title", courseTitle)
                                put("content", courseContent)
                                put("coverImage", mSelectPicture)
                                put("trainingCode", mSelectType)
                                put("date", mSelectDate)
                                // times is put as a list of slot names rather than a single
                                // string.
                                put("times", selectCourseTime)
                            }
                            RequestClient.postFormWithLifecycle(this@AddPrivateCourseFragment, ApiUrls.createCourseUrl(), params, object : BaseJsonCallback<DefaultEntity>(){
                                    override fun onDataParsed(entity: DefaultEntity) {
                                        ToastUtils.showShort(resources.getString(R.string.create_course_tip))
                                        // Tells the calling activity that the course was created
                                        // before the host activity closes.
                                        activity?.setResult(Activity.RESULT_OK)
                                        activity?.finish()
                                    }

                                })
                        }
                        .build()
                        .show(childFragmentManager)
                }
            }

        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
        setScrollLayout(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        // The cover view's height depends on its measured width, so it is set in a pre-draw pass
        // once measurement is done.
        requireView().findViewById<AppCompatImageView>(R.id.iv_select_course_img).viewTreeObserver.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                val listener = this
                requireView().findViewById<AppCompatImageView>(R.id.iv_select_course_img).apply {
                    val viewWidth = measuredWidth
                    // The height is the width times 1.1333333, truncated by toInt. For example, a
                    // width of 100 gives 113.3333 and therefore a height of 113.
                    val viewHeight = (viewWidth * 1.1333333F).toInt()
                    val layoutParams = layoutParams.apply {
                        height = viewHeight
                    }
                    this.layoutParams = layoutParams
                    // Removing the listener makes the resize happen only once. Returning true lets
                    // the current frame draw.
                    viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return true
            }

        })
    }

    private fun initLocalDateData() {
        mDateData.clear()
        // The tag built at index 0 is passed true, marking the first date as the initial choice.
        DateUtils2.getFutureDates(7).forEachIndexed { index, item ->
            TagEntity(
                "${DateUtils2.padZero(item.month)}-${DateUtils2.padZero(item.day)}",
                "",
                index == 0
            ).apply {
                // extra joins year, month and day without padZero, while the displayed name pads
                // month and day. This means the request string and the label can differ in format.
                extra= "${item.year}-${item.month}-${item.day}"
                year = "${item.year}"
                mDateData.add(this)
            }
        }
        // mDateData.size is read after the list is refilled, so the notified range covers every
        // date tag.
        mDateCourseTagAdapter.notifyItemRangeChanged(0, mDateData.size)
        // This assumes getFutureDates returned at least one date. An empty list would fail on
        // index 0.
        mSelectDate = mDateData[0].extra
        requireView().findViewById<AppCompatTextView>(R.id.tv_year).text = mDateData[0].year
    }

    private fun initNetTagData() {
        RequestClient.getWithLifecycle(this, ApiUrls.courseTagsUrl(), object :
            BaseJsonCallback<GroupTagList>() {
            override fun onDataParsed(entity: GroupTagList) {
                mTypeData.clear()
                // only the first group of tags is used
                run model@{
                    entity.data.forEach { model ->
                        model.items.forEachIndexed { index, item ->
                            if (index == 0) {
                                // The first item's code becomes the default type, matching the tag
                                // built with index == 0.
                                mSelectType = item.code
                            }
                            TagEntity(
                                item.name,
                                item.code,
                                index == 0
                            ).apply {
                                mTypeData.add(this)
                            }
                        }
                        return@model
                    }
                }
                // The whole list is replaced, so the full data set is notified rather than a
                // range.
                mTypeCourseTagAdapter.notifyDataSetChanged()
            }

            override fun onRequestStart(dialogText: String) {
            }

            override fun onComplete() {
            }

        })
    }

    private fun initNetTimeData(date: String) {
        RequestClient.getWithLifecycle(
            this, ApiUrls.courseTimeUrl() + date,
            object : BaseJsonCallback<CourseTimeListEntity>() {
                override fun onDataParsed(entity: CourseTimeListEntity) {
                    mTimeData.clear()
                    entity.data.forEach { time ->
                        val select = time.enable == 0
                        TagEntity(time.time, select, false)
                            .apply {
                                mTimeData.add(this)
                            }
                    }
                    mTimeCourseTagAdapter.notifyDataSetChanged()
                }
            })
    }

}
