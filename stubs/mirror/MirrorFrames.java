// Stand-in for the smart mirror's command handling (the device itself can't be had): it keeps the
// mirror's state (volume, brightness, Wi-Fi, screen, HDMI input and running task, settings, daily reminders,
// the screensaver and gallery, the accessories it has bound, casting) and reads the frames the app sends: "F3", a
// length, type, sub-code, command, the hex of the value, "FF"; over Bluetooth LE also the commands
// the app writes without that framing, and the Wi-Fi credential segments. It computes the frames
// the mirror answers with ("F4" ... "FF"); files reach it by FTP (MirrorFtp). BleMirror and
// LanMirror carry the frames. The code to bind it by, made when the app asks, is shown (its log)
// and told to its backend (server.Server, the backend stand-in in this process), as is the end of a task it ran.
package mirror;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class MirrorFrames {

    /** What the mirror's radio finds near it: MAC and name, by accessory sub-code (02 band, 03 scale, 04 headset). */
    private static final Map<String, Map<String, String>> NEARBY = new LinkedHashMap<>();

    static {
        String[][] found = {{"02", "A4C138B20011", "YUPP-WB-0011"}, {"02", "A4C138B20012", "YUPP-WB-0012"},
            {"03", "C8B21E5A0021", "YUPP-ES-0021"}, {"03", "C8B21E5A0022", "YUPP-ES-0022"},
            {"04", "F0C1E2D30031", "Headset 31"}, {"04", "F0C1E2D30032", "Headset 32"}};
        for (String[] device : found) {
            NEARBY.computeIfAbsent(device[0], sub -> new LinkedHashMap<>()).put(device[1], device[2]);
        }
    }

    private final String serial;
    private final File folder;
    private final String ftpPassword;
    private MirrorFtp ftp;

    private int volume = 30;
    private int brightness = 80;
    private int videoVolume = 50;
    private final String version = "V2.3.1";
    private boolean screenOn = true;
    private boolean hdmi;
    private String task;
    private String wifiName;
    private String wifiPassword;
    private int workTime;
    private boolean statusBar = true;
    private boolean voiceAuthorized;
    private String screensaver = "false_false_0800_2200_0";
    /** Casting: 0 off, 1_H portrait, 1_W landscape, as the app last set it. */
    private String casting = "0";
    private final Map<String, String> bound = new LinkedHashMap<>();
    private final TreeMap<Long, Map<String, String>> reminders = new TreeMap<>();
    private final Map<String, String> draft = new LinkedHashMap<>();
    private final List<String> tones = List.of("Bell", "Birds", "Piano");
    /** The fake id of the album task the app last gave the gallery ("0" none), and whether the gallery shows. */
    private String album = "0";
    private boolean galleryShown;

    public MirrorFrames(String serial) {
        this.serial = serial;
        try {
            folder = Files.createTempDirectory("mirror-" + serial).toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new File(folder, "Screensaver").mkdirs();
        new File(folder, "Remind").mkdirs();
        ftpPassword = Long.toHexString(Double.doubleToLongBits(Math.random()));
    }

    /** The folder the mirror's FTP server serves: Screensaver/ and Remind/ hold what the app uploaded. */
    public File folder() {
        return folder;
    }

    public synchronized int volume() {
        return volume;
    }

    public synchronized int brightness() {
        return brightness;
    }

    public synchronized String wifiName() {
        return wifiName;
    }

    public synchronized String wifiPassword() {
        return wifiPassword;
    }

    /** The Wi-Fi the mirror joins (its Wi-Fi setting over the LAN, or a test's surroundings). */
    public synchronized void joinWifi(String name, String password) {
        wifiName = name;
        wifiPassword = password;
    }

    /** Stops the FTP service, when it was started. */
    public synchronized void close() {
        if (ftp != null) {
            ftp.stop();
        }
    }

    /** Whether the mirror shows its gallery (started by the app's one-key start). */
    public synchronized boolean galleryShown() {
        return galleryShown;
    }

    /** The reminders the mirror holds, by id: field key ("1001".."1010") to value. */
    public synchronized Map<Long, Map<String, String>> reminders() {
        return new TreeMap<>(reminders);
    }

    /**
     * The frames the mirror answers one frame with, in order (none for the mirror's own "F1"
     * settings and for what it can't read). lengthChars is the width of the length field: 2 over
     * Bluetooth LE, 4 over the LAN socket.
     */
    public synchronized List<String> answer(String frame, int lengthChars) {
        List<String> out = new ArrayList<>();
        String hex = frame.toUpperCase(Locale.ROOT);
        if (hex.length() < 6) {
            return out;
        }
        int length = lengthWidth(hex, lengthChars);
        if (length < 0) {
            return out;
        }
        String head = hex.substring(0, 2);
        if (head.equals("F1")) {
            return out;
        }
        String body;
        if (head.equals("F3")) {
            if (!hex.endsWith("FF")) {
                return out;
            }
            body = hex.substring(2 + length, hex.length() - 2);
        } else {
            // Written without the F3..FF framing: the first byte is the type (or the first byte
            // of a Wi-Fi segment), the length follows it.
            body = head + hex.substring(2 + length);
            if (body.endsWith("FF") && credentials(body.substring(0, body.length() - 2))) {
                out.add(frame("F4", "02010131", lengthChars));
                return out;
            }
        }
        if (body.length() < 4) {
            return out;
        }
        String type = body.substring(0, 2);
        String sub = body.substring(2, 4);
        if (type.equals("01") && sub.equals("01")) {
            out.add(frame("F3", "0101" + toHex(serial), lengthChars));
            return out;
        }
        if (type.equals("01") && sub.equals("02")) {
            out.add(frame("F3", "010200", lengthChars));
            return out;
        }
        if (body.length() < 6 || type.equals("F1") || !(type.equals("02") || type.equals("03")
                || type.equals("04") || head.equals("F3"))) {
            return out;
        }
        String command = body.substring(4, 6);
        String value = body.substring(6);
        try {
            for (String reply : replies(type, sub, command, value)) {
                out.add(frame("F4", reply, lengthChars));
            }
        } catch (RuntimeException e) {
            // a value the mirror can't read: no answer
        }
        return out;
    }

    /** The bodies (type sub-code command value) of the replies to one command. */
    private List<String> replies(String type, String sub, String command, String value) {
        String codes = type + sub + command;
        String text = text(value);
        List<String> out = new ArrayList<>();
        if (type.equals("02") && sub.equals("05")) {
            switch (command) {
                case "01":
                    return List.of(codes + toHex(String.valueOf(volume)));
                case "02":
                    volume = Integer.parseInt(text);
                    return List.of(codes + "31");
                case "03":
                    return List.of(codes + toHex(String.valueOf(brightness)));
                case "04":
                    brightness = Integer.parseInt(text);
                    return List.of(codes + "31");
                case "05":
                    // the screen's state (31 on, 32 off) in both forms the app reads it: as the
                    // status the wardrobe waits for before it shows on the mirror, and as the
                    // power state the device tab's power button reads (ModeSwitchHandler)
                    return List.of(codes + (screenOn ? "31" : "32"), "020518" + (screenOn ? "31" : "32"));
                case "06":
                    screenOn = text.equals("1");
                    return List.of(codes + "31");
                case "08":
                    return List.of(codes + toHex(version));
                case "09":
                    return List.of(codes + toHex(wifiName == null ? "0" : "1"));
                case "0A":
                    voiceAuthorized = true;
                    return List.of(codes + "31");
                case "0C":
                    return List.of(codes + (voiceAuthorized ? "33" : "31"));
                case "0D":
                    return List.of(codes + screenState());
                case "0E":
                    return List.of(codes + toHex(ftpAddress()));
                case "10":
                    return List.of(codes + "3" + workTime);
                case "11":
                    workTime = Integer.parseInt(text);
                    return List.of(codes + "31");
                case "12":
                    return List.of(codes + (statusBar ? "31" : "30"));
                case "13":
                    statusBar = text.equals("1");
                    return List.of(codes + "31");
                case "18":
                    // the HDMI input switched, told as done (31) or, with the screen dark, not (32)
                    if (!screenOn) {
                        return List.of("02050532");
                    }
                    hdmi = !hdmi;
                    return List.of("02050531");
                case "19":
                    return List.of(codes + (hdmi ? "31" : "30"));
                case "15":
                    return List.of(codes + toHex(casting));
                case "16":
                    casting = text;
                    return List.of(codes + "31");
                case "14":
                    // the camera the call and the projection need: present
                    return List.of(codes + "30");
                case "1A":
                    // "1_<size>": room for the file
                    return List.of(codes + toHex("0_" + (folder.getUsableSpace() >> 20)));
                default:
                    break;
            }
        }
        if (type.equals("02") && NEARBY.containsKey(sub)) {
            return accessory(sub, command, text);
        }
        if (type.equals("02") && sub.equals("07")) {
            return reminder(command, text);
        }
        if (type.equals("03") && sub.equals("0E")) {
            return screensaver(command, text);
        }
        if (command.equals("0F") && (type.equals("03") || type.equals("04"))) {
            return List.of(codes + toHex(String.valueOf(videoVolume)));
        }
        if (command.equals("10") && (type.equals("03") || type.equals("04"))) {
            videoVolume = Integer.parseInt(text);
            return List.of(codes + "31");
        }
        if (type.equals("03") && sub.equals("11") && command.equals("01")) {
            // the screen with a new code to bind the mirror by (its log), which the mirror tells its backend
            // under the id it answers the app's 0101 with, which the app knows it by
            String code = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
            System.out.println("Mirror " + serial + " shows the bind code " + code);
            server.Server.mirrorShows(toHex(serial), code);
        }
        if ((type.equals("03") || type.equals("04")) && command.equals("01")) {
            // a task started from its fake number: done, and the mirror is now busy with it (a
            // game, type 04, also tells its new screen state)
            task = type + sub + value;
            out.add(codes + "31");
            if (type.equals("04")) {
                out.add("02050D" + screenState());
            }
            return out;
        }
        if ((type.equals("03") || type.equals("04")) && command.equals("02") && task != null
                && task.startsWith(type + sub)) {
            server.Server.mirrorEnds(text(task.substring(4)));
            task = null;
            out.add(codes + "31");
            if (type.equals("04")) {
                out.add("02050D" + screenState());
            }
            return out;
        }
        out.add(codes + (value.isEmpty() ? "31" : value.substring(0, 2)));
        return out;
    }

    /** 31 the screen is dark, 35 a task runs, 34 free. */
    private String screenState() {
        if (!screenOn) {
            return "31";
        }
        return task != null ? "35" : "34";
    }

    /** host_port_user_password_Wi-Fi, base-64: where the app uploads files to the mirror. */
    private String ftpAddress() {
        if (ftp == null) {
            ftp = MirrorFtp.start(folder, "mirror", ftpPassword);
        }
        String address = "127.0.0.1_" + ftp.port() + "_mirror_" + ftpPassword + "_" + (wifiName == null ? "" : wifiName);
        return Base64.getEncoder().encodeToString(address.getBytes(StandardCharsets.UTF_8));
    }

    /** The wristband (02), scale (03) and headset (04) screens: bound device, scan, bind, unbind. */
    private List<String> accessory(String sub, String command, String mac) {
        String codes = "02" + sub + command;
        Map<String, String> nearby = NEARBY.get(sub);
        switch (command) {
            case "03": {
                String linked = bound.get(sub);
                return List.of(linked == null ? codes + "31" : codes + "32" + toHex(accessoryText(sub, linked)));
            }
            case "01": {
                List<String> out = new ArrayList<>();
                for (String found : nearby.keySet()) {
                    if (!found.equals(bound.get(sub))) {
                        out.add(codes + toHex(accessoryText(sub, found)));
                    }
                }
                out.add("02" + sub + "07");
                return out;
            }
            case "02":
                if (!nearby.containsKey(mac)) {
                    return List.of(codes + "32");
                }
                bound.put(sub, mac);
                return List.of(codes + "31");
            case "04":
                bound.remove(sub);
                return List.of(codes + "31");
            default:
                return List.of(codes + "31");
        }
    }

    /** A headset is named after its MAC (base-64); bands and scales by their MAC alone. */
    private static String accessoryText(String sub, String mac) {
        if (!sub.equals("04")) {
            return mac;
        }
        return mac + Base64.getEncoder().encodeToString(NEARBY.get(sub).get(mac).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The daily reminders: 01 a page of the list after an id ("<id>_<request>"), 02 one reminder's
     * fields, 03 delete, 04 one field of a reminder being saved (base-64 "<key><value>"; the
     * tenth, 1010, saves it), 05 the tone list, 06 the media file uploaded for one.
     */
    private List<String> reminder(String command, String text) {
        String codes = "0207" + command;
        switch (command) {
            case "01": {
                String[] request = text.split("_");
                long after = Long.parseLong(request[0]);
                List<Map.Entry<Long, Map<String, String>>> page = new ArrayList<>(reminders.tailMap(after, false).entrySet());
                boolean last = page.size() <= 10;
                page = page.subList(0, Math.min(10, page.size()));
                List<String> out = new ArrayList<>();
                for (int i = 0; i < page.size(); i++) {
                    Map<String, String> r = page.get(i).getValue();
                    String json = "{\"id\":" + page.get(i).getKey() + ",\"remindTitle\":\"" + r.get("1007")
                            + "\",\"loopType\":" + r.get("1002") + ",\"remindTime\":\"" + r.get("1005")
                            + "\",\"remindType\":" + r.get("1003") + "}";
                    out.add(codes + toHex(request[1] + two(i + 1) + two(page.size()) + json));
                }
                if (last) {
                    out.add(codes + "32");
                }
                return out;
            }
            case "02": {
                Map<String, String> r = reminders.get(Long.parseLong(text));
                List<String> out = new ArrayList<>();
                if (r != null) {
                    for (Map.Entry<String, String> field : r.entrySet()) {
                        out.add(codes + toHex(field.getKey() + field.getValue()));
                    }
                }
                return out;
            }
            case "03":
                return List.of(codes + (reminders.remove(Long.parseLong(text)) != null ? "31" : "32"));
            case "04": {
                String field = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
                draft.put(field.substring(0, 4), field.substring(4));
                if (!field.startsWith("1010")) {
                    return List.of();
                }
                return List.of(codes + saveDraft());
            }
            case "05":
                return List.of(codes + toHex(String.join("_", tones)));
            case "06": {
                String name = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
                File file = new File(new File(folder, "Remind"), name);
                return List.of(file.isFile() ? codes + toHex("/Remind/" + name) : codes + "32");
            }
            default:
                return List.of(codes + "31");
        }
    }

    /** 31 saved, 33 another reminder already holds that day and time. */
    private String saveDraft() {
        Map<String, String> r = new TreeMap<>(draft);
        draft.clear();
        long id = r.get("1001") == null || r.get("1001").isEmpty() ? -1 : Long.parseLong(r.get("1001"));
        for (Map.Entry<Long, Map<String, String>> other : reminders.entrySet()) {
            if (other.getKey() != id && Objects.equals(other.getValue().get("1004"), r.get("1004"))
                    && Objects.equals(other.getValue().get("1005"), r.get("1005"))) {
                return "33";
            }
        }
        if (!reminders.containsKey(id)) {
            id = reminders.isEmpty() ? 1 : reminders.lastKey() + 1;
        }
        r.put("1001", String.valueOf(id));
        reminders.put(id, r);
        return "31";
    }

    /**
     * 1C its settings, 01 the start of an upload or a gallery ("<scene>_<start>_<end>_<batch>_<mode>_0",
     * scene 0 an album task by its fake id) or the one-key start (its last field 1), 1B new settings
     * (base-64), 1A back to its own.
     */
    private List<String> screensaver(String command, String text) {
        String codes = "030E" + command;
        String[] key = text.split("_");
        if (command.equals("01") && key.length == 6 && key[5].equals("1")) {
            // the one-key start: the gallery shows what the mirror holds (020705), or there is nothing to show (020702)
            String[] uploaded = new File(folder, "Screensaver").list();
            galleryShown = !album.equals("0") || uploaded != null && uploaded.length > 0;
            return List.of(galleryShown ? "02070531" : "02070232");
        }
        if (command.equals("01") && key.length == 6 && key[0].equals("0")) {
            album = key[3];
        }
        switch (command) {
            case "1C":
                return List.of(codes + toHex(screensaver));
            case "1B":
                screensaver = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
                return List.of(codes + "31");
            case "1A":
                screensaver = "false_false_0800_2200_0";
                return List.of(codes + "31");
            default:
                return List.of(codes + "31");
        }
    }

    /**
     * A Wi-Fi credential segment: the hex of base-64 "<name length><name><password length><password>".
     */
    private boolean credentials(String hex) {
        String text;
        try {
            text = new String(Base64.getDecoder().decode(text(hex)), StandardCharsets.UTF_8);
            int nameLength = Integer.parseInt(text.substring(0, 2));
            String name = text.substring(2, 2 + nameLength);
            int passwordLength = Integer.parseInt(text.substring(2 + nameLength, 4 + nameLength));
            if (text.length() != 4 + nameLength + passwordLength) {
                return false;
            }
            wifiName = name;
            wifiPassword = text.substring(4 + nameLength);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The width of a frame's length field: lengthChars, or over Bluetooth LE two bytes for a long frame. */
    private static int lengthWidth(String hex, int lengthChars) {
        for (int width = lengthChars; width <= 4; width += 2) {
            if (hex.length() >= 2 + width
                    && Integer.parseInt(hex.substring(2, 2 + width), 16) == (hex.length() - 2 - width) / 2) {
                return width;
            }
        }
        return -1;
    }

    private static String two(int number) {
        return String.format(Locale.ROOT, "%02d", number);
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

    /** The text a value's hex stands for (UTF-8). */
    public static String text(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
