/*
 * Describes a version check response: a code and a message around one DataBean. The DataBean holds
 * a version string, content, title and name text, a file name and path, an html path, and flags
 * for active and force. Every String field stays null and both booleans stay false until a setter
 * fills them.
 */
package com.solmezo.motion.entity;

public final class CheckVersionEntity {
    private int code;
    private DataBean data;
    private String message;

    public final int getCode() {
        return this.code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Getters return each field exactly as stored; nothing here parses version or checks that
     * filePath or htmlPath is present.
     */
    public static final class DataBean {
        private boolean active;
        private String appid;
        private String content;
        private String fileName;
        private String filePath;
        /**
         * A primitive boolean, so it reads false until setForce runs. getForce and getActive use
         * the get prefix rather than is.
         */
        private boolean force;
        private String htmlPath;
        private String id;
        private String name;
        private String title;
        private String type;
        /**
         * updateType and type are separate String fields, and no method here ties either of them
         * to force.
         */
        private String updateType;
        /**
         * Held as a String, so ordering two versions needs parsing by the caller; a direct String
         * comparison would put "10" before "9".
         */
        private String version;

        public final boolean getActive() {
            return this.active;
        }

        public final String getAppid() {
            return this.appid;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final String getFilePath() {
            return this.filePath;
        }

        public final boolean getForce() {
            return this.force;
        }

        public final String getHtmlPath() {
            return this.htmlPath;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUpdateType() {
            return this.updateType;
        }

        public final String getVersion() {
            return this.version;
        }

        public final void setActive(boolean active) {
            this.active = active;
        }

        public final void setAppid(String appid) {
            this.appid = appid;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public final void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public final void setForce(boolean force) {
            this.force = force;
        }

        public final void setHtmlPath(String htmlPath) {
            this.htmlPath = htmlPath;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public final void setVersion(String version) {
            this.version = version;
        }
    }
}
