package app.ui.artgalleries.wifi;

import com.solmezo.motion.entity.device.YouthWifiResult;

import f.e0.c.a.ResultParser;

import k.n.c.i_2;

/**
 * 少年版：wifi 配网结果
 */
public final class YouthWifiResultFactory implements ResultParser<YouthWifiResult> {

    @Override
    public YouthWifiResult parse( String ip, String str) {
        i_2.g( ip, "ip");
        i_2.g( str, "message");
        final YouthWifiResult youthWifiResult = new YouthWifiResult(ip, str); return youthWifiResult;
    }
}
