// Stand-in for the Tencent IM SDK's resource class: the code reads these app resources through
// it, so each entry is the app's own resource id.
package com.tencent.imsdk;

public final class R {
    public static final class color {
        public static final int colorPrimary = com.solmezo.motion.R.color.colorPrimary;
    }

    public static final class string {
        public static final int app_name = com.solmezo.motion.R.string.app_name;
        public static final int upgrade_use_v = com.solmezo.motion.R.string.upgrade_use_v;
    }
}
