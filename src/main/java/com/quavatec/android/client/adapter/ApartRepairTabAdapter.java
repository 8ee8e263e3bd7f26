package com.quavatec.android.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavatec.android.client.fragment.BillFragment;
import com.quavatec.android.client.fragment.RepairFragment;
import com.quavatec.android.client.model.VirtualKey;

import java.util.List;

/**
 * The apartment assistant's two tabs, titled by titles: the bills, then the repairs of the key's
 * apartment company.
 */
public class ApartRepairTabAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final VirtualKey key;

    public ApartRepairTabAdapter(FragmentManager fm, List<String> titles, VirtualKey key) {
        super(fm);
        this.titles = titles;
        this.key = key;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? BillFragment.newInstance(key) : RepairFragment.newInstance(key);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
