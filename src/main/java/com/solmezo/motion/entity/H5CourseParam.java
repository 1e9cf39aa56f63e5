/*
 * Carries course fields and turns them into JSON with Gson through toJson. Every constructor ends
 * in the eight-argument one: the five-argument form passes null for the last three, and the
 * no-argument form goes through a bitmask constructor that nulls out chosen arguments. Getters and
 * setters read and write the fields without checks.
 */
package com.solmezo.motion.entity;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class H5CourseParam {
    private String coverImage;    // 课程封面
    private String name;          // 课程名称
    private String orderId;       // 订单号
    private String price;         // 课程价格
    private String relationId;
    /**
     * A boxed Integer, so it can be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer relationType;
    private List<String> tags;    // 课程标签
    private String targetId;

    public final String getCoverImage() {
        return this.coverImage;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getRelationId() {
        return this.relationId;
    }

    public final Integer getRelationType() {
        return this.relationType;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final String getTargetId() {
        return this.targetId;
    }

    public H5CourseParam(Integer relationType, String relationId, String name, String coverImage, List<String> tags, String orderId, String price, String targetId) {
       this.relationType = relationType;
        this.relationId = relationId;
        this.name = name;
        this.coverImage = coverImage;
        this.tags = tags;
        this.orderId = orderId;
        this.price = price;
        this.targetId = targetId;
    }

    // orderId, price and targetId stay null, as the defaults of the mask constructor leave them.
    public H5CourseParam(Integer relationType, String relationId, String name, String coverImage, List<String> tags) {
        this(relationType, relationId, name, coverImage, tags, null, null, null);
    }

    public final void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public final void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public final String toJson() {
        // Builds a new Gson on each call; with Gson's default settings null fields are left out,
        // so an instance from the no-argument constructor serializes to {} and tags, when set,
        // becomes a JSON array.
        return new Gson().toJson(this);
    }

    // Each set bit in mask replaces the matching argument with null
    public H5CourseParam(Integer relationType, String relationId, String name, String coverImage, List  tags, String orderId, String price, String targetId, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order, 1 for relationType up to 128 for targetId; for example mask
        // 224 (32+64+128) keeps the first five arguments and nulls orderId, price and targetId.
        // marker is never read.
        this(  (mask & 1) != 0 ? null : relationType, (mask & 2) != 0 ? null : relationId, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : coverImage, (mask & 16) != 0 ? null : tags, (mask & 32) != 0 ? null : orderId, (mask & 64) != 0 ? null : price, (mask & 128) != 0 ? null : targetId);
    }

    public H5CourseParam() {
        // Mask 255 sets all eight bits, so every field ends null regardless of the cast null
        // arguments.
        this((Integer) null, (String) null, (String) null, (String) null, (List) null, (String) null, (String) null, (String) null, 255, (DefaultConstructorMarker) null);
    }
}
