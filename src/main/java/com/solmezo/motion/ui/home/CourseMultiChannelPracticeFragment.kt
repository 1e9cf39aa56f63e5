/*
 * Shows a paged two-column grid of courses with a horizontal tag strip and a search box, and lets
 * each card be pushed to a connected device, reserved or collected. A tag tap, a search submit and
 * the delete button each reset the other filter, set mPage to 1 and call initNetData.
 * PageLoadCallback then fills courseMultiChannelPracticeEntity, which is the same list the grid
 * adapter was built on. Pull-to-refresh reloads the tags and page 1, and load-more asks for the
 * next page. Pushing a course sends the current query params with it, and for device type 1 it
 * first asks the user for a screen ratio.
 */
package com.solmezo.motion.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DeviceUtils
import app.util.KeyboardUtils
import app.ble.device.ConnectNavigator
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseMultiChannelPracticeAdapter
import com.solmezo.motion.adapter.SimpleTagAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.GridLayoutManagerItemDecoration
import com.solmezo.motion.custom.LinearLayoutManagerItemDecoration
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.BuyTogetherCourseEntity
import com.solmezo.motion.entity.CourseMultiChannelPracticeEntity
import com.solmezo.motion.entity.CourseMultiChannelPracticeTagsEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.order.TodoReserveEntity
import com.solmezo.motion.mvvm.ui.activity.MyReserveActivity
import com.solmezo.motion.mvvm.ui.dialog.ScreenProportionDialog
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.mine.MyOrderActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.StringUtils

class CourseMultiChannelPracticeFragment : BaseFragment() {

    /**
     * Set in initView together with simpleTagAdapter. The click and search handlers read
     * simpleTagAdapter, so they need initView to have run, or the lateinit access throws.
     */
    lateinit var rvTags: RecyclerView
    lateinit var simpleTagAdapter: SimpleTagAdapter
    /**
     * Kept only to add the spacing decoration. initAdapter finds the same view by id again to set
     * its layout manager and adapter.
     */
    private var rvCourseMultiChannel: RecyclerView? = null

    lateinit var courseMultiChannelPracticeAdapter: CourseMultiChannelPracticeAdapter

    /**
     * The 1-based page sent as pageIndex. Every new query resets it to 1, and load-more increments
     * it before the request. PageLoadCallback steps it back when a load-more fails.
     */
    var mPage = 1

    /**
     * Id of the selected tag, or null when no tag is selected; it is sent as labelId. While it is
     * set, initTagsData skips reloading the tags, so a refresh keeps the selection.
     */
    private var labelId: String? = null

    /**
     * Trimmed search text sent as queryData, or null for no text filter. It and labelId are never
     * both set, because choosing a tag clears the text, searching clears the tag, and the delete
     * button clears both.
     */
    private var queryData: String? = null

    /**
     * Backing list handed to the adapter in initAdapter. PageLoadCallback clears and fills it in
     * place, and the card click handlers index it by adapter position.
     */
    var courseMultiChannelPracticeEntity: MutableList<CourseMultiChannelPracticeEntity.DataBean.RowsBean> =
        mutableListOf()

