/*
 * Groups a set of channel ids, start and end date-time strings, a sex value, a TagEntity list
 * supplied to the constructor, and two lists of DataDTO items. Every member is a plain getter or
 * setter over one field, and no method filters, checks or combines them.
 */
package com.solmezo.motion.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoursePrivateNewTeacherAndSearchEntity {
    private List<CoursePrivateNewEntity.DataDTOX.DataDTO> tags;

    /**
     * Starts as an empty HashSet, so getChannelId is non-null on a new object and a repeated id is
     * kept once. setChannelId can replace it with any Set, null included.
     */
    private Set<Integer> channelId = new HashSet<>();
    private String startDateTime;
    private String endDateTime;

    /**
     * Defaults to -1 rather than 0, so a new object can be told apart from one whose sex was
     * explicitly set to 0.
     */
    private int sex = -1;


    /**
     * dataDTOS and tags have no initializer and read as null until set.
     */
    private List<CoursePrivateNewEntity.DataDTOX.DataDTO> dataDTOS;
    private List<TagEntity> times;

    public CoursePrivateNewTeacherAndSearchEntity(List<TagEntity> times) {
        this.times = times;
    }

    public Set<Integer> getChannelId() {
        return channelId;
    }

    public List<CoursePrivateNewEntity.DataDTOX.DataDTO> getDataDTOS() {
        return dataDTOS;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getSex() {
        return sex;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public List<CoursePrivateNewEntity.DataDTOX.DataDTO> getTags() {
        return tags;
    }

    public List<TagEntity> getTimes() {
        return times;
    }

    public void setChannelId(Set<Integer> channelId) {
        this.channelId = channelId;
    }

    public void setDataDTOS(List<CoursePrivateNewEntity.DataDTOX.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTags(List<CoursePrivateNewEntity.DataDTOX.DataDTO> tags) {
        this.tags = tags;
    }

    public void setTimes(List<TagEntity> times) {
        this.times = times;
    }
}
