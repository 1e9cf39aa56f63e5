/*
 * Parser that wraps an IP string and a message into a YouthWifiResult, rejecting null for either
 * argument.
 */
package app.ui.artgalleries.wifi;

import com.solmezo.motion.entity.device.YouthWifiResult;

import f.e0.c.a.ResultParser;

import kotlin.jvm.internal.Intrinsics;

/**
 * 少年版：wifi 配网结果
 */
public final class YouthWifiResultFactory implements ResultParser<YouthWifiResult> {

    @Override
    public YouthWifiResult parse( String ip, String message) {
        Intrinsics.checkNotNullParameter( ip, "ip");
        Intrinsics.checkNotNullParameter( message, "message");
        return new YouthWifiResult(ip, message);
    }
}
