/*
 * Stores a city as a Realm object that can also travel in a Parcel. The public getters and setters
 * go through the realmGet$ and realmSet$ accessors, which read and write the private fields
 * directly. writeToParcel and the Parcel constructor share one field order (place code, name,
 * parent code, level), and CREATOR rebuilds instances from that stream.
 */
package com.common.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.com_common_base_model_CityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class City extends RealmObject implements Parcelable, com_common_base_model_CityRealmProxyInterface {
    /**
     * place_code	:	市code
     * place_name	:	市名称
     */
    private int place_code;
    private String place_name;
    private int parent_code;
    /**
     * Exposed as getLevel and setLevel rather than under its own name.
     */
    private String cityLevel;

    public String getLevel() {
        return realmGet$cityLevel();
    }

    public int getParent_code() {
        return realmGet$parent_code();
    }

    public int getPlace_code() {
        return realmGet$place_code();
    }

    public String getPlace_name() {
        return realmGet$place_name();
    }


    public void setLevel(String level) {
        realmSet$cityLevel(level);
    }

    public void setParent_code(int parent_code) {
        realmSet$parent_code(parent_code);
    }

    public void setPlace_code(int place_code) {
        realmSet$place_code(place_code);
    }

    public void setPlace_name(String place_name) {
        realmSet$place_name(place_name);
    }

    @Override
    public String toString() {
        // Returns the place name alone, which is null if never set.
        return realmGet$place_name();
    }

    public City() {
        // Only a RealmObjectProxy instance gets its Realm context injected; a plain City skips
        // this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match City(Parcel); swapping the two int writes would load parent_code into
        // place_code.
        dest.writeInt(this.realmGet$place_code());
        dest.writeString(this.realmGet$place_name());
        dest.writeInt(this.realmGet$parent_code());
        dest.writeString(this.realmGet$cityLevel());
    }

    protected City(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$place_code(in.readInt());
        this.realmSet$place_name(in.readString());
        this.realmSet$parent_code(in.readInt());
        this.realmSet$cityLevel(in.readString());
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            // Returns an array of the given size holding only nulls.
            return new City[size];
        }
    };

    /**
     * The public accessors delegate here, so an override of these methods in a subclass changes
     * what getLevel and the other getters return.
     */
    @Override
    public String realmGet$cityLevel() {
        return this.cityLevel;
    }

    @Override
    public int realmGet$parent_code() {
        return this.parent_code;
    }

    @Override
    public int realmGet$place_code() {
        return this.place_code;
    }

    @Override
    public String realmGet$place_name() {
        return this.place_name;
    }

    @Override
    public void realmSet$cityLevel(String cityLevel) {
        this.cityLevel = cityLevel;
    }

    @Override
    public void realmSet$parent_code(int parent_code) {
        this.parent_code = parent_code;
    }

    @Override
    public void realmSet$place_code(int place_code) {
        this.place_code = place_code;
    }

    @Override
    public void realmSet$place_name(String place_name) {
        this.place_name = place_name;
    }

}
