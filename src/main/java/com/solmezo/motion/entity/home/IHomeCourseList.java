/*
 * Shared view-type catalogue for rows in the home course list. Every row bean implements
 * getItemViewType and returns one of these numbers. The thirteen constants take the distinct
 * values 0 through 12, so each number selects exactly one layout. The Companion repeats the same
 * values so they can also be read through a Companion instance.
 */
package com.solmezo.motion.entity.home;

import app.chart.listing.ItemTypeProvider;

public interface IHomeCourseList extends ItemTypeProvider {
    public static final int BANNER = 6;
    public static final int CARD_ITEM = 7;
    public static final int GRID_ITEM_COURSE = 8;
    public static final int GROUND_GLASS = 9;
    public static final int HOT_COURSE = 5;
    public static final int HOT_RECOMMEND = 4;
    public static final int ITEM_HEAD = 12;
    public static final int LIVING = 3;
    public static final int SEARCH_TYPE = 0;
    public static final int TRAIN_PROGRAM_HEAD = 2;
    public static final int TRAIN_PROGRAM_ITEM = 11;
    public static final int VERTICAL_TEXT = 10;
    public static final int WELCOME_HEAD = 1;
    /**
     * Points at the single Companion instance. Its constants must stay equal to the interface's
     * own, or callers reading from different places will see different view types.
     */
    public static final Companion COMPANION = Companion.INSTANCE;

    @Override
    int getItemViewType();

    /**
     * Repeats all thirteen values of the outer interface, so any new or changed view type must be
     * updated in both places.
     */
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final int BANNER = 6;
        public static final int CARD_ITEM = 7;
        public static final int HOT_COURSE = 5;
        public static final int SEARCH_TYPE = 0;
        public static final int TRAIN_PROGRAM_HEAD = 2;
        public static final int TRAIN_PROGRAM_ITEM = 11;
        public static final int WELCOME_HEAD = 1;
        public static final int LIVING = 3;
        public static final int HOT_RECOMMEND = 4;
        public static final int GRID_ITEM_COURSE = 8;
        public static final int GROUND_GLASS = 9;
        public static final int VERTICAL_TEXT = 10;
        public static final int ITEM_HEAD = 12;

        private Companion() {
        }
    }
}
