/*
 * Fetches the paged course list and the live playback list, and switches a course between
 * collected and not collected. The two list calls pass their LiveData to model.request, which
 * publishes the Resource result for observers. The collection change runs in viewModelScope and
 * reports back through a callback only when the server returns success.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmezo.motion.entity.AllCourseListBean
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.SelectCourseListEntity
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AllCourseViewModel(application: Application) : BaseViewModel(application) {
    val allCourseData: MutableLiveData<Resource<AllCourseListBean>> = createResourceLiveData()
    val selectCourseData: MutableLiveData<Resource<SelectCourseListEntity>> = createResourceLiveData()
    val playBackData: MutableLiveData<Resource<List<SelectCourseListEntity>>> = createResourceLiveData()
    
    /**
     * Builds one flat parameter map: page and pageSize are always set, trainingCodes only when it
     * is non-null, then every entry of map is copied over them. A key named "page" in map would
     * therefore replace the page argument.
     */
    fun getAllCourseData(page: Int, pageSize: Int, trainingCodes: Array<String>?, map: HashMap<String, ArrayList<String>>?) {
        var param = HashMap<String, Any>()
        param["page"] = page
        param["pageSize"] = pageSize
        trainingCodes?.let { param["trainingCodes"] = it }
        map?.let { param.putAll(it) }
        model.request(allCourseData) {
            RetrofitClient.getInstance().gsonApiService.getNormalCourseList(param)
        }
    }
    
    fun getPlayBack() {
        model.request(playBackData) {
            RetrofitClient.getInstance().gsonApiService.getLivingPlayBackList()
        }
    }
    
    /**
     * 添加到收藏
     */
    private suspend fun addToCollection(map: HashMap<String, Any>): Boolean {
        // await rethrows any failure from this child coroutine, and the catch below turns it into
        // false, so callers only ever see true or false.
        val deferred =  viewModelScope.async {
                val body = RetrofitClient.getInstance().gsonApiService.addAccuCollect(model.createRequestBody(map))
                // Only a status equal to Resource.SUCCESS counts; any other status returns false.
                body.onStatus().status == Resource.SUCCESS
            }
        return try { deferred.await() } catch (e: Exception) { false }
    }
    
    /**
     * 移除收藏
     */
    private suspend fun removeOfCollection(map: HashMap<String, Any>): Boolean {
        val deferred = viewModelScope.async {
            val body = RetrofitClient.getInstance().gsonApiService.cancelAccuCollect(model.createRequestBody(map))
            body.onStatus().status == Resource.SUCCESS
        }
        return try { deferred.await() } catch (e: Exception) { false }
    }
    
    /**
     * 根据是否已收藏状态更新收藏
     * @param isSelected true-已收藏，操作是移除收藏  false-未收藏，操作是添加到收藏
     */
    fun collection(isSelected: Boolean, map: HashMap<String, Any>, stateListener: (isCollected: Boolean) -> Unit) {
        viewModelScope.launch {
            // isSelected true means the course is already collected, so it is removed. The
            // listener receives the new state: true after an add, false after a remove.
            if (!isSelected) {
                //未收藏时 操作是添加到收藏
                val resp = addToCollection(map)
                // On failure the listener is not called, so the caller keeps its old state.
                if (resp) {
                    stateListener.invoke(true)
                }
            } else {
                //已收藏时 操作是从收藏中移除
                val success = removeOfCollection(map)
                if (success) stateListener.invoke(false)
            }
        }
    }
    
}
