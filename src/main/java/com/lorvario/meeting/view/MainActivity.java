/*
 * Opens the meeting home, first signing in through the login web page when needed, and finishes
 * itself either way. onActivityResult waits for REQUEST_LOGIN: RESULT_OK opens the home, and any
 * other result, including back, ends the screen.
 */
package com.lorvario.meeting.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.app.AppPreferences;
import com.common.base.view.base.Presenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;
import com.lorvario.router.certify.MeetingRouter;
import com.lorvario.router.certify.WebRouter;

/**
 * The main screen: the meeting home when signed in, else the login page first. A "link" it is given
 * is opened after the home.
 */
@Router("main")
public class MainActivity extends BaseActivity {

    private static final int REQUEST_LOGIN = 1001;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The app is up: push links can open their screens directly from now on.
        AppPreferences.getInstance().setPendingSync(true);
        if (AppPreferences.getInstance().isLoggedIn()) {
            openHome();
        } else {
            WebRouter.openLoginWeb(this, REQUEST_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the base class call above.
        if (requestCode != REQUEST_LOGIN) {
            return;
        }
        if (resultCode == RESULT_OK) {
            openHome();
        } else {
            finish();
        }
    }

    private void openHome() {
        AppRouter.openLink(this, "myMeetingList");
        // The link is handled after the home has been started, so a screen it opens lands above
        // the home.
        MeetingRouter.handleLink(this, getIntent().getStringExtra("link"));
        finish();
    }
}
