/*
 * Feeds a RecyclerView with one row per tag string, inflating each row from the tag layout and
 * filling in its title. Only position 0 keeps the duration icon visible. The list is held by
 * reference in a public field, and setItems swaps it without notifying the adapter, so callers
 * must trigger a refresh themselves.
 */
package com.solmezo.motion.mvvm.ui.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;

import java.util.ArrayList;

public final class CourseTagAdapter extends RecyclerView.Adapter<CourseTagAdapter.ViewHolder> {
    public ArrayList<String> items = new ArrayList<>();

    public final ArrayList<String> getItems() {
        return items;
    }

    @Override
public int getItemCount() {
        return items.size();
    }

    @Override
public void onBindViewHolder(ViewHolder holder, int position) {
        // Both visibility branches below are needed because holders are recycled; without them, a
        // holder that last showed position 0 would keep its icon at a later position.
        holder.getTitleView().setText(items.get(position));
        // Only the first tag shows the duration icon
        if (position == 0) holder.getDurationView().setVisibility(View.VISIBLE);
        else holder.getDurationView().setVisibility(View.GONE);
    }

    @Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item_tag_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the given list itself rather than a copy, and does not notify the adapter of the
     * change.
     */
    public final void setItems(ArrayList<String> tags) {
        items = tags;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView durationView;
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.f_title);
            View view = itemView.findViewById(R.id.img_course_duration);
            // The cast throws ClassCastException if the view with this id in the inflated layout
            // is not an ImageView.
            durationView = (ImageView)view;
        }

        public final ImageView getDurationView() {
            return durationView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

    }
}
