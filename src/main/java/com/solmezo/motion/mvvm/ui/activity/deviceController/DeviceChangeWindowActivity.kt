/*
 * Lets the user pick up to three users from a grid loaded for a task and send the chosen list to
 * the room. Each user-list result rebuilds allUsers, with focus users selected and normal users
 * not, and updateSelectedUsers then copies the selected ones into selectedUsers and the three
 * avatar and name slots. Grid taps toggle selection, exchange-group drags reorder selectedUsers,
 * and the synchronize button posts the room id with the ordered user ids. When that request's
 * loading ends, the list reloads and UserLeagueStrategy.sendCancel runs. Four bus events also
 * reload the list, so the activity registers with BusUtils in initView and unregisters in
 * onDestroy.
 */
package com.solmezo.motion.mvvm.ui.activity.deviceController

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.media.ImageLoader
import app.media.RequestClient
import app.util.LogUtils
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.ControlGroupUserAdapter
import com.solmezo.motion.custom.CustomExchangeViewGroup
import com.solmezo.motion.databinding.ActivityDeviceChangeWindowBinding
import com.solmezo.motion.entity.ControlGroupUserEntity
import com.solmezo.motion.entity.CourseMirrorUserListEntity
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.DeviceChangeWindowViewModel
import com.solmezo.motion.util.homeDeviceController.strategy.UserLeagueStrategy
import java.util.Collections
import kotlin.math.min

class DeviceChangeWindowActivity : BaseMVVMActivity<DeviceChangeWindowViewModel, ActivityDeviceChangeWindowBinding>() {

    companion object {
    }

    private var taskId: String = ""
    /**
     * roomId stays empty until the first user list arrives, and the sync request sends it as
     * roomId.
     */
    private var roomId: String = ""
    private lateinit var mControlGroupUserAdapter: ControlGroupUserAdapter
    /**
     * These hold three name slots and three avatar slots, filled in initListeners, and their size
     * caps how many selected users are shown.
     */
    val nameViews = mutableListOf<AppCompatTextView>()
    val avatarViews = mutableListOf<AppCompatImageView>()

    /**
     * allUsers backs the grid adapter. selectedUsers holds the selected subset in display order,
     * which exchange drags change and the sync request sends.
     */
    private val selectedUsers = mutableListOf<ControlGroupUserEntity>()
    private val allUsers = mutableListOf<ControlGroupUserEntity>()

    private fun initUserAdapter() {
        mControlGroupUserAdapter = ControlGroupUserAdapter(allUsers)
        binding.deviceList.layoutManager = GridLayoutManager(baseContext, 3)
        binding.deviceList.adapter = mControlGroupUserAdapter
    }

    /**
     * This rebuilds selectedUsers in allUsers order, so any order set by exchange drags is lost on
     * every selection change or reload. Avatars are reset to the default image first, so a slot
     * freed by a deselection doesn't keep an old picture.
     */
    private fun updateSelectedUsers() {
        selectedUsers.clear()
        avatarViews.forEach { it.setImageResource(R.drawable.ic_home_default_avatar) }
        allUsers.forEach {
            if (it.isSelect) selectedUsers.add(it)
        }
        // For example, two selected users fill slots 0 and 1 and setMaxPosition receives 2, while
        // five selected users still fill only three slots.
        val minSize = min(selectedUsers.size, avatarViews.size)
        for (i in 0 until minSize) {
            ImageLoader.loadCorners(baseContext, selectedUsers[i].userImage, avatarViews[i])
        }
        updateUserNames()
        binding.exchangeGroup.setMaxPosition(minSize)
    }

