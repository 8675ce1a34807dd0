/*
 * Drives the meeting home screen under Robolectric against the shared StubServer. Each test
 * creates a doctor account through MeetingScreens and seeds server state: scheduled meetings, a
 * published release or a queued failing response. It then opens the home activity and polls with
 * until until the screen reflects that state. The schedule helper creates meetings through the
 * app's own API client, and titles reads back only the meeting rows from the list adapter,
 * skipping date header rows. The server is a singleton, so the release test clears its release in
 * a finally block before reopening the home screen.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.app.AppPreferences;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.ApiClient;
import com.common.base.url.AppConfig;
import com.common.base.util.RxUtils;
import com.fenratia.zhumu.ZHUMUSdk;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.view.adapter.MyMeetingListAdapter;
import com.github.mzule.activityrouter.router.Routers;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.meeting.view.MainActivity;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class MeetingHomeTest {

    /**
     * The server is one shared instance, so anything a test adds stays for later steps unless that
     * test clears it.
     */
    private final StubServer server = StubServer.shared();

    /** A meeting scheduled with the app's own request, days ahead at the hour and minute. */
    static MeetingItemBean schedule(String name, int daysAhead, int hour, int minute, String password) {
        Calendar start = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends. Only hour and minute are set, so
        // seconds and milliseconds keep the current clock values.
        start.add(Calendar.DAY_OF_YEAR, daysAhead);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        // The end is fixed at 20 × 60,000 ms = 1,200,000 ms after the start, so a 9:00 start ends
        // at 9:20.
        Date end = new Date(start.getTimeInMillis() + 20 * 60_000);
        // The password flag comes from the string, so an empty password schedules an open meeting.
        // blockingFirst makes the call synchronous, so the meeting exists on the server before the
        // caller goes on.
        return ApiClient.getInstance().getService().createMeeting(new CreateMeetingPostBody("PLANNED", name, !password.isEmpty(), password,
                DateUtils.formatIsoUtc(start.getTime()), DateUtils.formatIsoUtc(end), false, false, ""))
                .compose(RxUtils.handleResponse()).blockingFirst();
    }

    /**
     * Keeps only NORMAL rows, so the date headers in the adapter's data are not counted. The cast
     * assumes the list's adapter is a MyMeetingListAdapter.
     */
    static List<String> titles(RecyclerView list) {
        return ((MyMeetingListAdapter) list.getAdapter()).getData().stream()
                .filter(row -> row.getItemType() == ConvertedMeetingBean.NORMAL).map(row -> row.title).collect(Collectors.toList());
    }

    @Test
    public void homeSignsTheSdkInAndListsMeetingsByDayPageAfterPage() {
        Accounts.User me = MeetingScreens.newDoctor("王明");
        // Meetings 0 to 6 go to tomorrow and 7 to 11 to the day after, at hour 9 + i % 7. Meeting
        // 8, for example, is at 10:00 on the second day, so the twelve meetings span two days.
        for (int i = 0; i < 12; i++) {
            schedule("病例讨论" + i, i < 7 ? 1 : 2, 9 + i % 7, 0, "");
        }
        MyMeetingListActivity home = MeetingScreens.openHome();
        // Opening home signs the SDK in with the SDK account the stub server holds for this user.
        assertEquals(server.meetings.sdkAccount(me).email, ZHUMUSdk.getInstance().getAccountService().getAccountEmail());
        assertEquals("欢迎您，王明！", ((TextView) home.findViewById(R.id.tvWelcomeWords)).getText().toString());

        RecyclerView list = home.findViewById(R.id.rvList);
        MyMeetingListAdapter adapter = (MyMeetingListAdapter) list.getAdapter();
        // The first page holds ten meetings, which leaves two of the twelve for the next page.
        until("first page", () -> titles(list).size() == 10);
        // Ten rows spread over both days give two date headers: seven from the first day and three
        // from the second, if the list is ordered by start time as the refresh check also expects.
        assertEquals(2, adapter.getData().stream().filter(row -> row.getItemType() == ConvertedMeetingBean.DATE).count());
        // Starts the load-more module directly instead of scrolling to the end of the list.
        adapter.getLoadMoreModule().loadMoreToLoading();
        until("second page", () -> titles(list).size() == 12);
        for (int i = 0; i < 12; i++) {
            assertTrue(titles(list).contains("病例讨论" + i));
        }

        // An 8:00 meeting tomorrow is earlier than every seeded one, which is why the refresh
        // check expects it first.
        schedule("晨会", 1, 8, 0, "");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_layout);
        // Reads the refresh listener from the SwipeRefreshLayout's private field by reflection and
        // calls it, in place of a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // A refresh starts again from the first page, so the list is back to ten rows with the new
        // earliest meeting on top.
        until("refreshed", () -> titles(list).size() == 10 && titles(list).get(0).equals("晨会"));
    }

    @Test
    public void homeOffersTheNewReleaseAndTheAccountPopupLogsOut() {
        // Publishes release 99.0.0 on the stub server so that the home screen's version check has
        // a release to offer.
        server.releases.publish("99.0.0", "会议体验改进", server.url() + "files/meeting-99.apk", false, null);
        try {
            MeetingScreens.newDoctor("赵兰");
            MyMeetingListActivity home = MeetingScreens.openHome();
            until("update popup", () -> latestPopup() != null);
            assertEquals("99.0.0", ((TextView) latestPopup().getContentView().findViewById(com.common.base.R.id.tv_new_version)).getText().toString());
            latestPopup().dismiss();
        } finally {
            // Clearing in finally keeps the release from reappearing when the home screen is
            // reopened below, or in other tests.
            server.releases.clear();
        }
        // With the release cleared, no update popup competes with the account popup on this home
        // screen.
        MyMeetingListActivity home = MeetingScreens.openHome();
        home.findViewById(R.id.viewInfoClickArea).performClick();
        // The account popup is taken as the latest popup window that is showing after the tap.
        PopupWindow account = latestPopup();
        assertTrue(MeetingScreens.find(account.getContentView(), "赵兰") != null);
        click(account.getContentView(), "关于");
        Intent about = shadowOf(home).getNextStartedActivity();
        // Only the router URL before any '?' is compared, so query parameters do not matter.
        assertEquals("dzj://webview", about.getStringExtra(Routers.KEY_RAW_URL).split("\\?")[0]);
        assertEquals(AppConfig.Url.ABOUT_URL, about.getStringExtra("url"));

        click(account.getContentView(), "退出登录");
        // Logging out asks for confirmation in a second popup, which is now the latest one.
        click(latestPopup().getContentView(), "确认");
        // Sign-out completes asynchronously, so the test waits on the SDK before checking the
        // app's own login flag.
        until("signed out", () -> !ZHUMUSdk.getInstance().isLoggedIn());
        assertFalse(AppPreferences.getInstance().isLoggedIn());
        MeetingScreens.until("home closed", home::isFinishing);
        // After sign-out the home screen finishes and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSdkSetUpShowsTheRetryDialogItsRetrySignsInAndALaterFailureShowsItAgain() {
        MeetingScreens.newDoctor("韩雨");
        // The queued 500 makes the next request to the SDK user endpoint fail, so the SDK setup
        // fails.
        server.enqueue("asc/conference/zhumu/user", new MockResponse().setResponseCode(500));
        MyMeetingListActivity home = MeetingScreens.startHome();
        // Waits for a showing dialog whose view tree contains the login-failure message, not for
        // just any dialog.
        until("retry dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MeetingScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "服务器登录失败，请重新连接") != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        View retry = failed.findViewById(R.id.leftBtn);
        // The retry button starts disabled; the wait label records the expected delay of about
        // four seconds before it is enabled.
        assertFalse(retry.isEnabled());
        until("retry allowed after 4 s", retry::isEnabled);
        retry.performClick();
        // The retry sends the request again. With the queued failure already used, it succeeds,
        // the dialog closes and the SDK reports a login.
        until("signed in", () -> !failed.isShowing() && ZHUMUSdk.getInstance().isLoggedIn());

        // a later failure shows the dialog again
        server.enqueue("asc/conference/zhumu/user", new MockResponse().setResponseCode(500));
        // Calls the presenter directly to repeat the user-info load, which the newly queued 500
        // answers.
        home.presenter.loadUserInfo();
        // The same dialog instance is shown again.
        until("retry dialog again", failed::isShowing);
    }

    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns only a popup that is showing, so a popup dismissed earlier reads as null for the
        // polling checks.
        return popup != null && popup.isShowing() ? popup : null;
    }
}
