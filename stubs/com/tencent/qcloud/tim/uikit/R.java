// Stand-in for Tencent TUIKit's resource class (see TUIKit): the code reads these app resources
// through it, so each entry is the app's own resource id.
package com.tencent.qcloud.tim.uikit;

public final class R {
    public static final class color {
        public static final int white = com.solmezo.motion.R.color.white;
        public static final int colorWhite = com.solmezo.motion.R.color.colorWhite;
    }

    public static final class id {
        public static final int tv_content = com.solmezo.motion.R.id.tv_content;
        public static final int tv_left = com.solmezo.motion.R.id.tv_left;
        public static final int tv_right = com.solmezo.motion.R.id.tv_right;
        public static final int tv_title = com.solmezo.motion.R.id.tv_title;
        public static final int divider_view = com.solmezo.motion.R.id.divider_view;
        public static final int ll_btn_container = com.solmezo.motion.R.id.ll_btn_container;
    }

    public static final class layout {
        public static final int layout_pop_tip = com.solmezo.motion.R.layout.layout_pop_tip;
    }

    public static final class string {
        public static final int date_call_minute = com.solmezo.motion.R.string.date_call_minute;
        public static final int date_call_second = com.solmezo.motion.R.string.date_call_second;
    }
}
