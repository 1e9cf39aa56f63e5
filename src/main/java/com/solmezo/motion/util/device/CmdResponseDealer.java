/*
 * Base for handlers of a command's response that also listen for connection status. It observes an
 * owner's lifecycle, and on destroy it detaches itself from that lifecycle and from the
 * DeviceManager singleton's response handlers.
 */
package com.solmezo.motion.util.device;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ble.device.ConnectStatusListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class CmdResponseDealer implements LifecycleEventObserver, ConnectStatusListener {

  public int timeout;
  public int retryLimit;
  public int cmdCode;
  public boolean registered;
  /**
   * Null until assigned; while it is null, removeLifecycleObserver does nothing.
   */
  public LifecycleOwner owner;

  public final int getTimeout() {
    return this.timeout;
  }

  public final int getRetryLimit() {
    return this.retryLimit;
  }

  public final int getCmdCode() {
    return this.cmdCode;
  }

  public final boolean isRegistered() {
    return this.registered;
  }

  public final void removeLifecycleObserver() {
    LifecycleOwner owner = this.owner;
    if (owner != null) {
      Lifecycle lifecycle = owner.getLifecycle();
      if (lifecycle != null) {
        lifecycle.removeObserver(this);
      }
    }

  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(event, "event");
    // Other lifecycle events are ignored. The lifecycle observer is removed before the handler is
    // unregistered from DeviceManager.
    if (event == Lifecycle.Event.ON_DESTROY) {
      this.removeLifecycleObserver();
      DeviceManager.Companion.getInstance().removeResponseDealer(this);
    }

  }
}
