/*
 * Builds the form for creating a private cooperation course. The form has three four-column grids
 * for course type, date and time slot, text inputs for title, description and price, and a cover
 * image that is uploaded. Picking a date asks the activity-scoped view model for that day's time
 * slots, and the time observer refills the slot grid. The create button reads the inputs into
 * fields and checks them in order, then opens a confirm dialog. Confirming builds the request map,
 * and the creation result either shows an error or a success dialog that closes the activity.
 */
package com.solmezo.motion.mvvm.ui.fragment

import android.graphics.Rect
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseStringCallback
import app.base.DecimalInputFilter
import app.media.ImageLoader
import app.media.PictureHelper
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.OssUploader
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentAddCooperationPrivateBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.dialog.TipIconDialog
import com.solmezo.motion.entity.GroupTagList
import com.solmezo.motion.entity.CourseTimeListEntity
import com.solmezo.motion.entity.InviteFriendParam
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.ChooseCourseTypeAdapter
import com.solmezo.motion.mvvm.viewmodel.AddCooperationSellCourseViewModel
import com.solmezo.motion.ui.friend.MyFriendActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.math.BigDecimal
import java.util.HashMap

class AddCooperationPrivateCourseFragment : BaseMVVMFragment<AddCooperationSellCourseViewModel, FragmentAddCooperationPrivateBinding>() {
    override fun onUserVisible() {
    }

    override fun getLayoutId() = R.layout.fragment_add_cooperation_private

    /**
     * The view model is taken from the activity, so any other code that gets it from the same
     * activity shares its LiveData and requests.
     */
    override fun createViewModel() =
            ViewModelProvider(requireActivity()).get(
                    AddCooperationSellCourseViewModel::class.java
            )


    /**
     * All three grids use the same adapter class, and each one is created on first use because
     * requireContext needs the fragment to be attached.
     */
    private val typeAdapter by lazy { ChooseCourseTypeAdapter(requireContext()) }
    private val dateAdapter by lazy { ChooseCourseTypeAdapter(requireContext()) }
    private val timeAdapter by lazy { ChooseCourseTypeAdapter(requireContext()) }

    /**
     * These lists are handed to the adapters as their tags. The selection flags on their entries
     * are read back from them at submit time.
     */
    private val mTypeData = arrayListOf<TagEntity>()
    private val mDateData = arrayListOf<TagEntity>()
    private val mTimeData = arrayListOf<TagEntity>()


    /**
     * These hold the values of the last submit click, and the confirm dialog reads them only when
     * its button is pressed.
     */
    private var mSelectType = ""
    private var mSelectDate = ""
    private var mSelectPicture = ""
    private var title = ""
    private var content = ""
    private var price = ""
    /**
     * Stays -1 until creation succeeds. The invite button then reads it to build the invite
     * parameter.
     */
    private var courseId = -1
    /**
     * Cleared and refilled from the selected time slots on each submit click, and sent as the
     * times entry.
     */
    var timeJson: MutableList<String> = mutableListOf()

    private fun initAdapter() {
        binding.groupList.layoutManager = GridLayoutManager(context, 4)
        binding.groupList.adapter = typeAdapter
        typeAdapter.itemSelectListener = {
            mSelectType = it.id
        }

        binding.friendList.layoutManager = GridLayoutManager(context, 4)
        binding.friendList.adapter = dateAdapter
        // Changing the date updates the year label and fetches new time slots. The times observer
        // then replaces the slot list, so earlier slot choices are lost.
        dateAdapter.itemSelectListener = {
            mSelectDate = it.extra
            binding.titleText.text = it.year
            initNetTimeData(mSelectDate)
        }

        binding.memberList.layoutManager = GridLayoutManager(context, 4)
        binding.memberList.adapter = timeAdapter

        // Each grid gets its own decoration instance. All three use the same four-column spacing.
        binding.groupList.addItemDecoration(SelectItemDecoration())
        binding.friendList.addItemDecoration(SelectItemDecoration())
        binding.memberList.addItemDecoration(SelectItemDecoration())
    }

    private fun initLocalDateData() {
        mDateData.clear()
        // Each entry's label is zero-padded month-day, while extra holds unpadded year-month-day
        // for the request. A day with month 3 and day 5 is labelled 03-05, and its extra ends in
        // -3-5. Only index 0 starts selected.
        DateUtils2.getFutureDates(7, true).forEachIndexed { index, time ->
            val tempEntity = TagEntity(
                "${DateUtils2.padZero(time.month)}-${DateUtils2.padZero(time.day)}",
                "",
                index == 0
            ).apply {
                extra = "${time.year}-${time.month}-${time.day}"
                year = "${time.year}"
            }
            mDateData.add(tempEntity)
        }

        dateAdapter.tags = mDateData
        dateAdapter.notifyItemInserted(0)

        // The first date is preselected here so that initData has a date to request times for;
        // this needs initView to have run first.
        mSelectDate = mDateData[0].extra
        binding.titleText.text = mDateData[0].year

    }

