/*
 * Fetches the full custom menu catalog and the user's home menus into separate resource LiveData,
 * and uploads the chosen menu codes. saveAllData reads upLoadData, so that field is created on
 * first save or first observer.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import com.solmezo.motion.entity.AllMenuResultBean
import com.solmezo.motion.entity.HomeMainResultBean
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class MenuEditViewModel(application: Application) : BaseViewModel(application) {

    val homeMenuLiveData = createResourceLiveData<HomeMainResultBean>()

    val allMenuLiveData = createResourceLiveData<ArrayList<AllMenuResultBean>>()

    val upLoadData by lazy { createResourceLiveData<Any>() }

    fun getAllMenuData() {
        getModel().launchRequest(allMenuLiveData) { RetrofitClient.getInstance().gsonApiService.getAllCustomMenuList() }
    }

    fun getHomeUserMenuData() {
        getModel().launchRequest(homeMenuLiveData) { RetrofitClient.getInstance().gsonApiService.getUserCustomMenus() }
    }

    fun saveAllData(selectData: ArrayList<MenuBean>) {
        val menuCodes = arrayListOf<Any?>()
        for (item in selectData) {
            // Items with id 0 are dropped; for ids [0, 5, 7] only the codes of the 5 and 7 items
            // are sent, in list order.
            if (item.id != 0) {
                menuCodes.add(item.code)
            }
        }
        var param = hashMapOf<String, Any>()
        // An empty selection still sends the request, with an empty menuCodes list.
        param["menuCodes"] = menuCodes
        getModel().launchRequest(upLoadData) { RetrofitClient.getInstance().gsonApiService.addCustomMenu(param) }
    }

}
