/*
 * Fetches the full menu list through model.request, which publishes the Resource result to
 * menuData for observers; each call to getAllMenuData starts one such request.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.AllMenuResultBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class AllFunctionViewModel(application: Application) : BaseViewModel(application) {
    val menuData: MutableLiveData<Resource<ArrayList<AllMenuResultBean>>> = createResourceLiveData()
    
    fun getAllMenuData() {
        model.request(menuData) {
            RetrofitClient.getInstance().gsonApiService.getAllMenuList()
        }
    }
}
