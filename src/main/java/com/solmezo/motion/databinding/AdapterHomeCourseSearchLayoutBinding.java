/*
 * Holds the two text views passed in by the generated subclass in public final fields. Its
 * constructor only forwards the binding component, root and field count to ViewDataBinding before
 * storing them.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no binding variables. The caller wires up tvFilter and tvSearch directly.
 */
public abstract class AdapterHomeCourseSearchLayoutBinding extends ViewDataBinding {

     @NonNull
    public final TextView tvFilter;

     @NonNull
    public final AppCompatTextView tvSearch;

    public AdapterHomeCourseSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView tvFilter, 
         AppCompatTextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFilter = tvFilter;
        this.tvSearch = tvSearch;
    }

}
