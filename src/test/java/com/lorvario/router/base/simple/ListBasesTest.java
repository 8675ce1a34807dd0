/*
 * Tests the two list-fragment bases through the short subclasses a screen would write, fed by
 * comments of one resource on the stub server. CommentList pages through a RecyclerView and is
 * checked for its first page, the next page on scrolling, pull-to-refresh and the empty view.
 * DelegateCommentList shows the same comments in a vlayout list and records what a tap on a row
 * reports. Before each test a doctor signs in and a fresh resource id and host activity are made.
 */
package com.lorvario.router.base.simple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.model.BaseResponse;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.CommentV2;
import com.common.base.net.ApiClient;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.common.base.view.widget.business.comment.CommentAdapter;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.Session;
import com.lorvario.router.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;

/** The list bases through the short subclasses a screen would write: comments of a resource, 10 a page. */
@RunWith(RobolectricTestRunner.class)
public class ListBasesTest {

    /** The comments of one resource, paged by the id of the last comment shown. */
    public static class CommentList extends SimpleRecycleAdapterListFragment<CommentV2> {
        String resourceId;
        /**
         * Positions the base reports through onItemClick, in the order of the taps.
         */
        final List<Integer> clicked = new ArrayList<>();

        @Override
        protected void initViews() {
        }

        @Override
        protected void initAdapter() {
            // Only calls up to the base, which sets the adapter up.
            super.initAdapter();
        }

        @Override
        protected boolean hasTitle() {
            return false;
        }

        @NonNull
        @Override
        protected String getEmptyText() {
            return "还没有评论";
        }

        @NonNull
        @Override
        protected BaseRecyclerViewAdapter<CommentV2> createAdapter() {
            return new CommentAdapter(getContext(), new ArrayList<>());
        }

        @Override
        protected void onItemClick(int position, View itemView) {
            clicked.add(position);
        }

        @Override
        protected Observable<BaseResponse<List<CommentV2>>> createPageRequest(int page, int pageSize) {
            // Page 0 sends no cursor. Later pages send the id of the comment at index page - 1 of
            // the loaded data.
            Long after = page == 0 ? null : adapter.data.get(page - 1).rootComment.id;
            return ApiClient.getInstance().getService().getCommentList(resourceId, "NEWS", pageSize, 0, 10, after, false);
        }
    }

    /** The same comments in a vlayout list, clicks reported with the row's position. */
    public static class DelegateCommentList extends BaseSimpleDelegateAdapterListFragment<CommentV2, List<CommentV2>> {
        String resourceId;
        /**
         * Each entry holds the position and the second value the base passes to onItemClick.
         */
        final List<int[]> clicked = new ArrayList<>();

        @Override
        protected void initViews() {
        }

        @Override
        protected boolean hasTitle() {
            return false;
        }

        @NonNull
        @Override
        protected String getEmptyText() {
            return "";
        }

        @NonNull
        @Override
        protected BaseLoadMoreDelegateAdapter<CommentV2> createAdapter() {
            return new BaseLoadMoreDelegateAdapter<CommentV2>(getContext(), new ArrayList<>()) {
                @Override
                public LayoutHelper createLayoutHelper() {
                    return new SingleLayoutHelper();
                }

                @Override
                protected int getLayoutResId() {
                    return com.common.base.R.layout.common_item_single_text;
                }

                @Override
                protected RecyclerView.ViewHolder createViewHolder(View view) {
                    return new RecyclerView.ViewHolder(view) {
                    };
                }

                @Override
                protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
                    TextView name = holder.itemView.findViewById(com.common.base.R.id.tv_name);
                    // Each row shows the comment's text in the layout's tv_name.
                    name.setText(items.get(position).rootComment.content);
                    // This click binding is what the test's tap goes through, and it reports the
                    // row's position.
                    bindItemClicks(position, name);
                }

                @Override
                public int getItemViewType(int position) {
                    // Every row has the same view type.
                    return 1;
                }
            };
        }

