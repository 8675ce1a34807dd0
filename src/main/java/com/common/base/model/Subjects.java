/*
 * Subject id and name kept as a Realm persisted object, read through getters only.
 */
package com.common.base.model;

import io.realm.RealmObject;

public class Subjects extends RealmObject {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
