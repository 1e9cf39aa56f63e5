/*
 * Holds final references to fourteen views of the wardrobe screen, plus one bindable value: the
 * selected tab, kept as a nullable Integer. The protected constructor hands the binding component,
 * root and local field count to ViewDataBinding, then stores each view in order. Reads go through
 * getSelectedTab, which returns the field unchanged. The setter is abstract, so storing the value,
 * and any rebind that follows, is left to a subclass.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.solmezo.motion.mvvm.customView.NoScrollViewPager;
import java.lang.Integer;

/**
 * Two-tab wardrobe screen: tab 0 shows the add and edit icons, tab 1 the edit bar and cancel text.
 */
public abstract class ActivityElectronicWardrobeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayoutCompat editLayout;

  @NonNull
  public final LinearLayoutCompat tabSecond;

  @NonNull
  public final LinearLayoutCompat llEditDelete;

  @NonNull
  public final LinearLayoutCompat llEditMove;

  @NonNull
  public final LinearLayoutCompat llEditSave;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView hintText;

  @Bindable
  public Integer mSelectedTab;

  protected ActivityElectronicWardrobeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd,
      AppCompatImageButton imgBack,
      ImageView imgEdit,
      LinearLayoutCompat editLayout,
      LinearLayoutCompat tabSecond,
      LinearLayoutCompat llEditDelete,
      LinearLayoutCompat llEditMove,
      LinearLayoutCompat llEditSave,
      NoScrollViewPager viewPager,
      RecyclerView itemList,
      RelativeLayout titleLayout,
      ShadowLayout shadowCard,
      TextView tvCancel,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.editLayout = editLayout;
    this.tabSecond = tabSecond;
    this.llEditDelete = llEditDelete;
    this.llEditMove = llEditMove;
    this.llEditSave = llEditSave;
    this.viewPager = viewPager;
    this.itemList = itemList;
    this.titleLayout = titleLayout;
    this.shadowCard = shadowCard;
    this.tvCancel = tvCancel;
    this.hintText = hintText;
  }

  public abstract void setSelectedTab(@Nullable Integer selectedTab);

  /**
   * Returns null while the field is unset. Unboxing that null to int throws NullPointerException,
   * as in int tab = getSelectedTab() on a fresh binding.
   */
  @Nullable
  public Integer getSelectedTab() {
    return mSelectedTab;
  }
}
