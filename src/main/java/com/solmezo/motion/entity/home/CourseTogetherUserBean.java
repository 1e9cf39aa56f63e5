/*
 * Represents one member slot of a group course. The only constructor sets sex to -1, so every
 * instance it creates counts as a placeholder through isFakeUser. parseName then shows the vacancy
 * text instead of the nickname. A three-argument callback can be attached for the follow button,
 * and this class only stores it.
 */
package com.solmezo.motion.entity.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 参与课程锻炼的用户
 */
public final class CourseTogetherUserBean {
    private final String avatar;
    private int follow;

    private Function3<? super Long, ? super Integer, ? super String, Unit> followBtnClickListener;
    private final String nickName;

    /**
     * sex=-1:虚拟用户,空出的位置用户
     */
    private final int sex;

    /**
     * 用户的ID
     */
    private long userId;

    public CourseTogetherUserBean() {
        nickName = "";
        sex = -1;
        avatar = "";
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getFollow() {
        return this.follow;
    }

    /**
     * The cast only narrows the static type from the stored wildcard form; generics are erased, so
     * no check happens at run time.
     */
    @SuppressWarnings("unchecked")
    public final Function3<Long, Integer, String, Unit> getFollowBtnClickListener() {
        return (Function3<Long, Integer, String, Unit>) this.followBtnClickListener;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final int getSex() {
        return this.sex;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isFakeUser() {
        return this.sex == -1;
    }

    /**
     * 关注的状态 返回 按钮的文字
     */
    public final String parseBtnTip() {
        // follow 1 gives the chat text and 2 gives the followed text; any other value, including
        // the default 0, gives the follow text.
        int follow = this.follow;
        return (follow == 1) ? "去聊天" : (follow == 2) ? "已关注" : "关注";
    }

    public final String parseName() {
        return isFakeUser() ? "尚有空位" : this.nickName;
    }

    public final void setFollow(int follow) {
        this.follow = follow;
    }

    public final void setFollowBtnClickListener(Function3<? super Long, ? super Integer, ? super String, Unit> followBtnClickListener) {
        this.followBtnClickListener = followBtnClickListener;
    }
}
