/*
 * Describes one live session card and builds its display text. The status code becomes a short
 * label, and the tags plus the difficulty code become one introduction line. The static methods on
 * the outer class only forward to the Companion singleton, so Java callers can reach the helpers
 * without naming Companion.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeCourseLivingBean {
    public static final Companion Companion = new Companion(null);
    private String background;
    private final String beginTime;
    private int difficultyCode;
    private final String coverImage;
    private long livingId;
    private int status;
    private final ArrayList<String> tags;
    private final String title;

    /**
     * beginTime, title and coverImage start as empty strings and tags as an empty list. background
     * stays null until setBackground is called.
     */
    public HomeCourseLivingBean() {
        this.beginTime = "";
        this.title = "";
        this.coverImage = "";
        this.tags = new ArrayList<>();
    }

    public static final String getIntroduceStr(HomeCourseLivingBean bean) {
        return Companion.getIntroduceStr(bean);
    }

    public static final String getLivingStatus(int status) {
        return Companion.getLivingStatus(status);
    }

    public final String getBackground() {
        return this.background;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    public final long getLivingId() {
        return this.livingId;
    }

    public final String getBeginTime() {
        return this.beginTime;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getDifficultyCode() {
        return this.difficultyCode;
    }

    public final String getCoverImage() {
        return this.coverImage;
    }

    public final ArrayList<String> getTags() {
        return this.tags;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Codes 0 and 1 share the not-started label, 2 gives the live label and 3 gives the ended
         * label. Any other code, for example 4 or -1, yields an empty string.
         */
        public final String getLivingStatus(int status) {
            if (status == 0 || status == 1) {
                return "未开播";
            }
            if (status == 2) {
                return "直播中";
            }
            return status != 3 ? "" : "已结束";
        }

        public final String getIntroduceStr(HomeCourseLivingBean bean) {
            String result = "";
            Collection<String> tags = bean.getTags();
            // The null check keeps a missing tag list from throwing. The isEmpty check stops a
            // lone separator from appearing when there are no tags.
            if (tags != null && !tags.isEmpty()) {
                Iterator<String> iterator = bean.getTags().iterator();
                while (iterator.hasNext()) {
                    // Each tag is followed by two spaces. For tags ["Yoga", "Core"] the text so
                    // far is "Yoga  Core  ".
                    result = result + iterator.next() + "  ";
                }
                // A single separator character (code 183) goes after the last tag, before the
                // difficulty label.
                result = result + (char) 183;
            }
            // Codes 1, 2 and 3 append a difficulty label. For example, tags ["Yoga"] with code 2
            // give "Yoga  " + separator + "进阶". Any other code returns the tag text unchanged, and
            // that text may end in the separator.
            int difficultyCode = bean.getDifficultyCode();
            if (difficultyCode == 1) {
                return result + "初阶";
            } else if (difficultyCode != 2) {
                return difficultyCode != 3 ? result : result + "高级";
            } else {
                return result + "进阶";
            }
        }
    }
}
