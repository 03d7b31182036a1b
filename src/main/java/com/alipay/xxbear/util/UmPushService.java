/*
 * Wraps the Umeng PushAgent for the app. The constructor gets the agent, reports app start and
 * installs two handlers, one for custom messages and one for notification clicks. The other
 * methods switch push on or off. Alias binding ties the current account's user id to the agent
 * under one fixed alias type, and runs on an AsyncTask so the agent's add and remove calls stay
 * off the main thread. startService enables push and then binds the alias; reLoadService
 * re-enables only when the agent reports itself disabled.
 */
package com.alipay.xxbear.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.alipay.xxbear.XXBearApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmPushService {
    private PushAgent mPushAgent;
    /**
     * Alias type passed with each add and remove call in AliasTask.
     */
    private static String ALIASTYPE = "BANGSHIFU";

    public UmPushService(Context context) {

        mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
        initUmMessage(mPushAgent);
    }

    public void startService() {
        // 默认为true，sdk会对通知做去重处理,设置为false，将关闭去重功能。
        mPushAgent.setMergeNotificaiton(false);
        mPushAgent.enable();
        addAlias();
    }

    public void reLoadService() {
        if (!mPushAgent.isEnabled()) {
            mPushAgent.enable();
        }
    }

    public void stopService() {
        mPushAgent.disable();
    }

    public void removeAlias(String uid) {
        new AliasTask(uid, false).execute();
    }

    /**
     * Reads the user id from the account manager; when StringUtil.isEmpty says it is empty, no
     * task is started and no alias is bound.
     */
    public void addAlias() {
        String uid = XXBearApplication.getInstance().getAccountManager().getUserId();
        if (!StringUtil.isEmpty(uid)) {
            new AliasTask(uid, true).execute();
        }
    }

    private void initUmMessage(PushAgent pushAgent) {
        // 通知抵达用户设备时的回调接口
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posts to the main looper so click tracking runs on the UI thread whichever
                // thread the SDK calls back on.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // 自定义消息的点击统计
                        UTrack.getInstance(context).trackMsgClick(msg);
                    }
                });
            }
        };
        pushAgent.setMessageHandler(messageHandler);
        // 处理通知栏消息的点击回调接口
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(final Context context, final UMessage msg) {
                // Same main-thread hop; after tracking, the toast shows the message's custom
                // payload text.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 对客户端通知的点击事件的回调处理
                        // 对自定义消息的点击统计
                        UTrack.getInstance(context).trackMsgClick(msg);

                        // 如果是自定义行为，开发者可以在此处理点击事件
                        ToastUtil.show(context, msg.custom);
                    }
                });
            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Background task that adds or removes one alias; the add flag picks the direction, and any
     * exception from the agent becomes a false result.
     */
    private class AliasTask extends AsyncTask<Void, Void, Boolean> {

        String alias;

        boolean add;

        public AliasTask(String alias, boolean add) {
            this.alias = alias;
            this.add = add;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return add ? addAlias() : removeAlias();
        }

        private boolean addAlias() {
            boolean isSuccess;
            try {
                isSuccess = mPushAgent.addAlias(alias, ALIASTYPE);
            } catch (Exception e) {
                e.printStackTrace();
                isSuccess = false;
            }
            return isSuccess;
        }

        private boolean removeAlias() {
            boolean isSuccess;
            try {
                isSuccess = mPushAgent.removeAlias(alias, ALIASTYPE);
            } catch (Exception e) {
                e.printStackTrace();
                isSuccess = false;
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Boolean.TRUE.equals also copes with a null result; failures show up only as the
            // stack traces printed in the task.
            if (Boolean.TRUE.equals(result))
                Log.i(getClass().getSimpleName(), "alias was set or remove successfully.");

        }

    }

}
