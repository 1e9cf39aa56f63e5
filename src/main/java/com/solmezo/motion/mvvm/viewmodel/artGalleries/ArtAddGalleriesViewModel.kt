/*
 * Loads material library groups and per-group picture lists through the shared model's
 * requestResource, which publishes each response to its own LiveData. Separately, it remembers
 * which pictures the user picked in each group. A group's picks are replaced whole under its key,
 * and then the total is recounted into a bindable counter. collectSelectedIds flattens every
 * group's picks into string IDs for the next step. The two load calls share no state and can run
 * in any order.
 */
package com.solmezo.motion.mvvm.viewmodel.artGalleries

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.artGalleries.GroupDateBean
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 添加艺术馆ViewModel
 *
 * 该类负责管理添加艺术馆界面的ViewModel，包括：
 * 1. 图片选择数据管理
 * 2. 素材库分组加载
 * 3. 素材图片列表加载
 * 4. 选中数量统计观察
 *
 * @param application Application实例，用于初始化AndroidViewModel
 */
class ArtAddGalleriesViewModel(application: Application) : BaseViewModel(application) {
    var batchId: String? = null
        private set

    /** 素材库分组数据的LiveData，用于观察服务器返回的图片分组列表 */
    val groupDateResult: MutableLiveData<Resource<GroupDateBean>> = createResourceLiveData()

    /** 素材库图片数据的LiveData，用于观察服务器返回的图片列表 */
    val materialLibraryResult: MutableLiveData<Resource<MaterialLibraryBean>> = createResourceLiveData()

    /** 选中的图片数据集合，key为分组ID，value为该分组下选中的图片列表 */
    val picSelectedData: HashMap<String, ArrayList<MaterialRecords>> = HashMap()

    /** 选中图片的总数量，用于绑定显示 */
    val selectedCount: ObservableInt = ObservableInt(0)

    /**
     * 加载素材库分组
     *
     * 使用BaseViewModel的requestResource方法请求数据，结果发布到groupDateResult
     *
     * @param params 请求参数
     */
    fun getMaterialLibrary(params: HashMap<String, Any>) {
        model.requestResource(groupDateResult) {
            val requestBody = model.createRequestBody(params)
            RetrofitClient.defaultApiService.getAlbumPicGroups(requestBody)
        }
    }

    /**
     * 加载素材图片列表
     *
     * 返回的数据中写入请求参数里的priceId作为分组类型，结果发布到materialLibraryResult
     *
     * @param params 请求参数
     */
    fun getNextChangeBatch(params: HashMap<String, Any>) {
        model.requestResource(materialLibraryResult) {
            val requestBody = model.createRequestBody(params)
            RetrofitClient.defaultApiService.getAlbumPicList(requestBody)
                .apply {
                    // The priceId from the request is stamped onto the response as its group type,
                    // so observers can tell which group a page of pictures belongs to. A missing
                    // key gives null, and a non-String value makes the cast throw.
                    data?.groupType = params["priceId"] as String?
                }
        }
    }

    /**
     * 存储选中的图片数据
     *
     * 使用分组ID作为key，将该分组下选中的图片列表存储到picSelectedData中，
     * 同时更新选中图片总数
     *
     * @param key 分组ID
     * @param selectedData 该分组下选中的图片列表
     */
    fun putSelectedData(key: String, selectedData: java.util.ArrayList<MaterialRecords>) {
        // Putting a group again overwrites its earlier list, and an empty list clears that group.
        // The total is recounted over all groups instead of adjusted: groups of 3 and 2 give 5,
        // and re-putting the first group with 1 gives 3.
        picSelectedData[key] = selectedData
        var count = 0
        picSelectedData.values.forEach {
            count += it.size
        }
        selectedCount.set(count)
    }

    /**
     * 收集所有选中图片ID
     *
     * @return ArrayList<String> 包含所有分组下选中图片ID的列表
     */
    fun collectSelectedIds(): ArrayList<String> {
        val result = ArrayList<String>()
        // IDs come out in HashMap iteration order, not in the order they were picked. A picture
        // stored under two keys appears twice.
        picSelectedData.values.forEach { list ->
            list.forEach { item ->
                result.add(item.id.toString())
            }
        }
        return result
    }
}
