/*
 * Binds the healthy-data list screen by turning four variables into text and visibility on its
 * views. Each setter stores its value, ORs in its own dirty bit, notifies its property id and
 * requests a rebind. Later, executeBindings copies and clears the flags under the lock, then
 * recomputes only the groups whose bits are set. Blood values come from a BodyResult and
 * body-composition texts from a HealthyDetailBean. Two Boolean variables decide the chart layout,
 * the history chart and the online card. invalidateAll sets a separate bit that every mask
 * includes, so a full rebind refreshes everything.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.blood.BodyResult;
import com.solmezo.motion.entity.userdata.HealthyDetailBean;
import com.solmezo.motion.mvvm.customView.PagerLineChart;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.view.binding.ViewBindingAdapters;

// @formatter:off
public class FragmentHealthyDataListBindingImpl extends FragmentHealthyDataListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten views found by id take slots 19 to 28. Slots 0 to 18 hold the root and the tagged
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_blood_max, 19);
        sViewsWithIds.put(R.id.tv_integral_tip_2, 20);
        sViewsWithIds.put(R.id.tv_weight_high, 21);
        sViewsWithIds.put(R.id.blood_chart, 22);
        sViewsWithIds.put(R.id.blood_data_layout, 23);
        sViewsWithIds.put(R.id.tv_weight_low, 24);
        sViewsWithIds.put(R.id.tv_blood_measure_time, 25);
        sViewsWithIds.put(R.id.tv_detail_date, 26);
        sViewsWithIds.put(R.id.weight_chart, 27);
        sViewsWithIds.put(R.id.tv_blood_min, 28);
    }
    // views
    @NonNull
    public final TextView bfrDetailText;
    @NonNull
    public final TextView romText;
    @NonNull
    public final TextView vwcText;
    @NonNull
    public final TextView bmText;
    @NonNull
    public final TextView bmrText;
    @NonNull
    public final TextView uviText;
    @NonNull
    public final TextView sfrText;
    @NonNull
    public final TextView ppText;
    @NonNull
    public final TextView pulseText;
    @NonNull
    public final TextView bloodOxygenText;
    @NonNull
    public final TextView bloodFlowText;
    @NonNull
    public final TextView bmiText;
    @NonNull
    public final TextView bfrText;
    @NonNull
    public final TextView bmiDetailText;

    public FragmentHealthyDataListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: 19 tagged slots plus 10 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public FragmentHealthyDataListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the parent constructor by position. A slot swapped here would assign
        // the wrong view to a field, or fail its cast if the types differ.
        super(bindingComponent, root, 0
            , (PagerLineChart) bindings[22]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[23]
            , (SmartRefreshLayout) bindings[0]
            , (ShadowLayout) bindings[1]
            , (ShadowLayout) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (PagerLineChart) bindings[27]
            );
        // Clears the binding tag left on each bound view once it has been found, here and for
        // every slot from 0 to 18 below.
        this.chartLayout.setTag(null);
        this.bfrDetailText = (TextView) bindings[10];
        this.bfrDetailText.setTag(null);
        this.romText = (TextView) bindings[11];
        this.romText.setTag(null);
        this.vwcText = (TextView) bindings[12];
        this.vwcText.setTag(null);
        this.bmText = (TextView) bindings[13];
        this.bmText.setTag(null);
        this.bmrText = (TextView) bindings[14];
        this.bmrText.setTag(null);
        this.uviText = (TextView) bindings[15];
        this.uviText.setTag(null);
        this.sfrText = (TextView) bindings[16];
        this.sfrText.setTag(null);
        this.ppText = (TextView) bindings[17];
        this.ppText.setTag(null);
        this.pulseText = (TextView) bindings[2];
        this.pulseText.setTag(null);
        this.bloodOxygenText = (TextView) bindings[3];
        this.bloodOxygenText.setTag(null);
        this.bloodFlowText = (TextView) bindings[4];
        this.bloodFlowText.setTag(null);
        this.bmiText = (TextView) bindings[7];
        this.bmiText.setTag(null);
        this.bfrText = (TextView) bindings[8];
        this.bfrText.setTag(null);
        this.bmiDetailText = (TextView) bindings[9];
        this.bmiDetailText.setTag(null);
        this.refreshLayout.setTag(null);
        this.historyChart.setTag(null);
        this.onlineCard.setTag(null);
        this.sleepWeekData.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Bit 0x10 alone is enough because every
                // mask in executeBindings contains it, so the first pass writes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id selects its setter, and the cast fails if the object has the wrong
        // type. An id not listed returns false, telling the caller the variable does not belong to
        // this layout.
        if (3 == variableId) {
            setBloodEmpty((Boolean) variable);
        }
        else if (2 == variableId) {
            setBloodResult((BodyResult) variable);
        }
        else if (22 == variableId) {
            setWeightEmpty((Boolean) variable);
        }
        else if (12 == variableId) {
            setHealthyDetail((HealthyDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBloodResult(@Nullable BodyResult BodyResult) {
        // The value goes into mBodyResult with bit 0x2, which only the 0x12 mask reads, refreshing
        // the three blood texts.
        this.mBodyResult = BodyResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBloodEmpty(@Nullable Boolean ShowChart) {
        // The value lands in mShowChart with bit 0x1, which feeds chartLayout and historyChart
        // visibility.
        this.mShowChart = ShowChart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHealthyDetail(@Nullable HealthyDetailBean Detail) {
        // Bit 0x8 drives the 0x18 mask, which refreshes all body-composition texts.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setWeightEmpty(@Nullable Boolean Online) {
        // The value goes into mOnline with bit 0x4, which drives onlineCard and the online half of
        // chartLayout visibility.
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no change inside
        // a variable triggers a rebind. Only calling a setter again does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock. A setter running during this pass then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showChart = mShowChart;
        BodyResult bodyResult = mBodyResult;
        Boolean online = mOnline;
        HealthyDetailBean detail = mDetail;
        boolean showChartValue = false;
        boolean onlineValue = false;
        boolean showChartAndOnline = false;
        String pulseValueText = null;
        String bloodOxygenValueText = null;
        String bloodFlowValueText = null;
        String ppValueText = null;
        String sfrValueText = null;
        String bfrValueText = null;
        String bmrValueText = null;
        String romValueText = null;
        String bmValueText = null;
        String vwcValueText = null;
        String weightValueText = null;
        String uviValueText = null;
        String detailBmi = null;

        // 0x15 covers showChart, online and invalidate-all, which are the inputs of chartLayout
        // visibility. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x15L) != 0) {
            // read showChart
            showChartValue = ViewDataBinding.safeUnbox(showChart);
        if((dirtyFlags & 0x15L) != 0) {
            if(showChartValue) {
                    // Bit 0x40 records that showChart is true, which makes the online value needed
                    // for the combined result below.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        }
        // Without a BodyResult each value stays 0.0, giving "0.0%". A blood oxygen of 98 becomes
        // "98.0%", because a double is printed with a decimal part.
        if ((dirtyFlags & 0x12L) != 0) {
            double bodyResultOxygen = 0.0;
            double bodyResultPulse = 0.0;
            double bodyResultBloodFlow = 0.0;
            if(bodyResult != null) {
                bodyResultOxygen = bodyResult.getBloodOxygen();
                bodyResultPulse = bodyResult.getPulse();
                bodyResultBloodFlow = bodyResult.getBloodFlow();
            }
            bloodOxygenValueText = bodyResultOxygen + "%";
            pulseValueText = bodyResultPulse + "\u6b21";
            bloodFlowValueText = bodyResultBloodFlow + "%";
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read online
            onlineValue = ViewDataBinding.safeUnbox(online);
        }
        // Reads every detail field once. If detail is null they stay null or 0, so concatenation
        // yields text such as "null%" and uviText shows "0".
        if ((dirtyFlags & 0x18L) != 0) {
            String detailPp = null;
            String detailSfr = null;
            String detailBfr = null;
            String detailBmr = null;
            String detailRom = null;
            String detailBm = null;
            String detailVwc = null;
            String detailWeight = null;
            int detailUvi = 0;
            if (detail != null) {
                detailPp = detail.getPp();
                detailSfr = detail.getSfr();
                detailBfr = detail.getBfr();
                detailBmr = detail.getBmr();
                detailRom = detail.getRom();
                detailBm = detail.getBm();
                detailVwc = detail.getVwc();
                detailBmi = detail.getBmi();
                detailWeight = detail.getWeight();
                detailUvi = detail.getUvi();
            }
            ppValueText = detailPp + "%";
            sfrValueText = detailSfr + "%";
            bfrValueText = detailBfr + "%";
            // BMR and UVI get no unit. The empty-string prefix turns the int uvi into text, for
            // example 21 becomes "21".
            bmrValueText = "" + detailBmr;
            romValueText = detailRom + "%";
            bmValueText = detailBm + "%";
            vwcValueText = detailVwc + "%";
            // Weight gets a "KG" suffix, so "60.5" becomes "60.5KG".
            weightValueText = detailWeight + "KG";
            uviValueText = "" + detailUvi;
        }
        // Re-reads online when showChart is true. This covers the case where only showChart
        // changed and the 0x14 read above was skipped.
        if((dirtyFlags & 0x40L) != 0) {
                // read online
                onlineValue = ViewDataBinding.safeUnbox(online);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // chartLayout is visible only when both flags are true. For example, showChart true
            // with online null gives false, because safeUnbox maps null to false.
            showChartAndOnline = showChartValue ? onlineValue : false;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.setVisible(this.chartLayout, showChartAndOnline);
        }
        // bfrValueText fills both bfrDetailText and bfrText, and detailBmi fills both BMI views,
        // so each pair always shows the same text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.bfrDetailText, bfrValueText);
            TextViewBindingAdapter.setText(this.romText, romValueText);
            TextViewBindingAdapter.setText(this.vwcText, vwcValueText);
            TextViewBindingAdapter.setText(this.bmText, bmValueText);
            TextViewBindingAdapter.setText(this.bmrText, bmrValueText);
            TextViewBindingAdapter.setText(this.uviText, uviValueText);
            TextViewBindingAdapter.setText(this.sfrText, sfrValueText);
            TextViewBindingAdapter.setText(this.ppText, ppValueText);
            TextViewBindingAdapter.setText(this.bmiText, detailBmi);
            TextViewBindingAdapter.setText(this.bfrText, bfrValueText);
            TextViewBindingAdapter.setText(this.bmiDetailText, detailBmi);
            // sleepWeekData shows the weight text.
            TextViewBindingAdapter.setText(this.sleepWeekData, weightValueText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.pulseText, pulseValueText);
            TextViewBindingAdapter.setText(this.bloodOxygenText, bloodOxygenValueText);
            TextViewBindingAdapter.setText(this.bloodFlowText, bloodFlowValueText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // historyChart follows showChart alone, while chartLayout needs online as well.
            ViewBindingAdapters.setShown(this.historyChart, showChartValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This runs only when online or invalidate-all changed. The card's shown state follows
            // the unboxed online value alone.
            ViewBindingAdapters.setShown(this.onlineCard, onlineValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showChart
        flag 1 (0x2L): bodyResult
        flag 2 (0x4L): online
        flag 3 (0x8L): detail
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): showChart is false
        flag 6 (0x40L): showChart is true, online is read
    flag mapping end*/
}
// @formatter:on
