/*
 * Concrete binding for a share layout that shows three texts taken from a BodyShareBean. setBean,
 * or setVariable with id 1, stores the bean, sets dirty bit 0 and requests a rebind, while
 * invalidateAll sets bit 1 instead. executeBindings then takes and clears the flags under the
 * object lock, reads the three strings from the bean and writes them to completeText, dayText and
 * durationText. The bean and those text views are fields of the parent class; the constructor here
 * maps the 21 inflated view slots into them.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.BodyShareBean;

public class ActivitySportsDataShareBindingImpl extends ActivitySportsDataShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Only slots 4 to 20 have id entries. Slot 0 is the root, and slots 1 to 3 have no id
        // entry but are still passed to the parent as TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_2, 4);
        sViewsWithIds.put(R.id.title_back_2, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.tv_day_2, 8);
        sViewsWithIds.put(R.id.tv_month_2, 9);
        sViewsWithIds.put(R.id.tv_share_date, 10);
        sViewsWithIds.put(R.id.content_layout_2, 11);
        sViewsWithIds.put(R.id.img_head, 12);
        sViewsWithIds.put(R.id.tv_share_week, 13);
        sViewsWithIds.put(R.id.tv_name_3, 14);
        sViewsWithIds.put(R.id.icon_three, 15);
        sViewsWithIds.put(R.id.container_four, 16);
        sViewsWithIds.put(R.id.container_five, 17);
        sViewsWithIds.put(R.id.icon_five, 18);
        sViewsWithIds.put(R.id.container_one, 19);
        sViewsWithIds.put(R.id.container_three, 20);
    }
    /**
     * notifyPropertyChanged(1) tells property listeners the bean changed before the rebind is
     * queued. The flag is set under the same lock executeBindings uses, so a pass that has already
     * cleared the flags leaves this bit in place for the next pass.
     */
    @Override
    public void setBean(@Nullable com.solmezo.motion.entity.BodyShareBean BodyShare) {
        this.bodyShare = BodyShare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    /**
     * All bits are set at construction; the constructor's invalidateAll immediately narrows this
     * to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ActivitySportsDataShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivitySportsDataShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor exactly. For example, the first
        // argument is slot 12, the img_head view, and the Toolbar comes from slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (LinearLayoutCompat) bindings[19]
            , (LinearLayoutCompat) bindings[20]
            , (LinearLayoutCompat) bindings[16]
            , (LinearLayoutCompat) bindings[17]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[18]
            , (AppCompatImageButton) bindings[5]
            , (Toolbar) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.completeText.setTag(null);
        this.dayText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        

        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh, separate from bit 0, which setBean sets.
                // Either bit triggers the text updates.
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
        // Id 1 is the same id passed to notifyPropertyChanged in setBean. A value of the wrong
        // type throws ClassCastException in the cast, and any other id returns false so the caller
        // knows nothing was set.
        boolean variableSet = true;
        if (1 == variableId) {
            setBean((com.solmezo.motion.entity.BodyShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, while the views are updated outside it, so
        // a setBean arriving meanwhile sets a fresh bit and queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BodyShareBean bodyShare = this.bodyShare;
        String completeStr = null;
        String dayStr = null;
        String durationStr = null;
        // bit 0: bean replaced, bit 1: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all three strings null, and null is then set on all three views.
            // Example: setBean(null) after a finished pass gives flags 0x1, and 0x1 & 0x3 is
            // nonzero, so each view receives null.
            if (bodyShare != null) {
                durationStr = bodyShare.getDurationStr();
                dayStr = bodyShare.getDayStr();
                completeStr = bodyShare.getCompleteStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.completeText, completeStr);
            TextViewBindingAdapter.setText(this.dayText, dayStr);
            TextViewBindingAdapter.setText(this.durationText, durationStr);
        }
    }

}
