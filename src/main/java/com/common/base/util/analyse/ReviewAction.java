/*
 * String constants ADD, REFER, REJECT and ANSWER, grouped under a source-retained annotation type.
 */
package com.common.base.util.analyse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReviewAction {
    String addAction = "ADD";
    String referAction = "REFER";
    String rejectAction = "REJECT";
    String answerAction = "ANSWER";
}
