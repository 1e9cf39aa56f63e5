/*
 * Turns one range of a TextView's text colored, optionally bold, and clickable. applyColorSpan
 * wraps the string in a SpannableString, attaches a ClickableColorSpan built from a SpanBean, and
 * enables link handling on the view. ClickableColorSpan sends taps to the bean's listener and
 * repaints its range in the bean's color.
 */
package app.text.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.ui.base.text.listener.OnSpanClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SpanHelper {

    public static final SpanHelper INSTANCE = new SpanHelper();

    public static final void applyColorSpan(String content, TextView textView, SpanBean colorSpanBean) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(colorSpanBean, "colorSpanBean");
        SpannableString span = new SpannableString(content);
        // Underline is always false here, so the span looks like colored text rather than an
        // underlined link.
        ClickableColorSpan clickableSpan = new ClickableColorSpan(colorSpanBean.color, colorSpanBean.listener, colorSpanBean.bold, false);
        // Offsets must lie within content, and start must not exceed end, or setSpan throws. For
        // example, content "Read terms" with 5 to 10 covers "terms".
        span.setSpan(clickableSpan, colorSpanBean.start, colorSpanBean.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView never sends taps to ClickableSpan.onClick; the
        // transparent highlight hides the press background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(span);
    }


    public static final class ClickableColorSpan extends ClickableSpan {
        public final int color;
        public final OnSpanClickListener listener;
        public final boolean bold, underline;

        public ClickableColorSpan(int color, OnSpanClickListener listener, boolean bold, boolean underline) {
            super();
            this.color = color;
            this.listener = listener;
            this.bold = bold;
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // A null listener makes the tap a no-op.
            if (listener != null) {
                listener.onSpanClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // super runs first so that the color, bold and underline set below replace the link
            // color and underline it applies.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setFakeBoldText(bold);
            ds.setUnderlineText(underline);
        }
    }
}
