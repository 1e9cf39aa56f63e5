/*
 * Holds the range, color, bold flag and click listener for one colored span. A Builder repairs an
 * inverted range before it builds, and SpanHelper reads the public fields directly.
 */
package app.text.span;

import app.ui.base.text.listener.OnSpanClickListener;

/**
 * @description 富文本
 */
public class SpanBean {

    public boolean bold = false;
    /**
     * Character offsets into the text. SpanHelper.applyColorSpan treats start as inclusive and end
     * as exclusive.
     */
    public int start, end;
    public int color;

    public OnSpanClickListener listener;

    public SpanBean(int start, int end, int color, boolean bold, OnSpanClickListener listener) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.bold = bold;
        this.listener = listener;
    }

    public static class Builder {

        public int start, end;
        public int color;
        /**
         * There is no setter for listener, so callers assign this public field; if it stays null,
         * taps on the span do nothing.
         */
        public OnSpanClickListener listener;
        public boolean bold = false;

        /**
         * For example, start 5 and end 2 become 0 and 0. Equal or negative values pass through
         * unchanged.
         */
        public SpanBean build() {
            // an inverted range is reset to an empty one
            if (start > end) {
                start = 0;
                end = 0;
            }
            return new SpanBean(start, end, color, bold, listener);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setEnd(int end) {
            this.end = end;
            return this;
        }

        public Builder setStart(int start) {
            this.start = start;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }
    }
}
