/*
 * Callback pair reporting an operation's success, or its failure with a message.
 */
package com.common.base.app;

public interface ResultListener {

    void onComplete();

    void onError(String msg);
}
