package app.bluetooth.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import k.n.c.i_2;

public final class AesEncryptor {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final AesEncryptor INSTANCE = new AesEncryptor();
    public static final String TAG = AesEncryptor.class.getSimpleName();

    public final String encodeBase64(byte[] byteArray) {
        String encodeToString = Base64.encodeToString(byteArray, 2);
        i_2.f(encodeToString, "encodeToString(data, Base64.NO_WRAP)");
        return encodeToString;
    }

    public final String encrypt(String str) {
        i_2.g(str, "data");
        try {
            Charset charset = CHARSET;
            i_2.f(charset, "CHARSET_UTF8");
            byte[] bytes = "YOUR_AES_KEY_16B".getBytes(charset);
            i_2.f(bytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            instance.init(1, secretKeySpec);
            i_2.f(charset, "CHARSET_UTF8");
            byte[] bytes2 = str.getBytes(charset);
            i_2.f(bytes2, "(this as java.lang.String).getBytes(charset)");
            return encodeBase64(instance.doFinal(bytes2));
        } catch (Exception e) {
            logError("encrypt", e);
            return null;
        }
    }

    public final void logError(String str, Exception exception) {
        String str2 = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("->");
        stringBuilder.append(exception);
        Log.e(str2, stringBuilder.toString());
    }
}
