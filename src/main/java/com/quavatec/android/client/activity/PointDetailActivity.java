/*
 * Shows a points total handed in by the launcher above a list of point records fetched from the
 * server. launch stores the total in the "point" extra, and onCreate formats it into the header.
 * The adapter is built on the same observable list that postList fills from getPointRecordList, so
 * rows appear once the response arrives. Each row pairs a record's description with its signed
 * point change.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPointDetailBinding;
import com.quavatec.android.client.databinding.ItemPointDetailBinding;
import com.quavatec.android.client.model.Point;
import com.quavatec.android.client.network.ScienerApi;

import java.util.List;
import java.util.Locale;

/**
 * The user's points, as the profile last counted them, over the records of what gave or took them.
 */
public class PointDetailActivity extends BaseActivity {

    /** getPointRecordList's recordType for every record. */
    private static final int ALL_RECORDS = 0;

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
        // Locale.ENGLISH formats the digits the same way on every device locale. A missing extra
        // shows 0.
        binding.point.setText(String.format(Locale.ENGLISH, getString(R.string.words_jifen_no), getIntent().getIntExtra("point", 0)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One list is shared: the adapter reads it and postList fills it.
        ObservableArrayList<Point> records = new ObservableArrayList<>();
        binding.recyclerView.setAdapter(new CommomRvAdapter<Point>(records, R.layout.item_point_detail) {
            @Override
            public void onBind(CommomViewHolder holder, Point record, int position) {
                ItemPointDetailBinding row = (ItemPointDetailBinding) holder.getItemBinding();
                row.description.setText(record.description);
                // "%+d" always writes a sign: 5 gives "+5", -3 gives "-3" and 0 gives "+0".
                row.point.setText(String.format(Locale.ENGLISH, "%+d", record.pointNumber));
            }
        });
        // The TypeToken carries the generic type List<Point>, so Gson can parse the response into
        // Point records.
        postList(ScienerApi.getPointRecordList(ALL_RECORDS), records, new TypeToken<List<Point>>() {});
    }
}
