/*
 * Keeps a local copy of the administrative division tree in sync with the server. check() asks for
 * the server's division version and compares it with the version stored in MMKV. Only when the
 * server version is newer does it download the province tree. The tree is flattened into City rows
 * that replace every City row in the default Realm, and only then is the new version stored.
 * hasCities starts that check when the table is empty. serverVersion is written in checkVersion
 * and read later in saveCityList within the same instance's chain.
 */
package com.common.base.util.lookup;

import com.common.base.model.BaseResponse;
import com.common.base.model.City;
import com.common.base.model.City2;
import com.common.base.net.ApiClient;
import com.common.base.util.RxUtils;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市信息查询
 */
public class CityManager {

    /**
     * MMKV instance id; every CityManager opens the same id, so the stored version is shared
     * across instances.
     */
    private static final String storageName = "STORAGE_NAME_CITY";
    private static final String versionKey = "KEY_VERSION";

    /**
     * Set by checkVersion and persisted by saveCityList only after the Realm write succeeds.
     */
    private long serverVersion;

    private MMKV storage;

    public CityManager() {
        storage = MMKV.mmkvWithID(storageName);
    }

    /**
     * Flattens the tree depth-first, adding each node before its subdivisions. A province with two
     * cities gives [province, city1, city2], with each city's own subdivisions placed right after
     * it; parent_code keeps the hierarchy.
     */
    private List<City> convertCities(List<City2> source) {
        List<City> result = new ArrayList<>();
        int len = source.size();
        for (int i = 0; i < len; i++) {
            City2 city2 = source.get(i);
            City city = new City();
            city.setPlace_name(city2.name);
            city.setPlace_code(city2.code);
            city.setLevel(city2.level);
            city.setParent_code(city2.parentCode);
            result.add(city);
            if (!CollectionUtils.isEmpty(city2.subDivisions)) {
                List<City> cities = convertCities(city2.subDivisions);
                result.addAll(cities);
            }
        }
        return result;
    }


    /**
     * 获取城市版本号
     */
    private ObservableSource<BaseResponse<List<City2>>> checkVersion(String s) throws Exception {
        // A non-numeric version string throws here, and the error reaches the subscriber's failure
        // callback.
        serverVersion = Long.parseLong(s);
        long currentVersion = getLocalVersion();
        // The download runs only for a strictly newer version; the local default of -1 makes any
        // version of 0 or more count as newer.
        if (serverVersion > currentVersion) {
            return ApiClient.getInstance().getService().getProvinces();
        }
        return null;
    }

    /**
     * 保存城市
     */
    private Boolean saveCities(List cityTree) throws Exception {
        return saveCityList(cityTree);
    }


    /**
     * Creates a new instance on each call, so serverVersion is not shared between callers.
     */
    public static CityManager getInstance() {
        return new CityManager();
    }

    private boolean saveCityList(List<City2> cityTree) {
        // Conversion happens before the transaction so the Realm write only copies ready objects.
        List<City> cities = convertCities(cityTree);
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Delete and insert run in one transaction, so the table is replaced as a whole.
            realm.delete(City.class);
            realm.copyToRealm(cities);
            realm.commitTransaction();
            realm.close();
            // The version is saved only after the commit, so a failed write keeps the old version
            // and a later check downloads again.
            saveVersion(serverVersion);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void check() {
        LogUtils.log("CityManager -----> check");
        // Fetches the version on an io thread and unwraps it through the first handleResponse.
        // checkVersion may then request the province list, whose response goes through the second
        // handleResponse. The list is saved on io and the result is logged on the main thread;
        // both success and failure are only logged.
        ApiClient.getInstance().getService().getDivisionVersion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxUtils.handleResponse())
                .observeOn(Schedulers.io())
                .flatMap(s -> checkVersion(s))
                .compose(RxUtils.handleResponse())
                .map(cityTree -> saveCities(cityTree))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    LogUtils.log("get city list success");
                }, throwable -> {
                    LogUtils.log("get city list failed");
                });
    }

    /**
     * 获取城市本地版本
     *
     * @return
     */
    public long getLocalVersion() {
        // -1 is returned when no version has been stored yet.
        return storage.decodeLong(versionKey, -1);
    }



    public boolean hasCities() {
        Realm realm = Realm.getDefaultInstance();
        // Any single City row counts as having data.
        boolean cityExist = realm.where(City.class).findFirst() != null;
        realm.close();
        if (!cityExist) {
            // The check is asynchronous, so this call still returns false before any download
            // finishes.
            check();
        }
        return cityExist;
    }




    /**
     * 保存城市版本
     *
     * @param version 服务器城市版本
     */
    public void saveVersion(long version) {
        storage.encode(versionKey, version);
    }

}
