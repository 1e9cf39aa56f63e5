/*
 * Screen that works as a remote control for a children's game over Bluetooth LE, where each button
 * sends a fixed command string through the BleConnectDevice singleton. The "game_type" intent
 * extra picks which close and restart commands are used, and any unknown or missing type falls
 * back to the else commands. The volume toggle alternates between two commands using the selected
 * state of its own view. The close button sends its command and then finishes the screen.
 */
package com.solmezo.motion.mvvm.ui.activity.gameController

import app.util.setOnDebouncedClickListener
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import kotlinx.android.synthetic.main.activity_children_game_controller.*

/**
 * 儿童游戏 操作页面
 */
class ChildrenGameController : BaseAbstractActivity() {

    // A missing extra becomes an empty string, which matches none of the named games and so
    // selects the else commands below.
    private val gameType: String by lazy {
        intent.getStringExtra("game_type") ?: ""
    }

    private val bleCodes = arrayListOf<String>(
        "B70204", "B70304",
        "B70404", "B70504", "B70604", "B70704"
    )

    // 关闭游戏的对应蓝牙指令
    private val closeCommand: String by lazy {
        // Evaluated lazily on the first close click, once the intent is available; for example
        // "virus_game" yields "F3B60304FF", while "" or any other unlisted value yields
        // "F3B60204FF".
        when (gameType) {
            "pets_game" -> "F3B60404FF"//宠物游戏
            "virus_game" -> "F3B60304FF"//细菌游戏
            "humans_game" -> "F3B60604FF"//人物游戏
            "soldier_game" -> "F3B60704FF"//解救兵游戏
            "fruit_game" -> "F3B60504FF"//蔬果游戏
            else -> "F3B60204FF"
        }
    }

    // 重新开始游戏的对应蓝牙指令
    private val restartCommand: String by lazy {
        // Uses the same game mapping as closeCommand, so close and restart always target the same
        // game.
        when (gameType) {
            "pets_game" -> "F3B60405FF"//宠物游戏
            "virus_game" -> "F3B60305FF"//细菌游戏
            "humans_game" -> "F3B60605FF"//人物游戏
            "soldier_game" -> "F3B60705FF"//解救兵游戏
            "fruit_game" -> "F3B60505FF"//蔬果游戏
            else -> "F3B60205FF"
        }
    }

    companion object {
    }

    override fun getLayoutId() = R.layout.activity_children_game_controller

    override fun initView() {
        title_bar.setTitle(resources.getString(R.string.children_controller_title))
        iv_volume.setOnDebouncedClickListener {
            var sendCMD: String
            // The command is chosen from the state before the flip below: an unselected icon sends
            // "F3E90402FF" and becomes selected, and the next click sends "F3E90401FF".
            if (iv_volume.isSelected) {
                sendCMD = "F3E90401FF"
            } else {
                sendCMD = "F3E90402FF"
            }
            BleConnectDevice.getInstance().sendCommands(sendCMD)
            // The flip happens after sending and whatever sendCommands does, so the icon state
            // changes on every click.
            iv_volume.isSelected = !iv_volume.isSelected
        }

        iv_course_close.setOnDebouncedClickListener(){
            // Sent before finish() so the device gets the close command while the screen is still
            // alive.
            BleConnectDevice.getInstance().sendCommands(closeCommand)
            //关闭结束课程
            finish()
        }
        img_restart_controller.setOnDebouncedClickListener(){
            // 重新开始游戏
            BleConnectDevice.getInstance().sendCommands(restartCommand)
        }

        iv_volume_jia.setOnDebouncedClickListener(){ //音量 +
            BleConnectDevice.getInstance().sendCommands("F3E90301FF")
        }

        iv_volume_jian.setOnDebouncedClickListener(){//音量 -
            BleConnectDevice.getInstance().sendCommands("F3E90302FF")
        }

        iv_brightness_less.setOnDebouncedClickListener(){// 亮度 -
            BleConnectDevice.getInstance().sendCommands("F3e90202FF")
        }

        iv_brightness_plus.setOnDebouncedClickListener(){// 亮度 +
            BleConnectDevice.getInstance().sendCommands("F3e90201FF")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
