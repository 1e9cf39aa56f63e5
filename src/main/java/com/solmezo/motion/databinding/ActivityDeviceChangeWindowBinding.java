/*
 * Holds typed references to the nine views of the window exchange layout, so screens can reach
 * them without looking them up. The protected constructor takes them in a fixed order and passes
 * the binding component, root and local field count to ViewDataBinding. It then stores each view
 * in a final field. ActivityDeviceChangeWindowBindingImpl supplies the views from slots 1 to 9 of
 * its mapped array, so the parameter order here must match its casts.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.custom.CustomExchangeViewGroup;

/**
 * Window exchange screen: three user windows, the exchange group and the device list.
 */
public abstract class ActivityDeviceChangeWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSynchronize;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final CustomExchangeViewGroup exchangeGroup;

  @NonNull
  public final AppCompatImageView ivDeviceChangeWindowUser1;

  @NonNull
  public final AppCompatImageView ivDeviceChangeWindowUser2;

  @NonNull
  public final AppCompatImageView ivDeviceChangeWindowUser3;

  @NonNull
  public final AppCompatTextView tvDeviceChangeWindowUser1;

  @NonNull
  public final AppCompatTextView tvDeviceChangeWindowUser2;

  @NonNull
  public final AppCompatTextView tvDeviceChangeWindowUser3;

  /**
   * The Impl fills these slots as follows: btnSynchronize 1, deviceList 2, exchangeGroup 3, the
   * three image views 4 to 6, and the three text views 7 to 9. If the two orders differ, a view
   * goes into the wrong field or its cast fails with ClassCastException.
   */
  protected ActivityDeviceChangeWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSynchronize,
      RecyclerView deviceList,
      CustomExchangeViewGroup exchangeGroup,
      AppCompatImageView ivDeviceChangeWindowUser1,
      AppCompatImageView ivDeviceChangeWindowUser2,
      AppCompatImageView ivDeviceChangeWindowUser3,
      AppCompatTextView tvDeviceChangeWindowUser1,
      AppCompatTextView tvDeviceChangeWindowUser2,
      AppCompatTextView tvDeviceChangeWindowUser3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSynchronize = btnSynchronize;
    this.deviceList = deviceList;
    this.exchangeGroup = exchangeGroup;
    this.ivDeviceChangeWindowUser1 = ivDeviceChangeWindowUser1;
    this.ivDeviceChangeWindowUser2 = ivDeviceChangeWindowUser2;
    this.ivDeviceChangeWindowUser3 = ivDeviceChangeWindowUser3;
    this.tvDeviceChangeWindowUser1 = tvDeviceChangeWindowUser1;
    this.tvDeviceChangeWindowUser2 = tvDeviceChangeWindowUser2;
    this.tvDeviceChangeWindowUser3 = tvDeviceChangeWindowUser3;
  }
}
