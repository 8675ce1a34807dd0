/*
 * Hosts the activity_container layout as a plain page with no presenter and nothing to initialise.
 */
package com.galbetra.meeting.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.meeting.R;

public class ContainerActivity extends BaseActivity {

    @Override
    public void initData(Bundle data) {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container;
    }

    /**
     * Routes this close action through onBackPressed, so it behaves the same as pressing back.
     */
    @Override
    protected void hideKeyboardAndFinish() {
        this.onBackPressed();
    }
}
