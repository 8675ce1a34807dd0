/*
 * Static, mutable texts that ShareDialogHelper reads for copied links and SMS invites.
 */
package com.galbetra.meeting.model;

public class SdkConstants {
    public static String defaultTitle;
    public static String defaultHint;
}
