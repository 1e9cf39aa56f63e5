/*
 * Wraps one CoursePrivateNewEntity.DataDTOX.DataDTO reference, supplied to the constructor and
 * replaceable through setDataDTO.
 */
package com.solmezo.motion.entity;

public class CoursePrivateNewItemEntity {
    private CoursePrivateNewEntity.DataDTOX.DataDTO dataDTO;

    /**
     * Stores the reference itself, so later changes to that object show through getDataDTO.
     */
    public CoursePrivateNewItemEntity(CoursePrivateNewEntity.DataDTOX.DataDTO date) {
        dataDTO = date;
    }


    public CoursePrivateNewEntity.DataDTOX.DataDTO getDataDTO() {
        return dataDTO;
    }

    public void setDataDTO(CoursePrivateNewEntity.DataDTOX.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }
}
