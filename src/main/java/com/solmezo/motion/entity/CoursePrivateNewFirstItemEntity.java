/*
 * Wraps a single CoursePrivateNewEntity.DataDTOX.DataDTO reference, which the constructor or
 * setter stores and the getter returns as stored.
 */
package com.solmezo.motion.entity;

public class CoursePrivateNewFirstItemEntity {
    private CoursePrivateNewEntity.DataDTOX.DataDTO dataDTO;

    /**
     * Keeps the passed reference itself, null included.
     */
    public CoursePrivateNewFirstItemEntity(CoursePrivateNewEntity.DataDTOX.DataDTO tags) {
        dataDTO = tags;
    }


    public CoursePrivateNewEntity.DataDTOX.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(CoursePrivateNewEntity.DataDTOX.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }
}
