/*
 * Cached view of the signed-in doctor's roles and certification, read once from UserInfoManager
 * when the singleton is built and kept until reload or clear is called. Every check answers false
 * when the profile or its role list is missing, so after clear every has…Role method is false and
 * isPlainUser is true. Callers must call reload after the profile changes, because updates in
 * UserInfoManager are not seen otherwise.
 */
package com.common.base.util.lookup;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.lookup.DoctorRoleUtils.RoleConst;
import com.common.base.util.user.UserInfoManager;

public class CurrentDoctor {

    /**
     * Created eagerly when the class loads, so the first snapshot is whatever profile
     * UserInfoManager holds at that moment, possibly null.
     */
    private static CurrentDoctor INSTANCE = new CurrentDoctor();
    private DoctorInfo doctorInfo;

    private CurrentDoctor() {
        this.doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
    }

    public static CurrentDoctor getInstance() {
        return INSTANCE;
    }

    public void clear() {
        this.doctorInfo = null;
    }

    /**
     * A user is plain when none of six roles is present: doctor, pharmacist, MSL, doctor mission
     * operator, operator admin or enterprise operator.
     */
    public boolean isPlainUser() {
        if (hasDoctorRole()) {
            return false;
        }
        if (hasPharmacistRole()) {
            return false;
        }
        if (hasMslRole()) {
            return false;
        }
        if (hasDrMissionOperatorRole()) {
            return false;
        }
        if (hasOperatorAdminRole()) {
            return false;
        }
        if (hasEnterpriseOperatorRole()) {
            return false;
        }
        return true;
    }

    public boolean hasDrMissionOperatorRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.drMissionOperator);
        }
        return false;
    }

    public boolean hasDoctorRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.doctor);
        }
        return false;
    }

    /**
     * Compares the certify status case-insensitively, so "certified" also passes; a null status
     * gives false because equalsIgnoreCase is called on the literal.
     */
    public boolean isCertified() {
        if (doctorInfo == null) {
            return false;
        }
        return "CERTIFIED".equalsIgnoreCase(doctorInfo.getCertifyStatus());
    }

    public boolean hasEnterpriseOperatorRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.enterpriseOperator);
        }
        return false;
    }

    public boolean hasMslRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.msl);
        }
        return false;
    }

    public boolean hasOperatorRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.operator);
        }
        return false;
    }

    public boolean hasOperatorAdminRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.operatorAdmin);
        }
        return false;
    }

    public boolean hasPharmacistRole() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.pharmacist);
        }
        return false;
    }

    /**
     * Same rule as isCertified, applied to the real-name identify status field.
     */
    public boolean isRealNameCertified() {
        if (doctorInfo == null) {
            return false;
        }
        return "CERTIFIED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus);
    }

    public boolean isDoctorOrPharmacist() {
        return hasDoctorRole() || hasPharmacistRole();
    }

    public void reload() {
        this.doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
    }
}
