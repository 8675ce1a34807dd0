/*
 * Stub server module (see StubServer): the analytics events the app sends, kept in arrival order.
 */
package com.lorvario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

public final class Analytics implements StubServer.Module {

    private final List<JsonObject> events = new ArrayList<>();

    /** The events received so far with the code, oldest first. */
    public synchronized List<JsonObject> events(String eventCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : events) {
            if (eventCode.equals(event.get("eventCode").getAsString())) {
                found.add(event);
            }
        }
        return found;
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("POST", "analytic/event_track")) {
            add(JsonParser.parseString(ex.body()).getAsJsonObject());
            return ex.ok(null);
        }
        if (ex.is("POST", "analytic/event_track/batch")) {
            JsonArray batch = JsonParser.parseString(ex.body()).getAsJsonArray();
            for (JsonElement event : batch) {
                add(event.getAsJsonObject());
            }
            return ex.ok(null);
        }
        return null;
    }

    private synchronized void add(JsonObject event) {
        if (!event.has("eventCode")) {
            throw new IllegalArgumentException("an event has an eventCode");
        }
        events.add(event);
    }
}
