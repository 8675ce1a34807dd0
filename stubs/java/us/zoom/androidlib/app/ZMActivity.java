/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.app.ZMActivity (a vendor binary that can't be
 * had; see us.zoom.sdk.ZoomSDK): the base of the SDK's own screens, a FragmentActivity.
 */
package us.zoom.androidlib.app;

import androidx.fragment.app.FragmentActivity;

public class ZMActivity extends FragmentActivity {
}
