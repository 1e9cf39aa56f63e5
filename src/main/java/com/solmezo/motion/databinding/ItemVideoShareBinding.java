/*
 * Holds a QMUIRoundFrameLayout in rootView and returns it from getRoot; the field is non-final and
 * stays null until a caller sets it.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valratro.sdk.widget.roundwidget.QMUIRoundFrameLayout;

public final class ItemVideoShareBinding implements ViewBinding {
  @NonNull
  public QMUIRoundFrameLayout rootView;

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }
}
