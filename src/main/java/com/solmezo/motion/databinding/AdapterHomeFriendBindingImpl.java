/*
 * Binds one friend entry to a row: the head image, a sex icon and the nickname. The constructor
 * maps five slots, gives three to the superclass and keeps the root and the name text. setFriend
 * stores the entry, sets bit 0x1 and requests a rebind, and invalidateAll replaces the bits with
 * 0x2. executeBindings snapshots and clears the bits under the lock, reads the entry once and,
 * when either bit is set, loads the head URL, picks the icon resource from sex and writes the
 * nickname.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeFriendBindingImpl extends AdapterHomeFriendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id sexText takes slot 4, which becomes the tvChat field.
        sViewsWithIds.put(R.id.sexText, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView nameText;

    public AdapterHomeFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are built, 0 to 4, and the next constructor reads them by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterHomeFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: imgIcon 1, sexIcon 2, tvChat
        // 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imgIcon.setTag(null);
        this.sexIcon.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        // Slot 0 is the root, kept here as rootLayout.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are replaced by 0x2, which passes the 0x3 mask and forces every
                // view to be rewritten.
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
        // Only id 1 is accepted; any other id returns false and an object of another type fails
        // the cast.
        if (1 == variableId) {
            setFriend((com.solmezo.motion.entity.FriendEntity.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriend(@Nullable com.solmezo.motion.entity.FriendEntity.DataBean friend) {
        // The entry is stored before bit 0x1 is set, so the pass that sees the bit reads it.
        this.mFriend = friend;
        synchronized(this) {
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
            // Taking and clearing the bits under the lock lets a set made during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int friendSex = 0;
        com.solmezo.motion.entity.FriendEntity.DataBean friend = mFriend;
        int drawableSex = 0;
        java.lang.String friendHeadUrl = null;
        boolean friendSexInt0 = false;
        java.lang.String friendNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null friend leaves sex 0 and both strings null.
                if (friend != null) {
                    // read friend.sex
                    friendSex = friend.getSex();
                    // read friend.headUrl
                    friendHeadUrl = friend.getHeadUrl();
                    // read friend.nickName
                    friendNickName = friend.getNickName();
                }
            // read (friendSex) == (0)
            friendSexInt0 = (friendSex) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(friendSexInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // icon resource chosen by friend.sex
                drawableSex = ((friendSexInt0) ? (R.mipmap.friend_sex_female) : (R.mipmap.friend_sex_male));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head image comes from headUrl, which is null when there is no friend.
            ViewBindingAdapters.loadImage(this.imgIcon, friendHeadUrl, true, 0, 0);
            // For example, sex 0 selects friend_sex_female and any other value, such as 1 or 2,
            // selects friend_sex_male; a null friend counts as 0.
            this.sexIcon.setImageResource(drawableSex);
            // nameText shows the nickname, or receives null when there is no friend.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, friendNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
