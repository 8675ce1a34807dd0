/*
 * Receives an updated conversation together with the total unread count, annotated for delivery on
 * a worker thread.
 */
package com.common.base.util.callback2;

import androidx.annotation.WorkerThread;

import com.common.base.model.im.ConversationDTO;

public interface ConversationUpdateCallback {
    @WorkerThread
    void onConversationUpdated(ConversationDTO updatedConv, int totalUnreadCount);
}
