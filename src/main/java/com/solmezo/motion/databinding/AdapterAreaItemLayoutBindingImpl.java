/*
 * Binds one AreaCodeBean to a row with a name TextView and a code TextView, writing the code after
 * a plus sign. setAreaCode or setVariable stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and writes both texts. The
 * constructor ends with invalidateAll, so the first pass runs even with no bean.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAreaItemLayoutBindingImpl extends AdapterAreaItemLayoutBinding  {

    /**
     * Both are null: there are no included layouts and no id-only views, so the three slots come
     * from bound views alone.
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
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView codeText;

    public AdapterAreaItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 3 slots: 0 is llItem, which goes to the base class, 1 is nameText and 2 is
        // codeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterAreaItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llItem comes from slot 0 and is stored by the base constructor, so its tag is cleared
        // through the inherited field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        this.llItem.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[2];
        this.codeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the texts are written on the first pass even before setAreaCode is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the initial all-ones value, with 0x2 alone.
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
        // Only variable id 1 is handled. A value of the wrong type throws ClassCastException, and
        // any other id returns false.
        if (1 == variableId) {
            setAreaCode((com.solmezo.motion.entity.area.AreaCodeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaCode(@Nullable com.solmezo.motion.entity.area.AreaCodeBean AreaCode) {
        this.mAreaCode = AreaCode;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. listeners of id 1 are then notified and a rebind
            // is scheduled.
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
            // Copying and clearing under one lock means a set that lands after this line sets a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaCodeZh = null;
        java.lang.String androidDatabindingStringConcatenationCodeI = null;
        int areaCodeBeanCode = 0;

        com.solmezo.motion.entity.area.AreaCodeBean areaCode = mAreaCode;

        // Both texts depend on the same bean, so one mask 0x3 guards them. Example: a bean with
        // code 86 yields "+86". A null bean leaves the code at 0, giving "+0" with null name text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (areaCode != null) {
                    // read areaCode.zh
                    areaCodeZh = areaCode.getZh();
                    // read areaCode.code
                    areaCodeBeanCode = areaCode.getCode();
                }


                // read (("+") + (areaCode.code))
                androidDatabindingStringConcatenationCodeI = ("+") + (areaCodeBeanCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, areaCodeZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, androidDatabindingStringConcatenationCodeI);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaCode
        flag 1 (0x2L): null
    flag mapping end*/
}
