/*
 * Stand-in for ActivityRouter's ExtraTypes (com.github.mzule.activityrouter, not served): how a
 * route's query parameters become extras. The app's tables rename none (transfer null), so every
 * parameter is a String extra under its own name.
 */
package com.github.mzule.activityrouter.router;

import java.util.Map;

public class ExtraTypes {

    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /**
     * The extra name for a query parameter.
     */
    String transfer(String name) {
        // Unlike ActivityRouter's, this holds no int, long or boolean parameter lists.
        String renamed = transfer == null ? null : transfer.get(name);
        return renamed == null ? name : renamed;
    }
}
