/*
 * Keeps at most one chat notification on screen and removes it when onForeground is called.
 * onNewMessage registers the channel on Android 8 and later, where creating an existing channel
 * again does no harm. It then builds a notification titled with the message sender, with the text
 * element or empty text for non-text messages, and posts it under one fixed id, so a newer message
 * replaces the shown one instead of stacking.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * While the app is in the background, a new chat message shows a notification (sender and text)
 * that opens the app; coming back to the foreground clears it.
 */
object MessageNotifier {
    private const val CHANNEL_ID = "chat_message"
    private const val NOTIFICATION_ID = 1001

    fun onNewMessage(msg: V2TIMMessage) {
        val context: Context = MyApplication.context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(msg.sender)
            .setContentText(msg.textElem?.text ?: "")
            .setAutoCancel(true)
            .setContentIntent(
                launch?.let {
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and
                    // refreshes it; FLAG_IMMUTABLE is required when targeting Android 12 and
                    // later.
                    PendingIntent.getActivity(
                        context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            )
            .build()
        // When the user has turned notifications off, nothing is posted, although the channel and
        // notification were still built.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        }
    }

    fun onForeground() {
        NotificationManagerCompat.from(MyApplication.context).cancel(NOTIFICATION_ID)
    }
}
