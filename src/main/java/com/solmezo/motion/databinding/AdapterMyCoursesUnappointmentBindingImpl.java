/*
 * Binds a MyCoursesBean onto a row. Start, end plus a fixed suffix, title and tag string go into
 * four text views, while four more views found by id are handed to the base class and never
 * written by executeBindings. setMyCoursesBean stores the bean and also registers it as observed
 * local field 0. A change event from the bean with field id 0 therefore sets dirty bit 0 just as
 * the setter does. Each pass rereads all four values whenever bit 0 or bit 1 (invalidateAll) is
 * set.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.MyCoursesBean;

public class AdapterMyCoursesUnappointmentBindingImpl extends AdapterMyCoursesUnappointmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-only views fill slots 5–8. tagView is slot 5, titleView slot 6, tvCancelCourse
        // slot 7 and tvInvitation slot 8.
        sViewsWithIds.put(R.id.tag_view, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.duration_view, 7);
        sViewsWithIds.put(R.id.end_view, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public AdapterMyCoursesUnappointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 are views kept in this class and 5 to 8 are the id-located views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterMyCoursesUnappointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setMyCoursesBean fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only slots 0 to 4 have their tags cleared. The id-located views in slots 5 to 8 keep
        // theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the four texts are written even before a bean is set.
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
        // 1 is the variable id of the course bean
        if (1 == variableId) {
            setMyCoursesBean((MyCoursesBean) variable);
        }
        else {
            // Any other id is rejected and the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyCoursesBean(@Nullable MyCoursesBean MyCoursesBean) {
        // Registering in slot 0 replaces any previously observed bean, so only the current bean's
        // change events reach onFieldChange. Passing null only drops the registration.
        updateRegistration(0, MyCoursesBean);
        this.mMyCoursesBean = MyCoursesBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed slot. Any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMyCoursesBean((MyCoursesBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyCoursesBean(MyCoursesBean MyCoursesBean, int fieldId) {
        // field id 0 stands for a change of the whole bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the library request a rebind. Any other field id returns false, so an
            // event for a single property of the bean does not refresh the row.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a change that arrives during the bind is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myCoursesBeanEnd = null;
        String endText = null;
        String myCoursesBeanTagStr = null;
        String myCoursesBeanTitle = null;
        String myCoursesBeanStart = null;
        MyCoursesBean myCoursesBean = mMyCoursesBean;

        // Both causes share one branch: bit 0 comes from the setter or a bean change event, and
        // bit 1 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (myCoursesBean != null) {
                    // read myCoursesBean.start
                    myCoursesBeanStart = myCoursesBean.getStart();
                    // read myCoursesBean.getTagStr()
                    myCoursesBeanTagStr = myCoursesBean.getTagStr();
                    // read myCoursesBean.end
                    myCoursesBeanEnd = myCoursesBean.getEnd();
                    // read myCoursesBean.title
                    myCoursesBeanTitle = myCoursesBean.getTitle();
                }
                // read myCoursesBean.end + "结束"
                endText = myCoursesBeanEnd + "结束";


        }

        // Example: an end of "18:30" shows in mboundView2 as "18:30" followed by the fixed suffix.
        // Start, title and tag string are shown unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // read myCoursesBean.start
            TextViewBindingAdapter.setText(this.mboundView1, myCoursesBeanStart);
            // read myCoursesBean.end + "结束"
            TextViewBindingAdapter.setText(this.mboundView2, endText);
            // read myCoursesBean.title
            TextViewBindingAdapter.setText(this.mboundView3, myCoursesBeanTitle);
            // read myCoursesBean.getTagStr()
            TextViewBindingAdapter.setText(this.mboundView4, myCoursesBeanTagStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myCoursesBean
        flag 1 (0x2L): null
    flag mapping end*/
}
