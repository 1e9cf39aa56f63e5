/*
 * Pairs one week of courses from CoursePackDetailsEntity with optional plan context for a single
 * entry. Three constructors fill different subsets of fields: the (week, jointlyType) form leaves
 * planId, planTitle and the status list null; the (week, status list) form leaves planId and
 * planTitle null and jointlyType 0; the five-argument form sets every field. Setters can fill the
 * remaining fields later.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class CoursePackItemEntity {
    private int jointlyType;
    private String planId;
    private String planTitle;
    private CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean trainingPlanCourseWeekListBean;
    /**
     * Uses the same element type as DataBean's status list, and constructors store the given
     * reference, so edits made through either holder are shared.
     */
    private List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList;

    public CoursePackItemEntity(
            CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean trainingPlanCourseWeekListBean,
            int jointlyType) {
        this.trainingPlanCourseWeekListBean = trainingPlanCourseWeekListBean;
        this.jointlyType = jointlyType;
    }

    public int getJointlyType() {
        return this.jointlyType;
    }

    public String getPlanId() {
        return this.planId;
    }

    public String getPlanTitle() {
        return this.planTitle;
    }

    public CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean getTrainingPlanCourseWeekListBean() {
        return this.trainingPlanCourseWeekListBean;
    }

    public List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> getTrainingPlanCourseWeekStatusList() {
        return this.trainingPlanCourseWeekStatusList;
    }

    public void setJointlyType(int jointlyType) {
        this.jointlyType = jointlyType;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setTrainingPlanCourseWeekListBean(
            CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean trainingPlanCourseWeekListBean) {
        this.trainingPlanCourseWeekListBean = trainingPlanCourseWeekListBean;
    }

    public void setTrainingPlanCourseWeekStatusList(
            List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList) {
        this.trainingPlanCourseWeekStatusList = trainingPlanCourseWeekStatusList;
    }

    /**
     * planTitle comes before planId in the argument order. Both are Strings, so swapping them
     * still compiles and only shows up as wrong values.
     */
    public CoursePackItemEntity(
            CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean trainingPlanCourseWeekListBean,
            List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList, String planTitle, String planId,
            int jointlyType) {
        this.trainingPlanCourseWeekStatusList = trainingPlanCourseWeekStatusList;
        this.trainingPlanCourseWeekListBean = trainingPlanCourseWeekListBean;
        this.planTitle = planTitle;
        this.planId = planId;
        this.jointlyType = jointlyType;
    }

    /**
     * jointlyType is not assigned here, so it keeps the int default 0, which cannot be told apart
     * from an explicit 0.
     */
    public CoursePackItemEntity(
            CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean trainingPlanCourseWeekListBean,
            List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList) {
        this.trainingPlanCourseWeekStatusList = trainingPlanCourseWeekStatusList;
        this.trainingPlanCourseWeekListBean = trainingPlanCourseWeekListBean;
    }
}
