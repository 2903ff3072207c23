/*
 * A Robolectric test that drives IDPFormActivity through all five pages in order: questions,
 * applicant, passport and visa, licence, then documents. It uses the ApplicationScreens helpers
 * for taps, list picks, dates, address and attachments. Local checks are exercised first: a
 * refused answer, a required passport number and a missing visa. Because the contact is left
 * empty, the server's own error is checked next. The test then goes back to page 1, enters the
 * contact and attaches every document again before the submission succeeds and the stored
 * permanent address is compared.
 */
package com.symerel.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.symerel.R;
import com.symerel.activity.IDPFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Robolectric supplies the shadows that the dialog and intent helpers rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class IDPFormTest extends ApplicationScreens {

    /**
     * Self, from the dashboard, through all five pages (passport and visa on
     * IDPPassportDetailFragment); without a contact the server answers 422, and after going back to
     * enter one SubmitIDP succeeds.
     */
    @Test
    public void appliesForSelf() throws Exception {
        allowFiles();
        // The driving-permit tile's new-form row opens this form; fromSheet returns an Activity,
        // hence the cast.
        IDPFormActivity form = (IDPFormActivity) fromSheet(R.id.layout_driving_permit, R.id.viewNewForm, IDPFormActivity.class);
        View questions = page(form, 0);
        click(questions, R.id.tilApplyFor);
        pick(context.getString(R.string.self));
        // Answering "not Pakistani" is refused on proceed with a dialog, which is closed before
        // the answer is changed.
        click(questions, R.id.rbNotPak);
        click(questions, R.id.btnProceed);
        assertEquals(context.getString(R.string.not_pakistani_dialog), shownMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        click(questions, R.id.rbInPak);
        click(questions, R.id.rbIslAddress);
        click(questions, R.id.rbIslLicense);
        click(questions, R.id.btnProceed);

        View applicant = page(form, 1);
        assertEquals(1, pageShown(form));
        // Self prefills the applicant page from the logged-in demo user.
        assertEquals("Ayesha", text(applicant, R.id.etFirstName));
        type(applicant, R.id.etFatherName, "Imran Khan");
        type(applicant, R.id.etBirthPlace, "Islamabad");
        type(applicant, R.id.etIdentityMark, "Mole on the left cheek");
        // listHeading confirms that the religion list dialog opened before a row is picked from
        // it.
        click(applicant, R.id.etReligion);
        assertEquals(context.getString(R.string.religion), listHeading());
        pick(context.getString(R.string.islam));
        click(applicant, R.id.etQualification);
        pick(context.getString(R.string.masters));
        click(applicant, R.id.etOccupation);
        pick(context.getString(R.string.student));
        click(applicant, R.id.etArrivalDate);
        okDate(form);
        // The picker opens on the current date, so okDate stores today; Locale.ENGLISH keeps the
        // expected yyyy-MM-dd text in Latin digits.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertEquals(today, text(applicant, R.id.etArrivalDate));
        // Clearing the contact passes the page's own checks, as the next proceed shows, and is
        // only refused by the server later.
        type(applicant, R.id.etContact, "");
        pickAddress(form, applicant, R.id.layout_perm, "Punjab", "Rawalpindi", "House 9, Bank Road", "46000");
        click(applicant, R.id.btnProceed);

        assertEquals(2, pageShown(form));
        View passport = page(form, 2);
        // Proceeding with no passport number leaves the form on page 2 and shows the required
        // error on tilPassportNo.
        click(passport, R.id.btnProceed);
        assertEquals(context.getString(R.string.error_field_required), error(passport, R.id.tilPassportNo));
        type(passport, R.id.etPassportNo, "AB1234567");
        click(passport, R.id.etPassportType);
        assertEquals(context.getString(R.string.passport_type_heading), listHeading());
        pick(context.getString(R.string.ordinary_passport));
        click(passport, R.id.etPassportIssueDate);
        okDate(form);
        click(passport, R.id.etPassportExpiryDate);
        okDate(form);
        type(passport, R.id.etVisaCountry, "United Arab Emirates");
        click(passport, R.id.etVisaType);
        pick(context.getString(R.string.tourist_visa));
        click(passport, R.id.etVisaIssueDate);
        okDate(form);
        click(passport, R.id.etVisaExpiryDate);
        okDate(form);
        click(passport, R.id.etDepartureDate);
        okDate(form);
        // The departure date also defaults to today.
        assertEquals(today, text(passport, R.id.etDepartureDate));
        click(passport, R.id.btnProceed);

        assertEquals(3, pageShown(form));
        View licence = page(form, 3);
        type(licence, R.id.etLicenseNo, "ICT-98765");
        type(licence, R.id.etAuthority, "ICT Police");
        click(licence, R.id.etVehicleClass);
        pick(context.getString(R.string.motorcar));
        click(licence, R.id.etIssueDate);
        okDate(form);
        click(licence, R.id.etExpiryDate);
        okDate(form);
        click(licence, R.id.btnProceed);

        assertEquals(4, pageShown(form));
        View documents = page(form, 4);
        // After these three attachments, the visa is the first document still reported missing.
        attach(form, documents, R.id.btnApplicantImage, R.id.viewPhoto, "photo.jpg");
        attach(form, documents, R.id.btnApplicantCNIC, R.id.viewGallery, "cnic.jpg");
        attach(form, documents, R.id.btnResidenceProof, R.id.viewFile, "residence.pdf");
        click(documents, R.id.btnProceed);
        assertEquals(context.getString(R.string.missing_visa), shownMessage());
        attach(form, documents, R.id.btnVisa, R.id.viewFile, "visa.pdf");
        attach(form, documents, R.id.btnPassport, R.id.viewGallery, "passport.jpg");
        attach(form, documents, R.id.btnDrivingLicense, R.id.viewFile, "licence.pdf");
        click(documents, R.id.btnProceed);
        // awaitMessage waits for the server's refusal; the exact text, trailing newline included,
        // is the server's message.
        assertEquals("The contact field is required.\n", awaitMessage("The contact field"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        // Three Backs step from page 4 to page 1.
        click(form, R.id.ivBack);
        click(form, R.id.ivBack);
        click(form, R.id.ivBack);
        assertEquals(1, pageShown(form));
        // page() looks each view up again, so the test works on the pages now attached.
        type(page(form, 1), R.id.etContact, "03001234567");
        click(page(form, 1), R.id.btnProceed);
        click(page(form, 2), R.id.btnProceed);
        click(page(form, 3), R.id.btnProceed);
        assertEquals(4, pageShown(form));
        documents = page(form, 4);
        // The earlier attachments are gone after the round trip, so all six are attached again.
        assertEquals("", text(documents, R.id.tvVisa));
        // This time the photo comes from the gallery, so no thumbnail extra is sent.
        attach(form, documents, R.id.btnApplicantImage, R.id.viewGallery, "photo.jpg");
        attach(form, documents, R.id.btnApplicantCNIC, R.id.viewGallery, "cnic.jpg");
        attach(form, documents, R.id.btnResidenceProof, R.id.viewFile, "residence.pdf");
        attach(form, documents, R.id.btnVisa, R.id.viewFile, "visa.pdf");
        attach(form, documents, R.id.btnPassport, R.id.viewFile, "passport.pdf");
        attach(form, documents, R.id.btnDrivingLicense, R.id.viewFile, "licence.pdf");
        click(documents, R.id.btnProceed);
        awaitMessage("Your International Driving Permit application has been submitted");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        assertTrue(form.isFinishing());
        // The stored permanent address: the line, postcode 46000, then city id 12, state id 1 and
        // country id 1.
        assertEquals("House 9, Bank Road | 46000 | 12 | 1 | 1", storedAddress("permanentAddress"));
    }
}
