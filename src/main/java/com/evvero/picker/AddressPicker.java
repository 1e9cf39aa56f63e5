/*
 * Loads the address tree from assets when the body view is created and feeds it to the linkage
 * wheels through an inner provider. The provider reads the provinces list and addressMode live,
 * and provinces stays null until createBodyView has loaded it. setAddressMode hands the wheel
 * layout a new provider so the level visibility follows the new mode. On confirm, the wheels'
 * current items are cast to the entity types and passed to the listener, with the county as null
 * in PROVINCE_CITY mode.
 */
package com.evvero.picker;

import android.app.Activity;
import android.view.View;

import com.evvero.picker.contract.LinkageProvider;
import com.evvero.picker.contract.OnAddressPickedListener;
import com.evvero.picker.entity.CityEntity;
import com.evvero.picker.entity.CountyEntity;
import com.evvero.picker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * A dialog picking province, city and county from the address data in the app's assets
 * (pca-code.json: an array of {code, name, children} down to counties). The mode hides the county
 * level (PROVINCE_CITY) or the province level (CITY_COUNTY).
 */
public class AddressPicker extends LinkagePicker {
    /**
     * Mode values; addressMode starts at 0, so all three levels show unless a mode is set.
     */
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;
    private int addressMode;
    private List<ProvinceEntity> provinces;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        View body = super.createBodyView();
        // Loaded before setData so the provider sees the list; a missing or malformed file yields
        // an empty or partly filled list instead of an exception.
        provinces = loadProvinces();
        wheelLayout.setData(new AddressProvider());
        return body;
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
        // A new provider is passed so the wheel layout gets the level visibility for the new mode.
        wheelLayout.setData(new AddressProvider());
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    public final WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public final WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public final WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null) {
            return;
        }
        // Read in every mode but dropped in PROVINCE_CITY, where the county level is hidden.
        Object county = getThirdWheelView().getCurrentItem();
        onAddressPickedListener.onAddressPicked((ProvinceEntity) getFirstWheelView().getCurrentItem(),
                (CityEntity) getSecondWheelView().getCurrentItem(),
                addressMode == PROVINCE_CITY ? null : (CountyEntity) county);
    }

    private List<ProvinceEntity> loadProvinces() {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("pca-code.json");
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            JSONArray array = new JSONArray(scanner.hasNext() ? scanner.next() : "[]");
            for (int i = 0; i < array.length(); i++) {
                JSONObject provinceJson = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(provinceJson.optString("code"));
                province.setName(provinceJson.optString("name"));
                JSONArray cities = provinceJson.optJSONArray("children");
                // A missing children array ends the loop at once and leaves an empty city list;
                // counties below work the same way.
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject cityJson = cities.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(cityJson.optString("code"));
                    city.setName(cityJson.optString("name"));
                    JSONArray counties = cityJson.optJSONArray("children");
                    for (int k = 0; counties != null && k < counties.length(); k++) {
                        CountyEntity county = new CountyEntity();
                        county.setCode(counties.getJSONObject(k).optString("code"));
                        county.setName(counties.getJSONObject(k).optString("name"));
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (Exception e) {
            // Any failure, a malformed entry included, is logged, and the provinces added before
            // it are kept.
            android.util.Log.w("AddressPicker", "no address data in assets/pca-code.json", e);
        }
        return provinces;
    }

    private final class AddressProvider implements LinkageProvider {
        @Override
        public boolean firstLevelVisible() {
            return addressMode != CITY_COUNTY;
        }

        @Override
        public boolean thirdLevelVisible() {
            return addressMode != PROVINCE_CITY;
        }

        @Override
        public List<?> provideFirstData() {
            return provinces;
        }

        @Override
        public List<?> linkageSecondData(int firstIndex) {
            // An index past the end gives an empty list, e.g. firstIndex 5 with 3 provinces.
            return firstIndex < provinces.size() ? provinces.get(firstIndex).getCityList() : Collections.emptyList();
        }

        @Override
        public List<?> linkageThirdData(int firstIndex, int secondIndex) {
            List<?> cities = linkageSecondData(firstIndex);
            // Built on linkageSecondData, so an out-of-range province index also yields no
            // counties.
            return secondIndex < cities.size() ? ((CityEntity) cities.get(secondIndex)).getCountyList() : Collections.emptyList();
        }

        @Override
        public int findFirstIndex(Object firstValue) {
            return indexOf(provinces, firstValue);
        }

        @Override
        public int findSecondIndex(int firstIndex, Object secondValue) {
            return indexOf(linkageSecondData(firstIndex), secondValue);
        }

        @Override
        public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
            return indexOf(linkageThirdData(firstIndex, secondIndex), thirdValue);
        }

        private int indexOf(List<?> entities, Object value) {
            for (int i = 0; i < entities.size(); i++) {
                com.evvero.picker.entity.AddressEntity entity = (com.evvero.picker.entity.AddressEntity) entities.get(i);
                // Matches the entity itself, its name or its code, the last two compared with the
                // value's string form; e.g. the value "A1" finds the entry whose code is "A1".
                if (entity.equals(value) || entity.getName().equals(String.valueOf(value))
                        || entity.getCode().equals(String.valueOf(value))) {
                    return i;
                }
            }
            // No match falls back to 0, so an unknown value selects the first entry instead of
            // failing.
            return 0;
        }
    }
}
