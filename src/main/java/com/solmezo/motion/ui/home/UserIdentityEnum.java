/*
 * Gives each user identity a string code and a readable tag; the codes are not in declaration
 * order, since the last constant holds "10004", and none is "10002".
 */
package com.solmezo.motion.ui.home;

public enum UserIdentityEnum {
    USER_IDENTITY_PERSONAL("10001", "个人"),
    USER_IDENTITY_PRIVATE("10003", "私课教练"),
    USER_IDENTITY_GROUP("10005", "团课教练"),
    USER_IDENTITY_WORK_ROOM("10006", "工作室教练"),
    USER_IDENTITY_LIVE("10004", "直播教练");

    public final String getCode() {
        return this.code;
    }

    public final String getTag() {
        return this.tag;
    }

    private final String code;
    private final String tag;

    UserIdentityEnum(String code, String tag) {
        this.code = code;
        this.tag = tag;
    }
}
