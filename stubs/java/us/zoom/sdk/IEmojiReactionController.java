/*
 * Stand-in for the meeting SDK's IEmojiReactionController (see ZoomSDK): emoji reactions in a
 * meeting. The stand-in has none. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface IEmojiReactionController {
}
