/*
 * Chooses the view holder for each recommended-course row by its view type. Type 0 inflates the
 * video layout into a video holder, and every other type inflates the banner layout into a banner
 * holder. Inflation passes the parent with attachToRoot false, so the layout params come from the
 * RecyclerView, which then attaches the view itself.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.home.IHomeRecommendCourse;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseMultiLayoutAdapter;

import org.jetbrains.annotations.NotNull;

public final class HomeRecommendCourseAdapter
        extends BaseMultiLayoutAdapter<IHomeRecommendCourse> {
    @NotNull
    @Override
    public BaseAbstractViewHolder<IHomeRecommendCourse, ViewDataBinding> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Declared as the raw base type so that either concrete holder can be returned through the
        // generic signature.
        BaseAbstractViewHolder viewHolder;
        // Any viewType other than 0, unexpected values included, falls through to the banner
        // layout rather than failing.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_home_recommend_video, parent, false);
            viewHolder=new HomeRecommendVideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_home_recommend_banner, parent, false);
            viewHolder=new HomeRecommendBannerViewHolder(view);
        }
        return viewHolder;
    }
}
