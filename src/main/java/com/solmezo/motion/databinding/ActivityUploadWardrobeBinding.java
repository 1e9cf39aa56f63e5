/*
 * Holds typed references to a RecyclerView and a TextView on top of ViewDataBinding, so callers
 * reach them without view lookups. A subclass passes both views in through the constructor, and
 * each final field is assigned once there.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUploadWardrobeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvUpload;

    /**
     *@param bindingComponent [DataBindingComponent]
     * @param view The root of the layout.
     * @param recyclerView [RecyclerView]
     * @param tvUpload [TextView]
     */
    public ActivityUploadWardrobeBinding(Object bindingComponent, View view, int localFieldCount,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvUpload) {
        // localFieldCount goes to ViewDataBinding unchanged; @NonNull on the view parameters is
        // not checked at runtime, so a null is stored as given.
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvUpload = tvUpload;
    }

}
