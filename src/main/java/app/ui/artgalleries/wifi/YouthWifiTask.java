/*
 * ScanManager subclass that supplies its hooks for the Wi-Fi provisioning exchange. It uses
 * YouthWifiResultFactory as the result parser, port 65531 and no skip list. getLocalIp returns
 * JSON text that holds the Wi-Fi name and password.
 */
package app.ui.artgalleries.wifi;

import android.content.Context;

import com.solmezo.motion.entity.device.YouthWifiResult;

import f.e0.c.a.ResultParser;
import f.e0.c.c.ScanManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 少年版：向设备 65531 端口发送 wifi 名称与密码（JSON）。
 */
public final class YouthWifiTask extends ScanManager<YouthWifiResult> {

    public final String wifiName;
    public final String password;



    public YouthWifiTask( String wifiName,String password, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.wifiName = wifiName;
        this.password = password;
    }

    @Override
    public ResultParser<YouthWifiResult> createParser() {
        return new YouthWifiResultFactory();
    }

    @Override
    public String getLocalIp() {
        // Builds a new object on each call, for example {"wifiName":"Home","password":"pw"}. A
        // null name or password leaves its key out, because JSONObject.put with a null value
        // removes the key.
        JSONObject json = new JSONObject();
        try{
            json.put("wifiName", wifiName);
            json.put("password", password);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        final String jsonText = json.toString();
        Intrinsics.checkNotNullExpressionValue(jsonText,"json.toString()");
        return jsonText ;
    }

    @Override
    public int getPort() {
        return 65531;
    }

    @Override
    public  ArrayList<String> getSkipIps() {
        // Returns null instead of an empty list.
        return null;
    }

    // 不包装，原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
