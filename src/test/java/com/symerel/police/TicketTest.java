/*
 * Tests smart ticketing from its dashboard tile. The generate helper fills the form for tomorrow
 * through list dialogs and the date picker, and returns the text of the answer dialog. One test
 * generates a ticket and finds it in the history of a reopened screen. The other checks the
 * required service center, and that a second ticket for the same center, day and time is refused.
 */
package com.symerel.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.symerel.R;
import com.symerel.activity.MainActivity;
import com.symerel.activity.TicketTabActivity;
import com.symerel.fragment.ticket.TicketHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Smart ticketing from its dashboard tile (TicketTabActivity). */
@RunWith(RobolectricTestRunner.class)
public class TicketTest extends Screens {

    @Test
    public void generatesATicketAndItsHistoryListsIt() {
        MainActivity main = logIn();
        TicketTabActivity screen = open(main, R.id.layout_smart_ticketing, TicketTabActivity.class);
        assertEquals("Smart Ticketing", text(screen, R.id.tvTitle));
        View history = page(screen, TicketHistoryFragment.class);
        // The history page is in the pager from the start and is empty before any ticket is made.
        await(() -> visible(history, R.id.tvNoResult));

        String answer = generate(screen, "Police Khidmat Markaz G-11", "10:00-10:30");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The ticket number is matched loosely with \S+; the rest of the answer names the center,
        // date and time as picked.
        assertTrue(answer, answer.matches("Ticket \\S+: visit Police Khidmat Markaz G-11 on " + tomorrow + " at 10:00-10:30\\."));
        closeDialog();
        // Closing the answer dialog ends the screen.
        assertTrue(screen.isFinishing());

        TicketTabActivity again = open(main, R.id.layout_smart_ticketing, TicketTabActivity.class);
        // A fresh screen is opened so that its history loads after the ticket exists.
        tab(again, 1);
        View list = page(again, TicketHistoryFragment.class);
        await(() -> shown(list).contains("Reason: Character Certificate"));
        assertTrue(shown(list), shown(list).contains("Reason: Character Certificate\nService Center: Police Khidmat Markaz G-11\n"
                + "Visiting Date: " + tomorrow + "\nVisiting Time: 10:00-10:30\nRemarks: Bring the CNIC\n"));
    }

    @Test
    public void emptyFieldAndATakenTime() {
        MainActivity main = logIn();
        TicketTabActivity screen = open(main, R.id.layout_smart_ticketing, TicketTabActivity.class);
        click(screen, R.id.btnGenerate);
        assertEquals("This field is required", error(screen, R.id.tilServiceCenter));
        // This first ticket takes the 11:00-11:30 slot at that center for tomorrow.
        generate(screen, "Police Khidmat Markaz F-6", "11:00-11:30");
        closeDialog();

        // Asking again for the same center, day and time on a new screen is refused with the
        // answer below.
        String answer = generate(open(main, R.id.layout_smart_ticketing, TicketTabActivity.class), "Police Khidmat Markaz F-6", "11:00-11:30");
        assertEquals("The 11:00-11:30 visit on " + LocalDate.now().plusDays(1) + " at Police Khidmat Markaz F-6 is already taken."
                + " Choose another time.", answer);
    }

    /** Fills the form for tomorrow and generates the ticket; returns the answer's text. */
    private static String generate(TicketTabActivity screen, String center, String time) {
        click(screen, R.id.etServiceCenter);
        pickRow(center);
        click(screen, R.id.etService);
        pickRow("Character Certificate");
        click(screen, R.id.etDate);
        // Picking tomorrow makes the visit date in the answers LocalDate.now() plus one day.
        pickDate(screen, LocalDate.now().plusDays(1));
        click(screen, R.id.etTime);
        // Visiting times are picked from a list by their label, not from a time picker.
        pickRow(time);
        type(screen, R.id.etRemarks, "Bring the CNIC");
        return awaitDialog(() -> click(screen, R.id.btnGenerate));
    }
}
