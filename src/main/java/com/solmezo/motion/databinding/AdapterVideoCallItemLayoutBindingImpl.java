package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

/**
 * Binds a VideoCallFriendBean: the head image, the sex icon, the selected state of switchCallStatus, and the
 * nickname.
 */
public class AdapterVideoCallItemLayoutBindingImpl extends AdapterVideoCallItemLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6, rlVideoCallItem and iconImage, are found by id and never bound here.
        sViewsWithIds.put(R.id.item_layout, 5);
        sViewsWithIds.put(R.id.icon_img, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.ImageView sexIcon;

    public AdapterVideoCallItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdapterVideoCallItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconImage comes from slot 6 and rlVideoCallItem from slot 5. The order matches the base
        // constructor, not the slots.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivHead.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[3];
        this.sexIcon.setTag(null);
        this.switchCallStatus.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setFriendBean((com.solmezo.motion.entity.videoCall.VideoCallFriendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendBean(@Nullable com.solmezo.motion.entity.videoCall.VideoCallFriendBean FriendBean) {
        this.mFriendBean = FriendBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the bean never trigger a rebind. To
        // refresh, call setFriendBean again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the bean is null: sex icon resource 0, switchCallStatus not selected, and
        // a null head image and nickname.
        boolean friendBeanParseVideoSwitch = false;
        com.solmezo.motion.entity.videoCall.VideoCallFriendBean friendBean = mFriendBean;
        int friendBeanParseSexIcon = 0;
        java.lang.String friendBeanHeadUrl = null;
        java.lang.String friendBeanNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (friendBean != null) {
                    // read friendBean.parseVideoSwitch()
                    friendBeanParseVideoSwitch = friendBean.parseVideoSwitch();
                    // read friendBean.parseSexIcon()
                    friendBeanParseSexIcon = friendBean.parseSexIcon();
                    // read friendBean.headUrl
                    friendBeanHeadUrl = friendBean.getHeadUrl();
                    // read friendBean.nickName
                    friendBeanNickName = friendBean.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImage(this.ivHead, friendBeanHeadUrl, true, 0, 1);
            // sexIcon takes the resource value from parseSexIcon. The selected state of switchCallStatus
            // follows parseVideoSwitch.
            ViewBindingAdapters.bindImageResource(this.sexIcon, friendBeanParseSexIcon);
            ViewBindingAdapters.bindSelected(this.switchCallStatus, friendBeanParseVideoSwitch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, friendBeanNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendBean
        flag 1 (0x2L): null
    flag mapping end*/
}
