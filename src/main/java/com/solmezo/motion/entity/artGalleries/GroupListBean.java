/*
 * Describes one group of material records with a title, price, price id, description and selected
 * page number. The four string fields start empty and their setters reject null. The item list
 * starts null, its setter accepts null, and so it may be absent.
 */
package com.solmezo.motion.entity.artGalleries;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupListBean {
    private List<MaterialRecords> itemList;
    /**
     * Selected page number; it starts at 0 and the setter stores any int without a range check.
     */
    private int selectPage;
    private String title = "";
    private String price = "";
    private String priceId = "";
    private String description = "";

    public final String getDescription() {
        return this.description;
    }

    public final List<MaterialRecords> getItemList() {
        return this.itemList;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPriceId() {
        return this.priceId;
    }

    public final int getSelectPage() {
        return this.selectPage;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setItemList(List<MaterialRecords> itemList) {
        this.itemList = itemList;
    }

    public final void setPrice(String price) {
        Intrinsics.checkNotNullParameter(price, "<set-?>");
        this.price = price;
    }

    public final void setPriceId(String priceId) {
        Intrinsics.checkNotNullParameter(priceId, "<set-?>");
        this.priceId = priceId;
    }

    public final void setSelectPage(int selectPage) {
        this.selectPage = selectPage;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
