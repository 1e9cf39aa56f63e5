/*
 * Reply listing friends. Each row has an id, a nickname, an avatar, sex and type numbers, and an
 * invite flag that is the only field that can be set.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * The user's friends.
 */
public class FriendEntity {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String friendId;
        private String nickName;
        private String headUrl;
        /** 1 male, 0 female. */
        private int sex;
        /** 2 shows the follow mark. */
        private int type;
        /** Set locally once an invitation went to this friend. */
        private boolean invite;

        public String getFriendId() {
            return friendId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        /**
         * An unset value reads 0, which is female by the field's code.
         */
        public int getSex() {
            return sex;
        }

        /**
         * Any value other than 2 hides the follow mark, including the default 0.
         */
        public int getType() {
            return type;
        }

        public boolean isInvite() {
            return invite;
        }

        /**
         * Changes only this object; nothing is sent anywhere from here.
         */
        public void setInvite(boolean invite) {
            this.invite = invite;
        }
    }
}
