/*
 * Process-wide singleton, created lazily through a holder class, that relays login and logout to
 * one replaceable ResultListener: notifyLogin passes the user id to onError, notifyLogout calls
 * onComplete, and both do nothing while no listener is set.
 */
package com.common.base.util.lookup;

import com.common.base.app.ResultListener;

public class AuthCallback {

    private ResultListener listener;


    public static AuthCallback getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void notifyLogin(String userId){
        if (this.listener != null) {
            this.listener.onError(userId);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences both notifications.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void notifyLogout(){
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    private AuthCallback(){}

    private static class InstanceHolder{
        private final static AuthCallback INSTANCE = new AuthCallback();
    }
}
