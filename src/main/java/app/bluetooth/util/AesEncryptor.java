/*
 * Encrypts a string with AES using a key built into the code and returns the ciphertext as
 * single-line Base64. On any failure it logs and returns null. encrypt uses encodeBase64 for its
 * output and logError on the failure path.
 */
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
        // NO_WRAP keeps the output on one line, with no newline characters inserted.
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(data, Base64.NO_WRAP)");
        return encoded;
    }

    public static String encrypt(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            Charset charset = CHARSET;
            Intrinsics.checkNotNullExpressionValue(charset, "CHARSET_UTF8");
            byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            // PKCS5 padding rounds the input length up to the next 16-byte block and adds a full
            // block when the input is already aligned. For example, 5 UTF-8 bytes give 16 bytes,
            // which is 24 Base64 characters, and 16 bytes give 32 bytes, which is 44 characters.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            Intrinsics.checkNotNullExpressionValue(charset, "CHARSET_UTF8");
            byte[] dataBytes = data.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(dataBytes, "(this as java.lang.String).getBytes(charset)");
            return encodeBase64(cipher.doFinal(dataBytes));
        } catch (Exception e) {
            logError("encrypt", e);
            return null;
        }
    }

    public static void logError(String method, Exception exception) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(method);
        stringBuilder.append("->");
        stringBuilder.append(exception);
        Log.e(TAG, stringBuilder.toString());
    }
}
