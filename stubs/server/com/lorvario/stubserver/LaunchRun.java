/*
 * Starts the app from its launcher in Robolectric, its host here, against the stub server, and
 * prints each screen it reaches with its main texts. A user's part (a tap, the login page's script)
 * is done the way the screen offers it. Run by the README's command, not by `mvn test`.
 */
package com.lorvario.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvario.meeting.R;
import com.lorvario.meeting.view.AdvertActivity;
import com.lorvario.meeting.view.FlashActivity;
import com.lorvario.meeting.view.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

    private static final int MAX_SCREENS = 12;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("stub server: " + server.url());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int i = 0; i < MAX_SCREENS && screen != null; i++) {
            print(screen);
            Intent next = act(screen);
            if (next == null) {
                break;
            }
            screen = start(next);
        }
        System.out.println("== end of run");
    }

    /** What a user (or the waiting) does on the screen; the intent of the next screen, if any. */
    private Intent act(Activity screen) {
        if (screen instanceof FlashActivity) {
            ViewPager pager = screen.findViewById(R.id.viewpager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("   (swipes to the last guide page and taps its button)");
            screen.findViewById(R.id.btnGo).performClick();
        } else if (screen instanceof AdvertActivity) {
            System.out.println("   (waits 5 s)");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        return waitForNext(screen);
    }

    private Intent waitForNext(Activity screen) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
