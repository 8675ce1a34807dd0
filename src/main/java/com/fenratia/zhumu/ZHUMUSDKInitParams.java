package com.fenratia.zhumu;

import us.zoom.sdk.ZoomSDKInitParams;

/**
 * What ZHUMUSdk.initSDK hands to the SDK's initialize: domain, app key and secret, and the log
 * switch and size.
 */
public class ZHUMUSDKInitParams extends ZoomSDKInitParams {
}
