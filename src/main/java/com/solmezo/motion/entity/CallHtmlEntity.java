/*
 * Carries a day and a direction, a chosen item's name and money as text, an amount, several ids,
 * and a user name and id. The three constructors fill only the user pair, only the day, or
 * nothing, and leave every other field null.
 */
package com.solmezo.motion.entity;

public class CallHtmlEntity {
    private String day;
    private String direction;
    private String chooseQuanName;
    private String chooseQuanMoney;

    /**
     * A boxed Float, so getMoney returns null until setMoney is called, and unboxing that null
     * into a float throws NullPointerException.
     */
    private Float money;
    private String detailId;
    private String id;
    private String mirrorId;

    private String userName;
    private String userId;

    public CallHtmlEntity() {
    }

    /**
     * Sets only the user name and id; day, money and the ids stay null.
     */
    public CallHtmlEntity(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    /**
     * Sets only day; every other field stays null.
     */
    public CallHtmlEntity(String day) {
        this.day = day;
    }

    public String getChooseQuanMoney() {
        return chooseQuanMoney;
    }

    public String getChooseQuanName() {
        return chooseQuanName;
    }

    public String getDay() {
        return day;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getMirrorId() {
        return mirrorId;
    }

    public Float getMoney() {
        return money;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChooseQuanMoney(String chooseQuanMoney) {
        this.chooseQuanMoney = chooseQuanMoney;
    }

    public void setChooseQuanName(String chooseQuanName) {
        this.chooseQuanName = chooseQuanName;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMirrorId(String mirrorId) {
        this.mirrorId = mirrorId;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
