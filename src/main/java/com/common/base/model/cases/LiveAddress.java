/*
 * Address record with public fields for region codes, a detail address and an owner id, and no
 * methods.
 */
package com.common.base.model.cases;

import com.google.gson.annotations.SerializedName;

public class LiveAddress {


    public long coordinateSystem;

    public Long committeeCode;

    public String committeeName;

    public Integer provinceCode;

    public Integer cityCode;

    public Integer districtCode;

    public Integer streetCode;

    public String streetName;

    public String createTime;

    public String modifyTime;

    public String detailAddress;

    public String userId;

    public String addressType;

    /**
     * The JSON key "default" is a Java keyword, so Gson maps it onto defaultX; isDefault is a
     * separate field mapped under its own name.
     */
    @SerializedName(value = "default")
    public boolean defaultX;

    public boolean isDefault;

    public String position;

    public Long id;
}
