/*
 * Supplies a ViewPager with six event category fragments and their tab titles. The fragments are
 * created once in the constructor and returned by index from getItem, and each title is read from
 * the caller's list at the same index.
 */
package com.symerel.adapters.events;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.fragment.events.EventAllFragment;
import com.symerel.fragment.events.EventBusinessFragment;
import com.symerel.fragment.events.EventFoodFragment;
import com.symerel.fragment.events.EventMusicFragment;
import com.symerel.fragment.events.EventSportsFragment;
import com.symerel.fragment.events.OthersFragment;

import java.util.ArrayList;
import java.util.List;

public class EventsTabsAdapter extends FragmentPagerAdapter {
    private List<Fragment> frags;
    List<String> titles;

    public EventsTabsAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        // The order of these adds sets the tab order, and titles has to follow it.
        frags = new ArrayList<>();
        frags.add(new EventAllFragment());
        frags.add(new EventFoodFragment());
        frags.add(new EventSportsFragment());
        frags.add(new EventBusinessFragment());
        frags.add(new EventMusicFragment());
        frags.add(new OthersFragment());

        // Titles are looked up by position, so titles needs at least six entries in the order
        // All, Food, Sports, Business, Music, Others.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned for a position every time it is requested.
        return frags.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each of the six fragments built in the constructor matches one branch, and each branch
        // returns titles.get(position), so the title depends on position alone. For example,
        // position 2 holds the Sports fragment and yields titles.get(2).
        if (frags.get(position) instanceof EventAllFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof EventFoodFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof EventSportsFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof EventBusinessFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof EventMusicFragment) {
            return titles.get(position);
        } else if (frags.get(position) instanceof OthersFragment) {
            return titles.get(position);
        } else {
            return "";
        }

    }
}
