/*
 * Shows a teacher's detail view of one private course, identified by the "course_id" extra, and
 * lets the user start it through a connected device. initData requests the detail, and initViews
 * observes it to fill the cover, texts, payment label, price, date, duration and coach avatar.
 * While the screen exists it is registered with DeviceManager as a StringCallback, from initView
 * until onDestroy. A device message that matches one pattern calls startCourse, and one that
 * matches the other shows a dialog. The start response's fakeNumber is then passed to
 * CoachPrivateStrategy.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.PatternRegistry
import app.media.ActivityStack
import app.media.ImageLoader
import app.util.DateUtils2
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.formatMoney
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityCooperationPrivateDetailTeacherBinding
import com.solmezo.motion.entity.CooperationPrivateBean
import com.solmezo.motion.entity.CooperationPrivateDetailBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.CooperationPrivateDetailTeacherViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.strategy.CoachPrivateStrategy
import com.bumptech.glide.Glide

class CooperationPrivateDetailTeacherActivity :
    BaseMVVMActivity<CooperationPrivateDetailTeacherViewModel, ActivityCooperationPrivateDetailTeacherBinding>(),
    StringCallback {

    companion object

    /**
     * Read lazily from the intent on first use. A missing extra becomes an empty string, so
     * getDetail and startCourse receive "" rather than null.
     */
    private val courseId by lazy { intent.getStringExtra("course_id") ?: "" }
    /**
     * Called for each message DeviceManager delivers while this is registered. A message that
     * matches neither pattern is ignored.
     */
    override fun onData(message: String) {
        if (PatternRegistry.status051430.containsMatchIn(message)) {
            viewModel.startCourse(courseId)
        } else if (PatternRegistry.status051431.containsMatchIn(message)) {
            // Shown on the top activity of ActivityStack rather than on this activity's fragment
            // manager.
            BusinessDialogTool.notHasVideoDeviceDialog(null).show(ActivityStack.top()!!.supportFragmentManager)
        }
    }

    override fun initData() {
        viewModel.getDetail(courseId)
    }

    override fun getLayoutId(): Int =
        R.layout.activity_cooperation_private_detail_teacher

    override fun createViewModel() =
        ViewModelProvider(this).get(CooperationPrivateDetailTeacherViewModel::class.java)

    override fun initView() {
        // Registration starts here, and onDestroy removes it.
        DeviceManager.getInstance().addDeviceMessageListener(this)

        findViewById<TitleBar>(R.id.title_bar)
            .visibility = View.GONE

        // Top padding equal to the status bar height goes with isStatusBarVisible returning false
        // and the hidden title bar.
        binding.imgBack.setPadding(0, MyApplication.statusHeight, 0, 0)

        binding.imgBack.setOnDebouncedClickListener {
            finish()
        }

        binding.btnCancelCourse.setOnDebouncedClickListener {
            // The block re-checks isConnected after connectIfNeeded. If no device is connected, it
            // shows the not-connected dialog and returns before anything is sent.
            ConnectNavigator.connectIfNeeded(fromSmartVideo = 2, scene = 1) {
                if (!DeviceManager.getInstance().isConnected) {
                    BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
                    return@connectIfNeeded
                }
                // Nothing here waits for a reply. Incoming device messages are handled separately
                // in onData.
                DeviceManager.getInstance().sendRaw("02", "05", "14")
            }
        }
    }

    override fun onDestroy() {
        // Needed because the start callback's dismissLoading is empty, so on success the loading
        // dialog stays up until here.
        loadingDialog.dismiss()
        DeviceManager.getInstance().removeDeviceMessageListener(this)
        super.onDestroy()
    }

    override fun initViews() {
        viewModel.startLiveData.observe(
            this,
            object : ResourceCallBack<CooperationPrivateBean>(
                loadingDialog,
                supportFragmentManager
            ) {

                // Left empty so the callback does not close loadingDialog by itself. onFailed and
                // onDestroy close it instead.
                override fun dismissLoading() {
                }

                override fun onFailed(code: Int, message: String) {
                    super.onFailed(code, message)
                    // Closed explicitly because dismissLoading does nothing in this callback.
                    loadingDialog?.dismiss()
                }

                override fun onSuccess(bean: CooperationPrivateBean) {
                    // Only fakeNumber from the start response is used.
                    CoachPrivateStrategy.sendFakeNumber(bean.fakeNumber)
                }
            })

        viewModel.detailLiveData.observe(this, object :
            ResourceCallBack<CooperationPrivateDetailBean>(loadingDialog, supportFragmentManager) {

            @SuppressLint("SetTextI18n")
            override fun onSuccess(bean: CooperationPrivateDetailBean) {
                // Only the first item is shown. item and bean.items[0] are the same element.
                val item = bean.items[0]

                Glide.with(this@CooperationPrivateDetailTeacherActivity)
                    .load(bean.items[0].coverImage)
                    .placeholder(R.drawable.img_load_default_square)
                    .fallback(R.drawable.img_load_default_square)
                    .error(R.drawable.img_load_default_square)
                    .into(binding.coverImage)

                binding.titleText.text = bean.items[0].itemTitle
                binding.contentText.text = bean.items[0].itemContent
                binding.coachName.text = bean.coachDTO.name
                binding.coachDescription.text = bean.coachDTO.description
                binding.orgName.text = bean.coachDTO.orgName
                // Only the first tag is shown.
                binding.tagText.text = item.tags[0]

                // An orderStatus of 2 selects the first label. Any other value selects the second.
                if (bean.items[0].orderStatus == 2) {
                    binding.payStatusText.text = "已支付"
                } else {
                    binding.payStatusText.text = "未支付"
                }

                binding.priceText.text =
                    "价格 " + formatMoney(bean.items[0].itemPrice)
                // itemDate is multiplied by 1000, which treats it as seconds turned into
                // milliseconds. For example, 1700000000 becomes 1700000000000 before being
                // formatted as yyyy-MM-dd. Three spaces and itemDateStr follow.
                binding.dateText.text =
                    DateUtils2.formatTimestamp(
                        item.itemDate.toLong() * 1000,
                        "yyyy-MM-dd"
                    ) + "   " + item.itemDateStr
                binding.durationText.text = DateUtils2.formatMinutes(item.duration, false)

                // The avatar goes through ImageLoader with rounded corners. The cover uses Glide
                // with a default image for loading, null and error.
                ImageLoader.loadCorners(
                    this@CooperationPrivateDetailTeacherActivity,
                    bean.coachDTO.head,
                    binding.imgUser
                )
            }


        })

    }

    /**
     * Goes with the status-bar-height padding given to imgBack in initView.
     */
    override fun isStatusBarVisible(): Boolean {
        return false;
    }
}
