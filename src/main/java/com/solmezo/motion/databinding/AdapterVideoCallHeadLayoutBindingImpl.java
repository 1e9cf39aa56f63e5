/*
 * Binds a VideoCallHeadBean onto a video-call header: the avatar image, the MAC text, the user
 * name and the remaining time. The constructor takes ten slots from mapBindings, passes nine to
 * the base class and keeps the root RelativeLayout, then calls invalidateAll to schedule the first
 * pass. setHeadBean and setVariable mark the bean dirty and request a rebind. executeBindings
 * snapshots and clears mDirtyFlags under a lock on this, reads the bean once and writes the four
 * bound views.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterVideoCallHeadLayoutBindingImpl extends AdapterVideoCallHeadLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 are looked up by id: statusIcon, subtitleText, iconTipsLayout, levelText
        // and badgeText. Nothing in this class binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_img, 5);
        sViewsWithIds.put(R.id.phone_code_text, 6);
        sViewsWithIds.put(R.id.icon_tips_layout, 7);
        sViewsWithIds.put(R.id.level_text, 8);
        sViewsWithIds.put(R.id.text_in_call, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public AdapterVideoCallHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9. Slots 0 to 4 are found by binding tag and slots 5 to 9 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdapterVideoCallHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not slot order. For example, badgeText
        // comes from slot 9 and textUnFind from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags on the tagged slots 0 to 4 once they have been found. The slots
        // found by id are left alone.
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.macText.setTag(null);
        this.textUnFind.setTag(null);
        this.remainingTimeText.setTag(null);
        // Stores this binding on the root view for later lookup. invalidateAll then schedules the
        // first pass even if no bean is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value, and any pending bean bit,
                // with 0x2. The 0x3 mask in executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, meaning a change has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. Its value is cast to VideoCallHeadBean, so another type throws
        // ClassCastException, and any other id returns false without changes.
        if (1 == variableId) {
            setHeadBean((com.solmezo.motion.entity.videoCall.VideoCallHeadBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadBean(@Nullable com.solmezo.motion.entity.videoCall.VideoCallHeadBean HeadBean) {
        // The bean is stored before flag 0x1 is set, so the requested pass sees it.
        // notifyPropertyChanged(1) then informs observers of the bindable property.
        this.mHeadBean = HeadBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter that runs during this pass
            // raises a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmezo.motion.entity.videoCall.VideoCallHeadBean headBean = mHeadBean;
        java.lang.String headBeanUserName = null;
        java.lang.String headBeanMac = null;
        java.lang.String headBeanParseRemainingTime = null;
        java.lang.String headBeanHeadUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four strings stay null and are passed on as null.
                if (headBean != null) {
                    // read headBean.userName
                    headBeanUserName = headBean.getUserName();
                    // read headBean.mac
                    headBeanMac = headBean.getMac();
                    // read headBean.parseRemainingTime()
                    headBeanParseRemainingTime = headBean.parseRemainingTime();
                    // read headBean.headUrl
                    headBeanHeadUrl = headBean.getHeadUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is the only image here and gets the fixed arguments true, 0 and 1.
            // textUnFind shows the user name.
            ViewBindingAdapters.loadImage(this.avatar, headBeanHeadUrl, true, 0, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macText, headBeanMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnFind, headBeanUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTimeText, headBeanParseRemainingTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headBean
        flag 1 (0x2L): null
    flag mapping end*/
}
