/*
 * Stand-in for the meeting SDK's FreeMeetingNeedUpgradeType (see ZoomSDK): why a free meeting
 * needs an upgrade. The stand-in's meetings have no time limit. The app's code only names the
 * type.
 */
package us.zoom.sdk;

/**
 * No constants here, unlike the SDK's enum.
 */
public enum FreeMeetingNeedUpgradeType {
}
