/*
 * Groups the results of one search by kind: diseases, drugs, news, videos, popular disease news,
 * service packages, users, hospitals, cases, articles, treatment centers and companies, plus a
 * list of rank strings. Each list is stored and returned as it was set, except cases. The case
 * getter converts the stored DoctorPublish entries into UnifiedCase objects through CaseTransform
 * on every call. Any other list may be null when it was never set.
 */
package com.common.base.model.search;

import com.common.base.model.MedicalVideo;
import com.common.base.model.cases.HospitalData;
import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.transfrom.CaseTransform;
import com.common.base.model.treatmentCenter.SearchTreatmentCenter;
import com.common.base.model.unifiedModel.UnifiedCase;

import java.util.List;

public class SearchBody {
    //搜索显示
    private List<String> rank;
    //疾病
    private List<Disease> DISEASE;
    //药物
    private List<Medicinal> MEDICAL;
    //资讯
    private List<SearchNews> NEWS;
    //视频
    private List<MedicalVideo> VIDEO;
    //搜索疾病资讯
    private List<SearchNews> MEDICAL_POPULAR;
    //服务包
    private List<SearchDGroupService> MEDICAL_GROUP_SERVICE;
    //用户
    private List<DoctorCandidateBean> USER;
    //医院
    private List<HospitalData> HOSPITAL;
    //病例
    private List<DoctorPublish> CASE;
    //文章
    private List<DoctorPublish> ARTICLE;
    //就诊中心
    private List<SearchTreatmentCenter> BRANCH_CENTER;
    /**
     * Service organizations from the search, read and written through getCOMPANY and setCOMPANY
     * like the other lists.
     */
    private List<ServiceOrganization> COMPANY;

    public List<DoctorPublish> getARTICLE() {
        return ARTICLE;
    }

    public List<SearchTreatmentCenter> getBRANCH_CENTER() {
        return BRANCH_CENTER;
    }

    /**
     * Builds a new UnifiedCase list from CASE on each call, so edits to the returned list don't
     * reach CASE. A null or empty CASE yields an empty list rather than null, and null entries are
     * dropped: three stored items with one null give two cases.
     */
    public List<UnifiedCase> getCASE() {
        return CaseTransform.transformDoctorPublish(CASE);
    }

    public List<ServiceOrganization> getCOMPANY() {
        return COMPANY;
    }

    public List<Disease> getDISEASE() {
        return DISEASE;
    }

    public List<HospitalData> getHOSPITAL() {
        return HOSPITAL;
    }

    public List<Medicinal> getMEDICAL() {
        return MEDICAL;
    }

    public List<SearchDGroupService> getMEDICAL_GROUP_SERVICE() {
        return MEDICAL_GROUP_SERVICE;
    }

    public List<SearchNews> getMEDICAL_POPULAR() {
        return MEDICAL_POPULAR;
    }

    public List<SearchNews> getNEWS() {
        return NEWS;
    }

    /**
     * Returned as stored, possibly null; unlike getCASE, no conversion or empty-list fallback
     * applies.
     */
    public List<String> getRank() {
        return rank;
    }

    public List<DoctorCandidateBean> getUSER() {
        return USER;
    }

    public List<MedicalVideo> getVIDEO() {
        return VIDEO;
    }

    public void setARTICLE(List<DoctorPublish> ARTICLE) {
        this.ARTICLE = ARTICLE;
    }

    public void setBRANCH_CENTER(List<SearchTreatmentCenter> BRANCH_CENTER) {
        this.BRANCH_CENTER = BRANCH_CENTER;
    }

    public void setCOMPANY(List<ServiceOrganization> COMPANY) {
        this.COMPANY = COMPANY;
    }

    public void setDISEASE(List<Disease> DISEASE) {
        this.DISEASE = DISEASE;
    }

    public void setHOSPITAL(List<HospitalData> HOSPITAL) {
        this.HOSPITAL = HOSPITAL;
    }

    public void setMEDICAL(List<Medicinal> MEDICAL) {
        this.MEDICAL = MEDICAL;
    }

    public void setMEDICAL_GROUP_SERVICE(List<SearchDGroupService> MEDICAL_GROUP_SERVICE) {
        this.MEDICAL_GROUP_SERVICE = MEDICAL_GROUP_SERVICE;
    }

    public void setMEDICAL_POPULAR(List<SearchNews> MEDICAL_POPULAR) {
        this.MEDICAL_POPULAR = MEDICAL_POPULAR;
    }

    public void setNEWS(List<SearchNews> NEWS) {
        this.NEWS = NEWS;
    }

    public void setRank(List<String> rank) {
        this.rank = rank;
    }

    public void setUSER(List<DoctorCandidateBean> USER) {
        this.USER = USER;
    }

    public void setVIDEO(List<MedicalVideo> VIDEO) {
        this.VIDEO = VIDEO;
    }
}
