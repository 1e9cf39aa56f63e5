/*
 * Reply whose data is a list of blocks, each a channel value plus its items; which block is which
 * is read from ChannelDTO.value, compared as a string. Recommendations, course rows and type tags
 * all share the one DataDTO shape. Only select can be changed; everything else is read-only.
 */
package com.solmezo.motion.entity;

import java.util.List;

/**
 * Private course page, one block per channel. Channel value "-1" holds the recommendations, "-2"
 * the course rows and "-4" the type tags.
 */
public class CoursePrivateNewEntity {
    private int code;
    private String message;
    private List<DataDTOX> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTOX> getData() {
        return data;
    }

    public static class DataDTOX {
        private ChannelDTO channel;
        private List<DataDTO> data;

        public ChannelDTO getChannel() {
            return channel;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public static class ChannelDTO {
            /**
             * Stored as a string, so a check against "-2" needs equals, not a numeric comparison.
             */
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class DataDTO {
            private String id;
            private String title;
            private String coverImage;
            private String describe;
            /** Local selection state of a type tag; not sent by the server. */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getDescribe() {
                return describe;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The only setter in the class. The selection lives on the item itself, so a change
             * shows in every list that holds the same object.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
