/*
 * Holds the message tab's views: the IM UI kit's ConversationLayout, three LinearLayout entries
 * for system, interaction and after-sale messages, three UnreadCountTextView badges and a
 * SmartRefreshLayout. All are set once by the subclass constructor and stay fixed.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Message tab: the three notice entries with unread badges, over the conversation list.
 */
public abstract class FragmentHomeImMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout llAfterSaleMessage;

  @NonNull
  public final LinearLayout llInteractionMessage;

  @NonNull
  public final LinearLayout llSystemMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The layout, not this class, decides which entry each numbered badge sits in.
   */
  @NonNull
  public final UnreadCountTextView unreadBadgeFirst;

  @NonNull
  public final UnreadCountTextView unreadBadgeSecond;

  @NonNull
  public final UnreadCountTextView unreadBadgeThird;

  /**
   * After the base arguments, parameter order matches field order: the entries come as after-sale,
   * interaction, system, and the badges as first, second, third.
   */
  protected FragmentHomeImMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout,
      LinearLayout llAfterSaleMessage,
      LinearLayout llInteractionMessage,
      LinearLayout llSystemMessage,
      SmartRefreshLayout refreshLayout,
      UnreadCountTextView unreadBadgeFirst,
      UnreadCountTextView unreadBadgeSecond,
      UnreadCountTextView unreadBadgeThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
    this.llAfterSaleMessage = llAfterSaleMessage;
    this.llInteractionMessage = llInteractionMessage;
    this.llSystemMessage = llSystemMessage;
    this.refreshLayout = refreshLayout;
    this.unreadBadgeFirst = unreadBadgeFirst;
    this.unreadBadgeSecond = unreadBadgeSecond;
    this.unreadBadgeThird = unreadBadgeThird;
  }
}
