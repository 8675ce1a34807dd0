/*
 * Eagerly created singleton over greenrobot's default EventBus; clear removes every sticky event,
 * so later subscribers no longer receive old ones.
 */
package com.common.base.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the sticky events kept for the session that ends.
     */
    public void clear() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
