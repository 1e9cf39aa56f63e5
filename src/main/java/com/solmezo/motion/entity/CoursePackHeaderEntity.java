/*
 * Combines a plan description with completion strings and week status entries, reusing the nested
 * types of CoursePackDetailsEntity. Only the plan bean and doubleNumber come from the constructor;
 * completeFlag, finished and the status list stay null until their setters run.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class CoursePackHeaderEntity {
    private String completeFlag;
    /**
     * The false initializer never survives construction, because the only constructor assigns
     * doubleNumber.
     */
    private boolean doubleNumber = false;
    private String finished;
    private List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList;
    private CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTOBean;

    public CoursePackHeaderEntity(
            CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTOBean,
            boolean doubleNumber) {
        this.trainingPlanDTOBean = trainingPlanDTOBean;
        this.doubleNumber = doubleNumber;
    }

    public String getCompleteFlag() {
        return this.completeFlag;
    }

    public String getFinished() {
        return this.finished;
    }

    /**
     * Returns the stored reference; the list given to the setter is shared with its caller, not
     * copied.
     */
    public List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> getTrainingPlanCourseWeekStatusList() {
        return this.trainingPlanCourseWeekStatusList;
    }

    public CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean getTrainingPlanDTOBean() {
        return this.trainingPlanDTOBean;
    }

    public boolean isDoubleNumber() {
        return this.doubleNumber;
    }

    public void setCompleteFlag(String completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setDoubleNumber(boolean doubleNumber) {
        this.doubleNumber = doubleNumber;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setTrainingPlanCourseWeekStatusList(
            List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList) {
        this.trainingPlanCourseWeekStatusList = trainingPlanCourseWeekStatusList;
    }

    public void setTrainingPlanDTOBean(CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTOBean) {
        this.trainingPlanDTOBean = trainingPlanDTOBean;
    }
}
