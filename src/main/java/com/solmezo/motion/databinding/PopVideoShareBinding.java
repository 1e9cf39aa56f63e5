/*
 * Exposes the close image and the camera and storage rows of the video-share pop, and supplies
 * static factories over R.layout.pop_video_share. Inflate overloads build a new tree, optionally
 * in a parent, and bind wraps a view already inflated from the layout. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which call the ViewDataBinding helpers.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

/**
 * Video share pop: camera or storage as the video source.
 */
public abstract class PopVideoShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClosePop;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llStorage;

  /**
   * The subclass passes the three views cast from slots 1, 2 and 3, in this parameter order; the
   * local field count goes to ViewDataBinding unchanged.
   */
  protected PopVideoShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClosePop,
      LinearLayout llCamera,
      LinearLayout llStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClosePop = ivClosePop;
    this.llCamera = llCamera;
    this.llStorage = llStorage;
  }

  @NonNull
  public static PopVideoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopVideoShareBinding>inflateInternal(inflater, R.layout.pop_video_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_ attributes yield no params
    // until the caller adds the view to a container.
    return ViewDataBinding.<PopVideoShareBinding>inflateInternal(inflater, R.layout.pop_video_share, null, false, component);
  }

  public static PopVideoShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVideoShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopVideoShareBinding)bind(component, view, R.layout.pop_video_share);
  }
}
