/*
 * A process-wide singleton that maps each interface class to one implementation; register replaces
 * an earlier entry of the same type.
 */
package com.galbetra.android.lib.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the app's services by their interface (the HTTP client, ...), filled at the Application set-up.
 */
public class ServiceRouter {

    private static final ServiceRouter INSTANCE = new ServiceRouter();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceRouter getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        // An unregistered type gives null.
        return type.cast(services.get(type));
    }
}
