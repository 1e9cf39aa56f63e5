/*
 * Gives each membership state an int code from 0 to 2 and a readable tag, exposed by getCode and
 * getTag.
 */
package com.solmezo.motion.ui.home;

public enum MemberStatusEnum {
    MEMBER_STATUS_NO(0, "从未开通过会员"),
    MEMBER_STATUS_EXPIRED(1, "开通过会员，已经过期"),
    MEMBER_STATUS_YES(2, "现在为会员");

    public final int getCode() {
        return this.code;
    }

    public final String getTag() {
        return this.tag;
    }

    private final int code;
    private final String tag;

    MemberStatusEnum(int code, String tag) {
        this.code = code;
        this.tag = tag;
    }
}
