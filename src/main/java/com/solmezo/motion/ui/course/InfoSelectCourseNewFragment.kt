/*
 * Shows a paged list of select courses for one training code, fetched by form POST, and lets the
 * user open a course's evaluation or toggle its collection state. mCourseList is shared by the
 * adapter, the paging callbacks and the collection calls. initListener relies on the adapter that
 * initAdapter creates. Pull-to-refresh reloads page 1 and replaces the list, while load-more bumps
 * mPage and appends. A bus event, subscribed in initSet and dropped in onDestroy, updates the row
 * last opened for evaluation.
 */
package com.solmezo.motion.ui.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.InfoSelectCourseNewAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.SelectCourseListEntity
import com.solmezo.motion.entity.SelectCourseTagListEntity
import com.solmezo.motion.entity.collection.RefreshCollectionBean
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.LogUtils
import kotlinx.android.synthetic.main.fragment_info_select_course.*

/**
 * Desc:  最新
 *
 */
class InfoSelectCourseNewFragment constructor(
    trainingCode: String ,
) : BaseFragment( ) {

    private lateinit var infoSelectCourseNewAdapter: InfoSelectCourseNewAdapter//当前fragment采用的adapter
    // Row index of the last evaluation tap, or -1 when none is pending;
    // eventRefreshItemOfCollection reads and then resets it.
    private var positionCache = -1

    override fun initLayout( ): Int {
        return R.layout.fragment_info_select_course

    }


    // One-based page number sent with each list request.
    private var mPage = 1
    val mCourseList = ArrayList<SelectCourseListEntity>( )

    // The single constructor code is wrapped in a list because the request sends it as the
    // trainingCodes parameter.
    private val trainingCodes = listOf<String>(trainingCode)
    override fun initView(root: View , savedInstanceState: Bundle?) {


    }

    override fun initData(savedInstanceState: Bundle?) {


        initNetData( )


    }

    override fun initListener(savedInstanceState: Bundle?) {
        //添加子组件点击事件
        infoSelectCourseNewAdapter.addChildClickViewIds(
            R.id.tvCourseDetailedEvaluation ,
            R.id.ivHeart)

        //点击事件
        infoSelectCourseNewAdapter.setOnItemChildClickListener { _ , view , position ->
            when (view.id) {
                R.id.tvCourseDetailedEvaluation -> {
                    // Remembered so a later bus event can update just this row instead of
                    // reloading the list.
                    positionCache = position
                    //跳转评论详情
                    InfoSelectCourseActivity.start(mActivity , "type_select" , mCourseList[position].id)

                }

                // The heart's selected state mirrors the collection state, so a selected heart
                // means this tap removes the course.
                R.id.ivHeart -> {
                    //点击●评论组件收藏按钮
                    if (view.isSelected) {
                        //取消
                        val id = mCourseList[position].id//课程ID
                        //收藏或取消收藏
                        removeOfCollection(id , view)
                    } else {
                        //收藏
                        val id = mCourseList[position].id//课程ID
                        //收藏或取消收藏
                        addToCollection(id , view)
                    }
                }
                else -> {
                }
            }

        }
        //下拉刷新监听
        srl_info_select_course.setOnRefreshListener {
            // Reset before the call so the refresh asks for the first page; the default isRefresh
            // of true then replaces the list.
            mPage = 1
            initNetData( )
        }
        srl_info_select_course.setOnLoadMoreListener {
            // Raised before the request; if the request fails, onErrorMessage lowers it again.
            mPage++
            initNetData(false)
        }

    }


    // isRefresh picks whether a successful response replaces the list or is appended to it.
    private fun initNetData(isRefresh: Boolean = true) {
        val client = RequestClient.instance
        val params = RequestClient.newParams()
        params.put("page" , mPage)
        params.put("pageSize" , mMaxPageSize)
        params.put("trainingCodes" , trainingCodes)

        RequestClient.postFormWithLifecycle(this , ApiUrls.selectCourseList( ) ,
            params ,
            object : BaseJsonCallback<SelectCourseTagListEntity>( ) {
                override fun onDataParsed(entity: SelectCourseTagListEntity) {
                    if (isRefresh) {
                        // The list is cleared only once new data arrives, so a failed refresh
                        // leaves the old rows on screen.
                        mCourseList.clear( )
                    }
                    mCourseList.addAll(entity.data)
                    infoSelectCourseNewAdapter.notifyDataSetChanged( )
                    // A short page marks the end, e.g. if mMaxPageSize were 10 and 7 items came
                    // back, load-more stops; a last page of exactly 10 needs one more, empty, load
                    // to stop.
                    if (entity.data.size < mMaxPageSize) {
                        srl_info_select_course.setNoMoreData(true)
                    }
                }

                // A failed load-more gives its page back, so the next one asks for it again.
                override fun onErrorMessage(error: String) {
                    super.onErrorMessage(error)
                    if (!isRefresh && mPage > 1) mPage--
                }

                // The same callback serves both gestures, so both indicators are finished and
                // whichever one is running stops.
                override fun onComplete() {
                    super.onComplete( )
                    srl_info_select_course.finishRefresh()
                    srl_info_select_course.finishLoadMore()
                }
            }

        )
    }

    private fun addToCollection(courseId: String , view: View) {
        val client = RequestClient.instance
        val params = RequestClient.newParams()
        params.put("collectTypesId" , courseId)
        params.put("collectType" , "6")

        RequestClient.postFormWithLifecycle(
            this ,
            ApiUrls.collectAdd( ) ,
            params ,
            object : BaseJsonCallback<DefaultEntity>( ) {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.collect_alert_success))
                    // The entity is matched by id rather than position, since the list may have
                    // been refreshed before the response arrived; setting the flag keeps the heart
                    // right when the row is rebound.
                    mCourseList.find { it.id == courseId }?.isCollected = true
                    //成功后改变图标
                    view.isSelected = true
                }
            })

    }

    private fun removeOfCollection(courseId: String , view: View) {
        val client = RequestClient.instance
        val params = RequestClient.newParams()
        params.put("collectTypesId" , courseId)
        params.put("collectType" , "6")

        RequestClient.postFormWithLifecycle(
            this ,
            ApiUrls.collectRemove( ) ,
            params ,
            object : BaseJsonCallback<DefaultEntity>( ) {
                override fun onDataParsed(entity: DefaultEntity) {
                    ToastUtils.showShort(resources.getString(R.string.collect_alert_delete))
                    mCourseList.find { it.id == courseId }?.isCollected = false
                    //成功后改变图标
                    view.isSelected = false
                }
            })

    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // The adapter is built on mCourseList itself, so later changes to that list only need
        // notify calls.
        infoSelectCourseNewAdapter = InfoSelectCourseNewAdapter(mCourseList)
        rv_info_select_course.layoutManager = LinearLayoutManager(context)
        rv_info_select_course.adapter = infoSelectCourseNewAdapter
        // 设置空状态view
        infoSelectCourseNewAdapter.setEmptyView(R.layout.layout_null_data_view)

    }

    /**
     * 刷新收藏信息
     */
    @BusUtils.Bus(tag = "bus_refresh_collection_item", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshItemOfCollection(refreshCollectionBean: RefreshCollectionBean) {
        try {
            // No pending evaluation tap, so the event is ignored.
            if (positionCache == -1) {
                return
            }
            // The id check skips the update if the list was refreshed since the tap; an index that
            // no longer exists throws and is logged by the catch.
            if (mCourseList[positionCache].id == refreshCollectionBean.courseId) {
                mCourseList[positionCache].isCollected = refreshCollectionBean.select
                infoSelectCourseNewAdapter.notifyItemChanged(positionCache)
            }
            // Cleared so each tap applies at most one event.
            positionCache = -1

        } catch (e: Exception) {
            LogUtils.logError(e.message)
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        super.initSet(savedInstanceState)
        // 1-订阅
        BusUtils.register(this)

    }


    override fun onDestroy() {
        super.onDestroy( )
        // 最后-取消订阅
        BusUtils.unregister(this)
    }
}
