/*
 * Displays a server-hosted clause page in a WebView, whose URL carries the app's package name and
 * locale language as query parameters. Links open inside the same WebView. A failed page load is
 * replaced by a network-failure view. Both the toolbar arrow and the hardware back key step back
 * through WebView history, and close the activity only when no history is left.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityUserXiyiBinding;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

/**
 * 用户协议
 */
public class UserXiyiActivity extends BaseActivity {

    ActivityUserXiyiBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_user_xiyi);
        initActionBar(getString(R.string.words_yinsi), getResources().getColor(R.color.white));
        // The URL is built from the package name and locale language and then passed through
        // LockCloudHosts.resolve; the resolved string is the one that is logged and loaded.
        String url=lockcloud.LockCloudHosts.resolve("https://server.vendor.example/page/clause?packageName="+AppUtil.getAppPackageName(mContext)+"&language="+AppUtil.getLocaleLanguage(mContext));

        LogUtil.e("url:"+url,DBG);
        binding.webView.loadUrl(url);
        //启动JavaScript
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps link navigation
                // inside the WebView, so each visited page enters the history that canGoBack and
                // goBack walk.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed load of the page itself covers the screen with the network-failure empty
                // view; a failed image or other sub-resource leaves the page shown.
                if (request.isForMainFrame()) {
                    showEmptyView((ViewGroup) binding.getRoot(), R.mipmap.ic_net_failed, R.string.words_checknetwork);
                }
            }
        });
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key: step back one WebView page while there is history,
                // otherwise close the screen.
                if (binding.webView.canGoBack()){
                    binding.webView.goBack();
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when it consumed the key by going back a page; with no history it
        // finishes the activity but still returns false.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(binding.webView.canGoBack()) {
                binding.webView.goBack();//goBack()表示返回WebView的上一页面
                return true;
            }else{
                finish();//退出webView
            }
        }
        return false;
    }
}
