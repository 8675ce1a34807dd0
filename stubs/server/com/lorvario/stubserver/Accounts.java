/*
 * Stub server module (see StubServer): the doctors who can sign in, the tokens the server issued,
 * the current user of a token, and the WeChat accounts bound to users: a WeChat login exchanges its
 * code with WeChat (the WeChat stand-in) for the account and signs in the user bound to it.
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.mockwebserver.MockResponse;

public final class Accounts implements StubServer.Module {

    public static final class User {
        public final String userId;
        public final String username;
        public volatile String password;
        public final String name;
        public final String phone;
        /** The real-name certification: CERTIFIED, NOTCERTIFY, CERTIFYING or REJECTED. */
        public volatile String realNameStatus = "CERTIFIED";

        User(String userId, String username, String password, String name, String phone) {
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.name = name;
            this.phone = phone;
        }

        /** The user as the app's "current doctor". */
        Map<String, Object> toDoctor() {
            Map<String, Object> doctor = new LinkedHashMap<>();
            doctor.put("userId", userId);
            doctor.put("name", name);
            doctor.put("nickName", name);
            doctor.put("phone", phone);
            doctor.put("phoneNumber", phone);
            doctor.put("userType", "DOCTOR");
            doctor.put("jobTitle", "主治医师");
            doctor.put("hospitalName", "示例医院");
            doctor.put("certifyStatus", "CERTIFIED");
            doctor.put("realNameIdentifyStatus", realNameStatus);
            doctor.put("roles", Arrays.asList("DOCTOR"));
            doctor.put("tags", Arrays.asList("医生"));
            return doctor;
        }
    }

    private final Map<String, User> usersByName = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1001);

    Accounts() {
        addUser("doctor", "secret123", "张医生", "13800000001");
    }

    public User addUser(String username, String password, String name, String phone) {
        User user = new User(String.valueOf(nextId.getAndIncrement()), username, password, name, phone);
        usersByName.put(username, user);
        return user;
    }

    public User user(String username) {
        return usersByName.get(username);
    }

    /** A new token for the user and password, or null when they don't match. */
    public String signIn(String username, String password) {
        User user = usersByName.get(username);
        if (user == null || !user.password.equals(password)) {
            return null;
        }
        return issueToken(user);
    }

    private String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    /** The WeChat accounts bound to users. */
    private final Map<String, User> usersByWeChat = new ConcurrentHashMap<>();

    /** Binds a WeChat account to the user, as the user does on the server's side. */
    public void bindWeChat(String weChatAccount, User user) {
        usersByWeChat.put(weChatAccount, user);
    }

    /** The token stops working, as when its session ends on the server. */
    public void expire(String token) {
        usersByToken.remove(token);
    }

    User userOfToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    List<User> users() {
        return new java.util.ArrayList<>(usersByName.values());
    }

    /** The privacy treaties each user agreed to. */
    private final Map<String, java.util.Set<Long>> treaties = new ConcurrentHashMap<>();

    public boolean hasAgreedTreaty(String username, long treatyId) {
        User user = usersByName.get(username);
        java.util.Set<Long> agreed = user == null ? null : treaties.get(user.userId);
        return agreed != null && agreed.contains(treatyId);
    }

    private static MockResponse tokenAnswer(Exchange ex, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return ex.ok(data);
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("GET", "bdc/users/current")) {
            return ex.ok(ex.user().toDoctor());
        }
        if (ex.is("POST", "idp/login")) {
            com.google.gson.JsonObject body = ex.json();
            String token = signIn(body.has("username") ? body.get("username").getAsString() : "",
                    body.has("password") ? body.get("password").getAsString() : "");
            if (token == null) {
                return ex.fail(400, "用户名或密码错误");
            }
            return tokenAnswer(ex, token);
        }
        if (ex.is("POST", "idp/login/wechat")) {
            com.google.gson.JsonObject body = ex.json();
            String weChatAccount = WXAPIFactory.exchangeCode(body.has("code") ? body.get("code").getAsString() : null);
            if (weChatAccount == null) {
                return ex.fail(400, "微信授权失败，请重试");
            }
            User user = usersByWeChat.get(weChatAccount);
            if (user == null) {
                return ex.fail(400, "该微信账号未绑定医生账号");
            }
            return tokenAnswer(ex, issueToken(user));
        }
        if (ex.is("POST", "bdc/treaty_agreement")) {
            User user = ex.user();
            long treatyId = ex.json().get("treatyId").getAsLong();
            treaties.computeIfAbsent(user.userId, k -> ConcurrentHashMap.newKeySet()).add(treatyId);
            return ex.ok(Boolean.TRUE);
        }
        return null;
    }
}
