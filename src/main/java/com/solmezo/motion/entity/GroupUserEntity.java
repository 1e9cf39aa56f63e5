/*
 * Holds one user's name, head and optional type and description, set only through the constructors
 * since the class has no setters. userType and userDesc start as empty strings, so the
 * two-argument constructor leaves them "" rather than null, while the four-argument one stores
 * whatever it gets, null included.
 */
package com.solmezo.motion.entity;

public class GroupUserEntity {
    private String userName;
    private String userHead;
    private String userType="";
    private String userDesc="";

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public GroupUserEntity(String userName, String userHead) {
        this.userName = userName;
        this.userHead = userHead;
    }

    public GroupUserEntity(String userName, String userHead, String userType, String userDesc) {
        this.userName = userName;
        this.userHead = userHead;
        this.userType = userType;
        this.userDesc = userDesc;
    }
}
