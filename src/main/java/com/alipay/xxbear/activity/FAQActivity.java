/*
 * Opens WebHelpActivity with an article id and a title chosen by which of the two entries is
 * tapped.
 */
package com.alipay.xxbear.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;

public class FAQActivity extends BaseActivity {

    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.inject(this);
        xxBearAppInstance.addActivity(this);
        // One Intent is built once and reused; each click overwrites both extras before starting,
        // so values from an earlier click do not carry over.
        mIntent = new Intent(FAQActivity.this,WebHelpActivity.class);
    }

    @OnClick(R.id.tv_main_process)
    void mainProcess(){
        mIntent.putExtra("article_id","23");
        mIntent.putExtra("title","主要流程");
        startActivity(mIntent);

    }

    @OnClick(R.id.tv_faq)
    void faq(){
        mIntent.putExtra("article_id","25");
        mIntent.putExtra("title","常见问题");
        startActivity(mIntent);
    }
}
