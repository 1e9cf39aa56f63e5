/*
 * Carries one page of material records together with paging counters: current page, page count,
 * page size and total. No method in this class writes the four counters, so they stay at their
 * default 0 here. Only records and groupType have setters, and both start as null.
 */
package com.solmezo.motion.entity.artGalleries;

import java.util.ArrayList;

public final class MaterialLibraryBean {
    private int current;
    private String groupType;
    private int pages;
    private ArrayList<MaterialRecords> records;
    private int size;
    private int total;

    public final int getCurrent() {
        return this.current;
    }

    public final String getGroupType() {
        return this.groupType;
    }

    public final int getPages() {
        return this.pages;
    }

    public final ArrayList<MaterialRecords> getRecords() {
        return this.records;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public final void setRecords(ArrayList<MaterialRecords> records) {
        this.records = records;
    }
}
