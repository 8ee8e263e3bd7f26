package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPointMallBinding;
import com.quavatec.android.client.network.ScienerApi;

/**
 * The points mall, opened from the profile: the page whose signed-in address the server gives.
 */
public class PointMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPointMallBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_point_mall);
        initActionBar(getString(R.string.words_point_mall), getResources().getColor(R.color.white));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // links open in this view, not in a browser
        binding.webView.setWebViewClient(new WebViewClient());
        post(ScienerApi.getMallUrl(), jo -> binding.webView.loadUrl(jo.getString("url")));
    }
}
