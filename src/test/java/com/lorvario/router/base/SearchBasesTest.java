/*
 * Tests the search-list base through CommentSearch, a small subclass that loads a resource's
 * comments for the typed keyword and the chosen type filter. Every request it makes is recorded as
 * "label:keyword", so a test can check what the base asked for last. The test types into the box,
 * waits for results from the stub server, then picks a type from the filter popup and expects the
 * filtered list to be empty. VoiceSearchTest reuses CommentSearch as well.
 */
package com.lorvario.router.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.base.model.BaseResponse;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.CommentV2;
import com.common.base.net.ApiClient;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.widget.business.comment.CommentAdapter;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.Session;
import com.lorvario.router.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class SearchBasesTest {

    /**
     * filterLabel, keyword and pageSize come from the base fragment, which sets them before it
     * calls createRequest.
     */
    public static class CommentSearch extends BaseSingleSearchRecycleFragment<CommentV2, List<CommentV2>> {
        String resourceId;
        final List<String> requested = new ArrayList<>();

        @Override
        protected int getHintResId() { return 0; }

        @Override
        protected BaseRecyclerViewAdapter<CommentV2> createAdapter() { return new CommentAdapter(getContext(), new ArrayList<>()); }

        @Override
        protected int getPageSize() { return 10; }

        @Override
        protected OnItemClickListener getExtraData() { return (p, v) -> { }; }

        @Override
        protected boolean isFilterEnabled() { return true; }

        @Override
        protected List<String> getFilterOptions() { return Arrays.asList("全部", "NEWS", "CASE"); }

        @Override
        protected String getFilterTitle() { return "类型"; }

        @Override
        protected Observable<BaseResponse<List<CommentV2>>> createRequest() {
            // Records each request before it is sent, so the last entry is the latest search.
            requested.add(filterLabel + ":" + keyword);
            // "全部" has no type of its own on the server, so it asks for NEWS. The other labels are
            // sent as they stand.
            String type = "全部".equals(filterLabel) ? "NEWS" : filterLabel;
            return ApiClient.getInstance().getService().getCommentList(resourceId, type, pageSize, 0, 10, null, false);
        }
    }

    @Test
    public void searchAsYouTypeAndFilter() {
        Session.signIn();
        // A resource id unique to this run, so comments left by earlier runs on the shared stub
        // server never show.
        String id = "search-" + System.nanoTime();
        // blockingFirst waits until the comment is stored before the screen searches.
        ApiClient.getInstance().getService().postComment(new CommentBodyV2(id, "高血压", id, "NEWS", 1, false)).blockingFirst();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentSearch search = new CommentSearch();
        search.resourceId = id;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = search.getView().findViewById(com.common.base.R.id.et_search);
        // A single typed character starts a search, with no submit step.
        input.setText("高");
        Await.until("results", () -> search.adapter.getDataCount() == 1);
        TextView filter = search.getView().findViewById(R.id.tv_filter_select);
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(com.common.base.R.id.lvGroup);
        // The popup's ListView has no layout of its own here. Measuring and laying it out creates
        // the rows that performItemClick needs.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 600);
        // Position 2 is "CASE", the third of the filter options.
        options.performItemClick(null, 2, 2);
        // The only comment is NEWS, so the CASE search finds nothing and the empty view shows.
        Await.until("filtered", () -> search.adapter.getDataCount() == 0 && search.getView().findViewById(R.id.empty_search).getVisibility() == View.VISIBLE);
        assertEquals("CASE:高", search.requested.get(search.requested.size() - 1));
    }
}
