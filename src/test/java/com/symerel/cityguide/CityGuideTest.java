/*
 * Opens the city guide as a guest from two dashboard tiles and walks its five tabs. Indexes 0 to 4
 * hold emergency numbers, metro routes, hospitals, restaurants and public places. Each page's list
 * arrives after the page opens, so every check first waits for text or an adapter, and tabs are
 * revisited to see their rows come back.
 */
package com.symerel.cityguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.activity.CityGuideTabActivity;
import com.symerel.fragment.cityguide.EmergencyFragment;
import com.symerel.fragment.cityguide.HospitalsFragment;
import com.symerel.fragment.cityguide.MetroFragment;
import com.symerel.fragment.cityguide.PublicPlaceFragment;
import com.symerel.fragment.cityguide.RestaurantsFragment;
import com.symerel.police.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city guide as a guest opens it from the dashboard tiles (CityGuideTabActivity). */
@RunWith(RobolectricTestRunner.class)
public class CityGuideTest extends Screens {

    @Test
    public void metroTileOpensTheFirstRouteWithItsTimingsAndStops() {
        CityGuideTabActivity guide = open(guest(), R.id.layout_metro, CityGuideTabActivity.class);
        View metro = page(guide, MetroFragment.class);
        // Timings fill in once the route data arrives, so the assertions wait for a non-empty
        // value.
        await(() -> text(metro, R.id.tvTiming).length() > 0);
        assertEquals("Timings: 6:00 AM to 12:30 AM", text(metro, R.id.tvTiming));
        assertEquals("Route: Pak Secretariat to Saddar", text(metro, R.id.tvRoute));
        // Stops appear numbered in route order; the screen's text is the failure message, so a
        // mismatch shows what was rendered.
        assertTrue(shown(metro), shown(metro).contains("1\nPak Secretariat\n2\nParade Ground\n3\nShaheed-e-Millat\n"));
    }

    @Test
    public void tabsListTheGuideAndRowsCallAndLocate() {
        CityGuideTabActivity guide = open(guest(), R.id.layout_emergency_no, CityGuideTabActivity.class);
        View emergency = page(guide, EmergencyFragment.class);
        tap(emergency, "Police (15)");
        // The number in the row's parentheses becomes the tel: URI of the started call.
        assertEquals("tel:15", startedUri(guide));

        tab(guide, 1);
        await(() -> shown(page(guide, MetroFragment.class)).contains("Saddar"));
        tab(guide, 2);
        View hospitals = page(guide, HospitalsFragment.class);
        await(() -> shown(hospitals).contains("Central Government Hospital\nGovernment\nG-8/3, Islamabad\n"));
        // The first laid-out row is the first hospital, whose call and location icons are checked
        // next.
        View row = ((RecyclerView) hospitals.findViewById(R.id.recyclerView)).getChildAt(0);
        click(row.findViewById(R.id.ivCallNow));
        assertEquals("tel:0519260001", startedUri(guide));
        click(row.findViewById(R.id.ivLocation));
        // The location icon starts a map query carrying the hospital's name with spaces encoded as
        // plus signs.
        assertEquals("https://maps.example/?q=Central+Government+Hospital", startedUri(guide));
        tab(guide, 3);
        await(() -> shown(page(guide, RestaurantsFragment.class)).contains("Hilltop Grill\nBarbecue\n"));
        tab(guide, 4);
        await(() -> shown(page(guide, PublicPlaceFragment.class)).contains("Grand Mosque\nMosque\n"));
        tab(guide, 3);
        tab(guide, 2);
        // After leaving for tabs 3 and 4, the hospital page is looked up again and its adapter
        // awaited before its 3 rows are counted.
        RecyclerView hospitalRows = page(guide, HospitalsFragment.class).findViewById(R.id.recyclerView);
        await(() -> hospitalRows.getAdapter() != null);
        assertEquals(3, hospitalRows.getAdapter().getItemCount());
        tab(guide, 4);
        await(() -> shown(page(guide, PublicPlaceFragment.class)).contains("Grand Mosque\nMosque\n"));

        tab(guide, 0);
        RecyclerView numbers = page(guide, EmergencyFragment.class).findViewById(R.id.recyclerView);
        await(() -> numbers.getAdapter() != null);
        // Back on tab 0 the emergency list holds 5 numbers.
        assertEquals(5, numbers.getAdapter().getItemCount());
    }
}
