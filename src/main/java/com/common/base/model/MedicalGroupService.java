/*
 * Holds one id string exposed through a getter only.
 */
package com.common.base.model;

public class MedicalGroupService {

    private String id;

    public String getId() {
        return id;
    }
}
