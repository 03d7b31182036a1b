/*
 * Settings screen that shows the app version and a figure for the local image directory, opens the
 * FAQ screen and runs an on-demand update check. View fields and click handlers are wired by
 * ButterKnife.inject in onCreate, and checkUpdate shows a progress dialog that the update listener
 * dismisses once a result arrives.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.util.FileUtil;
import com.alipay.xxbear.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

/**
 * 个人设置界面
 *
 */
public class PersonalSettingActivity extends BaseActivity {

    @InjectView(R.id.tv_version_number)
    TextView mTvVersionNumber;
    @InjectView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    /**
     * Image directory under external storage, resolved when the activity object is created;
     * onCreate passes it to FileUtil to fill the cache-size text.
     */
    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/XXBEAR/myImage");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        // Must precede the setText calls below, which use the injected fields.
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        mTvVersionNumber.setText("当前版本: v" + getVersion());
        mTvCacheSize.setText(FileUtil.getSdAvailableSize(this, file));
    }

    @OnClick(R.id.tv_faq)
    void toFaq() {
        Intent intent = new Intent(this, FAQActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_comment_feedback)
    void feedBack() {

    }


    @OnClick(R.id.ll_clear_cache)
    void clearCache() {

    }


    @OnClick(R.id.tv_update)
    void checkUpdate() {
        showProgressDialog("", "正在检查更新.....");
        pd.show();
        // These settings allow checks over mobile data, hand each result to the listener instead
        // of popping a dialog, and ask for full packages instead of deltas; forceUpdate starts the
        // check.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Status 0 shows the update dialog with the returned info; 1, 2 and 3 toast that
                // the app is current, that Wi-Fi is needed, or a timeout. Other values only close
                // the progress dialog.
                switch (updateStatus) {
                    case 0:
                        UmengUpdateAgent.showUpdateDialog(PersonalSettingActivity.this, updateInfo);
                        break;
                    case 1:
                        ToastUtil.show(PersonalSettingActivity.this, "已经是最新版本");
                        break;
                    case 2:
                        ToastUtil.show(PersonalSettingActivity.this, "没有wifi连接， 请在wifi下更新");
                        break;
                    case 3:
                        ToastUtil.show(PersonalSettingActivity.this, "超时");
                        break;

                    default:
                        break;
                }
                // The progress dialog is dismissed only while the activity is not finishing, since
                // the result can arrive after the user has left.
                if (!PersonalSettingActivity.this.isFinishing()) {
                    pd.dismiss();
                }
            }
        });

    }
}
