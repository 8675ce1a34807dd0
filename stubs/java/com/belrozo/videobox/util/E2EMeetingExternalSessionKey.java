/*
 * Stand-in for com.belrozo.videobox.util.E2EMeetingExternalSessionKey, an internal of the meeting
 * SDK (see us.zoom.sdk.ZoomSDK): an end-to-end session key. The stand-in encrypts nothing; the
 * app's code only names the type.
 */
package com.belrozo.videobox.util;

public class E2EMeetingExternalSessionKey {
}
