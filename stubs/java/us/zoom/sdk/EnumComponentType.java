/*
 * Stand-in for the meeting SDK's EnumComponentType (see ZoomSDK): the parts of a meeting's session
 * (audio, video, share). The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * No constants here, unlike the SDK's enum.
 */
public enum EnumComponentType {
}
