/*
 * Stand-in for the meeting SDK's SSLCertVerificationHandler (see ZoomSDK): the request to verify a
 * server's certificate. The stand-in opens no connections, so it never raises one. The app's code
 * only names the type.
 */
package us.zoom.sdk;

public interface SSLCertVerificationHandler {
}
