/*
 * Carries a response made of an int code, a message and a DataBean of five true/false flags, all
 * filled through setters. Nothing is set at construction, so code starts at 0, data and message
 * start at null, and every flag starts at false.
 */
package com.solmezo.motion.entity;

public class CourseIsAddPlanEntity {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called, so callers must check for null before reading any
     * flag.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Plain holder for the flags: each setter stores its argument with no check, and each
     * is-getter returns it unchanged.
     */
    public static class DataBean {

        private boolean completeFlag;
        private boolean jointlyPlanPaying;
        private boolean planSoldOut;
        private boolean trainingPlanUser;
        /**
         * Despite its name, this holds only true or false, never a number.
         */
        private boolean userPlanIngCount;

        public boolean isCompleteFlag() {
            return completeFlag;
        }

        public boolean isJointlyPlanPaying() {
            return jointlyPlanPaying;
        }

        public boolean isPlanSoldOut() {
            return planSoldOut;
        }

        public boolean isTrainingPlanUser() {
            return trainingPlanUser;
        }

        public boolean isUserPlanIngCount() {
            return userPlanIngCount;
        }

        public void setCompleteFlag(boolean completeFlag) {
            this.completeFlag = completeFlag;
        }

        public void setJointlyPlanPaying(boolean jointlyPlanPaying) {
            this.jointlyPlanPaying = jointlyPlanPaying;
        }

        public void setPlanSoldOut(boolean planSoldOut) {
            this.planSoldOut = planSoldOut;
        }

        public void setTrainingPlanUser(boolean trainingPlanUser) {
            this.trainingPlanUser = trainingPlanUser;
        }

        public void setUserPlanIngCount(boolean userPlanIngCount) {
            this.userPlanIngCount = userPlanIngCount;
        }
    }
}
