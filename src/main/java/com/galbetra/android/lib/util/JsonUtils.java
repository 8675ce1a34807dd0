/*
 * Thin wrappers over one shared Gson instance, which is thread-safe and reused for every call.
 */
package com.galbetra.android.lib.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array with the array class of the element type, e.g. fromJsonList(json,
     * Tag[].class); the list is modifiable.
     */
    public static <T> List<T> fromJsonList(String json, Class<T[]> arrayClass) {
        // A null result from Gson, e.g. for the json text null, makes Arrays.asList throw
        // NullPointerException.
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json, arrayClass)));
    }
}
