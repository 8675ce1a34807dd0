/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.login.OtherOptionsDialog (see
 * ZmMultiFactorAuthActivity): lists the other ways the check allows to get a code, and turns the
 * host screen to the one chosen.
 */
package com.belrozo.videobox.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class OtherOptionsDialog extends DialogFragment {

    public static void show(FragmentManager manager) {
        new OtherOptionsDialog().show(manager, OtherOptionsDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZmMultiFactorAuthActivity host = (ZmMultiFactorAuthActivity) requireActivity();
        List<String> labels = new ArrayList<>();
        List<Runnable> choices = new ArrayList<>();
        if (host.auth.getPhoneSet()) {
            labels.add(getString(R.string.zm_text_mfa_get_code_via_sms_176897));
            choices.add(host::showSmsView);
        }
        if (host.auth.getRecoveryCodeEnabled()) {
            labels.add(getString(R.string.zm_text_mfa_enter_recovery_code_instead_176897));
            choices.add(host::showRecoveryCodeView);
        }
        if (host.auth.getAuthAppEnabled()) {
            labels.add(getString(R.string.zm_text_mfa_use_auth_app_176897));
            choices.add(host::showAuthAppView);
        }
        return new AlertDialog.Builder(host)
                .setTitle(R.string.zm_text_mfa_other_options_176897)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> choices.get(which).run())
                .create();
    }
}
