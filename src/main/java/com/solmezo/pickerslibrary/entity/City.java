/*
 * Item that adds a province id and a list of counties. The list starts empty, and setCounties
 * replaces the reference, null included.
 */
package com.solmezo.pickerslibrary.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends ItemBean {

    private String provinceId;

    private List<County> counties = new ArrayList<>();
    public List<County> getCounties() {
        return counties;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
