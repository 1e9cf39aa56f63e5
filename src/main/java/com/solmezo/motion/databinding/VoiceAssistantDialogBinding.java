/*
 * Gives the voice-assistant dialog's nine views as public final fields, grouped as three rows of a
 * layout, a check image and a text. The class is abstract: VoiceAssistantDialogBindingImpl finds
 * the views and hands them to the protected constructor, which is the only place the fields are
 * assigned.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Voice assistant work time dialog: three choices, each with a check image and a text.
 */
public abstract class VoiceAssistantDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Arguments follow the field order row by row: image, layout and text for the first, second and
   * third choice. The Impl must pass its slots in exactly this order, or the casts put views into
   * the wrong fields.
   */
  protected VoiceAssistantDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImageView,
      LinearLayout firstLayout,
      TextView firstTextView,
      AppCompatImageView secondImageView,
      LinearLayout secondLayout,
      TextView secondTextView,
      AppCompatImageView thirdImageView,
      LinearLayout thirdLayout,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.secondImageView = secondImageView;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
    this.thirdImageView = thirdImageView;
    this.thirdLayout = thirdLayout;
    this.thirdTextView = thirdTextView;
  }
}
