/*
 * Wraps a single CourseSelectEntity.DictBean; the no-argument constructor leaves it null until
 * setDict is called.
 */
package com.solmezo.motion.entity;

public class SelectCourseTitleEntity {

    private CourseSelectEntity.DictBean dict;

    public SelectCourseTitleEntity(CourseSelectEntity.DictBean dict) {
        this.dict = dict;
    }

    public CourseSelectEntity.DictBean getDict() {
        return dict;
    }

    public void setDict(CourseSelectEntity.DictBean dict) {
        this.dict = dict;
    }

    public SelectCourseTitleEntity() {

    }
}
