// Stand-in for the smart mirror's command handling (the device itself can't be had): reads the
// frames the app sends ("F3", a length, type, sub-code, command, the hex of the value, "FF") and
// computes the frame the mirror answers with. BleMirror and LanMirror carry the frames.
package mirror;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class MirrorFrames {

    private MirrorFrames() {
    }

    /**
     * The answer to one frame, or null when the mirror answers none. lengthChars is the width of
     * the length field: 2 over Bluetooth LE, 4 over the LAN socket.
     *
     * <ul>
     * <li>"01","01": the mirror's id (serial) is returned under the same codes;</li>
     * <li>"01","02": the end of the hand-shake, answered under the same codes;</li>
     * <li>any other F3 frame: a status frame "F4" type sub command state, where the state is the
     * first value byte, or "31" (done) for a command with no value and for command "01", which
     * starts what its fake number names;</li>
     * <li>"F1" frames (the mirror's own settings) get no answer.</li>
     * </ul>
     */
    public static String reply(String frame, int lengthChars, String serial) {
        String hex = frame.toUpperCase(Locale.ROOT);
        if (!hex.startsWith("F3") || !hex.endsWith("FF") || hex.length() < 4 + lengthChars + 2) {
            return null;
        }
        String body = hex.substring(2 + lengthChars, hex.length() - 2);
        if (body.length() < 4) {
            return null;
        }
        String type = body.substring(0, 2);
        String sub = body.substring(2, 4);
        String command = body.length() >= 6 ? body.substring(4, 6) : "";
        String value = body.length() >= 8 ? body.substring(6, 8) : "";
        if (type.equals("01") && sub.equals("01")) {
            return frame("F3", "0101" + toHex(serial), lengthChars);
        }
        if (type.equals("01") && sub.equals("02")) {
            return frame("F3", "010200", lengthChars);
        }
        if (command.isEmpty()) {
            return null;
        }
        String state = value.isEmpty() || command.equals("01") ? "31" : value;
        return frame("F4", type + sub + command + state, lengthChars);
    }

    /**
     * head + the byte count of body and "FF" + body + "FF".
     */
    public static String frame(String head, String body, int lengthChars) {
        String length = Integer.toHexString(body.length() / 2 + 1).toUpperCase(Locale.ROOT);
        while (length.length() < lengthChars) {
            length = "0" + length;
        }
        return head + length + body + "FF";
    }

    public static String toHex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The value of a frame from the app (the hex after type, sub-code and command), as text.
     */
    public static String value(String frame, int lengthChars) {
        String body = frame.substring(2 + lengthChars, frame.length() - 2);
        if (body.length() <= 6) {
            return "";
        }
        String hex = body.substring(6);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
