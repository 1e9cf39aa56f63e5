/*
 * Keeps three dependent wheels in step with a LinkageProvider. setData installs a provider, shows
 * or hides the first and third levels, and resets all wheels to their first items. setDefaultValue
 * asks the provider for the indexes of given values. setIndexes reloads the wheels top down,
 * because the second level's items depend on the first index and the third's depend on both.
 * Scrolling a wheel arrives in onWheelSelected, which reloads the levels below it, and every
 * change reports the three current items to the selection listener.
 */
package com.evvero.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvero.picker.contract.LinkageProvider;
import com.evvero.picker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Three wheels whose items depend on each other through a LinkageProvider: choosing a first item
 * reloads the second wheel, choosing a second reloads the third. The wheels are the layout's
 * wheel_picker_linkage_first/second/third_wheel views, or ones built here.
 */
public class LinkageWheelLayout extends BaseWheelLayout {
    /**
     * All wheel and label fields are assigned in onInit, which runs from the superclass
     * constructor before this class's field initializers, so none of them may get one.
     */
    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private TextView firstLabelView;
    private TextView secondLabelView;
    private TextView thirdLabelView;
    private LinkageProvider dataProvider;
    private OnLinkageSelectedListener onLinkageSelectedListener;
    /**
     * Positions last applied per level, compared in onWheelSelected to skip selections that change
     * nothing.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;

    public LinkageWheelLayout(Context context) {
        super(context);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int provideLayoutRes() {
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        // Looks up views by id name within this layout; if any of the three wheels is missing, a
        // fresh row of three wheels and labels is built and used instead.
        firstWheelView = findByName("wheel_picker_linkage_first_wheel");
        secondWheelView = findByName("wheel_picker_linkage_second_wheel");
        thirdWheelView = findByName("wheel_picker_linkage_third_wheel");
        firstLabelView = findByName("wheel_picker_linkage_first_label");
        secondLabelView = findByName("wheel_picker_linkage_second_label");
        thirdLabelView = findByName("wheel_picker_linkage_third_label");
        if (firstWheelView == null || secondWheelView == null || thirdWheelView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            addView(row);
            firstWheelView = addWheel(row);
            firstLabelView = addLabel(row);
            secondWheelView = addWheel(row);
            secondLabelView = addLabel(row);
            thirdWheelView = addWheel(row);
            thirdLabelView = addLabel(row);
        }
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        // Called by the superclass constructor right after onInit, which therefore must have
        // filled all three wheels.
        return Arrays.asList(firstWheelView, secondWheelView, thirdWheelView);
    }

    private TextView addLabel(LinearLayout row) {
        TextView label = new TextView(getContext());
        row.addView(label);
        return label;
    }

    /** Text shown after each wheel, e.g. units. */
    public void setLabel(CharSequence first, CharSequence second, CharSequence third) {
        TextView[] labels = {firstLabelView, secondLabelView, thirdLabelView};
        CharSequence[] texts = {first, second, third};
        for (int i = 0; i < labels.length; i++) {
            // Labels may be null when the wheels came from views found by name without matching
            // labels; their texts are skipped.
            if (labels[i] != null) {
                labels[i].setText(texts[i]);
            }
        }
    }

    public void setData(LinkageProvider provider) {
        dataProvider = provider;
        int first = provider.firstLevelVisible() ? View.VISIBLE : View.GONE;
        int third = provider.thirdLevelVisible() ? View.VISIBLE : View.GONE;
        firstWheelView.setVisibility(first);
        // The second level has no visibility switch and stays visible.
        thirdWheelView.setVisibility(third);
        // Labels are toggled only when both the first and third labels exist.
        if (firstLabelView != null && thirdLabelView != null) {
            firstLabelView.setVisibility(first);
            thirdLabelView.setVisibility(third);
        }
        // A new provider always starts at index 0 on every level, discarding earlier positions.
        setIndexes(0, 0, 0);
    }

    /** Shows the given items (the provider finds their indexes). */
    public void setDefaultValue(Object first, Object second, Object third) {
        // Without a provider there are no lists to index, so the call is ignored; setData must
        // come first.
        if (dataProvider == null) {
            return;
        }
        // Negative indexes from the provider fall back to 0. The first index found feeds the
        // second lookup, and both feed the third.
        int firstItemIndex = Math.max(0, dataProvider.findFirstIndex(first));
        int secondItemIndex = Math.max(0, dataProvider.findSecondIndex(firstItemIndex, second));
        int thirdItemIndex = dataProvider.thirdLevelVisible() ? Math.max(0, dataProvider.findThirdIndex(firstItemIndex, secondItemIndex, third)) : 0;
        setIndexes(firstItemIndex, secondItemIndex, thirdItemIndex);
    }

    private void setIndexes(int first, int second, int third) {
        firstIndex = first;
        secondIndex = second;
        thirdIndex = third;
        // The fields are updated before the reload so that later selections compare against the
        // new positions.
        firstWheelView.setData(dataProvider.provideFirstData());
        firstWheelView.setDefaultPosition(first);
        secondWheelView.setData(dataProvider.linkageSecondData(first));
        secondWheelView.setDefaultPosition(second);
        thirdWheelView.setData(dataProvider.thirdLevelVisible()
                ? dataProvider.linkageThirdData(first, second) : Collections.emptyList());
        thirdWheelView.setDefaultPosition(third);
        selectedChanged();
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (dataProvider == null) {
            return;
        }
        if (view == firstWheelView && position != firstIndex) {
            // Example: moving the first wheel to position 5 calls setIndexes(5, 0, 0). This
            // reloads the second wheel with linkageSecondData(5) at its first item and the third
            // wheel with linkageThirdData(5, 0).
            setIndexes(position, 0, 0);
        } else if (view == secondWheelView && position != secondIndex) {
            setIndexes(firstIndex, position, 0);
        } else if (view == thirdWheelView && position != thirdIndex) {
            // The third level has nothing below it, so only its index and the listener are
            // updated.
            thirdIndex = position;
            selectedChanged();
        }
    }

    private void selectedChanged() {
        if (onLinkageSelectedListener != null) {
            // Reports items, not indexes, read from the wheels after any reload.
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(),
                    secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public final WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public final WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public final WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
