/*
 * Gathers the state for choosing an area: a plain list of AreaCodeBean entries, a mixed list of
 * code and heading rows typed as LoadMoreState, a list of pinyin strings, and a map from string
 * keys to integer indexes. Nothing here fills or links these collections, so callers must keep
 * them consistent. The three lists can be replaced through their setters, which reject null, while
 * the map has no setter and keeps the same instance for the object's whole life.
 */
package com.solmezo.motion.entity.area;

import app.ui.loadmore.state.LoadMoreState;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseAreaBean {
    private ArrayList<AreaCodeBean> areaCodeList = new ArrayList<>();
    private final HashMap<String, Integer> dataIndexMap = new HashMap<>();
    private ArrayList<LoadMoreState> data = new ArrayList<>();
    private ArrayList<String> pinYinList = new ArrayList<>();

    public final ArrayList<AreaCodeBean> getAreaCodeList() {
        return this.areaCodeList;
    }

    public final ArrayList<LoadMoreState> getData() {
        return this.data;
    }

    public final HashMap<String, Integer> getDataIndexMap() {
        return this.dataIndexMap;
    }

    public final ArrayList<String> getPinYinList() {
        return this.pinYinList;
    }

    public final void setAreaCodeList(ArrayList<AreaCodeBean> areaCodeList) {
        Intrinsics.checkNotNullParameter(areaCodeList, "<set-?>");
        this.areaCodeList = areaCodeList;
    }

    public final void setData(ArrayList<LoadMoreState> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setPinYinList(ArrayList<String> pinYinList) {
        Intrinsics.checkNotNullParameter(pinYinList, "<set-?>");
        this.pinYinList = pinYinList;
    }
}
