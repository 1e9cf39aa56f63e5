/*
 * Holds three true/false states, fold, member and haveCourse, each starting false. Every
 * constructor takes member, and no constructor sets fold.
 */
package com.solmezo.motion.entity;

public class CoursePackBtnEntity {
    private boolean fold=false;
    private boolean member=false;//默认不是会员
    private boolean haveCourse=false;//默认没有报名课程

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isHaveCourse() {
        return haveCourse;
    }

    public void setHaveCourse(boolean haveCourse) {
        this.haveCourse = haveCourse;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public CoursePackBtnEntity(boolean member) {
        this.member = member;
    }

    /**
     * Sets member and haveCourse together; the one-argument form leaves haveCourse false.
     */
    public CoursePackBtnEntity(boolean member, boolean haveCourse) {
        this.member = member;
        this.haveCourse = haveCourse;
    }
}
