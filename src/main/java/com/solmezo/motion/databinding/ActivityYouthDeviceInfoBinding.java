/*
 * Abstract base binding for a device info screen that stores ten typed view references, including
 * a Switch, several text views and an info container. The generated subclass looks the views up
 * and passes them into the constructor in a fixed order. Every field is final, so the references
 * cannot change after construction.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityYouthDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Switch deviceSwitch;

  @NonNull
  public final AppCompatTextView deviceNameText;

  @NonNull
  public final AppCompatTextView tvDeviceInfoRemove;

  @NonNull
  public final AppCompatTextView tvDeviceInfoUpdate;

  @NonNull
  public final AppCompatTextView deviceVersionText;

  @NonNull
  public final AppCompatTextView deviceStatusText;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final AppCompatTextView tvDeviceVoiceAssistantWorkTime;

  @NonNull
  public final TextView tvWifiSet;

  /**
   * Parameter order is the contract with the subclass's super call. Swapping two views of the same
   * type, such as two AppCompatTextView ones, still compiles but hands each field the wrong view.
   */
  public ActivityYouthDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, Switch deviceSwitch,
      AppCompatTextView deviceNameText, AppCompatTextView tvDeviceInfoRemove,
      AppCompatTextView tvDeviceInfoUpdate, AppCompatTextView deviceVersionText,
      AppCompatTextView deviceStatusText, LinearLayoutCompat infoContainer,
      AppCompatTextView tvDeviceVoiceAssistantWorkTime, TextView tvWifiSet) {
    // Passes the local field count through; the shown subclass passes 0, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deviceSwitch = deviceSwitch;
    this.deviceNameText = deviceNameText;
    this.tvDeviceInfoRemove = tvDeviceInfoRemove;
    this.tvDeviceInfoUpdate = tvDeviceInfoUpdate;
    this.deviceVersionText = deviceVersionText;
    this.deviceStatusText = deviceStatusText;
    this.infoContainer = infoContainer;
    this.tvDeviceVoiceAssistantWorkTime = tvDeviceVoiceAssistantWorkTime;
    this.tvWifiSet = tvWifiSet;
  }
}
