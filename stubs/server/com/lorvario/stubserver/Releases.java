/*
 * Stub server module (see StubServer): the app releases a run publishes, and the update check
 * (GET bdc/sys_info/update?app=dmeeting&version&terminal&channel): the latest release for the
 * terminal and channel when it is newer than the asking version, else no data.
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Releases implements StubServer.Module {

    private static final class Release {
        final String version;
        final String note;
        final String link;
        final boolean forced;
        final String channel;

        Release(String version, String note, String link, boolean forced, String channel) {
            this.version = version;
            this.note = note;
            this.link = link;
            this.forced = forced;
            this.channel = channel;
        }
    }

    private final List<Release> releases = new ArrayList<>();

    /** A new Android release; a null channel serves every channel; forced means the user can't skip it. */
    public synchronized void publish(String version, String note, String link, boolean forced, String channel) {
        releases.add(new Release(version, note, link, forced, channel));
    }

    public synchronized void clear() {
        releases.clear();
    }

    /** Compares dotted versions number by number: 1.10.0 is newer than 1.9.3. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (!ex.is("GET", "bdc/sys_info/update")) {
            return null;
        }
        if (!"dmeeting".equals(ex.query("app")) || !"ANDROID".equals(ex.query("terminal"))) {
            return ex.ok(null);
        }
        String asking = ex.query("version") == null ? "0" : ex.query("version");
        String channel = ex.query("channel");
        Release latest = null;
        synchronized (this) {
            for (Release r : releases) {
                if ((r.channel == null || r.channel.equals(channel)) && (latest == null || compare(r.version, latest.version) > 0)) {
                    latest = r;
                }
            }
        }
        if (latest == null || compare(latest.version, asking) <= 0) {
            return ex.ok(null);
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("version", latest.version);
        update.put("note", latest.note);
        update.put("link", latest.link);
        update.put("isUpdate", latest.forced);
        return ex.ok(update);
    }
}
