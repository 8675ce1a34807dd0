/*
 * Robolectric tests for meeting SDK UI classes: a snackbar, the multi-factor sign-in screen with
 * texted and recovery codes, an address book comparator and the search tab pager adapter. Each
 * test builds a real activity, drives its views by click or text input, and runs the main looper
 * with idle() before checking the state. The multi-factor tests start from
 * PTApp.beginMultiFactorAuth, whose auth object is passed to the screen as an extra.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.fragment.IMSearchTabFragment.TABTYPE;
import com.belrozo.videobox.fragment.InvalidCodeDialog;
import com.belrozo.videobox.fragment.SearchAllFragment;
import com.belrozo.videobox.login.ZmMultiFactorAuthActivity;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.mm.AddrBookItemComparator;
import com.belrozo.videobox.view.mm.SearchMessagesFragment;
import com.belrozo.videobox.view.mm.SearchTabPagerAdapter;
import com.belrozo.videobox.view.mm.ZmSnackbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import us.zoom.videomeetings.R;

/** Job 36: the meeting SDK's UI pieces, which nothing in the app calls. */
@RunWith(RobolectricTestRunner.class)
public class SdkUiPiecesTest {

    /**
     * Runs the main looper's queued tasks and those due within one second of fake time, enough for
     * posted work and short animations.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void snackbarShowsOnTheContentFrameAndDismisses() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout inner = new FrameLayout(activity);
        TextView anchor = new TextView(activity);
        inner.addView(anchor);
        // The anchor sits inside its own frame within the content view, so the test can check that
        // the bar attaches to android.R.id.content rather than to the anchor's parent.
        activity.setContentView(inner);

        // LENGTH_INDEFINITE keeps the bar up until the action dismisses it, so the checks never
        // race a timeout.
        ZmSnackbar bar = ZmSnackbar.make(anchor, "对方已静音", BaseTransientBottomBar.LENGTH_INDEFINITE);
        bar.setActionClickListener(v -> bar.dismiss());
        bar.show();
        idle();
        assertTrue(bar.isShown());
        assertSame(activity.findViewById(android.R.id.content), bar.getView().getParent());
        TextView message = bar.getView().findViewById(R.id.snackbar_message);
        assertEquals("对方已静音", message.getText().toString());
        // The content description is the message with a prefix, so screen readers announce more
        // than the visible text.
        assertEquals("提示：对方已静音", message.getContentDescription().toString());

        bar.getView().findViewById(R.id.snackbar_action_btn).performClick();
        idle();
        assertFalse(bar.isShown());
        // Once the dismiss has run, the bar's view is detached from its parent.
        assertNull(bar.getView().getParent());
    }

    private ZmMultiFactorAuthActivity openCheck(String phone, String... recoveryCodes) {
        PTAppProtos.MultiFactorAuth auth = PTApp.getInstance().beginMultiFactorAuth(phone, Arrays.asList(recoveryCodes));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZmMultiFactorAuthActivity.class)
                .putExtra(ZmMultiFactorAuthActivity.EXTRA_AUTH, auth);
        return Robolectric.buildActivity(ZmMultiFactorAuthActivity.class, intent).setup().get();
    }

    @Test
    public void multiFactorViewChecksTheTextedCode() {
        ZmMultiFactorAuthActivity screen = openCheck("13800000001");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.smsView).getVisibility());
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.phoneNumber)).getText().toString());

        screen.findViewById(R.id.sendViaSMS).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.appAuthView).getVisibility());
        assertEquals("13800000001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        // The code is read from the texted message by stripping every non-digit and keeping the
        // first six digits, so the message must carry the code as its first digits.
        String code = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText().replaceAll("\\D", "").substring(0, 6);

        EditText input = screen.findViewById(R.id.verifyCode);
        // Adding one modulo 1,000,000 always gives a different six-digit code: 123456 becomes
        // 123457, and 999999 becomes 000000.
        input.setText(String.format(Locale.ROOT, "%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invalidwarn).getVisibility());
        // A wrong code shows the warning, clears the field and leaves the screen open.
        assertEquals("", input.getText().toString());
        assertFalse(screen.isFinishing());

        input.setText(code);
        idle();
        // The right code finishes the screen with RESULT_OK without any button press, because the
        // check runs on text input.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void recoveryCodeIsOfferedInsteadAndABadOneShowsTheDialog() {
        // When recovery codes are issued, the link under the SMS view offers entering one of them
        // instead.
        ZmMultiFactorAuthActivity screen = openCheck("13800000002", "rc-4711", "rc-0815");
        TextView other = screen.findViewById(R.id.otherOptionsForSms);
        assertEquals(screen.getString(R.string.zm_text_mfa_enter_recovery_code_instead_176897), other.getText().toString());
        other.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recoveryView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.smsView).getVisibility());

        EditText code = screen.findViewById(R.id.enterCode);
        // Blank input is not checked at all, so no invalid-code dialog appears.
        code.setText("  ");
        screen.findViewById(R.id.btnMFAVerify).performClick();
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(InvalidCodeDialog.class.getName()));
        code.setText("rc-9999");
        screen.findViewById(R.id.btnMFAVerify).performClick();
        idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(InvalidCodeDialog.class.getName()) instanceof InvalidCodeDialog);
        assertFalse(screen.isFinishing());

        // Surrounding spaces are trimmed before the compare, so this matches one of the issued
        // codes.
        code.setText(" rc-0815 ");
        screen.findViewById(R.id.btnMFAVerify).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void comparatorSortsByNameIgnoringCaseAndAccents() {
        List<IMAddrBookItem> items = new ArrayList<>();
        for (String name : new String[]{"Zoe", "émile", "bob", null, " alice"}) {
            items.add(new IMAddrBookItem(name));
        }
        // A null name sorts first, getSortKey gives the trimmed name, and case and accents are
        // folded, so "émile" lands between "bob" and "Zoe".
        items.sort(new AddrBookItemComparator(Locale.FRENCH));
        assertEquals(Arrays.asList(null, "alice", "bob", "émile", "Zoe"),
                items.stream().map(IMAddrBookItem::getSortKey).collect(Collectors.toList()));
    }

    @Test
    public void pagerAdapterGivesItsTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        SearchTabPagerAdapter adapter = new SearchTabPagerAdapter(activity.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(TABTYPE.ALL, TABTYPE.CHANNELS, TABTYPE.MESSAGES)), "心电图");
        pager.setAdapter(adapter);
        idle();

        assertEquals(3, adapter.getCount());
        Fragment all = adapter.getItem(0);
        assertTrue(all instanceof SearchAllFragment);
        assertTrue(all.requireArguments().getBoolean("jumpChats"));
        // isAdded holds because the pager was attached and idled, which committed the adapter's
        // first page.
        assertTrue(all.isAdded());
        // The channels tab gets no arguments, and a position past the last tab gives null instead
        // of throwing.
        assertNull(adapter.getItem(1).getArguments());
        assertEquals("心电图", ((SearchMessagesFragment) adapter.getItem(2)).requireArguments().getString("query"));
        assertNull(adapter.getItem(3));
    }
}
