// Stand-in for the Tencent TVS DM SDK's default WUP options.
package com.tencent.ai.tvs.base.wup;

import qrom.component.wup.apiv2.WupOption;

public class WupDefaultOption extends WupOption {
    public WupDefaultOption() {
        super(WupType.WUP_NORMAL_REQUEST);
    }
}
