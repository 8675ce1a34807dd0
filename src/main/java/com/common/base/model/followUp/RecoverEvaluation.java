/*
 * Holds a recovery evaluation scale as a Serializable bean: descriptive strings plus a list of
 * RecoverQuestion objects, each holding its own RecoverQuestionAnswer options, so one instance
 * carries the whole question-and-answer tree. The accessors only read or assign fields.
 */
package com.common.base.model.followUp;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 患者康复评估bean
 */
public class RecoverEvaluation implements Serializable {
    /**
     * id
     */
    private long id;

    /**
     * 评估量表名称
     */
    private String name;

    /**
     * 所属疾病
     */
    private String disease;

    /**
     * 适用阶段
     */
    private String applicableStage;

    /**
     * 备注
     */
    private String remark;

    /**
     * 问题
     */
    private List<RecoverQuestion> questions;


    public String getApplicableStage() {
        return applicableStage;
    }

    public String getDisease() {
        return disease;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RecoverQuestion> getQuestions() {
        return questions;
    }

    public String getRemark() {
        return remark;
    }

    public void setApplicableStage(String applicableStage) {
        this.applicableStage = applicableStage;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up here. Java serialization of this bean also needs that list object to be
     * serializable.
     */
    public void setQuestions(List<RecoverQuestion> questions) {
        this.questions = questions;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
