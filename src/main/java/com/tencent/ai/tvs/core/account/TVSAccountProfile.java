/*
 * Mutable holder for an account's nickname, avatar URL and a free-form extra string. All three
 * start as null, which toString prints as the text null, unlike TVSUserInfo's empty-string
 * defaults.
 */
package com.tencent.ai.tvs.core.account;

import androidx.annotation.NonNull;

/**
 * TVS账号自定义资料
 */
public class TVSAccountProfile {
    /**
     * 账号昵称
     */
    private String nickname;

    /**
     * 账号头像
     */
    private String avatarUrl;

    /**
     * 自定义字段
     */
    private String extra;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @NonNull
    @Override
    public String toString() {
        return "TVSAccountProfile{" +
                "nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
