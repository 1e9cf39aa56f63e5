/*
 * Shows the user's courses for one date and filter type, reloading when the fragment is set up,
 * becomes visible or is pulled to refresh. Tapping cancel stores the row's position in
 * cancelPosition and sends the course's fields to the view model. The cancelResult observer then
 * removes the row at that position. Tapping invite stores the course id in courseId and shows a
 * confirmation dialog, whose confirm button reads courseId and opens the friend screen with it. An
 * empty result hides the list and shows the empty-data view.
 */
package com.solmezo.motion.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentAllCoursesBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.InviteFriendParam
import com.solmezo.motion.entity.MyCoursesBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.MyCoursesAdapter
import com.solmezo.motion.mvvm.viewmodel.AllCoursesViewModel
import com.solmezo.motion.ui.friend.MyFriendActivity

class MyCoursesFragment() :
    BaseMVVMFragment<AllCoursesViewModel, FragmentAllCoursesBinding>() {
    // Type and first date are kept in the arguments, so a fragment the system re-creates still has
    // them; it starts on that date again, the day its re-created screen selects.
    constructor(type: Int, date: String) : this() {
        arguments = Bundle().apply {
            putInt(KEY_TYPE, type)
            putString(KEY_DATE, date)
        }
    }

    /**
     * getInt returns 0 if the key is missing; requireArguments throws if there are no arguments.
     */
    private val type: Int
        get() = requireArguments().getInt(KEY_TYPE)
    // The arguments' date until the screen sets the date tapped.
    var date: String = ""
        get() = field.ifEmpty { requireArguments().getString(KEY_DATE)!! }

    private val adapter = MyCoursesAdapter()
    /**
     * A value of -1 means no cancel has been requested, and the cancelResult observer then removes
     * nothing.
     */
    private var cancelPosition = -1
    /**
     * Built once, on the first invite. courseId is read only when the confirm button is pressed,
     * so the button uses the id of the latest invite.
     */
    private val invitationFriendDialog: TipDialog by lazy {
        TipDialog
            .Builder("是否邀请好友")
            .setLeftButton(resources.getString(R.string.cancel)) {
                it.dismiss()
            }.setRightButton(resources.getString(R.string.sure)) {
                // 跳转到我的好友
                MyFriendActivity.start(requireActivity(), InviteFriendParam(1, "$courseId", ""))
                it.dismiss()
            }.setCancelable(true)
            .build()
    }
    var courseId = -1
    override fun getLayoutId(): Int = R.layout.fragment_all_courses
    /**
     * Reloads every time the fragment becomes visible, so the list reflects changes made
     * elsewhere.
     */
    override fun onUserVisible() {
        loadData()
    }

    override fun createViewModel(): AllCoursesViewModel = ViewModelProvider(this).get(AllCoursesViewModel::class.java)

    override fun initData() {
        loadData()
    }

    override fun initLiveData() {
        with(viewModel) {
            // A result with data and an empty result both remove the cancelled row. For example,
            // cancelling position 2 of 5 courses leaves 4 rows.
            cancelResult.observe(this@MyCoursesFragment, object : ResourceCallBack<Any>(loadingDialog, childFragmentManager) {
                override fun onSuccess(bean: Any) {
                    if (cancelPosition == -1) return
                    adapter.courses.removeAt(cancelPosition)
                    adapter.notifyDataSetChanged()
                }

                override fun onEmpty() {
                    super.onEmpty()
                    if (cancelPosition == -1) return
                    adapter.courses.removeAt(cancelPosition)
                    adapter.notifyDataSetChanged()
                }
            })
            scheduleListData.observe(this@MyCoursesFragment, object : ResourceCallBack<ArrayList<MyCoursesBean>>() {
                override fun onSuccess(bean: ArrayList<MyCoursesBean>) {
                    // An empty list is treated like onEmpty, showing the empty-data view in place
                    // of the list.
                    if (bean.isEmpty()) {
                        view!!.findViewById<View>(R.id.empty_data).visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        return
                    }
                    view!!.findViewById<View>(R.id.empty_data).visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // Replaces the adapter's whole list with the new day's courses.
                    adapter.courses = bean
                }

                override fun onEmpty() {
                    super.onEmpty()
                    view!!.findViewById<View>(R.id.empty_data).visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }

                override fun dismissLoading() {
                    super.dismissLoading()
                    // Only refresh has to be finished here, because load-more is turned off in
                    // initView.
                    binding.refreshLayout.finishRefresh()
                }
            })
        }
    }

    override fun initView() {
        // The schedule comes back in one request and is not paged, so only pull-to-refresh is
        // offered.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadData() }
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Sends the course's id, title, content and cover image, and stores the row's position for
        // the cancelResult observer.
        adapter.onCancelListener = { bean, position ->
            val params = hashMapOf<String, Any>()
            params["id"] = bean.id
            params["title"] = bean.title
            params["content"] = bean.content
            params["coverImage"] = bean.coverImage
            cancelPosition = position
            viewModel.cancelCourse(params)
        }
        adapter.onInviteListener = {
            courseId = it.id
            invitationFriendDialog.show(childFragmentManager, "dialog")
        }
    }

    fun loadData() {
        val params = hashMapOf<String, Any>()
        // Uses the date from the arguments until the screen sets one through the date property.
        params["date"] = date
        params["filterType"] = type
        viewModel.getScheduleList(params)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_DATE = "date"
    }
}
