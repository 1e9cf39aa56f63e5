/*
 * Binds a reminder-editing layout to a DailyReminderEditViewModel. It copies the view model's
 * custom DailyReminderBean fields into the layout's views, writes text edits back through two
 * inverse listeners, and sends eighteen click sources to popups, a video picker or the view
 * model's click handler. All state meets in mDirtyFlags, a bit set in which each observable slot,
 * each setter and a full invalidate own one bit. Setters and field-change callbacks set bits under
 * the object lock; executeBindings takes and clears them, then writes only the views whose mask
 * overlaps. The constructor must end with invalidateAll, because listeners are attached only on
 * the full-invalidate pass.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.generated.callback.CallbackClickListener;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.DailyReminderBean;
import com.solmezo.motion.entity.EditBean;
import com.solmezo.motion.mvvm.ui.activity.daily.CalendarPop;
import com.solmezo.motion.mvvm.ui.activity.daily.DailyCustomFragment;
import com.solmezo.motion.mvvm.ui.activity.daily.DurationPop;
import com.solmezo.motion.mvvm.ui.activity.daily.RecorderPop;
import com.solmezo.motion.mvvm.ui.activity.daily.ToneListPop;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements CallbackClickListener.Listener so that every CallbackClickListener built in the
 * constructor reports back to onCallbackClick with its own numeric id.
 */
