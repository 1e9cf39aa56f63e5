// Stand-in for Tencent TUIKit's CustomFaceConfig (see TUIKit): the app adds no custom emoji.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
