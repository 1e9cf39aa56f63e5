/*
 * Abstract base binding for a search screen. It stores eleven view references, one of them the
 * binding of an included empty-state layout, plus a bindable view model. The subclass passes the
 * views in constructor order and implements setViewModel. That setter schedules the rebind that
 * sets the visibility of several of these views.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.mvvm.viewmodel.YunXiaoWeiSearchViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityYunXiaoWeiSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  /**
   * Not a view but the binding of an included layout, so its views are reached through it.
   */
  @NonNull
  public final LoadNoDataBinding noDataLayout;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayoutCompat filterContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Mutable and read by the subclass's executeBindings. Assigning it directly skips the dirty
   * flag, so setViewModel is the way to change it.
   */
  @Bindable
  public YunXiaoWeiSearchViewModel mViewModel;

  /**
   * The subclass fills these parameters in this order from its mapped slots, so reordering them
   * means changing its super call too.
   */
  public ActivityYunXiaoWeiSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, LoadNoDataBinding noDataLayout,
      TagFlowLayout tagLayout, ImageView clearButton, ImageView backButton, ImageView searchIcon,
      LinearLayoutCompat filterContainer, RecyclerView resultList, RecyclerView recentList,
      TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.noDataLayout = noDataLayout;
    this.tagLayout = tagLayout;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.filterContainer = filterContainer;
    this.resultList = resultList;
    this.recentList = recentList;
    this.titleText = titleText;
    this.countText = countText;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable YunXiaoWeiSearchViewModel viewModel);
}
