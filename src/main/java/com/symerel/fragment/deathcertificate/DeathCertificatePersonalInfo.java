/*
 * Collects the death certificate form, checks it on Proceed and hands the host activity a map of
 * multipart text bodies. Clicks on the gender field and on the three date fields open pickers
 * whose callbacks write into the bound fields. dateType tells the next onDateSet which date field
 * to fill. Each field's text watcher clears that field's error once its text changes, so an error
 * set by validateData stays until that field is edited. Views are bound in onViewCreated, so the
 * click handlers and validateData work only after it; proceedNext comes from onAttach.
 */
package com.symerel.fragment.deathcertificate;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.items.GenderBO;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.Helper;
import com.symerel.utils.OptionsDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Page 1 of DeathCertificateActivity: the deceased, parents, spouse, death and burial, and
 * applicant details. On Proceed the fields become the text parts that DeathCertificateDocuments
 * sends with the files.
 */
public class DeathCertificatePersonalInfo extends Fragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tilDeceasedName)
    TextInputLayout tilDeceasedName;
    @BindView(R.id.etDeceasedName)
    AppCompatEditText etDeceasedName;
    @BindView(R.id.tilDeceasedCNIC)
    TextInputLayout tilDeceasedCNIC;
    @BindView(R.id.etDeceasedCNIC)
    AppCompatEditText etDeceasedCNIC;
    @BindView(R.id.tilFatherName)
    TextInputLayout tilFatherName;
    @BindView(R.id.etFatherName)
    AppCompatEditText etFatherName;
    @BindView(R.id.tilFatherCNIC)
    TextInputLayout tilFatherCNIC;
    @BindView(R.id.etFatherCNIC)
    AppCompatEditText etFatherCNIC;
    @BindView(R.id.tilMotherName)
    TextInputLayout tilMotherName;
    @BindView(R.id.etMotherName)
    AppCompatEditText etMotherName;
    @BindView(R.id.tilMotherCNIC)
    TextInputLayout tilMotherCNIC;
    @BindView(R.id.etMotherCNIC)
    AppCompatEditText etMotherCNIC;
    @BindView(R.id.tilSpouseName)
    TextInputLayout tilSpouseName;
    @BindView(R.id.etSpouseName)
    AppCompatEditText etSpouseName;
    @BindView(R.id.tilSpouseCNIC)
    TextInputLayout tilSpouseCNIC;
    @BindView(R.id.etSpouseCNIC)
    AppCompatEditText etSpouseCNIC;
    @BindView(R.id.tilGender)
    TextInputLayout tilGender;
    @BindView(R.id.etGender)
    AppCompatEditText etGender;
    @BindView(R.id.tilDOB)
    TextInputLayout tilDOB;
    @BindView(R.id.etDOB)
    AppCompatEditText etDOB;
    @BindView(R.id.tilReligion)
    TextInputLayout tilReligion;
    @BindView(R.id.etReligion)
    AppCompatEditText etReligion;
    @BindView(R.id.tilDeathPlace)
    TextInputLayout tilDeathPlace;
    @BindView(R.id.etDeathPlace)
    AppCompatEditText etDeathPlace;
    @BindView(R.id.tilBurialDate)
    TextInputLayout tilBurialDate;
    @BindView(R.id.etBurialDate)
    AppCompatEditText etBurialDate;
    @BindView(R.id.tilDOD)
    TextInputLayout tilDOD;
    @BindView(R.id.etDOD)
    AppCompatEditText etDOD;
    @BindView(R.id.tilGraveyardName)
    TextInputLayout tilGraveyardName;
    @BindView(R.id.etGraveyardName)
    AppCompatEditText etGraveyardName;
    @BindView(R.id.tilDeathCause)
    TextInputLayout tilDeathCause;
    @BindView(R.id.etDeathCause)
    AppCompatEditText etDeathCause;
    @BindView(R.id.tilIllnessCause)
    TextInputLayout tilIllnessCause;
    @BindView(R.id.etIllnessCause)
    AppCompatEditText etIllnessCause;
    @BindView(R.id.tilDoctorName)
    TextInputLayout tilDoctorName;
    @BindView(R.id.etDoctorName)
    AppCompatEditText etDoctorName;
    @BindView(R.id.tilApplicantName)
    TextInputLayout tilApplicantName;
    @BindView(R.id.etApplicantName)
    AppCompatEditText etApplicantName;
    @BindView(R.id.tilAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    @BindView(R.id.tilApplicantRelation)
    TextInputLayout tilApplicantRelation;
    @BindView(R.id.etApplicantRelation)
    AppCompatEditText etApplicantRelation;
    @BindView(R.id.tilDisposalName)
    TextInputLayout tilDisposalName;
    @BindView(R.id.etDisposalName)
    AppCompatEditText etDisposalName;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;

    /**
     * Set in onAttach; it is the host activity cast to ProceedNext.
     */
    ProceedNext proceedNext;
    /**
     * Taken from the inflater in onCreateView and used for the gender list, the dialogs and the
     * date picker.
     */
    Context context;
    /**
     * Row positions in the gender dialog index this list, so a click at position p takes both the
     * title and the id from element p.
     */
    public ArrayList<GenderBO> genderBOS = new ArrayList<>();
    /**
     * Set when a row of the gender dialog is clicked; 0 until then.
     */
    int genderID;
    /**
     * Each picker opens on the date already in its field, or on today. dateType 0 is the date of
     * birth, 1 the burial date and 2 the date of death.
     */
    private int dateType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_death_certificate_personal_info, container, false);
        // Kept before the view is returned so that onViewCreated can load the gender list with it.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before textWatcher, which reads the bound layouts, and before any click handler
        // can fire.
        ButterKnife.bind(this, view);
        genderBOS = Constants.getGender(context);
        textWatcher();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // getActivity, not the onAttach argument, is cast; a host that does not implement
            // ProceedNext fails here with the rethrown message rather than later on Proceed.
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * The map holds one text part per form field, keyed by the server's field name.
     */
    public interface ProceedNext {
        /**
         * Called only after every required field passes; optional fields left blank are still
         * sent, as empty parts.
         */
        void sendInfo(HashMap<String, RequestBody> hashMap);
    }

    private void textWatcher() {
        // Each layout must wrap an EditText, since getEditText is dereferenced below; the array
        // includes every layout validateData can flag.
        TextInputLayout[] layouts = {tilDeceasedName, tilDeceasedCNIC, tilFatherName, tilFatherCNIC, tilMotherName,
                tilMotherCNIC, tilSpouseName, tilSpouseCNIC, tilGender, tilDOB, tilReligion, tilDeathPlace, tilBurialDate,
                tilDOD, tilGraveyardName, tilDeathCause, tilIllnessCause, tilDoctorName, tilApplicantName, tilAddress,
                tilApplicantRelation, tilDisposalName, tilContact};
        for (final TextInputLayout layout : layouts) {
            // Any change, typed or set by a picker, clears the field's error.
            layout.getEditText().addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // setErrorEnabled(false) after the empty error hides the error view until
                    // validateData enables it again.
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

    @OnClick(R.id.etGender)
    void onClickGender() {
        displayGenderDialog();
    }

    @OnClick(R.id.etDOB)
    void onClickDOB() {
        showDatePicker(0, etDOB);
    }

    @OnClick(R.id.etBurialDate)
    void onClickBurialDate() {
        showDatePicker(1, etBurialDate);
    }

    /**
     * The date of death; the handler keeps the name its binding calls.
     */
    @OnClick(R.id.etDOD)
    void onClickRegistrationDate() {
        showDatePicker(2, etDOD);
    }

    /**
     * All three dates can be today or earlier.
     */
    private void showDatePicker(int type, AppCompatEditText field) {
        dateType = type;
        // These stay 0 when the field is empty or its text does not parse as yyyy-MM-dd, and
        // DateTimeOp receives the zeros.
        int year = 0, month = 0, day = 0;
        Calendar calendar = DateTimeOp.getCalendarFromFormat(field.getText().toString(), "yyyy-MM-dd");
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The fragment is passed as the listener, so the chosen date comes back through onDateSet,
        // which reads the dateType set above.
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, year, month, day);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based; the text is yyyy-MM-dd with two-digit month and day.
        String strDate = DateTimeOp.changeDateFormat(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d", "yyyy-MM-dd");
        // dateType is one field, not captured per picker, so it names the field of the last picker
        // opened.
        if (dateType == 0) {
            etDOB.setText(strDate);
        } else if (dateType == 1) {
            etBurialDate.setText(strDate);
        } else {
            // Any dateType other than 0 or 1 lands here; with the three click handlers that means
            // only 2.
            etDOD.setText(strDate);
        }
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        validateData();
    }

    /**
     * Only the first failure, in screen order, is flagged. The CNICs, spouse, illness, doctor and
     * disposal fields are optional; a CNIC, where given, must have 13 digits.
     */
    private void validateData() {
        Helper helper = new Helper();
        String deceasedCNIC = etDeceasedCNIC.getText().toString();
        String fatherCNIC = etFatherCNIC.getText().toString();
        String motherCNIC = etMotherCNIC.getText().toString();
        String spouseCNIC = etSpouseCNIC.getText().toString();
        // failed stays null when every check passes; message moves off the required-field text
        // only when a CNIC format check fails.
        TextInputLayout failed = null;
        int message = R.string.error_field_required;

        if (isEmpty(etDeceasedName)) {
            failed = tilDeceasedName;
        } else if (!TextUtils.isEmpty(deceasedCNIC) && !helper.isValidCnic(deceasedCNIC)) {
            failed = tilDeceasedCNIC;
            message = R.string.invalid_cnic;
        } else if (isEmpty(etFatherName)) {
            failed = tilFatherName;
        } else if (!TextUtils.isEmpty(fatherCNIC) && !helper.isValidCnic(fatherCNIC)) {
            failed = tilFatherCNIC;
            message = R.string.invalid_cnic;
        } else if (isEmpty(etMotherName)) {
            failed = tilMotherName;
        } else if (!TextUtils.isEmpty(motherCNIC) && !helper.isValidCnic(motherCNIC)) {
            failed = tilMotherCNIC;
            message = R.string.invalid_cnic;
        } else if (!TextUtils.isEmpty(spouseCNIC) && !helper.isValidCnic(spouseCNIC)) {
            failed = tilSpouseCNIC;
            message = R.string.invalid_cnic;
        } else if (isEmpty(etGender)) {
            failed = tilGender;
        } else if (isEmpty(etDOB)) {
            failed = tilDOB;
        } else if (isEmpty(etReligion)) {
            failed = tilReligion;
        } else if (isEmpty(etDeathPlace)) {
            failed = tilDeathPlace;
        } else if (isEmpty(etBurialDate)) {
            failed = tilBurialDate;
        } else if (isEmpty(etDOD)) {
            failed = tilDOD;
        } else if (isEmpty(etGraveyardName)) {
            failed = tilGraveyardName;
        } else if (isEmpty(etDeathCause)) {
            failed = tilDeathCause;
        } else if (isEmpty(etApplicantName)) {
            failed = tilApplicantName;
        } else if (isEmpty(etAddress)) {
            failed = tilAddress;
        } else if (isEmpty(etApplicantRelation)) {
            failed = tilApplicantRelation;
        } else if (isEmpty(etContact)) {
            failed = tilContact;
        }

        // For example, a blank father name with a valid deceased part stops here: tilFatherName
        // gets the required-field text and focus, and nothing is sent.
        if (failed != null) {
            failed.setErrorEnabled(true);
            failed.setError(getString(message));
            failed.requestFocus();
            return;
        }

        // Keys are the server's field names; every field goes in, so the map always has 23 parts,
        // blank optional ones included.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("deceased_name", toPart(etDeceasedName));
        // The CNIC strings were read before the checks and go in as read, while the field-based
        // toPart overload trims.
        map.put("deceased_cnic", toPart(deceasedCNIC));
        map.put("father_name", toPart(etFatherName));
        map.put("father_cnic", toPart(fatherCNIC));
        map.put("mother_name", toPart(etMotherName));
        map.put("mother_cnic", toPart(motherCNIC));
        map.put("spouse_name", toPart(etSpouseName));
        map.put("spouse_cnic", toPart(spouseCNIC));
        // The id from the gender dialog, not the shown title, sent as decimal text; for example id
        // 2 becomes the part "2".
        map.put("gender_id", toPart(String.valueOf(genderID)));
        map.put("date_of_birth", toPart(etDOB));
        map.put("religion", toPart(etReligion));
        map.put("place_of_death", toPart(etDeathPlace));
        map.put("burial_date", toPart(etBurialDate));
        map.put("date_of_death", toPart(etDOD));
        map.put("graveyard_name", toPart(etGraveyardName));
        map.put("cause_of_death", toPart(etDeathCause));
        map.put("illness_cause", toPart(etIllnessCause));
        map.put("doctor_name", toPart(etDoctorName));
        map.put("applicant_name", toPart(etApplicantName));
        map.put("address", toPart(etAddress));
        map.put("applicant_relation", toPart(etApplicantRelation));
        map.put("disposal_name", toPart(etDisposalName));
        map.put("contact", toPart(etContact));
        // The host takes over from here; this fragment keeps no reference to the map.
        proceedNext.sendInfo(map);
    }

    private boolean isEmpty(AppCompatEditText field) {
        // Whitespace-only text counts as empty; for example "  " trims to "" and fails a required
        // check.
        return TextUtils.isEmpty(field.getText().toString().trim());
    }

    private RequestBody toPart(AppCompatEditText field) {
        // Trimmed, so leading or trailing spaces in these fields never reach the server.
        return toPart(field.getText().toString().trim());
    }

    private RequestBody toPart(String value) {
        // Every part is a plain string body with the multipart/form-data media type; an empty
        // string gives an empty body.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Gender list from Constants.getGender; a row click sets the field and genderID.
     */
    private void displayGenderDialog() {
        // Titles are built in genderBOS order, so dialog position p matches genderBOS.get(p) in
        // the callback.
        List<String> titles = new ArrayList<>();
        for (GenderBO gender : genderBOS) {
            titles.add(gender.genderTitle);
        }
        OptionsDialog.show(context, getString(R.string.gender), titles, position -> {
            etGender.setText(genderBOS.get(position).genderTitle);
            genderID = genderBOS.get(position).id;
        });
    }
}
