/*
 * Signs a doctor in against the stub server: the token goes into AppPreferences first, then the
 * current doctor is fetched with it. refreshDoctor is also used on its own after a test changes
 * the doctor on the server.
 */
package com.lorvario.meeting.testing;

import com.common.base.app.AppPreferences;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.user.UserInfoManager;
import com.lorvario.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;

/** Signs the stub server's doctor in, as the login page does: the token, then the current doctor. */
public final class Session {

    private Session() {
    }

    public static DoctorInfo signIn() {
        // A fixed username and password, used as they stand.
        String token = StubServer.shared().accounts.signIn("doctor", "secret123");
        AppPreferences.getInstance().saveToken(token);
        return refreshDoctor();
    }

    /** Loads the current doctor again from the server (after a run changed it there). */
    public static DoctorInfo refreshDoctor() {
        AtomicReference<DoctorInfo> info = new AtomicReference<>();
        // The callback stores the doctor. An AtomicReference makes it visible to the waiting
        // thread whichever thread runs the callback.
        UserInfoManager.getInstance().refreshDoctorInfo(info::set);
        // This waits until a non-null doctor arrives, so a callback that delivers null never ends
        // the wait.
        Await.until("current doctor", () -> info.get() != null);
        return info.get();
    }
}
