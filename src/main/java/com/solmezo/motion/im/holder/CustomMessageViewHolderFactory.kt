/*
 * Maps a system message's numeric type to the provider that draws it. Providers are created on
 * first request and cached per type in a single process-wide instance. Every message of the same
 * type therefore reuses one provider object.
 */
package com.solmezo.motion.im.holder

import android.util.SparseArray
import app.chat.system.AvatarSystemMessage
import app.chat.system.DateTextSystemAlert
import app.chat.system.DateTextSystemBanner
import app.chat.system.DateTextSystemMessage
import app.chat.system.DateTextSystemNotice
import app.chat.system.DateTextSystemTip
import app.chat.system.SystemMessageViewProvider
import com.solmezo.motion.entity.SystemMessageEntity

class CustomMessageViewHolderFactory private constructor() {
    /**
     * Keyed by message type; each stored provider must not hold per-message state, because one
     * instance serves every message of that type.
     */
    private val holders = SparseArray<SystemMessageViewProvider>()
    fun getHolder(systemMessageEntity: SystemMessageEntity): SystemMessageViewProvider? {
        // 先从缓存中获取
        val holder = holders[systemMessageEntity.type]
        // A stored null also reads as a miss, so types with no mapping run the when again on every
        // call.
        if (holder != null) {
            return holder
        }
        // 如果缓存中没有，则根据类型创建
        val newHolder: SystemMessageViewProvider? = when (systemMessageEntity.type) {
            // Each type maps to at most one provider; for example, type 12 resolves to the
            // course-invitation provider and type 5 to null.
            0, 1, 2 -> {
                // 互动消息
                InteractiveMessageViewHolder()
            }

            3, 11, 12, 18 -> {
                //课程邀请类型的 Holder
                CourseInvitationMessageViewHolder()
            }
            4, 7, 8, 9, 13, 14, 15, 16, 17 -> AvatarSystemMessage()

            10 -> {
                DateTextSystemNotice()
            }


            19 -> {
                DateTextSystemAlert()
            }


            20 -> {
                DateTextSystemTip()
            }


            21 -> {
                DateTextSystemMessage()
            }


            22 -> {
                DateTextSystemBanner()
            }

            else -> null
        }
        // 缓存创建的 holder
        holders.put(systemMessageEntity.type, newHolder)
        return newHolder
    }

    companion object {
        /**
         * SYNCHRONIZED lazy ensures concurrent first callers get the same single factory.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomMessageViewHolderFactory()
        }
    }
}
