/*
 * Routed screen whose only content is a new ChangePassWordFragment, handed to the base class's
 * showFragment in initData; it supplies layout id 0 and a null presenter, so it has no view or
 * presenter logic of its own.
 */
package com.galbetra.meeting.view.activity;

import android.os.Bundle;

import com.github.mzule.activityrouter.annotation.Router;

import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.meeting.view.fragment.ChangePassWordFragment;

@Router("peopleCenter/setting/changePassWord")
public class ChangePassWordActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new ChangePassWordFragment());
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

}
