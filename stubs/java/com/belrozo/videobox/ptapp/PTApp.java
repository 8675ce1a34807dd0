/*
 * Stand-in for com.belrozo.videobox.ptapp.PTApp, an internal of the meeting SDK (a vendor binary
 * that can't be had; see us.zoom.sdk.ZoomSDK): the SDK's application state as the wrapper reads
 * it: whether the account is signed in, the domain, and the meeting helper; and the second factor
 * of a sign-in: a check begun for an account's phone and recovery codes, a six-digit code sent by
 * text message to that phone (a call can't be placed here, so the code sent for a call goes by text
 * too) and valid for five minutes, and the confirmation, answered on the main thread to the
 * MultiFactorAuthListeners. A recovery code is good once; a confirmed check is spent.
 */
package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import us.zoom.sdk.ZoomSDK;

public class PTApp {

    private static final PTApp INSTANCE = new PTApp();
    /** Second-factor types: authenticator app, text message, phone call, recovery code. */
    static final int MFA_SMS = 2;
    static final int MFA_PHONE_CALL = 3;
    static final int MFA_RECOVERY_CODE = 4;
    /** A result other than 0: the check is unknown or can't take this request. */
    static final int MFA_REFUSED = 1;
    private static final long CODE_VALID_MS = 5 * 60_000;

    private final MeetingHelper meetingHelper = new MeetingHelper();
    private final Map<String, MfaCheck> mfaChecks = new ConcurrentHashMap<>();
    private final Set<MultiFactorAuthListener> mfaListeners = new CopyOnWriteArraySet<>();
    private final SecureRandom random = new SecureRandom();

    /** Told the outcome of each confirmation confirmMultiFactorAuth took. */
    public interface MultiFactorAuthListener {
        void onMultiFactorAuthResult(String token, boolean verified);
    }

    private static final class MfaCheck {
        final PTAppProtos.MultiFactorAuth auth;
        final List<String> recoveryCodes;
        String code;
        long codeSentAt;

        MfaCheck(PTAppProtos.MultiFactorAuth auth, List<String> recoveryCodes) {
            this.auth = auth;
            this.recoveryCodes = recoveryCodes;
        }
    }

    private PTApp() {
    }

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public boolean isWebSignedOn() {
        return ZoomSDK.getInstance().isLoggedIn();
    }

    public String getZoomDomain() {
        return ZoomSDK.getInstance().getDomain();
    }

    /** null until the SDK is initialized. */
    public MeetingHelper getMeetingHelper() {
        return ZoomSDK.getInstance().isInitialized() ? meetingHelper : null;
    }

    /**
     * Begins a second-factor check, as the sign-in server asks after a password for an account with
     * this phone (null: none) and these unused recovery codes.
     */
    public PTAppProtos.MultiFactorAuth beginMultiFactorAuth(String phoneNumber, List<String> recoveryCodes) {
        PTAppProtos.MultiFactorAuth auth = new PTAppProtos.MultiFactorAuth(UUID.randomUUID().toString(),
                phoneNumber, !recoveryCodes.isEmpty());
        mfaChecks.put(auth.getToken(), new MfaCheck(auth, new ArrayList<>(recoveryCodes)));
        return auth;
    }

    /** Sends a new code to the check's phone; 0 when sent. */
    public int sendMultiFactorAuthCode(String token, int type) {
        MfaCheck check = token == null ? null : mfaChecks.get(token);
        if (check == null || !check.auth.getPhoneSet() || (type != MFA_SMS && type != MFA_PHONE_CALL)) {
            return MFA_REFUSED;
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        synchronized (check) {
            check.code = code;
            check.codeSentAt = System.currentTimeMillis();
        }
        SmsManager.getDefault().sendTextMessage(check.auth.getPhoneNumber(), null,
                "验证码 " + code + "，5分钟内有效。", null, null);
        return 0;
    }

    /** Takes a code for the check: 0 when taken, its outcome then goes to the listeners. */
    public int confirmMultiFactorAuth(String token, String code, int type) {
        MfaCheck check = token == null ? null : mfaChecks.get(token);
        if (check == null) {
            return MFA_REFUSED;
        }
        boolean verified;
        synchronized (check) {
            if (type == MFA_RECOVERY_CODE) {
                verified = check.recoveryCodes.remove(code);
            } else if (type == MFA_SMS || type == MFA_PHONE_CALL) {
                verified = check.code != null && check.code.equals(code)
                        && System.currentTimeMillis() - check.codeSentAt <= CODE_VALID_MS;
            } else {
                verified = false;
            }
        }
        if (verified) {
            mfaChecks.remove(token);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MultiFactorAuthListener listener : mfaListeners) {
                listener.onMultiFactorAuthResult(token, verified);
            }
        });
        return 0;
    }

    public void addMultiFactorAuthListener(MultiFactorAuthListener listener) {
        mfaListeners.add(listener);
    }

    public void removeMultiFactorAuthListener(MultiFactorAuthListener listener) {
        mfaListeners.remove(listener);
    }
}
