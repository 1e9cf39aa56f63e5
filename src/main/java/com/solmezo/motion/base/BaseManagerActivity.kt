/*
 * Base for screens that register with ActivityStack for their lifetime and turn the hardware
 * volume keys into commands for the connected device. Each volume press changes the music stream
 * and converts the new level to a whole percentage of the maximum. It then encodes that percentage
 * with WifiPayloadEncoder and passes it to DeviceManager. Subclasses such as BaseActivity supply
 * the waiting and logout hooks.
 */
package com.solmezo.motion.base

import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.bluetooth.provision.WifiPayloadEncoder
import app.media.ActivityStack
import com.solmezo.motion.util.device.DeviceManager

abstract class BaseManagerActivity : AppCompatActivity() {
    /**
     * Overrides inherit the default false, so a caller that holds this type may omit the argument.
     */
    abstract fun showWaiting(show: Boolean = false)

    abstract fun hideWaiting()

    abstract fun logoutUnauthorized()

    /**
     * Called while this screen is on top when a command starts something on the mirror.
     */
    open fun onCommandEnabled() {}

    /**
     * Fetched on the first volume key press and reused after that.
     */
    private var audioManager: AudioManager? = null

    public override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        // Registered after super.onCreate and removed in onDestroy, so ActivityStack holds the
        // screen from creation to destruction.
        ActivityStack.push(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        ActivityStack.remove(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (audioManager == null) {
                    audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                }
                audioManager?.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                val current = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Example: level 7 of 15 gives 7 / 15 * 100 = 46.67, which is truncated to 46 and
                // sent as "46"; if either value is null, the percentage is 0.
                val percent = if (current != null && max != null) {
                    ((current * 1.0f / max) * 100).toInt()
                } else {
                    0
                }
                val volume = percent.toString()
                val segment = WifiPayloadEncoder.buildTypedSegment("F3020502", volume)
                DeviceManager.getInstance().setDeviceName(segment)
                // Returning true consumes the key, so the system does not adjust the volume a
                // second time.
                return true
            }

            // Same steps as volume down, but raising the level.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (audioManager == null) {
                    audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                }
                audioManager?.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                val current = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val percent = if (current != null && max != null) {
                    ((current * 1.0f / max) * 100).toInt()
                } else {
                    0
                }
                val volume = percent.toString()
                val segment = WifiPayloadEncoder.buildTypedSegment("F3020502", volume)
                DeviceManager.getInstance().setDeviceName(segment)
                return true
            }
        }
        // Keys other than volume, including back from BaseActivity on screens other than
        // HomeActivity, get the default AppCompatActivity handling.
        return super.onKeyDown(keyCode, event)
    }
}
