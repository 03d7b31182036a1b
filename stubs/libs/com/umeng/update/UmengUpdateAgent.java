// Stand-in for the Umeng update SDK's UmengUpdateAgent: every check answers "no update" (status 1),
// posted to the main thread and delivered to the listener set at that time, if any.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static final int STATUS_LATEST = 1;

    private static UmengUpdateListener sListener;

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
        // No download ever happens, so the setting has no effect.
    }

    public static void setDeltaUpdate(boolean deltaUpdate) {
        // No download ever happens, so the setting has no effect.
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        // Nothing is ever offered, so there is no popup to show.
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        // Never reached with status 1; there is no update to show.
    }

    private static void answerNoUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener = sListener;
                if (listener != null) {
                    listener.onUpdateReturned(STATUS_LATEST, null);
                }
            }
        });
    }
}
