// Stand-in for the Tencent IM SDK's TIMOfflinePushSettings (see com.tencent.imsdk.v2.V2TIMManager).
package com.tencent.imsdk;

import android.net.Uri;

public class TIMOfflinePushSettings {
    private boolean enabled;
    private Uri c2cMsgRemindSound;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Uri getC2cMsgRemindSound() {
        return c2cMsgRemindSound;
    }

    public void setC2cMsgRemindSound(Uri c2cMsgRemindSound) {
        this.c2cMsgRemindSound = c2cMsgRemindSound;
    }
}
