/*
 * Polls a condition for up to ten seconds. Before each check it runs the main looper's pending
 * tasks, and it sleeps 10 ms between checks, so work posted from background threads becomes
 * visible. On timeout it fails with an AssertionError that names what was awaited.
 */
package com.lorvario.meeting.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads (network, io) while the main looper runs what they post. */
public final class Await {

    private Await() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling comes first, so a condition already met by posted work passes without any
            // sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt also fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
