/*
 * Robolectric tests that mount widgets one at a time into a vertical LinearLayout, which is the
 * content of a fresh FragmentActivity, and then check what they show or do once the main looper
 * has been drained. The add helper attaches a view at full width and runs pending layout before
 * any assertion. popupView reads the newest popup window from the application's shadow. callback
 * records each ActionCallback invocation into a list the test can inspect. Each test method covers
 * one group of widgets: dialogs and popups, content cards, sized views and groups, and inputs with
 * tags, a banner and a pull layout.
 */
package com.common.base.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedArticle;
import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.model.unifiedModel.UnifiedVideo;
import com.common.base.util.popup.RefreshHeaderHelper;
import com.common.base.util.popup.SelectorPopup;
import com.common.base.view.widget.business.BaseArticleShowView;
import com.common.base.view.widget.business.BaseCaseShowView;
import com.common.base.view.widget.business.BaseVideoShowView;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.common.base.view.widget.tags.SelectTagView;
import com.common.base.view.widget.tags.TagItem;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The widgets no screen of the app uses yet, one group a run, on their own layouts. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Rebuilt by setUp before every test, so no view or popup state carries from one test to the
     * next.
     */
    private FragmentActivity activity;
    private LinearLayout root;
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it has a window that
        // popups and dialogs can attach to.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view takes the root's full width. Idling
     * the main looper afterwards runs the posted layout pass, so width, height and children are
     * already set when the caller asserts on them.
     */
    private <V extends View> V add(V view) {
        root.addView(view, new LinearLayout.LayoutParams(-1, -2));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private View popupView(int id) {
        // Idling first lets a show or dismiss that was posted to the main looper take effect
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Yields null once the latest popup has been dismissed, which lets a test assert that a
        // click closed it.
        return popup.isShowing() ? popup.getContentView().findViewById(id) : null;
    }

    /**
     * Several buttons can share one list. A call with arguments stores its first argument, and a
     * call with none stores the marker "called", so the list size counts invocations and the
     * entries show what was passed.
     */
    private static ActionCallback callback(List<Object> calls) {
        return new ActionCallback() {
            @Override
            protected void doInvoke(Object... args) {
                calls.add(args.length > 0 ? args[0] : "called");
            }
        };
    }

    @Test
    public void dialogsAndPopups() {
        List<Object> calls = new ArrayList<>();
        PopupDialogs.showTitledDialog(activity, "删除评论", true, "确定删除吗？", "取消", callback(calls), "删除", callback(calls));
        assertEquals("删除评论", ((TextView) popupView(R.id.comfirm)).getText().toString());
        assertEquals("确定删除吗？", ((TextView) popupView(R.id.message_content)).getText().toString());
        popupView(R.id.leftBtn).performClick();
        assertEquals(1, calls.size());
        // After the button click the popup is no longer showing, so popupView returns null rather
        // than a view.
        assertEquals(null, popupView(R.id.leftBtn));

        View anchor = add(new TextView(activity));
        PopupDialogs.showAiHelper(activity, callback(calls), callback(calls), anchor);
        ((EditText) popupView(R.id.ev_name)).setText("  李医生 ");
        // The right button passes the entered name with its surrounding spaces trimmed as the
        // callback's first argument. It lands at index 1, after the record left by the earlier
        // left-button click.
        popupView(R.id.rightBtn).performClick();
        assertEquals("李医生", calls.get(1));

        TextView filter = add(new TextView(activity));
        filter.setText("科室");
        List<String> picked = new ArrayList<>();
        // picked::add receives the chosen option's text, and the filter TextView is the anchor
        // whose text is replaced by the choice, as checked below.
        SelectorPopup.showSelectorFullWidth(activity, "科室", Arrays.asList("全部", "内科", "外科"), filter, picked::add);
        ListView options = (ListView) popupView(R.id.lvGroup);
        // The list inside the popup is measured and laid out by hand so that it has a size and
        // item views before the click.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 600);
        // Position 1 with id 1 is the second option, the one after the entry at position 0.
        options.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("内科"), picked);
        assertEquals("内科", filter.getText().toString());
    }

    @Test
    public void contentCards() {
        BaseArticleShowView article = add(new BaseArticleShowView(activity));
        // Gson fills the model from the JSON string, so only the fields named in it are set from
        // the test data.
        article.setData(gson.fromJson("{\"title\":\"指南解读\",\"subjectList\":[\"心内科\",\"急诊\"],\"name\":\"王医生\","
                + "\"fuzzyVisitCount\":\"120\",\"fuzzyLikeCount\":\"8\"}", UnifiedArticle.class));
        assertEquals("指南解读", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        // One tag child per entry of subjectList: two subjects give two children.
        assertEquals(2, ((android.view.ViewGroup) article.findViewById(R.id.flow_tag)).getChildCount());

        BaseCaseShowView caseView = add(new BaseCaseShowView(activity));
        caseView.setView(gson.fromJson("{\"title\":\"病例\",\"content\":\"发热三天\",\"attachments\":[\"a.png\",\"b.png\"],"
                + "\"featuredReasons\":[\"典型\"],\"showDate\":true,\"showLikeCount\":true,\"showVisitCount\":true}", UnifiedCase.class));
        // Two attachments give two thumbnail children in the single-line photo row.
        assertEquals(2, ((LinearLayout) caseView.findViewById(R.id.single_line_photo_view)).getChildCount());
        TagFlowLayout tags = caseView.findViewById(R.id.tag_flow_layout);
        assertEquals("典型", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());

        BaseVideoShowView video = add(new BaseVideoShowView(activity));
        video.setView(gson.fromJson("{\"type\":\"VIDEO\",\"title\":\"手术演示\",\"isMyVideo\":true,\"videoStatus\":\"REJECTED\","
                + "\"isAlbum\":true,\"albumCount\":3,\"showVoteCount\":true,\"showWatchTimes\":true,\"showLiveWatchTimes\":true,"
                + "\"showLiveTime\":true,\"showVideoTime\":true}", UnifiedVideo.class));
        // The flags mark the video as the user's own and rejected, which shows a status text, and
        // as an album, which shows its count of 3 in the duration view.
        assertEquals("未通过", ((TextView) video.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("共3个视频", ((TextView) video.findViewById(R.id.tv_video_duration)).getText().toString());

        // The attributes are given as raw strings, the way they would come from XML, so the view's
        // own attribute parsing runs. "false" for the arrow visibility leaves the arrow GONE.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.menu_text, "消息提醒")
                .addAttribute(R.attr.menu_arrow_visibility, "false")
                .build();
        MenuItemView menu = add(new MenuItemView(activity, attrs));
        assertEquals("消息提醒", ((TextView) menu.findViewById(R.id.tv_menu_item_text)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.iv_menu_item_arrow).getVisibility());
    }

    /** A tag of the SelectTagView. */
    private static final class Tag implements TagItem {
        final String name;
        /**
         * Starts false. SelectTagView writes it back through setIsTagSelected when the tag's view
         * is clicked, so the test reads the selection from the item itself.
         */
        boolean selected;

        Tag(String name) {
            this.name = name;
        }

        @Override
        public String getTagName() {
            return name;
        }

        @Override
        public boolean isTagCustomer() {
            return false;
        }

        @Override
        public boolean isTagSelected() {
            return selected;
        }

        @Override
        public void setIsTagSelected(boolean s) {
            selected = s;
        }
    }

    /**
     * NATIVE graphics mode makes Canvas drawing real, so the pixel read after draw holds the color
     * that was actually painted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sizedViewsAndGroupsFollowTheirSettings() {
        // without a ratio the layout measures as a plain one; a new ratio sizes it again
        RatioRelativeLayout ratio = add(new RatioRelativeLayout(activity, Robolectric.buildAttributeSet().build()));
        // Before any ratio is set the empty layout wraps to a height of 0.
        assertEquals(0, ratio.getHeight());
        ratio.setScale(2f);
        shadowOf(Looper.getMainLooper()).idle();
        // A scale of 2 makes the height half the width; a width of 320 would give a height of 160.
        assertEquals(ratio.getWidth() / 2, ratio.getHeight());

        RoundAngleImageView round = add(new RoundAngleImageView(activity));
        assertEquals(0, round.getHeight());
        round.setScale(RoundAngleImageView.AspectRatio.ONE_AND_ONE_RATIO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(round.getWidth(), round.getHeight());
        round.setBackgroundColor(Color.RED);
        // With a radius of 0 no corner is clipped, so the top-left pixel keeps the red background.
        round.setRound(0);
        // The bitmap is sized to the laid-out view, which is square after the one-to-one ratio was
        // set.
        Bitmap drawn = Bitmap.createBitmap(round.getWidth(), round.getHeight(), Bitmap.Config.ARGB_8888);
        round.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(0, 0));

        ConstraintLayout box = new ConstraintLayout(activity);
        TextView member = new TextView(activity);
        member.setId(View.generateViewId());
        box.addView(member);
        // The group references the member through its generated id. Once both are in a laid-out
        // box, the group sets the member's visibility.
        GroupView group = new GroupView(activity);
        group.setReferencedIds(new int[]{member.getId()});
        box.addView(group);
        add(box);
        // The member was never hidden directly, so GONE here comes from the group.
        assertEquals(View.GONE, member.getVisibility());
    }

    @Test
    public void inputsTagsBannerAndLibraryWidgets() {
        EditTextWithLimit limited = add(new EditTextWithLimit(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.limit, "5").build()));
        ((EditText) limited.findViewById(R.id.et_limit)).setText("一二三四五六七");
        // Seven characters are typed and five are kept: the limit cuts the text to its first five
        // characters, and the counter reads current length over limit.
        assertEquals("一二三四五", limited.getText().toString());
        assertEquals("5/5", ((TextView) limited.findViewById(R.id.tv_hint)).getText().toString());

        SelectTagView<Tag> tagView = add(new SelectTagView<Tag>(activity));
        Tag inner = new Tag("内科");
        // With add-other mode on, the two tags get a third trailing item labelled with the given
        // text, hence three children in the flow.
        tagView.setAddOtherMode(true, "其他").setTags(Arrays.asList(inner, new Tag("外科"))).syncSelection();
        TagFlowLayout flow = tagView.findViewById(R.id.tag_flow_layout);
        assertEquals(3, flow.getChildCount());
        flow.getChildAt(0).performClick();
        // Clicking the first child selects its tag, and only that tag is reported as selected.
        assertTrue(inner.isTagSelected());
        assertEquals(Arrays.asList(inner), tagView.getSelectedTags());
        // The last child is the add-other item, and clicking it reveals the entry field for a new
        // tag.
        flow.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, tagView.findViewById(R.id.et_add_tag).getVisibility());

        BannerView banner = add(new BannerView(activity));
        List<Integer> clicks = new ArrayList<>();
        // setImages returns the banner so the listener can be chained, and the listener receives
        // an Integer for each click.
        banner.setImages(Arrays.asList("a.png", "b.png", "c.png")).setOnBannerClickListener(clicks::add);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager)
                ((FrameLayout) banner.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false jumps to the third page without scrolling, and idling lets its page view
        // attach.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The last attached child is clicked as the current page's view, and one click gives one
        // listener call.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(1, clicks.size());

        FlexibleLayout flexible = add(new FlexibleLayout(activity));
        RefreshHeaderHelper.setupRefreshLayout(activity, flexible, () -> { });
        // The refresh setup adds a single header child. Its negative translationY places it above
        // the visible area.
        assertEquals(1, flexible.getChildCount());
        assertFalse(flexible.getChildAt(0).getTranslationY() >= 0);
    }
}
