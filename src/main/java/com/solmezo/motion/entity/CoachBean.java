/*
 * Holds one coach's profile values as a read-only bean, with ints for ids and counts, Strings for
 * text, and two lists. The only constructor fills every field with a placeholder. Each field is
 * final and only getters exist, so plain Java code can never reassign a field after construction.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;

public final class CoachBean {

    /**
     * Sets every int field to -1, every String to an empty string and both lists to new empty
     * ArrayLists, so no getter returns null on an instance built here. A -1 or empty result means
     * the value was never filled; for example, getAge() returns -1 rather than 0.
     */
    public CoachBean() {
        id = -1;
        userId = -1;
        name = "";
        synopsis = "";
        description = "";
        head = "";
        icon = "";
        sex = "";
        age = -1;
        mobile = "";
        tagIds = new ArrayList<>();
        birthdayStr = "";
        images = new ArrayList<>();
        fansNum = -1;
        followNum = -1;
        messageNum = -1;
        favNum = -1;
        trainsNum = -1;
        mirrorId = -1;
        content = "";
        birthday = "";
        friendShip = -1;
        orgName = "";
        orgType = -1;
    }

    private final int id;
    private final String name;
    private final String synopsis;
    private final String description;
    private final String head;
    private final String icon;
    private final String sex;
    private final int userId;

    private final int age;
    private final String mobile;
    private final ArrayList<Integer> tagIds;
    private final String birthdayStr;
    private final ArrayList<String> images;
    private final int fansNum;
    private final int followNum;
    private final int messageNum;
    private final int favNum;
    private final int trainsNum;
    private final int mirrorId;
    private final String content;
    private final String birthday;
    private final int friendShip;
    private final String orgName;
    private final int orgType;


    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getSynopsis() {
        return synopsis;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSex() {
        return sex;
    }

    public final int getUserId() {
        return userId;
    }

    public final String getHead() {
        return head;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getAge() {
        return age;
    }

    public final String getMobile() {
        return mobile;
    }

    /**
     * Returns the bean's own list, not a copy, so a caller that adds a tag id changes this bean
     * even though tagIds is final.
     */
    public final ArrayList<Integer> getTagIds() {
        return tagIds;
    }

    public final String getBirthdayStr() {
        return birthdayStr;
    }

    /**
     * Like getTagIds, this returns the live internal list, which is empty by default.
     */
    public final ArrayList<String> getImages() {
        return images;
    }

    public final int getFansNum() {
        return fansNum;
    }

    public final int getFollowNum() {
        return followNum;
    }

    public final int getMessageNum() {
        return messageNum;
    }

    public final int getFavNum() {
        return favNum;
    }

    public final int getTrainsNum() {
        return trainsNum;
    }

    public final int getMirrorId() {
        return mirrorId;
    }

    public final String getContent() {
        return content;
    }

    public final String getBirthday() {
        return birthday;
    }

    public final int getFriendShip() {
        return friendShip;
    }

    public final String getOrgName() {
        return orgName;
    }

    public final int getOrgType() {
        return orgType;
    }



}
