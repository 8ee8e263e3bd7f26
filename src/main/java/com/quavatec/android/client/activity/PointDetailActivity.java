package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPointDetailBinding;

import java.util.Locale;

/**
 * The user's points, as the profile last counted them.
 */
public class PointDetailActivity extends BaseActivity {

    public static void launch(Activity activity, int point) {
        Intent intent = new Intent(activity, PointDetailActivity.class);
        intent.putExtra("point", point);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPointDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_point_detail);
        initActionBar(getString(R.string.words_point_detail), getResources().getColor(R.color.white));
        binding.point.setText(String.format(Locale.ENGLISH, getString(R.string.words_jifen_no), getIntent().getIntExtra("point", 0)));
    }
}
