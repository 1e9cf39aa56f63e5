/*
 * Holds the settings of an art-gallery display (picture, video, audio and schedule switches, play
 * window, modes, timing, media paths) and converts them to and from one underscore-joined text.
 * buildCacheKey writes that text and returns it Base64-encoded; parseBean reads the plain text
 * back into this same instance and then stores a field-by-field snapshot in previousBean.
 * isChanged compares the live fields against that snapshot, so parseBean must run first, and
 * without a snapshot isChanged reports no change. Other members turn the numeric modes and
 * interval into display text.
 */
package app.ui.artgalleries.model

import android.util.Log
import androidx.databinding.ObservableBoolean
import app.util.DeviceUtils
import com.solmezo.motion.util.device.DeviceManager
import app.ui.artgalleries.util.CodecUtils

/**
 * 艺术画廊消息bean
 */
class ArtGalleriesMessageBean {


    var isPictureEnabled = false// 是否开启图片
    var isVideoEnabled = false// 是否开启视频
    var isScheduleEnabled = false // 是否开启排期


    var isAudioEnabled = false // 是否开启音频

    constructor() {}
    var startTime = "08:00"

    var endTime = "22:00"
    var imagePath: String? = null
    var videoPath: String? = null
    var repeatCount = 0
    var group = 0
    var fitMode = 1//适应or填充
    var displayMode = 2// 显示模式：图片or视频
    var duration = 0 //播放时间
    var delay = 30 // 延迟播放,间隔时间为时分秒



    var interval = 2f // 间隔时间

    private var rotation = 1 //旋转角度


    /**
     * Only this class can replace the holder, which parseBean does on its snapshot so the two
     * beans never share one ObservableBoolean.
     */
    var enabledState = ObservableBoolean(false)
        private set


    // 1=video, 2=image , 3=sound）
    var lastType = -1 // 上次编辑的模式 -1代表未曾编辑过艺术画廊
    /**
     * Starts true only when DeviceManager reports device type 1.
     */
    private var hasCustom = DeviceManager.instance.getDeviceType() == 1
    private var previousBean: ArtGalleriesMessageBean? = null
    private var locked = false

    var isLocked: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    data class MirrorShowModeBean(val name: String, val mode: Int)

    data class ImageDisplayBean(val name: String, val mode: Int)

    fun setEnabledState(enable: Boolean) {
        enabledState.set(enable)
    }

    val isEmpty: Boolean
        get() = !isPictureEnabled && !isAudioEnabled && !isVideoEnabled && !isScheduleEnabled

