/*
 * Enum of gender options, each pairing a numeric code with a display tag.
 */
package com.solmezo.motion.ui.home;

public enum GenderStatusEnum {
    /**
     * The codes do not follow declaration order: the first constant has code 1, so match on
     * getCode(), not on the ordinal.
     */
    GENDER_STATUS_BOY(1, "男"),
    GENDER_STATUS_GIRL(0, "女");

    private final int code;
    private final String tag;

    GenderStatusEnum(int code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    public final int getCode() {
        return code;
    }

    public final String getTag() {
        return tag;
    }
}
