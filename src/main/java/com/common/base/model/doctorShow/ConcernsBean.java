/*
 * Carries one followed doctor's profile and exposes it through the ICommonDoctor interface so
 * shared doctor views can read it. Most interface methods hand back a field directly. The image,
 * however, comes from headImg rather than profileImage, and subject names are built from the
 * branch name. Job title, the chief flag and the influence total return fixed values.
 */
package com.common.base.model.doctorShow;

import com.common.base.model.ICommonDoctor;

import java.util.ArrayList;
import java.util.List;

public class ConcernsBean implements ICommonDoctor{
    public String area;
    public String certifyStatus;
    public int cityCode;
    public String department;
    public int districtCode;
    public String gender;
    public String headImg;
    public String hospitalId;
    public String hospitalName;
    public String jobTitle;
    public int level;

    public List<String> skilledDiseases;
    public List<String> tags;
    public String medicalBranchName;
    public String medicalBranchCode;
    public String medicalSubjectCode;

    public String mslUserId;
    public String mslUserName;
    public String name;
    public String phoneNumber;
    public String profileImage;
    public int provinceCode;
    public String realNameIdentifyStatus;
    public String userId;
    public String userType;

    @Override
    public String getCommonAbsProfileImage() {
        return headImg;
    }

    @Override
    public String getCommonHospitalName() {
        return hospitalName;
    }

    @Override
    public String getCommonId() {
        return userId;
    }

    @Override
    public String getJobTitle() {
        // Returns null whatever the jobTitle field holds.
        return null;
    }

    @Override
    public List<String> getCommonMedicalSubjectNames() {
        // Builds a new one-element list on every call. If medicalBranchName is null, the list
        // holds a single null entry.
        List<String>subjectNames=new ArrayList<>();
        subjectNames.add(medicalBranchName);
        return subjectNames;
    }

    @Override
    public boolean showChief() {
        // Always false for this type.
        return false;
    }

    @Override
    public String getCommonName() {
        return name;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        return skilledDiseases;
    }

    @Override
    public List<String> getCommonTags() {
        return tags;
    }

    @Override
    public Integer getInfluenceTotal() {
        // Returns null, never a count.
        return null;
    }
}
