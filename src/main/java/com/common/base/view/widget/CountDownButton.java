/*
 * Drives a Button from CountDownTimer's ticks: each tick disables it, applies the colours if
 * setStyle was called, and writes the seconds left. onFinish hands the button back through the
 * listener. Callers construct it, optionally call setStyle and setOnCountDownListener, then start
 * it with CountDownTimer's start.
 */
package com.common.base.view.widget;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a button: while it runs the button shows the seconds left (then the suffix) in
 * the style given, and stays disabled; when it ends or is finished early the listener restores it.
 */
public class CountDownButton extends CountDownTimer {

    public interface OnCountDownListener {
        void onCountDownFinish();
    }

    private final Button button;
    private int textColor;
    private int backgroundColor;
    /**
     * Empty by default so the label is just the seconds, e.g. "5s".
     */
    private String suffix = "";
    /**
     * Set only by setStyle; without it the button keeps its own colours.
     */
    private boolean styled;
    private OnCountDownListener listener;

    public CountDownButton(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    /** The text and background colours while counting, and the text after the seconds. */
    public void setStyle(int textColor, int backgroundColor, String suffix) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        // A null suffix is stored as empty so the label never contains "null".
        this.suffix = suffix == null ? "" : suffix;
        this.styled = true;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled again on every tick; nothing here re-enables it, so that is left to the
        // listener.
        button.setEnabled(false);
        if (styled) {
            button.setTextColor(textColor);
            button.setBackgroundColor(backgroundColor);
        }
        // Rounds up, so 4001 ms left shows "5s" and 1 ms shows "1s"; with suffix " resend" the
        // text reads "5s resend".
        button.setText((millisUntilFinished + 999) / 1000 + "s" + suffix);
    }

    @Override
    public void onFinish() {
        // Without a listener the button stays disabled with the last tick's text.
        if (listener != null) {
            listener.onCountDownFinish();
        }
    }
}
