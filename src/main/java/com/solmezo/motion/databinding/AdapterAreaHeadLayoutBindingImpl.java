/*
 * Binds one AreaTitleBean to a FrameLayout root and its TextView, showing the bean's word.
 * setAreaTitle or setVariable stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and writes the text. The
 * constructor maps and untags the views and ends with invalidateAll, so the first pass runs before
 * any bean is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAreaHeadLayoutBindingImpl extends AdapterAreaHeadLayoutBinding  {

    /**
     * Both arrays are null because the layout has no included layouts and no views kept only by
     * id, so mapBindings fills slots from bound views alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.TextView wordText;

    public AdapterAreaHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots: slot 0 is the FrameLayout root and slot 1 is the word
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterAreaHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.wordText = (android.widget.TextView) bindings[1];
        this.wordText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first executeBindings writes the text even while mAreaTitle is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the initial all-ones value and
                // any older bits with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings means the TextView is behind the bean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and the cast throws ClassCastException for a
        // non-AreaTitleBean. Any other id returns false.
        if (1 == variableId) {
            setAreaTitle((com.solmezo.motion.entity.area.AreaTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaTitle(@Nullable com.solmezo.motion.entity.area.AreaTitleBean AreaTitle) {
        this.mAreaTitle = AreaTitle;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit. notifyPropertyChanged then tells listeners of id 1,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Reading and zeroing inside one lock means a setter that runs after this point sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaTitleWord = null;
        com.solmezo.motion.entity.area.AreaTitleBean areaTitle = mAreaTitle;

        // Mask 0x3 covers both the bean bit and the invalidate bit. With a null bean areaTitleWord
        // stays null, and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (areaTitle != null) {
                    // read areaTitle.word
                    areaTitleWord = areaTitle.getWord();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, areaTitleWord);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
