/*
 * Models a response whose data is a list of DataBean tag entries, each with code, id, name and
 * type strings and a selection flag. The entry's string accessors turn null into an empty string,
 * while the outer list and message have no such guard.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class CourseMultiChannelPracticeTagsEntity {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String code;
        private String id;
        private String name;
        /**
         * Defaults to false, and only setSelected changes it.
         */
        private  boolean isSelected;
        private String type;

        /**
         * Fields start null before any setter runs, so this null-to-empty check is what makes an
         * unset entry return an empty string.
         */
        public String getCode() {
            return code == null ? "" : code;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getType() {
            return type == null ? "" : type;
        }


        /**
         * Stores an empty string instead of null, so a later getCode never sees null from this
         * path.
         */
        public void setCode(String code) {
            this.code = code == null ? "" : code;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setType(String type) {
            this.type = type == null ? "" : type;
        }
    }
}
