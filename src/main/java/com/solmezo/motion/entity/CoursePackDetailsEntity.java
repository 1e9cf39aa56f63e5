/*
 * Holds a course pack detail result as a tree of mutable objects with no logic beyond field
 * access. The outer object carries an int code, a String message and one DataBean payload.
 * DataBean groups a single plan description (TrainingPlanDTOBean), a list of weeks that each hold
 * their course entries, and two lists of per-week Integer status values. Every getter returns the
 * stored reference and every setter replaces it, so the lists handed out are the live lists, not
 * copies. Nothing is validated, so any nested object may be null until whatever fills the tree has
 * set it.
 */
package com.solmezo.motion.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder. A fresh instance has code 0 and both data and message null, so callers
 * chaining getData().getX() must check for null first.
 */
public final class CoursePackDetailsEntity {

    private int code;
    /**
     * Stays null until setData is called; the payload is never created here.
     */
    private DataBean data;
    private String message;

    public final int getCode() {
        return this.code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload grouping the plan description, its weekly course lists and the week status lists. A
     * new instance has trainingPlanDTO null and the three lists empty.
     */
    public static final class DataBean {

        /**
         * completeFlag and finished are kept as raw strings. Nothing here parses or compares them,
         * so any meaning of their values is decided by the code that reads them.
         */
        private String completeFlag;
        private String finished;
        private TrainingPlanDTOBean trainingPlanDTO;
        /**
         * All three lists start as empty ArrayLists, so a fresh DataBean returns an empty list
         * rather than null. A getter returns null only if null was passed to its setter.
         */
        private List<TrainingPlanCourseWeekListBean> trainingPlanCourseWeekList = new ArrayList<>();
        private List<TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList = new ArrayList<>();
        private List<NotTrainingPlanCourseWeekStatusListBean> notTrainingPlanCourseWeekStatusList = new ArrayList<>();


        public final String getCompleteFlag() {
            return this.completeFlag;
        }

        public final String getFinished() {
            return this.finished;
        }

        /**
         * Returns the live list, not a copy, so adding to or removing from the result changes this
         * DataBean.
         */
        public final List<NotTrainingPlanCourseWeekStatusListBean> getNotTrainingPlanCourseWeekStatusList() {
            return this.notTrainingPlanCourseWeekStatusList;
        }

        public final List<TrainingPlanCourseWeekListBean> getTrainingPlanCourseWeekList() {
            return this.trainingPlanCourseWeekList;
        }

        public final List<TrainingPlanCourseWeekStatusListBean> getTrainingPlanCourseWeekStatusList() {
            return this.trainingPlanCourseWeekStatusList;
        }

        public final TrainingPlanDTOBean getTrainingPlanDTO() {
            return this.trainingPlanDTO;
        }

        public final void setCompleteFlag(String completeFlag) {
            this.completeFlag = completeFlag;
        }

        public final void setFinished(String finished) {
            this.finished = finished;
        }

        /**
         * Stores the caller's list reference as is, so the caller and this object share one list
         * afterward. Null is accepted and replaces the default empty list.
         */
        public final void setNotTrainingPlanCourseWeekStatusList(List<NotTrainingPlanCourseWeekStatusListBean> notTrainingPlanCourseWeekStatusList) {
            this.notTrainingPlanCourseWeekStatusList = notTrainingPlanCourseWeekStatusList;
        }

        public final void setTrainingPlanCourseWeekList(List<TrainingPlanCourseWeekListBean> trainingPlanCourseWeekList) {
            this.trainingPlanCourseWeekList = trainingPlanCourseWeekList;
        }

        public final void setTrainingPlanCourseWeekStatusList(List<TrainingPlanCourseWeekStatusListBean> trainingPlanCourseWeekStatusList) {
            this.trainingPlanCourseWeekStatusList = trainingPlanCourseWeekStatusList;
        }

        public final void setTrainingPlanDTO(TrainingPlanDTOBean trainingPlanDTO) {
            this.trainingPlanDTO = trainingPlanDTO;
        }

        /**
         * Flat description of one plan. The int fields homeShow, jointlyType and planActivate
         * default to 0 when never set, and no constants are defined here to name their values.
         */
        public static final class TrainingPlanDTOBean {
            private String bigPictureUrl;
            /**
             * Read through getCollected; this class has no isCollected accessor.
             */
            private boolean collected;
            private String coverUrl;
            private int homeShow;
            private String id;
            private String jointlyPlanName;
            /**
             * The price is kept as a String, as is nowPrice on course entries, so any arithmetic
             * needs parsing by the caller.
             */
            private String jointlyPlanPrice;
            private int jointlyType;
            private int planActivate;
            /**
             * Each Dict and Name pair is stored independently, and no field is derived from
             * another. In particular, planPeriodNameAndCourseNumName is stored as given, not built
             * from planPeriodName and planWeeklyCourseNumName.
             */
            private String planMinutesDay;
            private String planPeriodDict;
            private String planPeriodName;
            private String planPeriodNameAndCourseNumName;
            private String planWeeklyCourseNumDict;
            private String planWeeklyCourseNumName;
            private String trainingPlanName;
            /**
             * Starts as an empty list, so a plan with no images yields an empty list rather than
             * null unless a setter stores null.
             */
            private List<String> detailImages = new ArrayList<>();

            public final String getBigPictureUrl() {
                return this.bigPictureUrl;
            }

            public final boolean getCollected() {
                return this.collected;
            }

            public final String getCoverUrl() {
                return this.coverUrl;
            }

            public final List<String> getDetailImages() {
                return this.detailImages;
            }

            public final int getHomeShow() {
                return this.homeShow;
            }

            public final String getId() {
                return this.id;
            }

            public final String getJointlyPlanName() {
                return this.jointlyPlanName;
            }

            public final String getJointlyPlanPrice() {
                return this.jointlyPlanPrice;
            }

            public final int getJointlyType() {
                return this.jointlyType;
            }

            public final int getPlanActivate() {
                return this.planActivate;
            }

            public final String getPlanMinutesDay() {
                return this.planMinutesDay;
            }

            public final String getPlanPeriodDict() {
                return this.planPeriodDict;
            }

            public final String getPlanPeriodName() {
                return this.planPeriodName;
            }

            public final String getPlanPeriodNameAndCourseNumName() {
                return this.planPeriodNameAndCourseNumName;
            }

            public final String getPlanWeeklyCourseNumDict() {
                return this.planWeeklyCourseNumDict;
            }

            public final String getPlanWeeklyCourseNumName() {
                return this.planWeeklyCourseNumName;
            }

            public final String getTrainingPlanName() {
                return this.trainingPlanName;
            }

            public final void setBigPictureUrl(String bigPictureUrl) {
                this.bigPictureUrl = bigPictureUrl;
            }

            public final void setCollected(boolean collected) {
                this.collected = collected;
            }

            public final void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * Keeps the given list reference instead of copying it, so later edits to the caller's
             * list show up here.
             */
            public final void setDetailImages(List<String> detailImages) {
                this.detailImages = detailImages;
            }

            public final void setHomeShow(int homeShow) {
                this.homeShow = homeShow;
            }

            public final void setId(String id) {
                this.id = id;
            }

            public final void setJointlyPlanName(String jointlyPlanName) {
                this.jointlyPlanName = jointlyPlanName;
            }

            public final void setJointlyPlanPrice(String jointlyPlanPrice) {
                this.jointlyPlanPrice = jointlyPlanPrice;
            }

            public final void setJointlyType(int jointlyType) {
                this.jointlyType = jointlyType;
            }

            public final void setPlanActivate(int planActivate) {
                this.planActivate = planActivate;
            }

            public final void setPlanMinutesDay(String planMinutesDay) {
                this.planMinutesDay = planMinutesDay;
            }

            public final void setPlanPeriodDict(String planPeriodDict) {
                this.planPeriodDict = planPeriodDict;
            }

            public final void setPlanPeriodName(String planPeriodName) {
                this.planPeriodName = planPeriodName;
            }

            public final void setPlanPeriodNameAndCourseNumName(String planPeriodNameAndCourseNumName) {
                this.planPeriodNameAndCourseNumName = planPeriodNameAndCourseNumName;
            }

            public final void setPlanWeeklyCourseNumDict(String planWeeklyCourseNumDict) {
                this.planWeeklyCourseNumDict = planWeeklyCourseNumDict;
            }

            public final void setPlanWeeklyCourseNumName(String planWeeklyCourseNumName) {
                this.planWeeklyCourseNumName = planWeeklyCourseNumName;
            }

            public final void setTrainingPlanName(String trainingPlanName) {
                this.trainingPlanName = trainingPlanName;
            }
        }

        /**
         * One week of courses keyed by an int appWeekNum. Unlike the DataBean lists,
         * courseSimpleDTOLis has no initializer and stays null until set, so check it for null
         * before iterating.
         */
        public static final class TrainingPlanCourseWeekListBean {
            private int appWeekNum;

            private List<CourseSimpleDTOLisBean> courseSimpleDTOLis;

            public final int getAppWeekNum() {
                return this.appWeekNum;
            }

            public final List<CourseSimpleDTOLisBean> getCourseSimpleDTOLis() {
                return this.courseSimpleDTOLis;
            }

            public final void setAppWeekNum(int appWeekNum) {
                this.appWeekNum = appWeekNum;
            }

            public final void setCourseSimpleDTOLis(List<CourseSimpleDTOLisBean> courseSimpleDTOLis) {
                this.courseSimpleDTOLis = courseSimpleDTOLis;
            }

            /**
             * One course entry within a week. appDayNum is a String while the enclosing week's
             * appWeekNum is an int, so code that relates a day to its week must convert one of
             * them. mechineCodes and tags start null, not empty.
             */
            public static final class CourseSimpleDTOLisBean {
                private String accessoryDevices;
                private String appDayNum;
                private String backgroundColor;
                private String bigImage;
                private String channelImage;
                private String content;
                /**
                 * An int that defaults to 0 when never set, so a missing value looks the same as
                 * an explicit 0.
                 */
                private int duration;
                /**
                 * A String flag, unlike the boolean collected on the plan, so the two cannot be
                 * compared directly.
                 */
                private String favoriteFlag;
                private String id;
                private List<MechineCodesBean> mechineCodes;
                private String notice;
                private String nowPrice;
                /**
                 * practiceFlag, togetherType and type are ints with default 0, and their values
                 * are not interpreted anywhere in this class.
                 */
                private int practiceFlag;
                private String smallImage;
                private List<TagsBean> tags;
                private String title;
                private int togetherType;
                private String trainingName;
                private String trainingPlanUserDetailsId;
                private int type;
                private String videoUrl;

                public final String getAccessoryDevices() {
                    return this.accessoryDevices;
                }

                public final String getAppDayNum() {
                    return this.appDayNum;
                }

                public final String getBackgroundColor() {
                    return this.backgroundColor;
                }

                public final String getBigImage() {
                    return this.bigImage;
                }

                public final String getChannelImage() {
                    return this.channelImage;
                }

                public final String getContent() {
                    return this.content;
                }

                public final int getDuration() {
                    return this.duration;
                }

                public final String getFavoriteFlag() {
                    return this.favoriteFlag;
                }

                public final String getId() {
                    return this.id;
                }

                public final List<MechineCodesBean> getMechineCodes() {
                    return this.mechineCodes;
                }

                public final String getNotice() {
                    return this.notice;
                }

                public final String getNowPrice() {
                    return this.nowPrice;
                }

                public final int getPracticeFlag() {
                    return this.practiceFlag;
                }

                public final String getSmallImage() {
                    return this.smallImage;
                }

                public final List<TagsBean> getTags() {
                    return this.tags;
                }

                public final String getTitle() {
                    return this.title;
                }

                public final int getTogetherType() {
                    return this.togetherType;
                }

                public final String getTrainingName() {
                    return this.trainingName;
                }

                public final String getTrainingPlanUserDetailsId() {
                    return this.trainingPlanUserDetailsId;
                }

                public final int getType() {
                    return this.type;
                }

                public final String getVideoUrl() {
                    return this.videoUrl;
                }

                public final void setAccessoryDevices(String accessoryDevices) {
                    this.accessoryDevices = accessoryDevices;
                }

                public final void setAppDayNum(String appDayNum) {
                    this.appDayNum = appDayNum;
                }

                public final void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public final void setBigImage(String bigImage) {
                    this.bigImage = bigImage;
                }

                public final void setChannelImage(String channelImage) {
                    this.channelImage = channelImage;
                }

                public final void setContent(String content) {
                    this.content = content;
                }

                public final void setDuration(int duration) {
                    this.duration = duration;
                }

                public final void setFavoriteFlag(String favoriteFlag) {
                    this.favoriteFlag = favoriteFlag;
                }

                public final void setId(String id) {
                    this.id = id;
                }

                /**
                 * Stores the list reference without copying; null is accepted and leaves
                 * getMechineCodes returning null.
                 */
                public final void setMechineCodes(List<MechineCodesBean> mechineCodes) {
                    this.mechineCodes = mechineCodes;
                }

                public final void setNotice(String notice) {
                    this.notice = notice;
                }

                public final void setNowPrice(String nowPrice) {
                    this.nowPrice = nowPrice;
                }

                public final void setPracticeFlag(int practiceFlag) {
                    this.practiceFlag = practiceFlag;
                }

                public final void setSmallImage(String smallImage) {
                    this.smallImage = smallImage;
                }

                public final void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                public final void setTitle(String title) {
                    this.title = title;
                }

                public final void setTogetherType(int togetherType) {
                    this.togetherType = togetherType;
                }

                public final void setTrainingName(String trainingName) {
                    this.trainingName = trainingName;
                }

                public final void setTrainingPlanUserDetailsId(String trainingPlanUserDetailsId) {
                    this.trainingPlanUserDetailsId = trainingPlanUserDetailsId;
                }

                public final void setType(int type) {
                    this.type = type;
                }

                public final void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                /**
                 * A code and name pair. TagsBean has the same two String fields but is a separate
                 * type, so a list of one cannot be assigned to a field expecting the other.
                 */
                public static final class MechineCodesBean {
                    private String code;

                    private String name;

                    public final String getCode() {
                        return this.code;
                    }

                    public final String getName() {
                        return this.name;
                    }

                    public final void setCode(String code) {
                        this.code = code;
                    }

                    public final void setName(String name) {
                        this.name = name;
                    }
                }

                public static final class TagsBean {
                    private String code;

                    private String name;

                    public final String getCode() {
                        return this.code;
                    }

                    public final String getName() {
                        return this.name;
                    }

                    public final void setCode(String code) {
                        this.code = code;
                    }

                    public final void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }

        /**
         * Per-week status values. appWeekNum here is a String, whereas
         * TrainingPlanCourseWeekListBean and NotTrainingPlanCourseWeekStatusListBean use int, so
         * matching a status entry to its week (e.g. "3" to 3) needs Integer.parseInt or
         * String.valueOf.
         */
        public static final class TrainingPlanCourseWeekStatusListBean {
            private String appWeekNum;

            /**
             * Null until set. Elements are boxed Integer values, so unboxing a null element into
             * an int throws NullPointerException.
             */
            private List<Integer> weekStatusList;

            public final String getAppWeekNum() {
                return this.appWeekNum;
            }

            public final List<Integer> getWeekStatusList() {
                return this.weekStatusList;
            }

            public final void setAppWeekNum(String appWeekNum) {
                this.appWeekNum = appWeekNum;
            }

            public final void setWeekStatusList(List<Integer> weekStatusList) {
                this.weekStatusList = weekStatusList;
            }
        }

        /**
         * Same shape as TrainingPlanCourseWeekStatusListBean but with an int week number that
         * defaults to 0, so an entry whose week was never set reports week 0.
         */
        public static final class NotTrainingPlanCourseWeekStatusListBean {
            private int appWeekNum;
            private List<Integer> weekStatusList;

            public final int getAppWeekNum() {
                return this.appWeekNum;
            }

            public final List<Integer> getWeekStatusList() {
                return this.weekStatusList;
            }

            public final void setAppWeekNum(int appWeekNum) {
                this.appWeekNum = appWeekNum;
            }

            public final void setWeekStatusList(List<Integer> weekStatusList) {
                this.weekStatusList = weekStatusList;
            }
        }
    }
}
