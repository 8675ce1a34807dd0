/*
 * Marker type that lets a ZoomUIDelegate be passed through this package's API.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.ZoomUIDelegate;

public interface ZHUMUUIDelegate extends ZoomUIDelegate {

}
