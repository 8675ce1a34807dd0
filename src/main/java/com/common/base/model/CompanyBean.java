/*
 * Holds one company or institution record in private fields with plain getters and setters and no
 * logic: naming, a province, city and district location stored as both int codes and names, a
 * linked hospital, state and display flag, logos, a coded address, and contact and channel data.
 * Two static nested types hold the logos and the address. Nothing is validated or derived, so each
 * getter returns what its setter last stored, and unset ints read 0, the boolean false and the
 * rest null.
 */
package com.common.base.model;

public class CompanyBean {

    /**
     * A string id, while the location fields below use int codes.
     */
    private String id;
    private String name;
    private String companyCode;
    private String medicalSubjectName;
    private String createdTime;
    private String instituteImg;
    private String locationType;
    /**
     * Code and name are stored separately and nothing keeps them in step; setting provinceCode
     * leaves provinceName as it was. The same holds for the city and district pairs.
     */
    private int provinceCode;
    private String provinceName;
    private int cityCode;
    private String cityName;
    private int districtCode;
    private String districtName;
    /**
     * An int, so an unset level reads 0 and cannot be told apart from an explicit 0.
     */
    private int regionLevel;
    /**
     * hospitalId and hospitalName are likewise independent strings.
     */
    private String hospitalId;
    private String hospitalName;
    private String state;
    private String type;
    /**
     * Defaults to false, so a bean that never had this set reads as not displayed.
     */
    private boolean display;
    private String shortName;
    /**
     * Accessor names follow this spelling, so renaming the field also renames getSlogon and
     * setSlogon for callers.
     */
    private String slogon;
    private String coverImg;
    /**
     * Stored by reference: getLogos returns the same object that was set, so edits to it show
     * through this bean.
     */
    private LogosBean logos;
    /**
     * Its geo codes are separate from provinceCode, cityCode and districtCode above and are not
     * synced with them.
     */
    private CompanyAddressBean companyAddress;
    private String phoneNumber;
    private String companyUrl;
    private String companyAGIMType;
    private String companyDescription;
    private String appChannelCode;
    private String virtualUserId;

    public String getId() {
        return id;
    }

    /**
     * Stores the id as given; no check prevents null or an empty id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getMedicalSubjectName() {
        return medicalSubjectName;
    }

    public void setMedicalSubjectName(String medicalSubjectName) {
        this.medicalSubjectName = medicalSubjectName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getInstituteImg() {
        return instituteImg;
    }

    public void setInstituteImg(String instituteImg) {
        this.instituteImg = instituteImg;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    /**
     * Returns 0 when the code was never set.
     */
    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    /**
     * Accepts any int, including negatives; no range is checked.
     */
    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Uses the is prefix because the field is a boolean.
     */
    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSlogon() {
        return slogon;
    }

    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Null until setLogos runs; check before reading any additionalProp value.
     */
    public LogosBean getLogos() {
        return logos;
    }

    public void setLogos(LogosBean logos) {
        this.logos = logos;
    }

    /**
     * Null until setCompanyAddress runs; check before reading its codes or address.
     */
    public CompanyAddressBean getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(CompanyAddressBean companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    public String getCompanyAGIMType() {
        return companyAGIMType;
    }

    public void setCompanyAGIMType(String companyAGIMType) {
        this.companyAGIMType = companyAGIMType;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public String getAppChannelCode() {
        return appChannelCode;
    }

    public void setAppChannelCode(String appChannelCode) {
        this.appChannelCode = appChannelCode;
    }

    public String getVirtualUserId() {
        return virtualUserId;
    }

    public void setVirtualUserId(String virtualUserId) {
        // Like every setter here, stores the argument as is, including null.
        this.virtualUserId = virtualUserId;
    }

    /**
     * Three string slots with generic names and plain accessors; static, so it can be created
     * without a CompanyBean.
     */
    public static class LogosBean {

        private String additionalProp1;
        private String additionalProp2;
        private String additionalProp3;

        /**
         * Returns null when the slot was never set; the three slots are unrelated and none falls
         * back to another.
         */
        public String getAdditionalProp1() {
            return additionalProp1;
        }

        public void setAdditionalProp1(String additionalProp1) {
            this.additionalProp1 = additionalProp1;
        }

        public String getAdditionalProp2() {
            return additionalProp2;
        }

        public void setAdditionalProp2(String additionalProp2) {
            this.additionalProp2 = additionalProp2;
        }

        public String getAdditionalProp3() {
            return additionalProp3;
        }

        public void setAdditionalProp3(String additionalProp3) {
            this.additionalProp3 = additionalProp3;
        }
    }

    /**
     * Static and independent of the outer bean; its int codes read 0 when unset, and address is
     * null until set.
     */
    public static class CompanyAddressBean {

        private int geoProvinceCode;
        private int geoCityCode;
        private int geoDistrictCode;
        private String address;

        public int getGeoProvinceCode() {
            return geoProvinceCode;
        }

        /**
         * Any int is accepted; a value of 0 reads the same as never set.
         */
        public void setGeoProvinceCode(int geoProvinceCode) {
            this.geoProvinceCode = geoProvinceCode;
        }

        public int getGeoCityCode() {
            return geoCityCode;
        }

        public void setGeoCityCode(int geoCityCode) {
            this.geoCityCode = geoCityCode;
        }

        public int getGeoDistrictCode() {
            return geoDistrictCode;
        }

        public void setGeoDistrictCode(int geoDistrictCode) {
            this.geoDistrictCode = geoDistrictCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
