/*
 * Wraps a popup button action so that exceptions thrown by doInvoke are printed, not propagated.
 */
package com.common.base.view.widget.dialog2;

public abstract class ActionCallback {

    public void invoke(Object... args) {
        try {
            doInvoke(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void doInvoke(Object... args);

}
