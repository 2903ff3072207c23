/*
 * Runs the Fard application as a logged-in user. The history tab first shows no results, and the
 * form comes prefilled with the stored name, CNIC and address. Land fields and two documents are
 * added; submitting clears the form, and a reopened screen lists a pending row. Other tests check
 * the validation order (CNIC length, then required khewat, then each missing document) and that a
 * foreigner's passport number passes the CNIC rule.
 */
package com.symerel.fard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.activity.FardTabActivity;
import com.symerel.activity.MainActivity;
import com.symerel.cda.FormSteps;
import com.symerel.fragment.fard.FardFormFragment;
import com.symerel.fragment.fard.FardHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fard (ICT): the form prefilled from the stored user, its documents, the submission and the
 * history tab, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FardTest extends FormSteps {

    /**
     * Taps the dashboard Fard tile and returns the tab activity it starts. fard() calls it twice,
     * so the second screen loads its history afresh.
     */
    private static FardTabActivity openFard(MainActivity main) {
        click(main, R.id.layout_fard);
        return next(main, FardTabActivity.class);
    }

    /**
     * Fills the land fields. Purpose and nature are chosen as picker rows by their localized
     * labels.
     */
    private void fillLand(View form) {
        type(form, R.id.etMauza, "Saidpur");
        type(form, R.id.etKhata, "112");
        type(form, R.id.etKhewat, "87");
        type(form, R.id.etMeasurement, "4 kanal 2 marla");
        click(form.findViewById(R.id.etIssuePurpose));
        pickRow(context.getString(R.string.sale));
        click(form.findViewById(R.id.etFardNature));
        pickRow(context.getString(R.string.ownership));
    }

    @Test
    public void fard() throws Exception {
        MainActivity main = logIn();
        FardTabActivity fard = openFard(main);
        View history = page(fard, FardHistoryFragment.class);
        // History loads before any submission and must show tvNoResult, so the user starts with no
        // applications.
        await(() -> history.findViewById(R.id.tvNoResult).getVisibility() == View.VISIBLE);

        View form = page(fard, FardFormFragment.class);
        assertEquals("Ayesha Khan", text(form, R.id.etName));
        assertEquals(DEMO_CNIC, text(form, R.id.etCNIC));
        assertEquals("House 12, Street 5, G-9/3", text(form, R.id.etAddress));
        fillLand(form);
        attach(fard, form, R.id.btnApplicantCNIC, document("cnic.jpg"));
        attach(fard, form, R.id.btnRegistry, document("registry.pdf"));
        click(form.findViewById(R.id.btnSubmit));
        assertTrue(awaitInfo().startsWith("Your Fard application has been submitted."));
        // A successful submit empties the form, as the cleared mauza field shows.
        assertEquals("", text(form, R.id.etMauza));

        // A new FardTabActivity is opened so the history request runs again and includes the new
        // application.
        View list = page(openFard(main), FardHistoryFragment.class).findViewById(R.id.recyclerView);
        await(() -> ((RecyclerView) list).getChildCount() > 0);
        View row = ((RecyclerView) list).getChildAt(0);
        assertEquals(context.getString(R.string.application_status) + " Pending", text(row, R.id.tvStatus));
        assertEquals(context.getString(R.string.mauza) + " Saidpur", text(row, R.id.tvMauza));
        // The history row shows the purpose as the literal value sale, after the localized purpose
        // label.
        assertEquals(context.getString(R.string.purpose) + " sale", text(row, R.id.tvPurpose));
    }

    /** A short or missing field stops the form; so does a missing CNIC or registry document. */
    @Test
    public void fardChecks() throws Exception {
        FardTabActivity fard = openFard(logIn());
        View form = page(fard, FardFormFragment.class);
        fillLand(form);
        // A twelve-digit CNIC is rejected with invalid_cnic before any document check.
        type(form, R.id.etCNIC, "611011234567");
        click(form.findViewById(R.id.btnSubmit));
        assertEquals(context.getString(R.string.invalid_cnic), error(form, R.id.tilCNIC));
        type(form, R.id.etCNIC, DEMO_CNIC);
        // An empty khewat trips the required-field rule once the CNIC is valid again.
        type(form, R.id.etKhewat, "");
        click(form.findViewById(R.id.btnSubmit));
        assertEquals(context.getString(R.string.error_field_required), error(form, R.id.tilKhewat));
        type(form, R.id.etKhewat, "87");
        // With all fields valid, submit is refused until the CNIC document is attached, and then
        // until the registry is attached; the documents are checked in that order.
        refused(form, R.id.btnSubmit, R.string.missing_cnic);
        attach(fard, form, R.id.btnApplicantCNIC, document("cnic.jpg"));
        refused(form, R.id.btnSubmit, R.string.missing_registry);
    }

    /** A foreigner applies with a passport number, which the CNIC length rule must not reject. */
    @Test
    public void fardForeigner() throws Exception {
        FardTabActivity fard = openFard(logInForeigner());
        View form = page(fard, FardFormFragment.class);
        // For a foreigner the CNIC label reads as passport, and the field is prefilled with the
        // passport number.
        assertEquals(context.getString(R.string.doc_passport), text(form, R.id.tvCNIC));
        assertEquals(FOREIGN_PASSPORT, text(form, R.id.etCNIC));
        // The address is typed here instead of relying on the stored profile.
        type(form, R.id.etAddress, "House 7, Street 20, F-7/2");
        fillLand(form);
        attach(fard, form, R.id.btnApplicantCNIC, document("passport.jpg"));
        attach(fard, form, R.id.btnRegistry, document("registry.pdf"));
        click(form.findViewById(R.id.btnSubmit));
        assertTrue(awaitInfo().startsWith("Your Fard application has been submitted."));
    }
}
