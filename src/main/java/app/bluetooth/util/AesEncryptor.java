package app.bluetooth.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class AesEncryptor {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final AesEncryptor INSTANCE = new AesEncryptor();
    public static final String TAG = AesEncryptor.class.getSimpleName();

    public static String encodeBase64(byte[] byteArray) {
        String encodeToString = Base64.encodeToString(byteArray, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(data, Base64.NO_WRAP)");
        return encodeToString;
    }

    public static String encrypt(String str) {
        Intrinsics.checkNotNullParameter(str, "data");
        try {
            Charset charset = CHARSET;
            Intrinsics.checkNotNullExpressionValue(charset, "CHARSET_UTF8");
            byte[] bytes = "YOUR_AES_KEY_16B".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            instance.init(1, secretKeySpec);
            Intrinsics.checkNotNullExpressionValue(charset, "CHARSET_UTF8");
            byte[] bytes2 = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "(this as java.lang.String).getBytes(charset)");
            return encodeBase64(instance.doFinal(bytes2));
        } catch (Exception e) {
            logError("encrypt", e);
            return null;
        }
    }

    public static void logError(String str, Exception exception) {
        String str2 = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("->");
        stringBuilder.append(exception);
        Log.e(str2, stringBuilder.toString());
    }
}
