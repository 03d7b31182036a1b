/*
 * Application singleton that owns the app-wide services. onCreate publishes the instance, then
 * creates the platform API, account manager and push service and starts fetching the advertisement
 * list. Activities register themselves in activityList so exit() can finish them all before the
 * process ends. Fragments and activities reach the services through getInstance().
 */
package com.alipay.xxbear;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import butterknife.ButterKnife;

import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.PlatformApi;
import com.alipay.xxbear.net.entity.AdInfoEntity;
import com.alipay.xxbear.net.response.AdInfoResponse;
import com.alipay.xxbear.util.UmPushService;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class XXBearApplication extends Application {
    private static XXBearApplication instance;
    private IAccountManager accountManager;
    private IPlatformApi platformApi;
    private UmPushService umPushService;
    public List<Activity> activityList = new LinkedList<>();
    private List<AdInfoEntity> adInfoList;


    public static XXBearApplication getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code that calls getInstance() during or after startup gets
        // this object.
        instance = this;
        ButterKnife.setDebug(false);
        SDKInitializer.initialize(this);
        platformApi = new PlatformApi(this);
        accountManager = new AccountManager(this);
        umPushService = new UmPushService(this);
        // Starting with an empty list lets getHomeAdInfo work, and return null, before the ad
        // response arrives.
        adInfoList = new ArrayList<>();
        getAdList();
    }
    private void getAdList(){
        platformApi.getAdList(new JsonObjectListener<AdInfoResponse>() {
            @Override
            public void OnReceive(AdInfoResponse data) {
                // On failure the previous list, empty at startup, is kept and only an error is
                // logged.
                if(data.getRespSuccess()){
                    adInfoList = data.getRespData();
                }else {
                    Log.e("xxbear","加载广告数据出错");
                }

            }
        });
    }

    public IPlatformApi getPlatformApi() {
        return platformApi;
    }

    public IAccountManager getAccountManager() {
        return accountManager;
    }

    /**
     * Returns the first entry marked as a home ad, or null when none is marked or the list has not
     * loaded yet.
     */
    public AdInfoEntity getHomeAdInfo(){
        for (AdInfoEntity adInfo : adInfoList){
            if (adInfo.isHomeAd())
                return adInfo;
        }
        return null;
    }
    public UmPushService getPushService()
    {
        return umPushService;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every registered activity, then ends the process with status 0.
     */
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        System.exit(0);
    }


}
