/*
 * Reply listing groups. Each group pairs a TrainTypeDTOBean title with ResultListBean entries that
 * give a title, a cover image, a duration and string tags. The class has getters only.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Training history of a day, one group per training type.
 */
public class HistoryUserEntity {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private TrainTypeDTOBean trainTypeDTO;
        /**
         * Holds one group's entries; the group title is read from trainTypeDTO, not from the
         * entries.
         */
        private List<ResultListBean> resultList;

        public TrainTypeDTOBean getTrainTypeDTO() {
            return trainTypeDTO;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class TrainTypeDTOBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class ResultListBean {
            /**
             * The entry's own title, distinct from the group title.
             */
            private String title;
            private String coverImage;
            /** Minutes, as a numeric string. */
            private String duration;
            /**
             * Plain strings, unlike the course entities, whose tags are objects with a name.
             */
            private List<String> tags;

            public String getTitle() {
                return title;
            }

            public String getCoverImage() {
                return coverImage;
            }

            /**
             * Raw text: for example, "30" means 30 minutes and must be parsed, with null handled.
             */
            public String getDuration() {
                return duration;
            }

            public List<String> getTags() {
                return tags;
            }
        }
    }
}
