/*
 * Drives a CommentPanel wired to a comment list and a bottom bar against the shared StubServer,
 * for one news item that is unique to each test instance. setUp builds the layout and chains the
 * panel's bind calls. The tests then tap views in the rows, the header and the popups the panel
 * opens. Await.until polls each time, because requests answer asynchronously, and the server's
 * comment store is checked afterwards to confirm that each action reached it.
 */
package com.lorvario.router.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.view.widget.business.comment.CommentAdapter;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.Session;
import com.lorvario.stubserver.Comments;
import com.lorvario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {

    private final StubServer server = StubServer.shared();
    /**
     * A fresh id per test instance keeps the comments, votes and collections in the shared server
     * from mixing between tests or runs.
     */
    private final String newsId = "news-" + System.nanoTime();
    private FragmentActivity activity;
    private CommentRequestRecyclerView list;
    private CommentBottomRequestView bottom;

    @Before
    public void setUp() {
        Session.signIn();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new CommentRequestRecyclerView(activity);
        bottom = new CommentBottomRequestView(activity);
        // Height 0 with weight 1 makes the list take whatever height the bottom bar leaves, so it
        // has room to lay out rows for findViewHolderForAdapterPosition.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(bottom);
        activity.setContentView(root);
        // setBizInfo names the resource the panel works on: newsId with type NEWS, the same pair
        // the server assertions query.
        CommentPanel.create(activity, root).bindListView(list).addCountView().bindBottomView(bottom)
                .initPopup().setBizInfo(newsId, "NEWS");
    }

    private View popupView(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Always reads the most recently shown popup, so after a menu tap this returns the next
        // popup (input box, menu or confirm dialog), and it fails if that popup is not showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private void send(String text) {
        ((EditText) popupView(R.id.et_content)).setText(text);
        // Fills the input popup's text field and taps its send button.
        popupView(R.id.tv_send).performClick();
    }

    private View row(int index, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // addCountView puts a header row in front of the comments, so adapter positions are offset
        // by the header count: index 0 is the first comment.
        int header = ((CommentAdapter) list.getAdapter()).getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(header + index);
        return holder.itemView.findViewById(id);
    }

    private String countText() {
        LinearLayout headers = ((CommentAdapter) list.getAdapter()).getHeaderLayout();
        // The count header is the first child of the adapter's header layout.
        return ((TextView) headers.getChildAt(0).findViewById(R.id.tv_comment_total)).getText().toString();
    }

    @Test
    public void commentsArePostedRepliedToPraisedAndRevoked() {
        // The adapter's first footer child serves as the empty-list hint, visible until a comment
        // exists.
        View emptyHint = ((CommentAdapter) list.getAdapter()).getFooterLayout().getChildAt(0);
        Await.until("empty hint", () -> emptyHint.getVisibility() == View.VISIBLE);

        bottom.findViewById(R.id.tv_comment).performClick();
        send("第一条评论");
        // Waits for both the new row and the updated count, since they can update at different
        // moments.
        Await.until("posted comment", () -> list.getAdapter().getItemCount() > 0 && countText().equals("评论（1）"));
        List<Comments.Comment> roots = server.comments.roots("NEWS", newsId);
        assertEquals(1, roots.size());
        assertEquals("第一条评论", ((TextView) row(0, R.id.tv_evaluate_content)).getText().toString());
        assertEquals(View.GONE, emptyHint.getVisibility());

        // Tapping one's own comment opens the reply / delete menu.
        row(0, R.id.tv_evaluate_content).performClick();
        // Reply from the menu opens the input popup again; send then posts a reply to the tapped
        // comment.
        popupView(R.id.tv_reply).performClick();
        send("回复一下");
        Await.until("reply", () -> ((LinearLayout) row(0, R.id.ll_reply)).getChildCount() == 1);
        Comments.Comment reply = roots.get(0).replies.get(0);
        // The reply is stored at level 2 under the root comment, and the header count now includes
        // replies: one root plus one reply gives 2.
        assertEquals(2, reply.level);
        assertEquals(roots.get(0), reply.replyTo);
        assertEquals("评论（2）", countText());

        row(0, R.id.tv_praise).performClick();
        // The praise view shows the like count, which goes from empty to "1" once the server
        // records the like.
        Await.until("praise", () -> ((TextView) row(0, R.id.tv_praise)).getText().toString().equals("1"));
        assertEquals(1, roots.get(0).likedBy.size());

        row(0, R.id.tv_evaluate_content).performClick();
        popupView(R.id.tv_delete).performClick();
        // Delete asks for confirmation; the confirm dialog's right button does the revoke.
        popupView(R.id.rightBtn).performClick();
        Await.until("revoked", () -> ((CommentAdapter) list.getAdapter()).getDataCount() == 0);
        assertTrue(server.comments.roots("NEWS", newsId).isEmpty());
        // Revoking the root takes its reply with it, so the count drops from 2 straight to 0.
        assertEquals("评论（0）", countText());
    }

    @Test
    public void theBottomBarLikesAndCollectsTheResource() {
        TextView likeCount = bottom.findViewById(R.id.tv_like_count);
        // Waits for the bottom bar to load the initial like count before tapping, so the later "1"
        // can only come from this tap.
        Await.until("like count loaded", () -> likeCount.getText().toString().equals("0"));
        bottom.findViewById(R.id.iv_like).performClick();
        Await.until("liked", () -> likeCount.getText().toString().equals("1"));
        assertEquals(1, server.comments.votes("NEWS", newsId));

        bottom.findViewById(R.id.iv_collect).performClick();
        Await.until("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.comments.collected("doctor", "NEWS", newsId));
        // A second tap on collect cancels the collection, and the server's flag flips back.
        bottom.findViewById(R.id.iv_collect).performClick();
        Await.until("collection cancelled", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.comments.collected("doctor", "NEWS", newsId));
    }
}
