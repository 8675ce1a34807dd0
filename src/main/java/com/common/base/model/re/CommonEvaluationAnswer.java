/*
 * One answer option: its text and whether it is selected.
 */
package com.common.base.model.re;

public class CommonEvaluationAnswer {

    public String content;
    public boolean selected;
}
