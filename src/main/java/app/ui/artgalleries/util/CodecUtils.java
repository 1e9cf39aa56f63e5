package app.ui.artgalleries.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

import k.n.c.i_2;
import k.u.c_2;

import kotlin.text.StringsKt__StringsKt;

public  final  class  CodecUtils{
    public static  final  CodecUtils INSTANCE = new CodecUtils();

    /**
     * Turns pairs of lowercase hex digits into bytes, then into text using the platform default
     * charset. For example, "4a" gives 4 << 4 | 10 = 0x4A. Input length must be even.
     */
    public final String hexToString( String $this$hexToString) {
        i_2.g($this$hexToString, "<this>");
        int max = $this$hexToString.length() / 2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(max);

        for(int i = 0; i < $this$hexToString.length(); i += 2) {
            baos.write(
                    StringsKt__StringsKt.U("0123456789abcdef",$this$hexToString.charAt(i),  0, false, 6, (Object)null) << 4 |
                            StringsKt__StringsKt.U("0123456789abcdef", $this$hexToString.charAt(i + 1),  0, false, 6, (Object)null));
        }
        String result = baos.toString();
        i_2.f(result,"baos.toString()");
        return result;
    }

    public final String base64Decode( String $this$base64Decode) {
        i_2.g($this$base64Decode, "<this>");
        byte[] bytes = Base64.decode($this$base64Decode, Base64.NO_WRAP);
        i_2.f(bytes,"decode(this,Base64.NO_WRAP)");
        return new String(bytes, c_2.b);
    }

    public final String base64Encode(String value) {
        // Null or empty input returns an empty string instead of throwing.
        if ((value != null && value.length() != 0 ? 0 : 1)!=0) {
            return "";
        } else {
            byte[] bytes = value.getBytes(c_2.b);
            i_2.f(bytes,"this as java.lang.String).getBytes(charset)");
            // NO_WRAP keeps the output on one line, with no line breaks added.
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            i_2.f(encoded,"encodeToString(this.toByteArray(), Base64.NO_WRAP)");
            return encoded;
        }
    }


}
