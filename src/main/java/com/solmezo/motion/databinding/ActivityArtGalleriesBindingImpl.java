/*
 * Binds an ArtGalleriesMessageBean to the gallery settings screen. setState stores the bean, marks
 * it dirty and asks for a rebind. executeBindings later reads the bean's getters and pushes
 * visibility, enabled, checked, text, colour, end-drawable and seek-bar values into the views held
 * by the base class. Pending work is tracked in the mDirtyFlags bit set under this object's lock:
 * 0x1 for the bean's enabledState observable, 0x2 for a new bean and 0x4 for a full invalidation.
 * The one observable is registered as local field 0, so toggling it goes through onFieldChange and
 * refreshes only three views.
 */
package com.solmezo.motion.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.view.binding.ViewBindingAdapters;
import app.ui.artgalleries.model.ArtGalleriesMessageBean;
import com.solmezo.motion.R;

public class ActivityArtGalleriesBindingImpl extends ActivityArtGalleriesBinding  {

    /**
     * Stays null, so mapBindings is given no included sub-layouts for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, mapped to their slot in the bindings array; these three fill
        // slots 31 to 33, above the slots 0 to 30 that the constructor also reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 31);
        sViewsWithIds.put(R.id.text_value_one, 32);
        sViewsWithIds.put(R.id.layout_container, 33);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Layout in slot 10 whose visibility is driven through setHidden by display mode 1.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView10;
    /**
     * Read from slot 12 of the bindings array; setHidden ties it to isDefaultPictureMode.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView30;

    /**
     * mapBindings walks the inflated root into a 34-slot array and fills the id-only slots from
     * sViewsWithIds before the array constructor runs.
     */
    public ActivityArtGalleriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the base constructor's parameter order; the 1 is the
     * number of observable local fields, here only enabledState.
     */
    public ActivityArtGalleriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (android.widget.Switch) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.Switch) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.Switch) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.Switch) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.Switch) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
            );
        // Clears the tag that mapBindings used to locate each bound view, so after construction
        // these views carry a null tag.
        this.imageBack.setTag(null);
        this.imageShare.setTag(null);
        this.imageArrow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView30 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView30.setTag(null);
        this.switchSound.setTag(null);
        this.imageSound.setTag(null);
        this.switchVibrate.setTag(null);
        this.imageVibrate.setTag(null);
        this.switchLight.setTag(null);
        this.imageLight.setTag(null);
        this.switchSync.setTag(null);
        this.imageSync.setTag(null);
        this.switchPush.setTag(null);
        this.imagePush.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textLabelOne.setTag(null);
        this.textLabelTwo.setTag(null);
        this.textLabelThree.setTag(null);
        this.textValueTwo.setTag(null);
        this.textValueThree.setTag(null);
        this.textValueFour.setTag(null);
        this.textNoteOne.setTag(null);
        this.textNoteTwo.setTag(null);
        this.textNoteThree.setTag(null);
        this.textStatusOne.setTag(null);
        this.textStatusTwo.setTag(null);
        this.textHint.setTag(null);
        this.seekBarVolume.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags leaves construction as 0x4 rather than all
        // ones, and the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks in executeBindings, so the next pass
                // rereads the whole bean and the enabledState observable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false so the caller can tell
        // it was ignored.
        if (1 == variableId) {
            setState((ArtGalleriesMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ArtGalleriesMessageBean State) {
        // Null is allowed; executeBindings then falls back to 0, false and null for every bean
        // value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable id 1 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the enabledState ObservableBoolean registered in executeBindings; no
        // other local field exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateEnabledState(androidx.databinding.ObservableBoolean StateEnabledState, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when its value is set; returning true
        // makes the library schedule a pass with only bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArtGalleriesMessageBean state = this.mState;
        String stateImagePath = null;
        String stateFormatInterval = null;
        String stateTitleText = null;
        String stateSubtitleText = null;
        String stateValueTwoText = null;
        String stateValueThreeText = null;
        int stateDelay = 0;
        boolean stateIsAudio = false;
        boolean stateIsVibrate = false;
        boolean stateIsLightUp = false;
        boolean stateIsSync = false;
        boolean stateIsChanged = false;
        boolean stateIsLocked = false;
        boolean stateIsDefaultPictureMode = false;
        boolean stateNotLocked = false;
        boolean stateRepeatCountIsOne = false;
        boolean stateGroupIsZero = false;
        boolean stateGroupIsOne = false;
        boolean stateDurationIsZero = false;
        boolean stateDurationIsOne = false;
        boolean stateDisplayModeIsOne = false;
        boolean stateDisplayModeIsTwo = false;
        int textTitleColor = 0;
        int textSubtitleColor = 0;
        int textLabelOneColor = 0;
        int textLabelTwoColor = 0;
        Drawable textTitleDrawableEnd = null;
        Drawable textSubtitleDrawableEnd = null;
        boolean stateEnabledStateGet = false;
        boolean stateEnabledStateNotSet = false;

        // Any of 0x1, 0x2 or 0x4 enters here; the inner 0x6 check skips the bean getters when only
        // the enabledState observable fired.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                int stateRepeatCount = 0;
                int stateGroup = 0;
                int stateDuration = 0;
                int stateDisplayMode = 0;

                // With a null bean the ints stay 0, so the adapters receive true for group 0,
                // duration 0 and not locked, and false for every other flag, with null texts.
                if (state != null) {
                    stateImagePath = state.getImagePath();
                    stateRepeatCount = state.getRepeatCount();
                    stateFormatInterval = state.formatInterval();
                    stateDelay = state.getDelay();
                    stateIsSync = state.isScheduleEnabled();
                    stateIsAudio = state.isAudioEnabled();
                    stateValueThreeText = state.getDisplayModeText();
                    stateGroup = state.getGroup();
                    stateIsVibrate = state.isVideoEnabled();
                    stateIsChanged = state.isChanged();
                    stateIsLocked = state.isLocked();
                    stateDuration = state.getDuration();
                    stateIsDefaultPictureMode = state.isDefaultPictureMode();
                    stateDisplayMode = state.getDisplayMode();
                    stateTitleText = state.getStartTime();
                    stateIsLightUp = state.isPictureEnabled();
                    stateValueTwoText = state.getFitModeText();
                    stateSubtitleText = state.getEndTime();
                }

                // Each int is reduced to the one case a view needs; for example repeatCount 1
                // makes stateRepeatCountIsOne true, while 0 or 2 both select the alternate colour
                // and arrow below.
                stateRepeatCountIsOne = stateRepeatCount == 1;
                stateGroupIsZero = stateGroup == 0;
                stateGroupIsOne = stateGroup == 1;
                stateNotLocked = !stateIsLocked;
                stateDurationIsOne = stateDuration == 1;
                stateDurationIsZero = stateDuration == 0;
                stateDisplayModeIsTwo = stateDisplayMode == 2;
                stateDisplayModeIsOne = stateDisplayMode == 1;
                // mark which branch of each conditional expression is dirty
                if((dirtyFlags & 0x6L) != 0) {
                if(stateRepeatCountIsOne) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // The 0x4000 bit set here is read by the isCustom lookup further down; it is
                    // only set when the bean is unlocked.
                    if(stateNotLocked) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(stateDisplayModeIsTwo) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // Colours and end arrows all depend on repeatCount == 1: text_enabled with
                // ic_svg_bottom_arrow_black when it holds, text_alternate with ic_bottom_arrow
                // otherwise.
                textSubtitleColor = stateRepeatCountIsOne ? ViewDataBinding.getColorFromResource(textSubtitle, R.color.text_enabled)
                        : ViewDataBinding.getColorFromResource(textSubtitle, R.color.text_alternate);
                textLabelTwoColor = stateRepeatCountIsOne ? ViewDataBinding.getColorFromResource(textLabelTwo, R.color.text_enabled)
                        : ViewDataBinding.getColorFromResource(textLabelTwo, R.color.text_alternate);
                Context subtitleContext = textSubtitle.getContext();
                textSubtitleDrawableEnd = stateRepeatCountIsOne ? AppCompatResources.getDrawable(subtitleContext, R.drawable.ic_svg_bottom_arrow_black)
                        : AppCompatResources.getDrawable(subtitleContext, R.drawable.ic_bottom_arrow);
                if (stateRepeatCountIsOne) {
                    textTitleDrawableEnd = AppCompatResources.getDrawable(textTitle.getContext(), R.drawable.ic_svg_bottom_arrow_black);
                } else {
                    textTitleDrawableEnd = AppCompatResources.getDrawable(textTitle.getContext(), R.drawable.ic_bottom_arrow);
                }
                textLabelOneColor = stateRepeatCountIsOne ? ViewDataBinding.getColorFromResource(textLabelOne, R.color.text_enabled)
                        : ViewDataBinding.getColorFromResource(textLabelOne, R.color.text_alternate);
                if (stateRepeatCountIsOne) {
                    textTitleColor = ViewDataBinding.getColorFromResource(textTitle, R.color.text_enabled);
                } else {
                    textTitleColor = ViewDataBinding.getColorFromResource(textTitle, R.color.text_alternate);
                }
            }

            // Read even when only 0x1 is set, because the observable's value can change without a
            // new bean.
            ObservableBoolean stateEnabledState = null;
            if (state != null) {
                // read state.enabledState
                stateEnabledState = state.getEnabledState();
            }
            // Points local field 0 at the current bean's enabledState, so after a bean swap the
            // listener follows the new observable and its changes arrive through onFieldChange.
            updateRegistration(0, stateEnabledState);

            if (stateEnabledState != null) {
                // read state.enabledState.get()
                stateEnabledStateGet = stateEnabledState.get();
            }
            // A missing observable reads as false, which makes stateEnabledStateNotSet true.
            stateEnabledStateNotSet = !stateEnabledStateGet;
        }

        // isCustom is called only when the unlocked branch bit was set above and the bean is
        // present; otherwise the value starts as false.
        boolean stateCustom = (dirtyFlags & 0x4000L) != 0 && state != null ? state.isCustom() : false;
        long bindFlags = dirtyFlags & 0x6L;
        // enabled only in display mode 2 while not locked
        boolean statusTwoEnabled = bindFlags != 0 && stateDisplayModeIsTwo ? stateNotLocked : false;
        // Forces false when no bean-level bit is set or the bean is locked, so a locked bean
        // always leaves imageBack disabled.
        if (bindFlags == 0 || !stateNotLocked) {
            stateCustom = false;
        }

        // Runs for a new bean or a full invalidation; a lone enabledState change skips every view
        // in this block.
        if (bindFlags != 0) {
                ViewBindingAdapters.setVisible(imageBack, stateGroupIsOne);
                imageBack.setEnabled(stateCustom);
                ViewBindingAdapters.setVisible(imageShare, stateGroupIsZero);
                imageShare.setEnabled(stateNotLocked);
                ViewBindingAdapters.setVisible(imageArrow, stateIsLocked);
                ViewBindingAdapters.setHidden(mboundView10, stateDisplayModeIsOne);
                ViewBindingAdapters.setHidden(mboundView30, stateIsDefaultPictureMode);
                // Each feature switch takes its checked state from one bean flag, and all five
                // switches are enabled only while the bean is unlocked.
                CompoundButtonBindingAdapter.setChecked(switchSound, stateIsAudio);
                switchSound.setEnabled(stateNotLocked);
                ViewBindingAdapters.setVisible(imageSound, stateIsAudio);
                ViewBindingAdapters.setHidden(imageSound, stateIsLocked);
                CompoundButtonBindingAdapter.setChecked(switchVibrate, stateIsVibrate);
                switchVibrate.setEnabled(stateNotLocked);
                ViewBindingAdapters.setVisible(imageVibrate, stateIsVibrate);
                ViewBindingAdapters.setHidden(imageVibrate, stateIsLocked);
                CompoundButtonBindingAdapter.setChecked(switchLight, stateIsLightUp);
                switchLight.setEnabled(stateNotLocked);
                ViewBindingAdapters.setVisible(imageLight, stateIsLightUp);
                ViewBindingAdapters.setHidden(imageLight, stateIsLocked);
                CompoundButtonBindingAdapter.setChecked(switchSync, stateIsSync);
                switchSync.setEnabled(stateNotLocked);
                ViewBindingAdapters.setVisible(imageSync, stateIsSync);
                ViewBindingAdapters.setHidden(imageSync, stateIsLocked);
                // The push switch and its image follow repeatCount == 1 rather than a boolean
                // getter.
                CompoundButtonBindingAdapter.setChecked(switchPush, stateRepeatCountIsOne);
                switchPush.setEnabled(stateNotLocked);
                ViewBindingAdapters.setVisible(imagePush, stateRepeatCountIsOne);
                ViewBindingAdapters.setHidden(imagePush, stateIsLocked);
                // Title and subtitle show the start and end time strings and are enabled only when
                // repeatCount is 1, matching the colour and arrow chosen above.
                TextViewBindingAdapter.setDrawableEnd(textTitle, textTitleDrawableEnd);
                textTitle.setEnabled(stateRepeatCountIsOne);
                TextViewBindingAdapter.setText(textTitle, stateTitleText);
                textTitle.setTextColor(textTitleColor);
                TextViewBindingAdapter.setDrawableEnd(textSubtitle, textSubtitleDrawableEnd);
                textSubtitle.setEnabled(stateRepeatCountIsOne);
                TextViewBindingAdapter.setText(textSubtitle, stateSubtitleText);
                textSubtitle.setTextColor(textSubtitleColor);
                textLabelOne.setTextColor(textLabelOneColor);
                textLabelTwo.setTextColor(textLabelTwoColor);
                textValueTwo.setEnabled(stateNotLocked);
                TextViewBindingAdapter.setText(textValueTwo, stateValueTwoText);
                TextViewBindingAdapter.setText(textValueThree, stateValueThreeText);
                TextViewBindingAdapter.setText(textValueFour, stateImagePath);
                ViewBindingAdapters.setVisible(textNoteTwo, stateDurationIsOne);
                ViewBindingAdapters.setVisible(textNoteThree, stateDurationIsZero);
                textStatusOne.setEnabled(stateNotLocked);
                // Example: display mode 2 and unlocked gives true; display mode 2 while locked, or
                // any other mode, gives false.
                textStatusTwo.setEnabled(statusTwoEnabled);
                TextViewBindingAdapter.setText(textStatusTwo, stateFormatInterval);
                ViewBindingAdapters.setVisible(textHint, stateIsChanged);
                textHint.setEnabled(stateIsChanged);
                // The delay value becomes the seek bar progress directly, with no scaling.
                SeekBarBindingAdapter.setProgress(seekBarVolume, stateDelay);
        }
        // Runs for any dirty bit, so toggling enabledState alone still reaches these three views:
        // textLabelThree is selected when the value is false, textNoteOne when it is true.
        if ((dirtyFlags & 0x7L) != 0) {
                textLabelThree.setSelected(stateEnabledStateNotSet);
                ViewBindingAdapters.setHidden(textValueFour, stateEnabledStateGet);
                textNoteOne.setSelected(stateEnabledStateGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
