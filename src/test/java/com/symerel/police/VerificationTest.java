/*
 * Tests the verification screens reached from four dashboard tiles. Three tiles open the same
 * verification form, which starts a detail screen when a record is found. The arms licence tile
 * opens its own form, which answers in a dialog. Found records are read off the detail screen as
 * the text of its shown views, one per line. Misses and empty fields are checked as dialogs and as
 * field errors. The qualifiers give every test a 360 by 800 dp screen.
 */
package com.symerel.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symerel.R;
import com.symerel.activity.ArmLicenseVerificationActivity;
import com.symerel.activity.EPoliceVerificationActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.PoliceVerificationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E-police verifications and the arms licence check, from their dashboard tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VerificationTest extends Screens {

    @Test
    public void characterCertificateShowsTheRecord() {
        EPoliceVerificationActivity form = open(logIn(), R.id.layout_character_certificate, EPoliceVerificationActivity.class);
        // Application ID 5001 belongs to a character certificate record.
        type(form, R.id.etApplicationID, "5001");
        click(form, R.id.btnVerify);
        PoliceVerificationDetailActivity record = awaitNext(form, PoliceVerificationDetailActivity.class);
        assertEquals("Character Certificate", text(record, R.id.tvTitle));
        // shown lists each label and its value on separate lines, in screen order.
        assertTrue(shown(record), shown(record).contains("Name\nAyesha Khan\nPurpose\nEmployment abroad\nVerified\n1\n"
                + "Verification Date\n2026-11-20\nGuardian Relation\nFather\nGuardian\nImran Khan\n"));
        // This record shows no photo, unlike the driving licence below.
        assertFalse(visible(record.getWindow().getDecorView(), R.id.ivImage));
    }

    @Test
    public void drivingLicenceOfTheStoredCnicShowsRowsAndPhoto() {
        EPoliceVerificationActivity form = open(logIn(), R.id.layout_isl_driving_license, EPoliceVerificationActivity.class);
        // The driving licence form has no application ID field and comes filled with the demo
        // account's CNIC.
        assertFalse(visible(form.getWindow().getDecorView(), R.id.tilApplicationID));
        assertEquals(DEMO_CNIC, text(form, R.id.etCNIC));
        click(form, R.id.btnVerify);
        PoliceVerificationDetailActivity record = awaitNext(form, PoliceVerificationDetailActivity.class);
        assertTrue(shown(record), shown(record).contains("Name\nAyesha Khan\nFather Name\nImran Khan\nAddress\n"
                + "House 12, Street 5, G-9/3, Islamabad\nLicense No\n4471203\nIssue Date\n2018-07-09\nExpiry Date\n2028-07-08\n"));
        assertTrue(visible(record.getWindow().getDecorView(), R.id.ivImage));
    }

    @Test
    public void policeVerificationEmptyAndUnknownIds() {
        EPoliceVerificationActivity form = open(logIn(), R.id.layout_police_verification, EPoliceVerificationActivity.class);
        click(form, R.id.btnVerify);
        assertEquals("This field is required", error(form, R.id.tilApplicationID));
        type(form, R.id.etApplicationID, "5001");
        // 5001 is found as a character certificate but not as a police verification, so IDs are
        // looked up per verification type.
        assertEquals("No record found.", awaitDialog(() -> click(form, R.id.btnVerify)));
    }

    @Test
    public void armsLicenceKnownUnknownAndEmpty() {
        ArmLicenseVerificationActivity form = open(logIn(), R.id.layout_arm_license, ArmLicenseVerificationActivity.class);
        click(form, R.id.btnVerify);
        // An empty number is flagged as a field error, and no dialog is awaited for it.
        assertEquals("Please enter the arms license number", error(form, R.id.viewArmsLicenseNumber));
        type(form, R.id.tilArmsLicenseNumber, "ICT-AL-778812");
        assertEquals("Arms licence ICT-AL-778812 of Usman Tariq (Pistol .30 bore) is valid until 2027-06-30.",
                awaitDialog(() -> click(form, R.id.btnVerify)));
        // The first answer is closed before the unknown number is tried.
        closeDialog();
        type(form, R.id.tilArmsLicenseNumber, "ICT-AL-000001");
        assertEquals("No record found.", awaitDialog(() -> click(form, R.id.btnVerify)));
    }
}
