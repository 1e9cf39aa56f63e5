/*
 * Translates the SDK's bind-type and login-platform enums to and from the integer codes carried in
 * WUP messages. Two pairs of methods are exact inverses over their mapped values:
 * fromEAIPushIdType/toEAIPushIdType over 3 to 6, and fromEAcctType/toEAcctType over 2, 3, 11 and
 * 12. The remaining methods map one way only, and each has its own fallback for null or unmapped
 * input.
 */
package com.tencent.ai.tvs.base.util;

import com.tencent.ai.tvs.core.common.TVSDeviceBindType;
import com.tencent.ai.tvs.env.ELoginPlatform;

public class WupEnumUtil {

    /**
     * Unmapped codes return null, unlike fromEAcctType, so callers must null-check;
     * toEAIPushIdType maps each non-null result back to the same code.
     */
    public static TVSDeviceBindType fromEAIPushIdType(int e) {
        switch (e) {
            case 3:
                return TVSDeviceBindType.SDK_SPEAKER;
            case 4:
                return TVSDeviceBindType.SDK_APP;
            case 5:
                return TVSDeviceBindType.TVS_SPEAKER;
            case 6:
                return TVSDeviceBindType.TVS_APP;
            default:
                return null;
        }
    }

    /**
     * Any other code becomes Unknown, which toEAcctType turns into -1, so an input of 7
     * round-trips to -1 rather than 7.
     */
    public static ELoginPlatform fromEAcctType(int e) {
        switch (e) {
            case 2:
                return ELoginPlatform.QQOpen;
            case 3:
                return ELoginPlatform.WX;
            case 11:
                return ELoginPlatform.ThirdParty;
            case 12:
                return ELoginPlatform.Vendor;
            default:
                return ELoginPlatform.Unknown;
        }
    }

    public static int toEAIPushIdType(TVSDeviceBindType tvsDeviceBindType) {
        if (tvsDeviceBindType != null) {
            switch (tvsDeviceBindType) {
                case TVS_SPEAKER:
                    return 5;
                case TVS_APP:
                    return 6;
                case SDK_SPEAKER:
                    return 3;
                case SDK_APP:
                    return 4;
                default:
                    break;
            }
        }
        return -1;
    }

    public static int toEAcctType(ELoginPlatform eLoginPlatform) {
        if (eLoginPlatform != null) {
            switch (eLoginPlatform) {
                case QQOpen:
                    return 2;
                case WX:
                    return 3;
                case ThirdParty:
                    return 11;
                case Vendor:
                    return 12;
                default:
                    break;
            }
        }
        return -1;
    }

    /**
     * Only TVS_SPEAKER and SDK_SPEAKER have an extra string; the two app types and null give an
     * empty string.
     */
    public static String toIdExtra(TVSDeviceBindType tvsDeviceBindType) {
        if (tvsDeviceBindType == null) {
            return "";
        }
        switch (tvsDeviceBindType) {
            case TVS_SPEAKER:
                return "TVSSpeaker";
            case SDK_SPEAKER:
                return "com.tencent.ai.dingdang.sdk";
            default:
                return "";
        }
    }

    /**
     * Uses a numbering separate from toEAcctType and toTokenTypeEnum: QQOpen is 4 here, 2 in
     * toEAcctType and 7 in the token mapping. Null and unmapped platforms give 0 here, while the
     * token mapping gives -1.
     */
    public static int toIdTypeEnum(ELoginPlatform eLoginPlatform) {
        if (eLoginPlatform == null) {
            return 0;
        }

        switch (eLoginPlatform) {
            case QQOpen:
                return 4;
            case WX:
                return 2;
            case ThirdParty:
                return 3;
            case Vendor:
                return 6;
            default:
                return 0;
        }
    }

    public static int toTokenTypeEnum(ELoginPlatform eLoginPlatform) {
        if (eLoginPlatform == null) {
            return -1;
        }
        switch (eLoginPlatform) {
            case QQOpen:
                return 7;
            case WX:
                return 2;
            case ThirdParty:
                return 9;
            case Vendor:
                return 10;
            default:
                return -1;
        }
    }
}
