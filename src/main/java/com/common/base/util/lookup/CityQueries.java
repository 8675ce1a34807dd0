/*
 * Looks up City rows stored in Realm by numeric place code. Within one Realm, findCityByCode feeds
 * getFullPlaceName, which walks up the parent chain.
 */
package com.common.base.util.lookup;

import com.common.base.model.City;

import io.realm.Realm;
import io.realm.RealmResults;

public class CityQueries {
    public static City findCityByCode(Realm realm, int code) {
        // Matches the int field place_code and keeps the first row found; null when there is none.
        RealmResults<City> result = realm.where(City.class).equalTo("place_code", code).findAll();
        City city = null;
        if (result != null && result.size() > 0) {
            city = result.get(0);
        }
        return city;
    }

    /**
     * 获取指定城市代码的完整名称
     */
    public static String getFullPlaceName(Realm realm, int code) {
        // Joins at most three levels from top to bottom with no separator. If a district's parent
        // is a city and the city's parent is a province, the result is province + city + district
        // names. A missing level contributes "".
        City city = CityQueries.findCityByCode(realm, code);
        String place = "";
        if (null != city) {
            place = city.getPlace_name();
        }
        // When the previous lookup found nothing, the next lookup uses code 0, so that level stays
        // empty unless a row has code 0.
        city = CityQueries.findCityByCode(realm, null != city ? city.getParent_code() : 0);
        String parentPlace = "";
        if (null != city) {
            parentPlace = city.getPlace_name();
        }
        city = CityQueries.findCityByCode(realm, null != city ? city.getParent_code() : 0);
        String parentParentPlace = "";
        if (null != city) {
            parentParentPlace = city.getPlace_name();
        }
        return parentParentPlace + parentPlace + place;
    }

    public static RealmResults<City> queryProvinces() {
        Realm realm = Realm.getDefaultInstance();
        // Filters on the cityLevel field equal to "PROVINCE".
        RealmResults<City> result = realm.where(City.class)
                .equalTo("cityLevel", "PROVINCE")
                .findAll();
        realm.close();
        return result;
    }

}
