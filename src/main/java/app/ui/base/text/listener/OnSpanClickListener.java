package app.ui.base.text.listener;

/**
 * Called when a clickable colour span built by SpanHelper is tapped.
 */
public interface OnSpanClickListener {
    void onSpanClick();
}
