/*
 * Shows a bottom dialog around a LinkageWheelLayout fed by a caller-supplied LinkageProvider and
 * reports the three current items on OK. Each setter forwards to the wheel layout, which exists
 * once the constructor has run. setData must come before setDefaultValue, because the layout
 * ignores default values until it has a provider.
 */
package com.evvero.picker;

import android.app.Activity;
import android.view.View;

import com.evvero.picker.contract.LinkageProvider;
import com.evvero.picker.contract.OnLinkagePickedListener;
import com.evvero.picker.dialog.ModalDialog;
import com.evvero.picker.widget.LinkageWheelLayout;

/**
 * A dialog picking linked first / second / third items from a LinkageProvider.
 */
public class LinkagePicker extends ModalDialog {
    /**
     * Set from createBodyView during the superclass constructor, so it must keep having no
     * initializer.
     */
    protected LinkageWheelLayout wheelLayout;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(LinkageProvider provider) {
        wheelLayout.setData(provider);
    }

    public void setDefaultValue(Object first, Object second, Object third) {
        wheelLayout.setDefaultValue(first, second, third);
    }

    public void setLabel(CharSequence first, CharSequence second, CharSequence third) {
        wheelLayout.setLabel(first, second, third);
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        onLinkagePickedListener = listener;
    }

    public final LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            // Passes the items themselves, not their indexes; the third is read even when the
            // provider hides that level.
            onLinkagePickedListener.onLinkagePicked(wheelLayout.getFirstWheelView().getCurrentItem(),
                    wheelLayout.getSecondWheelView().getCurrentItem(), wheelLayout.getThirdWheelView().getCurrentItem());
        }
    }
}
