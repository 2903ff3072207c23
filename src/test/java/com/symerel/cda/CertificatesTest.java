/*
 * Runs the birth and death certificate forms end to end, each a ViewPager whose first fragment
 * holds the personal details and whose second takes documents through FormSteps.attach. A filled
 * first page moves on with btnProceed, the second page submits, and success is read from the info
 * dialog's title once it appears. The birth checks also show that a bad or blank field holds the
 * pager on page 0. They show that page 2 refuses to submit, naming the first missing document,
 * until all four are attached.
 */
package com.symerel.cda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.symerel.R;
import com.symerel.activity.BirthCertificateActivity;
import com.symerel.activity.DeathCertificateActivity;
import com.symerel.activity.MainActivity;
import com.symerel.fragment.birthcertificate.BirthCertificateDocuments;
import com.symerel.fragment.birthcertificate.BirthCertificatePersonalInfo;
import com.symerel.fragment.deathcertificate.DeathCertificateDocuments;
import com.symerel.fragment.deathcertificate.DeathCertificatePersonalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Birth and death certificates (CDA): the personal page, the documents page and the submission,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest extends FormSteps {

    /**
     * Logs in and taps the birth tile; next returns the activity that tap started.
     */
    private BirthCertificateActivity openBirth() {
        MainActivity main = logIn();
        click(main, R.id.layout_birth_certificate);
        return next(main, BirthCertificateActivity.class);
    }

    /** Fills page 1 of the birth certificate with valid values. */
    private void fillBirth(BirthCertificateActivity birth, View info) {
        type(info, R.id.etChildName, "Sara Khan");
        click(info.findViewById(R.id.etGender));
        pickRow("Female");
        click(info.findViewById(R.id.etDOB));
        // Month index 10 is the eleventh month, since pickDate takes the month 0-based; etDOB is
        // later read back that way.
        pickDate(birth, 2025, 10, 5);
        type(info, R.id.etFatherName, "Imran Khan");
        // Both CNICs have 13 digits; the checks test refuses twelve digits as invalid_cnic.
        type(info, R.id.etFatherCNIC, "6110112345679");
        type(info, R.id.etMotherName, "Ayesha Khan");
        type(info, R.id.etMotherCNIC, "6110112345671");
        type(info, R.id.etAddress, "House 12, Street 5, G-9/3");
        type(info, R.id.etApplicantRelation, "Mother");
        type(info, R.id.etHospitalName, "PIMS");
        type(info, R.id.etBirthDist, "Islamabad");
        type(info, R.id.etReligion, "Islam");
        click(info.findViewById(R.id.etRegistrationDate));
        pickDate(birth, 2025, 11, 20);
        type(info, R.id.etContact, "03001234567");
    }

    /**
     * Index of the pager's current page: 0 is the personal page and 1 the documents page.
     */
    private static int page(BirthCertificateActivity birth) {
        return ((ViewPager) birth.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void birthCertificate() throws Exception {
        BirthCertificateActivity birth = openBirth();
        // The fee list is filled after the screen opens, so ivInfo is tapped only once it holds
        // entries; before that the dialog's list could be empty.
        await(() -> !birth.feeTicketingBOS.isEmpty());
        click(birth, R.id.ivInfo);
        ListView fees = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Row 1 is built straight from the fee dialog's adapter, not taken from laid-out rows, and
        // must be the late-registration fee.
        View late = fees.getAdapter().getView(1, null, fees);
        assertEquals("Late registration", ((TextView) late.findViewById(R.id.tvChallanType)).getText().toString());
        assertEquals("500/- Rps", ((TextView) late.findViewById(R.id.tvFees)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        View info = page(birth, BirthCertificatePersonalInfo.class);
        fillBirth(birth, info);
        // The date field shows year-month-day with the month one above the index passed to
        // pickDate.
        assertEquals("2025-11-05", text(info, R.id.etDOB));
        click(info.findViewById(R.id.btnProceed));
        View docs = page(birth, BirthCertificateDocuments.class);
        // btnSwitch turns the father's document label to the CNIC/passport wording checked next.
        click(docs.findViewById(R.id.btnSwitch));
        assertEquals(context.getString(R.string.cnic_passport_father), text(docs, R.id.tvFatherDoc));
        attach(birth, docs, R.id.btnAffidavit, document("affidavit.pdf"));
        attach(birth, docs, R.id.btnHospitalCertificate, document("birth.jpg"));
        attach(birth, docs, R.id.btnFatherDoc, document("father.jpg"));
        attach(birth, docs, R.id.btnMotherDoc, document("mother.jpg"));
        // The picked file's name is shown beside its button.
        assertEquals("affidavit.pdf", text(docs, R.id.tvAffidavit));
        click(docs.findViewById(R.id.btnProceed));
        assertTrue(awaitInfo().startsWith("Your Birth Certificate application has been submitted."));
    }

    /** Page 1 stops at a missing or malformed field; page 2 names a missing document and sends nothing. */
    @Test
    public void birthCertificateChecks() throws Exception {
        BirthCertificateActivity birth = openBirth();
        View info = page(birth, BirthCertificatePersonalInfo.class);
        fillBirth(birth, info);
        // Twelve digits, one short: the error lands on the mother's CNIC layout.
        type(info, R.id.etMotherCNIC, "611011234567");
        click(info.findViewById(R.id.btnProceed));
        assertEquals(context.getString(R.string.invalid_cnic), error(info, R.id.tilMotherCNIC));
        type(info, R.id.etMotherCNIC, "6110112345671");
        // With the CNIC fixed, a blank contact is the only fault left and must raise the
        // required-field error on tilContact.
        type(info, R.id.etContact, "");
        click(info.findViewById(R.id.btnProceed));
        assertEquals(context.getString(R.string.error_field_required), error(info, R.id.tilContact));
        // Neither fault let the pager advance.
        assertEquals(0, page(birth));

        type(info, R.id.etContact, "03001234567");
        click(info.findViewById(R.id.btnProceed));
        assertEquals(1, page(birth));
        // ivBack returns the pager to page 0, and proceeding again is needed to reach the
        // documents page.
        click(birth, R.id.ivBack);
        assertEquals(0, page(birth));
        click(info.findViewById(R.id.btnProceed));

        View docs = page(birth, BirthCertificateDocuments.class);
        // With nothing attached, the affidavit is named first.
        refused(docs, R.id.btnProceed, R.string.missing_affidavit);
        attach(birth, docs, R.id.btnAffidavit, document("affidavit.pdf"));
        attach(birth, docs, R.id.btnHospitalCertificate, document("birth.jpg"));
        attach(birth, docs, R.id.btnFatherDoc, document("father.jpg"));
        // With three of the four attached, the refusal names the mother's document, the one left.
        refused(docs, R.id.btnProceed, R.string.missing_mother_document);
        attach(birth, docs, R.id.btnMotherDoc, document("mother.jpg"));
        click(docs.findViewById(R.id.btnProceed));
        assertTrue(awaitInfo().startsWith("Your Birth Certificate application has been submitted."));
    }

    @Test
    public void deathCertificate() throws Exception {
        MainActivity main = logIn();
        // The form is reached from the side menu, group 4, child 1.
        drawerItem(main, 4, 1);
        DeathCertificateActivity death = next(main, DeathCertificateActivity.class);
        View info = page(death, DeathCertificatePersonalInfo.class);
        type(info, R.id.etDeceasedName, "Rashid Ali");
        type(info, R.id.etFatherName, "Karim Ali");
        type(info, R.id.etMotherName, "Zainab Bibi");
        click(info.findViewById(R.id.etGender));
        pickRow("Male");
        click(info.findViewById(R.id.etDOB));
        pickDate(death, 1950, 2, 1);
        type(info, R.id.etReligion, "Islam");
        type(info, R.id.etDeathPlace, "PIMS, Islamabad");
        click(info.findViewById(R.id.etBurialDate));
        // The burial date is picked before the date of death and falls one day after it.
        pickDate(death, 2025, 10, 2);
        click(info.findViewById(R.id.etDOD));
        pickDate(death, 2025, 10, 1);
        type(info, R.id.etGraveyardName, "H-11 Graveyard");
        type(info, R.id.etDeathCause, "Heart failure");
        type(info, R.id.etApplicantName, "Ayesha Khan");
        type(info, R.id.etAddress, "House 12, Street 5, G-9/3");
        type(info, R.id.etApplicantRelation, "Granddaughter");
        type(info, R.id.etContact, "03001234567");
        click(info.findViewById(R.id.btnProceed));

        View docs = page(death, DeathCertificateDocuments.class);
        // Files go to four of the five document buttons; the names are arbitrary small files
        // written by document().
        attach(death, docs, R.id.btnAffidavit, document("death.pdf"));
        attach(death, docs, R.id.btnHospitalCertificate, document("nikah.jpg"));
        attach(death, docs, R.id.btnSiblingCNIC, document("heirs.jpg"));
        attach(death, docs, R.id.btnPassport, document("witnesses.pdf"));
        // btnNikkahDoc is the one still empty and the alert names the FRC, so that button carries
        // the document the message calls FRC.
        refused(docs, R.id.btnProceed, R.string.missing_frc);
        attach(death, docs, R.id.btnNikkahDoc, document("frc.pdf"));
        click(docs.findViewById(R.id.btnProceed));
        assertTrue(awaitInfo().startsWith("Your Death Certificate application has been submitted."));
    }
}
