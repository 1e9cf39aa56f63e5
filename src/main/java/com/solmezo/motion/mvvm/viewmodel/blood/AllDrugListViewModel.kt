/*
 * Loads drug lists by usedType and tracks the drugs the user picks, up to a limit of ten. Each
 * usedType gets one cached LiveData. After a list loads, markSelected sets the flag on the items
 * that are already picked.
 */
package com.solmezo.motion.mvvm.viewmodel.blood

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.util.showUtilsToast
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.blood.DrugBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class AllDrugListViewModel(application: Application) : BaseViewModel(application) {

    private val liveDataHolder = SparseArray<MutableLiveData<Resource<ArrayList<DrugBean>>>>()

    val selectedDrugs = ArrayList<DrugBean>()

    fun loadDrugList(usedType: Int) {
        model.launchRequest(
            getDrugListLiveData(usedType),
            {
                RetrofitClient.instance.gsonApiService.getDrugList(usedType)
            },
        )
    }

    /**
     * indexOfKey tells a missing key apart from a stored value. The first call for a usedType
     * creates and caches the LiveData, and later calls return that same instance, so observers
     * added before loadDrugList still get its result.
     */
    fun getDrugListLiveData(usedType: Int): MutableLiveData<Resource<ArrayList<DrugBean>>> {
        return if (liveDataHolder.indexOfKey(usedType) >= 0) {
            liveDataHolder[usedType]
        } else createResourceLiveData<ArrayList<DrugBean>>().also {
            liveDataHolder.put(usedType, it)
        }
    }

    /**
     * Matches items by drugId and only ever sets the flag to true. Each item is compared against
     * the whole selection.
     */
    fun markSelected(list: ArrayList<DrugBean>) {
        if (selectedDrugs.isEmpty()) return
        list.forEach { item ->
            for (sel in selectedDrugs) {
                if (item.drugId == sel.drugId) {
                    item.isSelected = true
                    break
                }
            }
        }
    }

    fun toggleSelection(bean: DrugBean) {
        // The limit is checked before the flag flips, so deselecting still works at ten. With ten
        // picked, tapping an unpicked drug shows the toast, and tapping a picked one drops the
        // count to nine.
        if (!bean.isSelected && selectedDrugs.size >= 10) {
            showUtilsToast("最多可以选择10个")
            return
        }
        bean.isSelected = !bean.isSelected
        if (bean.isSelected) {
            selectedDrugs.add(bean)
        } else {
            selectedDrugs.remove(bean)
        }
    }
}
