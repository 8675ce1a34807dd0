/*
 * Static senders that build case, consultation, inquiry, profile-refresh and unread-count events
 * and post them on the default greenrobot EventBus, so callers need no reference to the screens
 * that react. Subscribers are chosen by the event's class, so the two CaseListEvent kinds are told
 * apart only by the fields set here.
 */
package com.common.base.util.lookup;

import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.event.cases.CaseListEvent;
import com.common.base.event.cases.ConsultationSubmitEvent;
import com.common.base.event.cases.ResolvePendingCaseEvent;
import com.common.base.event.cases.SmoInquireEvent;
import com.common.base.event.medicalInquire.MedicalInquireAnswerEvent;
import com.common.base.model.UnReadCount;
import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.model.medicalInquire.AnswerMedicalInquireBean;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {
    public static void postConsultationSubmit() {
        EventBus.getDefault().post(new ConsultationSubmitEvent());
    }

    public static void postRefreshBaseInfo() {
        EventBus.getDefault().post(new RefreshBaseInfoEvent());
    }

    /**
     * The type field marks this as an edit; CaseListEvent subscribers must check it to tell it
     * from postCaseWaitAnswer.
     */
    public static void postCaseEdit(String caseId){
        CaseListEvent event = new CaseListEvent();
        event.caseId = caseId;
        event.type = CaseListEvent.listType.edit;
        EventBus.getDefault().post(event);
    }

    /**
     * isSuccess travels with the wait-answer type so that listeners can also react to a failed
     * submission.
     */
    public static void postCaseWaitAnswer(String caseId,boolean isSuccess){
        CaseListEvent event = new CaseListEvent();
        event.caseId = caseId;
        event.isSuccess = isSuccess;
        event.type = CaseListEvent.listType.wait_answer;
        EventBus.getDefault().post(event);
    }

    public static void postMedicalInquireAnswer(AnswerMedicalInquireBean bean,boolean isSuccess){
        MedicalInquireAnswerEvent event = new MedicalInquireAnswerEvent();
        event.isSuccess = isSuccess;
        event.answerMedicalInquireBean = bean;
        EventBus.getDefault().post(event);
    }

    public static void postSmoInquire(CaseSimpleDetail caseSimpleDetail){
        SmoInquireEvent event = new SmoInquireEvent();
        event.caseSimpleDetail = caseSimpleDetail;
        EventBus.getDefault().post(event);
    }

    public static void postResolvePendingCase(String caseId) {
        EventBus.getDefault().post(new ResolvePendingCaseEvent(caseId));
    }

    /**
     * Same event as postResolvePendingCase, built with the constructor that also carries the skip
     * flag.
     */
    public static void postResolvePendingCaseWithFlag(String caseId, boolean isSkip) {
        EventBus.getDefault().post(new ResolvePendingCaseEvent(caseId, isSkip));
    }

    /**
     * Posts the model object itself, so only subscribers declared for UnReadCount receive it.
     */
    public static void postUnreadCount(UnReadCount unReadCount){
        EventBus.getDefault().post(unReadCount);
    }


}
