/*
 * Holds the heading word for a group of rows in the load-more list, and reports view type 1 where
 * AreaCodeBean rows report 0.
 */
package com.solmezo.motion.entity.area;

import app.ui.loadmore.state.LoadMoreState;

import kotlin.jvm.internal.Intrinsics;

public final class AreaTitleBean implements LoadMoreState {
    private final String word;

    public AreaTitleBean(String word) {
        Intrinsics.checkNotNullParameter(word, "word");
        this.word = word;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    public final String getWord() {
        return this.word;
    }
}
