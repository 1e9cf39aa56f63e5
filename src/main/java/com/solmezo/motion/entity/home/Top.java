/*
 * Header row that greets the user and shows daily and weekly task progress. It holds the avatar
 * URL, the welcome text, the server time and the task flags and counts. The static methods forward
 * to the Companion, which builds the task strings from those values, and the row always reports
 * view type 1.
 */
package com.solmezo.motion.entity.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Top implements IHomeCourseList {
    public static final Companion Companion = new Companion(null);
    private final String headImageUrl;
    private long nowTime;
    private boolean todayTask;
    private final String welcomeContent;
    private boolean weekTask;
    private int weekTaskFinishCount;
    private int weekTaskTotalCount;

    public static final String getTodayTaskStr(boolean finished) {
        return Companion.getTodayTaskStr(finished);
    }

    public static final String getWeekTaskStr(boolean finished, int finishCount, int totalCount) {
        return Companion.getWeekTaskStr(finished, finishCount, totalCount);
    }

    public final long getNowTime() {
        return this.nowTime;
    }

    public final String getHeadImageUrl() {
        return this.headImageUrl;
    }

    public final String getWelcomeContent() {
        return this.welcomeContent;
    }

    /**
     * The avatar URL and welcome text start as empty strings. The flags and counts keep their
     * defaults of false and 0.
     */
    public Top() {
        this.headImageUrl = "";
        this.welcomeContent = "";
    }

    public final boolean getTodayTask() {
        return this.todayTask;
    }

    public final boolean getWeekTask() {
        return this.weekTask;
    }

    public final int getWeekTaskFinishCount() {
        return this.weekTaskFinishCount;
    }

    public final int getWeekTaskTotalCount() {
        return this.weekTaskTotalCount;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Chooses the reward-earned message when finished is true, and otherwise the daily-goal
         * prompt with its points bonus.
         */
        public final String getTodayTaskStr(boolean finished) {
            return finished ? "恭喜你已获得今日任务奖励！" : "每日通过镜子训练15分钟  +10积分";
        }

        /**
         * Counts are only capped from above. For example, finishCount 5 with totalCount 3 shows
         * "3/3", while a negative finishCount passes through unchanged.
         */
        public final String getWeekTaskStr(boolean finished, int finishCount, int totalCount) {
            // The shown progress never exceeds the total.
            if (finishCount > totalCount) {
                finishCount = totalCount;
            }
            if (finished) {
                return "本周任务" + finishCount + '/' + totalCount;
            }
            // An unfinished week uses a different prefix and adds the points suffix. For example,
            // (false, 1, 3) gives "每周任务1/3 +20积分".
            return "每周任务" + finishCount + '/' + totalCount + " +20积分";
        }
    }

    @Override // app.chart.listing.ItemTypeProvider
    public int getItemViewType() {
        // 1 is WELCOME_HEAD, so this header gets its own layout.
        return 1;
    }
}
