/*
 * Groups a title, next-step text and two Task callbacks for one step.
 */
package com.common.base.model.healthRecord;

import com.common.base.util.callback.Task;

public class DeclareDetail {
    public String title;
    public String nextText;
    public Task nextFunction;
    public Task getDataFunction;
}
