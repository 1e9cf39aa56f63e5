/*
 * Renders custom-element chat messages into the chat list's custom holder. Messages the current
 * user sent go as raw JSON to the invite-card helper. Received ones are parsed by Gson into a
 * SystemMessageEntity, and the factory picks a view provider by the entity's type. The resulting
 * view is attached with a debounced click that forwards type and entity to the injected
 * SystemMessageHandler.
 */
package com.solmezo.motion.im

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import app.message.SystemMessageHandler
import app.chat.invite.InviteCardHelper
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.entity.SystemMessageEntity
import com.solmezo.motion.im.holder.CustomMessageViewHolderFactory
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class CustomMessageDraw(
    private val context: Context,
    private val customMessageClickListener: SystemMessageHandler
) : IOnCustomMessageDrawListener {

    override fun onDraw(
        iCustomMessageViewGroup: ICustomMessageViewGroup?,
        messageInfo: MessageInfo?
    ) {
        // If either argument is null, drawing stops early and no view is added.
        iCustomMessageViewGroup?:return
        messageInfo?:return
        // The group must be a MessageCustomHolder, since its itemView and addMessageItemView are
        // used below; any other implementation makes this cast throw.
        val iCustomMessageViewGroup = iCustomMessageViewGroup as MessageCustomHolder
        // Only custom elements are handled; every other element type falls through and draws
        // nothing.
        when (messageInfo.timMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val data = messageInfo.timMessage.customElem.data

                val json = String(data, Charsets.UTF_8)
                if (messageInfo.isSelf) {
                    InviteCardHelper.instance.addInviteCard(context, iCustomMessageViewGroup, json)
                } else {
                    // Gson throws JsonSyntaxException on malformed JSON, so a bad or empty
                    // payload draws nothing.
                    val systemMessageEntity =
                        try {
                            Gson().fromJson<SystemMessageEntity>(json, SystemMessageEntity::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: return
                    Log.d(
                        "videoCallEntity",
                        "SystemMessageEntity: ${json}"
                    )
                    // The view is null when no provider is mapped to the type or the provider
                    // declines the entity, for example because its data is null.
                    val view =
                        CustomMessageViewHolderFactory.instance.getHolder(systemMessageEntity)?.createView(
                            context,
                            systemMessageEntity,
                            iCustomMessageViewGroup.itemView as ViewGroup,
                            messageInfo
                        )
                    val entity = systemMessageEntity
                    // This click covers the whole card; avatar clicks set inside the providers are
                    // handled separately.
                    view?.setOnDebouncedClickListener {
                        customMessageClickListener.handleMessage(entity.type, entity)
                    }
                    iCustomMessageViewGroup.addMessageItemView(view)
                }
            }
        }

    }

}
