/*
 * Runs caller-supplied request blocks on a shared coroutine scope, reports their progress through
 * LiveData, and turns parameter maps into JSON request bodies. launch posts a start Resource, runs
 * the block on the IO dispatcher, posts the block's onStatus value and then calls handleResult on
 * that same value. launchLongTask follows the same path with ApiResult, posting idle first. The
 * remaining request and body methods only forward to one of these three.
 */
package com.solmezo.motion.mvvm.base

import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.Resource
import com.google.gson.Gson
import app.net.converter.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BaseModel {

    companion object {

        //懒汉单例模式：延迟加载,线程安全
        val model: BaseModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseModel()
        }

        val lazyModel: BaseModel
            get() = model

        @JvmStatic
        fun getInstance(): BaseModel = model

        @JvmName("lazyModelOf")
        fun getLazyModel(): BaseModel = model
    }

    val scope = CoroutineScope(Dispatchers.Default)

    //gson 实例
    private val gson = Gson()

    //Map参数传递，key是参数名，value是参数值
    private val defaultParams = HashMap<String,Any>()


    /**
     * Serializes the map with Gson and tags it application/json; with no argument the empty
     * default map gives the body {}.
     */
    fun toRequestBody(params :HashMap<String, out Any?> = defaultParams):RequestBody {
        val json = gson.toJson(params)
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * 二次封装，通过scope进行异步操作
     */
    fun <T> launch(
        liveData: MutableLiveData<Resource<T>>,
        block: suspend () -> Resource<T>
    ) {
        scope.launch {
            try {
                // postValue delivers only the latest pending value, so observers may never see
                // this start state if the result is posted before the main thread runs.
                liveData.postValue(Resource.onStart())
                val result = withContext(Dispatchers.IO) {
                    val data = block.invoke().onStatus()
                    liveData.postValue(data)
                    data
                }
                // postValue hands the value to the main thread later, so the fetched Resource is
                // handled directly rather than read back from value.
                result.handleResult()
            } catch (e: Exception) {
                // Exceptions thrown by the block, by onStatus or by handleResult all end here and
                // are posted as an error Resource.
                liveData.postValue(Resource.onError(e))
                e.printStackTrace()
            }
        }
    }

    // The names the view models call launch, launchLongTask and toRequestBody by.
    fun <T> request(liveData: MutableLiveData<Resource<T>>, block: suspend () -> Resource<T>) = launch(liveData, block)

    fun <T> launchRequest(liveData: MutableLiveData<Resource<T>>, block: suspend () -> Resource<T>) = launch(liveData, block)

    fun <T> execute(liveData: MutableLiveData<Resource<T>>, block: suspend () -> Resource<T>) = launch(liveData, block)

    fun <T> requestResource(liveData: MutableLiveData<Resource<T>>, block: suspend () -> Resource<T>) = launch(liveData, block)

    fun <T> launchLiveData(liveData: MutableLiveData<Resource<T>>, block: suspend () -> Resource<T>) = launch(liveData, block)

    /**
     * The block is not a suspend function, so it runs blocking on an IO thread.
     */
    fun <T> launchTask(liveData: MutableLiveData<ApiResult<T>>, block: () -> ApiResult<T>) = launchLongTask(liveData, block)

    fun createRequestBody(params: HashMap<String, out Any?> = defaultParams): RequestBody = toRequestBody(params)

    /**
     * 同步异步任务，用于处理长时间耗时任务
     */
    fun <T> launchLongTask(
        liveData: MutableLiveData<ApiResult<T>>,
        block: () -> ApiResult<T>
    ) {
        scope.launch {
            try {
                liveData.postValue(ApiResult.idle())
                withContext(Dispatchers.IO) {
                    liveData.postValue(block())
                }
            } catch (e: Exception) {
                liveData.postValue(ApiResult.error(e))
            }
        }
    }
}
