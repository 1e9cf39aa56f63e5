package app.bluetooth.provision;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.CharsKt;
import kotlin.text.Charsets;

import kotlin.text.StringsKt;

public final class WifiPayloadEncoder {
    public static final WifiPayloadEncoder INSTANCE = new WifiPayloadEncoder();

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String insertShortLength(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        StringBuilder sb = new StringBuilder(str);
        sb.insert(2, toFourDigitHex((str.length() - 2) / 2));
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static String insertByteLength(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        StringBuilder sb = new StringBuilder(str);
        sb.insert(2, toEvenHex((str.length() - 2) / 2));
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static String toEvenHex(int i) {
        StringBuffer stringBuffer = new StringBuffer();
        char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int i2 = i;
        while (i2 != 0) {
            stringBuffer.append(cArr[i2 % 16]);
            Intrinsics.checkNotNullExpressionValue(stringBuffer, "s.append(b[n % 16])");
            i2 /= 16;
        }
        String stringBuffer2 = stringBuffer.reverse().toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer2, "s.reverse().toString()");
        if (Intrinsics.areEqual("", stringBuffer2)) {
            stringBuffer2 = "00";
        }
        if (stringBuffer2.length() % 2 != 1) {
            return stringBuffer2;
        }
        return "0" + stringBuffer2;
    }

    public static String toFourDigitHex(int i) {
        String hexString = Integer.toHexString(i);
        StringBuffer stringBuffer = new StringBuffer(hexString);
        while (stringBuffer.length() < 4) {
            stringBuffer.insert(0, "0");
        }
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer2, "sb.toString()");
        return stringBuffer2;
    }

    public static String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        char[] cArr = new char[bArr.length * 2];
        int length = bArr.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = bArr[i2];
            int i4 = i3 < 0 ? (i3 + 256) & 255 : i3;
            int i5 = i + 1;
            char[] cArr2 = HEX_DIGITS;
            cArr[i] = cArr2[i4 / 16];
            i = i5 + 1;
            cArr[i5] = cArr2[i4 % 16];
        }
        return new String(cArr);
    }

    public static byte[] hexToBytes(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "");
        int i = 0;
        if ((bArr.length % 2 != 0 ? 1 : 0) == 0) {
            byte[] bArr2 = new byte[(bArr.length / 2)];
            int length = bArr.length;
            while (i < length) {
                String str = new String(bArr, i, 2, Charsets.UTF_8);
                bArr2[i / 2] = (byte) Integer.parseInt(str, CharsKt.checkRadix(16));
                i += 2;
            }
            return bArr2;
        }
        throw new IllegalArgumentException("Length is not even!");
    }

    public static String stringToHex(String str) {
        Intrinsics.checkNotNullParameter(str, "strPart");
        StringBuffer stringBuffer = new StringBuffer();
        int length = str.length();
        int i = 0;
        while (i < length) {
            stringBuffer.append(Integer.toHexString(str.charAt(i)));
            i++;
        }
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer2, "hexString.toString()");
        return stringBuffer2;
    }

    public static int parseHexInt(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        return Integer.parseInt(str, 16);
    }

    public static String stringToPaddedHex(String str) {
        Intrinsics.checkNotNullParameter(str, "strPart");
        StringBuffer stringBuffer = new StringBuffer();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            String hexString = Integer.toHexString(str.charAt(i));
            // Left-pad every character to four hex digits
            int length2 = 4 - hexString.length();
            for (int i2 = 0; i2 < length2; i2++) {
                stringBuffer.append("0");
            }
            stringBuffer.append(hexString);
        }
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer2, "hexString.toString()");
        return stringBuffer2;
    }

    public static String hexToString(String str) {
        Intrinsics.checkNotNullParameter(str, "hex");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length() - 1; i += 2) {
            String substring = str.substring(i, i + 2);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            sb.append((char) Integer.parseInt(substring, CharsKt.checkRadix(16)));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    /**
     * The number the hex's text holds (the device sends its numbers as text: "31" is 1).
     */
    public static long hexToDecimal(String str) {
        return Long.parseLong(hexToString(str));
    }

    /**
     * The text the hex stands for (a number the device sends as text).
     */
    public static String hexToStringForPhp(String str) {
        return hexToString(str);
    }

    public static String encodeBase64Hex(StringBuffer stringBuffer) {
        Intrinsics.checkNotNullParameter(stringBuffer, "string");
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer2, "string.toString()");
        byte[] bytes = stringBuffer2.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "base64String");
        return stringToHex(encodeToString);
    }

    public static String formatTwoDigits(int i) {
        boolean z = true;
        if (i < 0 || i >= 10) {
            z = false;
        }
        if (z) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    public static List<String> buildWifiPackets(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "wifiName");
        Intrinsics.checkNotNullParameter(str2, "password");
        List<String> arrayList = new ArrayList();
        String stringToPaddedHex = stringToPaddedHex(str);
        String stringToHex = stringToHex(str2);
        int length = stringToPaddedHex.length() / 2;
        int length2 = stringToHex.length() / 2;
        String str3 = toEvenHex(length) + stringToPaddedHex + toEvenHex(length2) + stringToHex;
        List<Character> list = StringsKt.toList(str3);
        Iterator<Character> it = list.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        String str4 = null;
        // Split the payload into 16-character segments; a trailing "ff" is carried over to the next segment
        while (it.hasNext()) {
            if (str4 != null) {
                stringBuffer.append(str4);
                str4 = null;
            }
            stringBuffer.append(String.valueOf(((Character) it.next()).charValue()));
            it.remove();
            if (stringBuffer.length() == 16) {
                String substring = stringBuffer.substring(stringBuffer.length() - 2, stringBuffer.length());
                Intrinsics.checkNotNullExpressionValue(substring, "sb.substring(sb.length - bitNumber, sb.length)");
                String lowerCase = substring.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
                if (Intrinsics.areEqual(lowerCase, "ff")) {
                    str4 = stringBuffer.substring(stringBuffer.length() - 2, stringBuffer.length());
                }
                String substring2 = stringBuffer.substring(0, stringBuffer.length() - (str4 != null ? str4.length() : 0));
                Intrinsics.checkNotNullExpressionValue(substring2, "finally");
                appendSegment(arrayList, substring2, false);
                stringBuffer.setLength(0);
            }
            if (list.size() == 0) {
                String stringBuffer2 = stringBuffer.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuffer2, "sb.toString()");
                appendSegment(arrayList, stringBuffer2, true);
                stringBuffer.setLength(0);
            }
        }
        arrayList.add(buildCredentialSegment(str, str2));
        return arrayList;
    }

    public static String buildCredentialSegment(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(encodeBase64Hex(new StringBuffer().append(formatTwoDigits(str.length())).append(str).append(formatTwoDigits(str2.length())).append(str2)));
        sb.append("FF");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(BluetoothC\u2026ndSet.BLE_END).toString()");
        return sb2;
    }

    public static void appendSegment(List<String> list, String str, boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(str);
        if (z) {
            sb.append("FF");
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        list.add(sb2);
    }

    public static String buildTypedSegment(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(str2, "value");
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(stringToHex(str2));
        sb.append("FF");
        String sb2 = stringBuffer.append(sb.toString()).toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
