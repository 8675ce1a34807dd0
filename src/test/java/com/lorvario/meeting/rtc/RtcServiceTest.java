/*
 * Exercises the RTC voice service, obtained from ServiceRouter as a ContentView, only through its
 * calls and callbacks. The tests use loadData with a 32-character key and the listener,
 * showMessage with a channel, uid and optional key to join, setLoading to mute and showEmpty to
 * leave. Heard turns each callback into a text line and keeps volume reports apart. Because the
 * engine answers on other threads, every check polls with Await. After each test, release waits
 * until the service's worker field is null and clears the fake microphone.
 */
package com.lorvario.meeting.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.base.http.ContentView;
import com.galbetra.android.lib.net.ServiceRouter;
import com.lorvario.meeting.testing.Await;

import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 35: the RTC voice channel, the ContentView registered at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RtcServiceTest {

    /** What a listener hears, one line per callback; volumes apart. */
    static class Heard implements ContentView.Callback {
        /**
         * Copy-on-write lists, because callbacks are added from other threads while the test
         * thread reads them.
         */
        final List<String> lines = new CopyOnWriteArrayList<>();
        final List<Integer> volumes = new CopyOnWriteArrayList<>();

        public void onResult(int result, int errCode) { lines.add("result " + result + " " + errCode); }
        public void onFailure(String result, int errCode, int eventId) { lines.add("failure " + result + " " + errCode); }
        public void onFinish() { lines.add("finish"); }
        public void onProgress(String result, int itemCount, int count) { lines.add("progress " + result + " " + itemCount); }

        public void onEvent(int id, Object... args) {
            // Events with id 8 carry an AudioVolumeInfo array, and only the first entry's volume
            // is kept, so lines stays free of the steady volume reports.
            if (id == 8) {
                volumes.add(((AudioVolumeInfo[]) args[0])[0].volume);
            } else {
                // Other events become lines such as "event 9 [102, invalid channel name]".
                lines.add("event " + id + " " + List.of(args));
            }
        }

        boolean has(String start) {
            return lines.stream().anyMatch(l -> l.startsWith(start));
        }

        int lastVolume() {
            // Returns -1 until any volume is heard, so neither "> 100" nor "== 0" passes before
            // the first report.
            return volumes.isEmpty() ? -1 : volumes.get(volumes.size() - 1);
        }
    }

    private final ContentView rtc = ServiceRouter.getInstance().getService(ContentView.class);
    private final Heard heard = new Heard();

    @After
    public void release() {
        // Runs after every test; the next test starts only once the private worker field reads
        // null.
        rtc.setCallback(heard);
        Await.until("released", () -> ReflectionHelpers.getField(rtc, "worker") == null);
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void joinsSpeaksMutesAndLeaves() {
        // the microphone hears a loud tone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // An alternating +20000/-20000 signal keeps the input loud, so the reported
                    // volume rises above 100.
                    data[offset + i] = (short) (i % 2 == 0 ? 20000 : -20000);
                }
                return size;
            }
        });
        rtc.loadData("0123456789abcdef0123456789abcdef", heard);
        rtc.setState(1);
        rtc.showMessage("consult-7", 4321, "key-1");
        // The progress line carries the channel and the uid, here "progress consult-7 4321".
        Await.until("joined", () -> heard.has("progress consult-7 4321"));
        Await.until("speaking", () -> heard.lastVolume() > 100);

        rtc.setLoading(true);
        // The microphone is still loud, so a volume of 0 can only come from the mute.
        Await.until("muted", () -> heard.lastVolume() == 0);

        rtc.showEmpty("consult-7");
        // after the leave the engine takes another channel and picks the uid itself
        rtc.showMessage("ward-2", 0, null);
        Await.until("joined again", () -> heard.has("progress ward-2"));
        assertNotEquals("progress ward-2 0", heard.lines.stream().filter(l -> l.startsWith("progress ward-2")).findFirst().get());
    }

    @Test
    public void badChannelNameAndNetworkLossReachTheListener() {
        rtc.loadData("0123456789abcdef0123456789abcdef", heard);
        // A channel name with non-ASCII characters is refused, and that error must be the very
        // first line heard.
        rtc.showMessage("病例讨论", 7, null);
        Await.until("error", () -> heard.has("event 9"));
        assertEquals("event 9 [102, invalid channel name]", heard.lines.get(0));

        rtc.showMessage("consult-8", 7, null);
        Await.until("joined", () -> heard.has("progress consult-8 7"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network is how the test cuts the connection; restoring the saved
        // NetworkInfo brings it back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Await.until("interrupted", () -> heard.has("event 13 [-1]"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // the rejoin is reported through onFailure, as the dispatcher maps it
        Await.until("rejoined", () -> heard.has("failure consult-8 7"));
        // The interruption must be heard before the rejoin; if not, all lines go into the failure
        // message.
        assertTrue(heard.lines.toString(), heard.lines.indexOf("event 13 [-1]") < heard.lines.indexOf("failure consult-8 7"));
    }
}
