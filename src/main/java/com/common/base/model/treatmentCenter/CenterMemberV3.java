/*
 * Holds one treatment-center member record in public fields and exposes part of it through the
 * ICommonDoctor accessors, so shared doctor views can read it like other doctor types. The
 * accessors return the stored field references, lists included, and several interface methods
 * return fixed values instead of field data.
 */
package com.common.base.model.treatmentCenter;

import com.common.base.model.ICommonDoctor;

import java.util.List;

public class CenterMemberV3 implements ICommonDoctor {

    public String avgDayOnlineTime;
    public String branchCenterId;
    public List<String> branchCenterMedicalSubjectNames;
    public long centerScore;
    public String doctorCellphone;
    public String doctorId;
    public String doctorName;
    public String gender;
    public String hospital;
    public String id;
    public String jobTitle;
    public long level;
    public List<String> medicalSubjectNames;
    public String memberCellphone;
    public String memberId;
    public String memberName;
    public List<String> operatorGroups;
    public String profileImage;
    public String role;
    public List<String> skilledDiseases;
    public List<String> tags;

    /**
     * 获取头像
     *
     * @return 头像
     */
    @Override
    public String getCommonAbsProfileImage() {
        return profileImage;
    }


    @Override
    public String getCommonHospitalName() {
        return hospital;
    }

    /**
     * The common id is doctorId, not id or memberId; the three are separate fields and may hold
     * different values.
     */
    @Override
    public String getCommonId() {
        return doctorId;
    }

    @Override
    public List<String> getCommonMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    /**
     * Likewise the common name comes from doctorName; no accessor here reads memberName.
     */
    @Override
    public String getCommonName() {
        return doctorName;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        return skilledDiseases;
    }

    @Override
    public List<String> getCommonTags() {
        return tags;
    }

    /**
     * Always null, so a caller that unboxes the result to an int would throw NullPointerException.
     */
    @Override
    public Integer getInfluenceTotal() {
        return null;
    }

    @Override
    public boolean showChief() {
        return false;
    }

    @Override
    public String getJobTitle() {
        return null;
    }
}
