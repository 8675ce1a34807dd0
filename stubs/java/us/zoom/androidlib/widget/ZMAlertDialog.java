/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.widget.ZMAlertDialog (see us.zoom.sdk.ZoomSDK):
 * a message with up to two choices, side by side or, in the vertical option style, one above the
 * other. A choice closes the dialog after telling its listener.
 */
package us.zoom.androidlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZMAlertDialog extends Dialog {

    private ZMAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private int message;
        private boolean cancelable = true;
        private boolean vertical;
        private int positiveText;
        private DialogInterface.OnClickListener positive;
        private int negativeText;
        private DialogInterface.OnClickListener negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setVerticalOptionStyle(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positive = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negative = listener;
            return this;
        }

        public Dialog create() {
            ZMAlertDialog dialog = new ZMAlertDialog(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            if (message != 0) {
                TextView text = new TextView(context);
                text.setText(message);
                content.addView(text);
            }
            LinearLayout options = new LinearLayout(context);
            options.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            addOption(dialog, options, positiveText, positive, DialogInterface.BUTTON_POSITIVE);
            addOption(dialog, options, negativeText, negative, DialogInterface.BUTTON_NEGATIVE);
            content.addView(options);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private void addOption(Dialog dialog, LinearLayout options, int text, DialogInterface.OnClickListener listener, int which) {
            if (text == 0) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            options.addView(button, new LinearLayout.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, vertical ? 0 : 1));
        }
    }
}
