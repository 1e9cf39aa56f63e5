package com.evvero.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of a province, with its counties.
 */
public class CityEntity extends AddressEntity {
    private List<CountyEntity> countyList = new ArrayList<>();

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<CountyEntity> countyList) {
        this.countyList = countyList;
    }
}
