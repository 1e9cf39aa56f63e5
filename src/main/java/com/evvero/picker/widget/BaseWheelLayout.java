package com.evvero.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * Base of the wheel layouts: inflates provideLayoutRes() (0: the subclass builds its own
 * wheels), lets onInit find the wheels, and listens to each of them.
 */
public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (provideLayoutRes() != 0) {
            inflate(context, provideLayoutRes(), this);
        }
        onInit(context);
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setOnWheelChangedListener(this);
        }
    }

    protected abstract int provideLayoutRes();

    protected void onInit(Context context) {
    }

    protected abstract List<WheelView> provideWheelViews();

    /** The view with the given id name in this layout, or null. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** A wheel added to row, filling an equal share of its width. */
    protected WheelView addWheel(LinearLayout row) {
        WheelView wheelView = new WheelView(getContext());
        row.addView(wheelView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
