/*
 * Reply whose data pairs one CoachBean with a list of day schedules. Each SchedulesBean holds a
 * date label and its ItemsBean courses, and each course lists onlooker avatars. Everything is
 * read-only except friendShip, whose setter lets a caller update the follow state in place.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * A private coach with the courses of the coming days.
 */
public class InfoPrivateTeacherNewEntity {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CoachBean coach;
        private List<SchedulesBean> schedules;

        public CoachBean getCoach() {
            return coach;
        }

        public List<SchedulesBean> getSchedules() {
            return schedules;
        }

        public static class CoachBean {
            private String userId;
            private String name;
            private String head;
            private String content;
            /** 1 when the user already follows the coach, 0 when not. */
            private int friendShip;
            /**
             * A read-only number; its values are not interpreted here.
             */
            private int orgType;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getContent() {
                return content;
            }

            public int getFriendShip() {
                return friendShip;
            }

            /**
             * The only setter in the class. For example, after following, setting 1 makes later
             * reads on the same object match without a new reply.
             */
            public void setFriendShip(int friendShip) {
                this.friendShip = friendShip;
            }

            public int getOrgType() {
                return orgType;
            }
        }

        public static class SchedulesBean {
            /** "month.day", e.g. "12.5". */
            private String dateStr;
            /**
             * The courses of the day named in dateStr.
             */
            private List<ItemsBean> items;

            public String getDateStr() {
                return dateStr;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String itemId;
                private String itemTitle;
                private String itemContent;
                /** Start time in seconds. */
                private String itemDate;
                /**
                 * Display form of the start, kept beside the raw seconds in itemDate.
                 */
                private String itemDateStr;
                /** In hundredths of a yuan. */
                private String itemPrice;
                /** Minutes. */
                private String duration;
                private String coverImage;
                /**
                 * A second image beside coverImage; the class does not say where each one is
                 * shown.
                 */
                private String backImg;
                private List<String> tags;
                /**
                 * The spectators of the course, each giving only a head image.
                 */
                private List<OnlookersBean> onlookers;

                public String getItemId() {
                    return itemId;
                }

                public String getItemTitle() {
                    return itemTitle;
                }

                public String getItemContent() {
                    return itemContent;
                }

                /**
                 * Seconds as a string. For an API that takes milliseconds, multiply by 1000 after
                 * parsing; for example, "60" becomes 60000 ms.
                 */
                public String getItemDate() {
                    return itemDate;
                }

                public String getItemDateStr() {
                    return itemDateStr;
                }

                /**
                 * Hundredths as a string: "9900" parses to 9900, which is 99.00 yuan after
                 * dividing by 100.
                 */
                public String getItemPrice() {
                    return itemPrice;
                }

                /**
                 * Minutes as text, for example "45"; parse it before use and handle null.
                 */
                public String getDuration() {
                    return duration;
                }

                public String getCoverImage() {
                    return coverImage;
                }

                public String getBackImg() {
                    return backImg;
                }

                public List<String> getTags() {
                    return tags;
                }

                public List<OnlookersBean> getOnlookers() {
                    return onlookers;
                }

                /**
                 * Wraps one string; getHeadImg is its only member.
                 */
                public static class OnlookersBean {
                    private String headImg;

                    public String getHeadImg() {
                        return headImg;
                    }
                }
            }
        }
    }
}
