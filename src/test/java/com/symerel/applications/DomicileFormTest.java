/*
 * Robolectric tests that drive DomicileFormActivity against the test server through its pager:
 * questions on page 0, the applicant on page 1, children on page 2 and documents on page 3. Each
 * step goes through the ApplicationScreens helpers, which tap views, pick list rows, accept date
 * pickers and answer picker intents. The steps must run in the order the form enforces, because
 * each proceed is checked against the page it should reach. The self route never shows the
 * children page and ends by reading the stored address back from the server. The father route is
 * married, so it passes through the children page, and it checks how the documents page reacts to
 * the children list.
 */
package com.symerel.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.activity.DomicileFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * RobolectricTestRunner runs the activities on the JVM; ShadowDialog and shadowOf in the helpers
 * depend on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DomicileFormTest extends ApplicationScreens {

    /** Self, from the dashboard: prefilled applicant, an address from AddressActivity, documents, SubmitDomicile. */
    @Test
    public void appliesForSelf() throws Exception {
        // Permissions are granted before the form opens, so each later attach gets its picker
        // intent directly.
        allowFiles();
        // fromSheet logs in and taps the domicile tile, then the new-form row of the sheet; it
        // returns a plain Activity, hence the cast.
        DomicileFormActivity form = (DomicileFormActivity) fromSheet(R.id.layout_domicile, R.id.viewNewForm, DomicileFormActivity.class);
        View questions = page(form, 0);
        // Choosing Self is what makes page 1 open prefilled with the logged-in demo user.
        click(questions, R.id.tilApplyFor);
        pick(context.getString(R.string.self));
        // These answers are accepted by proceed, as the next assertion on pageShown confirms.
        click(questions, R.id.rbNotOtherDomicile);
        click(questions, R.id.rbIslAddress);
        click(questions, R.id.rbBothAddress);
        click(questions, R.id.rbNotUnder21);
        click(questions, R.id.btnProceed);

        // page() idles first, so the pager has attached page 1's fragment before its view is read.
        View applicant = page(form, 1);
        assertEquals(1, pageShown(form));
        assertEquals("Ayesha", text(applicant, R.id.etFirstName));
        assertEquals(DEMO_CNIC, text(applicant, R.id.etCNIC));
        type(applicant, R.id.etFatherName, "Imran Khan");
        type(applicant, R.id.etBirthPlace, "Islamabad");
        type(applicant, R.id.etReligion, "Islam");
        click(applicant, R.id.etQualification);
        pick(context.getString(R.string.masters));
        click(applicant, R.id.etOcc);
        pick(context.getString(R.string.student));
        type(applicant, R.id.etIdentityMark, "Mole on the left cheek");
        // okDate confirms whatever date the picker opened on; the test never sets one.
        click(applicant, R.id.etArrivalDate);
        okDate(form);

        // pickAddress runs AddressActivity with the intent the block started and hands its result
        // back to the form.
        pickAddress(form, applicant, R.id.layout_temp, "Islamabad Capital Territory", "Islamabad", "Flat 3, F-7 Markaz", "44000");
        assertEquals("Flat 3, F-7 Markaz", text(applicant, R.id.temp_address));
        click(applicant, R.id.btnProceed);

        // Proceeding from page 1 lands on page 3, so this applicant skips the children page.
        assertEquals(3, pageShown(form));
        // Back mirrors that skip: from page 3 it returns to page 1, not page 2.
        click(form, R.id.ivBack);
        assertEquals(1, pageShown(form));
        click(applicant, R.id.btnProceed);
        assertEquals(3, pageShown(form));
        // The documents view is taken only after the back-and-forth, so it is the page now shown.
        View documents = page(form, 3);

        // With nothing attached, the first complaint is the applicant photo.
        click(documents, R.id.btnProceed);
        assertEquals(context.getString(R.string.missing_applicant_image), shownMessage());
        // viewPhoto makes attach add a thumbnail in the "data" extra, as a camera would; the other
        // sources return only the Uri.
        attach(form, documents, R.id.btnPassport, R.id.viewPhoto, "photo.jpg");
        attach(form, documents, R.id.btnApplicantCNIC, R.id.viewGallery, "cnic.jpg");
        attach(form, documents, R.id.btnSiblingCNIC, R.id.viewFile, "sibling_cnic.pdf");
        attach(form, documents, R.id.btnResidenceProof, R.id.viewFile, "residence.pdf");
        attach(form, documents, R.id.btnUtilityBill, R.id.viewGallery, "bill.jpg");
        // The five attachments silence their checks; the next missing item reported is the
        // education certificate.
        click(documents, R.id.btnProceed);
        assertEquals(context.getString(R.string.missing_edu_certificate), shownMessage());
        attach(form, documents, R.id.btnEduCertificate, R.id.viewFile, "degree.pdf");
        // The row shows the file name from the returned Uri.
        assertEquals("degree.pdf", text(documents, R.id.tvEduCertificate));
        click(documents, R.id.btnProceed);

        // The submission is answered asynchronously, so the test polls for the dialog instead of
        // reading it once.
        awaitMessage("Your Domicile application has been submitted");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        // Closing the success dialog finishes the form.
        assertTrue(form.isFinishing());
        // storedAddress joins the stored fields with " | ": the line, postcode 44000, then city id
        // 41, state id 4 and country id 1, as the server recorded them for the picked place.
        assertEquals("Flat 3, F-7 Markaz | 44000 | 41 | 4 | 1", storedAddress("temporaryAddress"));
    }

    /**
     * For the father: a refused answer shows its dialog; a married applicant gets the children page
     * (add, a field error, delete); Back from the documents returns to the children page, and with
     * every child deleted the documents no longer ask for Form B.
     */
    @Test
    public void childrenPageForAnotherPerson() {
        // Permissions are not granted here because this test attaches nothing.
        DomicileFormActivity form = (DomicileFormActivity) fromSheet(R.id.layout_domicile, R.id.viewNewForm, DomicileFormActivity.class);
        View questions = page(form, 0);
        click(questions, R.id.tilApplyFor);
        pick(context.getString(R.string.father));
        // Another person's domicile that was not cancelled is refused on proceed with a dialog.
        click(questions, R.id.rbOtherDomicile);
        click(questions, R.id.rbNotDomicileCanceled);
        click(questions, R.id.btnProceed);
        assertEquals(context.getString(R.string.domicile_not_canceled_he), shownMessage());
        // The dialog is closed before the answer is changed, so the later shownMessage calls do
        // not see it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        click(questions, R.id.rbDomicileCanceled);
        click(questions, R.id.rbIslAddress);
        click(questions, R.id.rbNotBothAddress);
        click(questions, R.id.rbNOC);
        click(questions, R.id.rbNotUnder21);
        click(questions, R.id.btnProceed);

        View applicant = page(form, 1);
        // For someone other than self, page 1 starts empty and every field is typed or picked.
        assertEquals("", text(applicant, R.id.etFirstName));
        type(applicant, R.id.etFirstName, "Imran");
        type(applicant, R.id.etLastName, "Khan");
        type(applicant, R.id.etFatherName, "Aslam Khan");
        type(applicant, R.id.etCNIC, "6110155555551");
        click(applicant, R.id.etCNICDate);
        okDate(form);
        click(applicant, R.id.etArea);
        pick("Islamabad");
        click(applicant, R.id.etGender);
        pick(context.getString(R.string.male));
        // Married shows the spouse field and, after proceed, sends the form to page 2.
        click(applicant, R.id.etMaritalStatus);
        pick(context.getString(R.string.married));
        type(applicant, R.id.etSpouse, "Sadia Imran");
        click(applicant, R.id.etDOB);
        okDate(form);
        type(applicant, R.id.etBirthPlace, "Rawalpindi");
        type(applicant, R.id.etReligion, "Islam");
        click(applicant, R.id.etQualification);
        pick(context.getString(R.string.bachelors));
        click(applicant, R.id.etOcc);
        pick(context.getString(R.string.on_business));
        type(applicant, R.id.etIdentityMark, "Scar on the chin");
        type(applicant, R.id.etTempAddress, "House 4, G-10/2");
        type(applicant, R.id.etPermAddress, "House 4, G-10/2");
        click(applicant, R.id.etArrivalDate);
        okDate(form);
        type(applicant, R.id.etContact, "03009876543");
        click(applicant, R.id.btnProceed);

        assertEquals(2, pageShown(form));
        View children = page(form, 2);
        // Add with no child name sets the required error on tilChild and adds no row.
        click(children, R.id.btnAddChild);
        assertEquals(context.getString(R.string.error_field_required), error(children, R.id.tilChild));
        addChild(form, children, "Ayesha", "6110100000011");
        addChild(form, children, "Omar", "6110100000021");
        RecyclerView list = children.findViewById(R.id.recyclerView);
        // getChildCount counts the rows laid out; there are two, one per addChild.
        assertEquals(2, list.getChildCount());
        // The delete icon asks for confirmation; only the positive button removes the row.
        click(list.getChildAt(1), R.id.ivDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, list.getChildCount());
        click(children, R.id.btnProceed);

        assertEquals(3, pageShown(form));
        View documents = page(form, 3);
        // With one child left and the applicant married, the documents page asks for Form B and
        // the marriage certificate.
        assertEquals(View.VISIBLE, documents.findViewById(R.id.viewFormB).getVisibility());
        assertEquals(View.VISIBLE, documents.findViewById(R.id.viewMarriageCertificate).getVisibility());
        click(form, R.id.ivBack);
        assertEquals(2, pageShown(form));
        // list still refers to the children page's RecyclerView, so deleting here empties the same
        // list.
        click(list.getChildAt(0), R.id.ivDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(children, R.id.btnProceed);
        // documents is the same page view as before, now refreshed, so Form B's row is GONE once
        // no child remains.
        assertEquals(View.GONE, documents.findViewById(R.id.viewFormB).getVisibility());
        // From page 3, two Backs go through page 2 to page 1, because this route shows the
        // children page.
        click(form, R.id.ivBack);
        click(form, R.id.ivBack);
        assertEquals(1, pageShown(form));
    }

    /**
     * Fills one child row on page 2 and adds it; gender is always female and the date is whatever
     * the picker opened on.
     */
    private void addChild(DomicileFormActivity form, View children, String name, String formB) {
        type(children, R.id.etChild, name);
        click(children, R.id.etGender);
        pick(context.getString(R.string.female));
        click(children, R.id.etDOB);
        okDate(form);
        type(children, R.id.etCNIC, formB);
        click(children, R.id.btnAddChild);
    }
}
