/*
 * Pairs a display name with the Task to run for that operation.
 */
package com.common.base.model.im;

import com.common.base.util.callback.Task;

public class ChatLongPressOpeBean {
    public String name;
    public Task function;
}
