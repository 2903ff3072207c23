/*
 * Checks the events screens a guest reaches from the dashboard tile, with the event data coming
 * from a seed file served by a local server. Each tab of the events pager shows one category's
 * list. These lists fill after a response arrives, so every check first waits for the expected
 * text. The detail screen shows the event's fields and starts dial, map and wishlist actions. The
 * last test rewrites the seed so the first event has an empty schedule, and restarts the server
 * before the screen is opened.
 */
package com.symerel.cityguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symerel.R;
import com.symerel.activity.EventActivity;
import com.symerel.activity.EventDetailActivity;
import com.symerel.fragment.events.EventAllFragment;
import com.symerel.fragment.events.EventBusinessFragment;
import com.symerel.fragment.events.EventFoodFragment;
import com.symerel.fragment.events.EventMusicFragment;
import com.symerel.fragment.events.EventSportsFragment;
import com.symerel.fragment.events.OthersFragment;
import com.symerel.police.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Events as a guest opens them from the dashboard tile (EventActivity, EventDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends Screens {

    @Test
    public void eachTabListsItsCategory() {
        EventActivity events = open(guest(), R.id.layout_events, EventActivity.class);
        // The lists load asynchronously, so each tab's content is awaited before it is read.
        await(() -> shown(page(events, EventAllFragment.class)).contains("Food Street Festival"));
        // Tab indexes follow the pager order used throughout: 0 all, 1 food, 2 sports, 3 business,
        // 4 music, 5 others.
        tab(events, 1);
        await(() -> shown(page(events, EventFoodFragment.class)).contains("Food Street Festival"));
        assertTrue(shown(page(events, EventFoodFragment.class)).contains("Winter Bake Fair"));
        tab(events, 2);
        await(() -> shown(page(events, EventSportsFragment.class)).contains("Capital Marathon"));
        tab(events, 3);
        await(() -> shown(page(events, EventBusinessFragment.class)).contains("Startup Expo"));
        tab(events, 4);
        await(() -> shown(page(events, EventMusicFragment.class)).contains("Sufi Music Night"));
        tab(events, 5);
        View others = page(events, OthersFragment.class);
        // The others category has no matching event here, so its page shows the no-result view and
        // none of the music rows.
        await(() -> visible(others, R.id.tvNoResult));
        assertFalse(shown(others).contains("Sufi Music Night"));
        // Going back to business after others checks that the page still lists exactly one event.
        tab(events, 3);
        RecyclerView business = page(events, EventBusinessFragment.class).findViewById(R.id.recyclerView);
        await(() -> business.getAdapter() != null);
        assertEquals(1, business.getAdapter().getItemCount());

        tab(events, 0);
        RecyclerView all = page(events, EventAllFragment.class).findViewById(R.id.recyclerView);
        await(() -> all.getAdapter() != null);
        // The all tab's adapter holds six items, covering the events seen on the category tabs.
        assertEquals(6, all.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheEventAndItsActions() {
        EventActivity events = open(guest(), R.id.layout_events, EventActivity.class);
        tap(page(events, EventAllFragment.class), "Food Street Festival");
        EventDetailActivity detail = next(events, EventDetailActivity.class);
        await(() -> text(detail, R.id.tvTitle).equals("Food Street Festival"));
        // The first argument is the failure message, so a mismatch prints the whole screen text.
        // The description must match including its trailing newline.
        assertTrue(shown(detail), shown(detail).contains("Food Street Festival at F-9 Park, Islamabad. Open to all citizens; entry is free.\n"));
        // Start date, start time, end date, end time, location and contact are joined with spaces,
        // so one assertion covers all six fields.
        assertEquals("2026-12-20 10:00 2026-12-22 18:00 F-9 Park, Islamabad 0519000001", text(detail, R.id.tvDate) + " "
                + text(detail, R.id.tvTime) + " " + text(detail, R.id.tvDate1) + " " + text(detail, R.id.tvTime1) + " "
                + text(detail, R.id.tvLocation) + " " + text(detail, R.id.tvContactNo));
        click(detail, R.id.tvCallNow);
        assertEquals("tel:0519000001", startedUri(detail));
        click(detail, R.id.tvGetThere);
        // Get there opens a map query where the spaces in "F-9 Park, Islamabad" become plus signs.
        assertEquals("https://maps.example/?q=F-9+Park,+Islamabad", startedUri(detail));
        // Each wishlist tap toggles the left drawable: the first tap sets ic_like and the second
        // goes back to ic_heart.
        click(detail, R.id.tvWishlist);
        assertEquals(R.drawable.ic_like, heart(detail));
        click(detail, R.id.tvWishlist);
        assertEquals(R.drawable.ic_heart, heart(detail));
    }

    /** An event whose schedule list is empty is listed with its dates "not available". */
    @Test
    public void anEventWithAnEmptyScheduleIsListed() throws Exception {
        JsonObject seed = new JsonParser().parse(
                new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()))).getAsJsonObject();
        // Only the first event's schedule is replaced with an empty array; every other event in
        // the parsed seed stays as it was.
        seed.getAsJsonArray("events").get(0).getAsJsonObject().add("schedule", new JsonArray());
        File copy = File.createTempFile("seed", ".json");
        Files.write(copy.toPath(), seed.toString().getBytes());
        // The server reads its seed when it starts. So it is stopped, pointed at the temporary
        // copy through the stub.seed property, and then started again.
        stopServer();
        System.setProperty("stub.seed", copy.getPath());
        try {
            startServer();
        } finally {
            // The property is cleared even if startup throws, so later server starts in the same
            // JVM do not pick up this copy.
            System.clearProperty("stub.seed");
        }
        EventActivity events = open(guest(), R.id.layout_events, EventActivity.class);
        View all = page(events, EventAllFragment.class);
        await(() -> shown(all).contains("Winter Bake Fair"));
        // Child 0 is the first laid-out row. It must be the edited event, dated with the
        // not_available string because it has no schedule.
        View row = ((RecyclerView) all.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Food Street Festival", text(row, R.id.tvTitle));
        assertEquals(context.getString(R.string.not_available), text(row, R.id.tvDate));
    }

    private static int heart(EventDetailActivity detail) {
        // Reads the resource id that the wishlist text's left compound drawable was created from,
        // which tells which heart icon is showing.
        return shadowOf(((TextView) detail.findViewById(R.id.tvWishlist)).getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
