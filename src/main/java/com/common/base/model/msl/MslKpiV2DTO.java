/*
 * Holds one kpiId record: doctor and consultant counts over a string start–end span.
 */
package com.common.base.model.msl;

public class MslKpiV2DTO {
    public long kpiId;
    public int activeDoctor;
    public String endTime;
    public int healthConsultant;
    public int mentor;
    public int registeredDoctor;
    public String startTime;
}
