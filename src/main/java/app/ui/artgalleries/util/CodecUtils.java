/*
 * Static string codecs: hex text to a string, and UTF-8 text to and from Base64 using Android's
 * NO_WRAP flag, so encoded output has no line breaks.
 */
package app.ui.artgalleries.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlin.text.StringsKt;

public  final  class  CodecUtils{
    public static  final  CodecUtils INSTANCE = new CodecUtils();

    public static final String hexToString( String hex) {
        Intrinsics.checkNotNullParameter(hex, "<this>");
        // Each pair of hex digits becomes one byte, so the byte count is half the length; "4142"
        // yields the bytes 0x41 and 0x42.
        int max = hex.length() / 2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(max);

        // Expects an even length of lowercase digits, since each step reads characters i and i + 1
        // and looks both up in the lowercase table.
        for(int i = 0; i < hex.length(); i += 2) {
            baos.write(
                    StringsKt.indexOf("0123456789abcdef",hex.charAt(i),  0, false) << 4 |
                            StringsKt.indexOf("0123456789abcdef", hex.charAt(i + 1),  0, false));
        }
        // ByteArrayOutputStream.toString decodes the collected bytes with the platform default
        // charset, not explicitly UTF-8.
        String result = baos.toString();
        Intrinsics.checkNotNullExpressionValue(result,"baos.toString()");
        return result;
    }

    public static final String base64Decode( String base64) {
        Intrinsics.checkNotNullParameter(base64, "<this>");
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(bytes,"decode(this,Base64.NO_WRAP)");
        return new String(bytes, Charsets.UTF_8);
    }

    public static final String base64Encode(String value) {
        // Null and empty input both return an empty string without touching Base64.
        if ((value != null && value.length() != 0 ? 0 : 1)!=0) {
            return "";
        } else {
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes,"this as java.lang.String).getBytes(charset)");
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encoded,"encodeToString(this.toByteArray(), Base64.NO_WRAP)");
            return encoded;
        }
    }


}
