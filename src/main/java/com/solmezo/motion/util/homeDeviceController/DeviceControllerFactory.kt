/*
 * Maps a controller type number to a DeviceCommandBase instance from one shared factory. Each type
 * except -2 is built on first request and then kept in a SparseArray, so later calls return that
 * same object with any state it holds. Type -2 builds a new OpenControllerCommand from deviceType
 * on every call. Unknown types throw.
 */
package com.solmezo.motion.util.homeDeviceController

import android.util.SparseArray
import app.ble.chain.DeviceCommandBase
import app.device.command.OpenControllerCommand
import app.main.common.util.controller.strategy.Type1000DeviceController
import app.main.common.util.controller.strategy.Type1001DeviceController
import app.main.common.util.controller.strategy.Type1002DeviceController
import app.main.common.util.controller.strategy.Type1005DeviceController
import app.main.common.util.controller.strategy.Type1006DeviceController
import app.main.common.util.controller.strategy.Type11DeviceController
import app.main.common.util.controller.strategy.Type12DeviceController
import app.main.common.util.controller.strategy.Type20DeviceController
import app.main.common.util.controller.strategy.Type22DeviceController
import app.main.common.util.controller.strategy.Type24DeviceController
import app.main.common.util.controller.strategy.Type25DeviceController
import app.main.common.util.controller.strategy.Type26DeviceController
import app.main.common.util.controller.strategy.Type28DeviceController
import app.main.common.util.controller.strategy.Type29DeviceController
import app.main.common.util.controller.strategy.Type30DeviceController
import app.main.common.util.controller.strategy.Type31DeviceController
import app.main.common.util.controller.strategy.Type32DeviceController
import app.main.common.util.controller.strategy.Type33DeviceController
import app.main.common.util.controller.strategy.Type34DeviceController
import app.main.common.util.controller.strategy.Type35DeviceController
import app.main.common.util.controller.strategy.Type36DeviceController
import app.main.common.util.controller.strategy.Type37DeviceController
import app.main.common.util.controller.strategy.Type38DeviceController
import app.main.common.util.controller.strategy.Type39DeviceController
import app.main.common.util.controller.strategy.Type40DeviceController
import app.main.common.util.controller.strategy.Type41DeviceController
import app.main.common.util.controller.strategy.Type42DeviceController
import app.main.common.util.controller.strategy.Type43DeviceController
import app.main.common.util.controller.strategy.Type44DeviceController
import app.main.common.util.controller.strategy.Type45DeviceController
import app.main.common.util.controller.strategy.Type999DeviceController
import com.solmezo.motion.util.homeDeviceController.strategy.CoachLeagueStrategy
import com.solmezo.motion.util.homeDeviceController.strategy.CoachPrivateStrategy
import com.solmezo.motion.util.homeDeviceController.strategy.UserLeagueStrategy
import com.solmezo.motion.util.homeDeviceController.strategy.UserLivingStrategy
import com.solmezo.motion.util.homeDeviceController.strategy.UserPrivateStrategy

class DeviceControllerFactory private constructor() {
    companion object {
        /**
         * Built lazily in synchronized mode, so the first getInstance calls from any thread see
         * one factory.
         */
        private val factory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceControllerFactory() }
        fun getInstance(): DeviceControllerFactory = factory
    }

    /**
     * 缓存控制器，没必要每次创建
     */
    private val controllerHolder = SparseArray<DeviceCommandBase>()

    /**
     * deviceType is only read for type -2; for other types it may be null and is ignored. Example:
     * getController(20, null) twice builds one Type20DeviceController and returns it both times,
     * while getController(-2, "x") twice yields two distinct OpenControllerCommand objects.
     */
    fun getController(type: Int, deviceType: String?): DeviceCommandBase {
        // type为-2的控制器依赖deviceType，不缓存
        if (controllerHolder.indexOfKey(type) >= 0 && type != -2) {
            // Reached only for a type built by an earlier call; -2 never gets here because it is
            // excluded by the check and never stored.
            return controllerHolder.get(type)
        }
        // Types 7, 8, 14, 15 and 16 map to strategy classes from this app's strategy package, and
        // the rest map to TypeN controller classes named after the number. The numbers are not
        // contiguous, so gaps such as 21, 23, 27 or 1003 fall to the else branch and throw a
        // RuntimeException whose message carries the type.
        val deviceController: DeviceCommandBase = when (type) {
            -2 -> OpenControllerCommand(deviceType.orEmpty())
            20 -> Type20DeviceController()
            22 -> Type22DeviceController()
            7 -> CoachLeagueStrategy()
            8 -> CoachPrivateStrategy()
            11 -> Type11DeviceController()
            12 -> Type12DeviceController()
            1005 -> Type1005DeviceController()
            1006 -> Type1006DeviceController()
            14 -> UserPrivateStrategy()
            15 -> UserLeagueStrategy()
            16 -> UserLivingStrategy()
            24 -> Type24DeviceController()
            25 -> Type25DeviceController()
            26 -> Type26DeviceController()
            28 -> Type28DeviceController()
            29 -> Type29DeviceController()
            30 -> Type30DeviceController()
            31 -> Type31DeviceController()
            32 -> Type32DeviceController()
            33 -> Type33DeviceController()
            34 -> Type34DeviceController()
            35 -> Type35DeviceController()
            36 -> Type36DeviceController()
            37 -> Type37DeviceController()
            38 -> Type38DeviceController()
            39 -> Type39DeviceController()
            40 -> Type40DeviceController()
            41 -> Type41DeviceController()
            42 -> Type42DeviceController()
            43 -> Type43DeviceController()
            44 -> Type44DeviceController()
            45 -> Type45DeviceController()
            999 -> Type999DeviceController()
            1000 -> Type1000DeviceController()
            1001 -> Type1001DeviceController()
            1002 -> Type1002DeviceController()
            else -> throw RuntimeException("请适配这个类型控制器type============${type}")
        }
        // Storing after the when means a type that throws is never cached. -2 is skipped because
        // its instance depends on deviceType, and caching it would hand the first caller's
        // deviceType to every later caller.
        if (type != -2) {
            controllerHolder.put(type, deviceController)
        }
        return deviceController
    }
}
