/*
 * Abstract RecyclerView holder: each subclass fills its item view from the BodyDataItemType entry
 * passed to bindData.
 */
package com.solmezo.motion.entity.userdata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBodyDataViewHolder extends RecyclerView.ViewHolder {
    public BaseBodyDataViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(BodyDataItemType dataItemType);

}
