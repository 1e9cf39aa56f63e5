/*
 * Uploads a local file to Alibaba Cloud OSS with short-lived STS credentials, building a fresh OSS
 * client for each upload and keeping no state between uploads. uploadFile takes credentials the
 * caller already holds and starts the asynchronous put at once. ForwardingPutCallback passes the
 * SDK result on and then builds the object URL. The two uploadImage functions first post the file
 * extension to a backend endpoint. The parsed UpLoadFileEntity supplies the credentials, bucket
 * and object key, and the put callbacks then report the URL or the error to the StringCallback on
 * the UI thread, ending with onFinish.
 */
package app.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.base.BaseJsonCallback
import app.base.StringCallback
import app.media.RequestClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.solmezo.motion.entity.OssTokenBean
import com.solmezo.motion.entity.UpLoadFileEntity
import java.util.concurrent.atomic.AtomicReference

object OssUploader {

    /**
     * Wraps the access key id, secret and security token in an STS credential provider and passes
     * the application context, so the client holds the app context rather than the caller's
     * Activity.
     */
    private fun buildOssClient(
        context: Context,
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String,
        endpoint: String
    ): OSS {
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)

        val conf = ClientConfiguration().apply {
            // Both timeouts are in milliseconds (15 seconds each); at most 5 requests run at once,
            // and a failed request is retried up to 2 more times.
            connectionTimeout = 15_000
            socketTimeout = 15_000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }

        return OSSClient(context.applicationContext, endpoint, credentialProvider, conf)
    }

    /**
     * Relays the put outcome to an optional SDK callback without switching threads. On success it
     * also builds the object URL and hands it to onUrl, after the wrapped callback's onSuccess has
     * returned.
     */
    class ForwardingPutCallback(
        private val callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>?,
        private val oss: OSS,
        private val bean: OssTokenBean,
        private val onUrl: ((String) -> Unit)?
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // Failure is only forwarded; onUrl is not invoked, so callers get a URL only for a
            // completed put.
            callback?.onFailure(request, clientException, serviceException)
        }

        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            callback?.onSuccess(request, result)
            // The URL comes from the bean's bucket name and object path, not from the put result,
            // so it names exactly the key that the request wrote to.
            val url = oss.presignPublicObjectURL(bean.bucketName, bean.path)
            onUrl?.invoke(url)
        }
    }

    /**
     * 一次性上传。
     *
     * @param path 本地文件路径
     * @param ossTokenBean 后台返回的临时凭证参数
     */
    fun uploadFile(
        path: String,
        ossTokenBean: OssTokenBean,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>? = null,
        onUrl: ((String) -> Unit)? = null
    ): OSSAsyncTask<PutObjectResult> {

        // Uses the application instance, so the caller needs no Context of its own.
        val context = Utils.getApp()
        val oss = buildOssClient(
            context = context,
            accessKeyId = ossTokenBean.id,
            accessKeySecret = ossTokenBean.key,
            securityToken = ossTokenBean.token,
            endpoint = ossTokenBean.endPoint
        )

        // Uploads the local file at path to the object key ossTokenBean.path inside
        // ossTokenBean.bucketName.
        val request = PutObjectRequest(ossTokenBean.bucketName, ossTokenBean.path, path)

        // 设置进度回调
        if (progressCallback != null) {
            request.progressCallback = progressCallback
        }

        // 提交异步上传
        val forwardingCallback = ForwardingPutCallback(callback, oss, ossTokenBean, onUrl)
        // Returns right away with the SDK task, which the caller can cancel or wait on; results
        // arrive later through forwardingCallback.
        return oss.asyncPutObject(request, forwardingCallback)
    }


    // 在Fragment中调用Activity网络请求
    fun uploadImageFromFragment(
        lifecycleOwner: LifecycleOwner,
        activity: FragmentActivity,
        imagePath: String,
        uploadListener: StringCallback,
    ): OSSAsyncTask<PutObjectResult>? {
        // The task is created inside the response callback, so the lambda passed as onTaskCreated
        // stores it here for this function to read.
        val  taskRef = AtomicReference<OSSAsyncTask<PutObjectResult>?>(null)
        val params = RequestClient.newParams()
        // Takes the extension after the last dot, e.g. "/img/photo.jpg" gives "jpg". With no dot,
        // lastIndexOf gives -1 and substring(0) sends the whole path.
        val index = imagePath.lastIndexOf(".")
        params["fileType"] = imagePath.substring(index+1,imagePath.length)
        RequestClient.postFormWithLifecycle(
            lifecycleOwner,
            ApiUrls.fragmentUploadUrl(),
            params,
            FragmentUploadCallback(
                listener = uploadListener,
                activity = activity,
                path = imagePath,
                onTaskCreated = { task -> taskRef.set(task) }
            )
        )

        // Returns the task only if onDataParsed has already run when postFormWithLifecycle
        // returns; otherwise this is null.
        return taskRef.get()
    }

    /**
     * 专门给 FragmentUploadCallback 用。
     */
    private class FragmentPutCallback(
        private val activity: FragmentActivity,
        private val oss: OSS,
        private val bean: UpLoadFileEntity.DataBean,
        private val listener: StringCallback
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // Both outcomes are posted with runOnUiThread, so the StringCallback always runs on
            // the UI thread whatever thread the SDK delivers on.
            activity.runOnUiThread { reportError(clientException, serviceException) }
        }

        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            activity.runOnUiThread { reportSuccess(result) }
        }

        private fun reportError(clientException: ClientException?, serviceException: ServiceException?) {
            // If both exceptions are present, onError fires twice, once per exception, before the
            // single onFinish.
            clientException?.let { listener.onError("本地网络异常：${it.message}") }
            serviceException?.let { listener.onError("服务异常,错误码：${it.errorCode}") }
            listener.onFinish()
        }

        private fun reportSuccess(result: PutObjectResult?) {
            val url = oss.presignPublicObjectURL(bean.bucketName, bean.path)
            // serverCallbackReturnBody is null when the result is null; onFinish follows onSuccess
            // so the listener sees the URL first.
            listener.onSuccess(url, result?.serverCallbackReturnBody)
            listener.onFinish()
        }
    }


    /**
     * Maps the backend response to the listener: onStart when the request begins, onError plus
     * onFinish on failure. A parsed entity starts the OSS put, whose callback sends the final
     * onSuccess or onError and onFinish.
     */
    internal class FragmentUploadCallback(
        private val listener: StringCallback,
        private val activity: FragmentActivity,
        private val path: String,
        private val onTaskCreated: (OSSAsyncTask<PutObjectResult>) -> Unit
    ) : BaseJsonCallback<UpLoadFileEntity>() {

        override fun onRequestStart(dialogText: String) {
            listener.onStart()
        }

        override fun onErrorMessage(error: String) {
            listener.onError(error)
            // onFinish is called here because no upload follows a failed credential request.
            listener.onFinish()
        }

        override fun onDataParsed(entity: UpLoadFileEntity) {
            // entity.data is DataBean
            val data = entity.data
            // The backend response supplies credentials, endpoint, bucket and object path; path is
            // the local file captured when the upload was started.
            val oss = buildOssClient(activity, data.id, data.key, data.token, data.endPoint)
            val req = PutObjectRequest(data.bucketName, data.path, path)
            val task = oss.asyncPutObject(req, FragmentPutCallback(activity, oss, data, listener))
            // Hands the new task back to the caller's AtomicReference.
            onTaskCreated(task)
        }
    }


    // 在Activity中调用Activity网络请求
    fun uploadImageFromActivity(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        imagePath: String,
        uploadListener: StringCallback,
    ): OSSAsyncTask<PutObjectResult>? {
        // Same flow as uploadImageFromFragment, but posts to the activity upload endpoint and
        // works with a plain Activity.
        val  taskRef = AtomicReference<OSSAsyncTask<PutObjectResult>?>(null)
        val params = RequestClient.newParams()
        val index = imagePath.lastIndexOf(".")
        params["fileType"] = imagePath.substring(index+1,imagePath.length)
        RequestClient.postFormWithLifecycle(
            lifecycleOwner,
            ApiUrls.activityUploadUrl(),
            params,
            ActivityUploadCallback(
                listener = uploadListener,
                activity = activity,
                path = imagePath,
                onTaskCreated = { task -> taskRef.set(task) }
            )
        )

        return taskRef.get()
    }

    /**
     * 用于 ActivityUploadCallback 的独立回调类。
     */
    private class ActivityPutCallback(
        private val activity: Activity,
        private val oss: OSS,
        private val bean: UpLoadFileEntity.DataBean,
        private val listener: StringCallback
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // Error reporting matches FragmentPutCallback: one onError per present exception, then
            // a single onFinish, all on the UI thread.
            activity.runOnUiThread {
                clientException?.let { listener.onError("本地网络异常：${it.message}") }
                serviceException?.let { listener.onError("服务异常,错误码：${it.errorCode}") }
                listener.onFinish()
            }
        }

        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            activity.runOnUiThread {
                // The URL is built from the backend-supplied bucket and object path, inside the
                // UI-thread block.
                val url = oss.presignPublicObjectURL(bean.bucketName, bean.path)
                listener.onSuccess(url, result?.serverCallbackReturnBody)
                listener.onFinish()
            }
        }
    }

    internal class ActivityUploadCallback(
        private val listener: StringCallback,
        private val activity: Activity,
        private val path: String,
        private val onTaskCreated: (OSSAsyncTask<PutObjectResult>) -> Unit
        ) : BaseJsonCallback<UpLoadFileEntity>() {

        override fun onRequestStart(dialogText: String) {
            listener.onStart()
        }

        override fun onErrorMessage(error: String) {
            listener.onError(error)
            listener.onFinish()
        }
        /**
         * Overridden with no body, so the request's completion triggers nothing here; onFinish
         * comes only from onErrorMessage or the put callback.
         */
        override fun onComplete() { }

        /**
         * Unlike FragmentUploadCallback, this version works from a plain Activity, which is enough
         * for runOnUiThread in ActivityPutCallback.
         */
        override fun onDataParsed(entity: UpLoadFileEntity) {
            val data = entity.data
            val oss = buildOssClient(activity, data.id, data.key, data.token, data.endPoint)
            val req = PutObjectRequest(data.bucketName, data.path, path)
            val task = oss.asyncPutObject(req, ActivityPutCallback(activity, oss, data, listener))
            onTaskCreated(task)
        }
    }
}
