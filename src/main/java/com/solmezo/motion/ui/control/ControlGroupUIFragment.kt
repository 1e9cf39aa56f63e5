/*
 * Lets the user pick up to three focus users from a task's user list, reorder them, and send that
 * choice to the room. getUserList fetches the list, and UserListCallback rebuilds
 * mControlGroupUser with the server's focus users first. initFocusUser then copies the selected
 * entries into mFocusUser and fills the three image and name slots. Grid taps change the
 * selection. Drag exchanges reorder mFocusUser. The sync button posts roomId and the ordered ids,
 * after which SyncCallback reloads the list and sends a device command. The bus events only
 * trigger reloads. They are received from the BusUtils.register call in initSet until onDestroy.
 */
package com.solmezo.motion.ui.control

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseJsonCallback
import app.ble.device.BleCommands
import app.media.ImageLoader
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.ControlGroupUserAdapter
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.custom.CustomExchangeViewGroup
import com.solmezo.motion.entity.ControlGroupUserEntity
import com.solmezo.motion.entity.CourseMirrorUserListEntity
import com.solmezo.motion.entity.DefaultEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Collections

/**
 * 对抗抗阻界面
 */
class ControlGroupUIFragment() : BaseFragment() {
    // The task id is kept in the arguments, so a fragment the system re-creates still has it.
    constructor(mTaskID: String?) : this() {
        // The no-arg constructor alone sets no arguments, so the getter below would throw for a
        // fragment built that way.
        arguments = Bundle().apply { putString(KEY_TASK_ID, mTaskID) }
    }

    /**
     * Read from arguments on every access, so the value survives re-creation. requireArguments
     * throws when no Bundle was set.
     */
    private val mTaskID: String?
        get() = requireArguments().getString(KEY_TASK_ID)

    //用户列表
    private lateinit var rv_group_control: RecyclerView

    //刷新布局
    private lateinit var refreshLayout: SmartRefreshLayout

    //同步按钮
    private lateinit var btn_synchronization: AppCompatButton

    //交换数据
    private lateinit var custom_focus_user: CustomExchangeViewGroup

    //用户列表数据
    val mControlGroupUser: MutableList<ControlGroupUserEntity> = mutableListOf()

    //分控用户列表适配器
    lateinit var mControlGroupUserAdapter: ControlGroupUserAdapter

    //焦点的图裤
    private val mImageViewList: MutableList<ImageView> = mutableListOf()

    //焦点的名字
    private val mTextViewList: MutableList<AppCompatTextView> = mutableListOf()

    //焦点用户数据
    private val mFocusUser: MutableList<ControlGroupUserEntity> = mutableListOf()

    //房间ID
    var mRoomID = ""

    /**
     * 对抗抗阻获取用户列表
     */
    private fun getUserList(showLoading: Boolean = false) {
        // The task id is appended straight to the base URL. The callback writes its results back
        // into this fragment.
        RequestClient.getWithLifecycle(
            this,
            ApiUrls.getUserListUrl() + mTaskID,
            UserListCallback(showLoading, this)
        )
    }

    /**
     * 初始化焦点用户
     */
    fun initFocusUser() {
        // Rebuilt from scratch each time so repeated calls never duplicate entries. This also
        // drops any order set by earlier drag exchanges.
        mFocusUser.clear()
        // Every slot is reset to the placeholder first, so a slot freed by deselection does not
        // keep the old photo.
        for (view in mImageViewList) {
            view.setImageResource(R.drawable.bg_control_group_shape)
        }

        for (userEntity in mControlGroupUser) {
            if (userEntity.isSelect) {
                mFocusUser.add(userEntity)
            }
        }

        //对比条件 焦点用户/图片列表
        val shownCount = Math.min(mFocusUser.size, mImageViewList.size)
        for (index in 0 until shownCount) {
            ImageLoader.loadCorners(mContext, mFocusUser[index].userImage, mImageViewList[index])
        }
        setListName()
        // Tells the exchange view how many slots currently hold a user.
        custom_focus_user.setMaxPosition(shownCount)
    }

