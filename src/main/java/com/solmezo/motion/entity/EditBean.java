/*
 * Holds two reminder drafts, a recommended one and a custom one, and a mainType that picks which
 * draft is current. The constructor builds both drafts with different remind types. initRemindTime
 * fills in a start time for any draft still lacking one.
 */
package com.solmezo.motion.entity;

import app.util.DateUtils2;

import java.util.List;

public final class EditBean {

     /**
      * In getCurrentDailyBean, 0 selects recommendBean; any other value, negatives included,
      * selects customBean.
      */
     private int mainType;
     //推荐的Bean
    private DailyReminderBean recommendBean;
     //自定义的Bean
     private DailyReminderBean customBean;
     /**
      * Null until setTones is called; the constructor does not create it.
      */
     private List<String> tones;
     /**
      * Both drafts start from DailyReminderBean defaults; only remindType differs, 1 for the
      * recommended draft and 5 for the custom one.
      */
     public EditBean() {
         DailyReminderBean recommendBean = new DailyReminderBean();
         recommendBean.getRemindType().set(1);
         this.recommendBean = recommendBean;

         DailyReminderBean customBean = new DailyReminderBean();
         customBean.getRemindType().set(5);
         this.customBean = customBean;
    }

     public final DailyReminderBean getCurrentDailyBean() {
         if (mainType == 0) {
             return recommendBean;
         }
        return customBean;
    }

     public final DailyReminderBean getCustomBean() {
         return customBean;
     }

    public final int getMainType() {
        return this.mainType;
    }

     public final DailyReminderBean getRecommendBean() {
         return recommendBean;
     }

     public final List<String> getTones() {
         return tones;
     }

     // 未设置提醒时间时默认使用当前时间
     public final void initRemindTime() {
         // Formatted once as a 24-hour time and given to both drafts. For example, five past eight
         // in the evening gives "20:05".
         String format = DateUtils2.formatTimestamp(System.currentTimeMillis(), "HH:mm");

         CharSequence customTime = customBean.getRemindTime().get();
         // Only null or empty values are replaced, so a time the user already chose survives
         // repeated calls.
         if (customTime == null || customTime.length() == 0) {
             customBean.getRemindTime().set(format);
         }
         CharSequence recommendTime = recommendBean.getRemindTime().get();
         if (recommendTime == null || recommendTime.length() == 0) {
             recommendBean.getRemindTime().set(format);
         }
     }

     public final void setCustomBean(DailyReminderBean customBean) {
         this.customBean = customBean;
     }

     public final void setMainType(int mainType) {
        this.mainType = mainType;
    }

     public final void setRecommendBean(DailyReminderBean recommendBean) {
         this.recommendBean = recommendBean;
     }

     public final void setTones(List<String> tones) {
         this.tones = tones;
     }
}
