/*
 * Exposes a caller-assigned ConstraintLayout through getRoot; without a constructor the rootView
 * field stays null until it is set.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 暂无交易记录
 */
public final class LoadNoTransactionRecordBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
