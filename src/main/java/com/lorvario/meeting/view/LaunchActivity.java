/*
 * Chooses the first screen after launch and then finishes, so it does not stay in the back stack.
 * A first run or a version change goes to FlashActivity. Otherwise the start-up advert is
 * requested: the route becomes "advert" with the advert as JSON, or "main" when there is no advert
 * or the request fails. On the routed path any "link" extra is copied to the next screen.
 */
package com.lorvario.meeting.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.model.HomePageAdvertBean;
import com.common.base.net.ApiClient;
import com.common.base.util.NetUtils;
import com.common.base.view.base.Presenter;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;

/**
 * The launcher: the guide on a first run (or after an update), else the start-up advert when the
 * server has one, else the main screen. A "link" it is given goes on with it.
 */
@Router("launch")
public class LaunchActivity extends BaseActivity {

    private static final String PLATFORM = "ANDROID";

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
        AppPreferences preferences = AppPreferences.getInstance();
        if (preferences.isFirstIn() || preferences.isVersionChanged()) {
            startActivity(new Intent(this, FlashActivity.class));
            finish();
            return;
        }
        NetUtils.subscribeWithError(ApiClient.getInstance().getService().getStartupAdvert(PLATFORM),
                this::onAdvertLoaded, error -> open("main", null));
    }

    private void onAdvertLoaded(HomePageAdvertBean advert) {
        // An advert without an icon counts as no advert.
        if (advert == null || TextUtils.isEmpty(advert.getIcon())) {
            open("main", null);
        } else {
            // The whole bean is serialised with Gson into one string extra.
            open("advert", new Gson().toJson(advert));
        }
    }

    private void open(String route, String advertLink) {
        // The advert answer arrives asynchronously; if the screen is already finishing by then,
        // nothing more is opened.
        if (isFinishing()) {
            return;
        }
        Intent intent = AppRouter.resolveIntent(this, route);
        if (advertLink != null) {
            intent.putExtra("advertLink", advertLink);
        }
        String link = getIntent().getStringExtra("link");
        if (!TextUtils.isEmpty(link)) {
            intent.putExtra("link", link);
        }
        startActivity(intent);
        finish();
    }
}
