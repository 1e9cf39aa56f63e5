/*
 * Shows the user's favourited items as a paged list and opens or pushes each item according to its
 * collectType. Pages come from the collection-list endpoint through initNetData, which
 * pull-to-refresh, load-more and every onResume call. mPage and myCollectionCourseList are shared
 * by those calls, and the adapter renders that same list. A tap on an item does one of three
 * things by collectType: opens a detail screen, checks a course pack on the server first, or makes
 * sure a device is connected and then pushes the item to it.
 */
package com.solmezo.motion.newv.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.ble.device.ConnectNavigator
import app.device.command.DeviceCommand04
import app.device.command.DeviceCommand05
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.PushCourseEntity
import com.solmezo.motion.entity.RelationTypeEnum
import com.solmezo.motion.entity.collection.CollectionCourseBean
import com.solmezo.motion.mvvm.ui.dialog.ScreenProportionDialog
import com.solmezo.motion.newv.adapter.MyCollectionWithCourseAdapter
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.course.CoursePackDetailsActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.util.device.DeviceManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我收藏的课
 */
class MyCollectionWithCourseFragment : BaseFragment() {
    /**
     * Page counter sent as pageIndex. It is reset to 1 on refresh and resume, raised by load-more,
     * and lowered again when a load-more gets no data.
     */
    private var mPage = 1
    /**
     * Backing list for the adapter and the source of tap positions. Refresh empties it in place;
     * later pages are appended to it.
     */
    val myCollectionCourseList=ArrayList<CollectionCourseBean.ListDate>()
    override fun initData(savedInstanceState: Bundle?) {
    }
    /**
     * initListener registers listeners on this adapter, so initAdapter must already have assigned
     * it.
     */
    lateinit var myCollectionWithCourseAdapter: MyCollectionWithCourseAdapter
    override fun initAdapter(savedInstanceState: Bundle?) {
        myCollectionWithCourseAdapter= MyCollectionWithCourseAdapter(myCollectionCourseList)
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_course).layoutManager=LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_course).adapter=myCollectionWithCourseAdapter
        // Only after this call does the adapter have the emptyLayout whose button initListener
        // wires up.
        myCollectionWithCourseAdapter.setEmptyView(R.layout.empty_my_collection)
    }

    override fun initLayout(): Int {
        return R.layout.fragment_my_collection_course_rv
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_course).setOnRefreshListener {
            mPage=1
            initNetData()
        }
        // Advances the page before the request so initNetData sends the next page;
        // initNetData(false) keeps the list and appends to it.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_my_collection_course).setOnLoadMoreListener {
            mPage++
            initNetData(false)
        }
        // Branches on collectType; a value with no branch here does nothing on tap.
        myCollectionWithCourseAdapter.setOnItemClickListener{
            _,_,position->
            when(myCollectionCourseList[position].collectType){
                0->{
                    // Type 0 passes the AI relation type, while type 6 below opens the same screen
                    // without it.
                    InfoSelectCourseActivity.start(mContext,"type_select",myCollectionCourseList[position].id,RelationTypeEnum.AI.relationType)
                }
                1->{
                    //课程包 套装
                    checkCurrentSoldOut(myCollectionCourseList[position].id, position)
                }
                // Types 3, 4 and 5 share one gate. After connectIfNeeded, the callback re-checks
                // the connection and shows the not-connected dialog instead of pushing when no
                // device is connected.
                3->{
                    ConnectNavigator.instance.connectIfNeeded(fromSmartVideo = 27, scene = 1) {
                        if (!DeviceManager.getInstance().isConnected()) {
                            BusinessDialogTool.notConnectDeviceDialog(mContext).show(childFragmentManager)
                            return@connectIfNeeded
                        } else {
                            pushOtherCourse(myCollectionCourseList[position])
                        }
                    }
                }
                4->{
                    ConnectNavigator.instance.connectIfNeeded(fromSmartVideo = 27, scene = 1) {
                        if (!DeviceManager.getInstance().isConnected()) {
                            BusinessDialogTool.notConnectDeviceDialog(mContext).show(childFragmentManager)
                            return@connectIfNeeded
                        } else {
                            pushOtherCourse(myCollectionCourseList[position])
                        }
                    }
                }
                5->{
                    ConnectNavigator.instance.connectIfNeeded(fromSmartVideo = 27, scene = 1) {
                        if (!DeviceManager.getInstance().isConnected()) {
                            BusinessDialogTool.notConnectDeviceDialog(mContext).show(childFragmentManager)
                            return@connectIfNeeded
                        } else {
                            pushOtherCourse(myCollectionCourseList[position])

                        }
                    }
                }
                6->{
                    //资讯 type_select
                    InfoSelectCourseActivity.start(mContext,"type_select",myCollectionCourseList[position].id)
                }
            }

        }

        // The safe calls skip the wiring when no empty layout or button is present.
        myCollectionWithCourseAdapter.emptyLayout?.findViewById<AppCompatButton>(R.id.btn_go_to_collection)?.setOnDebouncedClickListener {
            HomeActivity.openMainTab(mContext,101,-1)
        }

    }
    /**
     * Before a pack opens, asks the server whether it is sold out or already in the user's plan. A
     * sold-out pack offers a jump to the plan screen; otherwise the pack details screen opens with
     * the server flags.
     */
    private fun checkCurrentSoldOut(courseId: String, position: Int) {
        RequestClient.getWithLifecycle(this,ApiUrls.courseIsAddPlanUrl()+courseId,object :BaseJsonCallback<CourseIsAddPlanEntity>(){
            override fun onDataParsed(data: CourseIsAddPlanEntity) {
                if (data.data.isPlanSoldOut){
                    BusinessDialogTool.planIsSoldOutDialog(mContext,
                        rightListener = {
                            MyPlanNewActivity.startPlanActivity(mActivity, CoursePlanTypeEnum.COURSE_PLAN_TYPE_ALL)
                        }).show(childFragmentManager)
                }else{
                    // True only when the item's jointlyType is 1 and the server says the joint
                    // plan is not paying. For example, jointlyType 1 with isJointlyPlanPaying
                    // false gives true, and any other jointlyType gives false.
                    val needsPurchase =
                        !data.data.isJointlyPlanPaying &&
                                myCollectionCourseList[position].jointlyType == 1
                    CoursePackDetailsActivity.start(
                        mActivity,
                        courseId,
                        doubleNumber = (position and 1) == 1,
                        courseIsAdd = data.data.isTrainingPlanUser,
                        courseIsPay = needsPurchase
                    )
                }
            }

        })

    }

    /** The view may already be gone when a request completes. */
    private val refreshLayout: SmartRefreshLayout?
        get() = view?.findViewById(R.id.srl_my_collection_course)

    /**
     * Loads page mPage. isRefresh decides whether the list is replaced or appended to, and whether
     * the no-more-data state is cleared first.
     */
    private fun initNetData(isRefresh: Boolean = true) {

        val param=RequestClient.newParams()
        param["pageIndex"] = mPage
        param["pageSize"] = mMaxPageSize
        RequestClient.postFormWithLifecycle(this,ApiUrls.collectionCourseListUrl(),param,object:BaseJsonCallback<CollectionCourseBean>(){
            // Records whether this request parsed any data, so onComplete can tell a failed
            // load-more from a successful one.
            private var loaded = false
            override fun onDataParsed(data: CollectionCourseBean) {
                loaded = true
                if (isRefresh){
                    myCollectionCourseList.clear()
                    refreshLayout?.setNoMoreData(false)
                }
                myCollectionCourseList.addAll(data.data.data)
                myCollectionWithCourseAdapter.setList(myCollectionCourseList)
                // A page shorter than mMaxPageSize is taken as the last one, which turns off
                // further load-more.
                if (data.data.data.size<mMaxPageSize){
                    refreshLayout?.setNoMoreData(true)
                }
            }
            override fun onComplete() {
                super.onComplete()
                // Rolls back the increment from load-more when nothing arrived. For example, mPage
                // 3 with a failed request returns to 2, so the next load-more asks for page 3
                // again.
                if (!isRefresh && !loaded) {
                    mPage--
                }
                // Both are called whichever gesture started the request, so the refresh or
                // load-more indicator always stops.
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
            }
        })
    }




    /**
     * Posts the push request and hands the parsed reply to the callback. The callback runs only
     * when parsing succeeds.
     */
    private fun pushCourse(param: HashMap<String, Any>, callback: (PushCourseEntity) -> Unit) {
        RequestClient.postFormWithLifecycle(this, ApiUrls.pushCourseUrl(), param, object : BaseJsonCallback<PushCourseEntity>() {
            override fun onDataParsed(data: PushCourseEntity) {
                callback(data)
            }
        })
    }



    /**
     * Reloads from page 1 each time the fragment resumes, so changes made on other screens show up
     * in the list.
     */
    override fun onResume() {
        super.onResume()
        //每次回到本页面重新请求数据
        mPage=1
        initNetData()
    }


    /**
     * Builds the push parameters for collect types 3, 4 and 5, then sends the fakeId from the
     * server reply to the device.
     */
    private fun pushOtherCourse(item: CollectionCourseBean.ListDate) {
        val param=RequestClient.newParams()
        when(item.collectType){
            3->{
                // Type 3 sends the current list page, while types 4 and 5 always send page 1 along
                // with their label and selectionType 1 or 2.
                param["pageIndex"] = mPage
                param["pageSize"] = mMaxPageSize
                param["videoId"] = item.id
                param["chatStatus"] = 0
                param["courseType"] = item.courseType
            }
            4->{
                param["pageIndex"] = 1
                param["pageSize"] = mMaxPageSize
                param["labelId"] = item.labelId
                param["videoId"] = item.id
                param["selectionType"] = 1
                param["chatStatus"] = 0
                param["courseType"] = item.courseType
            }
            5->{
                param["pageIndex"] = 1
                param["pageSize"] = mMaxPageSize
                param["labelId"] = item.labelId
                param["videoId"] = item.id
                param["selectionType"] = 2
                param["chatStatus"] = 0
                param["courseType"] = item.courseType
            }
        }
        // The type-specific parameters are nested under "param", and relationId repeats videoId as
        // a string.
        val requestBody= hashMapOf<String, Any>()
        requestBody["param"] = param
        requestBody["relationId"] = param["videoId"].toString()
        if (item.collectType==3){
            // Only for type 3 on device type 1, the user first picks a screen ratio. Each choice
            // pushes the course and then closes the dialog.
            if (DeviceManager.getInstance().getDeviceType() == 1){
                val screenProportionDialog = ScreenProportionDialog()
                screenProportionDialog.setProportion16_9Listener {
                    //16:9
                    pushCourse(requestBody) {
                        // The 16:9 choice sends index 2 with the fakeId, and the 9:16 choice below
                        // sends index 1.
                        DeviceCommand04.sendFakeNumberIndexed(it.data.fakeId, 2)
                    }
                    screenProportionDialog.dismiss()


                }
                screenProportionDialog.setProportion9_16Listener {
                    //9:16
                    pushCourse(requestBody) {
                        DeviceCommand04.sendFakeNumberIndexed(it.data.fakeId, 1)
                    }
                    screenProportionDialog.dismiss()


                }
                screenProportionDialog.show(childFragmentManager,"")

            }else{
                // Other device types skip the dialog and always use index 1.
                pushCourse(requestBody) {
                    DeviceCommand04.sendFakeNumberIndexed(it.data.fakeId, 1)
                }
            }

        }else{
            // Types 4 and 5 send the fakeId through DeviceCommand05, with no index argument.
            pushCourse(requestBody) {
                DeviceCommand05.sendFakeNumber(it.data.fakeId)
            }
        }
    }
}
