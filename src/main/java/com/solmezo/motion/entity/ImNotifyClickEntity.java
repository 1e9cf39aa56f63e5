/*
 * Holds a type string and a nested EntityBean of message fields, all Strings. type is the only
 * field with null handling: its getter and setter both turn null into "", so getType never returns
 * null. entity and every EntityBean field stay null until set and are returned as stored.
 */
package com.solmezo.motion.entity;

public class ImNotifyClickEntity {

    /**
     * Null until setEntity runs; getEntity hands back the stored reference, so callers must check
     * it before reading any of its fields.
     */
    private EntityBean entity;
    private String type;

    public EntityBean getEntity() {
        return entity;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public static class EntityBean {

        private String action;
        /**
         * A free String rather than an enum, so any value is accepted and kept.
         */
        private String chatType;
        private String chattitle;
        private String content;
        private String faceUrl;
        private String nickname;
        /**
         * sendTime and version are kept as Strings without parsing, so ordering or comparing them
         * as numbers or times is up to the reader.
         */
        private String sendTime;
        private String sender;
        private String version;


        public String getAction() {
            return action;
        }

        public String getChatType() {
            return chatType;
        }

        public String getChattitle() {
            return chattitle;
        }

        public String getContent() {
            return content;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSender() {
            return sender;
        }

        public String getVersion() {
            return version;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public void setChattitle(String chattitle) {
            this.chattitle = chattitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
