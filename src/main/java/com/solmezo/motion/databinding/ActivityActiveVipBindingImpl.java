/*
 * Binds a DeviceInfoResultBean.DataBean to the active VIP screen. The constructor maps nine view
 * slots from the inflated layout, clears their lookup tags and marks everything dirty, and setData
 * stores the bean and sets a dirty bit. Both end in requestRebind, which schedules
 * executeBindings. That pass takes and clears the dirty bits under the instance lock, reads the
 * bean's fields, builds the display strings and writes them and the avatar URL into the views.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class ActivityActiveVipBindingImpl extends ActivityActiveVipBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // This view is found by id rather than by tag and lands in slot 8, which becomes
    // btnConfirm. That is why it gets no setTag(null) below.
    sViewsWithIds.put(R.id.account_count_view, 8);
  }
  /**
   * Bit 0x1 means the data changed and 0x2 means everything is stale. The value starts at -1, with
   * all bits set, until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityActiveVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills nine slots: 0 is the root, 1 to 7 are found by their binding tags and 8 by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityActiveVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
    this.avatarView.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.countdownView.setTag(null);
    this.mobileView.setTag(null);
    this.nickNameView.setTag(null);
    this.remainingDayView.setTag(null);
    this.remainingNumView.setTag(null);
    this.titleView.setTag(null);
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
        // Any set bit counts, including the initial -1, so a newly built binding reports pending
        // work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the binding id of the data variable
    if (13 == variableId) {
      setData((com.solmezo.motion.entity.DeviceInfoResultBean.DataBean) variable);
    }
    else {
      // Other ids return false, which tells the caller this variable does not belong to this
      // layout. Passing an object that is not a DataBean for id 13 fails the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.solmezo.motion.entity.DeviceInfoResultBean.DataBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of id 13 are notified first, and requestRebind then schedules executeBindings to
    // apply the new bean.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never mark anything dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing together under the lock means a setData arriving during this pass
      // sets a new bit and causes another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    java.lang.String maxRemainingNum = null;
    java.lang.String remainingDay = null;
    java.lang.String remainingNumString = null;
    java.lang.String mobile = null;
    java.lang.String nickName = null;
    java.lang.String headImgUrl = null;
    java.lang.String accountLimitPrefix = null;
    java.lang.String countdownPrefix = null;
    java.lang.String remainingDayText = null;
    java.lang.String remainingNumText = null;
    java.lang.String accountLimitText = null;
    java.lang.String countdownText = null;
    com.solmezo.motion.entity.DeviceInfoResultBean.DataBean data = mData;

    // Mask 0x3 covers both the data bit and the invalidate-all bit, so either one leads to a full
    // read and rewrite.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every field stays null, and Java string concatenation writes
                // each one as the text null inside the built strings.
                if (data != null) {
                    // read data.maxRemainingNum
                    maxRemainingNum = data.getMaxRemainingNum();
                    // read data.remainingDay
                    remainingDay = data.getRemainingDay();
                    // read data.mobile
                    mobile = data.getMobile();
                    // read data.remainingNum
                    remainingNumString = data.getRemainingNum();
                    // read data.nickName
                    nickName = data.getNickName();
                    // read data.headImgUrl
                    headImgUrl = data.getHeadImgUrl();
                }

                // read ("1：每台镜子对应可激活") + (data.maxRemainingNum)
                accountLimitPrefix = ("1：每台镜子对应可激活") + (maxRemainingNum);
                // read ("2：激活会员有效期为两周，激活倒计时：") + (data.remainingDay)
                countdownPrefix = ("2：激活会员有效期为两周，激活倒计时：") + (remainingDay);
                // read (data.remainingDay) + ("天")
                remainingDayText = (remainingDay) + ("天");
                // read (data.remainingNum) + ("个")
                remainingNumText = (remainingNumString) + ("个");
                // read (("1：每台镜子对应可激活") + (data.maxRemainingNum)) + ("个会员账户")
                accountLimitText = (accountLimitPrefix) + ("个会员账户");
                // read (("2：激活会员有效期为两周，激活倒计时：") + (data.remainingDay)) + ("天")
                countdownText = (countdownPrefix) + ("天");
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        ViewBindingAdapters.loadImage(this.avatarView, headImgUrl, true, 0, 0);
        // countdownView gets the remaining day value plus a suffix, so remainingDay "5" shows as 5
        // followed by the suffix. remainingDayView gets the remaining count plus a suffix,
        // remainingNumView the prefixed limit sentence and titleView the prefixed countdown
        // sentence.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownView, remainingDayText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, mobile);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, nickName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingDayView, remainingNumText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingNumView, accountLimitText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, countdownText);
    }
  }
}
