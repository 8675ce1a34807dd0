/*
 * Range bounds held as strings, min and max, not as numbers.
 */
package com.common.base.model.doctorShow;

public class InspectionNormalElement {

    public String minValue;
    public String maxValue;
}
