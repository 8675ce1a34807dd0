/*
 * Holds a caller's name and ID, with two shared string constants for the call type.
 */
package com.galbetra.meeting.model;

/**
 * 来电类型：主动 / 被动
 */
public class CallType {

    public static String TYPE_INITIATIVE = "INITIATIVE";
    public static String TYPE_PASSIVE = "PASSIVE";

    public String callerName;
    public String callerId;


}
