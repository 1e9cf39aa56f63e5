/*
 * Shows a scrollable list of area codes and returns the one the user picks to the calling screen
 * as an activity result. initView starts the load in the view model and wires up the list and the
 * side word chooser. initViews observes the loaded data, fills the adapter and replaces indexMap,
 * which links each chooser word to a list position. Tapping an item puts that item's values into
 * the result and closes the screen.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.logInfo
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityChooseAreaCodeBinding
import com.solmezo.motion.entity.area.ChooseAreaBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.TaskResourceCallBack
import com.solmezo.motion.mvvm.ui.adapter.adareCode.AreaCodeAdapter
import com.solmezo.motion.mvvm.viewmodel.pointer.ChooseAreaCodeViewModel

class ChooseAreaCodeActivity :
    BaseMVVMActivity<ChooseAreaCodeViewModel, ActivityChooseAreaCodeBinding>() {

    companion object {}

    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val adapter = AreaCodeAdapter()
    /**
     * Maps each side-chooser word to the adapter position that is scrolled to the top when that
     * word is selected. It is replaced as a whole by the bean's dataIndexMap when the data
     * arrives.
     */
    private var indexMap = hashMapOf<String, Int>()
    val tag = "AreaCode"

    override fun getLayoutId(): Int =
        R.layout.activity_choose_area_code

    override fun createViewModel() =
        ViewModelProvider(this).get(ChooseAreaCodeViewModel::class.java)

    override fun initData() {}

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar)
            .setTitle("选择手机号归属地")

        // Only starts the load. The data comes back through areaCodeLiveData, which initViews
        // observes.
        viewModel.initAreaCode()

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // An offset of 0 puts the mapped row flush with the top edge, not just somewhere on
        // screen.
        binding.slideWordChooser.selectedWordListener = { word, index ->
            logInfo(word, tag)
            layoutManager.scrollToPositionWithOffset(indexMap[word]!!, 0)
        }

        // The caller gets RESULT_OK with the item's zh under "area_name" and its code under
        // "area_code". finish() then closes the picker at once.
        adapter.onItemClickListener = {
            val intent = Intent()
            intent.putExtra("area_name", it.zh)
            intent.putExtra("area_code", it.code)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews() {
        viewModel.areaCodeLiveData.observe(
            this@ChooseAreaCodeActivity,
            object : TaskResourceCallBack<ChooseAreaBean>(
                loadingDialog,
                supportFragmentManager
            ) {
                override fun onSuccess(bean: ChooseAreaBean) {
                    if (bean == null) return
                    // addAll appends, so another successful delivery adds its entries after the
                    // ones already in the list.
                    adapter.list.addAll(bean.data)
                    indexMap = bean.dataIndexMap
                    adapter.notifyDataSetChanged()
                    // The chooser's words come from the same bean as indexMap, so each selected
                    // word resolves to a position in this same data.
                    binding.slideWordChooser.setData(bean.pinYinList)
                }
            }
        )
    }

}
