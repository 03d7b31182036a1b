// Stand-in for the Umeng push SDK's UTrack: keeps the message clicks it is told about (one
// instance per process; nothing is sent anywhere).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static UTrack sInstance;

    private final List<UMessage> mClickedMessages = new ArrayList<UMessage>();

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        mClickedMessages.add(msg);
    }
}
