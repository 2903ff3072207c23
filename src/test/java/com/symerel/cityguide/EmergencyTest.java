/*
 * Drives the emergency screen as a guest, from the dashboard icon to the back button. Tapping a
 * listed number, or a row's call button, must start a dialer intent with a tel: URI. The helpline
 * link must open WebviewActivity with its url extra, and back must finish the screen.
 */
package com.symerel.cityguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.activity.EmergencyActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.WebviewActivity;
import com.symerel.police.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The emergency screen from the dashboard's emergency icon (EmergencyActivity). */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest extends Screens {

    @Test
    public void listsNumbersThatDialAndTheHelplineAndClosesWithTheReveal() {
        MainActivity main = guest();
        EmergencyActivity emergency = open(main, R.id.ivEmergency, EmergencyActivity.class);
        // Tapping the row whose text is the rescue entry dials that row's number, 1122.
        tap(emergency.findViewById(R.id.recyclerView), "Rescue (1122)");
        assertEquals("tel:1122", startedUri(emergency));
        // The call button of the first laid-out child dials 15, so the list's first row must hold
        // that number; reordering the list changes what this check reads.
        click(((RecyclerView) emergency.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvCallNow));
        assertEquals("tel:15", startedUri(emergency));

        click(emergency, R.id.tvSuicideHelpine);
        // The helpline is not dialed. It opens the web page screen with the helpline address in
        // its url extra.
        Intent helpline = shadowOf(emergency).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), helpline.getComponent().getClassName());
        assertEquals("https://www.who.int/health-topics/suicide", helpline.getStringExtra("url"));

        // The back arrow finishes the activity rather than starting anything.
        click(emergency, R.id.ivBack);
        assertTrue(emergency.isFinishing());
    }
}
