/*
 * Describes one home-page course item: title, cover, duration, training names, tag lists, position
 * and collection flags, and a per-item listener. getItemViewType turns templateType into the view
 * type number returned for IHomeCourseList. parseTrainNameStr keeps only the first of a set of
 * comma-separated training names. The static parseBottomTag runs through the Companion singleton
 * and joins the first tag name and the first machine name with "·".
 */
package com.solmezo.motion.entity.home;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class HomeCourseBean implements IHomeCourseList {
    public static final Companion Companion = new Companion(null);
    private String accessoryDevices;

    private String coverImage;

    private long duration;

    /**
     * 是否是第一个item
     */
    private boolean isFirst;

    /**
     * 是否是最后一个item
     */
    private boolean isLast;

    private String jointlyPlanName;

    private int styleType;

    private long targetId;
    private int templateType;

    private int togetherType;


    private String title;

    private String trainingName;

    private String trainingPlanContent;

    private String jumpUrl;

    /**
     * 是否已收藏
     */
    private boolean collected;

    /**
     * 器材类型
     */
    private ArrayList<TagBean> machineCodes;

    /**
     * parseBottomTag reads only the first entry of tags and the first entry of machineCodes.
     */
    private ArrayList<TagBean> tags;

    /**
     * The listener is stored per item and never called by this class; it stays null until
     * setListener runs, and other code must read it with getListener.
     */
    private ItemIntentListener listener;

    /**
     * Every String field and both tag lists start as empty values rather than null. setCoverImage
     * is the only String setter here without the Intrinsics.checkNotNullParameter call.
     */
    public HomeCourseBean() {
        title = "";
        coverImage = "";
        jumpUrl = "";
        accessoryDevices = "";
        trainingPlanContent = "";
        trainingName = "";
        jointlyPlanName = "";
        tags = new ArrayList<>();
        machineCodes = new ArrayList<>();

    }

    /**
     * This static entry forwards to the Companion singleton, so callers need no Companion
     * reference.
     */
    public static final String parseBottomTag(HomeCourseBean homeCourseBean) {
        return Companion.parseBottomTag(homeCourseBean);
    }

    public final String getAccessoryDevices() {
        return this.accessoryDevices;
    }

    public final boolean getCollected() {
        return this.collected;
    }

    public final String getCoverImage() {
        return this.coverImage;
    }

    public final long getDuration() {
        return this.duration;
    }

    /**
     * Maps templateType to a view type: 0 gives 4, 1 gives 5, 2 gives 6, 3 gives 8, 4 gives 7, 5
     * gives 9, and any other value gives 10.
     */
    @Override
    public int getItemViewType() {
        int templateType = this.templateType;
        // 4 stays the result for templateType 0; case 1 overwrites it with 5 before the shared
        // return.
        int viewType = 4;
        if (templateType != 0) {
            if (templateType != 1) {
                if (templateType == 2) {
                    return 6;
                }
                if (templateType == 3) {
                    return 8;
                }
                if (templateType == 4) {
                    return 7;
                }
                if (templateType != 5) {
                    return 10;
                }
                return 9;
            }
            viewType = 5;
        }
        return viewType;
    }

    public final String getJointlyPlanName() {
        return this.jointlyPlanName;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final ItemIntentListener getListener() {
        return this.listener;
    }

    public final ArrayList<TagBean> getMachineCodes() {
        return this.machineCodes;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    public final ArrayList<TagBean> getTags() {
        return this.tags;
    }

    public final long getTargetId() {
        return this.targetId;
    }

    public final int getTemplateType() {
        return this.templateType;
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

    public final String getTrainingPlanContent() {
        return this.trainingPlanContent;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final boolean isLast() {
        return this.isLast;
    }

    /**
     * Example: "Yoga,Run" gives "Yoga" and "Yoga" stays "Yoga". ",Run" gives "" because the part
     * before the first comma is empty.
     */
    public final String parseTrainNameStr() {
        CharSequence trainingName = this.trainingName;
        if (trainingName == null || trainingName.length() == 0) {
            return "";
        }
        // 多个项目时只取第一个
        return StringsKt.contains(this.trainingName, ",", false) ? StringsKt.split(this.trainingName, new String[]{","}, false, 0).get(0) : this.trainingName;
    }

    public final void setAccessoryDevices(String accessoryDevices) {
        Intrinsics.checkNotNullParameter(accessoryDevices, "<set-?>");
        this.accessoryDevices = accessoryDevices;
    }

    public final void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Unlike the other String setters, this one accepts null, after which getCoverImage returns
     * null.
     */
    public final void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final void setJointlyPlanName(String jointlyPlanName) {
        Intrinsics.checkNotNullParameter(jointlyPlanName, "<set-?>");
        this.jointlyPlanName = jointlyPlanName;
    }

    public final void setJumpUrl(String jumpUrl) {
        Intrinsics.checkNotNullParameter(jumpUrl, "<set-?>");
        this.jumpUrl = jumpUrl;
    }

    public final void setLast(boolean isLast) {
        this.isLast = isLast;
    }

    public final void setListener(ItemIntentListener itemIntentListener) {
        this.listener = itemIntentListener;
    }

    public final void setMachineCodes(ArrayList<TagBean> machineCodes) {
        Intrinsics.checkNotNullParameter(machineCodes, "<set-?>");
        this.machineCodes = machineCodes;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public final void setTags(ArrayList<TagBean> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    public final void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public final void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTogetherType(int togetherType) {
        this.togetherType = togetherType;
    }

    public final void setTrainingName(String trainingName) {
        Intrinsics.checkNotNullParameter(trainingName, "<set-?>");
        this.trainingName = trainingName;
    }

    public final void setTrainingPlanContent(String trainingPlanContent) {
        Intrinsics.checkNotNullParameter(trainingPlanContent, "<set-?>");
        this.trainingPlanContent = trainingPlanContent;
    }

    /**
     * 标签
     */
    public static final class TagBean {

        private final String code;
        private final String name;
        private final String img;

        /**
         * TagBean has no setters, so these empty code, name and img values are what a plain new
         * TagBean() exposes.
         */
        public TagBean() {
            code = "";
            name = "";
            img = "";
        }

        public final String getCode() {
            return this.code;
        }

        public final String getImg() {
            return this.img;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * Both callbacks receive the bean itself, and addCollection also receives a View.
     */
    public interface ItemIntentListener {
        void addCollection(View view, HomeCourseBean homeCourseBean);

        void itemIntent(HomeCourseBean homeCourseBean);
    }

    /**
     * Holds parseBottomTag as one shared instance. The extra constructor that takes
     * DefaultConstructorMarker only delegates to the private one, so the outer class can create
     * that instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Each appended name carries a trailing "·", so a non-empty builder always ends in that
         * separator, and deleting it leaves the names joined. Example: tag "Fat burn" and machine
         * "Mat" give "Fat burn·Mat". The tag alone gives "Fat burn", and two empty lists give "".
         * A null bean fails the Kotlin parameter check.
         */
        public final String parseBottomTag(HomeCourseBean homeCourseBean) {
            Intrinsics.checkNotNullParameter(homeCourseBean, "bean");
            StringBuilder sb = new StringBuilder("");
            if (homeCourseBean.getTags() != null && !(homeCourseBean.getTags().isEmpty())) {
                sb.append(homeCourseBean.getTags().get(0).getName() + "·");
            }
            if (homeCourseBean.getMachineCodes() != null && !(homeCourseBean.getMachineCodes().isEmpty())) {
                sb.append(homeCourseBean.getMachineCodes().get(0).getName() + "·");
            }
            // 去掉末尾的分隔符
            if (sb.length() > 0) {
                sb.deleteCharAt(StringsKt.getLastIndex(sb));
            }
            String text = sb.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            return text;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
