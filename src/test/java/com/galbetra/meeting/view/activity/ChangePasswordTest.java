/*
 * Drives the change-password screen end to end under Robolectric against the shared stub server. A
 * new doctor opens the screen from the home screen's profile popup and requests an SMS code. The
 * form is then submitted several times, so that each client-side check (empty code, length,
 * character mix, mismatch) fires before one valid change. The server's account and password-reset
 * records are read directly, to confirm that nothing changes before the valid submit and that the
 * code is gone after it.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galbetra.meeting.R;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Obtained through shared(), so the test reads the same server state that the app's requests
     * write to.
     */
    private final StubServer server = StubServer.shared();

    /**
     * Every field is overwritten on each call, so each submit carries only the three values passed
     * here, never leftovers from an earlier attempt.
     */
    private static void complete(ChangePassWordActivity screen, String code, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_new_pwd2)).setText(again);
        MeetingScreens.tap(screen.findViewById(R.id.btn_complete));
    }

    @Test
    public void passwordIsChangedWithTheSmsCodeAfterTheLengthMixAndMatchChecks() {
        Accounts.User me = MeetingScreens.newDoctor("陈静");
        MyMeetingListActivity home = MeetingScreens.openHome();
        home.findViewById(R.id.viewInfoClickArea).performClick();
        // The profile click shows a popup window, and the latest popup's content is searched for
        // the change-password entry.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "修改密码");
        ChangePassWordActivity screen = MeetingScreens.next(home, ChangePassWordActivity.class);

        Button getCode = screen.findViewById(R.id.btn_get_code);
        MeetingScreens.tap(getCode);
        until("code sent", () -> ("验证码已发送至" + me.phone).equals(ShadowToast.getTextOfLatestToast()));
        // Once the send is confirmed by toast, the get-code button must stay disabled.
        assertFalse(getCode.isEnabled());
        // The code is taken straight from the stub server's reset store, and it must exist before
        // the form can succeed.
        String code = server.passwordResets.smsCode(me);
        assertNotNull(code);

        complete(screen, "", "abcd1234", "abcd1234");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Six characters falls below the 8-24 range named in the toast, so the length check fires
        // while the code itself is valid.
        complete(screen, code, "abc123", "abc123");
        assertEquals("密码长度需为8-24位", ShadowToast.getTextOfLatestToast());
        // Eight letters pass the length check but use only one character class, so the
        // two-of-three rule is shown in a popup rather than a toast.
        complete(screen, code, "abcdefgh", "abcdefgh");
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tips.isShowing() && MeetingScreens.find(tips.getContentView(), "密码需至少包含字母、数字、符号中的两种") != null);
        // Dismissed so the rule popup no longer sits over the form for the submits that follow.
        tips.dismiss();
        complete(screen, code, "abcd1234", "abcd12345");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits reached the server, because the new password still cannot
        // sign in.
        assertNull(server.accounts.signIn(me.username, "abcd1234"));

        complete(screen, code, "abcd1234", "abcd1234");
        until("changed", screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.accounts.signIn(me.username, "abcd1234"));
        // After success the stored code is removed, so the same code cannot authorise a second
        // change.
        assertNull(server.passwordResets.smsCode(me));
    }
}
