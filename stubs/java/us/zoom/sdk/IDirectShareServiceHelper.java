/*
 * Stand-in for the meeting SDK's IDirectShareServiceHelper (see ZoomSDK): sharing to a nearby room
 * system. The stand-in has none. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface IDirectShareServiceHelper {
}
