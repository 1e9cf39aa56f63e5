/*
 * Loads wardrobe pictures for each category and keeps one LiveData per category code, so each
 * category's observers see only their own results. It also relays category selections through
 * catgCodeLiveData while skipRefresh is zero.
 */
package com.solmezo.motion.mvvm.viewmodel.electronicWardrobe

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.electronicWardrobe.WardrobeBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class WardrobeContentViewModel(application: Application): BaseViewModel(application) {

    /**
     * Entries are never removed, so repeated lookups of the same code return the same LiveData
     * instance.
     */
    private val categoryCache = HashMap<String, MutableLiveData<Resource<ArrayList<WardrobeBean>>>>()

    private var skipRefresh = 0;

    fun getCategoryLiveData(catgCode: String):MutableLiveData<Resource<ArrayList<WardrobeBean>>>{
        return if (categoryCache.containsKey(catgCode)){
            categoryCache[catgCode]!!
        }else{
            val liveData = createResourceLiveData<ArrayList<WardrobeBean>>()
            categoryCache[catgCode] = liveData
            liveData
        }
    }

    fun getCategoryData (catgCode:String){
        // The result goes to the cached LiveData for this code, which is created on first use, so
        // observers obtained earlier from getCategoryLiveData receive it.
        model.launchRequest(getCategoryLiveData(catgCode)){
            RetrofitClient.getInstance().gsonApiService.getWardrobePics(catgCode)
        }
    }

    val catgCodeLiveData = MutableLiveData<String>()

    fun selectCategory(catgCode:String){
        // Any nonzero value, for example 1, drops the selection; only 0 lets it be posted.
        if (skipRefresh!=0) return
        catgCodeLiveData.postValue(catgCode)
    }

    fun setSkipRefresh(skipRefresh: Int){
        this.skipRefresh = skipRefresh
    }

}
