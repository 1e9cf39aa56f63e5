/*
 * Holds a list of plans with a count. The outer object carries an int code, an int status, a
 * message and a DataBean; DataBean carries a boolean analyzeStatus, an int total and a list of
 * RowsBean rows. Every accessor reads or writes one field directly, so DataBean and the rows list
 * are shared by reference, and unset fields fall back to Java defaults (0, false, null). total is
 * stored independently of rows, so it need not equal rows.size(): for example, total 25 with 10
 * rows is representable, as is total 0 with a non-empty list.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class MyCompletedPlanEntity {

    /**
     * code and status are separate ints that both default to 0, and the class does not relate
     * them.
     */
    private int code;
    private DataBean data;
    private String message;
    private int status;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean analyzeStatus;
        /**
         * Stored separately from rows; nothing compares it with rows.size().
         */
        private int total;
        private List<RowsBean> rows;

        public boolean isAnalyzeStatus() {
            return analyzeStatus;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list, or null if setRows was never called, so check it before
         * iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setAnalyzeStatus(boolean analyzeStatus) {
            this.analyzeStatus = analyzeStatus;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One plan entry. Prices, minutes per day, dates, the phone value and the period and
         * weekly course values are all Strings. homeShow, jointlyType, planActivate and
         * planUserCompleteFlag are ints, and collected is a boolean. Numeric use of any String
         * field requires parsing and handling null.
         */
        public static class RowsBean {

            private String bigPictureUrl;
            private boolean collected;
            private String coverUrl;
            private int homeShow;
            private String id;
            private String jointlyPlanName;
            /**
             * Price as text, so arithmetic needs parsing; for example, new BigDecimal("19.90")
             * keeps exactly two decimals where a double may not.
             */
            private String jointlyPlanPrice;
            private int jointlyType;
            private int planActivate;
            private String planIntroduce;
            private String planMinutesDay;
            private String planNotes;
            /**
             * planPeriodDict and planPeriodName sit side by side, and
             * planPeriodNameAndCourseNumName is a third, independent field. This class never
             * builds it from planPeriodName and planWeeklyCourseNumName, so setting those two
             * leaves it unchanged.
             */
            private String planPeriodDict;
            private String planPeriodName;
            private String planPeriodNameAndCourseNumName;
            /**
             * Int flag that reads 0 when unset, which cannot be told apart from an explicit 0.
             */
            private int planUserCompleteFlag;
            /**
             * Creation and update dates are kept as unparsed strings.
             */
            private String planUserCrtDate;
            private String planUserPkId;
            private String planUserUpdDate;
            private String planUserUserPhone;
            private String planWeeklyCourseNumDict;
            private String planWeeklyCourseNumName;
            private String trainingPlanName;

            public String getBigPictureUrl() {
                return bigPictureUrl;
            }

            public boolean isCollected() {
                return collected;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getHomeShow() {
                return homeShow;
            }

            public String getId() {
                return id;
            }

            public String getJointlyPlanName() {
                return jointlyPlanName;
            }

            public String getJointlyPlanPrice() {
                return jointlyPlanPrice;
            }

            public int getJointlyType() {
                return jointlyType;
            }

            public int getPlanActivate() {
                return planActivate;
            }

            public String getPlanIntroduce() {
                return planIntroduce;
            }

            public String getPlanMinutesDay() {
                return planMinutesDay;
            }

            public String getPlanNotes() {
                return planNotes;
            }

            public String getPlanPeriodDict() {
                return planPeriodDict;
            }

            public String getPlanPeriodName() {
                return planPeriodName;
            }

            public String getPlanPeriodNameAndCourseNumName() {
                return planPeriodNameAndCourseNumName;
            }

            public int getPlanUserCompleteFlag() {
                return planUserCompleteFlag;
            }

            public String getPlanUserCrtDate() {
                return planUserCrtDate;
            }

            public String getPlanUserPkId() {
                return planUserPkId;
            }

            public String getPlanUserUpdDate() {
                return planUserUpdDate;
            }

            public String getPlanUserUserPhone() {
                return planUserUserPhone;
            }

            public String getPlanWeeklyCourseNumDict() {
                return planWeeklyCourseNumDict;
            }

            public String getPlanWeeklyCourseNumName() {
                return planWeeklyCourseNumName;
            }

            public String getTrainingPlanName() {
                return trainingPlanName;
            }

            /**
             * Setters here accept any value, null included, and overwrite without checks.
             */
            public void setBigPictureUrl(String bigPictureUrl) {
                this.bigPictureUrl = bigPictureUrl;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setHomeShow(int homeShow) {
                this.homeShow = homeShow;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJointlyPlanName(String jointlyPlanName) {
                this.jointlyPlanName = jointlyPlanName;
            }

            public void setJointlyPlanPrice(String jointlyPlanPrice) {
                this.jointlyPlanPrice = jointlyPlanPrice;
            }

            public void setJointlyType(int jointlyType) {
                this.jointlyType = jointlyType;
            }

            public void setPlanActivate(int planActivate) {
                this.planActivate = planActivate;
            }

            public void setPlanIntroduce(String planIntroduce) {
                this.planIntroduce = planIntroduce;
            }

            public void setPlanMinutesDay(String planMinutesDay) {
                this.planMinutesDay = planMinutesDay;
            }

            public void setPlanNotes(String planNotes) {
                this.planNotes = planNotes;
            }

            public void setPlanPeriodDict(String planPeriodDict) {
                this.planPeriodDict = planPeriodDict;
            }

            public void setPlanPeriodName(String planPeriodName) {
                this.planPeriodName = planPeriodName;
            }

            public void setPlanPeriodNameAndCourseNumName(String planPeriodNameAndCourseNumName) {
                this.planPeriodNameAndCourseNumName = planPeriodNameAndCourseNumName;
            }

            public void setPlanUserCompleteFlag(int planUserCompleteFlag) {
                this.planUserCompleteFlag = planUserCompleteFlag;
            }

            public void setPlanUserCrtDate(String planUserCrtDate) {
                this.planUserCrtDate = planUserCrtDate;
            }

            public void setPlanUserPkId(String planUserPkId) {
                this.planUserPkId = planUserPkId;
            }

            public void setPlanUserUpdDate(String planUserUpdDate) {
                this.planUserUpdDate = planUserUpdDate;
            }

            public void setPlanUserUserPhone(String planUserUserPhone) {
                this.planUserUserPhone = planUserUserPhone;
            }

            public void setPlanWeeklyCourseNumDict(String planWeeklyCourseNumDict) {
                this.planWeeklyCourseNumDict = planWeeklyCourseNumDict;
            }

            public void setPlanWeeklyCourseNumName(String planWeeklyCourseNumName) {
                this.planWeeklyCourseNumName = planWeeklyCourseNumName;
            }

            public void setTrainingPlanName(String trainingPlanName) {
                this.trainingPlanName = trainingPlanName;
            }
        }
    }
}
