/*
 * Enum of coach statuses, each pairing a numeric code with a display tag; the codes are not
 * contiguous.
 */
package com.solmezo.motion.ui.home;

public enum CoachStatusEnum {
    /**
     * Ordinals and codes differ (this constant is ordinal 0, code 0, but the next is ordinal 1,
     * code 2), so lookups must match on getCode().
     */
    COACH_STATUS_1(0, "Acme签约教练"),
    COACH_STATUS_2(2, "Acme特邀教练"),
    COACH_STATUS_3(3, "每日瑜伽导师");

    private final int code;
    private final String tag;

    CoachStatusEnum(int code, String tag) {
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
