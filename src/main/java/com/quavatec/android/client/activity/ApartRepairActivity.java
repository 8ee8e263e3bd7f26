/*
 * Shows a pager with two tabs for the door key passed in by launch, and loads banner details for
 * that key's company. onCreate first inflates the layout. It then reads the key and builds the
 * toolbar and tabs. Only when a key was received does it request the banner. A successful banner
 * response is kept in a field, painted as the layout background and bound to the views, and the
 * phone-icon click reads that field for the number to dial.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.ApartRepairTabAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityApartRepairBinding;
import com.quavatec.android.client.model.BannerInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ApartRepairActivity extends BaseActivity {

    /**
     * Created in onCreate before init runs, because initView and the network callbacks all reach
     * views through it.
     */
    private ActivityApartRepairBinding binding;
    /**
     * Stays null until a banner response has been parsed, so onClick checks it before dialing.
     */
    private BannerInfo bannerInfo;
    /**
     * Comes from the launching intent and is null when that extra is absent, in which case no
     * banner request is made.
     */
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apart_repair);

        // Must follow setContentView, since initView uses binding's toolbar, pager and tab layout.
        init(getIntent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        // The banner request needs the key's company id, so it is skipped without a key.
        if(mDoorkey!=null){
            getBannerInfo();
        }

    }
    /**
     * The extra name "mDoorkey" must match the one init reads back with getSerializableExtra.
     */
    public static void launch(Activity activity, VirtualKey doorkey) {
        Intent intent = new Intent(activity, ApartRepairActivity.class);
        intent.putExtra("mDoorkey", doorkey);
        activity.startActivity(intent);

    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        initView();
    }

    private void initView() {
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back00);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v-> onBackPressed());



        List<String> list=new ArrayList<>();
        list.add(getString(R.string.words_bill));
        list.add(getString(R.string.words_repail));
        // The two titles go to the adapter in this order, together with the key the pages can use.
        ApartRepairTabAdapter adapter = new ApartRepairTabAdapter(getSupportFragmentManager(), list, mDoorkey);
        binding.viewPager.setAdapter(adapter);
        // Although called before setupWithViewPager, reflex posts its work to the view's queue. It
        // therefore runs after the tabs below have been created.
        reflex(binding.tabLayout);
            /*绑定*/
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Gives each tab a 55dp left and right margin. It assumes the TabLayout's first child is a
     * LinearLayout holding one view per tab. Any exception, such as a failed cast, is swallowed
     * and leaves the default spacing.
     */
    public void reflex(final TabLayout tabLayout){
        //设置每个标签的左右边距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // applyDimension returns a float that the cast truncates; at a density of 1.5,
                    // 55dp is 82.5px and becomes 82.
                    int dp55 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources()
                            .getDisplayMetrics());

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        layoutParams.leftMargin = dp55;
                        layoutParams.rightMargin = dp55;
                        // Setting the params again is what makes the changed margins take effect
                        // in layout.
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }

                } catch (Exception e) {}

            }
        });
    }


    /**
     * Only the phone icon is handled. A tap before the banner has loaded does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:

                if(bannerInfo != null)
                    call(bannerInfo.getCustomerServiceTelephone());
                break;
        }
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private void getBannerInfo() {
        // When offline, no request is sent and no message is shown. The progress dialog opened
        // next is cancelled in both callbacks.
        if(NetworkUtil.isNetConnected(mContext)){
            pd.show();
            ScienerApi.getBannerInfo(mDoorkey.getCompanyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    bannerInfo = GsonUtil.toObject(json, BannerInfo.class);
                    LogUtil.d("json:"+json, DBG);
                    // The views are updated only for errorCode 0 while the activity is still
                    // alive. In the else branch the server's alert text is shown.
                    if(bannerInfo.errorCode == 0 && !isFinishing() && !isDestroyed()){
                        showBackground(bannerInfo.getBannerImgUrl());
                        binding.setInfo(bannerInfo);
                    }else{
                        CommonUtils.showLongMessage(bannerInfo.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_checknetwork);

                }
            });
        }

    }

    private void showBackground(String bannerImgUrl){

        // The image goes into a SimpleTarget rather than an ImageView, so the loaded drawable can
        // become the background of llApart.
        Glide.with(this)
                .load(bannerImgUrl)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.llApart.setBackground(resource);
                    }
                });
    }
}
