/*
 * Supplies ViewPager2 with one page per SparseArray entry. Each page is an inflated layout whose
 * MirrorGroupView receives that page's button list and the shared column count. MirrorPager sets
 * the columns and the pages before notifying a change.
 */
package com.solmezo.motion.mvvm.customView.mirrorPager;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class  MirrorPagerAdapter extends RecyclerView.Adapter<MirrorPagerAdapter.ViewHolder> {
    public int columns = 4;
    /**
     * Read by position, so keys must run 0..n-1, which MirrorPager's grouping guarantees.
     */
    public SparseArray<ArrayList<MirrorButton>> data = new SparseArray<>();

    public final int getColumns() {
        return columns;
    }

    public final void setColumns(int  columns) {
        this.columns = columns;
    }

    public final void setPages(SparseArray<ArrayList<MirrorButton>> data) {
        this.data = data;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder{
        public final MirrorGroupView groupView;

        public final MirrorGroupView getGroupView() {
            return groupView;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            groupView = itemView.findViewById(R.id.group_view);
        }
    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The group view applies the list on a later frame, while the column count is set at once.
        holder.getGroupView().setButtons(data.get(position),columns);
    }

    @NotNull
    @Override
    public MirrorPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here, since RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mirror_pager, parent, false);
        return new ViewHolder(view);
    }


}
