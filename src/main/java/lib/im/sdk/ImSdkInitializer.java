/*
 * Forwards a message to ToastUtils' Context-free overload, so Utils.init must have run first.
 */
package lib.im.sdk;

import com.galbetra.android.lib.util.ToastUtils;

/**
 * The chat module's entry point, as far as the meeting screens use it: a short message to the user.
 */
public class ImSdkInitializer {

    private ImSdkInitializer() {
    }

    public static void showToast(String message) {
        ToastUtils.showToast(message);
    }
}
