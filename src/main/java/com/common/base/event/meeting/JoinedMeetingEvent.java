/*
 * Field-less event; only its type tells receivers what happened.
 */
package com.common.base.event.meeting;

public class JoinedMeetingEvent {
}
