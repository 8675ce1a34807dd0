/*
 * Groups case tags into six public lists, one per tag category, and lets callers reset them, fetch
 * one category's tags (optionally only the selected ones) and count tags across categories.
 * clear() empties or re-creates each list, so later calls see non-null lists. getCaseTagList and
 * getCaseTagListSize both skip the GENERAL list. Because the class is Serializable, the lists
 * travel with the object.
 */
package com.common.base.model.cases;

import com.common.base.util.StringFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaveCaseTag implements Serializable {
    public List<CaseTag> PAST_MEDICAL_HISTORY = new ArrayList<>();
    public List<CaseTag> ASSISTANT_EXAMINATION = new ArrayList<>();
    public List<CaseTag> PERSONAL_HISTORY = new ArrayList<>();
    public List<CaseTag> PHISICAL_EXAMINATION = new ArrayList<>();
    public List<CaseTag> GENERAL = new ArrayList<>();
    public List<CaseTag> SYMPTOM = new ArrayList<>();


    /**
     * Existing lists are cleared in place rather than replaced, so a caller still holding a list
     * returned by getCaseTagList sees it emptied as well; any null list is replaced with a new
     * empty one.
     */
    public void clear() {
        if (PAST_MEDICAL_HISTORY == null) {
            PAST_MEDICAL_HISTORY = new ArrayList<>();
        } else {
            PAST_MEDICAL_HISTORY.clear();
        }
        if (ASSISTANT_EXAMINATION == null) {
            ASSISTANT_EXAMINATION = new ArrayList<>();
        } else {
            ASSISTANT_EXAMINATION.clear();
        }
        if (PERSONAL_HISTORY == null) {
            PERSONAL_HISTORY = new ArrayList<>();
        } else {
            PERSONAL_HISTORY.clear();
        }
        if (PHISICAL_EXAMINATION == null) {
            PHISICAL_EXAMINATION = new ArrayList<>();
        } else {
            PHISICAL_EXAMINATION.clear();
        }
        if (GENERAL == null) {
            GENERAL = new ArrayList<>();
        } else {
            GENERAL.clear();
        }
        if (SYMPTOM == null) {
            SYMPTOM = new ArrayList<>();
        } else {
            SYMPTOM.clear();
        }
    }

    /**
     * Without filtering, the returned list is the stored field itself, so adding to or removing
     * from it changes this object. An unmatched or empty type yields a fresh empty list.
     */
    public List<CaseTag> getCaseTagList(String caseTagType, boolean isOnlySelected) {
        List<CaseTag> caseTagList = new ArrayList<>();
        if (StringFormatUtils.isEmpty(caseTagType)) {
            return caseTagList;
        }
        // GENERAL 及其他类型返回空列表
        switch (caseTagType) {
            case "PAST_MEDICAL_HISTORY":
                if (PAST_MEDICAL_HISTORY != null) {
                    caseTagList = PAST_MEDICAL_HISTORY;
                }
                break;
            case "ASSISTANT_EXAMINATION":
                if (ASSISTANT_EXAMINATION != null) {
                    caseTagList = ASSISTANT_EXAMINATION;
                }
                break;
            case "PERSONAL_HISTORY":
                if (PERSONAL_HISTORY != null) {
                    caseTagList = PERSONAL_HISTORY;
                }
                break;
            case "PHISICAL_EXAMINATION":
                if (PHISICAL_EXAMINATION != null) {
                    caseTagList = PHISICAL_EXAMINATION;
                }
                break;
            case "SYMPTOM":
                if (SYMPTOM != null) {
                    caseTagList = SYMPTOM;
                }
                break;
        }
        // Filtering copies matches into a new, detached list. For example, with SYMPTOM holding
        // tag A (selected) and tag B (not selected), the call returns a new list containing only
        // A.
        if (isOnlySelected) {
            List<CaseTag> caseTagListSelected = new ArrayList<>();
            for (CaseTag caseTag : caseTagList) {
                if (caseTag.isSelected) {
                    caseTagListSelected.add(caseTag);
                }
            }
            return caseTagListSelected;
        }
        return caseTagList;
    }
    /**
     * Adds the sizes of the five non-GENERAL lists, for example 2 + 0 + 1 + 0 + 3 = 6. Each list
     * is dereferenced directly, so none may be null, which clear() guarantees.
     */
    public int getCaseTagListSize() {
        // GENERAL 不计入
        int size = PAST_MEDICAL_HISTORY.size() + ASSISTANT_EXAMINATION.size() + PERSONAL_HISTORY.size() + PHISICAL_EXAMINATION.size() + SYMPTOM.size();
        return size;
    }
}
