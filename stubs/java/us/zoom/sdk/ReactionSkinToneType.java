/*
 * Stand-in for the meeting SDK's ReactionSkinToneType (see ZoomSDK): the skin tone of reactions.
 * The app's code only names the type.
 */
package us.zoom.sdk;

public enum ReactionSkinToneType {
}
