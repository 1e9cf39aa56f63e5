package com.evvero.picker.contract;

import com.evvero.picker.entity.CityEntity;
import com.evvero.picker.entity.CountyEntity;
import com.evvero.picker.entity.ProvinceEntity;

/**
 * An address picker's OK was tapped with this province, city and county (null where the mode
 * hides a level).
 */
public interface OnAddressPickedListener {
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
