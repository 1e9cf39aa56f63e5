/*
 * Shows the daily reminders stored on a connected device, fetched page by page over raw device
 * messages. A pull to refresh or load more sends a request tagged with a two-digit counter and the
 * id of the last received reminder. MessageListener accepts only replies carrying the current
 * counter, parses each into a bean and merges it into a sorted list with time headers. A status
 * reply ends paging and picks the empty or list view, while two timers fall back to the empty view
 * after 10 seconds or the error view after 20. Deletes and a bus event both start a fresh refresh.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.config.PatternRegistry
import app.util.dpToPx
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityDailyReminderBinding
import com.solmezo.motion.entity.DailyRemindListBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.viewmodel.DailyReminderViewModel
import com.solmezo.motion.util.device.DeviceManager
import app.ui.artgalleries.util.CodecUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyReminderActivity : BaseMVVMActivity<DailyReminderViewModel, ActivityDailyReminderBinding>() ,OnRefreshLoadMoreListener {

    override fun initViews() {

    }

    /**
     * Wraps at 100 so it always prints as two digits with %02d, e.g. after 99 the next request
     * uses 00; replies whose decoded tag doesn't start with the current value are dropped.
     */
    var refreshCount: Int =0 //刷新计数器
        private set
    /**
     * Paging cursor sent in each request; reset to 0 on refresh and set to the id of the latest
     * inserted reminder, which load more then sends.
     */
    private var selectedId: Long = 0
    /**
     * Holds the 10 second refresh timer; cancelled before each new refresh so only the latest one
     * runs.
     */
    private var refreshTimeoutJob: Job? = null

    /**
     * Main-thread handler used for the 20 second error timer posted in initData; the end-of-list
     * reply clears it.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun createViewModel(): DailyReminderViewModel {
        return ViewModelProvider(this)[DailyReminderViewModel::class.java]
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_daily_reminder;
    }

    private val messageListener = MessageListener()

    private val adapter: DailyReminderAdapter by lazy { DailyReminderAdapter() }
    /**
     * Backing list handed to the adapter; kept sorted by remindTime and cleared on every refresh.
     */
    private val reminders = arrayListOf<DailyRemindListBean>()
    private val gson = Gson()
    private val noDeviceDialog by lazy {
        NoDeviceTipDialog()
    }

    companion object {}


    /**
     * Runs after a connection attempt: a disconnected device shows the tip dialog and stops the
     * spinner, otherwise the list is reset and the first page is requested with cursor 0, e.g.
     * payload 0_05 for counter 5.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        ConnectNavigator.connectIfNeeded(300,1) {
            if(!DeviceManager.instance.isConnected){
                noDeviceDialog.show(this.supportFragmentManager)
                binding.refreshLayout.finishRefresh()

            }else {
                refreshCount = (refreshCount + 1) % 100
                selectedId = 0
                reminders.clear()
                adapter.setList(reminders)
                DeviceManager.instance.sendRaw("02", "07", "01", "${selectedId}_${String.format("%02d", refreshCount)}")
                refreshTimeoutJob?.cancel()
                // If the spinner is still running after 10 seconds it is stopped, and a
                // still-empty list switches to the empty view.
                refreshTimeoutJob = viewModel.viewModelScope.launch {
                    delay(10 * 1000)
                    binding.refreshLayout.finishRefresh()
                    withContext(Dispatchers.Main) {
                        if (reminders.isEmpty()) {
                            showEmpty()
                        }
                    }
                }

            }

        }




    }

    /**
     * Keeps the current list and cursor, only bumping the counter so replies to older requests are
     * ignored; the end reply or the matching-pair check in MessageListener stops the footer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ConnectNavigator.connectIfNeeded(500,1) {
            if(!DeviceManager.instance.isConnected){
                noDeviceDialog.show(this.supportFragmentManager)
                binding.refreshLayout.finishLoadMore()
            }else {
                refreshCount = (refreshCount + 1) % 100

                DeviceManager.instance.sendRaw("02", "07", "01", "${selectedId}_${String.format("%02d", refreshCount)}")

            }

        }





    }

    /**
     * If nothing has arrived after 20 seconds the error view is shown, unless the end-of-list
     * reply removed this callback first.
     */
    override fun initData() {
        handler.postDelayed({
            if (reminders.isEmpty()) {
                showError();
            }
        }, 20 * 1000)
    }

    /**
     * The device listener is registered before autoRefresh at the end, which calls onRefresh and
     * sends the first request.
     */
    override fun initView() {
        DeviceManager.instance.addDeviceMessageListener(messageListener)
        this.findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(this@DailyReminderActivity.resources.getString(R.string.home_me_daily_reminder))
            findViewById<View>(com.solmezo.motion.R.id.view_line).visibility = View.GONE
            findViewById<AppCompatImageButton>(com.solmezo.motion.R.id.title_share).setPadding(0,dpToPx(10.0f),0,dpToPx(10.0f))
            setShareIcon(com.solmezo.motion.R.mipmap.icon_add_btn_gray) {
                startActivity(Intent(this@DailyReminderActivity, DailyReminderEditActivity::class.java))
            }
        }
        BusUtils.register(this)
        binding.reminderList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DailyReminderActivity.adapter
            addItemDecoration(DailyReminderDecoration(this@DailyReminderActivity.adapter))
        }
        // The more button opens the editor with the reminder id; delete sends command 03 with the
        // id, and its result arrives as a status message in MessageListener.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.more) {
                startActivity(Intent(this@DailyReminderActivity, DailyReminderEditActivity::class.java).putExtra("id", this@DailyReminderActivity.adapter.getItem(position).id))
            } else if (view.id == R.id.menu_delete) {
                this@DailyReminderActivity.adapter.getItem(position).let {
                    DeviceManager.instance.sendRaw("02", "07", "03", it.id.toString())
                }

            }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.autoRefresh()

    }



    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        DeviceManager.instance.removeDeviceMessageListener(messageListener)
    }


    /**
     * Dispatches each device message by pattern: end of list, one reminder record, or delete
     * success or failure; messages matching none are ignored.
     */
    inner class MessageListener : StringCallback {
        override fun onData(message: String) {
            // End of list: picks the empty or list view by the current count, cancels the 20
            // second error timer and marks that no more data can be loaded.
            if (PatternRegistry.status0502070132.containsMatchIn(message)) {
                if (reminders.size == 0) {
                    showEmpty()
                } else {
                    showContent()
                }
                handler.removeCallbacksAndMessages(null)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setNoMoreData(true)



            } else if (PatternRegistry.ext0701.containsMatchIn(message)) {
                 try {
                     // The hex byte at chars 2 to 4 gives the length in hex characters, e.g. 1A is
                     // 26 bytes, 52 chars; the payload between the 10-char header and 2-char tail
                     // must then be 44 chars, or the record is skipped.
                     val length = message.substring(2, 4).toInt(16) * 2
                     message.substring(3)
                     var sub = message.substring(10, message.length - 2)
                    if (sub.length == length - 8) {
                        sub = CodecUtils.hexToString(sub)
                        Log.i(":receiveMessage","receiveMessage: $sub")
                        // The decoded text starts with a 6-char tag: counter, then two pairs; with
                        // counter 7, 070505 is accepted and, as both pairs match, stops the
                        // spinner, while 070305 is accepted without stopping it.
                        val refreshId = sub.substring(0, 6)
                        if (refreshId.startsWith(String.format("%02d", refreshCount))) {
                            sub = sub.substring(6)
                            // The rest is JSON for one reminder; a parse failure is caught below
                            // and the record dropped.
                            val bean: DailyRemindListBean = gson.fromJson(sub, DailyRemindListBean::class.java)
                            Log.i(":receiveMessage",bean.toString())
                            insertReminder(bean)

                            val ss = refreshId.substring(2, 4)
                            val ee = refreshId.substring(4)
                            if (ss == ee) {
                                binding.refreshLayout.finishRefresh()
                                binding.refreshLayout.finishLoadMore()
                            }
                       }
                     }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (PatternRegistry.status0502070331.containsMatchIn(message)) {
                ToastUtils.showShort("删除成功")
                binding.refreshLayout.autoRefresh()
            } else if (PatternRegistry.status0502070332.containsMatchIn(message)) {
                ToastUtils.showShort("删除失败")
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Called once per received record; a duplicate by equals is skipped and leaves the cursor
     * unchanged.
     */
    private fun insertReminder(bean: DailyRemindListBean) {
        showContent()
        if (reminders.contains(bean)) return
        selectedId = bean.id
        reminders.add(bean)
        // Re-sorts the whole list on each insert so headers can be placed in one pass.
        reminders.sortWith { first, second -> first.remindTime.compareTo(second.remindTime) }
        // Marks the first item and each item whose remindTime differs from the previous one as a
        // header, e.g. times A, A, B mark items 0 and 2.
        reminders.forEachIndexed() { index, reminder ->

            if (index == 0) {
                reminder.isHeader = true
            } else {
                if (reminders[index - 1].remindTime != reminder.remindTime) {
                    reminder.isHeader = true
                }
            }
        }
        adapter.setList(reminders)
    }

    /**
     * Three view states, list, empty (headerLayout) and error (contentLayout); each shows one and
     * hides the other two.
     */
    private fun showContent() {
        binding.reminderList.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.reminderList.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    fun showError() {
        binding.reminderList.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Any bus post with this tag reloads the list on the main thread.
     */
    @BusUtils.Bus(tag = "event_refresh_reminder", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefresh() {
        binding.refreshLayout.autoRefresh()

    }
}
