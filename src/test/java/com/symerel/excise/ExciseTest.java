/*
 * Exercises the excise screens as the logged-in demo user: the two-page vehicle registration
 * pager, vehicle verification, and token tax with its payment screen. Registration fills the buyer
 * page, then the vehicle page, then submits. Each of the buyer's two addresses is picked in an
 * AddressActivity that the test builds itself from the captured intent, and its result is fed back
 * to the registration activity by hand. Error paths check field errors set before any request, and
 * the info dialog text the server returns.
 */
package com.symerel.excise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerel.R;
import com.symerel.activity.AddressActivity;
import com.symerel.activity.ExciseTaxationDetailActivity;
import com.symerel.activity.ExciseTaxationVerificationActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.TokenTaxActivity;
import com.symerel.activity.TokenTaxDetailActivity;
import com.symerel.activity.TokenTaxPaymentActivity;
import com.symerel.activity.VehicleRegistrationActivity;
import com.symerel.cda.FormSteps;
import com.symerel.fragment.vehicle.VehicleBuyerInfoFragment;
import com.symerel.fragment.vehicle.VehicleDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Excise and Taxation: vehicle registration, vehicle verification and token tax, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExciseTest extends FormSteps {

    /**
     * Logs in and opens registration from drawer group 3, child 0.
     */
    private VehicleRegistrationActivity openRegistration() {
        MainActivity main = logIn();
        drawerItem(main, 3, 0);
        return next(main, VehicleRegistrationActivity.class);
    }

    /** Taps the address block, fills AddressActivity as a user would and hands its result back. */
    private static void address(Activity host, View page, int block, String line) {
        // Tapping the address block starts AddressActivity for a result. The captured request is
        // then completed by the overload below.
        click(page.findViewById(block));
        address(host, shadowOf(host).getNextStartedActivity(), line);
    }

    private static void address(Activity host, Intent request, String line) {
        // Robolectric records started activities without launching them, so the picker is built
        // directly from the captured request intent.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, request).setup().get();
        // Each wait lets loading started by the previous step finish, so the next dropdown shows
        // the rows for the country or province just chosen.
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        click(address, R.id.tilCountry);
        pickRow("Pakistan");
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        click(address, R.id.tilProvince);
        pickRow("Islamabad Capital Territory");
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        click(address, R.id.tilCity);
        pickRow("Islamabad");
        type(address, R.id.tilAddress1, line);
        type(address, R.id.tilPostal, "44000");
        click(address, R.id.btnDone);
        // The picker's result code and intent go back to the host against the original request, as
        // the system would deliver them when the picker finishes. idle then lets the host apply
        // them.
        shadowOf(host).receiveResult(request, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        idle();
    }

    /**
     * Fills every buyer field in the order a user would. The same line is used for both the
     * temporary and the permanent address.
     */
    private void fillBuyer(VehicleRegistrationActivity reg, View buyer) {
        click(buyer.findViewById(R.id.etTaxType));
        pickRow(context.getString(R.string.filer));
        click(buyer.findViewById(R.id.etOwnerType));
        pickRow(context.getString(R.string.individual));
        type(buyer, R.id.etNTN, "4410231-7");
        click(buyer.findViewById(R.id.etNationality));
        pickRow("Pakistani");
        type(buyer, R.id.etCNIC, DEMO_CNIC);
        type(buyer, R.id.etOwnerName, "Ayesha Khan");
        type(buyer, R.id.etFatherHusband, "Imran Khan");
        type(buyer, R.id.etContact, "03001234567");
        click(buyer.findViewById(R.id.etDistrict));
        pickRow("ISLAMABAD");
        type(buyer, R.id.etCity, "Islamabad");
        // Each address call is one full round trip through AddressActivity, so the two blocks are
        // filled one after the other.
        address(reg, buyer, R.id.layout_temp, "House 12, Street 5, G-9/3");
        address(reg, buyer, R.id.layout_perm, "House 12, Street 5, G-9/3");
        click(buyer.findViewById(R.id.rbNotTransfer));
        click(buyer.findViewById(R.id.rbNotHirePurchase));
    }

    /** A commercial goods vehicle with the given chassis number. */
    private void fillVehicle(VehicleRegistrationActivity reg, View vehicle, String chassis) {
        // The category must be picked before the commercial type, because the commercial dropdown
        // belongs to the commercial category.
        click(vehicle.findViewById(R.id.etVehCategory));
        pickRow(context.getString(R.string.veh_commercial));
        click(vehicle.findViewById(R.id.etVehCommercial));
        pickRow(context.getString(R.string.goods));
        type(vehicle, R.id.etVehLaden, "5000");
        type(vehicle, R.id.etVehUnLaden, "2500");
        click(vehicle.findViewById(R.id.etVehPurchaseType));
        pickRow(context.getString(R.string.local));
        click(vehicle.findViewById(R.id.etVehBodyType));
        pickRow(context.getString(R.string.truck));
        type(vehicle, R.id.etVehSeats, "3");
        // The chassis number is a parameter, because the server accepts one value and refuses
        // another.
        type(vehicle, R.id.etVehChasis, chassis);
        type(vehicle, R.id.etVehEngine, "4HK1-661203");
        type(vehicle, R.id.etVehEngineCapacity, "5200");
        type(vehicle, R.id.etVehColor, "White");
        type(vehicle, R.id.etVehValue, "6500000");
        click(vehicle.findViewById(R.id.etPurchaseDate));
        pickDate(reg, 2025, 9, 14);
    }

    private static int page(VehicleRegistrationActivity reg) {
        // Index of the pager's current page: 0 is the buyer page and 1 is the vehicle page.
        return ((ViewPager) reg.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void vehicleRegistration() {
        VehicleRegistrationActivity reg = openRegistration();
        View buyer = page(reg, VehicleBuyerInfoFragment.class);
        fillBuyer(reg, buyer);
        click(buyer.findViewById(R.id.btnProceed));
        assertEquals(1, page(reg));
        // On the vehicle page a back key press returns the pager to the buyer page instead of
        // closing the activity.
        reg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(0, page(reg));
        // Proceeds again with the buyer page still filled, so the vehicle page becomes current
        // before it is filled.
        click(buyer.findViewById(R.id.btnProceed));

        View vehicle = page(reg, VehicleDetailFragment.class);
        fillVehicle(reg, vehicle, "FRR90-7781200");
        click(vehicle.findViewById(R.id.btnSubmit));
        assertTrue(awaitInfo().startsWith("Your Vehicle Registration application has been submitted."));
        // Once the reply arrives, the progress view is hidden again.
        assertEquals(View.GONE, reg.findViewById(R.id.avi).getVisibility());
    }

    /** An address tapped just before Proceed comes back to the buyer page while page 2 shows. */
    @Test
    public void addressPickedBehindProceed() {
        VehicleRegistrationActivity reg = openRegistration();
        View buyer = page(reg, VehicleBuyerInfoFragment.class);
        fillBuyer(reg, buyer);
        // The address request is captured now but answered only after Proceed, so its result
        // arrives while page 1 is showing.
        click(buyer.findViewById(R.id.layout_temp));
        Intent request = shadowOf(reg).getNextStartedActivity();
        click(buyer.findViewById(R.id.btnProceed));
        assertEquals(1, page(reg));
        address(reg, request, "Flat 3, Blue Area");
        // The late result still fills the buyer page's temporary address field, and the pager
        // stays on page 1.
        assertEquals("Flat 3, Blue Area", ((TextView) buyer.findViewById(R.id.etTempAddress)).getText().toString());
        assertEquals(1, page(reg));
    }

    /** Page 1 stops at a malformed contact; the server's 422 (a chassis already registered) lands on its field. */
    @Test
    public void vehicleRegistrationRefused() {
        VehicleRegistrationActivity reg = openRegistration();
        View buyer = page(reg, VehicleBuyerInfoFragment.class);
        fillBuyer(reg, buyer);
        // Seven digits instead of eleven is refused on the device: the contact field gets
        // reg_invalid_contact and the pager does not move.
        type(buyer, R.id.etContact, "0300123");
        click(buyer.findViewById(R.id.btnProceed));
        assertEquals(context.getString(R.string.reg_invalid_contact), error(buyer, R.id.tilContact));
        assertEquals(0, page(reg));
        type(buyer, R.id.etContact, "03001234567");
        click(buyer.findViewById(R.id.btnProceed));

        View vehicle = page(reg, VehicleDetailFragment.class);
        // This chassis is the one the server refuses. Its message shows both in the info dialog
        // and as the chassis field's error.
        fillVehicle(reg, vehicle, "NZE141-9034521");
        click(vehicle.findViewById(R.id.btnSubmit));
        String taken = "The vehicle chasis has already been taken.";
        assertEquals(taken, awaitInfo().trim());
        assertEquals(taken, error(vehicle, R.id.tilVehChasis));
    }

    @Test
    public void vehicleVerification() {
        MainActivity main = logIn();
        click(main, R.id.layout_vehicle_verify);
        ExciseTaxationVerificationActivity verify = next(main, ExciseTaxationVerificationActivity.class);
        click(verify, R.id.btnVerify);
        // Verifying with nothing entered puts enter_registration_no on the registration-number
        // layout. The decor view is passed so the whole window is searched.
        assertEquals(context.getString(R.string.enter_registration_no), error(verify.getWindow().getDecorView(), R.id.tilRegistrationNo));

        // The number is entered in lower case; the detail rows show it upper-cased as LEB-1234.
        type(verify, R.id.etRegistrationNo, "leb-1234");
        click(verify, R.id.etRegistrationDate);
        pickDate(verify, 2019, 4, 20);
        click(verify, R.id.btnVerify);
        ExciseTaxationDetailActivity detail = awaitNext(verify, ExciseTaxationDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // idle lets the RecyclerView lay out its rows before children are read. Row 0 is the
        // registration number and row 5 the vehicle's make and model.
        idle();
        assertEquals("Registration no.", text(rows.getChildAt(0), R.id.tvKey));
        assertEquals("LEB-1234", text(rows.getChildAt(0), R.id.tvValue));
        assertEquals("Toyota Corolla", text(rows.getChildAt(5), R.id.tvValue));

        // Back on the verification screen, with the earlier date still set, an unknown number
        // yields the server's no-record message.
        type(verify, R.id.etRegistrationNo, "ABC-999");
        click(verify, R.id.btnVerify);
        assertEquals("No record found.", awaitInfo());
    }

    @Test
    public void tokenTax() {
        MainActivity main = logIn();
        drawerItem(main, 3, 2);
        TokenTaxActivity token = next(main, TokenTaxActivity.class);
        View screen = token.getWindow().getDecorView();
        click(token, R.id.btnToken);
        // An empty number puts enter_registration_no on the vehicle-number view.
        assertEquals(context.getString(R.string.enter_registration_no), error(screen, R.id.viewVehicleNumber));
        type(token, R.id.tilVehicleNumber, "LEB1234");
        click(token, R.id.btnToken);
        // A number without a dash, such as LEB1234, is refused on the device with enter_dash, and
        // no request is sent.
        assertEquals(context.getString(R.string.enter_dash), error(screen, R.id.viewVehicleNumber));

        type(token, R.id.tilVehicleNumber, "abc-999");
        click(token, R.id.btnToken);
        // Lower-case input reaches the message upper-cased as ABC-999, so the screen normalises
        // the case before querying.
        assertEquals("No token tax record for ABC-999.", awaitInfo());
        // The dialog is dismissed so it does not stay over the screen for the next attempt.
        ShadowDialog.getLatestDialog().dismiss();

        type(token, R.id.tilVehicleNumber, "leb-1234");
        click(token, R.id.btnToken);
        TokenTaxDetailActivity detail = awaitNext(token, TokenTaxDetailActivity.class);
        assertEquals("Assessment No: ASM-2026-11872", text(detail.getWindow().getDecorView(), R.id.tvAssessmentNo));
        assertEquals("4700/- Rps", text(detail.getWindow().getDecorView(), R.id.tvTotalAmount));
        RecyclerView taxes = detail.findViewById(R.id.recyclerView);
        idle();
        // The assessment lists three tax lines, and their total is shown as 4700/- Rps.
        assertEquals(3, taxes.getAdapter().getItemCount());

        click(detail, R.id.btnESahulat);
        TokenTaxPaymentActivity payment = awaitNext(detail, TokenTaxPaymentActivity.class);
        View paid = payment.getWindow().getDecorView();
        assertEquals(context.getString(R.string.tax_paid_date) + " 2025-07-01", text(paid, R.id.tvTaxPaidDate));
        assertEquals("4700/- Rps", text(paid, R.id.tvAmount));
        // Only the tracking id's ET prefix is fixed. The due date is checked only for length: a
        // date such as 2025-07-01 has ten characters.
        assertTrue(text(paid, R.id.tvTrackingId).startsWith("ET"));
        assertEquals(10, text(paid, R.id.tvESahulatDueDate).length());
    }
}
