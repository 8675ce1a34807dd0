/*
 * Read-only view of a doctor, so different doctor classes can be used through one shared set of
 * getters.
 */
package com.common.base.model;

import java.util.List;

public interface ICommonDoctor {

    String getCommonId();

    String getCommonName();

    String getCommonAbsProfileImage();

    String getCommonHospitalName();

    List<String> getCommonMedicalSubjectNames();

    List<String> getCommonSkilledDiseases();

    List<String> getCommonTags();

    Integer getInfluenceTotal();

    String getJobTitle();

    boolean showChief();
}