    private fun initNetTimeData(selectDate: String) {
        viewModel.getTimes(selectDate)
    }

    /**
     * Tags and times are requested together. Each result arrives through its observer in
     * initLiveData.
     */
    override fun initData() {
        viewModel.getTags()
        initNetTimeData(mSelectDate)
    }

    override fun initLiveData() {
        viewModel.courseCreateResult.observe(this, object :
                ResourceCallBack<Int>(loadingDialog, childFragmentManager) {
            // The base callback runs first, then the server message is shown in a dialog that only
            // has a confirm button.
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                TipDialog.Builder(message)
                        .setRightButton(resources.getString(R.string.sure)) {
                            it.dismiss()
                        }
                        .setCancelable(true)
                        .build().show(childFragmentManager)
            }

            override fun onSuccess(bean: Int) {
                showCreateSuccessDialog(bean)
            }

            private fun showCreateSuccessDialog(courseId: Int) {
                // The id is stored on the fragment rather than on the callback, because the invite
                // button in createSuccessDialog reads it later.
                this@AddCooperationPrivateCourseFragment.courseId = courseId
                createSuccessDialog.show(childFragmentManager)
            }
        })

        viewModel.tagsResult.observe(this, object :
                ResourceCallBack<ArrayList<GroupTagList.DataBean>>() {
            override fun onSuccess(bean: ArrayList<GroupTagList.DataBean>) {

                // If the result is empty, the type list stays empty and mSelectType keeps its
                // earlier value. Initially that is empty, so submit stops at the type check.
                mTypeData.clear()
                // Only the first tag group is offered as course types
                bean.firstOrNull()?.let { groups ->
                    groups.items.forEachIndexed { index, dataBean ->
                        if (index == 0) {
                            // This mirrors the first entry being created as selected, so that a
                            // default type exists without a tap.
                            mSelectType = dataBean.code
                        }
                        val tempEntity =
                                TagEntity(
                                        dataBean.name, dataBean.code,
                                        index == 0
                                )
                        mTypeData.add(tempEntity)
                    }
                }
                typeAdapter.tags = mTypeData
                typeAdapter.notifyItemInserted(0)
            }
        })

