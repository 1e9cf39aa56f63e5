/*
 * Reply holding one page of point-shop goods, with code and message beside data. data.rows lists
 * each item with its id, title, content, cover and cost. Each row's fields are read-only except
 * remainNums, the one value a caller can change in place after the page is read.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * A page of the goods that points can buy.
 */
public class PointsCommodityNewEntity {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String title;
            private String content;
            private String coverImage;
            /** Points one item costs. */
            private int requireNums;
            private int remainNums;
            private boolean soldOut;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public int getRequireNums() {
                return requireNums;
            }

            public int getRemainNums() {
                return remainNums;
            }

            /**
             * Lets a caller change the remaining count on a row already in hand, e.g. from 5 to 4,
             * without a new page. soldOut keeps the value it was read with, even if remainNums is
             * set to 0.
             */
            public void setRemainNums(int remainNums) {
                this.remainNums = remainNums;
            }

            public boolean isSoldOut() {
                return soldOut;
            }
        }
    }
}
