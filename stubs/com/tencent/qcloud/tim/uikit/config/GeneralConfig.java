// Stand-in for Tencent TUIKit's GeneralConfig (see TUIKit): the app keeps the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
