package com.galbetra.meeting;

/**
 * Marks the meeting classes that work with the meeting server (MeetingSdkManager,
 * ConfigInstantMeetingActivity); it declares nothing.
 */
public interface ApiConstants {
}
