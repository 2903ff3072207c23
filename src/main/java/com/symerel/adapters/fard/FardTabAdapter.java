/*
 * Feeds a ViewPager two tabs, the fard form and the fard history. Their fragments are created once
 * in the constructor and returned by index, and the titles come from the caller's list at the same
 * index.
 */
package com.symerel.adapters.fard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.fragment.fard.FardFormFragment;
import com.symerel.fragment.fard.FardHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class FardTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> frags;
    List<String> titles;

    /**
     * titles supplies the tab titles by position, so it needs at least two entries, with the form
     * title first.
     */
    public FardTabAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        frags = new ArrayList<>();
        frags.add(new FardFormFragment());
        frags.add(new FardHistoryFragment());

        this.titles = titles;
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
        // Both fragments built in the constructor match a branch that returns
        // titles.get(position), so position alone picks the title. For example, position 1 gives
        // the history tab titles.get(1).
        if (frags.get(position) instanceof FardFormFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof FardHistoryFragment) {
            return titles.get(position);
        } else {
            return "";
        }

    }
}
