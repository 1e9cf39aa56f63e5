/*
 * Binds one hot-recommend course row: a course bean given through setCourse or setVariable fills
 * the cover image, collection state, title, train name, duration, bottom tag and several
 * visibility toggles. The constructors look up twelve views, two of them by id, hand five to the
 * superclass and then mark the whole binding dirty. Setters and invalidateAll only raise bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites every bound view in one pass. No observable fields are tracked, so changes
 * inside an already bound bean show only after setCourse or invalidateAll is called again.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeCourseHotRecommendBindingImpl extends AdapterHomeCourseHotRecommendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 10 and 11 are found by view id. The mapBindings call in the first constructor
     * sizes the array at 12 so both indexes fit.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.tag_layout, 11);
    }
    // views
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView8;
    @NonNull
    public final com.lihang.ShadowLayout mboundView9;

    /**
     * mapBindings fills the 12-entry array, and the second constructor takes views out of it by
     * fixed index, so this size and those indexes have to agree.
     */
    public AdapterHomeCourseHotRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five views go up to the superclass in the order of its constructor's parameters. Each
        // cast throws ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.coverImage.setTag(null);
        this.ivCollection.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.lihang.ShadowLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag keeps this binding on the root view so it can be fetched from the view later.
        // invalidateAll comes last because the rebind it requests reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 replaces the field's all-ones starting value. Either bit in the 0x3 mask
        // makes executeBindings rewrite every view, so the first pass happens even before any bean
        // is set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll call until the next executeBindings resets
        // the word to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type for id 1
        // throws from the cast.
        boolean variableSet = true;
        // 1 is the id of the bound course bean variable
        if (1 == variableId) {
            setCourse((com.solmezo.motion.entity.home.HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.solmezo.motion.entity.home.HomeCourseBean HomeCourseBean) {
        // The field is written before the dirty bit is raised, so the rebind this call schedules
        // sees the new bean. Null is accepted.
        this.mCourse = HomeCourseBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given a local field count of 0, so no observed
        // field exists that could mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step. A setter that runs after this raises
        // a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // homeCourseBean
        com.solmezo.motion.entity.home.HomeCourseBean homeCourseBean = mCourse;
        // homeCourseBean.collected
        boolean homeCourseBeanCollected = false;
        // homeCourseBean.parseTrainNameStr()
        java.lang.String homeCourseBeanParseTrainNameStrJavaLangString = null;
        // homeCourseBean.coverImage
        java.lang.String homeCourseBeanCoverImage = null;
        // homeCourseBean.title
        java.lang.String homeCourseBeanTitle = null;
        // homeCourseBean.first
        boolean homeCourseBeanFirst = false;
        // homeCourseBean.isLast()
        boolean homeCourseBeanIsLast = false;
        // homeCourseBean.togetherType
        int homeCourseBeanTogetherType = 0;
        // (homeCourseBeanTogetherType==0)
        boolean homeCourseBeanTogetherTypeEquals0 = false;
        // homeCourseBean.duration
        long homeCourseBeanDuration = 0L;
        // HomeCourseBean.parseBottomTag(homeCourseBean)
        java.lang.String homeCourseBeanParseBottomTag = null;
        // homeCourseBean.parseTrainNameStr() is not empty
        boolean homeCourseBeanParseTrainNameStrNotEmpty = false;
        // (homeCourseBean.duration/1000/60) + "min"
        java.lang.String homeCourseBeanDurationMinutesText = null;
        // (homeCourseBean.duration/1000/60)
        long homeCourseBeanDurationMinutes = 0L;

        // With a null bean every value keeps its default. The cover and title get null,
        // mboundView1, mboundView4 and mboundView9 are hidden, and mboundView8 is shown because
        // togetherType stays 0. The duration reads "0min", and parseBottomTag still receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (homeCourseBean != null) {
                    // read homeCourseBean.collected
                    homeCourseBeanCollected = homeCourseBean.getCollected();
                    // read homeCourseBean.coverImage
                    homeCourseBeanCoverImage = homeCourseBean.getCoverImage();
                    // read homeCourseBean.title
                    homeCourseBeanTitle = homeCourseBean.getTitle();
                    // read homeCourseBean.first
                    homeCourseBeanFirst = homeCourseBean.isFirst();
                    // read homeCourseBean.isLast()
                    homeCourseBeanIsLast = homeCourseBean.isLast();
                    // read homeCourseBean.togetherType
                    homeCourseBeanTogetherType = homeCourseBean.getTogetherType();
                    // read homeCourseBean.duration
                    homeCourseBeanDuration = homeCourseBean.getDuration();
                    // read homeCourseBean.parseTrainNameStr()
                    homeCourseBeanParseTrainNameStrJavaLangString = homeCourseBean.parseTrainNameStr();
                }


                // read (homeCourseBeanTogetherType==0)
                homeCourseBeanTogetherTypeEquals0 = homeCourseBeanTogetherType == 0;
                // read (homeCourseBean.duration/1000/60)
                homeCourseBeanDurationMinutes = homeCourseBeanDuration / 1000 / 60;
                // read HomeCourseBean.parseBottomTag(homeCourseBean)
                homeCourseBeanParseBottomTag = com.solmezo.motion.entity.home.HomeCourseBean.parseBottomTag(homeCourseBean);

            // read homeCourseBean.parseTrainNameStr() is not empty
            homeCourseBeanParseTrainNameStrNotEmpty = homeCourseBeanParseTrainNameStrJavaLangString != null && homeCourseBeanParseTrainNameStrJavaLangString.length() > 0;


                // read (homeCourseBean.duration/1000/60) + "min"
                homeCourseBeanDurationMinutesText = homeCourseBeanDurationMinutes + "min";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImage(this.coverImage, homeCourseBeanCoverImage, false, 0, 0);
            ViewBindingAdapters.setSelected(this.ivCollection, homeCourseBeanCollected);
            ViewBindingAdapters.setVisible(this.mboundView1, homeCourseBeanFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homeCourseBeanTitle);
            // mboundView4 is hidden when parseTrainNameStr returns null or an empty string, yet
            // its text is still set to that value.
            ViewBindingAdapters.setVisible(this.mboundView4, homeCourseBeanParseTrainNameStrNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, homeCourseBeanParseTrainNameStrJavaLangString);
            // Duration is split by two long divisions that truncate: 150000 gives 150, then 2,
            // shown as "2min". Any value from 0 to 59999 shows "0min".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, homeCourseBeanDurationMinutesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, homeCourseBeanParseBottomTag);
            // Visible only when togetherType is exactly 0. Any other value hides the view.
            ViewBindingAdapters.setVisible(this.mboundView8, homeCourseBeanTogetherTypeEquals0);
            ViewBindingAdapters.setVisible(this.mboundView9, homeCourseBeanIsLast);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeCourseBean
        flag 1 (0x2L): null
    flag mapping end*/
}
