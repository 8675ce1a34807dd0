/*
 * Request body naming a branch center plus the type and id of the source, all three set by the
 * constructor.
 */
package com.common.base.model.cases;

public class PraiseBody {

    public String branchCenterId;
    public String sourceType;
    public String sourceId;

    public PraiseBody(String branchCenterId, String sourceType, String sourceId) {
        this.branchCenterId = branchCenterId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }
}
