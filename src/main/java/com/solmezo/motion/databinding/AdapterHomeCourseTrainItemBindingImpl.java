/*
 * Binds one today-training course item to the views of its row. The constructors resolve eleven
 * view slots from the inflated root. Five of these go to the superclass and six are kept here, and
 * then everything is marked dirty. Setting the item through setTodayTrainItem or setVariable
 * records bit 0x1 and requests a rebind, while invalidateAll replaces the bits with 0x2.
 * executeBindings takes and clears those bits under the object's lock and reads each item property
 * once. It derives the display values and writes them to the views only when bit 0x1 or 0x2 is
 * present.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.home.TodayTrainItemBean;

import app.util.view.binding.ViewBindingAdapters;

import java.util.ArrayList;

public class AdapterHomeCourseTrainItemBindingImpl extends AdapterHomeCourseTrainItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only togetherLayout is looked up by id here. It lands in slot 10, the last of the eleven
        // slots, and the superclass receives it as its LinearLayoutCompat parameter.
        sViewsWithIds.put(R.id.togetherLayout, 10);
    }
    // views
    @NonNull
    public final android.view.View firstMarkView;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView tagNameText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView togetherIcon;

    public AdapterHomeCourseTrainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 entries, indexes 0 to 10, which the next constructor
        // reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseTrainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: ivCollection 8, togetherLayout 10, rlItem 0
        // (the root), titleText 7, infoText 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on every captured view, the root-level rlItem included, before
        // setRootTag records this binding on the root.
        this.ivCollection.setTag(null);
        this.firstMarkView = (android.view.View) bindings[1];
        this.firstMarkView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.tagNameText = (android.widget.TextView) bindings[5];
        this.tagNameText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        this.togetherIcon = (android.widget.ImageView) bindings[9];
        this.togetherIcon.setTag(null);
        this.rlItem.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every field is assigned, so the first binding pass finds all
        // views and the dirty bits in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits, including the all-ones
                // start value, become 0x2, which still passes the 0x3 mask in executeBindings and
                // rewrites the whole row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and an object that is not a TodayTrainItemBean fails the
        // cast. Any other id returns false without changing state.
        if (1 == variableId) {
            setTodayTrainItem((com.solmezo.motion.entity.home.TodayTrainItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTodayTrainItem(@Nullable com.solmezo.motion.entity.home.TodayTrainItemBean TodayTrainItem) {
        // The item is stored before bit 0x1 is set, so a pass that sees the bit reads the new
        // item; null is allowed and binds the defaults described in executeBindings.
        this.mTodayTrainItem = TodayTrainItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under id 1, the same id setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long todayTrainItemCourseTim = 0L;
        java.lang.String todayTrainItemSmallImag = null;
        java.lang.String todayTrainItemTitle = null;
        boolean todayTrainItemCollected = false;
        ArrayList<TodayTrainItemBean.TagBean> todayTrainItemTrainingNameTo = null;
        boolean todayTrainItemTogetherTypeInt0 = false;
        java.lang.String todayTrainItemBottomTag = null;
        // The item is read once into a local, so every value in this pass comes from the same bean
        // even if the setter replaces the field meanwhile.
        com.solmezo.motion.entity.home.TodayTrainItemBean todayTrainItem = mTodayTrainItem;
        java.lang.String todayTrainItemTrainingStatusParse = null;
        boolean todayTrainItemFirst = false;
        int todayTrainItemTrainingStatus = 0;
        boolean todayTrainItemTrainingNameSizeInt = false;
        java.lang.String todayTrainItemTagName = null;
        int todayTrainItemTogetherType = 0;
        java.lang.String todayTrainItemToast = null;

        // Both a new item (0x1) and a full invalidate (0x2) lead here. With neither bit set, the
        // locals keep their defaults and the second block writes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every property keeps its default: courseTime 0, collected and
                // first false, togetherType and trainingStatus 0, and the strings and the name
                // list null. The static helpers below are still called, with the null item, a null
                // list and status 0.
                if (todayTrainItem != null) {
                    // read todayTrainItem.courseTime
                    todayTrainItemCourseTim = todayTrainItem.getCourseTime();
                    // read todayTrainItem.smallImage
                    todayTrainItemSmallImag = todayTrainItem.getSmallImage();
                    // read todayTrainItem.collected
                    todayTrainItemCollected = todayTrainItem.getCollected();
                    // read todayTrainItem.trainingNames
                    todayTrainItemTrainingNameTo = todayTrainItem.getTrainingNames();
                    todayTrainItemTitle = todayTrainItem.getTitle();
                    // read todayTrainItem.first
                    todayTrainItemFirst = todayTrainItem.isFirst();
                    // read todayTrainItem.togetherType
                    todayTrainItemTogetherType = todayTrainItem.getTogetherType();
                    // read todayTrainItem.trainingStatus
                    todayTrainItemTrainingStatus = todayTrainItem.getTrainingStatus();
                }


                // read TodayTrainItemBean.getBottomTag(todayTrainItem)
                todayTrainItemBottomTag = TodayTrainItemBean.getBottomTag(todayTrainItem);


                // read TodayTrainItemBean.parseTagName(todayTrainItemTrainingNameTo)
                todayTrainItemTagName = TodayTrainItemBean.parseTagName(todayTrainItemTrainingNameTo);


                // read (todayTrainItemTogetherType) == (0)
                todayTrainItemTogetherTypeInt0 = (todayTrainItemTogetherType) == (0);
                // read TodayTrainItemBean.parseTrainStatus(todayTrainItemTrainingStatus)
                todayTrainItemTrainingStatusParse = TodayTrainItemBean.parseTrainStatus(todayTrainItemTrainingStatus);
                // read todayTrainItem.trainingNames.size(), no names counts as empty
                todayTrainItemTrainingNameSizeInt = (todayTrainItemTrainingNameTo != null ? todayTrainItemTrainingNameTo.size() : 0) > (0);
            // course time is in milliseconds, shown as whole minutes
            todayTrainItemToast = (todayTrainItemCourseTim / 1000L / 60L) + "min";
        }
        // The same mask guards the view writes, so values are computed and applied in one pass or
        // not at all.
        if ((dirtyFlags & 0x3L) != 0) {
            // The ivCollection's selected state mirrors collected.
            ViewBindingAdapters.setSelected(this.ivCollection, todayTrainItemCollected);
            // firstMarkView is visible only when the item's first flag is true, and a null item
            // hides it.
            ViewBindingAdapters.setVisible(this.firstMarkView, todayTrainItemFirst);
            ViewBindingAdapters.loadImage(this.coverImage, todayTrainItemSmallImag, false, 6, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, todayTrainItemTrainingStatusParse);
            // The tag line is hidden when trainingNames is null or empty, yet the result of
            // parseTagName is still written into it on the next line.
            ViewBindingAdapters.setVisible(this.tagNameText, todayTrainItemTrainingNameSizeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameText, todayTrainItemTagName);
            // Minutes are truncated by integer division. For example, courseTime 1,500,000 becomes
            // 1500 s, then 25, shown as "25min"; 119,999 shows "1min", and a null item shows
            // "0min".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, todayTrainItemToast);
            // togetherIcon is shown when togetherType is 0 and hidden for any other value such as
            // 1. A null item gives 0 and therefore shows it.
            ViewBindingAdapters.setVisible(this.togetherIcon, todayTrainItemTogetherTypeInt0);
            // titleText receives the bottom tag from getBottomTag, and infoText on the next line
            // receives the item's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, todayTrainItemBottomTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, todayTrainItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
