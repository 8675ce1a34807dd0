/*
 * Three flags for whether visit, like and comment counts are shown.
 */
package com.common.base.model.treatmentCenter;

public class TreatmentCenterConfig {

    public boolean showVisitCount;
    public boolean showLikeCount;
    public boolean showCommentCount;
}
