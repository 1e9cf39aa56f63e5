// Stand-in for the Tencent TVS DM SDK's argument checks.
package com.tencent.ai.tvs.base.util;

import android.text.TextUtils;

import com.tencent.ai.tvs.core.common.TVSDevice;

public class Validator {
    public static void mustNotBeNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /** A product id is "appKey:appAccessToken". */
    public static boolean isProductId(String productId) {
        return !TextUtils.isEmpty(productId);
    }

    public static boolean isDsn(String dsn) {
        return !TextUtils.isEmpty(dsn);
    }

    public static boolean isDevice(TVSDevice device) {
        return device != null && isProductId(device.productID) && isDsn(device.dsn);
    }
}
