/*
 * Static entry points that build, configure and show the popups of this package. Each leaf method
 * wraps construction and show in a try that prints any exception. An inflation or window failure
 * therefore does not reach the caller, and no popup appears. Many overloads only fill in defaults,
 * such as the localized cancel, confirm and know-me labels fetched from AppPreferences, and then
 * delegate down a chain to a more general method. Changes in behaviour therefore belong in the
 * leaf methods.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.message.AllMessage;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.analyse.event.AnalyseParams;

import java.util.List;

public class PopupDialogs {

    /**
     * Delegates to ToastHelper; any exception from the toast library is printed, not thrown.
     */
    public static void showToast(Context context, String message) {
        try {
            ToastHelper.showToast(context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. setItems builds the adapter before show, and setConfirmText leaves the
     * comfirm text unchanged when confirm is null or empty.
     */
    public static void showQrCodeMessage(Context context, String confirm, List<String> messages,
                                         String leftText, ActionCallback leftCallback,
                                         String rightText, ActionCallback rightCallback,
                                         QrCodeMessagePopup.QrCodeListener listener) {
        try {
            QrCodeMessagePopup popup = new QrCodeMessagePopup(context, leftText, leftCallback,
                    rightText, rightCallback, listener);
            popup.setItems(messages);
            popup.setConfirmText(confirm);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback is passed as the right argument, so showConfirmDialog gets null for cancel and
     * leftCallback for confirm. MessagePopup calls callbacks without a null check. Tapping cancel
     * therefore closes the popup, and the NullPointerException that follows is printed.
     */
    public static void showMessage(Context context, CharSequence message, final ActionCallback leftCallback) {
        showConfirmDialog(context, message, null, leftCallback);
    }

    /**
     * Sets the labels to the localized cancel string on the left and the confirm string on the
     * right.
     */
    public static void showConfirmDialog(Context context, CharSequence message, final ActionCallback leftCallback,
                                         final ActionCallback rightCallback) {
        showMessageDialog(context, message, AppPreferences.getInstance().getStringById(R.string.common_cancel),
                leftCallback, AppPreferences.getInstance().getStringById(R.string.common_confirm), rightCallback);
    }

    public static void showMessageDialog(Context context, CharSequence message, String leftText,
                                         final ActionCallback leftCallback, String rightText,
                                         final ActionCallback rightCallback) {
        try {
            MessagePopup popup = new MessagePopup(context, message, leftText, leftCallback,
                    rightText, rightCallback);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the callback to the confirm (right) button through showConfirmMessage, with null for
     * cancel.
     */
    public static void showTitledMessage(Context context, String title, CharSequence message, final ActionCallback callback) {
        PopupDialogs.showConfirmMessage(context, title, message, null, callback);
    }

    /**
     * enableRightBtn switches the comfirm view between VISIBLE and INVISIBLE; title then sets its
     * text, but only when non-empty.
     */
    public static void showTitledDialog(Context context, String title, boolean enableRightBtn,
                                        CharSequence message, String leftText, final ActionCallback leftCallback,
                                        String rightText, final ActionCallback rightCallback) {
        try {
            MessagePopup popup = new MessagePopup(context, message, leftText, leftCallback,
                    rightText, rightCallback);
            popup.setConfirmVisible(enableRightBtn);
            popup.setConfirmText(title);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showSimpleMessage with background-tap dismissal turned off.
     */
    public static void showMessageWithButton(Context context, String title, CharSequence message,
                                             String leftText, final ActionCallback leftCallback) {
        PopupDialogs.showSimpleMessage(context, title, message, leftText, false, leftCallback);
    }

    /**
     * The title is applied only when non-empty. A missing title leaves the comfirm view as the
     * layout defines it, instead of letting setConfirmText's GONE branch hide it. With
     * clickOutsideCancel, enableTouchDismiss also makes the popup close on background taps.
     */
    public static void showSimpleMessage(Context context, String title, CharSequence message,
                                         String leftText, boolean clickOutsideCancel,
                                         final ActionCallback leftCallback) {
        try {
            SimpleMessagePopup popup = new SimpleMessagePopup(context, message, leftText, leftCallback);
            if (!TextUtils.isEmpty(title)) {
                popup.setConfirmText(title);
            }
            if (clickOutsideCancel) {
                popup.enableTouchDismiss();
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No title and no background dismissal.
     */
    public static void showTextMessage(Context context, String message, String leftText,
                                       final ActionCallback leftCallback) {
        PopupDialogs.showSimpleMessage(context, null, message, leftText, false, leftCallback);
    }

    /**
     * Passes an empty key, which showAskMessage reports as the event's title parameter.
     */
    public static void showKnowMessage(Context context, CharSequence message, final ActionCallback leftCallback) {
        PopupDialogs.showKnowDialog(context, message, "", leftCallback);
    }

    /**
     * Shows a single button labelled with the localized know-me string; background taps dismiss
     * it.
     */
    public static void showKnowDialog(Context context, CharSequence message, String key,
                                      final ActionCallback leftCallback) {
        PopupDialogs.showAskMessage(context, message, AppPreferences.getInstance().getStringById(R.string.common_know_me),
                true, key, leftCallback);
    }

    /**
     * Before the popup is built, a non-null message is reported to AnalyseReporter as a classified
     * submit with fixed codes, messageTitle and the message text. A null message skips the report,
     * but the popup is still shown. The comfirm view is made INVISIBLE, so it keeps its space.
     */
    public static void showAskMessage(Context context, CharSequence message, String leftText,
                                      boolean clickOutsideCancel, String messageTitle,
                                      final ActionCallback leftCallback) {
        try {
            if (message != null) {
                AnalyseReporter.getInstance().reportClassifiedSubmit("102018", "CASE",
                        "ONLINE_ASK_WM", AnalyseParams.create(messageTitle, message.toString()));
            }
            SimpleMessagePopup popup = new SimpleMessagePopup(context, message, leftText, leftCallback);
            popup.hideConfirm();
            if (clickOutsideCancel) {
                popup.enableTouchDismiss();
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is set only when non-empty; otherwise KeyMessagePopup's title view keeps its
     * layout state. Callbacks may be null here, because KeyMessagePopup checks them.
     */
    public static void showKeyMessage(Context context, String title, CharSequence message, String leftText,
                                      final ActionCallback leftCallback, String rightText,
                                      final ActionCallback rightCallback) {
        try {
            KeyMessagePopup popup = new KeyMessagePopup(context, message, leftText, leftCallback, rightText, rightCallback);
            if (!TextUtils.isEmpty(title)) {
                popup.setTitle(title);
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showTitledDialog plus setIcon, which makes the icon visible even when the icon
     * string is empty.
     */
    public static void showDetailedDialog(Context context, String title, boolean enableRightBtn, String icon,
                                          CharSequence message, String leftText, final ActionCallback leftCallback,
                                          String rightText, final ActionCallback rightCallback) {
        try {
            MessagePopup popup = new MessagePopup(context, message, leftText, leftCallback,
                    rightText, rightCallback);
            popup.setConfirmVisible(enableRightBtn);
            popup.setIcon(icon);
            popup.setConfirmText(title);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the localized cancel and confirm labels and removes the comfirm view with GONE before
     * showing.
     */
    public static void showCancelDialog(Context context, String title, CharSequence message,
                                        final ActionCallback leftCallback, final ActionCallback rightCallback) {
        try {
            MessagePopup popup = new MessagePopup(context, message,
                    AppPreferences.getInstance().getStringById(R.string.common_cancel), leftCallback,
                    AppPreferences.getInstance().getStringById(R.string.common_confirm), rightCallback);
            popup.setButtonVisibility(View.GONE);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the cancel and confirm labels, forces the comfirm view visible, and shows title in it
     * when non-empty.
     */
    public static void showConfirmMessage(Context context, String title, CharSequence message,
                                          final ActionCallback leftCallback, final ActionCallback rightCallback) {
        PopupDialogs.showTitledDialog(context, title, true,
                message, AppPreferences.getInstance().getStringById(R.string.common_cancel), leftCallback,
                AppPreferences.getInstance().getStringById(R.string.common_confirm), rightCallback);
    }

    /**
     * Configures the ForwardMessagePopup with the messages, the title and the bean, in that order,
     * before show.
     */
    public static void showChatMessages(Context context, String title, List<AllMessage> message,
                                        ChatMessageInfoBean bean, String leftText, ActionCallback leftCallback,
                                        String rightText, ActionCallback rightCallback) {
        try {
            ForwardMessagePopup popup = new ForwardMessagePopup(context, leftText,
                    leftCallback, rightText, rightCallback);
            popup.setMessages(message);
            popup.setConfirmText(title);
            popup.bindMessage(bean);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ChangeNamePopup from both callbacks and the anchor, then shows it.
     */
    public static void showAiHelper(Context context, ActionCallback leftCallback,
                                    ActionCallback rightCallback, View anchor) {
        try {
            ChangeNamePopup popup = new ChangeNamePopup(context, leftCallback, rightCallback, anchor);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The right callback receives the checkbox state; anchor must be attached to a window.
     */
    public static void showMeetingMuted(Context context, ActionCallback leftCallback,
                                        ActionCallback rightCallback, View anchor) {
        try {
            MeetingMutedPopup popup = new MeetingMutedPopup(context, leftCallback, rightCallback, anchor);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * title becomes the error text. Each call creates a new ErrorCatchPopup, so its isShowing
     * guard does not stop duplicates across calls.
     */
    public static void showErrorCatch(Context context, String title) {
        try {
            ErrorCatchPopup errorCatchPopup = new ErrorCatchPopup(context, title);
            errorCatchPopup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