        @Override
        protected void onItemClick(int position, int viewType) {
            clicked.add(new int[]{position, viewType});
        }

        @Override
        protected Observable<BaseResponse<List<CommentV2>>> createPageRequest(int page, int pageSize) {
            // Ignores page, so every request asks for the first page with no cursor.
            return ApiClient.getInstance().getService().getCommentList(resourceId, "NEWS", pageSize, 0, 10, null, false);
        }

        @Override
        public void showData(List<CommentV2> data, int page, int pageSize) {
            // Fills the list, then tells the adapter what this page returned, so it can set its
            // load-more state.
            setListData(data, page, pageSize);
            adapter.updateLoadMoreData(page, pageSize, data);
        }
    }

    private String resourceId;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Session.signIn();
        // A nanoTime suffix keeps each test's comments apart on the shared stub server.
        resourceId = "list-" + System.nanoTime();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void postComments(String id, int count) {
        for (int i = 1; i <= count; i++) {
            // Comments are named "评论1" to "评论count" in posting order. Each post blocks until it is
            // stored, so the order holds.
            ApiClient.getInstance().getService()
                    .postComment(new CommentBodyV2(id, "评论" + i, id, "NEWS", 1, false)).blockingFirst();
        }
    }

    private <F extends androidx.fragment.app.Fragment> F show(F fragment) {
        // commitNow and the idle attach the fragment and start its first load before the test
        // waits on it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void firstPageNextPageRefreshAndEmptyView() throws Exception {
        postComments(resourceId, 12);
        CommentList list = new CommentList();
        list.resourceId = resourceId;
        show(list);
        Await.until("first page", () -> list.adapter.getDataCount() == 10);
        // Newest first: the last of the twelve posted is at the top.
        assertEquals("评论12", list.adapter.data.get(0).rootComment.content);

        // Scrolling to the end asks for the rows after the ten shown.
        list.recyclerView.smoothScrollToPosition(list.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Await.until("next page", () -> list.adapter.getDataCount() == 12);
        HashSet<Long> ids = new HashSet<>();
        for (CommentV2 c : list.adapter.data) {
            ids.add(c.rootComment.id);
        }
        // Twelve distinct ids, so the second page did not repeat any of the first.
        assertEquals(12, ids.size());
        // The last page held fewer rows than the page size, so the adapter reports the end.
        assertEquals(BaseRecyclerViewAdapter.LOAD_STATE_END, list.adapter.getLoadState());

        // Pulling down reloads the first page, with the comment posted since.
        postComments(resourceId, 1);
        // The listener is a private field of SwipeRefreshLayout. Calling onRefresh on it acts as a
        // pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeRefreshLayout)).onRefresh();
        // The refresh goes back to ten rows, with the newest comment at the top.
        Await.until("refreshed", () -> list.adapter.getDataCount() == 10 && "评论1".equals(list.adapter.data.get(0).rootComment.content));

        CommentList empty = new CommentList();
        // An id with no comments, so the first page comes back empty.
        empty.resourceId = resourceId + "-none";
        show(empty);
        View emptyView = empty.getView().findViewById(R.id.empty);
        Await.until("empty view", () -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals("还没有评论", ((TextView) empty.getView().findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void aDelegateListReportsTheRowPositionOfATap() {
        postComments(resourceId, 3);
        DelegateCommentList list = new DelegateCommentList();
        list.resourceId = resourceId;
        show(list);
        Await.until("rows", () -> list.adapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Row index 2 is the third row, whose view holder exists once the list has laid out.
        View third = list.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(com.common.base.R.id.tv_name);
        third.performClick();
        assertEquals(2, list.clicked.get(0)[0]);
        // The second value reported is the tapped view's id, not the adapter's view type.
        assertEquals(com.common.base.R.id.tv_name, list.clicked.get(0)[1]);
    }
}
