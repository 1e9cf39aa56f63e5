/*
 * Lets the user view and remove entries in their material library through the default API service,
 * and keeps the records the user has checked, grouped by an integer type. The page supplies its
 * own LiveData for the list request, while removal results go to the shared removeResult. Checked
 * records are added with putRecords, one list per type. The id getters then flatten every stored
 * list into string ids, either all of them or split by authType.
 */
package com.solmezo.motion.mvvm.viewmodel.artGalleries

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

/**
 * 艺术资料库-我的资料库 ViewModel
 */
class ArtSourceMaterialViewModel(application: Application) : BaseViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val checkState = MutableLiveData<Pair<Int, Boolean>>()

    /**
     * Maps each type to the checked records that putRecords last stored for it; storing the same
     * type again replaces the earlier list.
     */
    val checkDataHashMap = HashMap<Int, ArrayList<MaterialRecords>>()

    val removeResult: MutableLiveData<Resource<String>> = createResourceLiveData()

    /**
     * The caller passes the LiveData, so each page or tab can observe its own result; params go to
     * the server as the request body.
     */
    fun getMyMaterialLibrary(
        params: HashMap<String, Any?>,
        materialLibraryLiveData: MutableLiveData<Resource<MaterialLibraryBean>>
    ) {
        model.launchRequest(materialLibraryLiveData, {
            RetrofitClient.defaultApiService
                .getMyAlbumLib(model.createRequestBody(params))
        })
    }

    /**
     * 移除我的资料库
     */
    fun removeMaterialLibrary(params: HashMap<String, Any?>) {
        model.launchRequest(removeResult, {
            RetrofitClient.defaultApiService.deleteAlbumLib(model.createRequestBody(params))
        })
    }

    /**
     * The map keeps the given list itself, so later changes to that list show up in the id
     * getters.
     */
    fun putRecords(type: Int, data: ArrayList<MaterialRecords>) {
        checkDataHashMap[type] = data
    }

    /**
     * Builds a new list on each read and skips records with id 0. For example, {1:[5, 0], 2:[7]}
     * gives "5" and "7", in HashMap iteration order rather than insertion order.
     */
    val allIds: ArrayList<String>
        get() {
            val ids = ArrayList<String>()
            checkDataHashMap.values.forEach { list ->
                list.forEach { record ->
                    if (record.id != 0L) {
                        ids.add(record.id.toString())
                    }
                }
            }
            return ids
        }

    /**
     * Applies the same id filter, keeping only records whose authType equals the string "3".
     * Between them, this getter and otherAuthIds cover exactly the ids in allIds.
     */
    val authType3Ids: ArrayList<String>
        get() {
            val ids = ArrayList<String>()
            checkDataHashMap.values.forEach { list ->
                list.forEach { record ->
                    if (record.id != 0L && record.authType == "3") {
                        ids.add(record.id.toString())
                    }
                }
            }
            return ids
        }

    val otherAuthIds: ArrayList<String>
        get() {
            val ids = ArrayList<String>()
            checkDataHashMap.values.forEach { list ->
                list.forEach { record ->
                    if (record.id != 0L && record.authType != "3") {
                        ids.add(record.id.toString())
                    }
                }
            }
            return ids
        }

    fun clear() {
    }
}
