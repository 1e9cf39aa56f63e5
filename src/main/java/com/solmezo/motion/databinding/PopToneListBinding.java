/*
 * Exposes the cancel text and the RecyclerView of the tone-list pop and supplies static factories
 * over R.layout.pop_tone_list. The inflate overloads build a new tree, and bind attaches to an
 * existing one. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call the ViewDataBinding helpers.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;

/**
 * Tone list pop: the tone list and the cancel text.
 */
public abstract class PopToneListBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView listView;

  /**
   * The subclass passes the views cast from bindings slots 1 and 2; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected PopToneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.listView = listView;
  }

  @NonNull
  public static PopToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent so the root gets its layout params; attachToRoot decides
    // whether the root is also added there.
    return ViewDataBinding.<PopToneListBinding>inflateInternal(inflater, R.layout.pop_tone_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopToneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopToneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopToneListBinding>inflateInternal(inflater, R.layout.pop_tone_list, null, false, component);
  }

  /**
   * For a tree already inflated from R.layout.pop_tone_list, for example by a plain
   * LayoutInflater; nothing new is inflated.
   */
  public static PopToneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopToneListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopToneListBinding)bind(component, view, R.layout.pop_tone_list);
  }
}
