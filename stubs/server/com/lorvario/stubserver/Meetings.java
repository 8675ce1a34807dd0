/*
 * Stub server module (see StubServer): meetings. For now the meeting-SDK account the server issues
 * to each user on first asking (GET asc/conference/zhumu/user): the e-mail and password the app
 * signs the SDK in with, the user's personal meeting code and type.
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class Meetings implements StubServer.Module {

    /** The meeting-SDK account of one user. */
    public static final class SdkAccount {
        public final String email;
        public final String password;
        public final String zcode;
        /** NORMAL (an app user), MARK or VIRTUAL. */
        public volatile String systemUserType = "NORMAL";

        SdkAccount(String email, String password, String zcode) {
            this.email = email;
            this.password = password;
            this.zcode = zcode;
        }

        Map<String, Object> toUserInfo(Accounts.User user) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", user.name);
            info.put("email", email);
            info.put("usertype", 1);
            info.put("cloudrecording", false);
            info.put("autolocalrecording", false);
            info.put("autocloudrecording", false);
            info.put("planid", "");
            info.put("zcode", zcode);
            info.put("zhumuPassword", password);
            info.put("systemUserType", systemUserType);
            info.put("isNormal", "NORMAL".equals(systemUserType));
            return info;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, SdkAccount> sdkAccounts = new ConcurrentHashMap<>();

    Meetings() {
    }

    /** The user's SDK account, issued the first time it is asked for. */
    public SdkAccount sdkAccount(Accounts.User user) {
        return sdkAccounts.computeIfAbsent(user.userId, id -> new SdkAccount(
                "u" + id + "@meeting.example",
                Long.toString(random.nextLong() & Long.MAX_VALUE, 36),
                String.valueOf(1_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000L)));
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("GET", "asc/conference/zhumu/user")) {
            Accounts.User user = ex.user();
            return ex.ok(sdkAccount(user).toUserInfo(user));
        }
        return null;
    }
}
