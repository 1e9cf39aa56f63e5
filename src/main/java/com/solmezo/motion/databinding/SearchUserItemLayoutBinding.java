/*
 * Holds the nine views of one search result row as public final fields, so callers reach the
 * avatar, badges, follow texts and divider without looking them up. The class is abstract:
 * SearchUserItemLayoutBindingImpl finds the views and passes them to the protected constructor,
 * which is the only place the fields are set.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One user in the search results, with the follow button.
 */
public abstract class SearchUserItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgYuppCoach;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters arrive in the same order as the fields. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected SearchUserItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon,
      ImageView imgSex,
      ImageView imgVip,
      ImageView imgYuppCoach,
      LinearLayout llItem,
      TextView tvFollow,
      TextView tvFollowStatus,
      TextView tvNickName,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgSex = imgSex;
    this.imgVip = imgVip;
    this.imgYuppCoach = imgYuppCoach;
    this.llItem = llItem;
    this.tvFollow = tvFollow;
    this.tvFollowStatus = tvFollowStatus;
    this.tvNickName = tvNickName;
    this.viewDivider = viewDivider;
  }
}
