/*
 * Builds a bottom-anchored, full-width dialog from a vertical stack of header, divider line, body
 * and optional footer, each made by an overridable factory method. The constructor calls these
 * factories before any subclass constructor body or field initializer runs, so subclass state set
 * there must live in fields without initializers. initView then wires the buttons: OK calls onOk
 * and then dismisses, while cancel only dismisses. A subclass may replace the header, in which
 * case its buttons are looked up by id name.
 */
package com.evvero.picker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a header with cancel, title and OK, a thin line, the
 * picker's body and an optional footer. OK runs onOk() and closes it, cancel just closes it.
 * The header's views are its dialog_modal_cancel / dialog_modal_title / dialog_modal_ok views.
 */
public abstract class ModalDialog extends Dialog {
    protected Activity activity;
    protected View headerView;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;
    protected View topLineView;
    protected View bodyView;
    protected View footerView;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A null header, line or footer is simply left out; the body has no such check.
        headerView = createHeaderView();
        if (headerView != null) {
            root.addView(headerView);
        }
        topLineView = createTopLineView();
        if (topLineView != null) {
            root.addView(topLineView);
        }
        bodyView = createBodyView();
        root.addView(bodyView);
        footerView = createFooterView();
        if (footerView != null) {
            root.addView(footerView);
        }
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // Anchors the window to the bottom edge and makes it span the full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs last so that the header built above, and its views, already exist.
        initView();
    }

    /** The default header: cancel at the left, the title in the middle, OK at the right. */
    protected View createHeaderView() {
        LinearLayout header = new LinearLayout(activity);
        // 15 dp converted to pixels, e.g. 30 px on a screen of density 2.
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        header.addView(cancelView);
        // Width 0 with weight 1 lets the title take all the space left between cancel and OK.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        return header;
    }

    protected View createTopLineView() {
        View line = new View(activity);
        // One pixel high regardless of screen density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(0xFFDDDDDD);
        return line;
    }

    protected abstract View createBodyView();

    protected View createFooterView() {
        return null;
    }

    /** Finds the header's buttons and title and wires cancel and OK. */
    protected void initView() {
        // The default header has already set cancelView, so the lookup by id name only runs for a
        // header whose factory did not assign the fields.
        if (cancelView == null) {
            cancelView = findByName("dialog_modal_cancel");
            titleView = findByName("dialog_modal_title");
            okView = findByName("dialog_modal_ok");
        }
        // Fails during construction, rather than on the first tap, when a replaced header lacks
        // any of the three views.
        if (cancelView == null || titleView == null || okView == null) {
            throw new IllegalStateException("the header needs dialog_modal_cancel, dialog_modal_title and dialog_modal_ok");
        }
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            // onOk reads the picker's state before dismiss closes the dialog.
            onOk();
            dismiss();
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name; the search covers only the header.
        return id == 0 || headerView == null ? null : (T) headerView.findViewById(id);
    }

    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the header title because the window's own title bar is turned off.
        titleView.setText(title);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getOkView() {
        return okView;
    }
}
