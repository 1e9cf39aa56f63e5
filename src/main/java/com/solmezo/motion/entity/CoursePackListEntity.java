/*
 * Holds a paged list of course packs as plain mutable objects. An outer holder carries code,
 * message, status and a DataBean. The DataBean carries a row list, a total and an analyzeStatus
 * flag, and each course pack is one RowsBean. Every accessor only reads or replaces a field, and
 * nothing checks total against the number of rows. Numeric and boolean fields are primitives, so
 * an unset one reads as 0 or false rather than null, while String and list fields read as null
 * until set.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Carries code and status as separate ints, and nothing in this class relates one to the other.
 */
public class CoursePackListEntity {


    private int code;
    private DataBean data;
    private String message;
    private int status;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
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

    /**
     * rows has no initializer, so getRows returns null until setRows runs, and a caller iterating
     * it without a check throws NullPointerException.
     */
    public static class DataBean {

        private boolean analyzeStatus;
        private List<RowsBean> rows;
        /**
         * Stored independently of rows, so nothing here ties this value to rows.size().
         */
        private int total;

        public List<RowsBean> getRows() {
            return this.rows;
        }

        public int getTotal() {
            return this.total;
        }

        public boolean isAnalyzeStatus() {
            return analyzeStatus;
        }

        public void setAnalyzeStatus(boolean analyzeStatus) {
            this.analyzeStatus = analyzeStatus;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One course pack in the list; apart from plain accessors it has no logic, and its fields
         * default only to Java's 0 and null.
         */
        public static class RowsBean {

            private String bigPictureUrl;
            private String coverUrl;
            private int homeShow;
            private String id;
            private String jointlyPlanName;
            /**
             * The price is kept as a String, so any decimal handling or formatting is left to
             * whoever reads it.
             */
            private String jointlyPlanPrice;
            /**
             * jointlyType, planActivate and homeShow are int codes that no code here interprets,
             * and 0 is also what an unset one reads.
             */
            private int jointlyType;
            private int planActivate;
            private String planIntroduce;
            private String planNotes;
            private String planPeriodDict;
            /**
             * A combined display string kept alongside planPeriodDict and planWeeklyCourseNumDict;
             * nothing here builds it from those two fields.
             */
            private String planPeriodNameAndCourseNumName;
            private String planWeeklyCourseNumDict;
            private String trainingPlanName;

            public String getBigPictureUrl() {
                return this.bigPictureUrl;
            }

            public String getCoverUrl() {
                return this.coverUrl;
            }

            public int getHomeShow() {
                return this.homeShow;
            }

            public String getId() {
                return this.id;
            }

            public String getJointlyPlanName() {
                return this.jointlyPlanName;
            }

            public String getJointlyPlanPrice() {
                return this.jointlyPlanPrice;
            }

            public int getJointlyType() {
                return this.jointlyType;
            }

            public int getPlanActivate() {
                return this.planActivate;
            }

            public String getPlanIntroduce() {
                return this.planIntroduce;
            }

            public String getPlanNotes() {
                return this.planNotes;
            }

            public String getPlanPeriodDict() {
                return this.planPeriodDict;
            }

            public String getPlanPeriodNameAndCourseNumName() {
                return this.planPeriodNameAndCourseNumName;
            }

            public String getPlanWeeklyCourseNumDict() {
                return this.planWeeklyCourseNumDict;
            }

            public String getTrainingPlanName() {
                return this.trainingPlanName;
            }

            public void setBigPictureUrl(String bigPictureUrl) {
                this.bigPictureUrl = bigPictureUrl;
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

            public void setPlanNotes(String planNotes) {
                this.planNotes = planNotes;
            }

            public void setPlanPeriodDict(String planPeriodDict) {
                this.planPeriodDict = planPeriodDict;
            }

            public void setPlanPeriodNameAndCourseNumName(String planPeriodNameAndCourseNumName) {
                this.planPeriodNameAndCourseNumName = planPeriodNameAndCourseNumName;
            }

            public void setPlanWeeklyCourseNumDict(String planWeeklyCourseNumDict) {
                this.planWeeklyCourseNumDict = planWeeklyCourseNumDict;
            }

            public void setTrainingPlanName(String trainingPlanName) {
                this.trainingPlanName = trainingPlanName;
            }
        }
    }
}
