package com.quavatec.android.client.adapter;

import android.os.Bundle;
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
        Fragment fragment = position == 0 ? new BillFragment() : new RepairFragment();
        Bundle args = new Bundle();
        args.putSerializable("mDoorkey", key);
        fragment.setArguments(args);
        return fragment;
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