        viewModel.times.observe(this, object :
                ResourceCallBack<ArrayList<CourseTimeListEntity.DataBean>>() {
            override fun onSuccess(bean: ArrayList<CourseTimeListEntity.DataBean>) {
                mTimeData.clear()
                // Unlike the date and type lists, each slot is built with false in the position
                // where those lists pass index == 0. The second argument comes from enable == 0.
                bean.forEach { dataBean ->
                    val tempEntity =
                            TagEntity(
                                dataBean.time, dataBean.enable == 0,
                                false
                            )
                    mTimeData.add(tempEntity)
                }
                timeAdapter.tags = mTimeData
                timeAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Pixel sizes are worked out once, when the fragment is constructed, and are used by every
     * decoration instance.
     */
    val dp11 = DeviceUtils.dp2px(11f)
    val dp8 = DeviceUtils.dp2px(8f)


    inner class SelectItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Positions 3, 7 and 11 fall in the last of the four columns and get no right gap.
            // Every other cell gets an 11dp gap on its right, and every cell gets 8dp on top.
            if (parent.getChildAdapterPosition(view) % 4 != 3) {
                outRect.right = dp11
            }
            outRect.top = dp8
        }
    }

    /**
     * Built lazily once and reused, so the request reads the field values at the moment of
     * confirming, not the moment of building.
     */
    private val tipDialog by lazy {
        TipDialog.Builder(resources.getString(R.string.create_course))
            .setLeftButton(resources.getString(R.string.cancel)) {
                it.dismiss()
            }
            .setRightButton(resources.getString(R.string.sure)) { dialog ->
                dialog.dismiss()
                // coverImage is never checked before submit, so it is sent as an empty string if
                // no image was uploaded.
                val map = HashMap<String, Any>()
                map["title"] = title
                map["content"] = content
                map["coverImage"] = mSelectPicture
                map["trainingCode"] = mSelectType
                map["date"] = mSelectDate
                map["times"] = timeJson
                val priceDecimal = BigDecimal(price)
                // Price is sent in fen, meaning yuan times 100. For example, 12.34 becomes 1234.00
                // and then 1234. setScale(0) without a rounding mode throws ArithmeticException if
                // a nonzero fraction would be dropped, so this relies on at most two decimal
                // places.
                val fen = priceDecimal.multiply(BigDecimal(100)).setScale(0).toString()
                map["price"] = fen
                viewModel.createCourses(map)
            }
            .build()
    }

    /**
     * The dialog cannot be cancelled, so the user has to pick one of its two buttons, and both of
     * them finish the activity.
     */
    private val createSuccessDialog by lazy {
        TipIconDialog.Builder(ContextCompat.getDrawable(requireContext(), R.drawable.ic_success)!!)
            .setContent(resources.getString(R.string.create_course_success_2))
            .setTopButton(resources.getString(R.string.invite_friends)) { dialog ->
                MyFriendActivity.Companion.start(
                    requireActivity(), InviteFriendParam(
                        1,
                        courseId.toString(), ""
                    )
                )
                dialog.dismiss()
                // The activity is finished right after starting the friend screen, so going back
                // from that screen does not return to this form.
                requireActivity().finish()
            }
            .setBottomButton(resources.getString(R.string.not_invite_friends)) { dialog ->
                dialog.dismiss()
                requireActivity().finish()
            }
            .setCancelable(false)
            .build()

    }

    override fun initView() {
        initAdapter()
        // This runs after initAdapter because it writes into dateAdapter and titleText.
        initLocalDateData()
        with(binding) {
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableScrollContentWhenLoaded(true)
            // The two-decimal filter is placed on contentInput, the field that price is read from
            // below.
            contentInput.filters = arrayOf<InputFilter>(DecimalInputFilter().setDecimalPlaces(2))
            btnCreatePrivate.setOnDebouncedClickListener {
                timeJson.clear()
                mTimeData.forEach {
                    if (it.select) {
                        timeJson.add(it.name)
                    }
                }
                // title comes from tagInput, content from titleInput and price from contentInput.
                title = tagInput.text.toString()
                content = titleInput.text.toString()
                price = contentInput.text.toString()
                if (StringUtils.isEmpty(mSelectType)) {
                    ToastUtils.showShort("请选择课程类型")
                    return@setOnDebouncedClickListener
                }
                if (StringUtils.isEmpty(mSelectDate)) {
                    ToastUtils.showShort("请选择课程日期")
                    return@setOnDebouncedClickListener
                }
                if (timeJson.isEmpty()) {
                    ToastUtils.showShort("请选择课程时间")
                    return@setOnDebouncedClickListener

                }
                if (price.isEmpty()) {
                    ToastUtils.showShort("请输入课程价格")
                    return@setOnDebouncedClickListener
                }
                // The checks run in a fixed order and stop at the first failure. Title needs at
                // least 8 characters and content at least 50.
                if (StringUtils.isEmpty(title) || title.length < 8) {
                    ToastUtils.showShort("请输入课程标题（最少8个字符）")
                    return@setOnDebouncedClickListener
                }
                if (StringUtils.isEmpty(content) || content.length < 50) {
                    ToastUtils.showShort("请输入课程说明（最少50个字符）")
                    return@setOnDebouncedClickListener
                }
                tipDialog.show(childFragmentManager, "")
            }

            // Size the cover image height from its measured width once laid out
            ivSelectCourseImg.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val width = ivSelectCourseImg.measuredWidth
                    val params = ivSelectCourseImg.layoutParams
                    // The height is scaled from the measured width. For example, a width of 300px
                    // gives 300 × 1.1333333 = 339.99999, which truncates to 339px.
                    params.height = (width * 1.1333333f).toInt()
                    ivSelectCourseImg.layoutParams = params
                    // The listener removes itself, so the resize runs only once. Returning true
                    // lets the current frame draw.
                    ivSelectCourseImg.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
            ivSelectCourseImg.setOnDebouncedClickListener {
                PictureHelper.openGallery(requireActivity(), 1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(list: java.util.ArrayList<LocalMedia>?) {
                        // Only the first picked item is uploaded. An empty or null result is
                        // ignored and the previous cover is kept.
                        if (list != null && list.size > 0) {
                            OssUploader.uploadImageFromActivity(this@AddCooperationPrivateCourseFragment, activity!!, PictureHelper.getAvailablePath(list[0]), object : BaseStringCallback() {
                                override fun onResult(ossUrl: String, localPath: String) {
                                    ImageLoader.loadCorners(
                                            context!!,
                                            ossUrl,
                                            binding.ivSelectCourseImg
                                    )
                                    // The uploaded URL, not the local path, becomes the coverImage
                                    // value sent on confirm.
                                    mSelectPicture = ossUrl
                                }
                            })
                        }
                    }

                    override fun onCancel() {

                    }
                })
            }




        }
    }
}
