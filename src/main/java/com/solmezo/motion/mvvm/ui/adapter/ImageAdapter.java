/*
 * Shows a list of image address strings in a RecyclerView, one image per row. setImages swaps in a
 * new backing list and redraws everything. onCreateViewHolder inflates the item layout and keeps
 * its ImageView in a ViewHolder. onBindViewHolder passes the string at the row's position to
 * Glide, which loads it into that ImageView, and the row count is the current list size.
 */
package com.solmezo.motion.mvvm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {


    /**
     * Starts empty, so the list shows no rows until setImages is called.
     */
    public ArrayList<String> images = new ArrayList<>();

    public final void setImages(ArrayList<String> imgList) {
        Intrinsics.checkNotNullParameter(imgList, "imgList");
        // The caller's list object is kept rather than copied, so later edits to it appear only
        // after another notify call.
        this.images = imgList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's ImageView, looked up once by id when the row is created, so binding does not
     * search the layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.imageView = itemView.findViewById(R.id.imageView);
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Glide.with(holder.itemView.getContext())
                .load(images.get(position))
                .into(holder.getImageView());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_image_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
