/*
 * Activity base that wires a view model and a data binding into the screen lifecycle. onCreate
 * creates the view model before the parent setup runs. It then calls initViews, initData and
 * initLiveData, and finally makes the activity the binding's lifecycle owner. The binding is set
 * by initListeners, which binds the first child of the fm_content frame. getBinding at the end of
 * onCreate throws unless initListeners has run by then. Views found through findCachedView are
 * kept in a per-activity map.
 */
package com.solmezo.motion.mvvm.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMVVMActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseAbstractActivity {
    public DB binding;

    public VM viewModel;
    public Map<Integer, View> viewsById;

    public final DB getBinding() {
        DB db = this.binding;
        if (db != null) {
            return db;
        }
        // The throw always happens for an unset property, so the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    public void initListeners() {
        View contentView = findCachedView(R.id.fm_content);
        // fm_content must be a FrameLayout whose first child comes from a data-binding layout. A
        // missing view or child, or a plain layout, throws here or at the null check.
        ViewDataBinding bind = DataBindingUtil.bind(((FrameLayout) contentView).getChildAt(0));
        Intrinsics.checkNotNull(bind);
        setBinding((DB) bind);
    }

    public final void setBinding(DB db) {
        Intrinsics.checkNotNullParameter(db, "<set-?>");
        this.binding = db;
    }

    public final void setViewModel(VM vm) {
        Intrinsics.checkNotNullParameter(vm, "<set-?>");
        this.viewModel = vm;
    }
    public BaseMVVMActivity() {
        this.viewsById = new LinkedHashMap();
    }


    public abstract VM createViewModel();

    public abstract void initData();

    // Screens whose views are all set up in initView leave this empty.
    public void initViews() {
    }

    // Screens that observe their view model's live data set the observers up here.
    public void initLiveData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Created before super.onCreate, so anything the parent setup calls, such as
        // initListeners, can already use getViewModel.
        setViewModel(createViewModel());
        super.onCreate(bundle);
        initViews();
        initData();
        initLiveData();
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        getBinding().setLifecycleOwner(this);
    }

    // Looks the view up once and caches it by id
    @Override
    public View findCachedView(int viewId) {
        Map<Integer, View> map = viewsById;
        Integer key = viewId;
        View view = map.get(key);
        // A missing view is not cached, so later calls search again and still return null.
        if (view == null) {
            View found = findViewById(key);
            if (found != null) {
                map.put(key, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }
}
