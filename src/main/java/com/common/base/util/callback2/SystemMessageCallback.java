/*
 * Callback receiving one system message, annotated to be invoked on a worker thread.
 */
package com.common.base.util.callback2;

import androidx.annotation.WorkerThread;

import com.common.base.model.im.SystemMessage;

public interface SystemMessageCallback {
    @WorkerThread
    void onSystemMessage(SystemMessage message);
}
