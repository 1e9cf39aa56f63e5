/*
 * Shows a searchable, paged two-column grid of course videos for one menu entry, lets the user add
 * or remove each video from their collection, and pushes a chosen video to a connected device.
 * initView reads the MenuBean argument into labelId and videoType, and initAdapter binds the
 * shared courseMultiChannelPracticeEntity list to the adapter. initListener wires search, clear,
 * pull-to-refresh and load-more so that each one resets or advances mPage and then calls
 * initNetData. The initNetData callback either replaces or appends rows in that same list the
 * adapter reads. pushCourse resends the current list query plus the chosen video, its index and
 * the subtitle toggle, and PushCourseCallback passes the returned fakeId on to the device command.
 */
package com.solmezo.motion.ui.home

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DeviceUtils
import app.util.KeyboardUtils
import app.ble.device.ConnectNavigator
import app.device.command.DeviceCommand05
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseVideoSelectionAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.CourseMultiChannelPracticeEntity
import com.solmezo.motion.entity.CourseMultiChannelPracticeTagsEntity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.entity.PushCourseEntity
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseVideoSelectionFragment : BaseFragment() {

    /**
     * Taken from menuBean.value. When it is set, every list and push request is filtered by it,
     * and initTagsData returns at once.
     */
    private var labelId: String? = null

    /**
     * Assigned in initAdapter. The item click handlers and the network callbacks read it, so they
     * must not run before initAdapter.
     */
    lateinit var courseMultiChannelPracticeAdapter: CourseVideoSelectionAdapter

    /**
     * Holds 1 or 2. It is sent as selectionType in list and push requests and picks collectType
     * "4" or "5" for collection requests; any other value sends no collectType.
     */
    private var videoType: Int = 1

    /**
     * One-based page index. Refresh, search and clear reset it to 1, and load-more adds one before
     * its request.
     */
    private var mPage = 1

    /**
     * Filled only by initTagsData, and replaced as a whole on each response.
     */
    private val tagList = mutableListOf<CourseMultiChannelPracticeTagsEntity.DataBean>()

    private var currentTag: String? = null

    /**
     * Trimmed search text. Null sends no queryData parameter, while a search on blank input stores
     * an empty string, which is still sent.
     */
    private var queryData: String? = null

    var menuBean: MenuBean? = null

    /**
     * This same list instance is handed to the adapter, so any change made here is what the grid
     * shows, and each change must be followed by an adapter notify.
     */
    val courseMultiChannelPracticeEntity: MutableList<CourseMultiChannelPracticeEntity.DataBean.RowsBean> =
        mutableListOf()

    override fun initLayout() = R.layout.fragment_course_multi_channel
    override fun initData(bundle: Bundle?) {}
    override fun initView(view: View, bundle: Bundle?) {
        // If no MenuBean was stored, menuBean stays null, labelId stays null and videoType falls
        // through to 1.
        menuBean = arguments?.getParcelable(KEY_MENU_BEAN)
        labelId = menuBean?.value
        // For example, code "gourmet_food" gives 2, while any other code, or no MenuBean at all,
        // gives 1.
        videoType = when (menuBean?.code) {
            "travel", "gourmet_food" -> {
                2
            }

            else -> {
                1
            }
        }
    }

    override fun initSet(bundle: Bundle?) {
        super.initSet(bundle)
    }

    override fun initAdapter(bundle: Bundle?) {
        courseMultiChannelPracticeAdapter =
            CourseVideoSelectionAdapter(
                courseMultiChannelPracticeEntity
            )
        // Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items
        // between spans to close gaps, so items stay in place when rows of different heights load.
        val mStaggeredGridLayoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        mStaggeredGridLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.rv_course_multi_channel).apply {
            this.itemAnimator = null
            this.layoutManager =
                mStaggeredGridLayoutManager
            adapter = courseMultiChannelPracticeAdapter
            // Each item gets 4dp on the left and right and 8dp below, so two neighbouring columns
            // end up 8dp apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = DeviceUtils.instance.dp2px(4F)
                    outRect.left = DeviceUtils.instance.dp2px(4F)
                    outRect.bottom = DeviceUtils.instance.dp2px(8F)
                }
            })
        }
        courseMultiChannelPracticeAdapter.setEmptyView(R.layout.item_course_multi_channel_empty)
        // Only these two child views are routed to the child click listener below.
        courseMultiChannelPracticeAdapter.addChildClickViewIds(R.id.iv_rcmc_times, R.id.tv_rcmc_state)
        courseMultiChannelPracticeAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_rcmc_times -> {
                    // The icon's selected state shows whether the item is collected. isCollected
                    // is flipped before the request is sent; the view's selected state changes
                    // only on success, and a failure restores isCollected in the callback.
                    if (view.isSelected) {
                        courseMultiChannelPracticeEntity[position].isCollected = false
                        removeOfCollection(
                            courseMultiChannelPracticeEntity[position]
                                .id, view
                        )
                    } else {
                        courseMultiChannelPracticeEntity[position].isCollected = true
                        addToCollection(
                            courseMultiChannelPracticeEntity[position]
                                .id, view
                        )
                    }
                }

                // The block checks the connection again and shows the not-connected dialog instead
                // of pushing when no device is connected. currentIndex is one-based: tapping
                // position 2 sends "3".
                R.id.tv_rcmc_state ->
                    ConnectNavigator.connectIfNeeded(
                        50,
                        1,
                    ) {
                        if (!DeviceManager.instance.isConnected) {
                            BusinessDialogTool.notConnectDeviceDialog(mContext).show(childFragmentManager)
                            return@connectIfNeeded
                        }
                        pushCourse(
                            courseMultiChannelPracticeEntity[position].id,
                            (position + 1).toString()
                        )
                    }
            }
        }
    }

    /**
     * Loads page mPage, which starts at 1, as a refresh.
     */
    override fun initData() {
        super.initData()
        initNetData()
    }

    override fun initListener(bundle: Bundle?) {
        requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Hides the delete button when the field is empty. A null Editable makes the check
                // false, so the button is shown.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.isEmpty() == true) requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).visibility =
                        View.INVISIBLE
                    else requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).visibility =
                        View.VISIBLE
                }
            })
        // Clearing hides the keyboard, empties the field, drops the query and reloads the first
        // page without text filtering.
        setOnDebouncedClickListener(requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete)) {
            KeyboardUtils.hideKeyboard(
                view = requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input),
                context = mContext
            )
            requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input)
                .setText(null)

            requireView().findViewById<AppCompatImageButton>(R.id.ib_course_multi_channel_delete).visibility =
                View.INVISIBLE

            queryData = null
            mPage = 1
            initNetData()
        }

        // Only IME_ACTION_SEARCH starts a search, but returning true consumes every editor action,
        // including ones that are not searches.
        requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(
                        view = requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input),
                        context = mContext
                    )
                    queryData =
                        requireView().findViewById<AppCompatEditText>(R.id.et_course_multi_channel_input).text.toString()
                            .trim()

                    mPage = 1
                    initNetData()
                }
                true
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel).setOnRefreshListener {
            mPage = 1
            initNetData()
        }
        // Calls with isRefresh false, so the returned rows are appended after the current ones
        // instead of replacing them.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel).setOnLoadMoreListener {
            mPage += 1
            initNetData(false)
        }

        // Toggles the subtitle icon. pushCourse reads this selected state as chatStatus.
        setOnDebouncedClickListener(requireView().findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle)) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle).isSelected =
                !requireView().findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle).isSelected
        }
    }

    /**
     * Picks the tag code from videoType and replaces tagList with the response. It does nothing
     * when a labelId is set.
     */
    private fun initTagsData() {
        if (labelId != null) return
        val code = if (videoType == 1) "makeups" else "travelfood"
        RequestClient.getWithLifecycle(
            this@CourseVideoSelectionFragment,
            ApiUrls.tagsBaseUrl() + code,
            object : BaseJsonCallback<CourseMultiChannelPracticeTagsEntity>() {
                override fun onDataParsed(entity: CourseMultiChannelPracticeTagsEntity) {
                    tagList.clear()
                    tagList.addAll(entity.data)
                }

            })
    }

    /**
     * Sends the current page and page size, a fixed courseType of 1, videoType as selectionType,
     * and labelId and queryData only when they are non-null.
     */
    private fun initNetData(isRefresh: Boolean = true) {
        val client = RequestClient.instance
        val params = RequestClient.newParams()
        params.put("pageIndex", mPage)
        params.put("pageSize", mMaxPageSize)

        params.put("courseType", 1)
        params.put("selectionType", videoType)
        labelId?.let { params.put("labelId", it) }
        queryData?.let { params.put("queryData", it) }

        RequestClient.postFormWithLifecycle(
            this@CourseVideoSelectionFragment,
            ApiUrls.courseVideoList(),
            params,
            object : BaseJsonCallback<CourseMultiChannelPracticeEntity>() {
                override fun onErrorMessage(error: String) {
                    super.onErrorMessage(error)
                    // On a refresh that fails, the list is emptied. The removed count is read
                    // before clear(), so it covers every row that was shown. A failed load-more
                    // steps the page number back so the same page is requested again.
                    if (isRefresh) {
                        courseMultiChannelPracticeAdapter.notifyItemRangeRemoved(
                            0,
                            courseMultiChannelPracticeAdapter.data.size
                        )
                        courseMultiChannelPracticeAdapter.data.clear()
                    } else {
                        mPage -= 1
                    }
                }

                // Ends both the refresh and the load-more indicators, whichever of them started
                // this request.
                override fun onComplete() {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel)
                        .finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel)
                        .finishLoadMore()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onDataParsed(entity: CourseMultiChannelPracticeEntity) {
                    // Runs on mainScope, so the list changes and adapter notifies happen on the
                    // main thread, and only the height assignment moves to IO.
                    mainScope.launch {
                        if (isRefresh) {
                            // On a refresh the list is cleared and the grid notified before the IO
                            // step, so the old rows disappear while the new heights are set.
                            courseMultiChannelPracticeEntity.clear()
                            courseMultiChannelPracticeAdapter.notifyDataSetChanged()
                        }
                        withContext(Dispatchers.IO) {
                            // Screen width minus 16dp, halved. For example, a 1080px screen at 3x
                            // density gives (1080 − 48) / 2 = 516. It is used only if setting a
                            // height throws.
                            val imgWidth = DeviceUtils.instance.let {
                                (it.getScreenWidth() - it.dp2px(16F)) / 2
                            }
                            entity.data.rows.forEach {
                                try {
                                    // Rows with sourceType 0 get height 324, and every other row
                                    // gets 634.
                                    if (it.sourceType == 0) it.height = 324
                                    else it.height = 634
                                } catch (e: Exception) {
                                    it.height = imgWidth
                                }
                            }
                        }
                        // Read before addAll so that it marks where the new rows begin. For
                        // example, with 20 rows already shown and 10 arriving, rows are inserted
                        // at 20 with a count of 10.
                        val startPosition = courseMultiChannelPracticeEntity.size
                        courseMultiChannelPracticeEntity.addAll(entity.data.rows)
                        //新增以及刷新
                        if (isRefresh)
                            courseMultiChannelPracticeAdapter.notifyDataSetChanged()
                        else courseMultiChannelPracticeAdapter.notifyItemRangeInserted(
                            startPosition,
                            entity.data.rows.size
                        )
                        // A page shorter than mMaxPageSize ends paging. For example, with a page
                        // size of 20, 12 rows set no-more-data, while exactly 20 rows keep
                        // load-more enabled.
                        if (entity.data.rows.size < mMaxPageSize) requireView().findViewById<SmartRefreshLayout>(
                            R.id.srl_course_multi_channel
                        ).setNoMoreData(
                            true
                        )
                        else requireView().findViewById<SmartRefreshLayout>(R.id.srl_course_multi_channel)
                            .setNoMoreData(false)
                    }
                }

                // This request shows no dialog
                override fun onRequestStart(dialogText: String) {
                }
            })
    }

    /**
     * Posts the item id and collectType. Success shows a toast and selects the icon. Failure looks
     * the row up by id rather than by position, so it still finds the right row if the list has
     * changed in the meantime.
     */
    private fun addToCollection(
        id: String,
        view: View
    ) {
        val client = RequestClient.instance
        val params = RequestClient.newParams()
        params.put("collectTypesId", id)
        when (videoType) {
            1 -> {
                params.put("collectType", "4")
            }

            2 -> {
                params.put("collectType", "5")
            }
        }
        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.addCollect(),
            params,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(
                        resources.getString(R.string.add_ok)
                    )
                    view.isSelected = true
                }

                override fun onErrorMessage(error: String) {
                    super.onErrorMessage(error)
                    courseMultiChannelPracticeEntity.find { it.id == id }?.isCollected = false
                }
            })
    }

    /**
     * Mirrors addToCollection against the cancel endpoint. Success deselects the icon, and failure
     * sets isCollected back to true.
     */
    private fun removeOfCollection(
        id: String,
        view: View,
    ) {
        val client = RequestClient.instance
        val params = RequestClient.newParams()
        params.put("collectTypesId", id)
        when (videoType) {
            1 -> {
                params.put("collectType", "4")
            }

            2 -> {
                params.put("collectType", "5")
            }
        }
        RequestClient.postFormWithLifecycle(
            this,
            ApiUrls.cancelCollect(),
            params,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(
                        resources.getString(R.string.cancel_ok)
                    )
                    view.isSelected = false
                }

                override fun onErrorMessage(error: String) {
                    super.onErrorMessage(error)
                    courseMultiChannelPracticeEntity.find { it.id == id }?.isCollected = true
                }
            })
    }

    fun setFragmentTag(tag: String) {
        this.currentTag = tag
    }

    /**
     * Changes the selectionType and collectType that later requests send.
     */
    fun setVideoType(videoType: Int) {
        this.videoType = videoType
    }

    /**
     * Returns without sending anything if either argument is null. The list query parameters are
     * nested under "param", with relationId set to the video id.
     */
    private fun pushCourse(videoId: String?, currentIndex: String?) {
        val nonNullVideoId = videoId ?: return
        val nonNullCurrentIndex = currentIndex ?: return
        run {
            val params = RequestClient.newParams()
            params.put("pageIndex", mPage)
            params.put("pageSize", mMaxPageSize)

            params.put("courseType", 1)
            params.put("selectionType", videoType)
            labelId?.let { params.put("labelId", it) }
            queryData?.let { params.put("queryData", it) }
            params["videoId"] = nonNullVideoId
            params["currentIndex"] = nonNullCurrentIndex
            // Sends 1 when the subtitle icon is selected and 0 otherwise.
            params["chatStatus"] = if (
                requireView()
                    .findViewById<AppCompatImageView>(R.id.iv_course_multi_channel_subtitle).isSelected
            ) 1 else 0
            val pushUrlParams = HashMap<String, Any>()
            pushUrlParams["relationId"] = params["videoId"].toString()
            pushUrlParams["param"] = params
            RequestClient.postFormWithLifecycle(
                this@CourseVideoSelectionFragment,
                ApiUrls.pushCourse(),
                pushUrlParams,
                PushCourseCallback()
            )
        }
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the MenuBean and initView reads it back.
         */
        private const val KEY_MENU_BEAN = "param1"

        /**
         * The MenuBean stored under KEY_MENU_BEAN is read back in initView to set labelId and videoType.
         */
        fun newInstance(menuBean: MenuBean): CourseVideoSelectionFragment =
            CourseVideoSelectionFragment().apply {
                val args = Bundle()
                args.putParcelable(KEY_MENU_BEAN, menuBean)
                arguments = args
            }
    }

    /**
     * A nested, non-inner class, so it holds no reference to the fragment. It forwards the
     * response's fakeId to DeviceCommand05.sendFakeNumber.
     */
    class PushCourseCallback : BaseJsonCallback<PushCourseEntity>() {
        override fun onDataParsed(entity: PushCourseEntity) {
            entity.data.fakeId.let {
                DeviceCommand05.sendFakeNumber(it)
            }
        }

    }
}
