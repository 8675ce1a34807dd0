/*
 * Event carrying the research id mResearchId for a refresh.
 */
package com.common.base.event;

public class RefreshResearchlEvent {

    public  int mResearchId;

    public RefreshResearchlEvent(int mResearchId) {
        this.mResearchId = mResearchId;
    }
}
