/*
 * Holds one course for data binding, with fixed defaults. The no-argument constructor assigns -1
 * to every int field, empty strings to the text fields, an empty tag list and a new CoachBean.
 * Every field except orderStatus and tagStr is final, so -1 rather than 0 is what an instance
 * built this way reports for its ints. parseTag joins the tags into tagStr, and the two setters
 * update the only mutable fields.
 */
package com.solmezo.motion.entity;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * Extends BaseObservable, yet setOrderStatus and setTagStr only store their value and call no
 * notify method.
 */
public final class MyCoursesBean extends BaseObservable {
    private final int buyOutPrice;
    private final int buyout;
    private final int cancelEnable;
    private final CoachBean coach;
    private final int coachUserId;
    private final String content;
    private final String coverImage;
    private final int currentNums;
    private final String date;
    private final int duration;
    private final String end;
    private final int full;
    private final int id;
    private final int join;
    private final int living;
    private final int nums;
    private final int open;
    private final int price;
    private final String start;
    private final int subcribeAble;
    private final int subscribeFlag;
    private final int subscribeId;
    private final String title;
    private final int type;
    /**
     * The reference is final but the list is mutable, and getTags returns this same list, so
     * callers can add tags that parseTag will later join.
     */
    private final ArrayList<String> tags;
    /**
     * orderStatus and tagStr are the only non-final fields; they start at -1 and "".
     */
    private int orderStatus;
    private String tagStr;

    /**
     * This is the only constructor and the fields are final, so Java code gets exactly these
     * defaults for every final field.
     */
    public MyCoursesBean(){
        this.coachUserId = -1;
        this.id = -1;
        this.date = "";
        this.start = "";
        this.end = "";
        this.type = -1;
        this.living = -1;
        this.join = -1;
        this.open = -1;
        this.nums = -1;
        this.currentNums = -1;
        this.subcribeAble = -1;
        this.cancelEnable = -1;
        this.subscribeId = -1;
        this.duration = -1;
        this.price = -1;//价格
        this.buyOutPrice = -1;//一口价
        this.title = "";
        this.content = "";
        this.coverImage = "";
        this.tags = new ArrayList<>();
        this.full = -1;
        this.buyout = -1;
        this.subscribeFlag = -1;
        this.coach = new CoachBean();
        this.tagStr = "";
        this.orderStatus = -1;
    }
    public final int getBuyOutPrice(){
        return this.buyOutPrice;
    }

    public final int getBuyout(){
        return this.buyout;
    }

    public final int getCancelEnable(){
        return this.cancelEnable;
    }

    public final CoachBean getCoach(){
        return this.coach;
    }

    public final int getCoachUserId(){
        return this.coachUserId;
    }

    public final String getContent(){
        return this.content;
    }

    public final String getCoverImage(){
        return this.coverImage;
    }

    public final int getCurrentNums(){
        return this.currentNums;
    }

    public final String getDate(){
        return this.date;
    }

    public final int getDuration(){
        return this.duration;
    }

    public final String getEnd(){
        return this.end;
    }

    public final int getFull(){
        return this.full;
    }

    public final int getId(){
        return this.id;
    }

    public final int getJoin(){
        return this.join;
    }

    public final int getLiving(){
        return this.living;
    }

    public final int getNums(){
        return this.nums;
    }

    public final int getOpen(){
        return this.open;
    }

    public final int getOrderStatus(){
        return this.orderStatus;
    }

    public final int getPrice(){
        return this.price;
    }

    public final String getStart(){
        return this.start;
    }

    public final int getSubcribeAble(){
        return this.subcribeAble;
    }

    public final int getSubscribeFlag(){
        return this.subscribeFlag;
    }

    public final int getSubscribeId(){
        return this.subscribeId;
    }

    public final String getTagStr(){
        return this.tagStr;
    }
    public final ArrayList<String> getTags(){
        return this.tags;
    }

    public final String getTitle(){
        return this.title;
    }

    public final int getType(){
        return this.type;
    }

    // 将所有标签拼接为一个字符串
    public final void parseTag(){
        // Null or empty tags leave tagStr as it was, so a value set through setTagStr survives;
        // for example, with no tags and setTagStr("x"), tagStr stays "x".
        if(tags != null && !tags.isEmpty()){
            // Resetting first means repeated calls give the same result instead of appending the
            // tags again.
            tagStr = "";
            // Tags are concatenated with no separator, so ["Yoga", "Core"] gives "YogaCore"; a
            // null element is appended as the text "null".
            for (String t : tags) {
                tagStr += t;
            }
        }
    }

    /**
     * Stores the value as given, with no range check.
     */
    public final void setOrderStatus(int okStatus){
        this.orderStatus = okStatus;
    }

    public final void setTagStr(String tagStr){
        this.tagStr = tagStr;
    }
}
