package app.bluetooth.provision;

import kotlin.text.Regex;

public final class RegexPatterns {
    public static final RegexPatterns INSTANCE = new RegexPatterns();

    public static final Regex ssidRegex = new Regex("^F3[0-9A-F]{2}0101");
    public static final Regex passwordRegex = new Regex("^F1[0-9A-F]{2}D1");
    public static final Regex hexRegex = new Regex("^F3[0-9A-F]{2}0102");
    public static final Regex macRegex = new Regex("^F1[0-9A-F]{2}D5");
    public static final Regex ipRegex = new Regex("");
    /** The mirror's volume, the reply to "F3020501FF". */
    public static final Regex phoneRegex = new Regex("^f4..020501");
    /** The running task's video volume, the reply to command "0F" of its type and sub-code. */
    public static final Regex emailRegex = new Regex("^f4..0[3,4]..0f");
    /** The mirror's brightness, the reply to "F3020503FF". */
    public static final Regex urlRegex = new Regex("^f4..020503");
    /** The mirror's software version, the reply to "F3020508FF". */
    public static final Regex uuidRegex = new Regex("^f4..020508");
    /** Whether the mirror is on Wi-Fi ("1"), the reply to "F3020509FF". */
    public static final Regex versionRegex = new Regex("^f4..020509");

    public final Regex getSsidRegex() {
        return ssidRegex;
    }

    public final Regex getPasswordRegex() {
        return passwordRegex;
    }

    public final Regex getHexRegex() {
        return hexRegex;
    }

    public final Regex getMacRegex() {
        return macRegex;
    }

    public final Regex getPhoneRegex() {
        return phoneRegex;
    }

    public final Regex getEmailRegex() {
        return emailRegex;
    }

    public final Regex getUrlRegex() {
        return urlRegex;
    }

    public final Regex getUuidRegex() {
        return uuidRegex;
    }

    public final Regex getVersionRegex() {
        return versionRegex;
    }
}
