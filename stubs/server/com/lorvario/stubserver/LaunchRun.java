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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.lorvario.meeting.R;
import com.lorvario.meeting.login.view.LoginWebActivity;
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

/**
 * Walks the app screen by screen for at most twelve steps. Each screen's visible texts are
 * printed, act plays the user's part, and waitForNext idles the main looper for up to ten seconds
 * until the screen starts another or finishes. Screens started for a result are stacked with their
 * intents. When a finishing screen starts nothing, its result code and intent go back to the
 * screen that asked for it. isForResult carries from waitForNext to the loop whether the started
 * intent had a request code of zero or more.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

    private static final int MAX_SCREENS = 12;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("stub server: " + server.url());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        java.util.ArrayDeque<Activity> waitingForResult = new java.util.ArrayDeque<>();
        java.util.ArrayDeque<Intent> requested = new java.util.ArrayDeque<>();
        for (int i = 0; i < MAX_SCREENS && screen != null; i++) {
            print(screen);
            act(screen);
            Intent next = waitForNext(screen);
            if (next == null && screen.isFinishing() && !waitingForResult.isEmpty()) {
                // the screen answers the one that asked for it, which goes on from there
                Activity requester = waitingForResult.pop();
                shadowOf(requester).receiveResult(requested.pop(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                System.out.println("   (back to " + requester.getClass().getSimpleName() + " with result " + shadowOf(screen).getResultCode() + ")");
                next = waitForNext(requester);
                screen = requester;
            } else if (next != null && isForResult) {
                waitingForResult.push(screen);
                requested.push(next);
            }
            isForResult = false;
            if (next == null) {
                System.out.println("   (stays: " + screen.getClass().getSimpleName() + (screen.isFinishing() ? ", closing" : "") + ")");
                break;
            }
            System.out.println("   -> " + next.getComponent().getShortClassName() + (waitingForResult.isEmpty() ? "" : " (asked by " + waitingForResult.peek().getClass().getSimpleName() + ")"));
            screen = start(next);
        }
        System.out.println("== end of run");
    }

    private boolean isForResult;

    /** What a user (or the waiting) does on the screen. */
    private void act(Activity screen) throws Exception {
        if (screen instanceof FlashActivity) {
            ViewPager pager = screen.findViewById(R.id.viewpager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("   (swipes to the last guide page and taps its button)");
            screen.findViewById(R.id.btnGo).performClick();
        } else if (screen instanceof AdvertActivity) {
            System.out.println("   (waits 5 s)");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        } else if (screen instanceof LoginWebActivity) {
            // the login page's script: sign in on the server, hand the token to the app
            String token = StubServer.shared().accounts.signIn("doctor", "secret123");
            System.out.println("   (signs in as doctor on the login page)");
            WebView web = (WebView) ((DZJWebWithTitleView) screen.findViewById(com.lorvario.router.R.id.djz_web_with_title_view))
                    .getmIWebView().getWebView();
            Object appJs = shadowOf(web).getJavascriptInterface("appJs");
            appJs.getClass().getMethod("getMeetingToken", String.class).invoke(appJs, token);
        }
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_EXTRA = "android.content.pm.extra.REQUEST_PERMISSIONS";

    private Intent waitForNext(Activity screen) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
            if (forResult != null && PERMISSIONS.equals(forResult.intent.getAction())) {
                // the system's permission screen: the user allows what the screen asks for
                String[] names = forResult.intent.getStringArrayExtra(PERMISSION_EXTRA + "_NAMES");
                System.out.println("   (allows " + String.join(", ", names) + ")");
                // The zero-filled results mark each permission as granted, since zero is
                // PackageManager's granted value.
                int[] results = new int[names.length];
                shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PERMISSION_EXTRA + "_NAMES", names).putExtra(PERMISSION_EXTRA + "_RESULTS", results));
                continue;
            }
            if (forResult != null) {
                isForResult = forResult.requestCode >= 0;
                return forResult.intent;
            }
            if (screen.isFinishing()) {
                return null;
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
