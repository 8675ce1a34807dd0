/*
 * Holds one case record built from four lists of entries (diagnosis, doubt and answer, essential
 * point, treatment) plus a disease name and a doctor name, exposed only through plain getters and
 * setters. Each of the four entry types has the same status, audit, confirmation and contribution
 * fields, three person objects of identical shape, and six payload slots. In each entry type
 * exactly one payload slot has a concrete type, the one matching the list it sits in, and the rest
 * stay Object. Values go in through setters and come out through getters unchanged, with no
 * computation, validation, copying or syncing between levels, so callers only need to set a value
 * before reading it.
 */
package com.common.base.model.cases;

import java.util.List;

/**
 * No constructor or initializer fills any field, so a new instance returns null from all six
 * getters. Code reading a list must check for null rather than expect an empty list.
 */
public class MedBrainElementBean {

    /**
     * The list reference passed to setDIAGNOSIS is stored as is. If the caller later adds to its
     * own list, getDIAGNOSIS shows the new item, because both point to the same object.
     */
    private List<DIAGNOSISBean> DIAGNOSIS;
    /**
     * Entries here are DOUBTANDANSWERBean objects, whose concretely typed payload slot is
     * doubtAndAnswerPayload. Their diagnosisPayload and other payload slots are plain Object.
     */
    private List<DOUBTANDANSWERBean> DOUBT_AND_ANSWER;
    /**
     * Disease name for the whole record. Each entry also keeps its own diseaseName, and nothing
     * here keeps the two equal, so a record with "A" here and "B" in an entry is stored as given.
     */
    private String diseaseName;
    /**
     * Only the top level has a doctor name. Entries identify people through their auditor,
     * confirmor and contributor objects and the auditedBy, confirmedBy and contributorId strings.
     */
    private String doctorName;
    /**
     * Holds ESSENTIALPOINTBean entries, whose person types carry the XX suffix. The getter and
     * setter keep the underscore from the field name.
     */
    private List<ESSENTIALPOINTBean> ESSENTIAL_POINT;
    /**
     * Holds TREATMENTBean entries. Unlike the other three entry types, their caseId is a String,
     * not an Object.
     */
    private List<TREATMENTBean> TREATMENT;


    /**
     * Returns the stored list itself, not a copy. Clearing the result empties this record's
     * diagnosis entries too, and the result is null if nothing was ever set.
     */
    public List<DIAGNOSISBean> getDIAGNOSIS() {
        return DIAGNOSIS;
    }

    /**
     * The method name keeps the field's underscores (getDOUBT_AND_ANSWER, not getDoubtAndAnswer),
     * so any code finding accessors by name has to use this exact spelling.
     */
    public List<DOUBTANDANSWERBean> getDOUBT_AND_ANSWER() {
        return DOUBT_AND_ANSWER;
    }

    /**
     * Returns only the top-level name. An entry's own disease name comes from that entry's
     * getDiseaseName, and the two are not derived from each other.
     */
    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    /**
     * Same live-reference behaviour as getDIAGNOSIS. Removing an element from the returned list
     * removes it from this record.
     */
    public List<ESSENTIALPOINTBean> getESSENTIAL_POINT() {
        return ESSENTIAL_POINT;
    }

    public List<TREATMENTBean> getTREATMENT() {
        return TREATMENT;
    }

    /**
     * Replaces the whole list reference in one step. Passing null clears it, passing an empty list
     * keeps an empty one, and an earlier list is dropped rather than merged.
     */
    public void setDIAGNOSIS(List<DIAGNOSISBean> DIAGNOSIS) {
        this.DIAGNOSIS = DIAGNOSIS;
    }

    /**
     * Stores the given reference without copying it. If the same list is handed to two records,
     * changes made through one record are visible through the other.
     */
    public void setDOUBT_AND_ANSWER(List<DOUBTANDANSWERBean> DOUBT_AND_ANSWER) {
        this.DOUBT_AND_ANSWER = DOUBT_AND_ANSWER;
    }

