/*
 * Stub server module (see StubServer): a signed-in user's password reset by SMS code. Each request
 * (POST idp/user/cellphone/request_reset_password) issues a new six-digit code for the user's phone,
 * valid for ten minutes; the reset (POST idp/user/cellphone/reset_password {validCode, password})
 * checks it, uses it up and sets the password the user then signs in with.
 */
package com.lorvario.stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class PasswordResets implements StubServer.Module {

    private static final class Code {
        final String value;
        final Instant expires;

        Code(String value, Instant expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();

    PasswordResets() {
    }

    /** The code last sent to the user's phone, as the user reads it in the SMS; null if none is pending. */
    public String smsCode(Accounts.User user) {
        Code code = codes.get(user.userId);
        return code == null ? null : code.value;
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("POST", "idp/user/cellphone/request_reset_password")) {
            Accounts.User user = ex.user();
            codes.put(user.userId, new Code(String.format("%06d", random.nextInt(1_000_000)), Instant.now().plus(Duration.ofMinutes(10))));
            return ex.ok(user.phone);
        }
        if (ex.is("POST", "idp/user/cellphone/reset_password")) {
            Accounts.User user = ex.user();
            JsonObject body = ex.json();
            String given = body.has("validCode") ? body.get("validCode").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            Code code = codes.get(user.userId);
            if (code == null || Instant.now().isAfter(code.expires) || !code.value.equals(given)) {
                return ex.fail(400, "验证码错误或已过期");
            }
            if (password.length() < 8 || password.length() > 24) {
                return ex.fail(400, "密码长度为8-24位");
            }
            codes.remove(user.userId);
            user.password = password;
            return ex.ok(null);
        }
        return null;
    }
}
