/*
 * Draws one icon per integer week status in the grid that the week adapters build for each row.
 * The owning row passes whether it is the highlighted row and which index is current;
 * onBindViewHolder combines these with each status to choose a drawable, and getItemCount yields
 * one cell per status.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePackDetailsWeekItemAdapter extends RecyclerView.Adapter<CoursePackDetailsWeekItemAdapter.ViewHolder> {
    public final Context context;
    public final List<Integer> weekStatuses;
    /**
     * True only for the row that the parent matches to the in-progress plan position; it gates the
     * current-cell icon for status 0.
     */
    public final boolean highlightCurrent;
    /**
     * -1 when the parent found no current cell, and no position matches that.
     */
    public final int currentPosition;

    public CoursePackDetailsWeekItemAdapter(Context context, List<Integer> data, boolean highlightCurrent, int currentPosition) {
        this.context = context;
        this.weekStatuses = data;
        this.highlightCurrent = highlightCurrent;
        this.currentPosition = currentPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_course_pack_details_week_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Auto-unboxed, so a null element throws here.
        int value = weekStatuses.get(position);
        // Values outside 0 to 3 set no image, so a recycled view keeps the icon from its previous
        // binding.
        switch (value) {
            case 0:
                // A status-0 cell gets the same icon as status 1 only when it is the current cell
                // of the highlighted row; otherwise it gets the plain status-0 icon.
                if (this.highlightCurrent && this.currentPosition == position) {
                    holder.getIconView().setImageResource(R.drawable.ic_pack_details_week_3);
                } else {
                    holder.getIconView().setImageResource(R.drawable.ic_pack_details_week_1);
                }
                break;
            case 1:
                holder.getIconView().setImageResource(R.drawable.ic_pack_details_week_3);
                break;
            case 2:
                holder.getIconView().setImageResource(R.drawable.ic_pack_details_week_6);
                break;
            case 3:
                holder.getIconView().setImageResource(R.drawable.ic_pack_details_week_2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return weekStatuses.size();
    }

    public final static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final AppCompatImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The icon view is looked up once here, so each bind only sets a resource.
            View iconViewFind = itemView.findViewById(R.id.iv_adapter_course_pack_details_week_item);
            Intrinsics.checkNotNullExpressionValue(iconViewFind, "itemView.findViewById(R.…e_pack_details_week_item)");
            this.iconView = (AppCompatImageView) iconViewFind;
        }

        @NonNull
        public final AppCompatImageView getIconView() {
            return this.iconView;
        }
    }
}
