/*
 * Holds a course-pack join details result as plain mutable objects: an outer holder with an int
 * code, a message and a DataBean payload, with nested beans beneath it. DataBean combines a
 * training plan object and a per-week list, both typed with nested classes of
 * CoursePackDetailsEntity, with a per-day list of course entries defined in this file. Each day
 * entry carries scalar course fields plus four lists of code/name/img triples for machines,
 * difficulty, training names and targets. No method here validates or derives anything. Getters
 * return the stored reference and setters replace it, so callers share, and can change, the same
 * lists.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer holder: code starts at 0, and message and data start as null, so a caller reading
 * getData() must handle a null payload.
 */
public final class CoursePackJoinDetailsEntity {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the holder; unlike the day entry below, it has a no-argument constructor, and
     * that constructor pre-fills both lists.
     */
    public static final class DataBean {

        /**
         * Kept as a String rather than a boolean, so any value, null included, is stored
         * unchanged, and no method here interprets it.
         */
        private String finished;
        /**
         * Typed with a nested class of CoursePackDetailsEntity, so any change to that class also
         * changes the shape of this payload.
         */
        private CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTO;
        /**
         * Shares its element type with CoursePackDetailsEntity, so both entities describe a week
         * with the same class.
         */
        private List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean> trainingPlanCourseWeekList;
        private List<TrainingPlanCourseDetailsByDayListBean> trainingPlanCourseDetailsByDayList;

        /**
         * Both lists start empty rather than null, so their getters return a usable list on a
         * freshly built DataBean, while trainingPlanDTO and finished still start as null.
         */
        public DataBean() {
            this.trainingPlanCourseWeekList = new ArrayList<>();
            this.trainingPlanCourseDetailsByDayList = new ArrayList<>();
        }

        public String getFinished() {
            return finished;
        }

        /**
         * Returns the live list rather than a copy, so adding to it changes this DataBean's
         * contents.
         */
        public List<TrainingPlanCourseDetailsByDayListBean> getTrainingPlanCourseDetailsByDayList() {
            return trainingPlanCourseDetailsByDayList;
        }

        public List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean> getTrainingPlanCourseWeekList() {
            return trainingPlanCourseWeekList;
        }

