/*
 * Holds references to the nine views of one material tile, plus one bindable MaterialRecords
 * value. The views are a CustomProportionImageView cover inside a RelativeLayout, together with
 * its overlays. The protected constructor passes the binding component, root and local field count
 * to ViewDataBinding and stores the views. getMaterialRecords returns the field, and
 * setMaterialRecords is abstract, so a subclass decides how a record reaches the views.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.artGalleries.MaterialRecords;
import com.solmezo.motion.mvvm.customView.CustomProportionImageView;

/**
 * One material tile: the cover, its selection mark and the lock, media-type and enlarge badges.
 */
public abstract class AdapterArtSourceMaterialBinding extends ViewDataBinding {
  @NonNull
  public final CustomProportionImageView ivCover;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivMask;

  /**
   * Although it is named like the image views around it, this field is typed as LinearLayout, so
   * code must not cast it to ImageView.
   */
  @NonNull
  public final LinearLayout ivMediaType;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageView ivVideo;

  @Bindable
  public MaterialRecords mMaterialRecords;

  protected AdapterArtSourceMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProportionImageView ivCover,
      ImageView selectIcon,
      ImageView ivAuth,
      ImageView ivEnlarge,
      ImageView ivLocked,
      ImageView ivMask,
      LinearLayout ivMediaType,
      RelativeLayout rlContainer,
      ImageView ivVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.selectIcon = selectIcon;
    this.ivAuth = ivAuth;
    this.ivEnlarge = ivEnlarge;
    this.ivLocked = ivLocked;
    this.ivMask = ivMask;
    this.ivMediaType = ivMediaType;
    this.rlContainer = rlContainer;
    this.ivVideo = ivVideo;
  }

  public abstract void setMaterialRecords(@Nullable MaterialRecords materialRecords);

  /**
   * Returns null while no record is held, so an adapter that reads it must check for null first.
   */
  @Nullable
  public MaterialRecords getMaterialRecords() {
    return mMaterialRecords;
  }
}
