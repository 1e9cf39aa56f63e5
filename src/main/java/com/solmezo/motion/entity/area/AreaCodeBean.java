/*
 * Holds one area-code entry: a numeric code, English and Chinese names and a locale string. It is
 * a list row that reports view type 0 to the load-more list. The first-pinyin key is not a
 * constructor argument, so it starts as an empty string until setFirstPinyin fills it.
 */
package com.solmezo.motion.entity.area;

import app.ui.loadmore.state.LoadMoreState;

import kotlin.jvm.internal.Intrinsics;

public final class AreaCodeBean implements LoadMoreState {
    private final String en;
    private String firstPinyin;
    private final String locale;
    private final String zh;

    private final int code;

    public AreaCodeBean(int code, String en, String locale, String zh) {
        Intrinsics.checkNotNullParameter(en, "en");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(zh, "zh");
        this.code = code;
        this.en = en;
        this.locale = locale;
        this.zh = zh;
        this.firstPinyin = "";
    }

    public final int getCode() {
        return this.code;
    }

    public final String getEn() {
        return this.en;
    }

    public final String getFirstPinyin() {
        return this.firstPinyin;
    }

    @Override
    public int getItemViewType() {
        // View type 0 tells an area-code row apart from an AreaTitleBean heading row, which
        // reports 1.
        return 0;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getZh() {
        return this.zh;
    }

    public final void setFirstPinyin(String firstPinyin) {
        Intrinsics.checkNotNullParameter(firstPinyin, "<set-?>");
        this.firstPinyin = firstPinyin;
    }
}
