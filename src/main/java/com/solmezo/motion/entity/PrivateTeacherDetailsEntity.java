/*
 * Wraps a CoachBean from InfoPrivateTeacherNewEntity with a boolean flag and a line count, neither
 * of which is derived from the coach. The no-argument constructor leaves coach null.
 */
package com.solmezo.motion.entity;

public class PrivateTeacherDetailsEntity {

    private InfoPrivateTeacherNewEntity.DataBean.CoachBean coach;

    /**
     * textSelect starts false and changes only through setTextSelect.
     */
    private boolean textSelect = false;

    /**
     * Starts at -1, a value no real line count takes, and keeps it until setTextLineCount runs.
     */
    private int textLineCount = -1;

    public PrivateTeacherDetailsEntity() {
    }

    public PrivateTeacherDetailsEntity(InfoPrivateTeacherNewEntity.DataBean.CoachBean coach) {
        this.coach = coach;
    }

    public InfoPrivateTeacherNewEntity.DataBean.CoachBean getCoach() {
        return coach;
    }

    public void setCoach(InfoPrivateTeacherNewEntity.DataBean.CoachBean coach) {
        this.coach = coach;
    }

    public int getTextLineCount() {
        return textLineCount;
    }

    public void setTextLineCount(int textLineCount) {
        this.textLineCount = textLineCount;
    }

    public boolean isTextSelect() {
        return textSelect;
    }

    public void setTextSelect(boolean textSelect) {
        this.textSelect = textSelect;
    }
}
