/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served; see openapi/WXAPIFactory.java):
 * a request to the WeChat app.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
