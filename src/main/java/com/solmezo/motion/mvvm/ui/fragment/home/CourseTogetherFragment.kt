/*
 * Shows group courses for one day picked from a seven-day date strip, and lets the user follow
 * other participants or join a course that still has free seats. Picking a date sets mDate, resets
 * paging and calls loadData; results come back through courseListLiveData and either replace,
 * extend or patch the list held by mAdapter. addCourseItemPosition is the shared switch: while it
 * holds a list index, a list response replaces only that entry, and at -1 it is treated as a page.
 * Joining goes through a confirmation dialog, a connection step and addCourse, after which the
 * joined entry is fetched again on its own. loadDataSource runs after every list change so each
 * user's follow callback carries the current indices.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.adapter.CourseGroupNewDateAdapter
import com.solmezo.motion.databinding.FragmentCourseTogetherBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.FutureEntity
import com.solmezo.motion.entity.TagEntity
import com.solmezo.motion.entity.home.AddTogetherCourseBean
import com.solmezo.motion.entity.home.CourseTogetherBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.home.CourseTogetherAdapter
import com.solmezo.motion.mvvm.viewmodel.home.CourseTogetherViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.message.ChatActivity
import com.solmezo.motion.util.device.DeviceManager
import app.ble.device.ConnectNavigator
import app.device.command.ProfileCommandA
import app.util.DateUtils2
import app.util.showUtilsToast
import java.text.DecimalFormat

class CourseTogetherFragment : BaseMVVMFragment<CourseTogetherViewModel, FragmentCourseTogetherBinding>() {

    private lateinit var courseGroupNewDateAdapter: CourseGroupNewDateAdapter

    /**
     * The course index of the pending follow request, written when a follow is sent and read when
     * the response arrives, so only the most recent follow is tracked.
     */
    private var followItemPosition = 0

    /**
     * The index of the user within the course at followItemPosition, set together with it.
     */
    private var followUserPosition = 0
    //用于填充日期选项的容器
    private val mWeakData: MutableList<TagEntity> = ArrayList()
    //用于传给接口的日期
    private val mFutureDates: MutableList<FutureEntity> = ArrayList()
    //传给接口的日期
    private var mDate = ""

    private val mAdapter: CourseTogetherAdapter = CourseTogetherAdapter()

    /**
     * The page number sent as current, starting at 1; load-more raises it and refresh or a date
     * change resets it.
     */
    private var current = 1

    /**
     * The page size for normal list loads; refreshAddedCourse uses a size of 1 instead.
     */
    private val size = 10

    override fun getLayoutId(): Int  = R.layout.fragment_course_together

    override fun createViewModel(): CourseTogetherViewModel {
        return ViewModelProvider(this).get(CourseTogetherViewModel::class.java)
    }

    override fun onUserVisible() {
    }

    override fun initData() {
        initLocalDateData()
        loadData()
    }

    override fun initView() {

        courseGroupNewDateAdapter = CourseGroupNewDateAdapter(mWeakData)
        // Seven columns match the seven dates built in initLocalDateData, so the strip fits on one
        // row.
        binding.memberList.layoutManager = GridLayoutManager(context, 7)
        binding.memberList.adapter = courseGroupNewDateAdapter

        binding.courseList.layoutManager = LinearLayoutManager(requireContext())
        binding.courseList.adapter = mAdapter

        binding.refreshLayout.setOnRefreshListener {
            current = 1
            // Clearing the joined index makes the coming response be handled as page 1 rather than
            // as a single-entry patch.
            addCourseItemPosition = -1
            binding.refreshLayout.setNoMoreData(false)
            loadData()
        }
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; onError lowers it again if that page fails.
            current++
            loadData()
        }

        //日期选择适配器点击监听
        courseGroupNewDateAdapter.addChildClickViewIds(R.id.item)
        courseGroupNewDateAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item) {
                //如果已经选中则不做任何操作
                if (mWeakData[position].select) return@setOnItemChildClickListener
                //先取消上一次的选中状态
                for (index in mWeakData.indices)
                    if (mWeakData[index].select) {
                        mWeakData[index].select = false
                        adapter.notifyItemChanged(index)
                    }
                //选中当前选项
                mWeakData[position].select = true
                //刷新标题
                val month = mWeakData[position].month.toInt()
                // The title follows the month of the tapped date, so it changes when the strip
                // crosses into the next month.
                binding.titleText.text = "${DateUtils2.getChineseMonth(month)}月"
                adapter.notifyItemChanged(position)
                //日期选择完成，生成用于传给接口的日期
                initDate(position)
                //刷新数据
                current = 1
                // A new date starts paging from the beginning, so the end-of-data flag from the
                // previous date is cleared.
                binding.refreshLayout.setNoMoreData(false)
                loadData()
            }
        }

        // Only courses with an empty seat react to a tap, and device type 1 gets a toast instead
        // of the join dialog.
        mAdapter.setAddCourseListener { item, position ->
            if (item.hasEmptyUser()) {
                if (DeviceManager.getInstance().getDeviceType() == 1) {
                    val deviceName =
                        MyApplication.instance.resources.getString(R.string.youth_unable_tip)
                    showUtilsToast(deviceName)
                } else {
                    TipDialog.Builder("当前课程还有位置，是否立即加\n入课程，开始训练？", "*课程开始后摄像头会开启")
                        .setContentColor(Color.parseColor("#DC0000"))
                        .setRightButton("加入课程") {
                            // joinCourse runs inside the connectIfNeeded callback, and it checks
                            // the connection again before sending addCourse.
                            ConnectNavigator.connectIfNeeded(26, 1) {
                                joinCourse(position, item)
                            }
                            it.dismiss()
                        }.setLeftButton("取消") { it.dismiss() }.build().show(childFragmentManager)
                }
            }
        }
    }


    override fun initLiveData() {
        viewModel.courseListLiveData
            .observe(this, object : ResourceCallBack<ArrayList<CourseTogetherBean>>() {
                override fun dismissLoading() {
                    super.dismissLoading()
                    // Ends single-entry patch mode once any list request finishes, and stops both
                    // the refresh and load-more spinners.
                    addCourseItemPosition = -1
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()

                }

                override fun onError(e: Exception?) {
                    // A page that did not arrive is asked for again on the next load-more.
                    if (addCourseItemPosition == -1 && current > 1) current--
                }

                // Handles two modes: patch mode replaces one entry in place, and page mode
                // replaces or appends a page.
                override fun onSuccess(bean: ArrayList<CourseTogetherBean>) {
                    if (addCourseItemPosition != -1) {
                        // An empty reply leaves the existing entry as it was, but the row is still
                        // redrawn.
                        if (bean.isNotEmpty()) mAdapter.list[addCourseItemPosition] = bean[0]
                        loadDataSource()
                        mAdapter.notifyItemChanged(addCourseItemPosition)
                    } else {
                        // Page 1 replaces the whole list and later pages are appended. For
                        // example, current 3 adds results 21 to 30 behind the first 20.
                        if (current == 1) mAdapter.setItems(bean) else mAdapter.list.addAll(bean)
                        loadDataSource()
                        // Paging stops only when a page comes back empty; a short but non-empty
                        // page still allows another load-more.
                        binding.refreshLayout.setNoMoreData(bean.isEmpty())
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })

        //关注
        viewModel.followUserLiveData
            .observe(this, object : ResourceCallBack<String>() {
                override fun onSuccess(bean: String) {
                    // The reply text is taken as the user's new follow status and written into the
                    // user recorded when the follow was sent.
                    val follow = bean.toInt()
                    mAdapter.list[followItemPosition].users[followUserPosition].follow = follow
                    mAdapter.notifyDataSetChanged()
                }
            })
        //加入课程
        viewModel.addCourseLiveData
            .observe(this, object : ResourceCallBack<AddTogetherCourseBean>() {
                override fun onSuccess(bean: AddTogetherCourseBean) {
                    // Waits 3000 ms and then reloads the joined entry; the fakeId from the reply
                    // is passed to ProfileCommandA.sendFakeNumber.
                    binding.refreshLayout.postDelayed({refreshAddedCourse()}, 3000)
                    ProfileCommandA.sendFakeNumber(bean.fakeId)
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {
                    super.onFailed(errorCode, errorMsg)
                    // Shows the server's error message in a dialog with a single confirm button.
                    TipDialog.Builder(errorMsg).setRightButton("确定") {
                        it.dismiss()
                    }.build().show(childFragmentManager)
                }
            })

    }

    /**
     * Sends the currently selected date and page; callers set current and mDate before they call
     * it.
     */
    private fun loadData() {
        val params = HashMap<String, Any>()
        params["startDate"] = mDate
        params["current"] = current
        params["size"] = size
        viewModel.getData(params)
    }


    @SuppressLint("SetTextI18n")
    private fun initLocalDateData() {
        mWeakData.clear()
        mFutureDates.clear()
        //标题
        binding.titleText.text = "${DateUtils2.getChineseMonth(DateUtils2.getCurrentMonth())}月"
        //初始化日期选项
        mFutureDates.addAll(DateUtils2.getFutureDates(7, true))

        // mWeakData is built in the same order as mFutureDates, so a position in the date grid also
        // indexes mFutureDates in initDate.
        for ((index, entity) in mFutureDates.withIndex()) {
            // Only the entry at index 0 starts selected, which matches initDate(0) below.
            val bean = TagEntity(
                entity.day.toString(),
                DateUtils2.getWeekdayChinese(entity.week),
                entity.month.toString(),
                index == 0,
                true
            )
            mWeakData.add(bean)
        }
        //刷新数据
        courseGroupNewDateAdapter.setList(mWeakData)
        //默认选中第一项，并生成用于传给接口的日期
        initDate(0)
    }

    /*拼接用于传给接口的日期*/
    private fun initDate(index: Int) {
        // 创建一个 DecimalFormat 对象，并设置格式为两位数
        val decimalFormat = DecimalFormat("00")
        // 使用 format() 方法格式化数字
        val formattedDay = decimalFormat.format(mFutureDates[index].day)

        // Gives year-month-day with the month and day padded to two digits; for example, month 3
        // and day 5 become "-03-05".
        mDate =
            "${mFutureDates[index].year}-" + "${decimalFormat.format(mFutureDates[index].month)}-" + formattedDay
    }

    /**
     * The list index of the course being joined, or -1 when no join is pending; any value other
     * than -1 switches courseListLiveData to patch mode.
     */
    var addCourseItemPosition = -1
    //加入课程
    private fun joinCourse(position: Int, item: CourseTogetherBean) {
        if (DeviceManager.getInstance().isConnected) {
            // The index is stored before the request so the later single-entry reload knows which
            // row to replace.
            addCourseItemPosition = position
            viewModel.addCourse(item.id.toString())
        } else {
            // Without a connected device no request is sent, and a not-connected dialog is shown
            // instead.
            BusinessDialogTool.notConnectDeviceDialog(requireContext())
                .show(childFragmentManager)
        }
    }

    //按加入课程的位置单独刷新该项
    private fun refreshAddedCourse() {
        // A refresh or a finished load during the 3000 ms delay may have reset the index, and then
        // nothing is reloaded.
        if (addCourseItemPosition == -1) return
        val params = HashMap<String, Any>()
        params["startDate"] = mDate
        // With a page size of 1, page number position + 1 returns just the entry at that position;
        // for example, position 12 asks for page 13. This holds only if the server order has not
        // changed.
        params["current"] = addCourseItemPosition + 1
        params["size"] = 1
        viewModel.getData(params)
    }
    //整理下数据，方便使用
    private fun loadDataSource() {
        // Parses each course's users again and rebinds callbacks using the current indices,
        // because appending or replacing items can change them.
        mAdapter.list.forEachIndexed { itemIndex, bean ->
            bean.parseShowUsers()
            bean.users.forEachIndexed { userIndex, userBean ->
                userBean.followBtnClickListener = { userId, status, nickName ->
                    if (status == 1) {
                        // Status 1 opens a chat with that user.
                        ChatActivity.Launcher.start(requireContext(), userId.toString(), 1, nickName
                        )
                    } else if (status == 0 || status == 3) {
                        // 调用关注接口
                        followItemPosition = itemIndex
                        followUserPosition = userIndex
                        val params = HashMap<String, Any>()
                        params["targetId"] = userId
                        params["follow"] = true
                        viewModel.followUser(params)
                    }
                }
            }
        }
    }

}
