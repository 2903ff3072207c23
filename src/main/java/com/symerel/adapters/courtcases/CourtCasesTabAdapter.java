package com.symerel.adapters.courtcases;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.fragment.courtcases.CourtListFragment;
import com.symerel.fragment.courtcases.DecisionFragment;

import java.util.ArrayList;
import java.util.List;

public class CourtCasesTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> frags = new ArrayList<>();
    List<String> myPackages;


    public CourtCasesTabAdapter(FragmentManager fm, List<String> packages) {
        super(fm);

        frags.add(new DecisionFragment());
        frags.add(new CourtListFragment());

        myPackages = packages;
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (frags.get(position) instanceof DecisionFragment) {
            return myPackages.get(position);
        } else if (frags.get(position) instanceof CourtListFragment) {
            return myPackages.get(position);
        } else {
            return "";
        }
    }
}
