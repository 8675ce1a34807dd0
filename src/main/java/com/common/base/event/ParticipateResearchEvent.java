/*
 * Event carrying one source id string, set at construction.
 */
package com.common.base.event;

public class ParticipateResearchEvent {

    public String sourceId;

    public ParticipateResearchEvent(String sourceId) {
        this.sourceId = sourceId;
    }
}
