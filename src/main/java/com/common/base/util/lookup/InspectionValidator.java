/*
 * Classifies a lab-test result against the reference data of an InspectionNormalElement.
 * getValueType maps the declared type to numeric, string or other, and checkValue then applies a
 * range check, an options check or no check. Missing data or an unparsable number counts as
 * normal, not as an error.
 */
package com.common.base.util.lookup;

import android.text.TextUtils;

import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.util.StringFormatUtils;

/**
 * 检验项目校验器
 */
public class InspectionValidator {

    public static final int TYPE_NUMERIC = 0x10;
    public static final int TYPE_STRING = 0x11;
    public static final int TYPE_OTHER = 0x12;
    public static final int RESULT_OK = 1;
    // 不在选项范围中
    public static final int RESULT_MISMATCH = 2;
    public static final int RESULT_ABOVE_MAX = 3;
    public static final int RESULT_BELOW_MIN = 4;

    /**
     * @see InspectionValidator#RESULT_OK
     * @see InspectionValidator#RESULT_MISMATCH
     * @see InspectionValidator#RESULT_ABOVE_MAX
     * @see InspectionValidator#RESULT_BELOW_MIN
     */
    public static int checkValue(InspectionNormalElement element, String valueType, String result) {
        // A missing reference element counts as in range.
        if (element == null) {
            return RESULT_OK;
        }

        /** 1:正常,2:不在选项中,3:高于最大值,4:低于最小值 **/
        int status = RESULT_OK;

        try {
            switch (getValueType(valueType)) {
                case TYPE_NUMERIC:
                    // With either bound or the result missing, no comparison is made and the
                    // status stays OK.
                    boolean hasBoundsAndResult = !StringFormatUtils.isNullOrEmpty(result)
                            && !StringFormatUtils.isNullOrEmpty(element.maxValue)
                            && !StringFormatUtils.isNullOrEmpty(element.minValue);

                    if (hasBoundsAndResult) {
                        // Worked case: min "1.0", max "5.0", result "5.2" gives ABOVE_MAX and
                        // "0.5" gives BELOW_MIN, while "5.0" is OK because both limits are
                        // inclusive. A non-numeric string throws NumberFormatException, which is
                        // caught below as OK.
                        Float val = Float.valueOf(result);
                        if (val > Float.valueOf(element.maxValue)) {// 超过额定大值
                            status = RESULT_ABOVE_MAX;
                        } else if (val < Float.valueOf(element.minValue)) {// 小于额定最小值
                            status = RESULT_BELOW_MIN;
                        } else {// 正常范围内
                            status = RESULT_OK;
                        }
                    }
                    break;
                case TYPE_STRING:
                    // Options come from maxValue, falling back to minValue when maxValue is empty.
                    String options = TextUtils.isEmpty(element.maxValue) ? element.minValue : element.maxValue;
                    boolean hasOptionsAndResult = !StringFormatUtils.isNullOrEmpty(result)
                            && !StringFormatUtils.isNullOrEmpty(options);
                    // Substring test, not an exact match: with options "NEGATIVE,POSITIVE" the
                    // result "POS" is accepted and "WEAK" gives MISMATCH.
                    if (hasOptionsAndResult && !options.contains(result)) {// 不在选项范围中
                        status = RESULT_MISMATCH;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            status = RESULT_OK;
        }
        return status;
    }

    /**
     * Exact, case-sensitive match: "float" or null falls to TYPE_OTHER, which checkValue does not
     * check.
     */
    public static int getValueType(String valueType) {
        if (TextUtils.equals("INTEGER", valueType) || TextUtils.equals("FLOAT", valueType)) {
            return TYPE_NUMERIC;
        } else if (TextUtils.equals("STRING", valueType)) {
            return TYPE_STRING;
        } else {// 其他类型
            return TYPE_OTHER;
        }
    }
}
