package app.base.core.session

import android.content.Context
import com.tencent.ai.tvs.base.log.DMLog
import com.tencent.ai.tvs.core.account.AccountInfoManager
import com.tencent.ai.tvs.env.EnvManager

/**
 * The voice assistant's session in this app: set up once after the app is registered with the
 * assistant's login, marked when that login succeeds.
 */
class AppSessionManager private constructor() {

    fun setup(context: Context) {
        EnvManager.getInstance().init(context.applicationContext)
    }

    fun markLoggedIn() {
        DMLog.logAccountInfo(TAG, AccountInfoManager.getInstance().accountInfo)
    }

    companion object {
        private const val TAG = "AppSessionManager"
        private val instance = AppSessionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
