package com.symerel.adapters.cityguide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.fragment.cityguide.DoctorsFragment;
import com.symerel.fragment.cityguide.EmergencyFragment;
import com.symerel.fragment.cityguide.HospitalsFragment;
import com.symerel.fragment.cityguide.MetroFragment;
import com.symerel.fragment.cityguide.PublicPlaceFragment;
import com.symerel.fragment.cityguide.RestaurantsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with five fixed tabs. Each fragment instance is created once here, and getItem hands back
 * that same instance for its position every time.
 */
public class CityGuideTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> frags = new ArrayList<>();
    List<String> titles;


    /**
     * titles supplies the tab titles by position, so it needs at least five entries in the
     * same order as the fragments added below.
     */
    public CityGuideTabAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        frags.add(new EmergencyFragment());//For Emergency Numbers
        frags.add(new MetroFragment());
        frags.add(new HospitalsFragment());
        frags.add(new RestaurantsFragment());
        frags.add(new PublicPlaceFragment());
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

        // Every branch returns the title at the same index, so titles follow the order of
        // titles, not the fragment type.
        if (frags.get(position) instanceof EmergencyFragment) {
            return titles.get(position);
        }

        if (frags.get(position) instanceof MetroFragment) {
            return titles.get(position);
        }

        if (frags.get(position) instanceof HospitalsFragment) {
            return titles.get(position);
        }

        if (frags.get(position) instanceof DoctorsFragment) {
            return titles.get(position);
        }

        if (frags.get(position) instanceof RestaurantsFragment) {
            return titles.get(position);
        }

        if (frags.get(position) instanceof PublicPlaceFragment) {
            return titles.get(position);
        }


        return "";
    }
}
