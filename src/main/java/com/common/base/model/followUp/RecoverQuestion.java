/*
 * Describes one question of a recovery evaluation as a Serializable bean. It sits in
 * RecoverEvaluation's question list and holds its own list of RecoverQuestionAnswer options.
 * Besides the text and answer type, it carries an id, a separate ordering number, and a boolean
 * flag read through isIdCompleted.
 */
package com.common.base.model.followUp;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 患者康复评估问题bean
 */
public class RecoverQuestion implements Serializable {

    /**
     * answerOptions	回答问题选项列表
     */
    private List<RecoverQuestionAnswer> answerOptions;

    /**
     * answerType	回答问题类型
     */
    private String answerType;

    /**
     * 是否补回答
     */
    private boolean idCompleted;

    /**
     * questionBody	问题内容
     */
    private String questionBody;

    /**
     * questionId	问题id
     */
    private long questionId;

    /**
     * questionOrder	问题序号
     */
    private long questionOrder;


    public List<RecoverQuestionAnswer> getAnswerOptions() {
        return answerOptions;
    }

    public String getAnswerType() {
        return answerType;
    }


    public String getQuestionBody() {
        return questionBody;
    }


    public long getQuestionId() {
        return questionId;
    }


    public long getQuestionOrder() {
        return questionOrder;
    }

    /**
     * The getter uses the is- prefix, so bean-style mappers see the property as idCompleted. An
     * unset flag reads false.
     */
    public boolean isIdCompleted() {
        return idCompleted;
    }

    /**
     * Stored by reference without copying. Each option also has its own questionId field, and
     * nothing here checks that it matches this question's id.
     */
    public void setAnswerOptions(List<RecoverQuestionAnswer> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;

    }

    public void setIdCompleted(boolean idCompleted) {
        this.idCompleted = idCompleted;
    }

    public void setQuestionBody(String questionBody) {
        this.questionBody = questionBody;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;

    }

    public void setQuestionOrder(long questionOrder) {
        this.questionOrder = questionOrder;
    }
}
