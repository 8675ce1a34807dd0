/*
 * Exercises the real-name certification dialogs and the product, banner, tab and exit routers
 * inside a bare Robolectric FragmentActivity. Each scenario sets the shared StubServer's "doctor"
 * account to a real-name status and then signs in. It then calls a helper and reads the outcome: a
 * popup that is still showing, a toast, a callback counter, or the route or URL of the next
 * activity started from the activity's shadow. The StubServer is shared, so tearDown puts the
 * status back to CERTIFIED; otherwise a status left by one test would carry into the next.
 */
package com.lorvario.router.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.base.R;
import com.common.base.model.CommonBanner;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.url.AppConfig;
import com.github.mzule.activityrouter.router.Routers;
import com.github.mzule.activityrouter.router.TestRoutes;
import com.google.gson.Gson;
import com.lorvario.meeting.testing.Session;
import com.lorvario.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

    /**
     * StubServer.shared() hands out one server for the whole run, so account fields changed here
     * stay changed until something resets them.
     */
    private final StubServer server = StubServer.shared();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestRoutes.ensure(activity, "webview", "user/certify/choose", "certify/applyCertifyPhoto");
    }

    @After
    public void tearDown() {
        // Restores the status that the other tests in the run see when they sign in as the doctor.
        server.accounts.user("doctor").realNameStatus = "CERTIFIED";
    }

    /**
     * Sets the status before signing in, so the new session starts after the account already holds
     * that status.
     */
    private void asDoctorWithRealName(String status) {
        server.accounts.user("doctor").realNameStatus = status;
        Session.signIn();
    }

    private PopupWindow shownPopup() {
        // Runs pending main-looper work first, so a popup that was posted rather than shown
        // directly is visible. A popup that exists but was dismissed counts as none, which lets
        // assertNull mean "nothing on screen".
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private String openedRoute() {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call reads the next started activity, or null once the queue is empty.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getStringExtra(Routers.KEY_RAW_URL);
    }

    @Test
    public void realNameDialogFollowsTheDoctorsStatus() {
        // Counts how often the "already certified" callback runs across all four scenarios.
        AtomicInteger certifiedRuns = new AtomicInteger();
        asDoctorWithRealName("CERTIFIED");
        RealNameCertifyDialog.showRealNameHintThen(activity, certifiedRuns::incrementAndGet);
        // With status CERTIFIED the callback runs at once and no popup appears.
        assertEquals(1, certifiedRuns.get());
        assertNull(shownPopup());

        asDoctorWithRealName("NOTCERTIFY");
        RealNameCertifyDialog.showRealNameHintThen(activity, certifiedRuns::incrementAndGet);
        PopupWindow dialog = shownPopup();
        assertEquals(RealNameCertifyDialog.realNameHint,
                ((TextView) dialog.getContentView().findViewById(R.id.message_content)).getText().toString());
        // With NOTCERTIFY, tapping the right button closes the hint dialog and opens the
        // certify/choose route.
        dialog.getContentView().findViewById(R.id.rightBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("dzj://user/certify/choose", openedRoute());

        asDoctorWithRealName("REJECTED");
        // A REJECTED user who confirms the message goes to the photo re-application route instead
        // of the choose page.
        RealNameCertifyDialog.showRealNameMessage(activity, "请重新认证", certifiedRuns::incrementAndGet);
        shownPopup().getContentView().findViewById(R.id.rightBtn).performClick();
        assertEquals("dzj://certify/applyCertifyPhoto", openedRoute());

        asDoctorWithRealName("CERTIFYING");
        RealNameCertifyDialog.showRealNameHint(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("实名认证审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // Still 1: only the CERTIFIED case ran the callback, and the CERTIFYING case shows only a
        // toast.
        assertEquals(1, certifiedRuns.get());
    }

    /**
     * Assumes an activity was started; if none was, next is null and the call throws.
     */
    private String openedUrl() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getStringExtra("url");
    }

    @Test
    public void productBannerTabAndExitRoutesOpenTheirPages() {
        String me = Session.signIn().userId;
        AcademicMarket market = new AcademicMarket();
        market.productId = 77;
        market.price = 30;
        market.publishedBy = new AcademicMarket.PublishedByBean();
        market.publishedBy.id = "someone-else";
        market.summary = new AcademicMarket.SummaryBean();
        market.summary.medicalSubjectCode = "C01";
        ProductRouter.openAcademicMarket(activity, market);
        // Not purchased, priced 30 and published by someone else, so the subject-format URL is
        // built from productId 77 and "=C01".
        assertEquals(String.format(AppConfig.ProductDetailUrls.SUBJECT_FORMAT, 77L, "=C01"), openedUrl());
        market.purchased = true;
        ProductRouter.openAcademicMarket(activity, market);
        // The remaining three cases all open the plain ID-format detail URL: purchased, free
        // (price 0), or published by the signed-in user.
        String detail = String.format(AppConfig.ProductDetailUrls.ID_FORMAT, 77L);
        assertEquals(detail, openedUrl());
        market.purchased = false;
        market.price = 0;
        ProductRouter.openAcademicMarket(activity, market);
        assertEquals(detail, openedUrl());
        market.price = 30;
        // Upper-casing the signed-in id still counts as "mine", so the publisher id is compared
        // without regard to case.
        market.publishedBy.id = me.toUpperCase();
        ProductRouter.openAcademicMarket(activity, market);
        assertEquals(detail, openedUrl());

        Gson gson = new Gson();
        // A NEWS banner opens the news detail built from resourceId "42"; its url field "x" is not
        // used.
        BannerRouter.openBanner(activity, gson.fromJson("{\"resourceType\":\"NEWS\",\"resourceId\":\"42\",\"url\":\"x\"}", CommonBanner.class));
        assertEquals(String.format(AppConfig.ServerUrl.NEWS_DETAIL_FORMAT, "42"), openedUrl());
        BannerRouter.openBannerAt(activity, java.util.Arrays.asList(
                gson.fromJson("{\"resourceType\":\"ACTIVITY\",\"url\":\"page/activity?id=5\"}", CommonBanner.class)), 0);
        // An ACTIVITY banner's relative url is appended after a slash, so only the ending is
        // checked, not the base in front of it.
        assertTrue(openedUrl().endsWith("/page/activity?id=5"));

        assertTrue(TabRouter.isMainTab("research"));
        // Tab names are matched case-sensitively: "Research" is not a main tab.
        assertFalse(TabRouter.isMainTab("Research"));
        assertEquals(2, TabRouter.getTabIndex(TabRouter.TAB_PERSONAL_CENTER));
        // An unknown tab name falls back to index 0.
        assertEquals(0, TabRouter.getTabIndex("unknown"));

        PushBottomExit.exitBottom(activity);
        // exitBottom opens the login web page and uses push_bottom_in as its enter animation.
        assertEquals(AppConfig.LoginUrls.LOGIN_WEB_URL, openedUrl());
        assertEquals(com.lorvario.router.R.anim.push_bottom_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
