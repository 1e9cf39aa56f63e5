/*
 * Reply carrying a status code, a message and a list of blocked users, each with an id, a nickname
 * and an avatar address. No setters exist, so the values come only from reflective parsing or stay
 * at their defaults.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * The users the signed-in user has blocked, one page of them.
 */
public class BlackListEntity {
    private int code;
    private String message;
    private List<BlackUser> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BlackUser> getData() {
        return data;
    }

    public static class BlackUser {
        private String userId;
        private String nickName;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
