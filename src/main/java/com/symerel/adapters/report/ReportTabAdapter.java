/*
 * Supplies a two-page tab pager, with the report form first and the report history second. Both
 * fragments are created once in the constructor and reused for the adapter's lifetime, and page
 * titles come from the caller's list by index.
 */
package com.symerel.adapters.report;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.fragment.report.ReportFragment;
import com.symerel.fragment.report.ReportHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> frags = new ArrayList<>();
    List<String> titles;

    public ReportTabAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        // Insertion order fixes page order: index 0 is ReportFragment and index 1 is
        // ReportHistoryFragment.
        frags.add(new ReportFragment());
        frags.add(new ReportHistoryFragment());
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
        if (frags.get(position) instanceof ReportFragment) {
            // Both branches read the title at the page index, so titles needs at least two
            // entries in page order. Fewer throws IndexOutOfBoundsException.
            return titles.get(position);
        } else if (frags.get(position) instanceof ReportHistoryFragment) {
            return titles.get(position);
        }
        return "";
    }
}
