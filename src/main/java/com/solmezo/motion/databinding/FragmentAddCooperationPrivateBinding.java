/*
 * Holds typed references to the ten views of the add-cooperation private form, so callers reach
 * them without searching the view tree: a create button, title, tag and content inputs, a cover
 * image, three RecyclerView lists and a SmartRefreshLayout. The subclass constructor hands the
 * views in once and they are kept in final fields, so they stay fixed for the binding's lifetime.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Add cooperation private course form: type, date and time grids, cover, texts and price.
 */
public abstract class FragmentAddCooperationPrivateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreatePrivate;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final ImageView ivSelectCourseImg;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive in the same order as the fields. _localFieldCount is passed to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  protected FragmentAddCooperationPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreatePrivate,
      EditText contentInput,
      RecyclerView friendList,
      RecyclerView groupList,
      ImageView ivSelectCourseImg,
      RecyclerView memberList,
      SmartRefreshLayout refreshLayout,
      EditText tagInput,
      EditText titleInput,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreatePrivate = btnCreatePrivate;
    this.contentInput = contentInput;
    this.friendList = friendList;
    this.groupList = groupList;
    this.ivSelectCourseImg = ivSelectCourseImg;
    this.memberList = memberList;
    this.refreshLayout = refreshLayout;
    this.tagInput = tagInput;
    this.titleInput = titleInput;
    this.titleText = titleText;
  }
}
