// Stand-in for the Umeng push SDK's PushAgent: no push service here; it keeps what it is told
// (enabled and merge flags, aliases with their types, the message and notification-click handlers).
package com.umeng.message;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent sInstance;

    private boolean mEnabled;

    private boolean mMergeNotification = true;

    /** alias -> alias type */
    private final Map<String, String> mAliases = new LinkedHashMap<String, String>();

    private UmengMessageHandler mMessageHandler;

    private UmengNotificationClickHandler mNotificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
        // Nothing to record: there is no service to report the start to.
    }

    public synchronized void setMergeNotificaiton(boolean merge) {
        mMergeNotification = merge;
    }

    public synchronized void enable() {
        // Only sets a flag, whereas Umeng's enable registers the device with the push service.
        mEnabled = true;
    }

    public synchronized void disable() {
        mEnabled = false;
    }

    public synchronized boolean isEnabled() {
        return mEnabled;
    }

    public synchronized boolean addAlias(String alias, String type) {
        // Kept locally and always reported as success, whereas Umeng's addAlias sends the alias to
        // the push server and can fail.
        mAliases.put(alias, type);
        return true;
    }

    /** Removes the alias only when it was added with the same type. */
    public synchronized boolean removeAlias(String alias, String type) {
        if (mAliases.containsKey(alias) && type.equals(mAliases.get(alias))) {
            mAliases.remove(alias);
            return true;
        }
        return false;
    }

    public synchronized void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public synchronized void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    /** For tests that play the push service's part: the registered notification-click handler. */
    public synchronized UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    /** For tests: the aliases kept, each with its type. */
    public synchronized Map<String, String> getAliases() {
        return new LinkedHashMap<String, String>(mAliases);
    }
}
