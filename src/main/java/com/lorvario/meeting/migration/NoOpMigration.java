/*
 * Realm migration that changes nothing in the schema or data, whatever the old and new version
 * numbers.
 */
package com.lorvario.meeting.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Realm 数据库空迁移
 */
public class NoOpMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // 不需要做任何数据迁移
    }
}