    /**
     * 设置列表名字
     */
    private fun setListName() {
        // All names are hidden first, so slots past the focus count stay blank.
        for (appCompatTextView in mTextViewList) {
            appCompatTextView.visibility = View.INVISIBLE
        }

        for ((index, user) in mFocusUser.withIndex()) {
            // With more than three focus users, the index past the third text view throws and is
            // swallowed, so only three names show.
            try {
                mTextViewList[index].visibility = View.VISIBLE
                mTextViewList[index].text = user.userName
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 退出事件
     */
    @BusUtils.Bus(tag = "bus_tag_exit_private_course", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventExit() {
        getUserList()
    }

    /**
     * 对抗抗阻开始
     */
    @BusUtils.Bus(tag = "bus_tag_together_control", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventStart() {
        getUserList()
    }

    /**
     * 学生加入变化
     */
    @BusUtils.Bus(tag = "bus_tag_student_status_course_add", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventStudentChange(roomID: String) {
        getUserList()
    }

    /**
     * 学生退出帮课
     */
    @BusUtils.Bus(tag = "bus_tag_student_status_course_exit", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventStudentExit(roomID: String) {
        getUserList()
    }

    override fun initLayout(): Int {
        return R.layout.fragment_control_group_ui
    }

    override fun initAdapter(bundle: Bundle?) {
        mControlGroupUserAdapter = ControlGroupUserAdapter(mControlGroupUser)
        rv_group_control.layoutManager = GridLayoutManager(context, 3)
        rv_group_control.adapter = mControlGroupUserAdapter
    }

    override fun initData(bundle: Bundle?) {
        getUserList(true)
    }

    override fun initListener(bundle: Bundle?) {
        custom_focus_user.setOnExchangeListener(object : CustomExchangeViewGroup.OnExchangeListener {
            override fun onExchange(startPosition: Int, endPosition:Int, startViewTag: String, endViewTag: String) {
                // The view tags are parsed as indices into mFocusUser. The swap happens only when
                // both parse and both are in range. Names are rewritten afterwards either way.
                val startIndex = startViewTag.toIntOrNull()
                val endIndex = endViewTag.toIntOrNull()
                if (startIndex != null && endIndex != null && startIndex < mFocusUser.size && endIndex < mFocusUser.size) {
                    Collections.swap(mFocusUser, startIndex, endIndex)
                }
                setListName()
            }
        })

        mControlGroupUserAdapter.setOnItemClickListener { _, _, position ->
            var selectCount = 0
            for (userEntity in mControlGroupUser) {
                if (userEntity.isSelect) {
                    selectCount++
                }
            }
            // Below three, a tap toggles freely. At three, only deselecting is allowed. Example:
            // with 3 selected, tapping an unselected user shows the toast and changes nothing,
            // while tapping a selected one drops the count to 2.
            if (selectCount < 3) {
                //添加焦点用户
                mControlGroupUser[position].isSelect = !mControlGroupUser[position].isSelect
                mControlGroupUserAdapter.notifyItemChanged(position)
                initFocusUser()
            } else {
                //取消交点
                if (mControlGroupUser[position].isSelect) {
                    mControlGroupUser[position].isSelect = !mControlGroupUser[position].isSelect
                    mControlGroupUserAdapter.notifyItemChanged(position)
                    initFocusUser()
                } else {
                    ToastUtils.showShort(resources.getString(R.string.cg_the_most))
                }
            }
        }

        btn_synchronization.setOnDebouncedClickListener {
            // Nothing is sent when no focus user is chosen.
            if (mFocusUser.size == 0) {
                ToastUtils.showShort(resources.getString(R.string.cg_not_user))
                return@setOnDebouncedClickListener
            }

            val params = RequestClient.newParams()
            val idList: MutableList<String> = mutableListOf()
            // Ids are sent in mFocusUser order, so drag exchanges decide the order the server
            // receives.
            for (user in mFocusUser) {
                idList.add(user.userID)
            }
            // The room id is the one stored by the latest user-list response.
            params["roomId"] = mRoomID
            params["userIds"] = idList
            RequestClient.postFormWithLifecycle(
                this,
                ApiUrls.getSyncUrl(),
                params,
                SyncCallback(this)
            )
        }
    }

    override fun initSet(bundle: Bundle?) {
        super.initSet(bundle)
        setScrollLayout(refreshLayout)
        // Registration is what lets the annotated bus methods receive events. onDestroy undoes it.
        BusUtils.register(this)
    }

    override fun initView(view: View, bundle: Bundle?) {
        rv_group_control = view.findViewById(R.id.rv_group_control)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        btn_synchronization = view.findViewById(R.id.btn_synchronization)
        custom_focus_user = view.findViewById(R.id.custom_focus_user)
        // Slot i of the image list and slot i of the text list belong together, so the add order
        // must match in both.
        mImageViewList.add(view.findViewById(R.id.iv_user_1))
        mImageViewList.add(view.findViewById(R.id.iv_user_2))
        mImageViewList.add(view.findViewById(R.id.iv_user_3))
        mTextViewList.add(view.findViewById(R.id.tv_user_1))
        mTextViewList.add(view.findViewById(R.id.tv_user_2))
        mTextViewList.add(view.findViewById(R.id.tv_user_3))
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * 分控回调
     */
    class UserListCallback(private val showLoading: Boolean, private val fragment: ControlGroupUIFragment) :
        BaseJsonCallback<CourseMirrorUserListEntity>() {
        /**
         * Base completion and start handling run only for the initial load. The bus-triggered
         * reloads pass false and run silently.
         */
        override fun onComplete() {
            if (showLoading) {
                super.onComplete()
            }
        }

        override fun onRequestStart(dialogText: String) {
            if (showLoading) {
                super.onRequestStart(dialogText)
            }
        }

        override fun onDataParsed(entity: CourseMirrorUserListEntity) {
            with(fragment) {
                // The list is cleared before refilling, so a reload replaces the data rather than
                // appending to it.
                mControlGroupUser.clear()
                mRoomID = entity.data.roomId
                // Focus users are added first with the flag true, and normal users after them with
                // false. This keeps the server's focus order at the front of the grid.
                for (focus in entity.data.focus) {
                    val userEntity = ControlGroupUserEntity(true)
                    userEntity.userID = focus.id
                    userEntity.userName = focus.name
                    userEntity.userImage = focus.coverImage
                    mControlGroupUser.add(userEntity)
                }
                for (normal in entity.data.normal) {
                    val userEntity = ControlGroupUserEntity(false)
                    userEntity.userID = normal.id
                    userEntity.userName = normal.name
                    userEntity.userImage = normal.coverImage
                    mControlGroupUser.add(userEntity)
                }
                // The grid is refreshed before initFocusUser so both views reflect the same new
                // list.
                mControlGroupUserAdapter.notifyDataSetChanged()
                initFocusUser()
            }
        }
    }

    /**
     * 发送同步焦点用户
     */
    class SyncCallback(private val fragment: ControlGroupUIFragment) : BaseJsonCallback<DefaultEntity>() {
        override fun onDataParsed(entity: DefaultEntity) {
            // After a successful sync, the list is reloaded to show the server's current state.
            // The device command is then built from fixed strings and sent.
            fragment.getUserList()
            BleCommands.instance.let {
                val command = it.buildCommand(
                    "F3DC0204",
                    "00"
                )
                it.sendCommand(command)
            }
        }
    }

    companion object {
        /**
         * This is the one key shared by the constructor that stores the task id and the getter
         * that reads it.
         */
        private const val KEY_TASK_ID = "task_id"
    }
}
