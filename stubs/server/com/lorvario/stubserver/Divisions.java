/*
 * Stub server module (see StubServer): the administrative divisions (provinces with their cities
 * and districts) and the version of that list, which a run can raise after changing the list.
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Serves a fixed two-province tree of divisions, each node a map with a subDivisions list, and a
 * version number that addProvince raises; both GET routes read under the same lock that
 * addProvince takes.
 */
public final class Divisions implements StubServer.Module {

    private final List<Map<String, Object>> provinces = new ArrayList<>();
    private volatile long version = 1;

    Divisions() {
        Map<String, Object> beijing = division("北京市", 110000, "PROVINCE", 0);
        Map<String, Object> beijingCity = add(beijing, division("北京市", 110100, "CITY", 110000));
        add(beijingCity, division("东城区", 110101, "DISTRICT", 110100));
        add(beijingCity, division("海淀区", 110108, "DISTRICT", 110100));
        provinces.add(beijing);
        Map<String, Object> zhejiang = division("浙江省", 330000, "PROVINCE", 0);
        Map<String, Object> hangzhou = add(zhejiang, division("杭州市", 330100, "CITY", 330000));
        add(hangzhou, division("西湖区", 330106, "DISTRICT", 330100));
        add(zhejiang, division("宁波市", 330200, "CITY", 330000));
        provinces.add(zhejiang);
    }

    private static Map<String, Object> division(String name, int code, String level, int parentCode) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", name);
        d.put("code", code);
        d.put("level", level);
        d.put("parentCode", parentCode);
        d.put("subDivisions", new ArrayList<Map<String, Object>>());
        return d;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> add(Map<String, Object> parent, Map<String, Object> child) {
        ((List<Map<String, Object>>) parent.get("subDivisions")).add(child);
        return child;
    }

    /** Adds a province (without subdivisions) and raises the version, as an update on the server. */
    public synchronized void addProvince(String name, int code) {
        provinces.add(division(name, code, "PROVINCE", 0));
        version++;
    }

    public long version() {
        return version;
    }

    @Override
    public synchronized MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("GET", "bdc/division/version")) {
            return ex.ok(String.valueOf(version));
        }
        if (ex.is("GET", "bdc/division/provinces")) {
            return ex.ok(provinces);
        }
        return null;
    }
}
