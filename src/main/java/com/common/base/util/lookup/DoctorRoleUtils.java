/*
 * Static lookups on the current user's profile and on raw type strings: certification, real-name
 * state, user type and role checks, plus list joining for display. Unlike CurrentDoctor, each
 * profile check fetches DoctorInfo from UserInfoManager on every call, so it sees whatever is
 * stored at call time and answers false, or "" for the status, when there is none. String
 * comparisons put the constant first, so a null field never throws.
 */
package com.common.base.util.lookup;

import android.text.TextUtils;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.user.UserInfoManager;
import com.common.base.util.StringFormatUtils;

import java.util.List;

public class DoctorRoleUtils {

    /**
     * Returns the real-name status field unchanged; only a missing profile maps to the empty
     * string.
     */
    public static String getRealNameStatus() {
        DoctorInfo dInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (dInfo == null) {
            return "";
        }
        return dInfo.realNameIdentifyStatus;
    }

    /**
     * Delegates to StringFormatUtils.joinWithSeparator with " | "; a null or empty list
     * short-circuits to "" without calling it.
     */
    public static String joinWithBar(List<String> array) {
        if (array != null && array.size() > 0) {
            return StringFormatUtils.joinWithSeparator(array, " | ");
        }
        return "";
    }

    /**
     * Same guard as joinWithBar, but with a separator chosen by the caller.
     */
    public static String joinWithSeparator(List<String> items, String seperator) {
        if (items != null && items.size() > 0) {
            return StringFormatUtils.joinWithSeparator(items, seperator);
        }
        return "";
    }


    interface ProfessionalTitle {
        String advanced = "ADVANCED";
        String middle = "MIDDLE";
        String primary = "PRIMARY";
        String subAdvanced = "SUB_ADVANCED";
    }

    public static boolean isAcademician(String type) {
        return "ACADEMICIAN".equalsIgnoreCase(type);
    }

    /*
    证书状态为 CERTIFIED 时表示已认证
     */
    public static boolean isCertified() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        }
        return "CERTIFIED".equalsIgnoreCase(doctorInfo.getCertifyStatus());
    }

    /**
     * 判断当前用户类型是否为 platformDoctor 或 him
     */
    public static boolean isPlatformOrHimDoctor() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        }
        return UserTypeConst.platformDoctor.equalsIgnoreCase(doctorInfo.getUserType())
                || UserTypeConst.him.equalsIgnoreCase(doctorInfo.getUserType());
    }

    /**
     * Reads the role list, not the user type, so it matches CurrentDoctor.hasDoctorRole but
     * without the cached snapshot.
     */
    public static boolean isDoctor() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.roles != null) {
            return doctorInfo.roles.contains(RoleConst.doctor);
        }
        return false;
    }

    /**
     * 判断用户类型是否为未认证医生、已认证医生、platformDoctor 或 him（药师返回false）
     *
     * @param userType
     */
    public static boolean isCertifiedDoctorType(String userType) {
        // Pharmacist types fail because PHARMACIST is not among the four accepted codes; for
        // example "him" passes case-insensitively, while null or "" is rejected by the isEmpty
        // guard.
        return !TextUtils.isEmpty(userType) && (UserTypeConst.uncertifiedDoctor.equalsIgnoreCase(userType)
                || UserTypeConst.certifiedDoctor.equalsIgnoreCase(userType)
                || UserTypeConst.platformDoctor.equalsIgnoreCase(userType)
                || UserTypeConst.him.equalsIgnoreCase(userType));
    }

    public static boolean isPlatformDoctor() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        }
        return UserTypeConst.platformDoctor.equalsIgnoreCase(doctorInfo.getUserType());
    }


    public static boolean isPhysicalExaminer() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        }
        return doctorInfo.isPhsicalExaminationDoctor();
    }


    /**
     * Compares against RoleConst.pharmacist, which holds the same text as
     * UserTypeConst.pharmacist, so the check works for either kind of code.
     */
    public static boolean isPharmacist(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return RoleConst.pharmacist.equalsIgnoreCase(type);
    }

    public static boolean isPlain(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return RoleConst.plain.equalsIgnoreCase(type);
    }


    public static boolean isRealNameCertified() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        }
        return "CERTIFIED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus);
    }

    /**
     * True only while the real-name status is CERTIFYING; once it becomes CERTIFIED this returns
     * false and isRealNameCertified returns true.
     */
    public static boolean isRealNameCertifying() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            return false;
        }
        return "CERTIFYING".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus);
    }


    /**
     * Codes returned by DoctorInfo.getUserType(); package-private, so only this package can refer
     * to them.
     */
    interface UserTypeConst {
        String platformDoctor = "DZJ";
        String him = "HIM";
        // 已认证医生
        String certifiedDoctor = "CERTIFIED_DOCTOR";
        // 药师
        String pharmacist = "PHARMACIST";
        // 未认证医生
        String uncertifiedDoctor = "UNCERTIFIED_DOCTOR";
    }

    /**
     * Role codes matched against DoctorInfo.roles by exact, case-sensitive List.contains in
     * CurrentDoctor and isDoctor, and case-insensitively in isPharmacist and isPlain.
     */
    public interface RoleConst {
        String platformAssistant = "DZJ_ASSISTANT";
        String doctor = "DOCTOR";
        String pharmacist = "PHARMACIST";
        String plain = "PLAIN";
        String user = "USER";
        String msl = "MSL";
        String mslLeader = "MSL_LEADER";
        String enterpriseOperator = "ENTERPRISE_OPERATOR";
        String drMissionOperator = "DR_MISSION_OPERATOR";
        String operatorAdmin = "OPERATOR_ADMIN";
        String operator = "OPERATOR";
        String organization = "ORGANIZATION";
    }

}
