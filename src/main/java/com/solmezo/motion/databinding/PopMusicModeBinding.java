/*
 * Holds the two row views of the music-mode pop. Its static factories either inflate
 * R.layout.pop_music_mode or attach to a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper that builds the concrete binding. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

/**
 * Music mode pop: two choices, each row with a check mark as its third child.
 */
public abstract class PopMusicModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llStorage;

  /**
   * Called by the generated subclass with views already cast from its bindings array; the local
   * field count is passed through to ViewDataBinding unchanged.
   */
  protected PopMusicModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCamera,
      LinearLayout llStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCamera = llCamera;
    this.llStorage = llStorage;
  }

  @NonNull
  public static PopMusicModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMusicModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopMusicModeBinding>inflateInternal(inflater, R.layout.pop_music_mode, root, attachToRoot, component);
  }

  @NonNull
  public static PopMusicModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMusicModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root's layout_ attributes have no
    // container to produce params from, and the caller must add the view itself.
    return ViewDataBinding.<PopMusicModeBinding>inflateInternal(inflater, R.layout.pop_music_mode, null, false, component);
  }

  public static PopMusicModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMusicModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopMusicModeBinding)bind(component, view, R.layout.pop_music_mode);
  }
}
