/*
 * Keeps a daily reminder edit layout in step with a DailyReminderEditViewModel and two popup
 * fields. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the view model's edit
 * bean and its recommend bean, and updates just the views whose bits are set. Fifteen views get
 * CallbackClickListener instances whose ids route to onCallbackClick, which calls the view model's
 * click handler or shows a popup. The remind type, loop type and day strings passed on click are
 * the same values executeBindings tests when it selects or shows views.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.DailyReminderBean;
import com.solmezo.motion.entity.EditBean;
import com.solmezo.motion.generated.callback.CallbackClickListener;
import com.solmezo.motion.mvvm.ui.activity.daily.CalendarPop;
import com.solmezo.motion.mvvm.ui.activity.daily.DurationPop;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements CallbackClickListener.Listener through onCallbackClick; each CallbackClickListener
 * built in the constructor is given this binding and an id from 1 to 15.
 */
public class FragmentDailyRecommendBindingImpl extends FragmentDailyRecommendBinding implements CallbackClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are placed in the slots given here, so the
     * constructor finds timeSelectorView, timeSelector and mask at slots 21 to 23.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.timeSelectorView, 21);
        sViewsWithIds.put(R.id.timeSelector, 22);
        sViewsWithIds.put(R.id.mask, 23);
    }

    // dirty bits: 0x1-0x20 observed fields, 0x40-0x100 variables, 0x200 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Slot 1; selected when the bean's remindType is 1, and its click (id 1) passes 1 to
     * setRemindType.
     */
    @NonNull
    public final LinearLayoutCompat onceLayout;
    @NonNull
    public final TextView tuesdayText;
    @NonNull
    public final TextView wednesdayText;
    @NonNull
    public final TextView thursdayText;
    @NonNull
    public final TextView fridayText;
    @NonNull
    public final TextView saturdayText;
    @NonNull
    public final TextView sundayText;
    /**
     * Visible only while the bean's loopType is 2; otherwise GONE, including when the loop type
     * field is missing and reads as 0.
     */
    @NonNull
    public final LinearLayoutCompat customLoopLayout;
    /**
     * Shows remindDataSingle; a click on it (id 13) shows the calendar popup, the same as a click
     * on arrowIcon.
     */
    @NonNull
    public final TextView singleRemindText;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Selected when remindType is 2; its click (id 2) passes 2.
     */
    @NonNull
    public final LinearLayoutCompat repeatLayout2;
    /**
     * Selected when remindType is 6; its click (id 3) passes 6, so here the click id and the type
     * value differ.
     */
    @NonNull
    public final LinearLayoutCompat customLayout;
    @NonNull
    public final ImageView loopDayIcon;
    @NonNull
    public final ImageView loopWeekIcon;
    /**
     * Visible only while loopType is 1.
     */
    @NonNull
    public final LinearLayoutCompat loopLayout;
    /**
     * Selected when remindData contains the same string that a click on this view (id 6) passes to
     * toggleWeek; the six other day texts follow the same pattern with ids 7 to 12.
     */
    @NonNull
    public final TextView mondayText;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener9;
    /**
     * Each listener is final, built once in the constructor, and attached to its view only in a
     * pass that has bit 0x200 set.
     */
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener12;
    @Nullable
    public final View.OnClickListener clickListener10;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener14;
    @Nullable
    public final View.OnClickListener clickListener13;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener15;
    @Nullable
    public final View.OnClickListener clickListener11;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener8;
    @Nullable
    public final View.OnClickListener clickListener4;

    /**
     * mapBindings walks the inflated tree and fills a 24-slot array, with slot 0 holding the root;
     * the second constructor then reads views out of that array by index.
     */
    public FragmentDailyRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentDailyRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the six cases of onFieldChange and the
        // six updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[23]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[21]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[22]
            );
        // Clears the tag that marked each bound view for mapBindings once the view has been taken
        // from the array.
        this.hintText.setTag(null);
        this.repeatLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onceLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.onceLayout.setTag(null);
        this.tuesdayText = (android.widget.TextView) bindings[10];
        this.tuesdayText.setTag(null);
        this.wednesdayText = (android.widget.TextView) bindings[11];
        this.wednesdayText.setTag(null);
        this.thursdayText = (android.widget.TextView) bindings[12];
        this.thursdayText.setTag(null);
        this.fridayText = (android.widget.TextView) bindings[13];
        this.fridayText.setTag(null);
        this.saturdayText = (android.widget.TextView) bindings[14];
        this.saturdayText.setTag(null);
        this.sundayText = (android.widget.TextView) bindings[15];
        this.sundayText.setTag(null);
        this.customLoopLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        this.customLoopLayout.setTag(null);
        this.singleRemindText = (android.widget.TextView) bindings[17];
        this.singleRemindText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[18];
        this.arrowIcon.setTag(null);
        this.repeatLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.repeatLayout2.setTag(null);
        this.customLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.customLayout.setTag(null);
        this.loopDayIcon = (android.widget.ImageView) bindings[5];
        this.loopDayIcon.setTag(null);
        this.loopWeekIcon = (android.widget.ImageView) bindings[7];
        this.loopWeekIcon.setTag(null);
        this.loopLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.loopLayout.setTag(null);
        this.mondayText = (android.widget.TextView) bindings[9];
        this.mondayText.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view so the binding can be found from it.
        setRootTag(root);
        // listeners
        clickListener9 = new CallbackClickListener(this, 9);
        clickListener5 = new CallbackClickListener(this, 5);
        clickListener1 = new CallbackClickListener(this, 1);
        clickListener12 = new CallbackClickListener(this, 12);
        clickListener10 = new CallbackClickListener(this, 10);
        clickListener6 = new CallbackClickListener(this, 6);
        clickListener14 = new CallbackClickListener(this, 14);
        clickListener13 = new CallbackClickListener(this, 13);
        clickListener7 = new CallbackClickListener(this, 7);
        clickListener3 = new CallbackClickListener(this, 3);
        clickListener15 = new CallbackClickListener(this, 15);
        clickListener11 = new CallbackClickListener(this, 11);
        clickListener2 = new CallbackClickListener(this, 2);
        clickListener8 = new CallbackClickListener(this, 8);
        clickListener4 = new CallbackClickListener(this, 4);
        // Runs last, after every view and listener field is set, because the pass it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x200 is part of every mask tested in
                // executeBindings, so one full pass updates every view and attaches every
                // listener, and any older bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, an observable or invalidateAll has not yet been
            // taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 6, 15 and 21 select calendarPop, durationPop and viewModel; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (6 == variableId) {
            setCalendarPop((CalendarPop) variable);
        }
        else if (15 == variableId) {
            setDurationPop((DurationPop) variable);
        }
        else if (21 == variableId) {
            setViewModel((DailyReminderEditViewModel) variable);
        }
        else {
            // Any other id leaves every field unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarPop(@Nullable CalendarPop CalendarPop) {
        // Clicks with ids 13 and 14 read mCalendarPop when they happen, through the
        // BasePopupWindow type, so CalendarPop must be a subtype of it; bit 0x40 is in none of the
        // masks executeBindings tests, so the pass requested here changes no view.
        this.mCalendarPop = CalendarPop;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDurationPop(@Nullable DurationPop DurationPop) {
        // Works like setCalendarPop but with bit 0x80. A click on hintText reads mDurationPop at
        // the moment of the click.
        this.mDurationPop = DurationPop;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DailyReminderEditViewModel ViewModel) {
        // Bit 0x100 is in every mask that reads the bean or the enabled flag, so a new view model
        // re-reads all six observables and moves the registrations onto them; with null, each slot
        // is unregistered and the views fall back to the defaults in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, 0 to 5;
        // returning true marks the change as needing a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemindData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStopTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRemindType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeRemindDataSingle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoopType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 drives only the selection of the seven day texts.
     */
    public final boolean onChangeRemindData(androidx.databinding.ObservableField<java.lang.String> ObservableRemindData, int fieldId) {
        // An ObservableField, ObservableInt or ObservableBoolean reports a change of its value
        // with field id 0; other ids leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the text of hintText.
     */
    public final boolean onChangeStopTime(androidx.databinding.ObservableField<java.lang.String> ObservableStopTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the selection of onceLayout, repeatLayout2 and customLayout.
     */
    public final boolean onChangeRemindType(androidx.databinding.ObservableInt ObservableRemindType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the text of singleRemindText.
     */
    public final boolean onChangeRemindDataSingle(androidx.databinding.ObservableField<java.lang.String> ObservableRemindDataSingle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of loopLayout and customLoopLayout and the selection of the
     * two loop icons.
     */
    public final boolean onChangeLoopType(androidx.databinding.ObservableInt ObservableLoopType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only whether titleText is enabled, and its source is the view model, not the
     * bean.
     */
    public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean ObservableReminderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setter or field change that arrives
        // during the rest of this pass sets fresh bits and requests another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch below works on the same view model even if setViewModel runs
        // meanwhile.
        DailyReminderEditViewModel viewModel = mViewModel;
        // These defaults are what the views get when a source is null: nothing selected, null
        // texts, titleText disabled.
        boolean mondaySelected = false;
        boolean tuesdaySelected = false;
        boolean wednesdaySelected = false;
        boolean thursdaySelected = false;
        boolean fridaySelected = false;
        boolean saturdaySelected = false;
        boolean sundaySelected = false;
        boolean remindTypeOnce = false;
        boolean remindTypeRepeat = false;
        boolean remindTypeCustom = false;
        boolean loopTypeDay = false;
        boolean loopTypeWeek = false;
        // 0 is View.VISIBLE.
        int loopLayoutVisibility = 0;
        int customLoopLayoutVisibility = 0;
        java.lang.String stopTime = null;
        java.lang.String remindDataSingle = null;
        boolean reminderEnabled = false;

        // 0x33f covers the six observable bits, the view model and a full pass; a change to a
        // popup alone (0x40 or 0x80) skips every read.
        if ((dirtyFlags & 0x33fL) != 0) {
            // 0x31f leaves out 0x20 because reminderEnabled is read from the view model itself,
            // not from the bean.
            if ((dirtyFlags & 0x31fL) != 0) {
                // A null view model or a null edit bean leaves dailyReminderBean null, so every
                // observable below is null and its slot is unregistered.
                EditBean viewModelEditBean = null;
                if (viewModel != null) {
                    // read viewModel.editBean
                    viewModelEditBean = viewModel.getEditBean();
                }
                DailyReminderBean dailyReminderBean = null;
                if (viewModelEditBean != null) {
                    // read viewModel.editBean.recommendBean
                    dailyReminderBean = viewModelEditBean.getRecommendBean();
                }
                // Example: if only remindData changes, dirtyFlags is 0x1, which passes 0x33f,
                // 0x31f and 0x301 but no other mask, so only the seven day texts are updated
                // below.
                if ((dirtyFlags & 0x301L) != 0) {
                    ObservableField<String> dailyReminderBeanRemindData = null;
                    if (dailyReminderBean != null) {
                        // read dailyReminderBean.remindData
                        dailyReminderBeanRemindData = dailyReminderBean.getRemindData();
                    }
                    // Moves slot 0 onto the current observable, so a field from a replaced bean no
                    // longer triggers this binding; null clears the slot.
                    updateRegistration(0, dailyReminderBeanRemindData);
                    String remindData = null;
                    if (dailyReminderBeanRemindData != null) {
                        remindData = dailyReminderBeanRemindData.get();
                    }
                    // A null value leaves all seven flags false, so every day text ends up
                    // unselected.
                    if (remindData != null) {
                        // Each day is tested on its own with contains, so order and separators in
                        // remindData do not matter; a value holding the strings passed by click
                        // ids 6 and 10 selects mondayText and fridayText and nothing else.
                        thursdaySelected = remindData.contains("\u5468\u56db");
                        saturdaySelected = remindData.contains("\u5468\u516d");
                        wednesdaySelected = remindData.contains("\u5468\u4e09");
                        sundaySelected = remindData.contains("\u5468\u65e5");
                        mondaySelected = remindData.contains("\u5468\u4e00");
                        fridaySelected = remindData.contains("\u5468\u4e94");
                        tuesdaySelected = remindData.contains("\u5468\u4e8c");
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<String> dailyReminderBeanStopTime = null;
                    if (dailyReminderBean != null) {
                        // read dailyReminderBean.stopTime
                        dailyReminderBeanStopTime = dailyReminderBean.getStopTime();
                    }
                    // Slot 1 follows the bean's stopTime; a missing field leaves stopTime null and
                    // hintText blank.
                    updateRegistration(1, dailyReminderBeanStopTime);
                    if (dailyReminderBeanStopTime != null) {
                        stopTime = dailyReminderBeanStopTime.get();
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    ObservableInt dailyReminderBeanRemindType = null;
                    if (dailyReminderBean != null) {
                        // read dailyReminderBean.remindType
                        dailyReminderBeanRemindType = dailyReminderBean.getRemindType();
                    }
                    // Slot 2 follows remindType; a missing field reads as 0.
                    updateRegistration(2, dailyReminderBeanRemindType);
                    int remindTypeInt = 0;
                    if (dailyReminderBeanRemindType != null) {
                        remindTypeInt = dailyReminderBeanRemindType.get();
                    }
                    // Only 1, 2 and 6 select a row, one value per row; 0, or any other value such
                    // as 3, leaves all three rows unselected.
                    remindTypeCustom = (remindTypeInt == 6);
                    remindTypeRepeat = (remindTypeInt == 2);
                    remindTypeOnce = (remindTypeInt == 1);
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    ObservableField<String> dailyReminderBeanRemindDataSingle = null;
                    if (dailyReminderBean != null) {
                        // read dailyReminderBean.remindDataSingle
                        dailyReminderBeanRemindDataSingle = dailyReminderBean.getRemindDataSingle();
                    }
                    updateRegistration(3, dailyReminderBeanRemindDataSingle);
                    if (dailyReminderBeanRemindDataSingle != null) {
                        remindDataSingle = dailyReminderBeanRemindDataSingle.get();
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    ObservableInt dailyReminderBeanLoopType = null;
                    if (dailyReminderBean != null) {
                        // read dailyReminderBean.loopType
                        dailyReminderBeanLoopType = dailyReminderBean.getLoopType();
                    }
                    // Slot 4 follows loopType; a missing field reads as 0.
                    updateRegistration(4, dailyReminderBeanLoopType);
                    int loopTypeInt = 0;
                    if (dailyReminderBeanLoopType != null) {
                        loopTypeInt = dailyReminderBeanLoopType.get();
                    }
                    // Example: loopType 1 makes loopLayout VISIBLE and customLoopLayout GONE, 2
                    // gives the reverse, and 0 or any other value hides both and leaves both icons
                    // unselected.
                    loopTypeDay = (loopTypeInt == 1);
                    loopTypeWeek = (loopTypeInt == 2);
                    if ((dirtyFlags & 0x310L) != 0) {
                        dirtyFlags |= loopTypeDay ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        dirtyFlags |= loopTypeWeek ? 0x2000L : 0x1000L;
                    }
                    loopLayoutVisibility = loopTypeDay ? 0 : View.GONE;
                    customLoopLayoutVisibility = loopTypeWeek ? 0 : View.GONE;
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean viewModelReminderEnabled = null;
                if (viewModel != null) {
                    // read viewModel.reminderEnabled
                    viewModelReminderEnabled = viewModel.getReminderEnabled();
                }
                // Slot 5 follows the view model's own reminderEnabled flag, not a bean field.
                updateRegistration(5, viewModelReminderEnabled);
                if (viewModelReminderEnabled != null) {
                    reminderEnabled = viewModelReminderEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // titleText (save) is disabled whenever the view model or its flag is null.
            this.titleText.setEnabled(reminderEnabled);
        }
        // Listeners are attached only on a full pass; the listener objects never change and read
        // the view model and popups at click time, so setting a variable needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.repeatLayout.setOnClickListener(clickListener4);
            this.timeLayout.setOnClickListener(clickListener5);
            this.onceLayout.setOnClickListener(clickListener1);
            this.tuesdayText.setOnClickListener(clickListener7);
            this.wednesdayText.setOnClickListener(clickListener8);
            this.thursdayText.setOnClickListener(clickListener9);
            this.fridayText.setOnClickListener(clickListener10);
            this.saturdayText.setOnClickListener(clickListener11);
            this.sundayText.setOnClickListener(clickListener12);
            this.singleRemindText.setOnClickListener(clickListener13);
            this.arrowIcon.setOnClickListener(clickListener14);
            this.repeatLayout2.setOnClickListener(clickListener2);
            this.customLayout.setOnClickListener(clickListener3);
            this.mondayText.setOnClickListener(clickListener6);
            this.hintText.setOnClickListener(clickListener15);
        }
        // The three rows are set together and each tests a distinct remindType value, so at most
        // one is selected at a time.
        if ((dirtyFlags & 0x304L) != 0) {
            this.onceLayout.setSelected(remindTypeOnce);
            this.repeatLayout2.setSelected(remindTypeRepeat);
            this.customLayout.setSelected(remindTypeCustom);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.tuesdayText.setSelected(tuesdaySelected);
                this.wednesdayText.setSelected(wednesdaySelected);
                this.thursdayText.setSelected(thursdaySelected);
                this.fridayText.setSelected(fridaySelected);
                this.saturdayText.setSelected(saturdaySelected);
                this.sundayText.setSelected(sundaySelected);
                this.mondayText.setSelected(mondaySelected);
        }
        // Visibility and icon selection come from the same loopType read, so loopDayIcon is
        // selected exactly when loopLayout is visible, and loopWeekIcon exactly when
        // customLoopLayout is.
        if ((dirtyFlags & 0x310L) != 0) {
            this.customLoopLayout.setVisibility(customLoopLayoutVisibility);
            this.loopDayIcon.setSelected(loopTypeDay);
            this.loopWeekIcon.setSelected(loopTypeWeek);
            this.loopLayout.setVisibility(loopLayoutVisibility);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.singleRemindText, remindDataSingle);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // hintText shows stopTime, and a click on it reaches the duration popup in case 15.
            TextViewBindingAdapter.setText(this.hintText, stopTime);
        }
    }
    // Dispatches clicks of the callback listeners by their id
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Ids come from the constructor: 1 to 3 are onceLayout, repeatLayout2 and customLayout; 4
        // and 5 are repeatLayout and timeLayout; 6 to 12 are mondayText through sundayText; 13 and
        // 14 are singleRemindText and arrowIcon; 15 is hintText.
        switch(callbackArg_0) {
            // The view model and its click handler are read at click time; if either is null, the
            // click does nothing.
            case 1: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        // Passes 1, the value executeBindings tests to select onceLayout.
                        viewModelClickHandler.setRemindType(1);
                    }
                }
                break;
            }
            case 2: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        // 2 is the value that selects repeatLayout2.
                        viewModelClickHandler.setRemindType(2);
                    }
                }
                break;
            }
            case 3: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        // 6 is the value that selects customLayout.
                        viewModelClickHandler.setRemindType(6);
                    }
                }
                break;
            }
            case 4: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        // 1 is the loopType value that shows loopLayout and selects loopDayIcon.
                        viewModelClickHandler.setLoopType(1);
                    }
                }
                break;
            }
            case 5: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        // 2 is the loopType value that shows customLoopLayout and selects
                        // loopWeekIcon.
                        viewModelClickHandler.setLoopType(2);
                    }
                }
                break;
            }
            case 6: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        // This is the same string that mondaySelected is tested against; cases 7
                        // to 12 pass the strings tested for tuesdayText through sundayText.
                        viewModelClickHandler.toggleWeek("\u5468\u4e00");
                    }
                }
                break;
            }
            case 7: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        viewModelClickHandler.toggleWeek("\u5468\u4e8c");
                    }
                }
                break;
            }
            case 8: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        viewModelClickHandler.toggleWeek("\u5468\u4e09");
                    }
                }
                break;
            }
            case 9: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        viewModelClickHandler.toggleWeek("\u5468\u56db");
                    }
                }
                break;
            }
            case 10: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        viewModelClickHandler.toggleWeek("\u5468\u4e94");
                    }
                }
                break;
            }
            case 11: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        viewModelClickHandler.toggleWeek("\u5468\u516d");
                    }
                }
                break;
            }
            case 12: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler viewModelClickHandler = viewModel.getClickHandler();
                    if (viewModelClickHandler != null) {
                        viewModelClickHandler.toggleWeek("\u5468\u65e5");
                    }
                }
                break;
            }
            // Cases 13 and 14 both show the calendar popup, read from mCalendarPop at click time;
            // with no popup set, the click does nothing.
            case 13: {
                BasePopupWindow mainCalendarPop = mCalendarPop;
                if (mainCalendarPop != null) {
                    mainCalendarPop.showPopupWindow();
                }
                break;
            }
            case 14: {
                BasePopupWindow mainCalendarPop = mCalendarPop;
                if (mainCalendarPop != null) {
                    mainCalendarPop.showPopupWindow();
                }
                break;
            }
            case 15: {
                BasePopupWindow mainDurationPop = mDurationPop;
                if (mainDurationPop != null) {
                    mainDurationPop.showPopupWindow();
                }
                break;
            }
            // Ids outside 1 to 15 are ignored.
            default:
                break;
        }
    }
}
