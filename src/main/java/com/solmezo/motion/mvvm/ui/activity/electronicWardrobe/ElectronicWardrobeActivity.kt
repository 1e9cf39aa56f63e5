/*
 * Shows a wardrobe screen: a left list of first-level clothing categories paired with a view pager
 * holding one fragment per category, plus actions to import, delete, move and save clothing
 * photos. ViewModel LiveData drives the UI. The category result fills the list, pager and classify
 * dialog; the mode value switches between browse and edit; the status value shows or hides the
 * shadow card; move and delete results clear the selection and post needRefreshNotify. Device
 * listeners registered in initView and removed in onDestroy feed replies into onData, which
 * finishes the open-wardrobe flow started from the shadow card. Imports go camera → crop → upload,
 * or gallery → upload. Saving downloads the selected photos one at a time through a Handler.
 */
package com.solmezo.motion.mvvm.ui.activity.electronicWardrobe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import app.config.PatternRegistry
import app.base.BaseJsonCallback
import com.solmezo.motion.listener.DownloadListener
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.device.command.DeviceCommand12
import app.ble.device.ConnectListener
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.AppPagerFragmentAdapter
import com.solmezo.motion.custom.AndroidDownloadManager
import com.solmezo.motion.databinding.ActivityElectronicWardrobeBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.VipCardMsgEntity
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.WardrobeClassifyLeftAdapter
import com.solmezo.motion.mvvm.ui.dialog.ChooseImageDialog
import com.solmezo.motion.mvvm.ui.dialog.ChooseWardrobeClassifyDialog
import com.solmezo.motion.mvvm.ui.fragment.electronicWardrobe.WardrobeFistClassifyFragment
import com.solmezo.motion.mvvm.viewmodel.electronicWardrobe.ElectronicWardrobeViewModel
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.home.MemberStatusEnum
import com.solmezo.motion.util.device.DeviceManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.lang.ref.WeakReference

/**
 * Implements StringCallback so that, once added as a device message listener in initView, every
 * device reply reaches onData.
 */
class ElectronicWardrobeActivity: BaseMVVMActivity<ElectronicWardrobeViewModel, ActivityElectronicWardrobeBinding>(), StringCallback {
    private val leftAdapter = WardrobeClassifyLeftAdapter()
    private val fragments = ArrayList<Fragment>()
    private val pagerAdapter by lazy { AppPagerFragmentAdapter(supportFragmentManager) }
    /**
     * Message codes for the download chain: 0x01 ends it and 0x00 asks for the next photo.
     */
    private val downloadDoneWhat = 0X01
    private var downloadNextWhat = 0X00
    /**
     * Index into viewModel.selectedBeans of the photo being downloaded; reset to 0 each time a
     * save starts.
     */
    private var currentIndex = 0
    private var downloadHandler: DownloadHandler? = null
    /**
     * Confirming deletes using the current catgName and catgId; the outcome arrives through
     * deleteClothesLiveData in initViews.
     */
    private val enterDeleteTip by lazy {
        TipDialog.Builder("是否删除选中的照片？")
                .setLeftButton("取消") {
                    it.dismiss()
                }
                .setRightButton("确定") {
                    it.dismiss()
                    //删除
                    viewModel.deleteClothes(viewModel.catgName, viewModel.catgId)
                }.build()
    }

