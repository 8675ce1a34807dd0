/*
 * Stand-in for iFlytek MSC's InitListener (vendor SDK, not served): told the outcome of creating a
 * recogniser (0 when it is ready).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
