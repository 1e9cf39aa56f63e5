package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no binding variables. The caller wires up searchText and searchButton directly.
 */
public abstract class AdapterHomeCourseSearchLayoutBinding extends ViewDataBinding {

     @NonNull
    public final TextView searchText;

     @NonNull
    public final AppCompatTextView searchButton;

    public AdapterHomeCourseSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView searchText, 
         AppCompatTextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
        this.searchButton = searchButton;
    }

}