    /**
     * Shown by classifyCallback when isRefreshing is false; buying opens the membership page URL
     * with the token and user id appended.
     */
    private val vipTip by lazy {
        TipDialog.Builder("温馨提示","需成为会员解锁该功能")
                .setRightButton("去购买") {
                    it.dismiss()
                    WebViewActivity.launch(this@ElectronicWardrobeActivity, resources.getString(R.string.join_membership),
                            InitBridgeWebView.appendUserId(InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_BUY_MEMBER))).toString())
                }
                .setLeftButton("取消") {
                    it.dismiss()
                }.build()
    }

    /**
     * 是否覆盖镜面当前内容
     */
    private val coverEnterTip by lazy {
        // onBottomButtonClick assigns dialogRightClickListener before each show for status 3, so
        // confirming also starts the open command.
        TipDialog.Builder("温馨提示","是否覆盖镜面当前内容")
                .setRightButton("是") {
                    it.dismiss()
                }.setLeftButton("否") {
                    it.dismiss()
                }.build()
    }

    /**
     * 未开启镜面衣橱，请点击开启
     */
    private val openWardrobeTip by lazy {
        // onBottomButtonClick assigns dialogRightClickListener before each show for status 2, so
        // confirming marks editing and sends the open command.
        TipDialog.Builder("温馨提示", "未开启镜面衣橱，请点击开启")
                .setRightButton("开启") { dialog ->
                    dialog.dismiss()
                }.setLeftButton("取消") { dialog ->
                    dialog.dismiss()
                }.build()
    }

    /**
     * Tab 0 is browse and clears any selection, while tab 1 is edit; other values only update
     * lockedState and selectedTab. A null value throws at the !!.
     */
    private fun onTabSelected(tab: Int?) {
        leftAdapter.lockedState = tab!!
        binding.selectedTab = tab
        if (tab == 0) {
            binding.hintText.text = "我的衣橱"
            //清空选中
            viewModel.clearSelectedBeans()
        } else if (tab == 1) {
            binding.hintText.text = "编辑"
        }
    }

    /**
     * Status 4 hides the shadow card, and any other value, null included, shows it;
     * DeviceCommand12 is re-enabled on every change.
     */
    private fun onEditModeChanged(it: Int?) {
        DeviceCommand12.setEnabled(true)
        when (it) {
            4 -> {
                binding.shadowCard.visibility = View.GONE
            }
            else -> {
                binding.shadowCard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets viewModel.isRefreshing from the membership status: NO or EXPIRED gives false, YES gives
     * true, and any other code leaves it unchanged. classifyCallback reads this flag to decide
     * between importing and the VIP prompt.
     */
    private fun requestVipStatus() {
        RequestClient.getWithLifecycle(this, ApiUrls.vipCardInfo(), object :
                BaseJsonCallback<VipCardMsgEntity>() {
            override fun onDataParsed(entity: VipCardMsgEntity) {
                if (entity.data.status == MemberStatusEnum.MEMBER_STATUS_NO.code || entity.data.status == MemberStatusEnum.MEMBER_STATUS_EXPIRED.code) {
                    viewModel.isRefreshing = false
                } else if (entity.data.status == MemberStatusEnum.MEMBER_STATUS_YES.code) {
                    viewModel.isRefreshing = true
                }
            }
        })
    }

    private fun checkDeviceConnected() {
        // Only prompts when the device is not connected; a connected device leaves the screen as
        // is.
        if (!DeviceManager.instance.isConnected) {
            BusinessDialogTool.notConnectDeviceDialog(this).show(supportFragmentManager)
        }
    }

    override fun createViewModel(): ElectronicWardrobeViewModel {
        return ViewModelProvider(this)[ElectronicWardrobeViewModel::class.java]
    }

    override fun initData() {
        // The result comes back through classifyLiveData, which is observed in initViews.
        viewModel.loadClassify()
    }

    override fun initView() {
        // The base layout's title bar is hidden because this screen supplies its own back button.
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        binding.imgBack.setOnDebouncedClickListener {
            finish()
        }
        // Both listeners added here are removed in onDestroy with the same instances.
        DeviceManager.instance.addDeviceStatusListener(deviceConnectCallback)
        DeviceManager.instance.addDeviceMessageListener(this)
        // Sent once at setup; replies come back through onData.
        DeviceManager.instance.sendRaw("02","05","09")

        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = leftAdapter

        // Category position equals pager page index because loadClassifies builds both from the
        // same list. Only the last category shows the save button, and catgName follows the
        // clicked category.
        leftAdapter.onItemClickListener = {classify, position ->
            binding.llEditSave.visibility = if (position == leftAdapter.list.size - 1) View.VISIBLE else View.GONE
            viewModel.catgName = classify.code
            binding.viewPager.setCurrentItem(position, false)
        }

        binding.viewPager.adapter = pagerAdapter
        binding.imgAdd.setOnDebouncedClickListener {
            // Passing null takes classifyCallback's branch that opens the classify dialog in
            // import mode, preselected with the current category.
            viewModel.classifyCallback?.invoke(null)
        }

        binding.imgEdit.setOnDebouncedClickListener {
            viewModel.mode = 1
        }

        binding.tvCancel.setOnDebouncedClickListener {
            viewModel.mode = 0
        }

        // Delete, save and move all refuse to act on an empty selection.
        binding.llEditDelete.setOnDebouncedClickListener {
            if (viewModel.selectedBeans.isEmpty()) {
                showUtilsToast("请选择需操作的图片")
                return@setOnDebouncedClickListener
            }
            enterDeleteTip.show(supportFragmentManager)
        }

        binding.llEditSave.setOnDebouncedClickListener {
            if (viewModel.selectedBeans.isEmpty()) {
                showUtilsToast("请选择需操作的图片")
                return@setOnDebouncedClickListener
            }
            //下载选中的
            if (downloadHandler == null) {
                downloadHandler = DownloadHandler(this)
            }
            showWaiting()
            ToastUtils.showShort("开始下载,请稍等...")
            // The index is reset before posting the first step so each save starts from the first
            // selected photo.
            currentIndex = 0
            downloadHandler?.sendEmptyMessage(downloadNextWhat)
        }

        binding.llEditMove.setOnDebouncedClickListener {
            if (viewModel.selectedBeans.isEmpty()) {
                showUtilsToast("请选择需操作的图片")
                return@setOnDebouncedClickListener
            }
            // Move type makes submitListener call moveClothes rather than open the image picker.
            chooseWardrobeClassifyDialog.setDialogType(ChooseWardrobeClassifyDialog.DIALOG_TYPE_MOVE)
            chooseWardrobeClassifyDialog.showPopupWindow()
        }

        // Both launchers are registered during view setup, since registerForActivityResult must be
        // called before the activity reaches STARTED.
        upLoadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            onUploadResult(res)
        }

        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            onCropResult(res)
        }

        // Camera capture hands the first returned item to the crop screen under "cut_image"; an
        // empty result list would throw at result[0]. Cropped output returns through onCropResult.
        chooseImageDialog.photographListener = {
            chooseImageDialog.dismiss()
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        //去裁剪
                        val intent = Intent(this@ElectronicWardrobeActivity, WardrobePictureCropActivity::class.java)
                        intent.putExtra("cut_image", result[0])
                        cropLauncher.launch(intent)
                    }

                    override fun onCancel() {

                    }
                })
        }
        chooseImageDialog.albumListener = {
            chooseImageDialog.dismiss()
            //打开相册
            val onSelectCallback = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Copied into a new ArrayList because putParcelableArrayListExtra takes an
                    // ArrayList.
                    startUploadActivity(result.toCollection(ArrayList()))
                }

                override fun onCancel() {

                }
            }
            PictureHelper.openGallery(this, 9, onSelectCallback)
        }

        // When the second argument is DIALOG_TYPE_IMPORT the chosen code becomes catgCode and the
        // image source picker opens; any other value moves the selected clothes there.
        chooseWardrobeClassifyDialog.submitListener = { data, dialogType ->
            if (dialogType == ChooseWardrobeClassifyDialog.DIALOG_TYPE_IMPORT) {
                viewModel.catgCode = data.code
                chooseImageDialog.showPopupWindow()
            } else {
                //移动
                viewModel.moveClothes(data.code)
            }
        }

        // Non-members only see vipTip. For members, a second-level bean whose title is not "全部"
        // sets catgCode and opens the image picker directly. A null bean (the add button) or the
        // "全部" entry opens the classify dialog in import mode, preselected with the category at
        // leftAdapter.selectedPosition.
        viewModel.classifyCallback = {
            if (viewModel.isRefreshing) {
                if (it != null && it.title != "全部") {
                    //二级分类选择
                    viewModel.catgCode = it.code
                    chooseImageDialog.showPopupWindow()
                } else {
                    val position = leftAdapter.selectedPosition
                    val firstClassifyBean = leftAdapter.list[position]
                    chooseWardrobeClassifyDialog.selectFirstClassify(firstClassifyBean, position)
                    chooseWardrobeClassifyDialog.setDialogType(ChooseWardrobeClassifyDialog.DIALOG_TYPE_IMPORT)
                    chooseWardrobeClassifyDialog.showPopupWindow()
                }
            } else {
                vipTip.show(supportFragmentManager)
            }
        }
        // Shadow card clicks are routed by viewModel.status.
        binding.shadowCard.setOnClickListener {
            onBottomButtonClick(it)
        }
    }

    /**
     * Status 1 connects if needed and then checks the connection, 2 and 3 ask for confirmation
     * before opening, and any other status does nothing.
     */
    private fun onBottomButtonClick(it: View) {
        when (viewModel.status) {
            1 -> {
                ConnectNavigator.connectIfNeeded(5, 1) {
                    //检查是否连接了设备
                    checkDeviceConnected()
                }
            }
            2 -> {
                // isEditing marks that an open was requested, so a matching status050531 reply in
                // onData calls openWardrobe only after this confirmation.
                openWardrobeTip.dialogRightClickListener = { dialog ->
                    dialog.dismiss()
                    viewModel.isEditing = true
                    DeviceManager.instance.sendRaw("02", "05", "05")
                }
                openWardrobeTip.show(supportFragmentManager)
            }
            3 -> {
                // Same flow as status 2: confirming marks editing and sends the command whose
                // reply is handled in onData.
                coverEnterTip.dialogRightClickListener = { dialog ->
                    dialog.dismiss()
                    viewModel.isEditing = true
                    DeviceManager.instance.sendRaw("02", "05", "05")
                }
                coverEnterTip.show(supportFragmentManager)
            }
        }
    }

    /**
     * Downloads run strictly in sequence: each downloadNextWhat message downloads
     * selectedBeans[currentIndex], and its success callback posts the next step or the done
     * message. Being an inner class, it reads the activity's index, view model and handler
     * directly.
     */
    inner class DownloadHandler(mWeakReference: ElectronicWardrobeActivity): Handler() {
        var activityRef: WeakReference<ElectronicWardrobeActivity> = WeakReference(mWeakReference)

        @RequiresApi(Build.VERSION_CODES.N)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == downloadNextWhat) {
                // A new download manager is created for every photo, bound to that photo's picUrl.
                val downloadManager = AndroidDownloadManager(this@ElectronicWardrobeActivity, viewModel.selectedBeans[currentIndex].picUrl)
                downloadManager.setDownloadListener(object : DownloadListener {
                    override fun onStart() {
                    }

                    // An error posts nothing further, so the chain stops and the remaining photos
                    // are skipped.
                    override fun onError(throwable: Throwable) {
                        ToastUtils.showShort("下载失败,请稍后重试")
                        hideWaiting()
                    }

                    override fun onSuccess(path: String) {
                        // With three photos selected, indexes 0 and 1 increment and post the next
                        // step, and index 2 posts the done message.
                        if (currentIndex == (viewModel.selectedBeans.size - 1)) {
                            downloadHandler?.sendEmptyMessage(downloadDoneWhat)
                        } else {
                            currentIndex++
                            downloadHandler?.sendEmptyMessage(downloadNextWhat)
                        }

                        // Asks the media scanner to index the saved file so it appears in the
                        // gallery, as the completion toast suggests.
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                            File(path)
                        )))
                    }
                })
                downloadManager.startDownload()
            } else if (msg.what == downloadDoneWhat) {
                hideWaiting()
                ToastUtils.showShort("下载完成,可到相册中查看")
            }
        }
    }

    /**
     * Appends the categories to the left list and builds one pager fragment per category. Save is
     * visible only when a single category exists, which matches the click rule where the last item
     * shows it: one category gives 1 - 1 == 0, so it is visible. The defaults take the first
     * category and its first child, so an empty list or null or empty children throws.
     * offscreenPageLimit equals the fragment count, which keeps every page alive.
     */
    private fun loadClassifies(list: java.util.ArrayList<WardrobeClassifyBean>) {
        viewModel.classifyList = list
        leftAdapter.list.addAll(list)
        binding.llEditSave.visibility = if (leftAdapter.list.size - 1 == 0) View.VISIBLE else View.GONE
        viewModel.catgName = list[0].code
        viewModel.catgId = list[0].children!![0].code
        leftAdapter.notifyItemRangeInserted(0, list.size)
        list.withIndex().forEach {
            val wardrobeClassify = WardrobeFistClassifyFragment(it.value)
            fragments.add(wardrobeClassify)
        }
        pagerAdapter.fragmentList = fragments
        pagerAdapter.notifyDataSetChanged()
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * Sends the chosen media and the second-level code in catgCode; the result returns to
     * onUploadResult.
     */
    private fun startUploadActivity(fileBeans: ArrayList<LocalMedia>) {
        val intent = Intent(this, UploadWardrobeActivity::class.java)
        intent.putParcelableArrayListExtra("wardrobe_clothes", fileBeans)
        intent.putExtra("wardrobe_second_classify", viewModel.catgCode)
        upLoadLauncher.launch(intent)
    }

    private fun onCropResult(result: ActivityResult) {
        // Cancelled crops and results without data are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                handleCropOutput(intent)
            }
        }
    }

    private fun onUploadResult(result: ActivityResult) {
        // A successful upload posts 1 to needRefreshNotify; other results change nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.needRefreshNotify.postValue(1)
        }
    }

    private fun handleCropOutput(data: Intent) {
        val uri: Uri?
        val resultUri = UCrop.getOutput(data)?: return
        uri = resultUri
        uri.path?.let {
            val localMedia = LocalMedia.generateLocalMedia(this, it)
            startUploadActivity(arrayListOf(localMedia))
        }
    }

    /**
     * Removing pending messages stops any download chain in progress. DeviceCommand12 is
     * re-enabled as it is on every status change, and both device listeners are unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceCommand12.setEnabled(true)
        downloadHandler?.removeCallbacksAndMessages(null)
        downloadHandler = null
        DeviceManager.instance.removeDeviceMessageListener(this)
        DeviceManager.instance.removeDeviceStatusListener(deviceConnectCallback)
    }

    override fun onResume() {
        super.onResume()
        // Both checks repeat on every return to the screen, for example after visiting the
        // membership page.
        requestVipStatus()
        viewModel.checkDeviceStatus()
    }

    override fun initViews() {
        // The same category list fills the left list, the pager and the classify dialog.
        viewModel.classifyLiveData.observe(this, object : ResourceCallBack<ArrayList<WardrobeClassifyBean>>() {
            override fun onSuccess(bean: ArrayList<WardrobeClassifyBean>) {
                loadClassifies(bean)
                chooseWardrobeClassifyDialog.bindClassifyData(bean)
            }
        })

        viewModel.selectModeLiveData.observe(this) {
            onTabSelected(it)
        }

        // Move and delete share the same handling: success and empty both clear the selection and
        // request a refresh, and dismissing the loading dialog sets mode back to 0, leaving edit
        // mode.
        viewModel.moveClothesLiveData.observe(this, object : ResourceCallBack<Any>(loadingDialog, supportFragmentManager) {
            override fun onSuccess(bean: Any) {
                viewModel.clearSelectedBeans()
                viewModel.needRefreshNotify.postValue(1)
            }

            override fun onEmpty() {
                super.onEmpty()
                viewModel.clearSelectedBeans()
                viewModel.needRefreshNotify.postValue(1)
            }

            override fun dismissLoading() {
                super.dismissLoading()
                viewModel.mode = 0
            }
        })
        viewModel.deleteClothesLiveData.observe(this, object : ResourceCallBack<Any>(loadingDialog, supportFragmentManager) {
            override fun onSuccess(bean: Any) {
                viewModel.clearSelectedBeans()
                viewModel.needRefreshNotify.postValue(1)
            }

            override fun onEmpty() {
                super.onEmpty()
                viewModel.clearSelectedBeans()
                viewModel.needRefreshNotify.postValue(1)
            }

            override fun dismissLoading() {
                super.dismissLoading()
                viewModel.mode = 0
            }
        })
        viewModel.statusLiveData.observe(this) {
            onEditModeChanged(it)
        }
    }

    /**
     * The message is tested against three patterns in order, the first match wins, and a message
     * matching none is ignored.
     */
    override fun onData(message: String) {
        when {
            RegexPatterns.versionRegex.containsMatchIn(message) -> {
                // Characters from index 10 up to the last two are read as hex, and only a value of
                // 1 counts as open; a slice of "31" gives true, "30" gives false.
                val open = WifiPayloadEncoder.hexToDecimal(message.substring(10, message.length - 2)).toInt() == 1
                viewModel.canOpenWardrobe = open
            }
            // Opening the wardrobe happens only if the user confirmed via a dialog first; the flag
            // is then cleared so later matching replies do nothing.
            PatternRegistry.status050531.containsMatchIn(message) -> {
                if (viewModel.isEditing) {
                    viewModel.openWardrobe {
                    }
                    viewModel.isEditing = false
                }
            }
            // This reply only clears the pending-open flag, without opening.
            PatternRegistry.status050532.containsMatchIn(message) -> {
                if (viewModel.isEditing) {
                    viewModel.isEditing = false
                }
            }
        }
    }

    /**
     * Both dialogs are created on first use by the listeners in initView.
     */
    private val chooseImageDialog by lazy { ChooseImageDialog(this) }
    private val chooseWardrobeClassifyDialog by lazy { ChooseWardrobeClassifyDialog(this) }
    /**
     * Assigned in initView; launching before then throws UninitializedPropertyAccessException.
     */
    private lateinit var upLoadLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    override fun getLayoutId(): Int = R.layout.activity_electronic_wardrobe

    /**
     * One instance is kept so that onDestroy removes the same listener initView added.
     */
    private val deviceConnectCallback = DeviceConnectCallback()
    /**
     * Success, close and failure all re-query the device through checkDeviceStatus; connection
     * start is ignored.
     */
    inner class DeviceConnectCallback : ConnectListener {
        override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
            viewModel.checkDeviceStatus()
        }

        override fun connectClosed() {
            viewModel.checkDeviceStatus()
        }

        override fun connectFailed(code: Int, msg: String) {
            viewModel.checkDeviceStatus()
        }

        override fun connectStart() {
        }
    }
}
