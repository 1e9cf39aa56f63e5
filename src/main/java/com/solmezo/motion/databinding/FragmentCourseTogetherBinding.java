/*
 * Holds four views of the course-together layout: a title text, a member RecyclerView, a
 * SmartRefreshLayout and a course RecyclerView. It declares no bindable variables, so a subclass
 * only supplies views.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseTogetherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments arrive in field order, which the subclass fills from bindings slots 4, 3, 2 and 1.
   */
  public FragmentCourseTogetherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseList, SmartRefreshLayout refreshLayout,
      RecyclerView memberList, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseList = courseList;
    this.refreshLayout = refreshLayout;
    this.memberList = memberList;
    this.titleText = titleText;
  }
}
