/*
 * Collects a delivery address for the exchange named by the "exchange_id" intent extra, copying
 * each text field into a string property as the user types. The region comes from an AddressPicker
 * callback, the dialling prefix from ChooseAreaCodeActivity's result, and the phone number is
 * prefilled from stored preferences. On submit, the properties are validated and packed into a map
 * for PointerAddressDialog. Its submitListener passes that map to the view model's addAddress. The
 * screen closes when editResultLiveData reports success or an empty result.
 */
package com.solmezo.motion.mvvm.ui.activity.pointer

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityEditPointerAddressBinding
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.activity.ChooseAreaCodeActivity
import com.solmezo.motion.mvvm.ui.dialog.PointerAddressDialog
import com.solmezo.motion.mvvm.viewmodel.pointer.EditPointerViewModel
import com.evvero.picker.entity.CityEntity
import com.evvero.picker.entity.CountyEntity
import com.evvero.picker.entity.ProvinceEntity
import com.evvero.picker.AddressPicker
import com.evvero.picker.contract.OnAddressPickedListener
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast

class EditPointerAddressActivity : BaseMVVMActivity<EditPointerViewModel,
        ActivityEditPointerAddressBinding>(), OnAddressPickedListener{

    companion object {

    }

    /**
     * Prepended to the typed number in buildParams, and replaced with "+" plus the returned code
     * in onActivityResult.
     */
    private var areaCode = "+86"
    private var region = ""
    private var detailedAddress = ""
    private var consignee = ""
    private var receivingPhone = ""

    /**
     * -1 is the fallback when the extra is absent, and initView throws on that value.
     */
    private val exchangeId: Long by lazy { intent.getLongExtra("exchange_id",-1L) }
    private val addressDialog : PointerAddressDialog by lazy { PointerAddressDialog() }

    /**
     * Built lazily on the first tap of the area field. While the wheels move, the title shows the
     * joined names; the confirmed choice arrives in onAddressPicked.
     */
    private val areaPicker : AddressPicker by lazy {
        AddressPicker(this).apply {
            //设置链接模式
            setAddressMode(0)
            //设置监听
            setOnAddressPickedListener(this@EditPointerAddressActivity)
            //设置联动信息
            wheelLayout.setOnLinkageSelectedListener { provinceEntity, cityEntity, countyEntity ->
                //获取设置的地址
                titleView.text = String.format(
                    "%s%s%s", firstWheelView.formatItem(provinceEntity),
                    secondWheelView.formatItem(cityEntity), thirdWheelView.formatItem(countyEntity)
                )
            }
        }
    }

    /**
     * Checks run in the order consignee, phone, region, then detailed address, and only the first
     * empty one is toasted. Only emptiness is tested, so whitespace-only input passes.
     */
    private fun validateInput(): Boolean {
        if (consignee.isEmpty()) {
            showUtilsToast("请输入收货人")
            return false
        }

        if (receivingPhone.isEmpty()) {
            showUtilsToast("请输入手机号码")
            return false
        }

        if (region.isEmpty()) {
            showUtilsToast("请选择所在地区")
            return false
        }

        if (detailedAddress.isEmpty()) {
            showUtilsToast("请输入详细地址")
            return false
        }

        return true
    }

    override fun createViewModel(): EditPointerViewModel {
       return ViewModelProvider(this).get(EditPointerViewModel::class.java)
    }

    /**
     * The phone is sent with its prefix: areaCode "+86" and typed "12345" give "+8612345".
     */
    private fun buildParams() : HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["exchangeId"] = exchangeId
        params["consignee"] = consignee
        params["receivingPhone"] = areaCode + receivingPhone
        params["region"] = region
        params["detailedAddress"] = detailedAddress
        return params
    }

    override fun getLayoutId() = R.layout.activity_edit_pointer_address

    /**
     * A null level contributes an empty string, and the names are joined with no separator, so a
     * province-only pick yields just the province name.
     */
    override fun onAddressPicked(provinceEntity: ProvinceEntity?, cityEntity: CityEntity?, countyEntity: CountyEntity?) {
        val provinceName: String = if (provinceEntity != null) provinceEntity.name else ""
        val cityName: String = if (cityEntity != null) cityEntity.name else ""
        val countyName: String = if (countyEntity != null) countyEntity.name else ""
        region = provinceName + cityName + countyName
        binding.tvArea.text = region
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitle("填写地址")
        // A missing extra crashes the screen here, after the title is already set.
        if (this.exchangeId == -1L) {
            throw RuntimeException("请传入兑换id")
        }
        //所在地区选择
        binding.tvArea.setOnDebouncedClickListener {
            areaPicker.show()
        }
        //手机区号选择
        binding.llTelArea.setOnDebouncedClickListener {
            val intent = Intent(this,ChooseAreaCodeActivity::class.java)
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(intent, 100)
        }
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                consignee = binding.secondInput.text.toString()
            }

        })

        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                detailedAddress = binding.firstInput.text.toString()
            }

        })

        // The number is assigned directly because setText runs before the watcher is attached, so
        // the watcher does not copy this initial value.
        receivingPhone = SPUtils.getInstance("sp_base_info").getString("sp_key_mobile")
        binding.thirdInput.setText(receivingPhone)
        binding.thirdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                receivingPhone = binding.thirdInput.text.toString()
            }

        })
        //保存地址
        binding.tvSubmit.setOnDebouncedClickListener {
            if(!validateInput()) return@setOnDebouncedClickListener
            addressDialog.setParams(buildParams())
            addressDialog.show(supportFragmentManager,"dialogAddress")
        }
        // The dialog calls this with the map given to setParams, so a resubmit sends the latest
        // validated values.
        addressDialog.submitListener = {
            viewModel.addAddress(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // 从B页面返回后获取数据
            data?.let {
                // 86 is used when the extra is absent. The result code is not checked, so any
                // returned intent updates the prefix.
                val city = "+" + it.getIntExtra("area_code",86)
                areaCode = city
                binding.secondLabel.text = city
            }
        }
    }

    override fun initViews() {
        // Keeps the loading dialog from being dismissed while the add request is pending.
        loadingDialog.isCancelable = false
        viewModel.editResultLiveData.observe(this, object : ResourceCallBack<Any>(loadingDialog,
            supportFragmentManager
        ){
            override fun onSuccess(bean: Any) {
                finish()
            }

            // An empty response is treated like success and also closes the screen.
            override fun onEmpty() {
                super.onEmpty()
                finish()
            }
        })
    }

    override fun initData() {

    }


}
