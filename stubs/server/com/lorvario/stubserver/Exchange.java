/*
 * One request to the stub server (see StubServer): its parts, the user of its token, and the
 * answers in the app's {code, message, data} form.
 */
package com.lorvario.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Exchange {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Thrown for a request whose token is missing, unknown or expired: the server answers 401. */
    static final class Unauthorized extends RuntimeException {
    }

    public final String method;
    /** The path without the leading "/" and the query. */
    public final String path;
    public final RecordedRequest request;
    private final HttpUrl url;
    private final Accounts accounts;
    private String body;

    Exchange(RecordedRequest request, Accounts accounts) {
        this.request = request;
        this.accounts = accounts;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        String p = url.encodedPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
    }

    public boolean is(String method, String path) {
        return this.method.equals(method) && this.path.equals(path);
    }

    public String query(String name) {
        return url.queryParameter(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    public String body() {
        if (body == null) {
            body = request.getBody().readUtf8();
        }
        return body;
    }

    public JsonObject json() {
        String text = body();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** The signed-in user of the request's token; a 401 answer when there is none. */
    public Accounts.User user() {
        Accounts.User user = accounts.userOfToken(header("token"));
        if (user == null) {
            throw new Unauthorized();
        }
        return user;
    }

    public MockResponse ok(Object data) {
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("code", "200");
        envelope.put("message", null);
        envelope.put("data", data);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    /** A refused request: its message is what the app shows. */
    public MockResponse fail(int status, String message) {
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("code", String.valueOf(status));
        envelope.put("message", message);
        envelope.put("data", null);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    public MockResponse page(String html) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody(html);
    }

    public MockResponse text(String text) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody(text);
    }
}
