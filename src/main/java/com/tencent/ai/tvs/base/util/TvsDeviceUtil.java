/*
 * Splits a product ID of the form appKey:accessToken at its first colon into its two parts. It
 * returns an empty string when Validator rejects the ID or no colon is present.
 */
package com.tencent.ai.tvs.base.util;

import androidx.annotation.NonNull;

/**
 * TVS设备工具类
 */
public final class TvsDeviceUtil {
    private TvsDeviceUtil() {
    }

    /**
     * 获取应用的TvsAccessToken
     *
     * @param productId 产品ID（appKey:accessToken）
     * @return 如果失败，返回空字符串
     */
    @NonNull
    public static String getAppAccessToken(String productId) {
        if (!Validator.isProductId(productId)) {
            return "";
        }
        // Only the first colon splits, so an accepted "ak:tok:x" gives the token "tok:x" while
        // getAppKey gives "ak".
        int index = productId.indexOf(':');
        return index == -1 ? "" : productId.substring(index + 1);
    }

    /**
     * 获取应用的key
     *
     * @param productId 产品ID（appKey:accessToken）
     * @return 如果失败，返回空字符串
     */
    @NonNull
    public static String getAppKey(String productId) {
        if (!Validator.isProductId(productId)) {
            return "";
        }
        int index = productId.indexOf(':');
        return index == -1 ? "" : productId.substring(0, index);
    }

}
