package com.solmezo.motion.entity;

/**
 * A created order. When needPay is set, fakeId goes to the mirror, which shows the payment.
 */
public class CreateOrderResultBean {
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
        private boolean needPay;
        private String fakeId;
        private String orderId;

        public boolean isNeedPay() {
            return needPay;
        }

        public String getFakeId() {
            return fakeId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
