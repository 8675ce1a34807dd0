/*
 * Event holding a success flag and the answer bean, both assigned directly.
 */
package com.common.base.event.medicalInquire;

import com.common.base.model.medicalInquire.AnswerMedicalInquireBean;

public class MedicalInquireAnswerEvent {

    public boolean isSuccess;
    public AnswerMedicalInquireBean answerMedicalInquireBean;
}
