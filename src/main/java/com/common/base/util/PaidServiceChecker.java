/*
 * Reports whether the paid-service flag is on by indexing the given settings by key and passing
 * them to AppConfig.isFlagTrue with one fixed flag key. A null list gives false without consulting
 * AppConfig.
 */
package com.common.base.util;

import com.common.base.model.AppSettingsV2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaidServiceChecker {

    interface PaidServiceKeys {
        String PAID_SERVICE_FLAG_KEY = "DZJ_PRODUCT_PAID_SERVICE_FLAG";
    }

    public static boolean hasPaidService(List<AppSettingsV2> appSettings) {
        if (appSettings == null) return false;
        Map<String, AppSettingsV2> map = new HashMap<>(16);
        for (AppSettingsV2 appSettingsV2 : appSettings) {
            // Null entries and entries without a key are skipped, and with duplicate keys the
            // later entry replaces the earlier one.
            if (appSettingsV2 != null && appSettingsV2.key != null) {
                map.put(appSettingsV2.key, appSettingsV2);
            }
        }
        return AppConfig.isFlagTrue(PaidServiceKeys.PAID_SERVICE_FLAG_KEY, map);
    }

}
