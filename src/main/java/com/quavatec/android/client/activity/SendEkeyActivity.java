/*
 * Shows tabs for sending an electronic key for the VirtualKey passed in the intent, with one
 * SendEKeyFragment per tab. The tab set depends on the lock version looked up in the local
 * database. The activity keeps the selected tab position in type and the fragments the pager
 * creates in map. It forwards updated keys, a chosen CityAreaCode and activity results to the
 * fragment of the selected tab.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;

import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.SendEkeyBinding;
import com.quavatec.android.client.fragment.SendEKeyFragment;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.loader.autohideime.HideIMEUtil;

/**
 * 发送电子钥匙Activity
 */
public class SendEkeyActivity extends BaseActivity implements TextWatcher {

    private static final int PICK_CONTACT_RESULT = 0x0001;
    private SendEkeyBinding binding;
    private FragmentPagerAdapter mPageAdapter;
    /**
     * Position of the selected tab, starting at 0 for the first tab; it is the key used to look up
     * the fragment in map.
     */
    private int type;
    /**
     * Filled by the pager's getItem, so it holds only the fragments created in this activity
     * instance.
     */
    private Map<Integer, SendEKeyFragment> map;
    private VirtualKey mDoorkey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops the FragmentManager from
        // restoring old fragments, so the pager builds each tab again through getItem and map gets
        // filled.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.send_ekey);
        LogUtil.d("savedInstanceState:" + savedInstanceState, DBG);
        // init must come before initTab, which reads mDoorkey and builds no tabs when it is null.
        init(getIntent());
        initTab();
        HideIMEUtil.wrap(this);
        initActionBar(R.string.words_send_key);
    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
    }

    private void initTab() {
        if(mDoorkey==null){
            return;
        }
        // The lock version is read from the local database for this key, and both the lock type
        // and the scene come from it.
        LockVersion lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
        int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
        final String[] data;
        // lock types 8 and 6 and scene 10 get no single-use tab
        if (lockType == 8 || lockType == 6 || lockVersion.getScene() == 10) {
            data = new String[]{getString(R.string.words_pwd_timed),
                    getString(R.string.words_pwd_permanent),
                    getString(R.string.words_pwd_cyclic)};
        } else {
            // The position given to each fragment follows this order, so position 2 means
            // single-use here but cyclic in the three-tab list above.
            data = new String[]{getString(R.string.words_pwd_timed),
                    getString(R.string.words_pwd_permanent),
                    getString(R.string.words_pwd_single),
                    getString(R.string.words_pwd_cyclic)};
        }
        map = new HashMap<>();
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each fragment is recorded under its position so later intents and results can
                // reach it.
                SendEKeyFragment fragment = SendEKeyFragment.newInstance(mDoorkey, position);
                map.put(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return data.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return data[position];
            }
        };
        binding.viewPager.setAdapter(mPageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a selection changes type; reselecting the current tab does nothing.
                type = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static void launch(Activity activity, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, SendEkeyActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new key replaces mDoorkey but is pushed only to the fragment of the selected tab.
        if (intent.hasExtra(VirtualKey.class.getName())) {
            mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
            if (map.get(type) != null) {
                map.get(type).updateKey(mDoorkey);
            }
        }
        if (intent.hasExtra(CityAreaCode.class.getName())) {
            CityAreaCode cityAreaCode = intent.getParcelableExtra(CityAreaCode.class.getName());
            // The CityAreaCode is forwarded only when it is present and a fragment exists at the
            // selected position.
            if (cityAreaCode != null && map.get(type) != null) {
                map.get(type).setCountry(cityAreaCode);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is saved under the same name used for the intent extra.
        outState.putSerializable(VirtualKey.class.getName(), mDoorkey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment of the selected tab, and only when map holds a fragment
        // at that position.
        if (map.get(type) != null) {
            map.get(type).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


}
