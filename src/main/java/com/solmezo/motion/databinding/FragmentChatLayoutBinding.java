/*
 * Holds the two views of the chat screen layout, a ChatLayout and the binding of an included
 * no-data layout, for a data-binding subclass to supply through the constructor.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class FragmentChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LoadNoDataBinding loadNoData;

  /**
   * The subclass passes both views already resolved, and _localFieldCount tells the parent how
   * many observable fields will be watched.
   */
  public FragmentChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout, LoadNoDataBinding loadNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.loadNoData = loadNoData;
  }
}
