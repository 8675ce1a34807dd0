/*
 * Stand-in for the meeting SDK's MobileRTCDialinCountry (see ZoomSDK): the countries that can dial
 * into a meeting by phone. The stand-in has no telephone bridge. The app's code only names the
 * type.
 */
package us.zoom.sdk;

public class MobileRTCDialinCountry {
}
