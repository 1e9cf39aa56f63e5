/*
 * Describes one group course session with its members and turns its fields into display text.
 * getCombineDes joins the first training name, the duration in minutes and the first difficulty
 * name with "·". parseStatusStr maps the numeric status to a label. parseShowUsers pads the member
 * list with placeholder users up to five, and hasEmptyUser then reports whether any placeholder is
 * present.
 */
package com.solmezo.motion.entity.home;

import app.util.DateUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CourseTogetherBean {
    private long beginTime;

    /**
     * 时长
     */
    private long courseDuration;
    private boolean isOpen;
    private long id;
    private final String courseId;

    /**
     * 1:即将开始 2:进行中 3:已结束
     */
    private int status;

    private final ArrayList<CourseTagBean> trainings = new ArrayList<>();

    /**
     * 健身课程难度
     */
    private final ArrayList<CourseTagBean> difficultys = new ArrayList<>();

    private final String courseName;
    private ArrayList<CourseTogetherUserBean> users = new ArrayList<>();

    public CourseTogetherBean() {
        courseId = "";
        courseName = "";
    }

    /**
     * The integer division treats courseDuration as milliseconds and truncates: 1,800,000 gives
     * "30min" and 89,999 gives "1min".
     */
    private String parseCourseDuration() {
        return ((courseDuration / 1000) / 60) + "min";
    }

    public final long getBeginTime() {
        return this.beginTime;
    }

    /**
     * Example: training "Yoga", 1,800,000 ms and difficulty "Easy" give "Yoga·30min·Easy". With no
     * trainings, the first part and its separator are skipped. With no difficulty, the text ends
     * in "·", as in "30min·".
     */
    public final String getCombineDes() {
        StringBuilder stringBuilder = new StringBuilder();
        if (trainings != null && !(trainings.isEmpty())) {
            stringBuilder.append(this.trainings.get(0).getName());
            stringBuilder.append("·");
        }
        stringBuilder.append(parseCourseDuration());
        stringBuilder.append("·");
        stringBuilder.append(parseDifficultyStr());
        String text = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
        return text;
    }

    public final long getCourseDuration() {
        return this.courseDuration;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    public final String getCourseName() {
        return this.courseName;
    }

    public final ArrayList<CourseTagBean> getDifficultys() {
        return this.difficultys;
    }

    public final long getId() {
        return this.id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final ArrayList<CourseTagBean> getTrainings() {
        return this.trainings;
    }

    public final ArrayList<CourseTogetherUserBean> getUsers() {
        return this.users;
    }

    /**
     * Returns true if any member has sex -1, which every placeholder added by parseShowUsers has.
     */
    public final boolean hasEmptyUser() {
        Iterator<CourseTogetherUserBean> it = users.iterator();
        while (it.hasNext()) {
            if (it.next().isFakeUser()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public final String parseDifficultyStr() {
        if (difficultys == null || difficultys.isEmpty()) return "";
        return this.difficultys.get(0).getName();
    }

    /**
     * Changes the current list in place, so a list handed to setUsers sees the additions. Example:
     * 2 members get 3 placeholders, and 5 or more are left as they are. A second call adds nothing
     * once the size has reached 5.
     */
    public final void parseShowUsers() {
        if (this.users == null || this.users.isEmpty() || this.users.size() < 5) {
            if (this.users == null) {
                this.users = new ArrayList<>();
            }
            // 用占位用户补足 5 个
            for (int i = 0, missing = 5 - this.users.size(); i < missing; i++) {
                this.users.add(new CourseTogetherUserBean());
            }
        }
    }

    public final String parseStartTimeStr() {
        return DateUtils2.INSTANCE.formatTimestamp(beginTime, "HH:mm");
    }

    /**
     * Statuses 1 and 2 have their own labels; every other value, including the default 0, gives
     * the ended label.
     */
    public final String parseStatusStr() {
        int status = this.status;
        return status != 1 ? status != 2 ? "已结束" : "直播中" : "未开始";
    }

    public final String parseTrainStr() {
        if (trainings == null || trainings.isEmpty()) return "";
        return this.trainings.get(0).getName();
    }

    public final void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public final void setUsers(ArrayList<CourseTogetherUserBean> users) {
        Intrinsics.checkNotNullParameter(users, "<set-?>");
        this.users = users;
    }
}
