/*
 * Defines the view and presenter pair for changing a phone number. The presenter requests a
 * verification code and submits the change, and the view is told when the code is sent, when
 * sending fails, and when the change succeeds.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.peoplecenter.ChangePhoneBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 修改手机号页面契约
 *
 */
public interface ChangePhoneContract {

    interface ChangePhoneView extends BaseView {

        /** 验证码发送成功 */
        void onCodeSent();

        /** 验证码发送失败 */
        void onCodeFailed();

        /** 手机号修改成功 */
        void onPhoneChanged();
    }

    interface ChangePhonePresenter extends Presenter<ChangePhoneView> {

        /** 获取验证码 */
        void getCode();

        /** 修改手机号 */
        void updatePhone(ChangePhoneBody body);
    }
}
