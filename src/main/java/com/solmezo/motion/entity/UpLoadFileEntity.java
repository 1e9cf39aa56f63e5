package com.solmezo.motion.entity;

/**
 * Temporary OSS credentials and the place the file goes: id and key are the access key pair,
 * token the security token.
 */
public class UpLoadFileEntity {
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
        private String id;
        private String key;
        private String token;
        private String endPoint;
        private String bucketName;
        private String path;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getPath() {
            return path;
        }
    }
}