    override fun initLayout(): Int {
        return R.layout.fragment_course_multi_channel_practice
    }

    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        rvTags = view.findViewById<RecyclerView>(R.id.rv_course_multi_channel_tag).also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            simpleTagAdapter = SimpleTagAdapter()
            it.adapter = simpleTagAdapter
            simpleTagAdapter.setOnItemClickListener { _, _, position ->
                val current = simpleTagAdapter.getItem(position) as CourseMultiChannelPracticeTagsEntity.DataBean
                // Single choice with toggle. A selected tag becomes unselected, and an unselected
                // tag becomes selected only if it is the tapped one. Example: with A selected,
                // tapping B gives A off and B on; tapping B again turns every tag off.
                simpleTagAdapter.data.forEachIndexed { _, bean ->
                    if (!bean.isSelected) {
                        bean.isSelected = current == bean
                    } else {
                        bean.isSelected = false
                    }
                }
                // labelId follows the tapped tag's new state, so tapping the already selected tag
                // removes the tag filter.
                labelId = if (current.isSelected) {
                    current.id
                } else {
                    null
                }
                simpleTagAdapter.notifyDataSetChanged()
                // 清空搜索框的内容
                requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input).setText(null)
                // Clearing the box above also fires the TextWatcher, which hides the delete
                // button. The text filter is then dropped and page 1 reloads with only the tag
                // filter.
                queryData = null
                mPage = 1
                initNetData()
            }
            it.addItemDecoration(
                LinearLayoutManagerItemDecoration(
                    DeviceUtils.instance.dp2px(
                        10f
                    ), DeviceUtils.instance.dp2px(21f)
                )
            )
        }
        // The decoration is set up for two columns, which matches the GridLayoutManager span set
        // in initAdapter.
        rvCourseMultiChannel = view.findViewById<RecyclerView>(R.id.rv_course_multi_channel).also {
            it.addItemDecoration(
                GridLayoutManagerItemDecoration(
                    2,
                    DeviceUtils.instance.dp2px(8f),
                    false
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        courseMultiChannelPracticeAdapter = CourseMultiChannelPracticeAdapter(courseMultiChannelPracticeEntity)
        requireView().findViewById<RecyclerView>(R.id.rv_course_multi_channel).run {
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = courseMultiChannelPracticeAdapter
            // The loading layout shows while the shared list is empty, so it stays until a page
            // with rows arrives.
            courseMultiChannelPracticeAdapter.setEmptyView(R.layout.item_loading)
            // Only these three child views deliver clicks to the listener below.
            courseMultiChannelPracticeAdapter.addChildClickViewIds(R.id.tv_course_multi_channel_purchase,
                R.id.iv_course_multi_channel_practice_free_experience_cover, R.id.rl_course_multi_channel_practice_collect)
            courseMultiChannelPracticeAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_course_multi_channel_practice_free_experience_cover -> {
                        // The callback checks the connection again. If no device is connected, it
                        // shows the not-connected dialog instead of pushing.
                        ConnectNavigator.instance.connectIfNeeded(49, 1) {
                            if (!DeviceManager.instance.isConnected) {
                                BusinessDialogTool.notConnectDeviceDialog(mContext).show(childFragmentManager)
                                return@connectIfNeeded
                            }
                            // currentIndex is the card's 1-based position as text, so the third
                            // card sends "3".
                            pushCourse(
                                courseMultiChannelPracticeEntity[position].id,
                                (position + 1).toString()
                            )
                        }
                    }

                    R.id.tv_course_multi_channel_purchase -> {
                        createOrder(courseMultiChannelPracticeEntity[position])
                    }

                    R.id.rl_course_multi_channel_practice_collect -> {
                        // The entity flag and the icon's selected state change only when the
                        // server answers with success.
                        if (view.isSelected) {
                            // The icon's selected state stands for collected: a selected icon
                            // removes the course from the collection, and an unselected one adds
                            // it.
                            val id = (courseMultiChannelPracticeEntity[position]).id
                            removeOfCollection(id, view)
                        } else {
                            val id = (courseMultiChannelPracticeEntity[position]).id
                            addToCollection(id, view)
                        }
                    }
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val etInput = requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input)
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The delete button hides only for an empty Editable and shows in every other case,
            // including a null one.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isEmpty()) {
                    requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).visibility = View.VISIBLE
                }
            }
        })

        // 删除按钮点击事件
        requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).setOnDebouncedClickListener {
            // 清空搜索框的内容
            KeyboardUtils.hideKeyboard(etInput, mContext)
            // Resets the text, the tag selection and both filters, then reloads page 1 with no
            // filter.
            etInput.setText(null)
            requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).visibility = View.INVISIBLE
            labelId = null
            simpleTagAdapter.data.forEach { it.isSelected = false }
            simpleTagAdapter.notifyDataSetChanged()
            queryData = null
            // 访问适配器，未初始化时会抛出异常
            courseMultiChannelPracticeAdapter
            mPage = 1
            initNetData()
        }

        // 搜索功能
        etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 处理搜索操作
                KeyboardUtils.hideKeyboard(etInput, mContext)
                // Search replaces the tag filter with the trimmed box text. Only tags that were
                // selected get cleared and redrawn.
                labelId = null
                queryData = requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input).text.toString().trim()
                simpleTagAdapter.data.forEachIndexed { index, simpleTagDto ->
                    if (simpleTagDto.isSelected) {
                        simpleTagDto.isSelected = false
                        simpleTagAdapter.notifyItemChanged(index)
                    }

                }
                mPage = 1
                initNetData()
            }
            // Returns true for every action, so the event counts as handled even when it is not a
            // search.
            true
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel)
            .run {
                // 下拉刷新页面数据操作
                setOnRefreshListener {
                    // Refresh keeps the current filters and reloads page 1. initTagsData does
                    // nothing while a tag is selected.
                    mPage = 1
                    initTagsData()
                    initNetData()
                }
                // 上拉加载
                setOnLoadMoreListener {
                    // The page moves ahead before the request. Passing false makes
                    // PageLoadCallback append the rows instead of replacing the list.
                    mPage++
                    initNetData(false)
                }
            }

        requireView().findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle).setOnDebouncedClickListener {
            val subtitle = requireView().findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle)
            // The selected state only records the choice; pushCourse reads it as chatStatus 1 or
            // 0.
            subtitle.isSelected = !subtitle.isSelected
        }
    }

    override fun initData() {
        super.initData()
        // First load: the tags plus page 1, with no filter set.
        initTagsData()
        initNetData()
    }

    private fun initTagsData() {
        if (labelId != null) return
        // The tags are replaced only when the reply holds at least one; an empty reply leaves the
        // strip as it was.
        RequestClient.getWithLifecycle(this, ApiUrls.courseTags() + "wholenet", object : BaseJsonCallback<CourseMultiChannelPracticeTagsEntity>() {
            override fun onDataParsed(entity: CourseMultiChannelPracticeTagsEntity) {
                if (entity.data.size > 0) {
                    rvTags.visibility = View.VISIBLE
                    (rvTags.adapter as SimpleTagAdapter).setList(entity.data)
                }
            }
        })
    }

    // 数据分页加载的方法
    private fun initNetData(isRefresh: Boolean = true) {
        // Only non-null filters are added, so at most one of labelId and queryData goes out.
        val map = RequestClient.newParams()
        map.put("pageIndex", mPage)
        map.put("pageSize", mMaxPageSize)
        map.put("courseType", 0)
        labelId?.let { map.put("labelId", it) }
        queryData?.let { map.put("queryData", it) }
        // isRefresh tells PageLoadCallback whether to replace the list or append to it.
        RequestClient.postFormWithLifecycle(this, ApiUrls.courseList(), map, PageLoadCallback(isRefresh, this))
    }

    // 添加至收藏
    private fun addToCollection(collectId: String, view: View) {
        val map = RequestClient.newParams()
        map.put("collectTypesId", collectId)
        map.put("collectType", "3")
        RequestClient.postFormWithLifecycle(this,
            ApiUrls.collect(), map, object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.add_to_collection_successfully))
                    // The row is found by id, not by position, so the flag lands on the right
                    // course even if the list changed while the request was out. view is the
                    // tapped icon and is updated directly.
                    courseMultiChannelPracticeEntity.firstOrNull { it.id == collectId }?.isCollected = true
                    view.isSelected = true
                }
            })
    }

    // 移除收藏
    private fun removeOfCollection(collectId: String, view: View) {
        val map = RequestClient.newParams()
        map.put("collectTypesId", collectId)
        map.put("collectType", "3")
        RequestClient.postFormWithLifecycle(this,
            ApiUrls.cancelCollect(), map, object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.remove_from_collection_successfully))
                    // Mirrors addToCollection: only a success reply clears the flag and the icon
                    // state.
                    courseMultiChannelPracticeEntity.firstOrNull { it.id == collectId }?.isCollected = false
                    view.isSelected = false
                }
            })
    }

    // 推送课程
    private fun pushCourse(videoId: String?, currentIndex: String?) {
        // Nothing is pushed unless both the video id and the index are present.
        if (videoId == null) return
        if (currentIndex == null) return
        // The current list query goes along with the video id, its index and the subtitle choice.
        val map = RequestClient.newParams()
        map.put("pageIndex", mPage)
        map.put("pageSize", mMaxPageSize)
        map.put("courseType", 0)
        labelId?.let { map.put("labelId", it) }
        queryData?.let { map.put("queryData", it) }
        map.put("videoId", videoId)
        map.put("currentIndex", currentIndex)
        map.put("chatStatus", if (requireView().findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle).isSelected) 1 else 0)
        // 创建新的Map对象，用于存放变换后的数据
        val updatedMap = hashMapOf<String, Any>()
        // The request body holds relationId, set to the video id, and param, which holds the whole
        // map built above.
        updatedMap["relationId"] = map.get("videoId").toString()
        updatedMap["param"] = map
        // 判断设备类型，为1时显示一个选择框，供用户选择播放的是16:9还是9:16
        if (DeviceManager.instance.getDeviceType() == 1) {
            // 显示自定义对话框
            val proportion = ScreenProportionDialog()
            // 16:9的监听事件
            proportion.setProportion16_9Listener {
                // Both ratio buttons post the same body. They differ only in their callback, which
                // chooses the index sent to the device.
                RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourse(), updatedMap, Proportion16x9PushCallback())
                proportion.dismiss()
            }
            // 9:16的监听事件
            proportion.setProportion9_16Listener {
                RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourse(), updatedMap, Proportion9x16PushCallback())
                proportion.dismiss()
            }
            proportion.show(childFragmentManager, "")
        } else {
            // Other device types push at once and use the default callback.
            RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourse(), updatedMap, PushCourseCallback())
        }
    }

    // 创建订单
    private fun createOrder(bean: CourseMultiChannelPracticeEntity.DataBean.RowsBean) {
        val map = RequestClient.newParams()
        map.put("todoType", 4)
        map.put("targetId", bean.id)
        RequestClient.postFormWithLifecycle(this, ApiUrls.todoReserve(), map, object : BaseJsonCallback<TodoReserveEntity>() {
            override fun onComplete() {
                super.onComplete()
            }

            override fun onDataParsed(entity: TodoReserveEntity) {
                TipDialog.Builder("预约成功，点击确认去我的预约支付")
                    .setRightButton(StringUtils.getString(R.string.blue_tooth_confirm)) {
                        MyReserveActivity.start(mContext)
                        it.dismiss()
                    }
                    .setLeftButton(StringUtils.getString(R.string.blue_tooth_cancel)) {
                        it.dismiss()
                    }
                    .build()
                    .show(childFragmentManager)
            }
        })
    }

    private fun getCreateCourseTogether(targetId: String) {
        val map = RequestClient.newParams()
        map.put("todoType", 4)
        map.put("targetId", targetId)
        RequestClient.postFormWithLifecycle(this, ApiUrls.todoReserve(), map, object : BaseJsonCallback<BuyTogetherCourseEntity>() {
            override fun onDataParsed(entity: BuyTogetherCourseEntity) {
                TipDialog.Builder("预约成功，点击确认去我的预约支付")
                    .setRightButton(StringUtils.getString(R.string.blue_tooth_confirm)) {
                        MyReserveActivity.start(mActivity)
                        it.dismiss()
                    }
                    .setLeftButton(StringUtils.getString(R.string.blue_tooth_cancel)) {
                        it.dismiss()
                    }
                    .build()
                    .show(childFragmentManager)
            }

            // Overrides the default message. Code 403 shows the unpaid-order dialog, whose action
            // opens MyOrderActivity; any other code shows nothing from this override.
            override fun showToast(code: String, message: String) {
                when (code) {
                    "403" -> {
                        val dlg = BusinessDialogTool.haveNotPayCourseOrderDialog(mContext, {
                            MyOrderActivity.launch(mActivity, 10002, resources.getString(R.string.buy_course))
                        })
                        dlg.show(childFragmentManager)
                    }
                }
            }
        })
    }

}
