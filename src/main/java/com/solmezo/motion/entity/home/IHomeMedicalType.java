/*
 * View-type catalogue for medical home rows, with video rows as 0 and banner rows as 1. These
 * numbers overlap IHomeCourseList's 0 and 1, so the two kinds of row cannot share one list's
 * view-type space.
 */
package com.solmezo.motion.entity.home;

import app.chart.listing.ItemTypeProvider;

public interface IHomeMedicalType extends ItemTypeProvider {
    public static final int BANNER = 1;
    public static final int VIDEO = 0;
    public static final Companion COMPANION = Companion.INSTANCE;

    @Override
    int getItemViewType();

    public static final class Companion {
        public static final int BANNER = 1;
        public static final int VIDEO = 0;
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
