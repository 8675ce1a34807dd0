/*
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * com.common.base.model.City (see Realm.java).
 */
package io.realm;

public interface com_common_base_model_CityRealmProxyInterface {

    int realmGet$place_code();

    void realmSet$place_code(int value);

    String realmGet$place_name();

    void realmSet$place_name(String value);

    int realmGet$parent_code();

    void realmSet$parent_code(int value);

    String realmGet$cityLevel();

    void realmSet$cityLevel(String value);
}
