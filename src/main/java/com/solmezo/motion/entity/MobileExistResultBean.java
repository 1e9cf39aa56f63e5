package com.solmezo.motion.entity;

/**
 * Whether a phone number already belongs to a registered user.
 */
public class MobileExistResultBean {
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
        private boolean exist;

        public boolean isExist() {
            return exist;
        }
    }
}
