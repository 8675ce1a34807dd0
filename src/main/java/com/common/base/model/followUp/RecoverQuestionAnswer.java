/*
 * Represents one selectable answer option of an evaluation question as a Serializable bean with
 * plain accessors.
 */
package com.common.base.model.followUp;

import java.io.Serializable;

/**
 * @Description: 患者康复评估答案bean
 */
public class RecoverQuestionAnswer implements Serializable {


    private long answerId;

    private String content;

    /**
     * Score value of this option, held as a long. Nothing in this class sums it or checks it.
     */
    private long credit;

    /**
     * Ids of the owning question and of a self-evaluation scale are kept on the option itself, and
     * neither is checked against a parent object here.
     */
    private long questionId;

    private long selfEvaluationScaleId;

    /**
     * Mutable selection flag. It defaults to false until setSelected is called.
     */
    private boolean selected;

    public long getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public long getCredit() {
        return credit;
    }


    public long getQuestionId() {
        return questionId;
    }

    public long getSelfEvaluationScaleId() {
        return selfEvaluationScaleId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }


    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setSelfEvaluationScaleId(long selfEvaluationScaleId) {
        this.selfEvaluationScaleId = selfEvaluationScaleId;
    }
}
