/*
 * Plain data holder for one hospital record: location text and numeric region codes, grade and
 * level, search fields such as a hit score and a highlighted name, status flags and timestamps. It
 * has private fields with matching getters and setters and no logic, parceling or validation, so
 * each value is whatever the last setter or deserializer stored.
 */
package com.common.base.model.cases;

public class HospitalData {

    private String address;
    /**
     * Typed as Object, so a stored value of any type comes back unchanged, and callers must check
     * its type before use. The same holds for content and phone.
     */
    private Object alias;
    private String area;
    private String city;
    /**
     * Region codes are primitive ints and are 0 when never set, so 0 cannot be told apart from a
     * missing code.
     */
    private int cityCode;
    private Object content;
    private String createTime;
    private int districtCode;
    private int grade;
    private String gradeDesc;
    /**
     * A double that is 0.0 when never set.
     */
    private double hitScore;
    private String id;
    /**
     * Its accessors are named isIsActive and setIsActive, and code that looks them up by name must
     * use these forms.
     */
    private boolean isActive;
    /**
     * A String here, unlike the int grade above.
     */
    private String level;
    private String name;
    private String nameHighLight;
    private Object phone;
    private String position;
    private int provinceCode;
    private String province;
    /**
     * False when never set; its getter is isSignedHospital.
     */
    private boolean signedHospital;
    private String updateTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getAlias() {
        return alias;
    }

    public void setAlias(Object alias) {
        this.alias = alias;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * Timestamps are plain Strings, and nothing here parses them or checks their format.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public double getHitScore() {
        return hitScore;
    }

    public void setHitScore(double hitScore) {
        this.hitScore = hitScore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameHighLight() {
        return nameHighLight;
    }

    public void setNameHighLight(String nameHighLight) {
        this.nameHighLight = nameHighLight;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public boolean isSignedHospital() {
        return signedHospital;
    }

    public void setSignedHospital(boolean signedHospital) {
        this.signedHospital = signedHospital;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