        /**
         * Returns null until setTrainingPlanDTO is called, because the constructor leaves this
         * field unset.
         */
        public CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean getTrainingPlanDTO() {
            return trainingPlanDTO;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        /**
         * Stores the argument as given, null included, which replaces the non-null empty list set
         * by the constructor; setTrainingPlanCourseWeekList behaves the same way.
         */
        public void setTrainingPlanCourseDetailsByDayList(List<TrainingPlanCourseDetailsByDayListBean> trainingPlanCourseDetailsByDayList) {
            this.trainingPlanCourseDetailsByDayList = trainingPlanCourseDetailsByDayList;
        }

        public void setTrainingPlanCourseWeekList(List<CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean> trainingPlanCourseWeekList) {
            this.trainingPlanCourseWeekList = trainingPlanCourseWeekList;
        }

        public void setTrainingPlanDTO(CoursePackDetailsEntity.DataBean.TrainingPlanDTOBean trainingPlanDTO) {
            this.trainingPlanDTO = trainingPlanDTO;
        }

        /**
         * One course entry for a day. Its only constructor takes sort, so an entry cannot be built
         * without one. Boxed scalar fields can hold null, and the list fields stay null until
         * their setters run.
         */
        public static final class TrainingPlanCourseDetailsByDayListBean {

            /**
             * togetherType starts at -1 and trainingStatus at 0, while weekNum and favoriteFlag
             * start as null. These fields are Integer, not int, and the setters accept null, so
             * unboxing a null getter result into an int throws NullPointerException.
             */
            private Integer togetherType = -1;
            private Integer trainingStatus = 0;
            private Integer weekNum;
            private Integer favoriteFlag;
            /**
             * Primitive int, unlike the neighbouring Integer fields, so it can never be null; it
             * holds whatever value the constructor or setSort supplies.
             */
            private int sort;

            private String day;
            private String trainingCourseId;
            private String createTime;
            private String title;
            private String difficultyNames;
            private String backgroundColor;
            private String courseTime;
            private String practiceTime;
            private String trainingPlanId;
            private String targetNames;
            private String smallImage;
            private String trainingPlanUserDetailsId;
            private String machineNames;
            /**
             * The list fields of this entry have no initializer, unlike the DataBean lists, so
             * their getters return null until set.
             */
            private List<MachineCodesBean> machineCodes;
            /**
             * Holds plain code strings, whereas machineCodes, difficultyCodes, trainingNames and
             * targetCodes hold code/name/img beans.
             */
            private List<String> trainingCodes;
            /**
             * Boxed element type, so individual tag ids may be null.
             */
            private List<Integer> tagIds;
            private List<TrainingNamesBean> trainingNames;
            private List<DifficultyCodesBean> difficultyCodes;
            private List<TargetCodesBean> targetCodes;

            /**
             * Sets only sort; every other field keeps its declared default.
             */
            public TrainingPlanCourseDetailsByDayListBean(int sort) {
                this.sort = sort;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getCourseTime() {
                return courseTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDay() {
                return day;
            }

            public List<DifficultyCodesBean> getDifficultyCodes() {
                return difficultyCodes;
            }

            public String getDifficultyNames() {
                return difficultyNames;
            }

            public Integer getFavoriteFlag() {
                return favoriteFlag;
            }

            public List<MachineCodesBean> getMachineCodes() {
                return machineCodes;
            }

            public String getMachineNames() {
                return machineNames;
            }

            public String getPracticeTime() {
                return practiceTime;
            }

            public String getSmallImage() {
                return smallImage;
            }

            public int getSort() {
                return sort;
            }

            public List<Integer> getTagIds() {
                return tagIds;
            }

            public List<TargetCodesBean> getTargetCodes() {
                return targetCodes;
            }

            public String getTargetNames() {
                return targetNames;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTogetherType() {
                return togetherType;
            }

            public List<String> getTrainingCodes() {
                return trainingCodes;
            }

            public String getTrainingCourseId() {
                return trainingCourseId;
            }

            public List<TrainingNamesBean> getTrainingNames() {
                return trainingNames;
            }

            public String getTrainingPlanId() {
                return trainingPlanId;
            }

            public String getTrainingPlanUserDetailsId() {
                return trainingPlanUserDetailsId;
            }

            /**
             * Returns 0 on a new entry unless setTrainingStatus has been called, possibly with
             * null.
             */
            public Integer getTrainingStatus() {
                return trainingStatus;
            }

            public Integer getWeekNum() {
                return weekNum;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setDifficultyCodes(List<DifficultyCodesBean> difficultyCodes) {
                this.difficultyCodes = difficultyCodes;
            }

            public void setDifficultyNames(String difficultyNames) {
                this.difficultyNames = difficultyNames;
            }

            public void setFavoriteFlag(Integer favoriteFlag) {
                this.favoriteFlag = favoriteFlag;
            }

            public void setMachineCodes(List<MachineCodesBean> machineCodes) {
                this.machineCodes = machineCodes;
            }

            public void setMachineNames(String machineNames) {
                this.machineNames = machineNames;
            }

            public void setPracticeTime(String practiceTime) {
                this.practiceTime = practiceTime;
            }

            public void setSmallImage(String smallImage) {
                this.smallImage = smallImage;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTagIds(List<Integer> tagIds) {
                this.tagIds = tagIds;
            }

            public void setTargetCodes(List<TargetCodesBean> targetCodes) {
                this.targetCodes = targetCodes;
            }

            public void setTargetNames(String targetNames) {
                this.targetNames = targetNames;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTogetherType(Integer togetherType) {
                this.togetherType = togetherType;
            }

            public void setTrainingCodes(List<String> trainingCodes) {
                this.trainingCodes = trainingCodes;
            }

            public void setTrainingCourseId(String trainingCourseId) {
                this.trainingCourseId = trainingCourseId;
            }

            public void setTrainingNames(List<TrainingNamesBean> trainingNames) {
                this.trainingNames = trainingNames;
            }

            public void setTrainingPlanId(String trainingPlanId) {
                this.trainingPlanId = trainingPlanId;
            }

            public void setTrainingPlanUserDetailsId(String trainingPlanUserDetailsId) {
                this.trainingPlanUserDetailsId = trainingPlanUserDetailsId;
            }

            public void setTrainingStatus(Integer trainingStatus) {
                this.trainingStatus = trainingStatus;
            }

            public void setWeekNum(Integer weekNum) {
                this.weekNum = weekNum;
            }

            /**
             * Code/name/img triple for a machine. DifficultyCodesBean, TrainingNamesBean and
             * TargetCodesBean below have the same three String fields and accessors. They are
             * still separate types, so a list of one cannot be assigned to a field typed with
             * another.
             */
            public static final class MachineCodesBean {

                private String code;
                private String name;
                private String img;

                public String getCode() {
                    return code;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Same triple shape as MachineCodesBean, used as the element type of difficultyCodes.
             */
            public static final class DifficultyCodesBean {

                private String code;
                private String name;
                private String img;

                public String getCode() {
                    return code;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Same triple shape, used as the element type of trainingNames.
             */
            public static final class TrainingNamesBean {

                private String code;
                private String name;
                private String img;

                public String getCode() {
                    return code;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Same triple shape, used as the element type of targetCodes.
             */
            public static final class TargetCodesBean {

                private String code;
                private String name;
                private String img;

                public String getCode() {
                    return code;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
