/*
 * Backs a song search screen. It runs a remote search, loads a hot search list, creates a music
 * task for a chosen song, and keeps a search history. Network calls go through model.request into
 * Resource LiveData holders. The history lives in memory in searchHistory and is written as JSON
 * to the SPUtils store "sp_first_open" under "music_search_history". Call loadSearchHistory before
 * adding or deleting entries, because each write replaces the stored JSON with the in-memory list.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.YunXiaoWeiSearchBean
import com.solmezo.motion.entity.yunxiaowei.HotMusicBean
import com.solmezo.motion.entity.yunxiaowei.YunXiaoWeiMusicTaskBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap

class YunXiaoWeiSearchViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Plain flags with no logic in this class; callers set and read them.
     */
    var searchInProgress = false
    val musicTaskLiveData: MutableLiveData<Resource<YunXiaoWeiMusicTaskBean>> by lazy {
        createResourceLiveData<YunXiaoWeiMusicTaskBean>()
    }
    val musicHotSearchLiveData: MutableLiveData<Resource<ArrayList<HotMusicBean>>> by lazy {
        createResourceLiveData<ArrayList<HotMusicBean>>()
    }
    val musicSearchLiveData: MutableLiveData<Resource<ArrayList<YunXiaoWeiSearchBean>>> by lazy {
        createResourceLiveData<ArrayList<YunXiaoWeiSearchBean>>()
    }
    var historyVisible = true
    /**
     * Newest entry first; addSearchHistory keeps it at no more than 10 entries.
     */
    val searchHistory = ArrayList<String>()
    private val gson = Gson()

    /**
     * 生成任务
     */
    fun createMusicTask(bean: YunXiaoWeiSearchBean) {
        model.request(musicTaskLiveData) {
            // The map is built inside the request block, and model.createRequestBody turns it into
            // the request body.
            val map = HashMap<String, Any>()
            map["songIdStr"] = bean.id
            map["searchFlag"] = true
            RetrofitClient.instance.gsonApiService.createMusicTask(model.createRequestBody(map))
        }
    }

    /**
     * 搜索歌曲
     */
    fun searchMusic(keyword: String) {
        model.request(musicSearchLiveData) {
            val map = HashMap<String, Any>()
            map["keyword"] = keyword
            RetrofitClient.instance.gsonApiService.searchMusic(model.createRequestBody(map))
        }
    }

    /**
     * 获取QQ音乐热搜
     */
    fun loadQQMusicHotSearch() {
        model.request(musicHotSearchLiveData) {
            // The result is a dictionary entry keyed "yupp_music_hot_search" and is delivered as a
            // list of HotMusicBean.
            RetrofitClient.instance.gsonApiService.getAppBaseDict("yupp_music_hot_search")
        }
    }

    /**
     * 读取本地保存的搜索历史
     */
    fun loadSearchHistory(): ArrayList<String> {
        val storedHistory: String? = SPUtils.getInstance("sp_first_open").getString("music_search_history")
        // A missing or empty stored value leaves the in-memory list as it is. The method returns
        // that same list instance, so the caller sees later changes to it.
        if (!storedHistory.isNullOrEmpty()) {
            // Gson parses into a raw ArrayList and the cast is unchecked; JSON strings come back
            // as String elements.
            val savedHistory = gson.fromJson(storedHistory, ArrayList::class.java) as ArrayList<String>
            searchHistory.clear()
            searchHistory.addAll(savedHistory)
        }
        return searchHistory
    }

    /**
     * 添加搜索历史信息
     */
    fun addSearchHistory(searchContent: String) {
        // A repeated search moves to the front: with ["a","b"], adding "b" gives ["b","a"].
        if (searchHistory.contains(searchContent)) {
            searchHistory.remove(searchContent)
        }
        // At 10 entries, the last (oldest) entry is dropped before the new one is inserted, so the
        // count stays at 10.
        if (searchHistory.size == 10) {
            searchHistory.removeLast()
        }
        searchHistory.add(0, searchContent)
        SPUtils.getInstance("sp_first_open")
            .put("music_search_history", gson.toJson(searchHistory))
    }


    /**
     * 删除一条搜索历史，内容为空时清空全部
     */
    fun deleteSearchHistory(content: String = "") {
        // With the default argument the whole history is cleared. The empty string stored here is
        // read back by loadSearchHistory as nothing to restore.
        if (content.isEmpty()) {
            searchHistory.clear()
            SPUtils.getInstance("sp_first_open").put("music_search_history", "")
        } else {
            searchHistory.remove(content)
            SPUtils.getInstance("sp_first_open")
                .put("music_search_history", gson.toJson(searchHistory))
        }
    }
}
