/*
 * Tests the history list. Meetings are joined and left directly through the app's API clients,
 * outside the UI, so that the stub server holds participations. The history screen is then
 * refreshed, searched, paged and cleared of one row through its detail page. A second test drives
 * the history presenter on its own, with a view that records every answer, to check how an empty
 * history is delivered.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.JoinMeetingBodyBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.ApiClient;
import com.common.base.util.RxUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.meeting.MeetingApiProvider;
import com.galbetra.meeting.R;
import com.galbetra.meeting.contract.HistoryListContract;
import com.galbetra.meeting.model.CallType;
import com.galbetra.meeting.presenter.HistoryListPresenterImpl;
import com.galbetra.meeting.view.adapter.HistoryMeetingsAdapter;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.Meetings;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private final StubServer server = StubServer.shared();

    /** What the meeting screen reports once in the meeting, and when it leaves. */
    private static void joinAndLeave(MeetingItemBean meeting, String userId) {
        // The join goes through the app's ApiClient and blocks, so the server has recorded it
        // before the leave report is sent.
        ApiClient.getInstance().getService().joinMeeting(new JoinMeetingBodyBean(meeting.zhumuConferenceId, userId, ""))
                .compose(RxUtils.handleResponse()).blockingFirst();
        // The leave report reuses CallType: callerName carries the meeting id and callerId the
        // initiative leave type.
        CallType left = new CallType();
        left.callerName = meeting.id;
        left.callerId = CallType.TYPE_INITIATIVE;
        MeetingApiProvider.getInstance().getApi().reportLeaveMeeting(left).blockingFirst();
    }

    private static List<String> titles(RecyclerView list) {
        // Only rows of the NORMAL item type carry meeting titles; rows of any other type in the
        // adapter's data are skipped.
        return ((HistoryMeetingsAdapter) list.getAdapter()).getData().stream()
                .filter(row -> row.getItemType() == ConvertedMeetingBean.NORMAL).map(row -> row.title).collect(Collectors.toList());
    }

    @Test
    public void historyListsTheJoinedMeetingsSearchesPagesAndDeletes() {
        Accounts.User me = MeetingScreens.newDoctor("冯涛");
        MyMeetingListActivity home = MeetingScreens.openHome();
        click(home.getWindow().getDecorView(), "历史会议");
        HistoryListActivity history = MeetingScreens.next(home, HistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.rvList);
        HistoryMeetingsAdapter adapter = (HistoryMeetingsAdapter) list.getAdapter();
        // The empty view appears only after the first load has been answered with no rows.
        until("no history yet", () -> adapter.getEmptyLayout() != null && adapter.hasEmptyView());

        MeetingItemBean weekly = MeetingHomeTest.schedule("周会", 3, 8, 0, "");
        joinAndLeave(weekly, me.userId);
        Meetings.Participation part = server.meetings.participation(me, weekly.id);
        // The participation is a live server object, so moving its join 45 minutes earlier takes
        // effect for the next load without any request.
        part.joined = part.joined.minus(Duration.ofMinutes(45));
        for (int i = 0; i < 12; i++) {
            // Twelve more meetings, taking 1 as the second argument for i below 6 and 2 otherwise,
            // at hour 9 + i % 6; for example, i = 7 gives 2 at 10:00.
            joinAndLeave(MeetingHomeTest.schedule("读片会" + i, i < 6 ? 1 : 2, 9 + i % 6, 0, ""), me.userId);
        }
        // The swipe layout's private mListener is fetched by reflection and called, so the
        // screen's own refresh runs without a swipe gesture.
        ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(
                history.findViewById(R.id.swipe_layout), "mListener").onRefresh();
        // All 13 rows, the weekly meeting plus twelve, appear after the refresh without any
        // load-more, whereas the search below pages at 10.
        until("all at once", () -> titles(list).size() == 13);

        EditText search = history.findViewById(R.id.etSearch);
        search.setText("读片会");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page of the search holds 10 of the 12 matches and leaves out the title that
        // does not match.
        until("first page", () -> titles(list).size() == 10 && !titles(list).contains("周会"));
        // Putting the load-more module into its loading state requests the next page, which adds
        // the two remaining matches.
        adapter.getLoadMoreModule().loadMoreToLoading();
        until("second page", () -> titles(list).size() == 12);
        for (int i = 0; i < 12; i++) {
            assertTrue(titles(list).contains("读片会" + i));
        }
        // Cancelling the search brings back the unfiltered list, including the weekly meeting.
        click(history.getWindow().getDecorView(), "取消");
        until("all again", () -> titles(list).contains("周会"));

        MeetingScreens.clickRow(list, "周会");
        HistoryInfoActivity info = MeetingScreens.next(history, HistoryInfoActivity.class);
        // The expected end time is the server's leave instant, formatted by the stub and converted
        // from UTC to local time in the screen's pattern.
        String leftAt = DateUtils.formatUtcToLocal(Meetings.format(part.left), "yyyy年MM月dd日 HH:mm");
        assertEquals(leftAt, ((TextView) info.findViewById(R.id.tvEndTime)).getText().toString());
        assertEquals(weekly.zhumuConferenceId.substring(0, 3), ((TextView) info.findViewById(R.id.tvMeetingCode)).getText().toString().substring(0, 3));
        info.findViewById(R.id.ivMore).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除会议");
        until("deleted", info::isFinishing);
        // Deleting hides the row rather than removing it: the participation stays on the server
        // with display set to false.
        assertFalse(part.display);
        until("gone from the list", () -> titles(list).size() == 12 && !titles(list).contains("周会"));
    }

    /** A history without rows is answered once, with an empty list (it was answered a second time with null). */
    @Test
    public void anEmptyHistoryIsAnsweredOnceWithAnEmptyList() {
        MeetingScreens.newDoctor("蒋宁");
        List<List<ConvertedMeetingBean>> heard = new ArrayList<>();
        // The presenter is built directly, with no activity; the anonymous view records a list for
        // each load and null for each error.
        HistoryListPresenterImpl presenter = new HistoryListPresenterImpl();
        presenter.attachView(new HistoryListContract.HistoryListView() {
            public void onHistoryLoaded(List<ConvertedMeetingBean> list, boolean isRefresh) {
                heard.add(list);
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }

            public void showError(int type, String msg) {
                heard.add(null);
            }

            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        });
        // A refresh load for a user who has no history rows.
        presenter.loadHistory(0, 10, "", true);
        until("answered", () -> !heard.isEmpty());
        // Exactly one entry, and that entry an empty list: a null load, an error or a second
        // answer each makes the comparison fail.
        assertEquals(Collections.singletonList(Collections.emptyList()), heard);
    }
}
