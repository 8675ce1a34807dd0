/*
 * Event carrying one source id string, set at construction.
 */
package com.common.base.event.medicalScience;

public class RecommendSciencePushPopularEvent {

    public String sourceId;

    public RecommendSciencePushPopularEvent(String sourceId) {
        this.sourceId = sourceId;
    }
}
