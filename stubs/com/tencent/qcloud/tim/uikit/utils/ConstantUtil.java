// Stand-in for the app's additions to Tencent TUIKit's ConstantUtil (see TUIKit): the IM accounts
// that the backend sends notices from (points, coupons, bookings, orders, activities,
// interactions) and the after-sale feedback account.
package com.tencent.qcloud.tim.uikit.utils;

public class ConstantUtil {
    public static final String point = "point";
    public static final String coupon = "coupon";
    public static final String subscribe = "subscribe";
    public static final String order = "order";
    public static final String activity = "activity";
    public static final String interaction = "interaction";
    public static final String FEEDBACK_IM_ID = "feedback";

    /** System notice accounts, counted together as system messages. */
    public static boolean isSystemMessage(String id) {
        return point.equals(id) || coupon.equals(id) || subscribe.equals(id) || order.equals(id) || activity.equals(id);
    }

    /** Notice accounts: their chats are read-only lists of custom messages. */
    public static boolean isCustomMessage(String id) {
        return isSystemMessage(id) || interaction.equals(id);
    }

    public static boolean isAfterSale(String id) {
        return FEEDBACK_IM_ID.equals(id);
    }
}
