/*
 * Runs a 60-second countdown on a button: the first call saves the button's own text, and every
 * call disables the button and starts a CountDownTimer whose ticks rewrite the text until onFinish
 * restores it.
 */
package com.alipay.xxbear.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 60-second countdown on the "get verify code" button. The button shows the seconds left and stays
 * disabled while counting (each tick disables it again, since callers enable it after their
 * request returns); afterwards its own text comes back and it is enabled.
 */
public class VerifyTimerUtil {
    private static final long TOTAL_MILLIS = 60 * 1000;
    private static final long TICK_MILLIS = 1000;

    private Button mButton;
    private CharSequence mOriginalText;
    private CountDownTimer mTimer;

    public VerifyTimerUtil(Context context, Button button) {
        this.mButton = button;
    }

    public void verifyCodeComeDown() {
        // A second call while counting cancels the old timer and starts a fresh 60 seconds,
        // keeping the text saved by the first call; saving it again would store the countdown
        // text.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mOriginalText = mButton.getText();
        }
        mButton.setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setEnabled(false);
                // Rounds the remaining time up to whole seconds, so 59001 ms shows 60 and 1 ms
                // shows 1.
                mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mButton.setText(mOriginalText);
                mButton.setEnabled(true);
                // Clearing the timer makes the next call save the restored text again.
                mTimer = null;
            }
        };
        mTimer.start();
    }
}
