/*
 * Event carrying one integer type code, set at construction.
 */
package com.common.base.event;

public class HomeDoctorSignEvent {

    public int type;

    public HomeDoctorSignEvent(int type) {
        this.type = type;
    }
}