    private fun updateUserNames() {
        nameViews.forEach { it.visibility = View.INVISIBLE }
        // An index of 3 or above has no name slot, so the resulting IndexOutOfBoundsException is
        // logged and that user skipped. This happens when more than three focus users arrive
        // already selected.
        selectedUsers.forEachIndexed { index, controlGroupUserEntity ->
            try {
                nameViews[index].visibility = View.VISIBLE
                nameViews[index].text = controlGroupUserEntity.userName
            } catch (e: Exception) {
                LogUtils.logError(e.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        nameViews.add(binding.tvDeviceChangeWindowUser1)
        nameViews.add(binding.tvDeviceChangeWindowUser2)
        nameViews.add(binding.tvDeviceChangeWindowUser3)
        avatarViews.add(binding.ivDeviceChangeWindowUser1)
        avatarViews.add(binding.ivDeviceChangeWindowUser2)
        avatarViews.add(binding.ivDeviceChangeWindowUser3)
    }

    /**
     * These four bus handlers run on the main thread and each reloads the user list for taskId.
     * They fire only while the activity is registered, between initView and onDestroy.
     */
    @BusUtils.Bus(tag = "bus_tag_exit_private_course", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventExit() {
        initData()
    }

    @BusUtils.Bus(tag = "bus_tag_together_control", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventStart() {
        initData()
    }

    @BusUtils.Bus(tag = "bus_tag_student_status_course_add", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventStudentChange(roomID: String) {
        initData()
    }

    @BusUtils.Bus(tag = "bus_tag_student_status_course_exit", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventStudentExit(roomID: String) {
        initData()
    }

    override fun initData() {
        viewModel.loadUserList(taskId)
    }

    override fun initView() {
        initUserAdapter()
        BusUtils.register(this)
        // A missing extra gives a taskId of "0".
        taskId = intent.getLongExtra("mTaskId", 0L).toString()
        binding.exchangeGroup.setOnExchangeListener(object : CustomExchangeViewGroup.OnExchangeListener {
            override fun onExchange(startPosition: Int, endPosition: Int, startViewTag: String, endViewTag: String) {
                // View tags are read as indices into selectedUsers. Non-numeric or out-of-range
                // tags skip the swap, but the names are refreshed either way and the avatars are
                // not reloaded here.
                val startId = startViewTag.toIntOrNull()
                val endId = endViewTag.toIntOrNull()
                if (startId != null && endId != null && startId < selectedUsers.size && endId < selectedUsers.size) {
                    Collections.swap(selectedUsers, startId, endId)
                }
                updateUserNames()
            }
        })
        mControlGroupUserAdapter.setOnItemClickListener { _, _, position ->
            val selectCount = allUsers.count { it.isSelect }
            if (selectCount < 3) {
                allUsers[position].isSelect = !allUsers[position].isSelect
                mControlGroupUserAdapter.notifyItemChanged(position)
                updateSelectedUsers()
                return@setOnItemClickListener
            }
            if (allUsers[position].isSelect) {
                allUsers[position].isSelect = !allUsers[position].isSelect
                mControlGroupUserAdapter.notifyItemChanged(position)
                updateSelectedUsers()
                return@setOnItemClickListener
            }
            ToastUtils.showShort(resources.getString(R.string.devicecontroller_reach_select_tip))
        }
        binding.btnSynchronize.setOnDebouncedClickListener {
            // An empty selection sends nothing; otherwise the ids go out in selectedUsers order.
            if (selectedUsers.size == 0) {
                ToastUtils.showShort(resources.getString(R.string.devicecontroller_no_user_select_tip))
                return@setOnDebouncedClickListener
            }
            val params = RequestClient.newParams()
            val selectedUserIDs = mutableListOf<String>()
            selectedUsers.forEach { selectedUserIDs.add(it.userID) }
            params["roomId"] = roomId
            params["userIds"] = selectedUserIDs
            viewModel.syncUserList(params)
        }
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    override fun createViewModel(): DeviceChangeWindowViewModel {
        return ViewModelProvider(this).get(DeviceChangeWindowViewModel::class.java)
    }

    override fun initViews() {
        viewModel.userList.observe(this, object : ResourceCallBack<CourseMirrorUserListEntity.DataBean>(loadingDialog, supportFragmentManager) {
            override fun onSuccess(bean: CourseMirrorUserListEntity.DataBean) {
                // Focus users are added first and start selected, and normal users follow
                // unselected. notifyDataSetChanged then repaints the grid and updateSelectedUsers
                // refills the slots.
                allUsers.clear()
                roomId = bean.roomId

                bean.focus.forEach {
                    val controlGroupUserEntity = ControlGroupUserEntity(true)
                    controlGroupUserEntity.userID = it.id
                    controlGroupUserEntity.userName = it.name
                    controlGroupUserEntity.userImage = it.coverImage
                    allUsers.add(controlGroupUserEntity)
                }

                bean.normal.forEach {
                    val controlGroupUserEntity = ControlGroupUserEntity(false)
                    controlGroupUserEntity.userID = it.id
                    controlGroupUserEntity.userName = it.name
                    controlGroupUserEntity.userImage = it.coverImage
                    allUsers.add(controlGroupUserEntity)
                }

                mControlGroupUserAdapter.notifyDataSetChanged()
                updateSelectedUsers()
            }
        })

        viewModel.syncResult.observe(this, object : ResourceCallBack<Any>(loadingDialog, supportFragmentManager) {
            // The reload and UserLeagueStrategy.sendCancel sit in dismissLoading rather than in
            // the empty onSuccess, so they run when this callback dismisses its loading dialog.
            override fun dismissLoading() {
                super.dismissLoading()
                viewModel.loadUserList(taskId)
                UserLeagueStrategy.sendCancel()
            }

            override fun onSuccess(bean: Any) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_change_window
    }
}
