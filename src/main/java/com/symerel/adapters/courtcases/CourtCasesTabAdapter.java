/*
 * Supplies a two-page tab pager whose first page is a DecisionFragment and whose second is a
 * CourtListFragment, both created once in the constructor and returned again on every request.
 * Page titles come from the caller's list by position, so it needs at least two entries in that
 * order.
 */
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
    List<String> titles;


    /**
     * The titles list is kept as given, and titles.get(position) throws if it has fewer entries
     * than there are pages.
     */
    public CourtCasesTabAdapter(FragmentManager fm, List<String> titles) {
        super(fm);

        frags.add(new DecisionFragment());
        frags.add(new CourtListFragment());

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
        if (frags.get(position) instanceof DecisionFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof CourtListFragment) {
            return titles.get(position);
        } else {
            return "";
        }
    }
}
