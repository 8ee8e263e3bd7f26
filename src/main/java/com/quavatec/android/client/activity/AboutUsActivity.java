/*
 * Shows the About screen: it binds the activity_aboutus layout, passes the about title and the
 * white colour to initActionBar, and writes the app name followed by its version, joined with one
 * space, into the version view.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAboutusBinding;
import com.quavatec.android.client.utils.AppUtil;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        initActionBar(getString(R.string.words_about_us), getResources().getColor(R.color.white));
        binding.version.setText(getString(R.string.app_name) + " " + AppUtil.getAppVersion());
    }
}
