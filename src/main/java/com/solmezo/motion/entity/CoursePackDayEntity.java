/*
 * Pairs one TrainingPlanCourseDetailsByDayListBean with a finished string, and setters can replace
 * either. The two-argument constructor sets both, while the one-argument constructor leaves
 * finished null.
 */
package com.solmezo.motion.entity;

public class CoursePackDayEntity {
    private CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean trainingPlanCourseDetailsByDayBean;

    public CoursePackDayEntity(CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean trainingPlanCourseDetailsByDayBean, String finished) {
        this.trainingPlanCourseDetailsByDayBean = trainingPlanCourseDetailsByDayBean;
        this.finished = finished;
    }

    /**
     * A String rather than a boolean, and null when built through the one-argument constructor, so
     * compare it with a null-safe check.
     */
    private String finished;

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public CoursePackDayEntity(CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean trainingPlanCourseDetailsByDayBean) {
        this.trainingPlanCourseDetailsByDayBean = trainingPlanCourseDetailsByDayBean;
    }

    /**
     * Returns the reference passed to a constructor or setter, which is null if null was passed.
     */
    public CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean getTrainingPlanCourseDetailsByDayBean() {
        return trainingPlanCourseDetailsByDayBean;
    }

    public void setTrainingPlanCourseDetailsByDayBean(CoursePackJoinDetailsEntity.DataBean.TrainingPlanCourseDetailsByDayListBean trainingPlanCourseDetailsByDayBean) {
        this.trainingPlanCourseDetailsByDayBean = trainingPlanCourseDetailsByDayBean;
    }
}