public class FragmentDailyCustomBindingImpl extends FragmentDailyCustomBinding implements CallbackClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings walks only this single layout tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by resource id rather than by binding tag, each with the slot it takes in
     * the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 34 to 36 come after the tagged slots 0 to 33. The constructor hands these three to
        // the superclass as the two WheelViews and the white-space view.
        sViewsWithIds.put(R.id.day_physical_time_wv, 34);
        sViewsWithIds.put(R.id.day_physical_time_second_wv, 35);
        sViewsWithIds.put(R.id.white_space, 36);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutOuter;
    /**
     * Shown only while the bean's hasVoice is true; GONE otherwise, including when the bean or the
     * field is null.
     */
    @NonNull
    public final android.widget.ImageView imageOuter;
    @NonNull
    public final android.widget.LinearLayout layoutInner;
    /**
     * imageInner is selected, and layoutConstraint is enabled and selected, only while the remind
     * type is 4.
     */
    @NonNull
    public final android.widget.ImageView imageInner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutConstraint;
    /**
     * The drawable is chosen in executeBindings from hasVideo and the remind type together.
     */
    @NonNull
    public final android.widget.ImageView imageRemindIcon;
    /**
     * imageLoopType is selected for loop type 1 and imageLoopSecond for loop type 2; any other
     * loop type leaves both unselected.
     */
    @NonNull
    public final android.widget.ImageView imageLoopType;
    @NonNull
    public final android.widget.RelativeLayout layoutRelative;
    @NonNull
    public final android.widget.ImageView imageLoopSecond;
    /**
     * Visible only for loop type 1, while layoutWeekOptions is visible only for loop type 2; any
     * other value, including 0 from a null field, hides both panels.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutOptions;
    /**
     * Each day view is selected when remindData contains that day's literal, and a click on it
     * passes the same literal to toggleWeek.
     */
    @NonNull
    public final android.widget.TextView textMonday;
    @NonNull
    public final android.widget.TextView textTuesday;
    @NonNull
    public final android.widget.TextView textWednesday;
    @NonNull
    public final android.widget.TextView textThursday;
    @NonNull
    public final android.widget.TextView textFriday;
    @NonNull
    public final android.widget.TextView textSaturday;
    @NonNull
    public final android.widget.TextView textSunday;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutWeekOptions;
    /**
     * Shows remindDataSingle. A click on it or on imageCalendar opens the same calendar popup.
     */
    @NonNull
    public final android.widget.TextView textDataSingle;
    @NonNull
    public final android.widget.ImageView imageCalendar;
    @NonNull
    public final android.widget.LinearLayout layoutOption5;
    @NonNull
    public final android.widget.ImageView imageOption5;
    /**
     * Selected, with layoutRecorder enabled and selected, only while the remind type is 3.
     */
    @NonNull
    public final android.widget.LinearLayout layoutOption3;
    @NonNull
    public final android.widget.ImageView imageOption3;
    @NonNull
    public final android.widget.LinearLayout layoutRecorder;
    // click callbacks
    @Nullable
    public final View.OnClickListener mCallback15;
    /**
     * Each callback field holds a CallbackClickListener whose id equals the number in its name.
     * They are built once in the constructor and attached to views only on the full-invalidate
     * pass.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback3;
    // listeners
    public InverseBindingListener remindContentListener = new InverseBindingListener() {
        // The binding text watcher calls onChange after every edit of nameEdit, so the bean
        // follows the text as it is typed.
        @Override
        public void onChange() {
            // writes the edited text back into the reminder content
            String remindContentText = TextViewBindingAdapter.getTextString(nameEdit);
            // The chain is read at edit time. An edit made before setViewModel, or while the edit
            // bean, custom bean or field is null, is dropped and not stored anywhere.
            DailyReminderEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EditBean editBean = viewModel.getEditBean();
                if (editBean != null) {
                    DailyReminderBean customBean = editBean.getCustomBean();
                    if (customBean != null) {
                        ObservableField<String> remindContent = customBean.getRemindContent();
                        if (remindContent != null) {
                            // Setting the field fires onFieldChange for slot 1 and a rebind that
                            // calls setText on nameEdit. TextViewBindingAdapter.setText returns
                            // early when the text has not changed, so the write-back does not
                            // loop.
                            remindContent.set(remindContentText);
                        }
                    }
                }
            }
        }
    };
    /**
     * Walks the same chain as remindContentListener, but reads remarkEdit and writes remindTitle,
     * which slot 10 observes and echoes back to remarkEdit.
     */
    public InverseBindingListener remindTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the reminder title
            String remindTitleText = TextViewBindingAdapter.getTextString(remarkEdit);
            DailyReminderEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EditBean editBean = viewModel.getEditBean();
                if (editBean != null) {
                    DailyReminderBean customBean = editBean.getCustomBean();
                    if (customBean != null) {
                        ObservableField<String> remindTitle = customBean.getRemindTitle();
                        if (remindTitle != null) {
                            remindTitle.set(remindTitleText);
                        }
                    }
                }
            }
        }
    };

    /**
     * Inflation entry point. mapBindings fills a 37-slot array, placing tagged views by their tag
     * index and the three views in sViewsWithIds at their listed slots.
     */
    public FragmentDailyCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FragmentDailyCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots. It matches localFieldId 0 to 12 in onFieldChange
        // and the slot numbers passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[36]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[34]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[35]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are left
        // empty once the views are held in fields.
        this.titleText.setTag(null);
        this.nameEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.repeatLayout.setTag(null);
        this.toneLayout.setTag(null);
        // Views the superclass does not hold are cast from their slots here. A slot holding a
        // different view type fails with ClassCastException during construction.
        this.layoutOuter = (android.widget.LinearLayout) bindings[0];
        this.layoutOuter.setTag(null);
        this.imageOuter = (android.widget.ImageView) bindings[10];
        this.imageOuter.setTag(null);
        this.layoutInner = (android.widget.LinearLayout) bindings[12];
        this.layoutInner.setTag(null);
        this.imageInner = (android.widget.ImageView) bindings[13];
        this.imageInner.setTag(null);
        this.layoutConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.layoutConstraint.setTag(null);
        this.imageRemindIcon = (android.widget.ImageView) bindings[15];
        this.imageRemindIcon.setTag(null);
        this.imageLoopType = (android.widget.ImageView) bindings[18];
        this.imageLoopType.setTag(null);
        this.layoutRelative = (android.widget.RelativeLayout) bindings[2];
        this.layoutRelative.setTag(null);
        this.imageLoopSecond = (android.widget.ImageView) bindings[20];
        this.imageLoopSecond.setTag(null);
        this.layoutOptions = (androidx.appcompat.widget.LinearLayoutCompat) bindings[21];
        this.layoutOptions.setTag(null);
        this.textMonday = (android.widget.TextView) bindings[22];
        this.textMonday.setTag(null);
        this.textTuesday = (android.widget.TextView) bindings[23];
        this.textTuesday.setTag(null);
        this.textWednesday = (android.widget.TextView) bindings[24];
        this.textWednesday.setTag(null);
        this.textThursday = (android.widget.TextView) bindings[25];
        this.textThursday.setTag(null);
        this.textFriday = (android.widget.TextView) bindings[26];
        this.textFriday.setTag(null);
        this.textSaturday = (android.widget.TextView) bindings[27];
        this.textSaturday.setTag(null);
        this.textSunday = (android.widget.TextView) bindings[28];
        this.textSunday.setTag(null);
        this.layoutWeekOptions = (androidx.appcompat.widget.LinearLayoutCompat) bindings[29];
        this.layoutWeekOptions.setTag(null);
        this.textDataSingle = (android.widget.TextView) bindings[30];
        this.textDataSingle.setTag(null);
        this.imageCalendar = (android.widget.ImageView) bindings[31];
        this.imageCalendar.setTag(null);
        this.layoutOption5 = (android.widget.LinearLayout) bindings[4];
        this.layoutOption5.setTag(null);
        this.imageOption5 = (android.widget.ImageView) bindings[5];
        this.imageOption5.setTag(null);
        this.layoutOption3 = (android.widget.LinearLayout) bindings[7];
        this.layoutOption3.setTag(null);
        this.imageOption3 = (android.widget.ImageView) bindings[8];
        this.imageOption3.setTag(null);
        this.layoutRecorder = (android.widget.LinearLayout) bindings[9];
        this.layoutRecorder.setTag(null);
        this.durationText.setTag(null);
        this.voiceText.setTag(null);
        this.videoText.setTag(null);
        this.toneText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback11 = new CallbackClickListener(this, 11);
        mCallback6 = new CallbackClickListener(this, 6);
        mCallback15 = new CallbackClickListener(this, 15);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback12 = new CallbackClickListener(this, 12);
        mCallback7 = new CallbackClickListener(this, 7);
        mCallback16 = new CallbackClickListener(this, 16);
        mCallback4 = new CallbackClickListener(this, 4);
        mCallback13 = new CallbackClickListener(this, 13);
        mCallback17 = new CallbackClickListener(this, 17);
        mCallback8 = new CallbackClickListener(this, 8);
        mCallback18 = new CallbackClickListener(this, 18);
        mCallback5 = new CallbackClickListener(this, 5);
        mCallback9 = new CallbackClickListener(this, 9);
        mCallback14 = new CallbackClickListener(this, 14);
        mCallback10 = new CallbackClickListener(this, 10);
        mCallback1 = new CallbackClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initializer. invalidateAll replaces that with
        // exactly the full-invalidate bit, which every view-writing mask in executeBindings
        // includes, so the first pass refreshes every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Dirty bits 0x1 to 0x1000 follow observable slots 0 to 12. Bits 0x2000 to 0x20000 belong to
     * the click proxy and to the recorder, calendar, duration and tone popups, 0x40000 to the view
     * model and 0x80000 to a full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so pending bits are dropped. Nothing is lost, because
                // 0x80000 on its own selects every view update and the listener wiring.
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings for later rather than running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a popup or click-proxy bit that writes no view,
        // until the next executeBindings clears the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 16, 19, 6, 15, 20 and 21 go to the six setters; any other id returns false and
     * changes nothing. The cast is chosen by id alone, so an object of the wrong type throws
     * ClassCastException, while null is accepted and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setClickProxy((DailyCustomFragment.VideoPicker) variable);
        }
        else if (19 == variableId) {
            setRecorderPop((RecorderPop) variable);
        }
        else if (6 == variableId) {
            setCalendarPop((CalendarPop) variable);
        }
        else if (15 == variableId) {
            setDurationPop((DurationPop) variable);
        }
        else if (20 == variableId) {
            setToneListPop((ToneListPop) variable);
        }
        else if (21 == variableId) {
            setViewModel((DailyReminderEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 appears in no mask that executeBindings tests, so a new proxy writes no views.
     * onCallbackClick reads mClickProxy at click time, so the new proxy serves the next
     * layoutConstraint click.
     */
    @Override
    public void setClickProxy(@Nullable DailyCustomFragment.VideoPicker ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 drives no view update. The popup is read only when layoutRelative is clicked.
     */
    @Override
    public void setToneListPop(@Nullable ToneListPop ToneListPop) {
        this.mToneListPop = ToneListPop;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives no view update. The popup is read only when layoutRecorder is clicked.
     */
    @Override
    public void setRecorderPop(@Nullable RecorderPop RecorderPop) {
        this.mRecorderPop = RecorderPop;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives no view update. The popup is read when textDataSingle or imageCalendar is
     * clicked.
     */
    @Override
    public void setCalendarPop(@Nullable CalendarPop CalendarPop) {
        this.mCalendarPop = CalendarPop;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 drives no view update. The popup is read only when durationText is clicked.
     */
    @Override
    public void setDurationPop(@Nullable DurationPop DurationPop) {
        this.mDurationPop = DurationPop;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 is in every view-writing mask, so a new view model refreshes all bound views and
     * re-registers each observable slot against the new bean. The click wiring is not redone,
     * since the callbacks read mViewModel at event time.
     */
    @Override
    public void setViewModel(@Nullable DailyReminderEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and slot n sets dirty bit 1 << n; for
     * example, slot 8 sets 0x100. An unknown slot returns false, and only a true result leads to a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemindReqRemindData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemindReqRemindContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemindReqHasVideo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRemindReqStopTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemindReqVoiceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRemindReqToneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelRemindReqRemindDataSingle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRemindReqLoopType((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelRemindReqVideoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRemindReqRemindTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRemindReqHasVoice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelRemindReqRemindType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the slot dirty. That is the id an ObservableField reports when it is
     * set; any other property id is ignored and returns false.
     */
    public final boolean onChangeViewModelRemindReqRemindData(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqRemindData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqRemindContent(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqRemindContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqHasVideo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemindReqHasVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqStopTime(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqStopTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqVoiceName(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqVoiceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqToneName(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqToneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 comes from the view model itself, not from the bean. That is why its bit 0x40 is left
     * out of the bean mask 0xc1fbf in executeBindings.
     */
    public final boolean onChangeViewModelEnabledFlag(androidx.databinding.ObservableBoolean ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqRemindDataSingle(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqRemindDataSingle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqLoopType(androidx.databinding.ObservableInt ViewModelRemindReqLoopType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqVideoName(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqVideoName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqRemindTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindReqRemindTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemindReqHasVoice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRemindReqHasVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is also inside the hasVideo mask 0xc1004, so a remind-type change re-reads
     * hasVideo and recomputes the reminder icon.
     */
    public final boolean onChangeViewModelRemindReqRemindType(androidx.databinding.ObservableInt ViewModelRemindReqRemindType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and this snapshot serves the whole pass.
        DailyReminderEditViewModel viewModel = mViewModel;
        // Each default is written only under the same mask that would have replaced it. A null
        // bean or field therefore shows as empty text, unselected views and GONE panels.
        DailyReminderBean customBean = null;
        boolean hasVideo = false;
        boolean enabled = false;
        String remindContent = null;
        String remindTitle = null;
        String remindDataSingle = null;
        String stopTime = null;
        String voiceName = null;
        String toneName = null;
        String videoName = null;
        int voiceVisibility = 0;
        int loopType1Visibility = 0;
        int loopType2Visibility = 0;
        boolean isLoopType1 = false;
        boolean isLoopType2 = false;
        ObservableInt remindType = null;
        int remindTypeValue = 0;
        boolean isRemindType3 = false;
        boolean isRemindType4 = false;
        boolean isRemindType5 = false;
        boolean containsMonday = false;
        boolean containsTuesday = false;
        boolean containsWednesday = false;
        boolean containsThursday = false;
        boolean containsFriday = false;
        boolean containsSaturday = false;
        boolean containsSunday = false;

        // 0xc1fff covers bits 0x1 to 0x1000 plus the view-model and full-invalidate bits. A pass
        // with only popup or proxy bits skips all reading and, as the later masks show, all view
        // writes.
        if ((dirtyFlags & 0xc1fffL) != 0) {
            // 0xc1fbf is the same set without 0x40. The enabled flag needs no bean and is read in
            // its own block further down.
            if ((dirtyFlags & 0xc1fbfL) != 0) {
                EditBean editBean = null;
                if (viewModel != null) {
                    editBean = viewModel.getEditBean();
                }
                if (editBean != null) {
                    customBean = editBean.getCustomBean();
                }

                if ((dirtyFlags & 0xc0001L) != 0) {
                    ObservableField<String> remindDataField = null;
                    if (customBean != null) {
                        remindDataField = customBean.getRemindData();
                    }
                    // Each block re-registers its slot even when the field is null.
                    // updateRegistration with null drops the old listener, so a replaced or
                    // missing bean stops reporting to this binding.
                    updateRegistration(0, remindDataField);
                    String remindData = null;
                    if (remindDataField != null) {
                        remindData = remindDataField.get();
                    }
                    // selected week days are stored as text
                    if (remindData != null) {
                        // contains is a substring test, so the order and separators in remindData
                        // do not matter. Each literal here is the one the matching day's click
                        // passes to toggleWeek; for example, textMonday's click and containsMonday
                        // use the same value.
                        containsFriday = remindData.contains("\u5468\u4e94");
                        containsThursday = remindData.contains("\u5468\u56db");
                        containsWednesday = remindData.contains("\u5468\u4e09");
                        containsSaturday = remindData.contains("\u5468\u516d");
                        containsMonday = remindData.contains("\u5468\u4e00");
                        containsSunday = remindData.contains("\u5468\u65e5");
                        containsTuesday = remindData.contains("\u5468\u4e8c");
                    }
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                    ObservableField<String> remindContentField = null;
                    if (customBean != null) {
                        remindContentField = customBean.getRemindContent();
                    }
                    updateRegistration(1, remindContentField);
                    if (remindContentField != null) {
                        remindContent = remindContentField.get();
                    }
                }
                // This mask includes the remind-type bit because the icon depends on both hasVideo
                // and the remind type.
                long hasVideoFlags = dirtyFlags & 0xc1004L;
                if (hasVideoFlags != 0) {
                    ObservableField<Boolean> hasVideoField = null;
                    if (customBean != null) {
                        hasVideoField = customBean.getHasVideo();
                    }
                    updateRegistration(2, hasVideoField);
                    // safeUnbox turns a null Boolean into false, so a missing field counts as
                    // having no video.
                    hasVideo = ViewDataBinding.safeUnbox(hasVideoField != null ? hasVideoField.get() : null);
                    if (hasVideoFlags != 0) {
                        if (hasVideo) {
                            // 0x100000 marks "no video" for the icon step after this block. It
                            // lives only in the local copy and is never stored in mDirtyFlags.
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                    ObservableField<String> stopTimeField = null;
                    if (customBean != null) {
                        stopTimeField = customBean.getStopTime();
                    }
                    updateRegistration(3, stopTimeField);
                    if (stopTimeField != null) {
                        stopTime = stopTimeField.get();
                    }
                }
                if ((dirtyFlags & 0xc0010L) != 0) {
                    ObservableField<String> voiceNameField = null;
                    if (customBean != null) {
                        voiceNameField = customBean.getVoiceName();
                    }
                    updateRegistration(4, voiceNameField);
                    if (voiceNameField != null) {
                        voiceName = voiceNameField.get();
                    }
                }
                if ((dirtyFlags & 0xc0020L) != 0) {
                    ObservableField<String> toneNameField = null;
                    if (customBean != null) {
                        toneNameField = customBean.getToneName();
                    }
                    updateRegistration(5, toneNameField);
                    if (toneNameField != null) {
                        toneName = toneNameField.get();
                    }
                }
                if ((dirtyFlags & 0xc0080L) != 0) {
                    ObservableField<String> remindDataSingleField = null;
                    if (customBean != null) {
                        remindDataSingleField = customBean.getRemindDataSingle();
                    }
                    updateRegistration(7, remindDataSingleField);
                    if (remindDataSingleField != null) {
                        remindDataSingle = remindDataSingleField.get();
                    }
                }
                long loopTypeFlags = dirtyFlags & 0xc0100L;
                if (loopTypeFlags != 0) {
                    ObservableInt loopTypeField = null;
                    if (customBean != null) {
                        loopTypeField = customBean.getLoopType();
                    }
                    updateRegistration(8, loopTypeField);
                    int loopType = 0;
                    if (loopTypeField != null) {
                        loopType = loopTypeField.get();
                    }
                    // For example, loopType 2 makes isLoopType2 true, so layoutWeekOptions is
                    // VISIBLE, layoutOptions is GONE and imageLoopSecond is selected. loopType 0,
                    // which is also the value used when the field is null, hides both panels.
                    isLoopType2 = loopType == 2;
                    isLoopType1 = loopType == 1;
                    if (loopTypeFlags != 0) {
                        dirtyFlags |= isLoopType2 ? 0x2000000L : 0x1000000L;
                    }
                    if ((dirtyFlags & 0xc0100L) != 0) {
                        dirtyFlags |= isLoopType1 ? 0x20000000L : 0x10000000L;
                    }
                    loopType2Visibility = isLoopType2 ? View.VISIBLE : View.GONE;
                    loopType1Visibility = isLoopType1 ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                    ObservableField<String> videoNameField = null;
                    if (customBean != null) {
                        videoNameField = customBean.getVideoName();
                    }
                    updateRegistration(9, videoNameField);
                    if (videoNameField != null) {
                        videoName = videoNameField.get();
                    }
                }
                if ((dirtyFlags & 0xc0400L) != 0) {
                    ObservableField<String> remindTitleField = null;
                    if (customBean != null) {
                        remindTitleField = customBean.getRemindTitle();
                    }
                    updateRegistration(10, remindTitleField);
                    if (remindTitleField != null) {
                        remindTitle = remindTitleField.get();
                    }
                }
                long hasVoiceFlags = dirtyFlags & 0xc0800L;
                if (hasVoiceFlags != 0) {
                    ObservableField<Boolean> hasVoiceField = null;
                    if (customBean != null) {
                        hasVoiceField = customBean.getHasVoice();
                    }
                    updateRegistration(11, hasVoiceField);
                    // A null field reads as false, so imageOuter ends up GONE rather than keeping
                    // its old visibility.
                    boolean hasVoice = ViewDataBinding.safeUnbox(hasVoiceField != null ? hasVoiceField.get() : null);
                    if (hasVoiceFlags != 0) {
                        dirtyFlags |= hasVoice ? 0x8000000L : 0x4000000L;
                    }
                    voiceVisibility = hasVoice ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc1000L) != 0) {
                    if (customBean != null) {
                        remindType = customBean.getRemindType();
                    }
                    updateRegistration(12, remindType);
                    if (remindType != null) {
                        remindTypeValue = remindType.get();
                    }
                    // For example, remindTypeValue 3 selects imageOption3 and voiceText and
                    // enables layoutRecorder, while the type 4 and type 5 views are cleared. A
                    // null field gives 0, which clears all three groups.
                    isRemindType4 = remindTypeValue == 4;
                    isRemindType5 = remindTypeValue == 5;
                    isRemindType3 = remindTypeValue == 3;
                    if ((dirtyFlags & 0x100000L) != 0) {
                        if (isRemindType4) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                }
            }
            // Runs even when the bean mask is clear, because the enabled flag comes straight from
            // the view model.
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableBoolean enabledFlag = null;
                if (viewModel != null) {
                    enabledFlag = viewModel.getReminderEnabled();
                }
                updateRegistration(6, enabledFlag);
                if (enabledFlag != null) {
                    enabled = enabledFlag.get();
                }
            }
        }
        // without a video the icon depends on the remind type
        long noVideoFlags = dirtyFlags & 0x100000L;
        int remindIcon;
        // 0x100000 is set only inside the bean block, so customBean has already been looked up
        // here, though it may still be null. Without a remind-type field, remindTypeValue decides
        // the result, and it is 0 if it was not read.
        if (noVideoFlags != 0) {
            if (customBean != null) {
                remindType = customBean.getRemindType();
            }
            updateRegistration(12, remindType);
            isRemindType4 = (remindType != null ? remindType.get() : remindTypeValue) == 4;
            if (noVideoFlags != 0) {
                dirtyFlags |= isRemindType4 ? 0x800000L : 0x400000L;
            }
            // For example, no video with type 4 gives ic_svg_reminder_video_upload_selected, and no
            // video with any other type gives remind_no_video.
            remindIcon = isRemindType4 ? R.drawable.ic_svg_reminder_video_upload_selected : R.mipmap.remind_no_video;
        } else {
            // With no no-video bit the icon starts at 0. The next step either replaces it with the
            // video icon or leaves the icon view unwritten.
            remindIcon = 0;
        }
        // This uses the same mask that triggered the hasVideo read. With a video, ic_reminder_video_data
        // replaces whatever was chosen, so the type no longer matters. With the mask clear, the
        // icon view is left untouched.
        long remindIconFlags = dirtyFlags & 0xc1004L;
        if (remindIconFlags != 0) {
            if (hasVideo) {
                remindIcon = R.drawable.ic_reminder_video_data;
            }
        } else {
            remindIcon = 0;
        }

        if ((dirtyFlags & 0xc0040L) != 0) {
            // titleText follows the view model's reminder-enabled flag; a null flag leaves it
            // disabled.
            this.titleText.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, remindContent);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // This block runs only on the full-invalidate pass. The text watchers and click
            // listeners are attached once and read the current view model and popups when events
            // arrive.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, remindContentListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remindTitleListener);
            // The view-to-id mapping here matches the list above onCallbackClick.
            this.repeatLayout.setOnClickListener(mCallback7);
            this.toneLayout.setOnClickListener(mCallback8);
            this.layoutInner.setOnClickListener(mCallback5);
            this.layoutConstraint.setOnClickListener(mCallback6);
            this.layoutRelative.setOnClickListener(mCallback1);
            this.textMonday.setOnClickListener(mCallback9);
            this.textTuesday.setOnClickListener(mCallback10);
            this.textWednesday.setOnClickListener(mCallback11);
            this.textThursday.setOnClickListener(mCallback12);
            this.textFriday.setOnClickListener(mCallback13);
            this.textSaturday.setOnClickListener(mCallback14);
            this.textSunday.setOnClickListener(mCallback15);
            this.textDataSingle.setOnClickListener(mCallback16);
            this.imageCalendar.setOnClickListener(mCallback17);
            this.layoutOption5.setOnClickListener(mCallback2);
            this.layoutOption3.setOnClickListener(mCallback3);
            this.layoutRecorder.setOnClickListener(mCallback4);
            this.durationText.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, remindTitle);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.imageOuter.setVisibility(voiceVisibility);
        }
        // The remind-type views share one mask, so a single change selects one group and clears
        // the other two. A type outside 3, 4 and 5 clears all three groups.
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.imageInner.setSelected(isRemindType4);
            // layoutConstraint and layoutRecorder are disabled outside their types. A disabled
            // view does not deliver touch clicks, so the video picker opens only under type 4 and
            // the recorder popup only under type 3.
            this.layoutConstraint.setEnabled(isRemindType4);
            this.layoutConstraint.setSelected(isRemindType4);
            this.imageOption5.setSelected(isRemindType5);
            this.imageOption3.setSelected(isRemindType3);
            this.layoutRecorder.setEnabled(isRemindType3);
            this.layoutRecorder.setSelected(isRemindType3);
            this.voiceText.setSelected(isRemindType3);
            this.videoText.setSelected(isRemindType4);
        }
        // Under this mask the icon is never 0. Either hasVideo was true, or it was false and the
        // no-video branch chose one of its two drawables.
        if (remindIconFlags != 0) {
            this.imageRemindIcon.setImageResource(remindIcon);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.imageLoopType.setSelected(isLoopType1);
            this.imageLoopSecond.setSelected(isLoopType2);
            this.layoutOptions.setVisibility(loopType1Visibility);
            this.layoutWeekOptions.setVisibility(loopType2Visibility);
        }
        // All seven days are rewritten together, so a day removed from remindData becomes
        // deselected on the next pass.
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.textMonday.setSelected(containsMonday);
            this.textTuesday.setSelected(containsTuesday);
            this.textWednesday.setSelected(containsWednesday);
            this.textThursday.setSelected(containsThursday);
            this.textFriday.setSelected(containsFriday);
            this.textSaturday.setSelected(containsSaturday);
            this.textSunday.setSelected(containsSunday);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // Each text view below has its own mask, so changing one bean field rewrites only that
            // view, and null text empties it.
            TextViewBindingAdapter.setText(this.textDataSingle, remindDataSingle);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, stopTime);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.voiceText, voiceName);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.videoText, videoName);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.toneText, toneName);
        }
    }

    /**
     * sourceId is the id each CallbackClickListener was built with in the constructor. Ids 1 to 8 are
     * layoutRelative, layoutOption5, layoutOption3, layoutRecorder, layoutInner, layoutConstraint,
     * repeatLayout and toneLayout. Ids 9 to 15 are textMonday to textSunday, 16 is textDataSingle,
     * 17 is imageCalendar and 18 is durationText. Every case reads its target at click time, and a
     * null view model, click handler, popup or proxy makes the click do nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // The field is copied to a local before the null check, so the check and the call
                // see the same popup.
                BasePopupWindow toneListPop = mToneListPop;
                if (toneListPop != null) {
                    toneListPop.showPopupWindow();
                }
                break;
            }
            case 2: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        // Clicks 2, 3 and 5 pass remind types 5, 3 and 4, the same values
                        // executeBindings tests to select the layoutOption5, layoutOption3 and
                        // layoutInner groups.
                        clickHandler.setRemindType(5);
                    }
                }
                break;
            }
            case 3: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.setRemindType(3);
                    }
                }
                break;
            }
            case 4: {
                BasePopupWindow recorderPop = mRecorderPop;
                if (recorderPop != null) {
                    recorderPop.showPopupWindow();
                }
                break;
            }
            case 5: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.setRemindType(4);
                    }
                }
                break;
            }
            case 6: {
                DailyCustomFragment.VideoPicker clickProxy = mClickProxy;
                if (clickProxy != null) {
                    // This case is reachable by touch only while layoutConstraint is enabled,
                    // which executeBindings allows only under remind type 4.
                    clickProxy.pickVideo();
                }
                break;
            }
            case 7: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        // repeatLayout passes loop type 1 and toneLayout loop type 2, the values
                        // that show layoutOptions and layoutWeekOptions respectively.
                        clickHandler.setLoopType(1);
                    }
                }
                break;
            }
            case 8: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.setLoopType(2);
                    }
                }
                break;
            }
            case 9: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        // Cases 9 to 15 pass the same literals that executeBindings checks with
                        // contains for textMonday to textSunday, so a day's click and its
                        // selection state always use the same value.
                        clickHandler.toggleWeek("\u5468\u4e00");
                    }
                }
                break;
            }
            case 10: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.toggleWeek("\u5468\u4e8c");
                    }
                }
                break;
            }
            case 11: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.toggleWeek("\u5468\u4e09");
                    }
                }
                break;
            }
            case 12: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.toggleWeek("\u5468\u56db");
                    }
                }
                break;
            }
            case 13: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.toggleWeek("\u5468\u4e94");
                    }
                }
                break;
            }
            case 14: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.toggleWeek("\u5468\u516d");
                    }
                }
                break;
            }
            case 15: {
                DailyReminderEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    DailyReminderEditViewModel.ReminderClickHandler clickHandler = viewModel.getClickHandler();
                    if (clickHandler != null) {
                        clickHandler.toggleWeek("\u5468\u65e5");
                    }
                }
                break;
            }
            case 16: {
                BasePopupWindow calendarPop = mCalendarPop;
                if (calendarPop != null) {
                    // Cases 16 and 17 both open the calendar popup, one from the date text and one
                    // from its icon.
                    calendarPop.showPopupWindow();
                }
                break;
            }
            case 17: {
                BasePopupWindow calendarPop = mCalendarPop;
                if (calendarPop != null) {
                    calendarPop.showPopupWindow();
                }
                break;
            }
            case 18: {
                BasePopupWindow durationPop = mDurationPop;
                if (durationPop != null) {
                    durationPop.showPopupWindow();
                }
                break;
            }
            // An id that no listener was built with falls through here and is ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
