/*
 * Presents a remote-control panel whose buttons send fixed command strings over Bluetooth through
 * the BleConnectDevice singleton. Each button uses a debounced click listener, so fast repeated
 * taps do not send extra commands. The play and mute buttons are toggles: the view's selected flag
 * decides which of two commands to send and is flipped afterwards, and this is the only place that
 * state is kept. The close button sends its command and then leaves the screen.
 */
package com.solmezo.motion.mvvm.ui.activity.gameController

import androidx.lifecycle.ViewModelProvider
import app.util.setOnDebouncedClickListener
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.viewmodel.AiGameControllerViewModel
import com.solmezo.motion.databinding.ActivityAiGameCotrollerBinding

class AiGameControllerActivity :
    BaseMVVMActivity<AiGameControllerViewModel, ActivityAiGameCotrollerBinding>() {
    /**
     * The command strings are passed to sendCommands exactly as written.
     */
    private val playCommand = "F3B60102FF"
    private val pauseCommand = "F3B60103FF"
    private val closeCommand = "F3B60104FF"

    private val commandList = arrayListOf(
        "B70104"
    )


    /**
     * ViewModelProvider returns the same ViewModel instance to this activity across configuration
     * changes.
     */
    override fun createViewModel() =
        ViewModelProvider(this).get(AiGameControllerViewModel::class.java)

    override fun initViews() {
    }

    override fun initView() {
        with(findCachedView(R.id.title_bar)) {
            this as TitleBar
            this.setTitle(resources.getString(R.string.home_select_item_ai_game))
        }

        with(binding.imgPlayController) {
            this.setOnDebouncedClickListener {
                // On the first tap the flag is false, so playCommand is sent and the button
                // becomes selected; the next tap sends pauseCommand and clears the flag.
                val command = if (binding.imgPlayController.isSelected) pauseCommand else playCommand
                BleConnectDevice.getInstance().sendCommands(command)
                binding.imgPlayController.isSelected = !binding.imgPlayController.isSelected
            }
        }

        with(binding.ivBrightnessLess) {
            this.setOnDebouncedClickListener {
                val command = "F3e90202FF"
                BleConnectDevice.getInstance().sendCommands(command)
            }
        }

        with(binding.ivBrightnessPlus) {
            this.setOnDebouncedClickListener {
                val command = "F3e90201FF"
                BleConnectDevice.getInstance().sendCommands(command)
            }
        }

        with(binding.ivCourseClose) {
            this.setOnDebouncedClickListener {
                val command = closeCommand
                BleConnectDevice.getInstance().sendCommands(command)
                // The close command is handed to sendCommands before finish() ends the activity.
                finish()
            }
        }

        with(binding.ivVolumeJia) {
            this.setOnDebouncedClickListener {
                val command = "F3E90301FF"
                BleConnectDevice.getInstance().sendCommands(command)
            }
        }

        with(binding.ivVolumeJian) {
            this.setOnDebouncedClickListener {
                val command = "F3E90302FF"
                BleConnectDevice.getInstance().sendCommands(command)
            }
        }

        with(binding.ivVolume) {
            this.setOnDebouncedClickListener {
                // Works the same way as the play toggle: unselected sends "F3E90401FF" and selects
                // the button, and selected sends "F3E90402FF" and clears it.
                val command = if (binding.ivVolume.isSelected) "F3E90402FF" else "F3E90401FF"
                BleConnectDevice.getInstance().sendCommands(command)
                binding.ivVolume.isSelected = !binding.ivVolume.isSelected
            }
        }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun getLayoutId() = R.layout.activity_ai_game_cotroller
}
