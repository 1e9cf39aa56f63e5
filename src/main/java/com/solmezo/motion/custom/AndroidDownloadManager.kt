/*
 * Downloads one URL through the system DownloadManager into the app's external download directory,
 * naming the file after the URL's last path segment with any query removed. The constructor works
 * out the file name once. startDownload builds and enqueues the request, records the local path
 * and download id, and registers a receiver for the completion broadcast. When the broadcast
 * arrives, the receiver looks up the stored id and reports success, with the local path, or
 * failure to the listener, then unregisters itself. Set the listener before startDownload, or its
 * onStart call is missed.
 */
package com.solmezo.motion.custom

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.solmezo.motion.listener.DownloadListener
import com.blankj.utilcode.util.PathUtils
import java.io.File

class AndroidDownloadManager(context: Context, url: String) {

    private var downloadManager: DownloadManager? = null
    /**
     * Overwritten by the id that enqueue returns; the receiver filters its status query by this
     * value.
     */
    private var downloadId: Long? = 0L
    private val url: String = url
    private val context: Context
    /**
     * Filled in by startDownload and handed to onSuccess, so it holds the absolute path of the
     * file the system writes to.
     */
    private var localPath = ""
    private val fileName: String
    private var downloadListener: DownloadListener? = null

    fun getDownloadListener(): DownloadListener? = downloadListener

    fun setDownloadListener(androidDownloadManager: DownloadListener) {
        downloadListener = androidDownloadManager
    }

    fun startDownload() {
        // 创建一个下载任务
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedOverRoaming(false)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle(fileName)
        request.setDescription("文件正在下载中......")
        request.setVisibleInDownloadsUi(true)
        // The request's destination and the path reported on success are the same File, so the
        // listener receives exactly where the download was written.
        val file = File(PathUtils.getExternalAppDownloadPath(), fileName)
        request.setDestinationUri(Uri.fromFile(file))
        localPath = file.absolutePath
        // The system service is fetched on the first call and reused on later ones.
        if (downloadManager == null) downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        if (downloadManager != null) {
            downloadListener?.onStart()
            // 将下载任务加入下载队列，否则不会进行下载
            downloadId = downloadManager?.enqueue(request)
        }
        // 注册下载完成广播接收者
        context.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(downloadReceiver)
    }

    /**
     * 通过url 获取文件名称
     */
    private fun getFileNameFromUrl(url: String): String {
        val originFileName = url.substring(url.lastIndexOf("/") + 1)
        val fileName = originFileName.substring(
            0, if (originFileName.indexOf("?") == -1)
                originFileName.length
            else
                originFileName.indexOf("?")
        )
        return fileName
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("Range")
        override fun onReceive(context: Context, intent: Intent) {
            // 获取下载任务的查询对象
            val query = DownloadManager.Query()
            // ACTION_DOWNLOAD_COMPLETE is broadcast for every download on the device, so filtering
            // by this id limits the query to this download.
            downloadId?.let {
                query.setFilterById(it)
                val cursor = downloadManager!!.query(query)
                if (cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val status = cursor.getInt(statusIndex)
                    // Any status other than successful or failed gives no callback, and the
                    // receiver stays registered.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // 下载成功
                            downloadListener?.onSuccess(localPath)
                            cursor.close()
                            // 取消注册广播接收者
                            unregisterReceiver()
                        }
                        DownloadManager.STATUS_FAILED -> {
                            // 下载失败
                            downloadListener?.onError(Exception("下载失败"))
                            cursor.close()
                            // 取消注册广播接收者
                            unregisterReceiver()
                        }
                    }
                }
                cursor.close()
            }
        }
    }


    /**
     * Runs after the property initializers, so fileName is ready before startDownload uses it as
     * both the notification title and the file name.
     */
    init {
        this.context = context
        this.fileName = getFileNameFromUrl(url)
    }
}
