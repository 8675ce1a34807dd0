/*
 * Callback for a changed conversation plus the overall unread count, annotated to run off the main
 * thread.
 */
package com.common.base.util.callback2;

import androidx.annotation.WorkerThread;

import com.common.base.model.im.ConversationDTO;

public interface ConversationCallback {
    @WorkerThread
    void onConversationUpdated(ConversationDTO conversation, int totalUnreadCount);
}
