/*
 * Builds the vehicle buyer form. Dialogs fill the tax type, owner types, nationalities and
 * districts and store their ids in int fields. The radio groups show or hide the transfer and
 * hire-purchase sections, and the host activity feeds picked addresses back through setTempAddress
 * and setPermAddress. Together, the owner-type and nationality picks decide which identity views
 * are visible, for the buyer and, separately, for the purchaser. On Proceed, validateData walks
 * one chain of checks and flags the first failure; otherwise it assembles nested maps through
 * party and address and passes them to the host. Views must be bound in onViewCreated before any
 * click handler, address setter or validation runs.
 */
package com.symerel.fragment.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.utils.OptionsDialog;
import com.symerel.activity.AddressActivity;
import com.symerel.items.AddressBO;
import com.symerel.items.OwnerTypeBO;
import com.symerel.items.TaxPayerTypeBO;
import com.symerel.utils.Constants;
import com.symerel.utils.Helper;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 1 of VehicleRegistrationActivity: the buyer (owner to be registered), the purchaser when
 * the vehicle is transferred on, the hire-purchase bank, an optional representative and the two
 * addresses. On Proceed it hands the host a map that VehicleDetailFragment sends as JSON, with the
 * keys ResultBO.Errors names (buyer, purchaser, representative, ...).
 */
public class VehicleBuyerInfoFragment extends Fragment {

