/*
 * Contract the popup classes implement: show, hide, showing check, type setter.
 */
package com.common.base.view.widget.dialog2;

public interface Popup {

    boolean isShowing();

    void hide();

    void show();

    void setType(int type);
}
