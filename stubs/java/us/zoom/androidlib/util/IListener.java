/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.util.IListener (a vendor binary that can't be
 * had; see us.zoom.sdk.ZoomSDK): the marker of the SDK's listener types.
 */
package us.zoom.androidlib.util;

public interface IListener {
}
