/*
 * Stand-in for com.belrozo.videobox.ptapp.PTAppProtos, the meeting SDK's internal messages (see
 * PTApp): here only MultiFactorAuth, what a sign-in that asks for a second factor tells the screen
 * that checks it.
 */
package com.belrozo.videobox.ptapp;

import java.io.Serializable;

public final class PTAppProtos {

    private PTAppProtos() {
    }

    public static final class MultiFactorAuth implements Serializable {

        private final String token;
        private final String phoneNumber;
        private final boolean recoveryCodes;

        MultiFactorAuth(String token, String phoneNumber, boolean recoveryCodes) {
            this.token = token;
            this.phoneNumber = phoneNumber;
            this.recoveryCodes = recoveryCodes;
        }

        /** The pending sign-in that a code confirms. */
        public String getToken() {
            return token;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /** A phone is set: codes can come by text message or by a call. */
        public boolean getPhoneSet() {
            return phoneNumber != null && !phoneNumber.isEmpty();
        }

        public boolean getRecoveryCodeEnabled() {
            return recoveryCodes;
        }

        /** The stand-in's accounts use no authenticator app. */
        public boolean getAuthAppEnabled() {
            return false;
        }
    }
}
