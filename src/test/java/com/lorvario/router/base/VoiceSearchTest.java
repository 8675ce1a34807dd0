/*
 * Tests voice input in the search box: a fake microphone source feeds AudioRecord, and the
 * recognised text must fill the box and start a search. Each test hosts a fresh CommentSearch on
 * its own resource id, after signing in and granting the microphone. A one-second tone with a
 * transcript file beside the recording expects "高血压" to be searched. Pure silence expects the
 * no-speech toast and an empty box.
 */
package com.lorvario.router.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.CommentBodyV2;
import com.common.base.net.ApiClient;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    private SearchBasesTest.CommentSearch search;
    private EditText input;

    @Before
    public void setUp() {
        Session.signIn();
        // The privacy agreement is saved as given, and the microphone permission granted, before
        // anything records.
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        search = new SearchBasesTest.CommentSearch();
        // A nanoTime suffix keeps each test's comments apart on the shared server.
        search.resourceId = "voice-" + System.nanoTime();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        input = search.getView().findViewById(R.id.et_search);
    }

    /** The microphone hears a tone for the given number of samples (16 kHz), then silence. */
    private static void microphoneHears(int toneSamples) {
        // A one-element array, so the anonymous source can count samples across reads.
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, at[0]++) {
                    // The sample value is 8000 * sin(n * 0.2), repeating about every 31.4 samples,
                    // or near 509 Hz at 16 kHz. At n = 8 it is about 7996. Every sample from
                    // toneSamples onward is 0.
                    buffer[offset + i] = at[0] < toneSamples ? (short) (8000 * Math.sin(at[0] * 0.2)) : 0;
                }
                // Every read is filled in full, so the recorder never sees a short read.
                return size;
            }
        });
    }

    @Test
    public void aSpokenPhraseFillsTheSearchBoxAndIsSearched() throws Exception {
        ApiClient.getInstance().getService()
                .postComment(new CommentBodyV2(search.resourceId, "高血压", search.resourceId, "NEWS", 1, false)).blockingFirst();
        // what was said, beside the file the search box records to (a fixture's transcript)
        File transcript = new File(Environment.getExternalStorageDirectory(), "msc/iat.txt");
        transcript.getParentFile().mkdirs();
        Files.write(transcript.toPath(), "高\n血压\n".getBytes(StandardCharsets.UTF_8));
        // 16000 samples make one second of tone at 16 kHz.
        microphoneHears(16000);

        search.getView().findViewById(R.id.iv_voice).performClick();
        // The box shows the text with a trailing space.
        Await.until("recognised", () -> "高血压 ".equals(input.getText().toString()));
        Await.until("results", () -> search.adapter.getDataCount() == 1);
        // The request carries the keyword without that trailing space.
        assertEquals("高血压", search.requested.get(search.requested.size() - 1).split(":")[1]);
    }

    @Test
    public void silenceLeavesTheBoxEmptyAndSaysSo() {
        // With zero tone samples, every sample read is 0.
        microphoneHears(0);

        search.getView().findViewById(R.id.iv_voice).performClick();
        Await.until("no speech", () -> "您好像没有说话哦".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing said, so the box stays empty.
        assertEquals("", input.getText().toString());
    }
}
