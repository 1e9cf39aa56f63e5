/*
 * Item-type codes 0 to 5 for body-data list rows. Each implementing bean returns one from
 * getItemType, and Companion repeats the same values.
 */
package com.solmezo.motion.entity.userdata;

public interface BodyDataItemType {
    int HistogramType = 0;
    int TrainingHistory = 1;
    int BodyDataType = 2;
    int TrainingHistoryAll = 3;
    int BodyDataALL = 4;
    int TRAIN_HISTORY_ITEM_TITLE = 5;

    int getItemType();

    public static final class Companion {
        public static final int HistogramType = 0;
        public static final int TrainingHistory = 1;
        public static final int BodyDataType = 2;
        public static final int TrainingHistoryAll = 3;
        public static final int BodyDataALL = 4;
        public static final int TRAIN_HISTORY_ITEM_TITLE = 5;

        private Companion() {
        }
    }
}
