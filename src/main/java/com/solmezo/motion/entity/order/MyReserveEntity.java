/*
 * Reply listing the user's bookings as a plain list of DataBean, one per booking. Each booking has
 * the booked class, its order ids, title, cover, start time, length, display codes and four state
 * flags. DataBean is Serializable, so a single booking can be handed on whole, e.g. in a Bundle,
 * while the outer reply class is not.
 */
package com.solmezo.motion.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * The user's reservations.
 */
public class MyReserveEntity {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** The class (or course) booked. */
        private String id;
        /** The booking's order, unpaid or paid; none for a class booked free. */
        private String orderId;
        private String mchOrderNo;
        /** As orders name it: 11 a private class, else a group class. */
        private int relationType;
        private String title;
        private String coverImage;
        /**
         * Start time arrives as text while duration is a long, so working out an end time means
         * parsing beginTime first.
         */
        private String beginTime;
        private long duration;
        /** 1 and 3 show the new-course tag. */
        private int todoType;
        /** 1 still allows cancelling, 3 hides every button. */
        private int trainingStatus;
        /**
         * canceled, refunded, free and payed are separate booleans rather than one status code, so
         * a screen must check them in an order of its own to pick a booking's state.
         */
        private boolean canceled;
        private boolean refunded;
        private boolean free;
        private boolean payed;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public int getRelationType() {
            return relationType;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public long getDuration() {
            return duration;
        }

        public int getTodoType() {
            return todoType;
        }

        public int getTrainingStatus() {
            return trainingStatus;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public boolean isRefunded() {
            return refunded;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isPayed() {
            return payed;
        }
    }
}
