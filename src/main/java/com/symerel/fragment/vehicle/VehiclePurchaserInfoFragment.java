/*
 * Collects the details of the person buying a vehicle, checks them and passes them to the host
 * activity as a nested map. Tax-payer type, owner type and district are picked from OptionsDialog
 * lists. Each pick fills a text field and stores an id in a field. The two addresses come back
 * from AddressActivity by way of the host activity, which passes them to setTempAddress or
 * setPermAddress. Each field's text watcher clears its error on any change, so an error set by
 * validateData goes away once the user edits the field or a dialog or address result refills it.
 * Proceed runs validateData, which either flags one field or builds the map and calls sendInfo.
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
 * The purchaser's page of the vehicle registration (not among VehicleRegistrationActivity's
 * pages; VehicleBuyerInfoFragment asks for the purchaser when the vehicle is transferred). On
 * Proceed it hands the host {"purchaser": {...}} through VehicleBuyerInfoFragment.ProceedNext.
 */
public class VehiclePurchaserInfoFragment extends Fragment {

    /**
     * Each TextInputLayout below wraps the edit text bound right after it: textWatcher reaches the
     * edit text through getEditText, while validateData sets errors on the layout.
     */
    @BindView(R.id.tilTaxType)
    TextInputLayout tilTaxType;
    @BindView(R.id.etTaxType)
    AppCompatEditText etTaxType;
    @BindView(R.id.tilOwnerType)
    TextInputLayout tilOwnerType;
    @BindView(R.id.etOwnerType)
    AppCompatEditText etOwnerType;
    @BindView(R.id.tilNTN)
    TextInputLayout tilNTN;
    @BindView(R.id.etNTN)
    AppCompatEditText etNTN;
    @BindView(R.id.tilCNIC)
    TextInputLayout tilCNIC;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.tilPassportNo)
    TextInputLayout tilPassportNo;
    @BindView(R.id.etPassportNo)
    AppCompatEditText etPassportNo;
    @BindView(R.id.tilOwnerName)
    TextInputLayout tilOwnerName;
    @BindView(R.id.etOwnerName)
    AppCompatEditText etOwnerName;
    @BindView(R.id.tilFatherHusband)
    TextInputLayout tilFatherHusband;
    @BindView(R.id.etFatherHusband)
    AppCompatEditText etFatherHusband;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.tilOtherContact)
    TextInputLayout tilOtherContact;
    @BindView(R.id.etOtherContact)
    AppCompatEditText etOtherContact;
    /**
     * Temporary-address block: setTempAddress hides the no-address text and shows this layout,
     * filled with the picked values.
     */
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
    /**
     * Permanent-address block, filled the same way by setPermAddress through the views ending in
     * 1.
     */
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
    /**
     * These layouts are TextInputLayout subclasses, which lets them sit in textWatcher's array and
     * be held in validateData's failed variable.
     */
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

    /**
     * Set in onAttach; the host activity cast to the buyer page's ProceedNext.
     */
    VehicleBuyerInfoFragment.ProceedNext proceedNext;
    /**
     * Taken from the inflater in onCreateView and used for the option lists and dialogs; it is
     * null until the view is created.
     */
    Context context;
    /**
     * Ids picked in the dialogs; 0 until picked. Owner type 2 is an organization, which gives an
     * NTN and no father/husband name. District ids are list positions + 1.
     */
    int taxTypeID, ownerTypeID, districtID;
    /**
     * Filled by the set*Address methods; each stays null until its address is picked.
     */
    private AddressBO tempAddressBO;
    private AddressBO permAddressBO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_vehicle_purchaser_info, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before textWatcher, which reads the bound layouts; the same call wires
        // the @OnClick handlers.
        ButterKnife.bind(this, view);
        textWatcher();
        // The district is picked from Constants.getDistricts, like on the buyer page.
        etDistrict.setOnClickListener(v -> onClickDistrict());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ProceedNext fails this cast, and a new
            // ClassCastException with a user-facing message is thrown in place of the original.
            proceedNext = (VehicleBuyerInfoFragment.ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * The array holds all thirteen layouts, so it covers every field validateData can flag, and
     * the passport field as well.
     */
    private void textWatcher() {
        TextInputLayout[] layouts = {tilTaxType, tilOwnerType, tilNTN, tilCNIC, tilPassportNo, tilOwnerName,
                tilFatherHusband, tilContact, tilOtherContact, tilTempAddress, tilPermAddress, tilDistrict, tilCity};
        for (final TextInputLayout layout : layouts) {
            // Any change, typed or set by a dialog, clears the field's error.
            layout.getEditText().addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Disabling the error after clearing it also removes the space kept for the
                    // message; validateData enables it again before setting a new error.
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

    @OnClick(R.id.etTaxType)
    void onClickTaxType() {
        // Titles are added in the same order as types, so the dialog position indexes types
        // directly and the stored id is the item's own id; validateData compares it with 1 to
        // require an NTN.
        final List<TaxPayerTypeBO> types = Constants.getTaxPayerType(context);
        List<String> titles = new ArrayList<>();
        for (TaxPayerTypeBO type : types) titles.add(type.title);
        OptionsDialog.show(context, getString(R.string.tax_payer_type_heading), titles, position -> {
            // Setting the text fires the field's watcher, so an error left by a failed Proceed
            // clears once a type is picked.
            etTaxType.setText(types.get(position).title);
            taxTypeID = types.get(position).id;
        });
    }

    @OnClick(R.id.etOwnerType)
    void onClickOwnerType() {
        final List<OwnerTypeBO> types = Constants.getOwnerType(context);
        List<String> titles = new ArrayList<>();
        for (OwnerTypeBO type : types) titles.add(type.title);
        // Picking an organization hides the father/husband field and picking another type later
        // shows it again; validateData and the map skip that field on the same ownerTypeID != 2
        // test.
        OptionsDialog.show(context, getString(R.string.owner_type_heading), titles, position -> {
            etOwnerType.setText(types.get(position).title);
            ownerTypeID = types.get(position).id;
            // An organization has no father/husband name.
            tilFatherHusband.setVisibility(ownerTypeID != 2 ? View.VISIBLE : View.GONE);
        });
    }

    void onClickDistrict() {
        final List<String> districts = Constants.getDistricts(context);
        OptionsDialog.show(context, getString(R.string.district_heading), districts, position -> {
            etDistrict.setText(districts.get(position));
            // Example: the third district in the list, position 2, is stored as districtID 3.
            districtID = position + 1;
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
        // Only the ids, the address line and the postcode are kept; the country, province and city
        // names are only shown, and the line sent later is read back from etTempAddress.
        tempAddressBO = toAddressBO(address, countryID, provinceID, cityID, postal);
        noTempAddress.setVisibility(View.GONE);
        layoutTempAdd.setVisibility(View.VISIBLE);
        tempAddress.setText(address);
        this.city.setText(city);
        this.country.setText(country);
        this.province.setText(province);
        this.postal.setText(postal);
        // A later result runs this method again and replaces tempAddressBO and the shown values.
        imgTemp.setImageResource(R.drawable.ic_edit);
        // Setting the text fires the watcher, which clears any error left on tilTempAddress.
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
        etPermAddress.setText(address);
    }

    /**
     * Builds a new AddressBO on each call, so a second pick replaces the old object instead of
     * changing it.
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
     * Only the first failure, in screen order, is flagged. Filers and organizations give an NTN;
     * an individual gives a CNIC (13 digits) or a passport number.
     */
    private void validateData() {
        Helper helper = new Helper();
        TextInputLayout failed = null;
        // The default message; only the CNIC format check and the phone checks replace it.
        int message = R.string.error_field_required;

        if (isEmpty(etTaxType)) {
            failed = tilTaxType;
        } else if (isEmpty(etOwnerType)) {
            failed = tilOwnerType;
        } else if ((taxTypeID == 1 || ownerTypeID == 2) && isEmpty(etNTN)) {
            failed = tilNTN;
        } else if (ownerTypeID != 2 && isEmpty(etCNIC) && isEmpty(etPassportNo)) {
            failed = tilCNIC;
        } else if (!isEmpty(etCNIC) && !helper.isValidCnic(text(etCNIC))) {
            failed = tilCNIC;
            message = R.string.invalid_cnic;
        } else if (isEmpty(etOwnerName)) {
            failed = tilOwnerName;
        } else if (ownerTypeID != 2 && isEmpty(etFatherHusband)) {
            failed = tilFatherHusband;
        } else if (!helper.isValidPhone(text(etContact))) {
            failed = tilContact;
            message = isEmpty(etContact) ? R.string.error_field_required : R.string.reg_invalid_contact;
        } else if (!isEmpty(etOtherContact) && !helper.isValidPhone(text(etOtherContact))) {
            failed = tilOtherContact;
            message = R.string.reg_invalid_contact;
        } else if (isEmpty(etDistrict)) {
            failed = tilDistrict;
        } else if (isEmpty(etCity)) {
            failed = tilCity;
        } else if (tempAddressBO == null || isEmpty(etTempAddress)) {
            failed = tilTempAddress;
        } else if (permAddressBO == null || isEmpty(etPermAddress)) {
            failed = tilPermAddress;
        }

        if (failed != null) {
            failed.setErrorEnabled(true);
            failed.setError(getString(message));
            // Focus moves to the flagged layout, and the return keeps sendInfo from being called.
            failed.requestFocus();
            return;
        }

        // Optional fields are sent as trimmed text even when blank, for example ntn for an
        // individual non-filer.
        Map<String, Object> purchaser = new HashMap<>();
        purchaser.put("tax_payer_type_id", taxTypeID);
        purchaser.put("owner_type_id", ownerTypeID);
        purchaser.put("ntn", text(etNTN));
        purchaser.put("cnic", text(etCNIC));
        purchaser.put("passport_number", text(etPassportNo));
        purchaser.put("name", text(etOwnerName));
        // Uses the same owner-type test as validateData, so the hidden father/husband field of an
        // organization is never sent.
        if (ownerTypeID != 2) {
            purchaser.put("father_name", text(etFatherHusband));
        }
        purchaser.put("contact", text(etContact));
        purchaser.put("other_contact", text(etOtherContact));
        // district_id is the position-based id from onClickDistrict, while city is sent as free
        // text.
        purchaser.put("district_id", districtID);
        purchaser.put("city", text(etCity));
        purchaser.put("temporaryAddress", address(tempAddressBO, etTempAddress));
        purchaser.put("permanentAddress", address(permAddressBO, etPermAddress));

        Map<String, Object> params = new HashMap<>();
        params.put("purchaser", purchaser);
        // Reached only when every check has passed; proceedNext was set in onAttach.
        proceedNext.sendInfo(params);
    }

    /**
     * The ids picked in AddressActivity with the address line as typed.
     */
    private Map<String, Object> address(AddressBO addressBO, AppCompatEditText addressLine) {
        // The line is read from the field, not from addressBO.address, so edits made after picking
        // are sent, while the postcode and ids come from the last AddressActivity result.
        Map<String, Object> address = new HashMap<>();
        address.put("address", text(addressLine));
        // addressBO is non-null here because validateData gets this far only after both null
        // checks.
        address.put("postcode", addressBO.postcode);
        address.put("country_id", addressBO.countryId);
        address.put("state_id", addressBO.stateId);
        address.put("city_id", addressBO.cityId);
        return address;
    }

    private String text(AppCompatEditText field) {
        // Trimmed, so a field holding only spaces counts as empty in isEmpty and is sent without
        // the spaces.
        return field.getText().toString().trim();
    }

    private boolean isEmpty(AppCompatEditText field) {
        return TextUtils.isEmpty(text(field));
    }

}