    /**
     * Joins the fields with underscores in the order parseBean reads them, strips colons from the
     * times ("08:00" becomes "0800") and logs the plain text before encoding it. When enabledState
     * is off, the image slot gets a fixed placeholder and the video slot the text "null", so the
     * paths do not vary the key. lastType and hasCustom are not part of the key.
     */
    fun buildCacheKey(): String {
        ("$isPictureEnabled${'_'}$isVideoEnabled${'_'}$isAudioEnabled${'_'}${
            startTime.replace(
                ":",
                ""
            )
        }${'_'}${endTime.replace(":", "")}${'_'}$group${'_'}$fitMode${'_'}$displayMode${'_'}$duration${'_'}$delay${'_'}$interval${'_'}$rotation${'_'}${if (enabledState.get()) "1" else "2"}${'_'}${
            if (enabledState.get()) CodecUtils.base64Encode(
                imagePath
            ) else
                "WVVQUA=="
        }${'_'}${if (enabledState.get()) videoPath else "null"}${'_'}$repeatCount${'_'}${isScheduleEnabled}").let {
            Log.i("ArtGalleriesMessageBean", it)
            return DeviceUtils.base64Encode(it)
        }


    }

    /**
     * Also compares lastType and hasCustom, which buildCacheKey leaves out, so two beans with the
     * same key can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ArtGalleriesMessageBean::class.java) return false
        other as ArtGalleriesMessageBean

        if (isPictureEnabled != other.isPictureEnabled) return false
        if (isVideoEnabled != other.isVideoEnabled) return false
        if (isScheduleEnabled != other.isScheduleEnabled) return false
        if (isAudioEnabled != other.isAudioEnabled) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (group != other.group) return false
        if (fitMode != other.fitMode) return false
        if (displayMode != other.displayMode) return false
        if (duration != other.duration) return false
        if (delay != other.delay) return false
        if (interval != other.interval) return false
        if (rotation != other.rotation) return false
        if (enabledState.get() != other.enabledState.get()) return false
        if (lastType != other.lastType) return false
        if (hasCustom != other.hasCustom) return false
        if (imagePath != other.imagePath) return false
        if (videoPath != other.videoPath) return false

        return repeatCount == other.repeatCount
    }

    override fun hashCode(): Int {
        var result = isPictureEnabled.hashCode()
        result = 31 * result + isVideoEnabled.hashCode()
        result = 31 * result + isScheduleEnabled.hashCode()
        result = 31 * result + isAudioEnabled.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + group
        result = 31 * result + fitMode
        result = 31 * result + displayMode
        result = 31 * result + duration
        result = 31 * result + delay
        result = 31 * result + interval.hashCode()
        result = 31 * result + rotation
        result = 31 * result + enabledState.get().hashCode()
        result = 31 * result + lastType
        result = 31 * result + hasCustom.hashCode()
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + repeatCount
        return result
    }

    /**
     * When enabled, requires a non-empty path that is not the literal "null" text that
     * buildCacheKey writes for a disabled video; when disabled, always true.
     */
    val isVideoValid: Boolean
        get() = if (enabledState.get()) !videoPath.isNullOrEmpty() && !"null".equals(
            videoPath,
            ignoreCase = true
        ) else !enabledState.get()


    companion object {
        private const val TAG = "ArtGalleriesMessageBean"
    }

    /**
     * Expects the plain text from buildCacheKey, not its Base64 result. A nonzero lastType forces
     * the matching switch on: 2 forces picture, 1 video, 3 audio.
     */
    fun parseBean(content: String): ArtGalleriesMessageBean {
        Log.i(TAG, "parseBean: $content")
        content.split("_").let {
            isPictureEnabled = it[0].toBoolean() || lastType == 2
            isVideoEnabled = it[1].toBoolean() || lastType == 1
            isAudioEnabled = it[2].toBoolean() || lastType == 3
            // Splits "0800" into two-character chunks, which gives "08:00".
            startTime = it[3].chunked(2).joinToString(":")
            endTime = it[4].chunked(2).joinToString(":")
            // Fields 0 to 6 are read outside the try, so input with fewer than seven parts or a
            // non-numeric group throws to the caller.
            group = it[5].toInt()
            fitMode = it[6].toInt()
            // An error in the later fields is only printed; fields already assigned keep their new
            // values and the snapshot below is still taken.
            if (it.size > 7)
                try {
                    displayMode = it[7].toInt()
                    duration = it[8].toInt()
                    delay = it[9].toInt()
                    interval = it[10].toFloat()
                    rotation = it[11].toInt()
                    enabledState.set(it[12].toInt() == 1)
                    imagePath = CodecUtils.base64Decode(it[13])
                    imagePath?.let {
                        if (imagePath!!.contains("YUPP", true))
                            imagePath = null
                    }
                    // A video path can contain underscores, so every part from index 14 up to the
                    // last two belongs to it. Example: 18 parts give videoEnd 16, path = parts 14
                    // and 15 joined with "_", repeatCount = part 16 and schedule = part 17. With
                    // 17 parts, videoEnd is 15 and the path is part 14 alone.
                    val videoEnd = maxOf(15, it.size - 2)
                    videoPath = it.subList(14, videoEnd).joinToString("_")
                    repeatCount = it[videoEnd].toInt()
                    isScheduleEnabled = it[videoEnd + 1].toBoolean()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }



        // The snapshot copies the parsed fields but not lastType or hasCustom. It keeps its own
        // default lastType of -1, and its hasCustom is read from the device again.
        previousBean = ArtGalleriesMessageBean()
        previousBean?.apply {
            isPictureEnabled = this@ArtGalleriesMessageBean.isPictureEnabled
            isVideoEnabled = this@ArtGalleriesMessageBean.isVideoEnabled
            isScheduleEnabled = this@ArtGalleriesMessageBean.isScheduleEnabled
            isAudioEnabled = this@ArtGalleriesMessageBean.isAudioEnabled
            startTime = this@ArtGalleriesMessageBean.startTime
            endTime = this@ArtGalleriesMessageBean.endTime
            group = this@ArtGalleriesMessageBean.group
            fitMode = this@ArtGalleriesMessageBean.fitMode
            displayMode = this@ArtGalleriesMessageBean.displayMode
            duration = this@ArtGalleriesMessageBean.duration
            delay = this@ArtGalleriesMessageBean.delay
            interval = this@ArtGalleriesMessageBean.interval
            rotation = this@ArtGalleriesMessageBean.rotation
            imagePath = this@ArtGalleriesMessageBean.imagePath
            enabledState = ObservableBoolean(this@ArtGalleriesMessageBean.enabledState.get())
            videoPath = this@ArtGalleriesMessageBean.videoPath
            repeatCount = this@ArtGalleriesMessageBean.repeatCount
        }



        return this
    }






    /**
     * A value below 1 is shown in seconds, rounded up: 0.5 gives "30秒" and 0.01 gives "1秒". From 1
     * up, the value is cut to whole minutes: 2.7 gives "2分钟".
     */
    fun formatInterval(): String {
        return when {
            interval < 1 -> Math.ceil(interval * 60.0).toInt()
                .toString() + "秒"
            else -> "${interval.toInt()}分钟"
        }
    }



    fun getFitModeText(): String {
        return if (fitMode == 1) "适应" else "填充";
    }

    fun getDisplayModeText(): String {
        return if (displayMode == 2) "图片模式" else "视频模式"
    }


    var isCustom: Boolean
        get() = hasCustom
        set(value) {
            hasCustom = value
        }


    val isDefaultPictureMode: Boolean
        get() = displayMode == 2 && hasCustom

    /**
     * Returns false when no snapshot exists and true whenever lastType is not -1. When lastType is
     * -1, a locked bean counts as changed; otherwise the result is whether repeatCount or any
     * field compared by equals differs from the snapshot.
     */
    fun isChanged(): Boolean {
        previousBean?.let {
            if (lastType == -1) {
                if (locked) return true
                return if (repeatCount != it.repeatCount)
                    true
                else this != it
            }
        } ?: return false
        return true
    }
}
