/*
 * Shows an article from the server in a WebView. The title comes from the "title" extra, and the
 * "article_id" extra is passed to platformApi.getArticleInfo. A progress dialog covers the wait,
 * and on failure the server's description is shown as a toast.
 */
package com.alipay.xxbear.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.xxbear.BaseActivity;
import com.alipay.xxbear.R;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.response.ArticleInfoResponse;
import com.alipay.xxbear.util.ToastUtil;
import com.alipay.xxbear.widget.BlueTitleBar;

/**
 * 网络获取关于
 */
public class WebHelpActivity extends BaseActivity {
	@InjectView(R.id.tb_title)
	BlueTitleBar mTbTitle;
	@InjectView(R.id.wv_content)
	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_help);
		ButterKnife.inject(this);
		xxBearAppInstance.addActivity(this);

		// The title is set before the fetch starts, so it is visible while the article loads.
		mTbTitle.setTitle(getIntentExtraString("title"));
		initData();
	}

	private void initData() {
		showProgressDialog("", "正在加载");
		pd.show();
		platformApi.getArticleInfo(getIntentExtraString("article_id"), new JsonObjectListener<ArticleInfoResponse>() {

			@Override
			public void OnReceive(ArticleInfoResponse response) {
				// The dialog is dismissed first, so it closes on failure as well as success.
				pd.dismiss();
				if (response.getRespSuccess()) {
					mWebView.getSettings().setJavaScriptEnabled(true);
					// The HTML is loaded with a base URL built from url_host, so relative links
					// and resources in the article resolve against that host; JavaScript is
					// enabled before the load.
					mWebView.loadDataWithBaseURL("http://" + getString(R.string.url_host),
							response.getRespData().getArticleDesc(), "text/html", "utf-8", null);
				} else {
					ToastUtil.show(WebHelpActivity.this, response.getRespDesc());
				}
			}
		});


	}
}
