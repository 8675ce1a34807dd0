/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.fragment.InvalidCodeDialog (see
 * us.zoom.sdk.ZoomSDK): tells that a code was refused, with the message it is made with.
 */
package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class InvalidCodeDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static InvalidCodeDialog newInstance(int message) {
        InvalidCodeDialog dialog = new InvalidCodeDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
