/*
 * Supplies a two-tab pager of a ticket creation fragment and a ticket history fragment, each built
 * once in the constructor and returned as the same instance whenever the pager asks for that
 * index.
 */
package com.symerel.adapters.ticket;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.fragment.ticket.GenerateTicketFragment;
import com.symerel.fragment.ticket.TicketHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class TicketTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> frags = new ArrayList<>();
    List<String> titles;

    public TicketTabAdapter(FragmentManager fm, List<String> titles) {

        super(fm);
        frags.add(new GenerateTicketFragment());
        frags.add(new TicketHistoryFragment());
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

    /**
     * Titles come from the titles list by tab index, so it needs at least two entries in tab order.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Both known fragment types read the title at the same index, so either tab gets
        // titles.get(position).
        if (frags.get(position) instanceof GenerateTicketFragment) {
            return titles.get(position);

        } else if (frags.get(position) instanceof TicketHistoryFragment) {
            return titles.get(position);
        }
        return "";
    }
}
