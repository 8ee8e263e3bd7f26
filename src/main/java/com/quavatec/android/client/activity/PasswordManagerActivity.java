package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.fragment.SendPasswordForNewKeyFragment;
import com.quavatec.android.client.fragment.SendPasswordForOldKeyFragment;
import com.quavatec.android.client.fragment.SendPasswordForThreeKeyFragment;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;

/**
 * Gets keypad passcodes for the key's lock (extra "mDoorkey") with the page that fits its lock
 * version: one tab per passcode type for lock types above 4, and for type 4 outside scenes 1 to 3;
 * the period wheels of SendPasswordForNewKeyFragment for type 4 in scenes 1 to 3; the list of
 * SendPasswordForOldKeyFragment for the older locks.
 */
public class PasswordManagerActivity extends BaseActivity {
    /** The types of SendPasswordForThreeKeyFragment, in the order of the tabs. */
    private static final int[] TYPES = {2, 3, 1, 0, 4, -1};
    private static final int[] TITLES = {R.string.words_pwd_permanent, R.string.words_pwd_timed, R.string.words_pwd_single,
            R.string.words_pwd_cyclic, R.string.words_pwd_erase, R.string.words_customized};

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, PasswordManagerActivity.class);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passwordmanager);
        initActionBar(R.string.words_get_passcode);
        final VirtualKey key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        LockVersion lockVersion = DBService.getInstance(this).getLockVersionByLockVersionId(key);
        int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
        final boolean newKey = lockType == 4 && lockVersion.getScene() >= 1 && lockVersion.getScene() <= 3;
        final boolean threeKey = lockType > 4 || lockType == 4 && !newKey;
        ViewPager viewPager = getView(R.id.view_pager);
        TabLayout tabLayout = getView(R.id.tab_layout);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (threeKey) return new SendPasswordForThreeKeyFragment(TYPES[position], key);
                Fragment fragment = newKey ? new SendPasswordForNewKeyFragment() : new SendPasswordForOldKeyFragment();
                Bundle args = new Bundle();
                args.putSerializable("mDoorkey", key);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return threeKey ? TYPES.length : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setVisibility(threeKey ? View.VISIBLE : View.GONE);
    }

    /** The pages ask the lock's Bluetooth to be turned on with this activity (request code 1). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
