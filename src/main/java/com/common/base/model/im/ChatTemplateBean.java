/*
 * Pairs a name, a url and an int drawable with the Task to run.
 */
package com.common.base.model.im;

import com.common.base.util.callback.Task;

public class ChatTemplateBean {
    public String name;
    public String url;
    public int drawable;
    public Task function;
}
