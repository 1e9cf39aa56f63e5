/*
 * Converts text and numbers to and from the hex strings exchanged with the device, and builds the
 * packet list that carries Wi-Fi credentials. In buildWifiPackets, the name is hex-encoded at four
 * digits per char and the password with unpadded per-char hex. Each part is prefixed by its byte
 * count from toEvenHex, and the result is cut into 16-character segments through appendSegment. A
 * final segment from buildCredentialSegment repeats the credentials as Base64 text in hex. All
 * helpers are stateless statics.
 */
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

    /**
     * Inserts, after the first two characters, the byte count of the rest as four hex digits:
     * "F3AABB" has 4 further chars, that is 2 bytes, so it becomes "F30002AABB". msg needs at
     * least two characters, or the insert throws.
     */
    public static String insertShortLength(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        StringBuilder sb = new StringBuilder(msg);
        sb.insert(2, toFourDigitHex((msg.length() - 2) / 2));
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Same as insertShortLength, but the count is sized by toEvenHex: "F3AABB" becomes "F302AABB".
     */
    public static String insertByteLength(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        StringBuilder sb = new StringBuilder(msg);
        sb.insert(2, toEvenHex((msg.length() - 2) / 2));
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Collects hex digits least significant first by repeated division, then reverses them. For
     * example, 300 gives C, 2, 1, reversed to "12C" and padded to "012C". number must not be
     * negative, or the remainder indexes the table below zero.
     */
    public static String toEvenHex(int number) {
        StringBuffer stringBuffer = new StringBuffer();
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int remaining = number;
        while (remaining != 0) {
            stringBuffer.append(digits[remaining % 16]);
            Intrinsics.checkNotNullExpressionValue(stringBuffer, "s.append(b[n % 16])");
            remaining /= 16;
        }
        String hex = stringBuffer.reverse().toString();
        Intrinsics.checkNotNullExpressionValue(hex, "s.reverse().toString()");
        // Zero never enters the loop and so leaves an empty string, which becomes "00".
        if (Intrinsics.areEqual("", hex)) {
            hex = "00";
        }
        // An odd digit count gets a leading zero so the result is whole bytes: 10 gives "A", then
        // "0A".
        if (hex.length() % 2 != 1) {
            return hex;
        }
        return "0" + hex;
    }

    /**
     * Lowercase hex left-padded to at least four digits: 26 gives "001a". Values above 0xFFFF keep
     * all their digits, and negatives give eight digits from toHexString's two's complement.
     */
    public static String toFourDigitHex(int number) {
        String hexString = Integer.toHexString(number);
        StringBuffer stringBuffer = new StringBuffer(hexString);
        while (stringBuffer.length() < 4) {
            stringBuffer.insert(0, "0");
        }
        String padded = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(padded, "sb.toString()");
        return padded;
    }

    /**
     * Null input returns null. Every byte becomes two uppercase digits, high nibble first.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        int length = bytes.length;
        int charIndex = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[i];
            // Signed bytes are lifted into 0..255 so the table index is never negative: -1 becomes
            // 255, giving "FF".
            int value = b < 0 ? (b + 256) & 255 : b;
            int nextIndex = charIndex + 1;
            char[] digits = HEX_DIGITS;
            chars[charIndex] = digits[value / 16];
            charIndex = nextIndex + 1;
            chars[nextIndex] = digits[value % 16];
        }
        return new String(chars);
    }

    /**
     * Parses ASCII hex character pairs from a byte array, so the bytes of "0AFF" give {10, -1},
     * since 255 wraps when cast to byte. An odd length throws IllegalArgumentException, and a
     * non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(byte[] hex) {
        Intrinsics.checkNotNullParameter(hex, "");
        int i = 0;
        if ((hex.length % 2 != 0 ? 1 : 0) == 0) {
            byte[] bytes = new byte[(hex.length / 2)];
            int length = hex.length;
            while (i < length) {
                String pair = new String(hex, i, 2, Charsets.UTF_8);
                bytes[i / 2] = (byte) Integer.parseInt(pair, CharsKt.checkRadix(16));
                i += 2;
            }
            return bytes;
        }
        throw new IllegalArgumentException("Length is not even!");
    }

    /**
     * Appends each char code in lowercase hex without padding, so widths vary: "A" gives "41",
     * char 0x09 gives "9" and char 0x4E2D gives "4e2d".
     */
    public static String stringToHex(String text) {
        Intrinsics.checkNotNullParameter(text, "strPart");
        StringBuffer hexString = new StringBuffer();
        int length = text.length();
        int i = 0;
        while (i < length) {
            hexString.append(Integer.toHexString(text.charAt(i)));
            i++;
        }
        String hex = hexString.toString();
        Intrinsics.checkNotNullExpressionValue(hex, "hexString.toString()");
        return hex;
    }

    /**
     * Accepts either letter case and an optional sign. Text that is not hex, or that is beyond int
     * range such as "ffffffff", throws NumberFormatException.
     */
    public static int parseHexInt(String hex) {
        Intrinsics.checkNotNullParameter(hex, "string");
        return Integer.parseInt(hex, 16);
    }

    /**
     * Fixed width, so "Ab" gives "00410062" and the byte count is always twice the char count.
     */
    public static String stringToPaddedHex(String text) {
        Intrinsics.checkNotNullParameter(text, "strPart");
        StringBuffer hexBuilder = new StringBuffer();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            String hexString = Integer.toHexString(text.charAt(i));
            // Left-pad every character to four hex digits
            int padding = 4 - hexString.length();
            for (int pad = 0; pad < padding; pad++) {
                hexBuilder.append("0");
            }
            hexBuilder.append(hexString);
        }
        String hex = hexBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(hex, "hexString.toString()");
        return hex;
    }

    /**
     * Reads two hex digits at a time as one char code, so "4142" gives "AB". The loop stops at
     * length minus one, so an odd trailing digit is ignored.
     */
    public static String hexToString(String hex) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length() - 1; i += 2) {
            String pair = hex.substring(i, i + 2);
            Intrinsics.checkNotNullExpressionValue(pair, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            sb.append((char) Integer.parseInt(pair, CharsKt.checkRadix(16)));
        }
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
        return text;
    }

    /**
     * The number the hex's text holds (the device sends its numbers as text: "31" is 1).
     */
    public static long hexToDecimal(String hex) {
        // "3132" decodes to "12" and then to 12. Text that is not a decimal long throws
        // NumberFormatException.
        return Long.parseLong(hexToString(hex));
    }

    /**
     * The text the hex stands for (a number the device sends as text).
     */
    public static String hexToStringForPhp(String hex) {
        // Delegates unchanged, so it shares hexToString's pairwise decoding.
        return hexToString(hex);
    }

    /**
     * Takes the buffer's UTF-8 bytes, encodes them as Base64 without line breaks, then hex-encodes
     * each Base64 char. Base64 chars are ASCII, so each becomes exactly two digits: "a" gives
     * "YQ==", then "59513d3d".
     */
    public static String encodeBase64Hex(StringBuffer string) {
        Intrinsics.checkNotNullParameter(string, "string");
        String text = string.toString();
        Intrinsics.checkNotNullExpressionValue(text, "string.toString()");
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(base64, "base64String");
        return stringToHex(base64);
    }

    /**
     * Only 0 to 9 get a leading zero, so 7 gives "07". 12, 123 and -5 are unchanged, which makes
     * lengths of 100 or more three characters wide.
     */
    public static String formatTwoDigits(int number) {
        boolean isSingleDigit = true;
        if (number < 0 || number >= 10) {
            isSingleDigit = false;
        }
        if (isSingleDigit) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    public static List<String> buildWifiPackets(String wifiName, String password) {
        Intrinsics.checkNotNullParameter(wifiName, "wifiName");
        Intrinsics.checkNotNullParameter(password, "password");
        List<String> packets = new ArrayList();
        String nameHex = stringToPaddedHex(wifiName);
        String passwordHex = stringToHex(password);
        // Byte counts are half the hex length, rounded down when stringToHex yields an odd length.
        int nameLength = nameHex.length() / 2;
        int passwordLength = passwordHex.length() / 2;
        // For name "ab" and password "12", the payload is "04" + "00610062" + "02" + "3132", which
        // is exactly 16 characters.
        String payload = toEvenHex(nameLength) + nameHex + toEvenHex(passwordLength) + passwordHex;
        // Each consumed character is removed from this list, so an empty list marks the final
        // character.
        List<Character> list = StringsKt.toList(payload);
        Iterator<Character> it = list.iterator();
        StringBuffer stringBuffer = new StringBuffer();
        String carriedOver = null;
        // Split the payload into 16-character segments; a trailing "ff" is carried over to the next segment
        while (it.hasNext()) {
            if (carriedOver != null) {
                stringBuffer.append(carriedOver);
                carriedOver = null;
            }
            stringBuffer.append(String.valueOf(it.next().charValue()));
            it.remove();
            if (stringBuffer.length() == 16) {
                String tail = stringBuffer.substring(stringBuffer.length() - 2, stringBuffer.length());
                Intrinsics.checkNotNullExpressionValue(tail, "sb.substring(sb.length - bitNumber, sb.length)");
                String lowerTail = tail.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerTail, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
                // A full segment ending in "ff", in either case, keeps those two characters back.
                // They are sent first in the next segment, so this segment goes out with 14
                // characters.
                if (Intrinsics.areEqual(lowerTail, "ff")) {
                    carriedOver = stringBuffer.substring(stringBuffer.length() - 2, stringBuffer.length());
                }
                String segment = stringBuffer.substring(0, stringBuffer.length() - (carriedOver != null ? carriedOver.length() : 0));
                Intrinsics.checkNotNullExpressionValue(segment, "finally");
                appendSegment(packets, segment, false);
                stringBuffer.setLength(0);
            }
            // After the last character, whatever is buffered goes out with a closing "FF". In the
            // "ab"/"12" example the buffer was just emptied, so this packet is only "FF".
            if (list.size() == 0) {
                String stringBuffer2 = stringBuffer.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuffer2, "sb.toString()");
                appendSegment(packets, stringBuffer2, true);
                stringBuffer.setLength(0);
            }
        }
        // The credential segment always comes after the hex segments.
        packets.add(buildCredentialSegment(wifiName, password));
        return packets;
    }

    /**
     * Builds two-digit name length, name, two-digit password length and password, so "ab"/"12"
     * gives "02ab0212". The text is then turned into Base64 hex and closed with "FF". Lengths
     * count UTF-16 chars.
     */
    public static String buildCredentialSegment(String wifiName, String password) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(encodeBase64Hex(new StringBuffer().append(formatTwoDigits(wifiName.length())).append(wifiName).append(formatTwoDigits(password.length())).append(password)));
        sb.append("FF");
        String segment = sb.toString();
        Intrinsics.checkNotNullExpressionValue(segment, "StringBuilder(BluetoothC\u2026ndSet.BLE_END).toString()");
        return segment;
    }

    /**
     * Only the last segment of a payload gets "FF" appended.
     */
    public static void appendSegment(List<String> list, String segment, boolean isLast) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(segment);
        if (isLast) {
            sb.append("FF");
        }
        String packet = sb.toString();
        Intrinsics.checkNotNullExpressionValue(packet, "sb.toString()");
        list.add(packet);
    }

    /**
     * type is copied verbatim ahead of the value's unpadded hex and a closing "FF": type "F1" with
     * value "A" gives "F141FF".
     */
    public static String buildTypedSegment(String type, String value) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append(stringToHex(value));
        sb.append("FF");
        String segment = stringBuffer.append(sb.toString()).toString();
        Intrinsics.checkNotNullExpressionValue(segment, "sb.toString()");
        return segment;
    }
}
