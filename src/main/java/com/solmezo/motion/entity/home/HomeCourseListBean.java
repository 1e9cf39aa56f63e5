/*
 * Immutable holder for one home-course response: the live sessions, the style sections, today's
 * training plan and the top header are set once through the constructor and read back through
 * getters. The getters return the same list objects the constructor received, so any change a
 * caller makes to a list is seen by every other holder of this bean.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;

public final class HomeCourseListBean {
    private final ArrayList<HomeCourseLivingBean> livingList;
    private final ArrayList<HomeCourseTitleBean> styleItemList;
    private final TodayTrainingPlan todayTrainingPlan;
    private final Top top;

    public HomeCourseListBean(ArrayList<HomeCourseLivingBean> livingList, ArrayList<HomeCourseTitleBean> styleItemList, TodayTrainingPlan todayTrainingPlan, Top top) {
        this.livingList = livingList;
        this.styleItemList = styleItemList;
        this.todayTrainingPlan = todayTrainingPlan;
        this.top = top;
    }

    public final ArrayList<HomeCourseLivingBean> getLivingList() {
        return this.livingList;
    }

    public final ArrayList<HomeCourseTitleBean> getStyleItemList() {
        return this.styleItemList;
    }

    public final TodayTrainingPlan getTodayTrainingPlan() {
        return this.todayTrainingPlan;
    }

    public final Top getTop() {
        return this.top;
    }
}
