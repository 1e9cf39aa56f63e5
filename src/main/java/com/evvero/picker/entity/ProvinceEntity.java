/*
 * A province record: the code and name inherited from AddressEntity, plus its list of cities,
 * empty until set.
 */
package com.evvero.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province, with its cities.
 */
public class ProvinceEntity extends AddressEntity {
    private List<CityEntity> cityList = new ArrayList<>();

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }
}