    /**
     * Accepts null or any string without trimming or checks. This only changes the top-level name,
     * not the names held in the entries.
     */
    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Replaces the essential-point list. Entries already inside the old list are not touched and
     * stay reachable through any other reference to that list.
     */
    public void setESSENTIAL_POINT(List<ESSENTIALPOINTBean> ESSENTIAL_POINT) {
        this.ESSENTIAL_POINT = ESSENTIAL_POINT;
    }

    /**
     * Stores the treatment list reference. Reading it back returns this same object until the next
     * call.
     */
    public void setTREATMENT(List<TREATMENTBean> TREATMENT) {
        this.TREATMENT = TREATMENT;
    }

    /**
     * One diagnosis entry. Its concretely typed payload is diagnosisPayload, while the five other
     * payload slots are Object. Its person objects use the X-suffixed nested types declared inside
     * it.
     */
    public static class DIAGNOSISBean {

        /**
         * Primitive int, so it starts at 0 and cannot express "absent". There is no range check,
         * so setAcceptedCount(-1) stores -1.
         */
        private int acceptedCount;
        /**
         * Free text naming whoever audited the entry. Nothing links it to the auditor object's
         * userId or name, so they can disagree.
         */
        private String auditedBy;
        /**
         * Kept as text with no parsing, so any ordering, comparison or date arithmetic has to
         * parse it first. An empty string is stored as given.
         */
        private String auditedTime;
        /**
         * Nested AuditorBeanX summarizing the auditing person. It is null until set, so reading
         * auditor.getName() on a new entry throws NullPointerException.
         */
        private AuditorBeanX auditor;
        /**
         * Typed Object, so whatever value is set comes back with the same runtime type. Callers
         * must check the type before casting, since a String or a number stored here both come
         * back unchanged.
         */
        private Object caseId;
        /**
         * Identifier-like string with no format check. Two entries may hold the same code, because
         * nothing here looks for duplicates.
         */
        private String code;
        /**
         * Free text for the confirming party. Like auditedBy, it is independent of the confirmor
         * object.
         */
        private String confirmedBy;
        /**
         * Object-typed in all four entry types, so the same type check before casting applies
         * wherever it is read.
         */
        private Object confirmedInstitutionId;
        /**
         * Confirmation time as text. Nothing here checks that it comes after auditedTime or uses
         * any particular layout.
         */
        private String confirmedTime;
        private ConfirmorBeanX confirmor;
        private ContributorBeanX contributor;
        /**
         * Plain string id of the contributor. It is separate from contributor.getUserId(), which
         * may hold a different value.
         */
        private String contributorId;
        /**
         * The only payload slot with a concrete type in this entry type, matching the DIAGNOSIS
         * list the entry belongs to.
         */
        private DiagnosisPayloadBean diagnosisPayload;
        private String diseaseName;
        /**
         * These remaining payload slots are Object here. Each is typed concretely only in the
         * entry type named after it, for example doubtAndAnswerPayload in DOUBTANDANSWERBean.
         */
        private Object doubtAndAnswerPayload;
        private Object essentialPointPayload;
        private Object inspectionElementPayload;
        private String medicalSubject;
        /**
         * Free-form status string. No allowed values are enforced, so a status such as "x" is
         * stored and returned unchanged.
         */
        private String status;
        private Object symptomPayload;
        private Object treatmentPayload;
        /**
         * Plain string. Nothing checks it against the list that holds this entry, so a diagnosis
         * entry may report any type text.
         */
        private String type;

        /**
         * Returns 0 for an entry whose count was never set, the same as an explicit zero. The two
         * cases cannot be told apart.
         */
        public int getAcceptedCount() {
            return acceptedCount;
        }

        public String getAuditedBy() {
            return auditedBy;
        }

        public String getAuditedTime() {
            return auditedTime;
        }

        /**
         * Returns the stored person object itself. Changing its fields through this reference
         * changes this entry.
         */
        public AuditorBeanX getAuditor() {
            return auditor;
        }

        /**
         * Returns an Object. Where a String is needed, callers must test with instanceof, since a
         * cast of a non-String value throws ClassCastException.
         */
        public Object getCaseId() {
            return caseId;
        }

        public String getCode() {
            return code;
        }

        public String getConfirmedBy() {
            return confirmedBy;
        }

