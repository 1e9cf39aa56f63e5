/*
 * Integer view-type codes 0 to 4 for search result rows. An implementing item reports its code
 * through getItemViewType, and Companion repeats the same values.
 */
package com.solmezo.motion.entity.searchResult;

public interface SearchResultItemType {
    int ITEM_HEADER = 0;
    int USER = 1;
    int COURSE = 2;
    int PLAN = 3;
    int DYNAMIC = 4;

    int getItemViewType();

    public static final class Companion {
        public static final int ITEM_HEADER = 0;
        public static final int USER = 1;
        public static final int COURSE = 2;
        public static final int PLAN = 3;
        public static final int DYNAMIC = 4;

        private Companion() {
        }
    }
}
