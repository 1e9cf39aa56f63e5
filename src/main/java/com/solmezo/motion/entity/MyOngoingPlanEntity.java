/*
 * Holds a response with an int code, a message and a list of DataBean entries, each entry grouping
 * one plan object with two week lists whose types are nested in CoursePackDetailsEntity.DataBean.
 * All state lives in fields set through the setters. Nothing is computed or checked, so every
 * reference stays null and code stays 0 until a setter runs.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class MyOngoingPlanEntity {

    private int code;
    private String message;
    /**
     * This is a list, unlike the single DataBean in PayPlanOrderEntity. It is null until setData
     * runs, and getData returns this same list rather than a copy, so changes through the result
     * show in the entity.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry reuses three nested types of CoursePackDetailsEntity.DataBean, so a change to
     * those types changes what this entry holds.
     */
    public static class DataBean {

        private CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTO;
        /**
         * The two week lists are stored separately, and nothing checks that they have the same
         * length or order.
         */
        private List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean> trainingPlanCourseWeekList;
        private List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList;

        public CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean getTrainingPlanDTO() {
            return trainingPlanDTO;
        }

        public void setTrainingPlanDTO(CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTO) {
            this.trainingPlanDTO = trainingPlanDTO;
        }

        public List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean> getTrainingPlanCourseWeekList() {
            return trainingPlanCourseWeekList;
        }

        public void setTrainingPlanCourseWeekList(List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean> trainingPlanCourseWeekList) {
            this.trainingPlanCourseWeekList = trainingPlanCourseWeekList;
        }

        public List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> getTrainingPlanCourseWeekStatusList() {
            return trainingPlanCourseWeekStatusList;
        }

        public void setTrainingPlanCourseWeekStatusList(List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList) {
            this.trainingPlanCourseWeekStatusList = trainingPlanCourseWeekStatusList;
        }
    }
}
