/*
 * Receives a download's start, its local path on success, or the failure.
 */
package com.solmezo.motion.listener

/**
 * 文件下载回调
 */
interface DownloadListener {
    fun onStart()

    /** path 为下载文件的本地路径 */
    fun onSuccess(path: String)

    fun onError(throwable: Throwable)
}