    @BindView(R.id.tilTaxType)
    TextInputLayout tilTaxType;
    @BindView(R.id.etTaxType)
    AppCompatEditText etTaxType;
    @BindView(R.id.tilOwnerType)
    TextInputLayout tilOwnerType;
    @BindView(R.id.etOwnerType)
    AppCompatEditText etOwnerType;
    @BindView(R.id.tilOwnerType1)
    TextInputLayout tilOwnerType1;
    @BindView(R.id.etOwnerType1)
    AppCompatEditText etOwnerType1;
    @BindView(R.id.tilNTN)
    TextInputLayout tilNTN;
    @BindView(R.id.etNTN)
    AppCompatEditText etNTN;
    @BindView(R.id.tilNTN1)
    TextInputLayout tilNTN1;
    @BindView(R.id.etNTN1)
    AppCompatEditText etNTN1;
    @BindView(R.id.tilCNIC)
    TextInputLayout tilCNIC;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.tilCNIC1)
    TextInputLayout tilCNIC1;
    @BindView(R.id.etCNIC1)
    AppCompatEditText etCNIC1;
    @BindView(R.id.tilPassportNo)
    TextInputLayout tilPassportNo;
    @BindView(R.id.etPassportNo)
    AppCompatEditText etPassportNo;
    @BindView(R.id.tilPassportNo1)
    TextInputLayout tilPassportNo1;
    @BindView(R.id.etPassportNo1)
    AppCompatEditText etPassportNo1;
    @BindView(R.id.tilOwnerName)
    TextInputLayout tilOwnerName;
    @BindView(R.id.etOwnerName)
    AppCompatEditText etOwnerName;
    @BindView(R.id.tilFatherHusband)
    TextInputLayout tilFatherHusband;
    @BindView(R.id.etFatherHusband)
    AppCompatEditText etFatherHusband;
    @BindView(R.id.tilOwnerName1)
    TextInputLayout tilOwnerName1;
    @BindView(R.id.etOwnerName1)
    AppCompatEditText etOwnerName1;
    @BindView(R.id.tilFatherHusband1)
    TextInputLayout tilFatherHusband1;
    @BindView(R.id.etFatherHusband1)
    AppCompatEditText etFatherHusband1;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.tilOtherContact)
    TextInputLayout tilOtherContact;
    @BindView(R.id.etOtherContact)
    AppCompatEditText etOtherContact;
    @BindView(R.id.tilNationality)
    TextInputLayout tilNationality;
    @BindView(R.id.etNationality)
    AppCompatEditText etNationality;
    @BindView(R.id.tilNationality1)
    TextInputLayout tilNationality1;
    @BindView(R.id.etNationality1)
    AppCompatEditText etNationality1;
    @BindView(R.id.tilBankName)
    TextInputLayout tilBankName;
    @BindView(R.id.etBankName)
    AppCompatEditText etBankName;
    @BindView(R.id.layout_temp_add)
    LinearLayout layoutTempAdd;
    @BindView(R.id.img_temp)
    ImageView imgTemp;
    @BindView(R.id.temp_address)
    TextView tempAddress;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.postal)
    TextView postal;
    @BindView(R.id.no_temp_address)
    TextView noTempAddress;
    @BindView(R.id.tilQuestion1)
    TextInputLayout tilQuestion1;
    @BindView(R.id.rgTransfer)
    RadioGroup rgTransfer;
    @BindView(R.id.tilQuestion2)
    TextInputLayout tilQuestion2;
    @BindView(R.id.rgHirePurchase)
    RadioGroup rgHirePurchase;
    @BindView(R.id.layout_perm_add)
    LinearLayout layoutPermAdd;
    @BindView(R.id.img_perm)
    ImageView imgPerm;
    @BindView(R.id.perm_address)
    TextView permAddress;
    @BindView(R.id.city1)
    TextView city1;
    @BindView(R.id.province1)
    TextView province1;
    @BindView(R.id.country1)
    TextView country1;
    @BindView(R.id.postal1)
    TextView postal1;
    @BindView(R.id.no_perm_address)
    TextView noPermAddress;
    @BindView(R.id.tilTempAddress)
    NoChangingBackgroundTextInputLayout tilTempAddress;
    @BindView(R.id.etTempAddress)
    AppCompatEditText etTempAddress;
    @BindView(R.id.tilPermAddress)
    NoChangingBackgroundTextInputLayout tilPermAddress;
    @BindView(R.id.etPermAddress)
    AppCompatEditText etPermAddress;
    @BindView(R.id.tilDistrict)
    NoChangingBackgroundTextInputLayout tilDistrict;
    @BindView(R.id.etDistrict)
    AppCompatEditText etDistrict;
    @BindView(R.id.tilCity)
    NoChangingBackgroundTextInputLayout tilCity;
    @BindView(R.id.etCity)
    AppCompatEditText etCity;
    @BindView(R.id.tilDistrict1)
    NoChangingBackgroundTextInputLayout tilDistrict1;
    @BindView(R.id.etDistrict1)
    AppCompatEditText etDistrict1;
    @BindView(R.id.tilCity1)
    NoChangingBackgroundTextInputLayout tilCity1;
    @BindView(R.id.etCity1)
    AppCompatEditText etCity1;
    @BindView(R.id.tilRepCNIC)
    TextInputLayout tilRepCNIC;
    @BindView(R.id.etRepCNIC)
    AppCompatEditText etRepCNIC;
    @BindView(R.id.tilRepMobile)
    TextInputLayout tilRepMobile;
    @BindView(R.id.etRepMobile)
    AppCompatEditText etRepMobile;
    @BindView(R.id.tilRepName)
    TextInputLayout tilRepName;
    @BindView(R.id.etRepName)
    AppCompatEditText etRepName;
    @BindView(R.id.tilRepFather)
    TextInputLayout tilRepFather;
    @BindView(R.id.etRepFather)
    AppCompatEditText etRepFather;
    @BindView(R.id.layout_transfer)
    LinearLayout layoutTransfer;
    @BindView(R.id.layout_hire_purchase)
    LinearLayout layoutHirePurchase;
    @BindView(R.id.tvNationlity)
    TextView tvNationlity;
    @BindView(R.id.tvNationlity1)
    TextView tvNationlity1;
    @BindView(R.id.tvCNIC)
    TextView tvCNIC;
    @BindView(R.id.tvCNIC1)
    TextView tvCNIC1;
    @BindView(R.id.tvPassport)
    TextView tvPassport;
    @BindView(R.id.tvPassport1)
    TextView tvPassport1;
    @BindView(R.id.tvFatherName)
    TextView tvFatherName;
    @BindView(R.id.tvFatherName1)
    TextView tvFatherName1;

    /**
     * Set in onAttach; it is the host activity cast to ProceedNext.
     */
    ProceedNext proceedNext;
    /**
     * Set from the inflater in onCreateView; every dialog and every Constants list call uses it.
     */
    Context context;
    /**
     * Ids picked in the dialogs; 0 until picked. The names ending in 1 belong to the purchaser.
     * Owner type 2 is an organization (no father name, nationality or CNIC/passport, but an NTN);
     * nationality 1 is Pakistani (CNIC) and 2 foreigner (passport). District ids are list
     * positions + 1.
     */
    int taxTypeID, ownerTypeID, ownerTypeID1, nationalityID, nationalityID1, districtID, districtID1;
    /**
     * Filled by the set*Address methods; each stays null until its address is picked.
     */
    private AddressBO tempAddressBO;
    private AddressBO permAddressBO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_buyer_info, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, because textWatcher and radioListeners attach to the bound views.
        ButterKnife.bind(this, view);
        textWatcher();
        radioListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // getActivity, not the onAttach argument, is cast; a host without ProceedNext fails
            // here with the rethrown message.
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * params holds "buyer" (a map), "is_transfer" and, when 1, "purchaser" (a map),
     * "is_hire_purchase" and, when 1, "bank_name", and "representative" (a map) when one is given.
     */
    public interface ProceedNext {
        void sendInfo(Map<String, Object> params);
    }

    private void textWatcher() {
        // Each of these layouts must wrap an EditText, as getEditText is dereferenced below.
        // tilQuestion1 and tilQuestion2 are left out; their errors are cleared by the radio
        // listeners instead.
        TextInputLayout[] layouts = {tilTaxType, tilOwnerType, tilOwnerType1, tilNTN, tilNTN1, tilCNIC, tilCNIC1,
                tilPassportNo, tilPassportNo1, tilOwnerName, tilOwnerName1, tilFatherHusband, tilFatherHusband1,
                tilContact, tilOtherContact, tilNationality, tilNationality1, tilBankName, tilTempAddress,
                tilPermAddress, tilDistrict, tilDistrict1, tilCity, tilCity1, tilRepCNIC, tilRepMobile, tilRepName,
                tilRepFather};
        for (final TextInputLayout layout : layouts) {
            // Any change, typed or set by a dialog, clears the field's error.
            layout.getEditText().addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // An error shown by validateData stays until its field's text changes, for
                    // example when setTempAddress fills etTempAddress.
                    layout.setError("");
                    layout.setErrorEnabled(false);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
    }

    /**
     * "Yes" on either question opens its section; "no" hides it again.
     */
    private void radioListeners() {
        // Checking either answer clears that question's error, so a choose_radio_option message
        // goes away on the first pick.
        rgTransfer.setOnCheckedChangeListener((group, checkedId) -> {
            tilQuestion1.setError("");
            tilQuestion1.setErrorEnabled(false);
            // Any id other than rbTransfer hides the purchaser section; its fields keep their
            // text, but validateData checks them only when isTransfer is true.
            layoutTransfer.setVisibility(checkedId == R.id.rbTransfer ? View.VISIBLE : View.GONE);
        });
        rgHirePurchase.setOnCheckedChangeListener((group, checkedId) -> {
            tilQuestion2.setError("");
            tilQuestion2.setErrorEnabled(false);
            layoutHirePurchase.setVisibility(checkedId == R.id.rbHirePurchase ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick(R.id.etTaxType)
    void onClickTaxType() {
        // The list is fetched again on each open and captured by the callback, so position p reads
        // the same list the dialog showed.
        final List<TaxPayerTypeBO> types = Constants.getTaxPayerType(context);
        List<String> titles = new ArrayList<>();
        for (TaxPayerTypeBO type : types) titles.add(type.title);
        OptionsDialog.show(context, getString(R.string.tax_payer_type_heading), titles, position -> {
            etTaxType.setText(types.get(position).title);
            taxTypeID = types.get(position).id;
        });
    }

    @OnClick(R.id.etOwnerType)
    void onClickOwnerType() {
        final List<OwnerTypeBO> types = Constants.getOwnerType(context);
        OptionsDialog.show(context, getString(R.string.owner_type_heading), ownerTitles(types), position -> {
            etOwnerType.setText(types.get(position).title);
            ownerTypeID = types.get(position).id;
            // Picking an organization (id 2) hides father name and nationality; switching back to
            // an individual shows them again.
            showIndividualFields(ownerTypeID != 2, tvFatherName, tilFatherHusband, tvNationlity, tilNationality);
            // Passing 0 for an organization hides both id fields. For an individual the
            // nationality picked earlier decides, and 0 (none picked yet) still hides both until
            // one is chosen.
            showIdFields(ownerTypeID != 2 ? nationalityID : 0, tvCNIC, tilCNIC, tvPassport, tilPassportNo);
        });
    }

    @OnClick(R.id.etOwnerType1)
    void onClickOwnerType1() {
        final List<OwnerTypeBO> types = Constants.getOwnerType(context);
        OptionsDialog.show(context, getString(R.string.owner_type_heading), ownerTitles(types), position -> {
            etOwnerType1.setText(types.get(position).title);
            ownerTypeID1 = types.get(position).id;
            // Same rules as for the buyer, applied to the purchaser's views and ids.
            showIndividualFields(ownerTypeID1 != 2, tvFatherName1, tilFatherHusband1, tvNationlity1, tilNationality1);
            showIdFields(ownerTypeID1 != 2 ? nationalityID1 : 0, tvCNIC1, tilCNIC1, tvPassport1, tilPassportNo1);
        });
    }

    /**
     * Keeps the order of types, so a title's position is also the index of its OwnerTypeBO in the
     * callback.
     */
    private List<String> ownerTitles(List<OwnerTypeBO> types) {
        List<String> titles = new ArrayList<>();
        for (OwnerTypeBO type : types) titles.add(type.title);
        return titles;
    }

    @OnClick(R.id.etNationality)
    void onClickNationality() {
        OptionsDialog.show(context, getString(R.string.nationality), nationalities(), position -> {
            // nationalities() builds a fresh list with the same two entries, so the title at
            // position p matches what the dialog showed.
            etNationality.setText(nationalities().get(position));
            // Example: row 1, Foreigner, gives nationalityID 2 and shows the passport field in
            // place of the CNIC field.
            nationalityID = position + 1;
            showIdFields(nationalityID, tvCNIC, tilCNIC, tvPassport, tilPassportNo);
        });
    }

    @OnClick(R.id.etNationality1)
    void onClickNationality1() {
        OptionsDialog.show(context, getString(R.string.nationality), nationalities(), position -> {
            etNationality1.setText(nationalities().get(position));
            nationalityID1 = position + 1;
            showIdFields(nationalityID1, tvCNIC1, tilCNIC1, tvPassport1, tilPassportNo1);
        });
    }

    /**
     * Position 0 is nationality id 1 and position 1 id 2, as in MyProfileActivity.
     */
    private List<String> nationalities() {
        List<String> titles = new ArrayList<>();
        titles.add("Pakistani");
        titles.add("Foreigner");
        return titles;
    }

    /**
     * An organization has no father/husband name and no nationality.
     */
    private void showIndividualFields(boolean isIndividual, View... views) {
        // Every view given is set the same way; the callers pass a label and its layout for each
        // of two fields.
        for (View view : views) {
            view.setVisibility(isIndividual ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Nationality 1 shows the CNIC field, 2 the passport field, anything else neither.
     */
    private void showIdFields(int nationality, View tvCnic, View tilCnic, View tvPassport, View tilPassport) {
        // Label and layout change together, so a hidden field never leaves its label showing.
        tvCnic.setVisibility(nationality == 1 ? View.VISIBLE : View.GONE);
        tilCnic.setVisibility(nationality == 1 ? View.VISIBLE : View.GONE);
        tvPassport.setVisibility(nationality == 2 ? View.VISIBLE : View.GONE);
        tilPassport.setVisibility(nationality == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.etDistrict)
    void onClickDistrict() {
        final List<String> districts = Constants.getDistricts(context);
        OptionsDialog.show(context, getString(R.string.district_heading), districts, position -> {
            etDistrict.setText(districts.get(position));
            // Example: the third row of the list becomes districtID 3.
            districtID = position + 1;
        });
    }

    @OnClick(R.id.etDistrict1)
    void onClickDistrict1() {
        final List<String> districts = Constants.getDistricts(context);
        OptionsDialog.show(context, getString(R.string.district_heading), districts, position -> {
            etDistrict1.setText(districts.get(position));
            // The purchaser's district, counted the same way from the same list.
            districtID1 = position + 1;
        });
    }

    @OnClick(R.id.layout_temp)
    void onClickTempAddress() {
        // The activity starts AddressActivity, so the result for request code 1 arrives in the
        // activity's onActivityResult, which calls setTempAddress.
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        getActivity().startActivityForResult(intent, Constants.REQUEST_TEMP_ADDRESS);
    }

    @OnClick(R.id.layout_perm)
    void onClickPermAddress() {
        // Request code 2 is the permanent address.
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        getActivity().startActivityForResult(intent, Constants.REQUEST_PERM_ADDRESS);
    }

    /**
     * Keeps the picked ids in tempAddressBO, shows the address block and puts the address line in
     * etTempAddress, where it can still be edited.
     */
    public void setTempAddress(String address, int countryID, String country, int provinceID, String province, int cityID, String city, String postal) {
        // A later pick replaces the stored ids. The bound views must exist, so this works only
        // after onViewCreated.
        tempAddressBO = toAddressBO(address, countryID, provinceID, cityID, postal);
        noTempAddress.setVisibility(View.GONE);
        layoutTempAdd.setVisibility(View.VISIBLE);
        tempAddress.setText(address);
        this.city.setText(city);
        this.country.setText(country);
        this.province.setText(province);
        this.postal.setText(postal);
        imgTemp.setImageResource(R.drawable.ic_edit);
        // Setting etTempAddress fires its watcher, which clears a temporary-address error left by
        // validateData.
        etTempAddress.setText(address);
    }

    /**
     * Same as setTempAddress, for the permanent block shown in the views whose names end in 1.
     */
    public void setPermAddress(String address, int countryID, String country, int provinceID, String province, int cityID, String city, String postal) {
        permAddressBO = toAddressBO(address, countryID, provinceID, cityID, postal);
        noPermAddress.setVisibility(View.GONE);
        layoutPermAdd.setVisibility(View.VISIBLE);
        permAddress.setText(address);
        this.city1.setText(city);
        this.country1.setText(country);
        this.province1.setText(province);
        this.postal1.setText(postal);
        imgPerm.setImageResource(R.drawable.ic_edit);
        // As above, filling etPermAddress clears a permanent-address error.
        etPermAddress.setText(address);
    }

    /**
     * Only the ids, the address line and the postcode are kept; the country, province and city
     * names are shown but never sent.
     */
    private AddressBO toAddressBO(String address, int countryID, int provinceID, int cityID, String postal) {
        AddressBO addressBO = new AddressBO();
        addressBO.address = address;
        addressBO.postcode = postal;
        addressBO.countryId = countryID;
        addressBO.stateId = provinceID;
        addressBO.cityId = cityID;
        return addressBO;
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        validateData();
    }

    /**
     * Checks run in screen order and only the first failure is flagged: the buyer, the district
     * and city, both addresses, the transfer answer and purchaser, the hire-purchase answer and
     * bank, then the representative (optional; once a field of it is filled, all are checked).
     */
    private void validateData() {
        Helper helper = new Helper();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so both flags are false
        // until an answer is picked; the later -1 checks turn that into an error.
        boolean isTransfer = rgTransfer.getCheckedRadioButtonId() == R.id.rbTransfer;
        boolean isHirePurchase = rgHirePurchase.getCheckedRadioButtonId() == R.id.rbHirePurchase;
        // Filling any one of the four representative fields makes all four required; for example,
        // with only a mobile number typed, the blank name fails first.
        boolean hasRepresentative = !isEmpty(etRepName) || !isEmpty(etRepCNIC) || !isEmpty(etRepMobile) || !isEmpty(etRepFather);
        // failed ends up null only when every check passes. message moves off the required-field
        // text only for format failures and unanswered questions.
        TextInputLayout failed = null;
        int message = R.string.error_field_required;

        if (isEmpty(etTaxType)) {
            failed = tilTaxType;
        } else if (isEmpty(etOwnerType)) {
            failed = tilOwnerType;
        } else if ((taxTypeID == 1 || ownerTypeID == 2) && isEmpty(etNTN)) {
            // Filers and organizations give an NTN.
            failed = tilNTN;
        } else if ((failed = checkIdentity(helper, ownerTypeID, nationalityID, tilNationality, etCNIC, tilCNIC, etPassportNo, tilPassportNo)) != null) {
            // Reached only when checkIdentity returned a layout, because the assignment sits in
            // the condition; a null result leaves failed null and the chain goes on. A filled but
            // rejected CNIC gets invalid_cnic, while a missing nationality, a blank CNIC or a
            // blank passport gets the required-field text.
            message = failed == tilCNIC && !isEmpty(etCNIC) ? R.string.invalid_cnic : R.string.error_field_required;
        } else if (isEmpty(etOwnerName)) {
            failed = tilOwnerName;
        } else if (ownerTypeID != 2 && isEmpty(etFatherHusband)) {
            failed = tilFatherHusband;
        } else if (isEmpty(etContact)) {
            failed = tilContact;
        } else if (!helper.isValidPhone(etContact.getText().toString())) {
            // Runs only on a non-blank contact, since the branch before catches blank; the contact
            // is checked untrimmed here but sent trimmed.
            failed = tilContact;
            message = R.string.reg_invalid_contact;
        } else if (!isEmpty(etOtherContact) && !helper.isValidPhone(etOtherContact.getText().toString())) {
            failed = tilOtherContact;
            message = R.string.reg_invalid_contact;
        } else if (isEmpty(etDistrict)) {
            failed = tilDistrict;
        } else if (isEmpty(etCity)) {
            failed = tilCity;
        } else if (tempAddressBO == null || isEmpty(etTempAddress)) {
            // Both the pick and the editable line are needed: tempAddressBO is null until an
            // address is picked, and a cleared etTempAddress fails even after a pick.
            failed = tilTempAddress;
        } else if (permAddressBO == null || isEmpty(etPermAddress)) {
            failed = tilPermAddress;
        } else if (rgTransfer.getCheckedRadioButtonId() == -1) {
            // The question layouts wrap radio groups, so their error carries the
            // choose_radio_option text instead of the required-field text.
            failed = tilQuestion1;
            message = R.string.choose_radio_option;
        } else if (isTransfer && isEmpty(etOwnerType1)) {
            failed = tilOwnerType1;
        } else if (isTransfer && ownerTypeID1 == 2 && isEmpty(etNTN1)) {
            // The purchaser needs an NTN only as an organization; the buyer's tax-type rule does
            // not apply here.
            failed = tilNTN1;
        } else if (isTransfer && (failed = checkIdentity(helper, ownerTypeID1, nationalityID1, tilNationality1, etCNIC1, tilCNIC1, etPassportNo1, tilPassportNo1)) != null) {
            // && short-circuits, so checkIdentity runs, and can set failed, only for a transfer;
            // otherwise failed stays null and the chain goes on.
            message = failed == tilCNIC1 && !isEmpty(etCNIC1) ? R.string.invalid_cnic : R.string.error_field_required;
        } else if (isTransfer && isEmpty(etOwnerName1)) {
            failed = tilOwnerName1;
        } else if (isTransfer && ownerTypeID1 != 2 && isEmpty(etFatherHusband1)) {
            failed = tilFatherHusband1;
        } else if (isTransfer && isEmpty(etDistrict1)) {
            failed = tilDistrict1;
        } else if (isTransfer && isEmpty(etCity1)) {
            failed = tilCity1;
        } else if (rgHirePurchase.getCheckedRadioButtonId() == -1) {
            // The hire-purchase question is required whatever the transfer answer was.
            failed = tilQuestion2;
            message = R.string.choose_radio_option;
        } else if (isHirePurchase && isEmpty(etBankName)) {
            failed = tilBankName;
        } else if (hasRepresentative && isEmpty(etRepName)) {
            failed = tilRepName;
        } else if (hasRepresentative && isEmpty(etRepFather)) {
            failed = tilRepFather;
        } else if (hasRepresentative && !helper.isValidCnic(etRepCNIC.getText().toString())) {
            // Unlike the party CNICs, there is no blank skip here, so a blank representative CNIC
            // fails and gets the required-field text, while a wrong one gets invalid_cnic.
            failed = tilRepCNIC;
            message = isEmpty(etRepCNIC) ? R.string.error_field_required : R.string.invalid_cnic;
        } else if (hasRepresentative && !helper.isValidPhone(etRepMobile.getText().toString())) {
            failed = tilRepMobile;
            // Same split for the mobile: blank gets the required-field text, a rejected number
            // reg_invalid_contact.
            message = isEmpty(etRepMobile) ? R.string.error_field_required : R.string.reg_invalid_contact;
        }

        if (failed != null) {
            // The error is enabled before it is set, and focus moves to the failing field; nothing
            // is sent.
            failed.setErrorEnabled(true);
            failed.setError(getString(message));
            failed.requestFocus();
            return;
        }

        // The buyer map adds the tax type, the contacts and both addresses to the shared party
        // fields. Both address objects are non-null here, because validation required them.
        Map<String, Object> buyer = party(ownerTypeID, nationalityID, etNTN, etCNIC, etPassportNo, etOwnerName, etFatherHusband, districtID, etCity);
        buyer.put("tax_payer_type_id", taxTypeID);
        buyer.put("contact", text(etContact));
        buyer.put("other_contact", text(etOtherContact));
        buyer.put("temporaryAddress", address(tempAddressBO, etTempAddress));
        buyer.put("permanentAddress", address(permAddressBO, etPermAddress));

        Map<String, Object> params = new HashMap<>();
        params.put("buyer", buyer);
        // Each answer is sent as 1 or 0, and the matching purchaser map or bank name is added only
        // for 1.
        params.put("is_transfer", isTransfer ? 1 : 0);
        if (isTransfer) {
            // The purchaser has no contacts or addresses of its own; only the party fields go in.
            params.put("purchaser", party(ownerTypeID1, nationalityID1, etNTN1, etCNIC1, etPassportNo1, etOwnerName1, etFatherHusband1, districtID1, etCity1));
        }
        params.put("is_hire_purchase", isHirePurchase ? 1 : 0);
        if (isHirePurchase) {
            params.put("bank_name", text(etBankName));
        }
        // Left out entirely, rather than sent empty, when all four representative fields are
        // blank.
        if (hasRepresentative) {
            Map<String, Object> representative = new HashMap<>();
            representative.put("name", text(etRepName));
            representative.put("father_name", text(etRepFather));
            representative.put("cnic", text(etRepCNIC));
            representative.put("contact", text(etRepMobile));
            params.put("representative", representative);
        }
        // The host gets the map as built; nothing here is kept for a later Proceed.
        proceedNext.sendInfo(params);
    }

    /**
     * For an individual: the nationality, then the CNIC (13 digits) or the passport it asks for.
     * Returns the layout that fails, or null.
     */
    private TextInputLayout checkIdentity(Helper helper, int ownerType, int nationality, TextInputLayout tilNationality,
                                          AppCompatEditText etCnic, TextInputLayout tilCnic,
                                          AppCompatEditText etPassport, TextInputLayout tilPassport) {
        // Organizations skip the identity checks, matching party, which sends no nationality or id
        // for them.
        if (ownerType == 2) {
            return null;
        } else if (nationality == 0) {
            // nationalityID stays 0 until a nationality row is clicked.
            return tilNationality;
        } else if (nationality == 1 && !helper.isValidCnic(etCnic.getText().toString())) {
            // The CNIC text is checked as typed, without trimming.
            return tilCnic;
        } else if (nationality == 2 && isEmpty(etPassport)) {
            // A passport only has to be non-blank; its format is not checked.
            return tilPassport;
        }
        // Also reached for any nationality id other than 0, 1 or 2, which the two-entry dialog
        // does not produce.
        return null;
    }

    /**
     * The fields buyer and purchaser share. An organization sends no father name, nationality,
     * CNIC or passport.
     */
    private Map<String, Object> party(int ownerType, int nationality, AppCompatEditText ntn, AppCompatEditText cnic,
                                      AppCompatEditText passport, AppCompatEditText name, AppCompatEditText fatherName,
                                      int district, AppCompatEditText city) {
        Map<String, Object> party = new HashMap<>();
        party.put("owner_type_id", ownerType);
        // ntn goes in for every owner type, as an empty string when it was optional and left
        // blank.
        party.put("ntn", text(ntn));
        party.put("name", text(name));
        party.put("district_id", district);
        party.put("city", text(city));
        // An individual gets father_name and nationality_id. For nationality 1 a cnic is added;
        // any other nationality, which after validation means 2, sends passport_number instead.
        if (ownerType != 2) {
            party.put("father_name", text(fatherName));
            party.put("nationality_id", nationality);
            if (nationality == 1) {
                party.put("cnic", text(cnic));
            } else {
                party.put("passport_number", text(passport));
            }
        }
        return party;
    }

    /**
     * The ids picked in AddressActivity with the address line as typed.
     */
    private Map<String, Object> address(AddressBO addressBO, AppCompatEditText addressLine) {
        Map<String, Object> address = new HashMap<>();
        address.put("address", text(addressLine));
        // The postcode and the three ids come from the AddressActivity pick, while the line comes
        // from the editable field, so an edited line goes out with the ids of the original pick.
        address.put("postcode", addressBO.postcode);
        address.put("country_id", addressBO.countryId);
        address.put("state_id", addressBO.stateId);
        address.put("city_id", addressBO.cityId);
        return address;
    }

    private String text(AppCompatEditText field) {
        // Every value sent through here is trimmed, so surrounding spaces never reach the map.
        return field.getText().toString().trim();
    }

    private boolean isEmpty(AppCompatEditText field) {
        // Blank after trimming; for example three spaces count as empty.
        return TextUtils.isEmpty(text(field));
    }

}