        public Object getConfirmedInstitutionId() {
            return confirmedInstitutionId;
        }

        public String getConfirmedTime() {
            return confirmedTime;
        }

        public ConfirmorBeanX getConfirmor() {
            return confirmor;
        }

        public ContributorBeanX getContributor() {
            return contributor;
        }

        public String getContributorId() {
            return contributorId;
        }

        /**
         * Returns the typed payload, or null if none was set. Unlike the Object slots, it needs no
         * cast.
         */
        public DiagnosisPayloadBean getDiagnosisPayload() {
            return diagnosisPayload;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        /**
         * Returns the untyped slot as stored. For a diagnosis entry it is null unless a caller
         * explicitly set something.
         */
        public Object getDoubtAndAnswerPayload() {
            return doubtAndAnswerPayload;
        }

        public Object getEssentialPointPayload() {
            return essentialPointPayload;
        }

        public Object getInspectionElementPayload() {
            return inspectionElementPayload;
        }

        public String getMedicalSubject() {
            return medicalSubject;
        }

        /**
         * Returns the raw status text. Any check against expected values is up to the caller.
         */
        public String getStatus() {
            return status;
        }

        public Object getSymptomPayload() {
            return symptomPayload;
        }

        public Object getTreatmentPayload() {
            return treatmentPayload;
        }

        public String getType() {
            return type;
        }

        /**
         * Overwrites the count directly. There is no increment helper, so raising the count by one
         * means reading it, adding one and setting it back.
         */
        public void setAcceptedCount(int acceptedCount) {
            this.acceptedCount = acceptedCount;
        }

        public void setAuditedBy(String auditedBy) {
            this.auditedBy = auditedBy;
        }

        public void setAuditedTime(String auditedTime) {
            this.auditedTime = auditedTime;
        }

        /**
         * Stores the reference without copying it. Reusing one AuditorBeanX for several entries
         * makes later changes to it appear in all of them.
         */
        public void setAuditor(AuditorBeanX auditor) {
            this.auditor = auditor;
        }

        /**
         * Accepts any object, including null. The stored value's type decides what getCaseId later
         * hands back.
         */
        public void setCaseId(Object caseId) {
            this.caseId = caseId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConfirmedBy(String confirmedBy) {
            this.confirmedBy = confirmedBy;
        }

        public void setConfirmedInstitutionId(Object confirmedInstitutionId) {
            this.confirmedInstitutionId = confirmedInstitutionId;
        }

        public void setConfirmedTime(String confirmedTime) {
            this.confirmedTime = confirmedTime;
        }

        /**
         * Takes a ConfirmorBeanX only. An AuditorBeanX with the same fields is a different class
         * and will not compile here.
         */
        public void setConfirmor(ConfirmorBeanX confirmor) {
            this.confirmor = confirmor;
        }

        public void setContributor(ContributorBeanX contributor) {
            this.contributor = contributor;
        }

        public void setContributorId(String contributorId) {
            this.contributorId = contributorId;
        }

        /**
         * Sets the one typed payload. Other payload slots are unaffected, so an entry can hold
         * both this and, say, a treatmentPayload object at once.
         */
        public void setDiagnosisPayload(DiagnosisPayloadBean diagnosisPayload) {
            this.diagnosisPayload = diagnosisPayload;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setDoubtAndAnswerPayload(Object doubtAndAnswerPayload) {
            this.doubtAndAnswerPayload = doubtAndAnswerPayload;
        }

        public void setEssentialPointPayload(Object essentialPointPayload) {
            this.essentialPointPayload = essentialPointPayload;
        }

        public void setInspectionElementPayload(Object inspectionElementPayload) {
            this.inspectionElementPayload = inspectionElementPayload;
        }

        public void setMedicalSubject(String medicalSubject) {
            this.medicalSubject = medicalSubject;
        }

        /**
         * Stores the status text as given. No transition rules apply, so any status can replace
         * any other.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setSymptomPayload(Object symptomPayload) {
            this.symptomPayload = symptomPayload;
        }

        public void setTreatmentPayload(Object treatmentPayload) {
            this.treatmentPayload = treatmentPayload;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Person summary with nine fields. Booleans start false, level starts 0 and references
         * start null until set.
         */
        public static class AuditorBeanX {

            /**
             * The booleans default to false, so an unset flag reads the same as one explicitly set
             * to false.
             */
            private boolean academician;
            /**
             * The field name keeps its underscore. The matching accessors are isCountry_doctor and
             * setCountry_doctor, following the is-prefix used for boolean getters.
             */
            private boolean country_doctor;
            /**
             * Primitive int with no bounds check. Any value, including negatives, is stored and
             * returned unchanged.
             */
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            /**
             * Tag strings are held by reference. The setter stores the caller's list and the
             * getter returns that same list.
             */
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            /**
             * Boolean getter using the is prefix. Looking it up by name means using
             * isCountry_doctor, not getCountry_doctor.
             */
            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the live tag list or null. Appending to the result adds a tag to this person
             * object.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Replaces the tag list reference. Passing null removes all tags, and passing an empty
             * list keeps an empty one.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            /**
             * Stores the id text without checks. It is not compared with the contributorId or
             * confirmedBy strings on the owning entry.
             */
            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Same nine fields as AuditorBeanX but a separate class. Moving data between the two means
         * copying field by field.
         */
        public static class ConfirmorBeanX {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            /**
             * Reads the same underscored flag as in AuditorBeanX. Its default is false until
             * setCountry_doctor(true) is called.
             */
            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the stored tag list itself, so edits through the result affect this
             * confirmor.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Stores the caller's list reference, so later changes to that list show up through
             * getTags.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Contributor summary for a diagnosis entry, with the same nine fields and the same
         * defaults as the auditor and confirmor types beside it.
         */
        public static class ContributorBeanX {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            /**
             * Returns 0 for a contributor whose level was never set.
             */
            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Live tag list of the contributor, or null if none was set.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Keeps the reference given. Sharing one list among several person objects links their
             * tags together.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }

    /**
     * One doubt-and-answer entry. Its typed payload is doubtAndAnswerPayload, and its person types
     * have no suffix. TREATMENTBean declares nested types with the same simple names, but they are
     * different classes.
     */
    public static class DOUBTANDANSWERBean {

        /**
         * Starts at 0 like in the other entry types, and negative values are not rejected.
         */
        private int acceptedCount;
        private String auditedBy;
        private String auditedTime;
        /**
         * The type is DOUBTANDANSWERBean.AuditorBean. An instance of TREATMENTBean.AuditorBean
         * cannot be assigned here, despite the same name and fields.
         */
        private AuditorBean auditor;
        /**
         * Object-typed, as in DIAGNOSISBean and ESSENTIALPOINTBean. Values read here need a type
         * check before use as text.
         */
        private Object caseId;
        private String code;
        private String confirmedBy;
        private Object confirmedInstitutionId;
        private String confirmedTime;
        private ConfirmorBean confirmor;
        private ContributorBean contributor;
        private String contributorId;
        /**
         * Untyped in this entry type. Only DIAGNOSISBean gives diagnosisPayload a concrete type.
         */
        private Object diagnosisPayload;
        private String diseaseName;
        /**
         * The concretely typed payload of this entry type. It is null until
         * setDoubtAndAnswerPayload is called.
         */
        private DoubtAndAnswerPayloadBean doubtAndAnswerPayload;
        private Object essentialPointPayload;
        private Object inspectionElementPayload;
        private String medicalSubject;
        /**
         * Status text with no enforced set of values. It is independent of the statuses of other
         * entries in the same list.
         */
        private String status;
        private Object symptomPayload;
        private Object treatmentPayload;
        private String type;

        public int getAcceptedCount() {
            return acceptedCount;
        }

        public String getAuditedBy() {
            return auditedBy;
        }

        public String getAuditedTime() {
            return auditedTime;
        }

        /**
         * Returns the nested AuditorBean by reference, or null when unset.
         */
        public AuditorBean getAuditor() {
            return auditor;
        }

        /**
         * Returns whatever object was set. A caller expecting a String must check the type first.
         */
        public Object getCaseId() {
            return caseId;
        }

        public String getCode() {
            return code;
        }

        public String getConfirmedBy() {
            return confirmedBy;
        }

        public Object getConfirmedInstitutionId() {
            return confirmedInstitutionId;
        }

        public String getConfirmedTime() {
            return confirmedTime;
        }

        public ConfirmorBean getConfirmor() {
            return confirmor;
        }

        public ContributorBean getContributor() {
            return contributor;
        }

        public String getContributorId() {
            return contributorId;
        }

        public Object getDiagnosisPayload() {
            return diagnosisPayload;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        /**
         * Typed getter, so no cast is needed. A null result means no payload was set.
         */
        public DoubtAndAnswerPayloadBean getDoubtAndAnswerPayload() {
            return doubtAndAnswerPayload;
        }

        public Object getEssentialPointPayload() {
            return essentialPointPayload;
        }

        public Object getInspectionElementPayload() {
            return inspectionElementPayload;
        }

        public String getMedicalSubject() {
            return medicalSubject;
        }

        public String getStatus() {
            return status;
        }

        public Object getSymptomPayload() {
            return symptomPayload;
        }

        public Object getTreatmentPayload() {
            return treatmentPayload;
        }

        public String getType() {
            return type;
        }

        /**
         * Direct overwrite of the count, with no accumulation across calls.
         */
        public void setAcceptedCount(int acceptedCount) {
            this.acceptedCount = acceptedCount;
        }

        public void setAuditedBy(String auditedBy) {
            this.auditedBy = auditedBy;
        }

        public void setAuditedTime(String auditedTime) {
            this.auditedTime = auditedTime;
        }

        /**
         * Accepts only this class's own AuditorBean. The qualified name matters when importing,
         * because TREATMENTBean has a type with the same simple name.
         */
        public void setAuditor(AuditorBean auditor) {
            this.auditor = auditor;
        }

        public void setCaseId(Object caseId) {
            this.caseId = caseId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConfirmedBy(String confirmedBy) {
            this.confirmedBy = confirmedBy;
        }

        public void setConfirmedInstitutionId(Object confirmedInstitutionId) {
            this.confirmedInstitutionId = confirmedInstitutionId;
        }

        public void setConfirmedTime(String confirmedTime) {
            this.confirmedTime = confirmedTime;
        }

        public void setConfirmor(ConfirmorBean confirmor) {
            this.confirmor = confirmor;
        }

        public void setContributor(ContributorBean contributor) {
            this.contributor = contributor;
        }

        public void setContributorId(String contributorId) {
            this.contributorId = contributorId;
        }

        public void setDiagnosisPayload(Object diagnosisPayload) {
            this.diagnosisPayload = diagnosisPayload;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        /**
         * Stores the typed payload reference without copying it.
         */
        public void setDoubtAndAnswerPayload(DoubtAndAnswerPayloadBean doubtAndAnswerPayload) {
            this.doubtAndAnswerPayload = doubtAndAnswerPayload;
        }

        public void setEssentialPointPayload(Object essentialPointPayload) {
            this.essentialPointPayload = essentialPointPayload;
        }

        public void setInspectionElementPayload(Object inspectionElementPayload) {
            this.inspectionElementPayload = inspectionElementPayload;
        }

        public void setMedicalSubject(String medicalSubject) {
            this.medicalSubject = medicalSubject;
        }

        /**
         * Stores any text, including null.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setSymptomPayload(Object symptomPayload) {
            this.symptomPayload = symptomPayload;
        }

        public void setTreatmentPayload(Object treatmentPayload) {
            this.treatmentPayload = treatmentPayload;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Nine-field person summary nested in DOUBTANDANSWERBean. A new instance reports false, 0
         * and null until set.
         */
        public static class AuditorBean {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            /**
             * Underscored boolean accessor. An unset value reads false.
             */
            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Live reference to the tag list, or null.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Keeps the caller's list. Editing that list later changes what getTags returns here.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Confirmor type for doubt-and-answer entries. It has the same fields as the auditor type
         * beside it but cannot be used where that type is expected.
         */
        public static class ConfirmorBean {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the stored list without copying it.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Replaces the tag list reference. The previous list is no longer held by this object.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Contributor type for doubt-and-answer entries, with the same nine fields and defaults.
         */
        public static class ContributorBean {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            /**
             * Level defaults to 0, and any int set here is returned unchanged.
             */
            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Stores the reference as given, so null is allowed.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }

    /**
     * One essential-point entry. Its concretely typed payload is essentialPointPayload, and its
     * person types use the XX suffix to stay distinct from the X and unsuffixed ones elsewhere.
     */
    public static class ESSENTIALPOINTBean {

        /**
         * Defaults to 0, with no bounds.
         */
        private int acceptedCount;
        private String auditedBy;
        private String auditedTime;
        /**
         * The type is AuditorBeanXX, so person objects from DIAGNOSISBean or DOUBTANDANSWERBean
         * cannot be stored here without copying their fields.
         */
        private AuditorBeanXX auditor;
        /**
         * Object-typed like in most entry types, so callers check the runtime type before use.
         */
        private Object caseId;
        private String code;
        private String confirmedBy;
        private Object confirmedInstitutionId;
        private String confirmedTime;
        private ConfirmorBeanXX confirmor;
        private ContributorBeanXX contributor;
        private String contributorId;
        private Object diagnosisPayload;
        private String diseaseName;
        private Object doubtAndAnswerPayload;
        /**
         * The typed payload for this entry type. The other five payload slots are Object.
         */
        private EssentialPointPayloadBean essentialPointPayload;
        private Object inspectionElementPayload;
        private String medicalSubject;
        private String status;
        private Object symptomPayload;
        private Object treatmentPayload;
        /**
         * Free text, not checked against the ESSENTIAL_POINT list it belongs to.
         */
        private String type;

        public int getAcceptedCount() {
            return acceptedCount;
        }

        public String getAuditedBy() {
            return auditedBy;
        }

        public String getAuditedTime() {
            return auditedTime;
        }

        /**
         * Returns the XX-suffixed auditor by reference, or null.
         */
        public AuditorBeanXX getAuditor() {
            return auditor;
        }

        public Object getCaseId() {
            return caseId;
        }

        public String getCode() {
            return code;
        }

        public String getConfirmedBy() {
            return confirmedBy;
        }

        public Object getConfirmedInstitutionId() {
            return confirmedInstitutionId;
        }

        public String getConfirmedTime() {
            return confirmedTime;
        }

        public ConfirmorBeanXX getConfirmor() {
            return confirmor;
        }

        public ContributorBeanXX getContributor() {
            return contributor;
        }

        public String getContributorId() {
            return contributorId;
        }

        public Object getDiagnosisPayload() {
            return diagnosisPayload;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public Object getDoubtAndAnswerPayload() {
            return doubtAndAnswerPayload;
        }

        /**
         * Typed access with no cast. It returns null when unset.
         */
        public EssentialPointPayloadBean getEssentialPointPayload() {
            return essentialPointPayload;
        }

        public Object getInspectionElementPayload() {
            return inspectionElementPayload;
        }

        public String getMedicalSubject() {
            return medicalSubject;
        }

        public String getStatus() {
            return status;
        }

        public Object getSymptomPayload() {
            return symptomPayload;
        }

        public Object getTreatmentPayload() {
            return treatmentPayload;
        }

        public String getType() {
            return type;
        }

        /**
         * Stores the count directly, with no arithmetic.
         */
        public void setAcceptedCount(int acceptedCount) {
            this.acceptedCount = acceptedCount;
        }

        public void setAuditedBy(String auditedBy) {
            this.auditedBy = auditedBy;
        }

        public void setAuditedTime(String auditedTime) {
            this.auditedTime = auditedTime;
        }

        public void setAuditor(AuditorBeanXX auditor) {
            this.auditor = auditor;
        }

        public void setCaseId(Object caseId) {
            this.caseId = caseId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConfirmedBy(String confirmedBy) {
            this.confirmedBy = confirmedBy;
        }

        public void setConfirmedInstitutionId(Object confirmedInstitutionId) {
            this.confirmedInstitutionId = confirmedInstitutionId;
        }

        public void setConfirmedTime(String confirmedTime) {
            this.confirmedTime = confirmedTime;
        }

        public void setConfirmor(ConfirmorBeanXX confirmor) {
            this.confirmor = confirmor;
        }

        public void setContributor(ContributorBeanXX contributor) {
            this.contributor = contributor;
        }

        public void setContributorId(String contributorId) {
            this.contributorId = contributorId;
        }

        public void setDiagnosisPayload(Object diagnosisPayload) {
            this.diagnosisPayload = diagnosisPayload;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setDoubtAndAnswerPayload(Object doubtAndAnswerPayload) {
            this.doubtAndAnswerPayload = doubtAndAnswerPayload;
        }

        /**
         * Keeps the given payload reference as is.
         */
        public void setEssentialPointPayload(EssentialPointPayloadBean essentialPointPayload) {
            this.essentialPointPayload = essentialPointPayload;
        }

        public void setInspectionElementPayload(Object inspectionElementPayload) {
            this.inspectionElementPayload = inspectionElementPayload;
        }

        public void setMedicalSubject(String medicalSubject) {
            this.medicalSubject = medicalSubject;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSymptomPayload(Object symptomPayload) {
            this.symptomPayload = symptomPayload;
        }

        public void setTreatmentPayload(Object treatmentPayload) {
            this.treatmentPayload = treatmentPayload;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Nine-field person summary for essential-point entries, with defaults false, 0 and null.
         */
        public static class AuditorBeanXX {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            /**
             * Underscored boolean accessor, reading false until set.
             */
            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the live tag list.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Stores the caller's list reference.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Confirmor type for essential-point entries. It has the same shape as AuditorBeanXX but
         * is a separate class.
         */
        public static class ConfirmorBeanXX {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the stored list itself, or null.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Contributor type for essential-point entries, with the same nine fields.
         */
        public static class ContributorBeanXX {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * The live tag list. Changes made through it are shared with this object.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Replaces the tag list reference, and null is accepted.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }

    /**
     * One treatment entry. Its concretely typed payload is treatmentPayload, and it differs from
     * the other three entry types in storing caseId as a String.
     */
    public static class TREATMENTBean {

        /**
         * Defaults to 0, and negative values are stored unchanged.
         */
        private int acceptedCount;
        private String auditedBy;
        private String auditedTime;
        /**
         * The type is TREATMENTBean.AuditorBean, a separate class from
         * DOUBTANDANSWERBean.AuditorBean despite the shared simple name.
         */
        private AuditorBean auditor;
        /**
         * String here, while the other entry types use Object. Code that handles caseId the same
         * way across all four types has to convert between the two.
         */
        private String caseId;
        private String code;
        private String confirmedBy;
        private Object confirmedInstitutionId;
        private String confirmedTime;
        private ConfirmorBean confirmor;
        private ContributorBean contributor;
        private String contributorId;
        private Object diagnosisPayload;
        private String diseaseName;
        private Object doubtAndAnswerPayload;
        private Object essentialPointPayload;
        private Object inspectionElementPayload;
        private String medicalSubject;
        private String status;
        private Object symptomPayload;
        /**
         * The typed payload for treatment entries. It is null until set.
         */
        private TreatmentPayloadBean treatmentPayload;
        private String type;

        public int getAcceptedCount() {
            return acceptedCount;
        }

        public String getAuditedBy() {
            return auditedBy;
        }

        public String getAuditedTime() {
            return auditedTime;
        }

        public AuditorBean getAuditor() {
            return auditor;
        }

        /**
         * Returns a String directly, so no cast is needed, unlike getCaseId in the other entry
         * types.
         */
        public String getCaseId() {
            return caseId;
        }

        public String getCode() {
            return code;
        }

        public String getConfirmedBy() {
            return confirmedBy;
        }

        public Object getConfirmedInstitutionId() {
            return confirmedInstitutionId;
        }

        public String getConfirmedTime() {
            return confirmedTime;
        }

        public ConfirmorBean getConfirmor() {
            return confirmor;
        }

        public ContributorBean getContributor() {
            return contributor;
        }

        public String getContributorId() {
            return contributorId;
        }

        public Object getDiagnosisPayload() {
            return diagnosisPayload;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public Object getDoubtAndAnswerPayload() {
            return doubtAndAnswerPayload;
        }

        public Object getEssentialPointPayload() {
            return essentialPointPayload;
        }

        public Object getInspectionElementPayload() {
            return inspectionElementPayload;
        }

        public String getMedicalSubject() {
            return medicalSubject;
        }

        public String getStatus() {
            return status;
        }

        public Object getSymptomPayload() {
            return symptomPayload;
        }

        /**
         * Typed getter for the treatment payload, returning null when unset.
         */
        public TreatmentPayloadBean getTreatmentPayload() {
            return treatmentPayload;
        }

        public String getType() {
            return type;
        }

        public void setAcceptedCount(int acceptedCount) {
            this.acceptedCount = acceptedCount;
        }

        public void setAuditedBy(String auditedBy) {
            this.auditedBy = auditedBy;
        }

        public void setAuditedTime(String auditedTime) {
            this.auditedTime = auditedTime;
        }

        public void setAuditor(AuditorBean auditor) {
            this.auditor = auditor;
        }

        /**
         * Accepts only a String. Passing the Object caseId of another entry type requires a cast
         * or a conversion to text first.
         */
        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConfirmedBy(String confirmedBy) {
            this.confirmedBy = confirmedBy;
        }

        public void setConfirmedInstitutionId(Object confirmedInstitutionId) {
            this.confirmedInstitutionId = confirmedInstitutionId;
        }

        public void setConfirmedTime(String confirmedTime) {
            this.confirmedTime = confirmedTime;
        }

        public void setConfirmor(ConfirmorBean confirmor) {
            this.confirmor = confirmor;
        }

        public void setContributor(ContributorBean contributor) {
            this.contributor = contributor;
        }

        public void setContributorId(String contributorId) {
            this.contributorId = contributorId;
        }

        public void setDiagnosisPayload(Object diagnosisPayload) {
            this.diagnosisPayload = diagnosisPayload;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setDoubtAndAnswerPayload(Object doubtAndAnswerPayload) {
            this.doubtAndAnswerPayload = doubtAndAnswerPayload;
        }

        public void setEssentialPointPayload(Object essentialPointPayload) {
            this.essentialPointPayload = essentialPointPayload;
        }

        public void setInspectionElementPayload(Object inspectionElementPayload) {
            this.inspectionElementPayload = inspectionElementPayload;
        }

        public void setMedicalSubject(String medicalSubject) {
            this.medicalSubject = medicalSubject;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSymptomPayload(Object symptomPayload) {
            this.symptomPayload = symptomPayload;
        }

        /**
         * Stores the typed payload reference without copying it.
         */
        public void setTreatmentPayload(TreatmentPayloadBean treatmentPayload) {
            this.treatmentPayload = treatmentPayload;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Auditor summary for treatment entries, with nine fields and defaults false, 0 and null.
         */
        public static class AuditorBean {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            /**
             * Underscored boolean accessor, reading false until set.
             */
            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the stored tag list itself.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Keeps the caller's list reference, so later edits to it show through getTags.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Confirmor type for treatment entries, with the same fields as its sibling types but a
         * distinct class.
         */
        public static class ConfirmorBean {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Live tag list, or null when unset.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * Contributor type for treatment entries, with the same nine fields and defaults.
         */
        public static class ContributorBean {

            private boolean academician;
            private boolean country_doctor;
            private int level;
            private String name;
            private boolean nationalMedical;
            private String profileImage;
            private List<String> tags;
            private String userId;
            private String userType;

            public boolean isAcademician() {
                return academician;
            }

            public boolean isCountry_doctor() {
                return country_doctor;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNationalMedical() {
                return nationalMedical;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns the stored list without copying it.
             */
            public List<String> getTags() {
                return tags;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setAcademician(boolean academician) {
                this.academician = academician;
            }

            public void setCountry_doctor(boolean country_doctor) {
                this.country_doctor = country_doctor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationalMedical(boolean nationalMedical) {
                this.nationalMedical = nationalMedical;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }

            /**
             * Replaces the tag list reference, and null is accepted.
             */
            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }

}
