/*
 * Binds a search screen to YunXiaoWeiSearchViewModel. The constructor maps 14 slots into the base
 * class fields and its own containers. setViewModel stores a view model, marks it dirty and
 * requests a rebind, and executeBindings then reads two booleans from it to show or hide four
 * views. mDirtyFlags, guarded by the object's lock, is the state shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.viewmodel.YunXiaoWeiSearchViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.view.binding.ViewBindingAdapters;

public class ActivityYunXiaoWeiSearchBindingImpl extends ActivityYunXiaoWeiSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 13 come from ids. Slots 0 to 4 are the root and the four views whose
        // visibility is bound; mapBindings finds those by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_include, 5);
        sViewsWithIds.put(R.id.clear_icon, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.search_input, 8);
        sViewsWithIds.put(R.id.back_icon, 9);
        sViewsWithIds.put(R.id.second_text_view, 10);
        sViewsWithIds.put(R.id.history_flow, 11);
        sViewsWithIds.put(R.id.tv_history_title, 12);
        sViewsWithIds.put(R.id.result_list, 13);
    }
    // views
    @NonNull
    public final LinearLayoutCompat firstContainer;
    @NonNull
    public final LinearLayoutCompat secondContainer;
    @NonNull
    public final FrameLayout frameContainer;

    public ActivityYunXiaoWeiSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityYunXiaoWeiSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the included empty-state layout, is wrapped in its own binding through
        // LoadNoDataBinding.bind when found and passed as null otherwise. The other casts follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (bindings[5] != null) ? LoadNoDataBinding.bind((View) bindings[5]) : null
            , (TagFlowLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayoutCompat) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // Clears tags on the root and on the four views updated in executeBindings, the views
        // found by tag rather than by id.
        this.filterContainer.setTag(null);
        this.firstContainer = (LinearLayoutCompat) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayoutCompat) bindings[1];
        this.secondContainer.setTag(null);
        this.frameContainer = (FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests the mask 0x3, so this bit
                // alone refreshes all four views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the only id handled here, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (21 == variableId) {
            setViewModel((YunXiaoWeiSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YunXiaoWeiSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 rather than replacing the flags, so a pending 0x2 bit from invalidateAll
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears the flags under the lock, so a setViewModel call during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSearching = false;
        boolean viewModelNoSearching = false;
        boolean viewModelShowRecent = false;
        boolean viewModelNoShowRecent = false;
        YunXiaoWeiSearchViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelSearching = viewModel.getSearchInProgress();
                    viewModelShowRecent = viewModel.getHistoryVisible();
                }


                // With a null view model both reads are skipped and stay false, so both negations
                // are true. filterContainer and frameContainer then get false, while
                // secondContainer and resultList get true.
                viewModelNoSearching = !viewModelSearching;
                viewModelNoShowRecent = !viewModelShowRecent;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pair gets opposite values. With searching true and history false,
            // filterContainer and resultList get true, and secondContainer and frameContainer get
            // false.
            ViewBindingAdapters.setVisible(this.filterContainer, viewModelSearching);
            ViewBindingAdapters.setVisible(this.secondContainer, viewModelNoSearching);
            ViewBindingAdapters.setVisible(this.frameContainer, viewModelShowRecent);
            ViewBindingAdapters.setVisible(this.resultList, viewModelNoShowRecent);
        }
    }
    // dirty flag: 0x1 view model changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
