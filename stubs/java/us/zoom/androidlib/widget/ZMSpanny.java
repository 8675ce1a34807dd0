/*
 * Stand-in for the meeting SDK's us.zoom.androidlib.widget.ZMSpanny (see us.zoom.sdk.ZoomSDK): a
 * text that styles a part of itself, found by its wording.
 */
package us.zoom.androidlib.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class ZMSpanny extends SpannableStringBuilder {

    public ZMSpanny(String text) {
        super(text);
    }

    /** Sets the spans on the first place the text holds textToSpan; nothing when it doesn't. */
    public ZMSpanny setSpans(String textToSpan, Object... spans) {
        int start = textToSpan == null || textToSpan.isEmpty() ? -1 : toString().indexOf(textToSpan);
        if (start >= 0) {
            for (Object span : spans) {
                setSpan(span, start, start + textToSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }
}
