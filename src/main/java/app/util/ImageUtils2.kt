/*
 * Provides image and file helpers: fitting a bitmap inside a size limit, queuing downloads,
 * decoding bitmaps, formatting byte counts, reading file sizes and saving bitmaps as JPEG. The
 * three save methods follow one pattern. Each names the file after a millisecond timestamp,
 * compresses at quality 100 into an output stream, and closes that stream in a finally block.
 * saveBitmapToScreenshots, and saveBitmapToGallery on API 29+, resolve their folder through
 * getScreenshotDir, which appends the name from getImageCacheDirName. The class keeps no state
 * between calls.
 */
package app.util

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.URLUtil
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ImageUtils2 {
    /**
     * Subfolder name appended to the screenshot directory by getScreenshotDir.
     */
    private fun getImageCacheDirName(): String {
        return "image_cache"
    }

    /**
     * Only shrinks, never enlarges: a bitmap already inside both limits is returned unchanged.
     */
    fun scaleBitmapToFit(
        sourceBitmap: Bitmap,
        maxWidth: Double,
        maxHeight: Double
    ): Bitmap {
        this.let {
            val sourceWidth = sourceBitmap.width
            val sourceHeight = sourceBitmap.height
            if (sourceWidth <= maxWidth && sourceHeight <= maxHeight) {
                return sourceBitmap
            }
            // The smaller of the two ratios is kept so both sides fit and the aspect ratio holds.
            // For example, 2000x1000 into 1000x1000 gives ratios 0.5 and 1.0, so the scale is 0.5
            // and the result is 1000x500.
            var scaleSize = maxWidth / sourceWidth
            val lastSize = maxHeight / sourceHeight
            if (scaleSize > lastSize) {
                scaleSize = lastSize
            }
            Log.d(
                "BitmapUtils",
                "before[" + sourceWidth + ", " + sourceHeight + "] max[" + maxWidth + ", " + maxHeight + "] scale:" + scaleSize
            )
            val matrix = Matrix()
            matrix.postScale(scaleSize.toFloat(), scaleSize.toFloat())
            // The final true turns on filtering so the scaled image is smoothed.
            return Bitmap.createBitmap(
                sourceBitmap,
                0,
                0,
                sourceWidth,
                sourceHeight,
                matrix,
                true
            )
        }
    }

    fun downloadFile(context: Context, url: String?) {
        // A null URL is ignored without any message.
        if (url == null) return
        // The file lands in the public Downloads folder under a name guessed from the URL, and a
        // notification shows progress and completion; roaming is allowed.
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedOverRoaming(true)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, null, null)
        )
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        // The toast appears as soon as the request is queued, not when the download finishes.
        ToastUtils.showShort(context.resources.getText(R.string.info_download_url))
    }

    //디코딩 비트맵 파일
    fun decodeBitmapFile(fileUrl: String): Bitmap? {
        return try {
            // decodeFile itself returns null when the file cannot be decoded.
            BitmapFactory.decodeFile(fileUrl)
        } catch (e: FileNotFoundException) {
            null
        }
    }

    //결과 포맷팅(BYTE, KB, MB, GB) : 1 - BYTE, 2 - KB, 3 - MB, 4 - GB, 그 외 - 0
    fun formatFileSize(fileSize: Long, flag: Int): Double {
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        return when (flag) {
            1 -> df.format(fileSize.toDouble()).toDouble()
            2 -> {
                val kbyte = 1024
                // For example, 1536 bytes with flag 2 is 1.5, formatted as "1.50" and returned as
                // 1.5.
                df.format(fileSize.toDouble() / kbyte).toDouble()
            }
            3 -> {
                val mbyte = 1024 * 1024
                df.format(fileSize.toDouble() / mbyte).toDouble()
            }
            4 -> {
                val gbyte = 1024 * 1024 * 1024
                df.format(fileSize.toDouble() / gbyte).toDouble()
            }
            else -> 0.toDouble()
        }
    }

    //파일 사이즈 구하는 함수 (결과는 byte)
    fun getFileSize(file: File): Long {
        return try {
            var fileSize = 0L
            if (file.exists()) {
                val fi = FileInputStream(file)
                // The size comes from available() on a fresh stream, which for a local file is the
                // number of bytes left to read.
                fileSize = fi.available().toLong()
                fi.close()
            } else {
                // A missing file is created empty and the method returns 0; any exception is
                // logged and also gives 0.
                file.createNewFile()
                Log.e("获取文件大小", "文件不存在!")
            }
            fileSize
        } catch (e: Exception) {
            LogUtils.logError(e.message)
            0
        }
    }

    private fun getScreenshotDir(context: Context): File? {
        var screenshotPath: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Returns null when external app storage is unavailable.
            val screenshotDir = context.getExternalFilesDir(Environment.DIRECTORY_SCREENSHOTS)
                ?: return null
            screenshotPath = screenshotDir.absolutePath ?: return null
            screenshotPath += "/"
        } else {
            screenshotPath = context.filesDir.absolutePath + "/Screenshots/"
        }
        val fullPath: String = screenshotPath + getImageCacheDirName()
        val file = File(fullPath)
        if (!file.exists()) {
            // Creates the folder and any missing parents on first use.
            file.mkdirs()
        }
        return file
    }

    fun saveBitmapToScreenshots(bitmap: Bitmap?, context: Context): String? {
        if (bitmap == null) return null
        val currentTimeLong = DateUtils2.getCurrentTimeMillis()
        // Two calls that get the same timestamp value write the same name, and FileOutputStream
        // overwrites the earlier file.
        val fileName = "$currentTimeLong.jpeg"
        val imageFile = File(getScreenshotDir(context), fileName)
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (ignored: IOException) {
            // A write failure gives null instead of a path; the finally block still closes the
            // stream when compress or flush threw.
            return null
        } finally {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
        }
        return imageFile.absolutePath
    }

    @SuppressLint("SimpleDateFormat")
    fun saveBitmapToGallery(bitmap: Bitmap?, context: Context): String? {
        if (bitmap == null) return null
        val currentTimeLong = DateUtils2.getCurrentTimeMillis()
        val fileName = "$currentTimeLong.jpeg"
        val imageFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) File(getScreenshotDir(context), fileName)
        else File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        var outputStream: OutputStream? = null
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver: ContentResolver = context.contentResolver
                // The MediaStore row places the image under Pictures with a JPEG MIME type; the
                // system chooses the actual file location.
                val valuesImages = ContentValues()
                valuesImages.put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    fileName
                )
                valuesImages.put(
                    MediaStore.Images.Media.MIME_TYPE,
                    "image/jpeg"
                )
                valuesImages.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    valuesImages
                )
                // If insert or openOutputStream yields null, the method returns null, and the
                // finally block then finds no stream to close.
                outputStream = uri?.let { resolver.openOutputStream(it) } ?: return null

                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    outputStream
                )

                valuesImages.clear()
                // On API 29+ the result is the content URI text, not a file path; the finally
                // block closes the stream after this return value is computed.
                return uri.toString()
            } else {
                outputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                // The media scanner broadcast makes the new file visible to gallery apps on older
                // releases.
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                            File(imageFile.path)
                        )
                    )
                )
            }
        } catch (ignored: IOException) {
        } finally {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
        }
        return imageFile.absolutePath
    }

    @SuppressLint("SimpleDateFormat")
    fun saveBitmapToCache(bitmap: Bitmap?, context: Context): String? {
        if (bitmap ==  null) return null
        val currentTimeLong = System.currentTimeMillis()
        val fileName = "$currentTimeLong.jpg"
        // Saves into the app's cache directory, named by System.currentTimeMillis with a .jpg
        // extension.
        val imageFile = File(context.cacheDir, fileName)
        var outputStream: OutputStream? = null
        try {
            // Passing false overwrites any existing file of the same name instead of appending to
            // it.
            outputStream = FileOutputStream(imageFile, false)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (ignored: IOException) {
        } finally {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
        }
        return imageFile.absolutePath
    }
}
