/*
 * Drives two verification screens, each opened from a dashboard sheet, through the same three-step
 * check in verify. An empty field must show that screen's own required-field error. An unknown
 * number must bring up the no-record dialog. A number held on record must load a result, whose
 * message is then compared in full.
 */
package com.symerel.applications;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.symerel.R;
import com.symerel.activity.DomicileVerificationActivity;
import com.symerel.activity.IDPVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Domicile and IDP verification from the dashboard sheets: empty field, unknown and held numbers. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest extends ApplicationScreens {

    @Test
    public void verifiesDomicile() {
        Activity screen = fromSheet(R.id.layout_domicile, R.id.viewVerification, DomicileVerificationActivity.class);
        // Here the second id is the field typed into and the third is the layout whose error is
        // read.
        verify(screen.getWindow().getDecorView(), R.id.tilDomicile, R.id.viewDomicile, R.string.enter_domicile, "ICT-DOM-2019-10231");
        assertEquals("Domicile ICT-DOM-2019-10231 of Ayesha Khan s/o Imran Khan, district Islamabad, issued on 2019-03-14, is verified.", shownMessage());
    }

    @Test
    public void verifiesIDP() {
        Activity screen = fromSheet(R.id.layout_driving_permit, R.id.viewVerification, IDPVerificationActivity.class);
        // The IDP lookup is keyed by the CNIC or passport number typed, yet the message names the
        // permit by its own number and reports it expired.
        verify(screen.getWindow().getDecorView(), R.id.tilCNIC, R.id.viewCNIC, R.string.enter_cnic_passport, "61101-9876543-1");
        assertEquals("International driving permit IDP-2020-00120 of Usman Tariq is expired since 2021-05-09.", shownMessage());
    }

    /** Verify with the field empty, then with an unknown number, then with the one given. */
    private void verify(View screen, int field, int til, int emptyError, String held) {
        click(screen, R.id.btnVerify);
        assertEquals(context.getString(emptyError), error(screen, til));
        // A 13-digit number held on no record.
        type(screen, field, "1234567890123");
        click(screen, R.id.btnVerify);
        awaitMessage(context.getString(R.string.no_record_found));
        // The no-record dialog is closed through tv_close before the held number goes in, so the
        // last tap starts from the bare screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        type(screen, field, held);
        click(screen, R.id.btnVerify);
        awaitLoaded(screen);
    }
}
