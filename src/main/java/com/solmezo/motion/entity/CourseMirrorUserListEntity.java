/*
 * Reply carrying a room id and two separate user lists, focus and normal, that share the UserBean
 * shape of id, name and cover image. The class has getters only.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * The users in a mirror class room: focus users first, then the normal ones.
 */
public class CourseMirrorUserListEntity {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String roomId;
        /**
         * Both lists hold UserBean rows; each is null until set.
         */
        private List<UserBean> focus;
        private List<UserBean> normal;

        public String getRoomId() {
            return roomId;
        }

        public List<UserBean> getFocus() {
            return focus;
        }

        public List<UserBean> getNormal() {
            return normal;
        }
    }

    /**
     * Declared static, so it can be built without a DataBean instance.
     */
    public static class UserBean {
        private String id;
        private String name;
        private String coverImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }
}
