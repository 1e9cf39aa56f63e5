/*
 * Reply for one coach's page, with code and message beside data. data pairs a CoachBean, the
 * coach's profile, with schedules, a list of TeacherCourseEntity rows, one per course. Every field
 * is read-only here, so the page is drawn from the reply as it came.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * A private coach's page: the coach and the coach's courses.
 */
public class PrivateInfoHomeEntity {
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
        /**
         * Each item is a TeacherCourseEntity, so a course price here is in hundredths of a yuan,
         * as that class states.
         */
        private List<TeacherCourseEntity> schedules;

        public CoachBean getCoach() {
            return coach;
        }

        public List<TeacherCourseEntity> getSchedules() {
            return schedules;
        }

        public static class CoachBean {
            private String userId;
            private String name;
            private String head;
            private String icon;
            private String description;
            /** "1" when the user follows the coach. */
            private String friendShip;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getIcon() {
                return icon;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Held as a String, so a check compares text, e.g. "1".equals(getFriendShip()), which
             * also copes with null.
             */
            public String getFriendShip() {
                return friendShip;
            }
        }
    }
}
