/*
 * Builds ReportExecuteBody request parameters for reports. Each ParameterListBean holds one key
 * and a list of string values. The paged builders first call a base builder and then append limit
 * and offset entries to the list it created. The order of entries in the list follows the order of
 * the add calls.
 */
package com.common.base.util.lookup;

import com.common.base.model.boss.ReportExecuteBody;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.user.UserInfoManager;
import com.galbetra.android.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportRequests {

    /**
     * 构造当月查询参数并分页
     */
    public static ReportExecuteBody buildPagedParams(int offset, int limit) {
        // Starts from the current-month range and then appends limit and offset. The final list
        // order is startTime, endTime, limit, offset.
        ReportExecuteBody params = buildCurrentMonthParams();
        List<ReportExecuteBody.ParameterListBean> parameterList = params.getParameterList();


        ReportExecuteBody.ParameterListBean param1 = new ReportExecuteBody.ParameterListBean();
        param1.setKey("limit");
        List<String> values1 = new ArrayList<>();
        // limit + "" turns the int into its decimal string, for example 20 becomes "20".
        values1.add(limit + "");
        param1.setValue(values1);

        ReportExecuteBody.ParameterListBean param2 = new ReportExecuteBody.ParameterListBean();
        param2.setKey("offset");
        List<String> values2 = new ArrayList<>();
        values2.add(offset + "");
        param2.setValue(values2);

        parameterList.add(param1);
        parameterList.add(param2);

        return params;
    }

    public static ReportExecuteBody buildSingleParam(String key, String value) {
        // Leaves reportName null and sends one key/value pair.
        return buildReportBody(null, key, value);
    }

    /**
     * Wraps the single value in a one-element list, since every parameter carries a list of
     * strings.
     */
    public static ReportExecuteBody buildReportBody(String reportName, String key, String value) {
        ReportExecuteBody body = new ReportExecuteBody();
        body.setReportName(reportName);

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();
        param.setKey(key);
        List<String> values = new ArrayList<>();
        values.add(value);
        param.setValue(values);

        parameterList.add(param);
        body.setParameterList(parameterList);
        return body;
    }

    /**
     * Sends one companyId entry whose value list holds companyId.
     */
    public static ReportExecuteBody buildCompanyParams(String companyId) {
        ReportExecuteBody body = new ReportExecuteBody();

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("companyId");
        ReportExecuteBody.ParameterListBean param2 = new ReportExecuteBody.ParameterListBean();
        List<String> values2 = new ArrayList<>();
        values2.add(companyId);
        param.setValue(values2);

        parameterList.add(param);
        body.setParameterList(parameterList);
        return body;
    }

    /**
     * Produces two entries in order: diseaseName, then originalPointType.
     */
    public static ReportExecuteBody buildDiseaseParams(String diseaseName, String originalPointType) {
        ReportExecuteBody body = new ReportExecuteBody();

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("diseaseName");
        List<String> values2 = new ArrayList<>();
        values2.add(diseaseName);
        param.setValue(values2);

        ReportExecuteBody.ParameterListBean param2 = new ReportExecuteBody.ParameterListBean();
        param2.setKey("originalPointType");
        List<String> values3 = new ArrayList<>();
        values3.add(originalPointType);
        param2.setValue(values3);

        parameterList.add(param);
        parameterList.add(param2);
        body.setParameterList(parameterList);
        return body;
    }

    /**
     * Entry order is keyword, limit, offset. Note that this method takes (limit, offset) while
     * buildPagedParams takes (offset, limit).
     */
    public static ReportExecuteBody buildKeywordParams(String keyword, int limit, int offset) {
        ReportExecuteBody body = new ReportExecuteBody();

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("keyword");
        List<String> values2 = new ArrayList<>();
        values2.add(keyword);
        param.setValue(values2);

        ReportExecuteBody.ParameterListBean param2 = new ReportExecuteBody.ParameterListBean();
        param2.setKey("limit");
        List<String> values3 = new ArrayList<>();
        // Integer.toString gives the same string as the limit + "" form used elsewhere.
        values3.add(Integer.toString(limit));
        param2.setValue(values3);

        ReportExecuteBody.ParameterListBean param3 = new ReportExecuteBody.ParameterListBean();
        param3.setKey("offset");
        List<String> values4 = new ArrayList<>();
        values4.add(Integer.toString(offset));
        param3.setValue(values4);

        parameterList.add(param);
        parameterList.add(param2);
        parameterList.add(param3);
        body.setParameterList(parameterList);
        return body;
    }

    /**
     * "" + hospitalId turns a null id into the string "null" instead of failing.
     */
    public static ReportExecuteBody buildHospitalParams(String hospitalId) {
        ReportExecuteBody params = new ReportExecuteBody();
        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean hospitalParam = new ReportExecuteBody.ParameterListBean();
        hospitalParam.setKey("hospitalId");
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();
        List<String> hospitalIds = new ArrayList<>();
        hospitalIds.add("" + hospitalId);

        hospitalParam.setValue(hospitalIds);

        parameterList.add(hospitalParam);

        params.setParameterList(parameterList);
        return params;
    }

    /**
     * Appends only limit after hospitalId; no offset entry is added.
     */
    public static ReportExecuteBody buildHospitalPagedParams(String hospitalId, int limit) {
        ReportExecuteBody params = buildHospitalParams(hospitalId);
        List<ReportExecuteBody.ParameterListBean> parameterList = params.getParameterList();

        ReportExecuteBody.ParameterListBean param1 = new ReportExecuteBody.ParameterListBean();
        param1.setKey("limit");
        List<String> values1 = new ArrayList<>();
        values1.add(limit + "");
        param1.setValue(values1);

        parameterList.add(param1);

        return params;
    }


    /**
     * The values come from the logged-in doctor's medical subject names held by UserInfoManager.
     * If there is no doctor info or the names are null, the returned body has no parameter list
     * set.
     */
    public static ReportExecuteBody buildSubjectParams(List<String> subjects) {
        ReportExecuteBody body = new ReportExecuteBody();
        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();

        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("medicalSubjects");

        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.getMedicalSubjectNames() != null) {
            param.setValue(doctorInfo.getMedicalSubjectNames());

            parameterList.add(param);
            body.setParameterList(parameterList);
            return body;
        }
        return body;
    }

    /**
     * 构建MSL参数
     * @param mslId
     * @return
     */
    public static ReportExecuteBody buildMslParams(String mslId) {
        // Sends one mslId entry.
        ReportExecuteBody body = new ReportExecuteBody();

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("mslId");
        List<String> values = new ArrayList<>();
        values.add(mslId);
        param.setValue(values);

        parameterList.add(param);
        body.setParameterList(parameterList);
        return body;
    }

    /**
     * Sends one provinceCode entry; as with hospitalId, a null province becomes the string "null".
     */
    public static ReportExecuteBody buildProvinceParams(String province) {
        ReportExecuteBody params = new ReportExecuteBody();
        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean hospitalParam = new ReportExecuteBody.ParameterListBean();
        hospitalParam.setKey("provinceCode");
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();
        List<String> hospitalIds = new ArrayList<>();
        hospitalIds.add("" + province);

        hospitalParam.setValue(hospitalIds);

        parameterList.add(hospitalParam);

        params.setParameterList(parameterList);
        return params;
    }

    /**
     * Appends only limit after provinceCode, matching buildHospitalPagedParams.
     */
    public static ReportExecuteBody buildProvincePagedParams(String province, int limit) {
        ReportExecuteBody params = buildProvinceParams(province);
        List<ReportExecuteBody.ParameterListBean> parameterList = params.getParameterList();

        ReportExecuteBody.ParameterListBean param1 = new ReportExecuteBody.ParameterListBean();
        param1.setKey("limit");
        List<String> values1 = new ArrayList<>();
        values1.add(limit + "");
        param1.setValue(values1);

        parameterList.add(param1);

        return params;
    }

    public static ReportExecuteBody buildReportNameParams(String reportName) {
        ReportExecuteBody body = new ReportExecuteBody();
        // The reportName is set on the body itself, while the parameter list holds one entry.
        body.setReportName(reportName);

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("companyId");
        List<String> values2 = new ArrayList<>();
        values2.add(reportName);
        param.setValue(values2);

        parameterList.add(param);
        body.setParameterList(parameterList);

        return body;
    }

    /**
     * 当前月份查询参数
     *
     * @return
     */
    public static ReportExecuteBody buildCurrentMonthParams() {
        int currentYear = DateUtils.getCurrentYear();
        // 月份从 0 开始
        int currentMonth = DateUtils.getCurrentMonth();

        // monthNext starts as the current month counted from 1. December (0-based 11) gives 12 and
        // rolls to month 1 of the next year. Any other month is incremented once more to give the
        // following month, 1-based.
        int monthNext = currentMonth + 1;
        int yearNext;
        if (monthNext == 12) {
            yearNext = currentYear + 1;
            monthNext = 1;
        } else {
            yearNext = currentYear;
            // For currentMonth 2 (March) in year Y, monthNext goes from 3 to 4, so the range is
            // Y-3-01 to Y-4-01.
            monthNext++;
        }

        // Month numbers are not zero-padded, giving for example "Y-3-01 00:00:00". The end bound
        // is the first instant of the next month.
        String startTime = currentYear + "-" + (currentMonth + 1) + "-01 00:00:00";
        String endTime = yearNext + "-" + monthNext + "-01 00:00:00";

        ReportExecuteBody body = new ReportExecuteBody();

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean startTimeParam = new ReportExecuteBody.ParameterListBean();

        startTimeParam.setKey("startTime");
        List<String> startTimeValues = new ArrayList<>();
        startTimeValues.add(startTime);
        startTimeParam.setValue(startTimeValues);

        ReportExecuteBody.ParameterListBean endTimeParam = new ReportExecuteBody.ParameterListBean();

        endTimeParam.setKey("endTime");
        List<String> valuesOne = new ArrayList<>();
        valuesOne.add(endTime);
        endTimeParam.setValue(valuesOne);

        // Entry order is startTime then endTime; buildPagedParams appends after these.
        parameterList.add(startTimeParam);
        parameterList.add(endTimeParam);
        body.setParameterList(parameterList);

        return body;
    }

    /**
     * 通用报表参数
     *
     * @param userId 用户id
     * @return
     */
    public static ReportExecuteBody buildUserParams(String userId) {
        // Sends one userId entry with the given id as its only value.
        ReportExecuteBody body = new ReportExecuteBody();

        List<ReportExecuteBody.ParameterListBean> parameterList = new ArrayList<>();
        ReportExecuteBody.ParameterListBean param = new ReportExecuteBody.ParameterListBean();

        param.setKey("userId");
        List<String> values2 = new ArrayList<>();
        values2.add(userId);
        param.setValue(values2);

        parameterList.add(param);
        body.setParameterList(parameterList);
        return body;
    }
}
