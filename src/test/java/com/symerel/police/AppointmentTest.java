/*
 * Drives the department appointment screen from end to end. Each test logs in, opens the screen
 * from its dashboard tile and asks for the slots of a coming day through slotsOf, which works the
 * date picker and Get Slots as a user does. The three cases are booking the first slot of the
 * department the screen starts on, keeping a department picked from the list, and a closed day
 * that has no slots.
 */
package com.symerel.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.activity.AppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** Department appointments from the dashboard tile (AppointmentActivity). */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends Screens {

    @Test
    public void booksAFreeSlotOfTheFirstDepartment() {
        AppointmentActivity screen = open(logIn(), R.id.layout_department, AppointmentActivity.class);
        // TemporalAdjusters.next always lands strictly after today. On a Wednesday it gives the
        // Monday five days on, and on a Monday it gives the one seven days on.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        slotsOf(screen, monday);
        assertEquals("Deputy Commissioner Office", text(screen, R.id.tilDepartment));
        RecyclerView slots = screen.findViewById(R.id.recyclerView);
        View first = slots.getChildAt(0);
        // This department's first slot runs 30 minutes, against 20 minutes for the department
        // picked in the next test.
        assertEquals("9:00 AM - 9:30 AM", text(first, R.id.tvTime));
        click(first.findViewById(R.id.btnBookNow));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // awaitDialog taps Yes, waits for a dialog newer than the confirmation and returns that
        // dialog's title.
        assertEquals("Your appointment has been booked successfully.",
                awaitDialog(() -> click(confirm.getButton(DialogInterface.BUTTON_POSITIVE))));
        idle();
        // The row is read from the list again after idle, so the check sees the list as it stands
        // once pending work has run.
        assertTrue(visible(slots.getChildAt(0), R.id.btnBooked));
        assertFalse(visible(slots.getChildAt(0), R.id.btnBookNow));
    }

    @Test
    public void getSlotsKeepsThePickedDepartment() {
        AppointmentActivity screen = open(logIn(), R.id.layout_department, AppointmentActivity.class);
        // Loading must end before the department field is tapped. pickRow then waits for the named
        // row and taps it, or its nearest clickable parent.
        await(() -> !visible(screen.getWindow().getDecorView(), R.id.avi));
        click(screen, R.id.tilDepartment);
        pickRow("Excise and Taxation Office");
        slotsOf(screen, LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)));
        assertEquals("Excise and Taxation Office", text(screen, R.id.tilDepartment));
        // A first slot of 9:00 to 9:20 shows that the slots were fetched for the picked
        // department, not the first one.
        assertEquals("9:00 AM - 9:20 AM", text(((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tvTime));
    }

    @Test
    public void aClosedDayShowsTheNoResultText() {
        AppointmentActivity screen = open(logIn(), R.id.layout_department, AppointmentActivity.class);
        // No slots are expected on a Sunday, so the no-result text replaces the list.
        slotsOf(screen, LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY)));
        assertTrue(visible(screen.getWindow().getDecorView(), R.id.tvNoResult));
        assertFalse(visible(screen.getWindow().getDecorView(), R.id.recyclerView));
    }

    /** Picks the day and asks for its slots, as the user does with the date field and Get Slots. */
    private static void slotsOf(AppointmentActivity screen, LocalDate day) {
        View root = screen.getWindow().getDecorView();
        // This first wait lets the screen's initial load finish, and the wait after Get Slots
        // covers the fetch that the tap starts.
        await(() -> !visible(root, R.id.avi));
        click(screen, R.id.tilDate);
        pickDate(screen, day);
        click(screen, R.id.btnGetSlots);
        await(() -> !visible(root, R.id.avi));
        // The date field shows the day in LocalDate.toString form, year-month-day.
        assertEquals(day.toString(), text(screen, R.id.tilDate));
    }
}
