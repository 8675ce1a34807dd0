/*
 * Shows a full-screen advert before the main screen. The advert arrives as JSON in the advertLink
 * extra, and a missing, unparsable or image-less advert goes straight to main. Otherwise a
 * five-second timer counts down on tvTime and skips at its last second; tapping the countdown
 * skips early, and tapping the image opens main with the advert's link. Every exit starts main and
 * finishes this screen, cancelling the timer first.
 */
package com.lorvario.meeting.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;

import com.common.base.model.HomePageAdvertBean;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.meeting.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@Router("advert")
public class AdvertActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String advertLink;
    private CountDownTimer countDownTimer;
    private boolean countingDown = true;
    private boolean skipped = false;

    @Override
    protected void adaptScreenSize(Bundle savedInstanceState) {
        // Placed before super.adaptScreenSize because requestWindowFeature fails once content has
        // been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.adaptScreenSize(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_advert;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }






    @Override
    public void initData(Bundle bundle) {
        if (getIntent()!=null){
            advertLink = getIntent().getStringExtra("advertLink");
        }
        if (!TextUtils.isEmpty(advertLink)) {
            try {
                Gson gson = new Gson();
               // Any parse failure lands in the catch below and skips the advert.
               HomePageAdvertBean advertBean= gson.fromJson(advertLink, new TypeToken<HomePageAdvertBean>() {}.getType());
               if (advertBean==null||TextUtils.isEmpty(advertBean.getIcon())){//广告没有图片的话，直接跳转首页
                   skipAdvert();
                   return;
               }
               ImageLoader2.loadImageWithEmptyPlaceholder(this,advertBean.getIcon(),ivBg);
               // The parsed bean is captured by the lambda, so a tap opens this advert's link.
               ivBg.setOnClickListener(v->openAdvertLink(advertBean,v));
            } catch (Exception e) {
                skipAdvert();
                return;
            }
        }else {
            skipAdvert();
            return;
        }

        // A 5000 ms timer with 1000 ms ticks, and each tick shows whole seconds minus one. For
        // example, 3999 ms left gives second 3 and shows 2. The tick with 1000 to 1999 ms left
        // skips, so onFinish has no work.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cleared on the first tick; onResume checks it together with skipped.
                countingDown = false;
                int second = (int) (millisUntilFinished / 1000);
                tvTime.setText(getString(R.string.skip_after_some_seconds, second - 1));
                if (second == 1) {
                    skipAdvert();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
        tvTime.setOnClickListener(this::onSkipClicked);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when the timer has ticked and an exit was already taken does resuming repeat the
        // skip to main.
        if (!countingDown && skipped) {
            skipAdvert();
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is null when initData skipped before creating it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void onSkipClicked(View v) {
        skipAdvert();
    }

    /**
     * Cancels the timer so a later tick cannot call skipAdvert again. It forwards any non-empty
     * link extra to main unchanged and sets skipped before finishing.
     */
    public void skipAdvert() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = AppRouter.resolveIntent(this, "main");
        if (getIntent() != null) {
            String link = getIntent().getStringExtra("link");
            if (!StringFormatUtils.isEmpty(link)) {
                intent.putExtra("link", link);
            }
        }
        startActivity(intent);
        skipped = true;
        this.finish();
    }
    private void openAdvertLink(HomePageAdvertBean advertBean,View v){
        skipped = true;
        if (countDownTimer!= null) {
            countDownTimer.cancel();
        }
        Intent intent = AppRouter.resolveIntent(this, "main");
        // The native link wins and the web link is the fallback. With neither, main opens without
        // a link extra.
        String schema = advertBean.getNativeLink();
        if (TextUtils.isEmpty(schema)) {
            schema = advertBean.getH5Link();
        }
        if (!TextUtils.isEmpty(schema)) {
            intent.putExtra("link",schema);
        }
        startActivity(intent);
        finish();
    }
}
