/*
 * Stand-in for the meeting SDK's Alternativehost (see ZoomSDK): one user a signed-in account may
 * schedule for. The stand-in's accounts have none. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Empty here, unlike the SDK's class, which carries the user's details.
 */
public class Alternativehost {
}
