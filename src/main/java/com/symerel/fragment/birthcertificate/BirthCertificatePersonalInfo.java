/*
 * Collects the birth certificate form, validates it and hands it to the host activity as a map of
 * multipart text parts. In onViewCreated, ButterKnife binds the fields, the gender options are
 * loaded and every layout gets a watcher that clears its error on change. The gender field opens
 * an options dialog. Both date fields open one date picker whose result returns through onDateSet,
 * with dateType recording which field asked. Proceed runs validateData, which flags the first
 * failing field or builds the map and calls sendInfo on the host taken in onAttach.
 */
package com.symerel.fragment.birthcertificate;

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
 * Page 1 of BirthCertificateActivity: the child, parents, grandfather, informant and registration
 * details. On Proceed the fields become the text parts that BirthCertificateDocuments sends with
 * the files.
 */
public class BirthCertificatePersonalInfo extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Each field is a pair: the TextInputLayout shows the error and the AppCompatEditText holds
     * the text. validateData marks the layout and reads the text.
     */
    @BindView(R.id.tilChildName)
    TextInputLayout tilChildName;
    @BindView(R.id.etChildName)
    AppCompatEditText etChildName;
    @BindView(R.id.tilGender)
    TextInputLayout tilGender;
    @BindView(R.id.etGender)
    AppCompatEditText etGender;
    @BindView(R.id.tilDOB)
    TextInputLayout tilDOB;
    @BindView(R.id.etDOB)
    AppCompatEditText etDOB;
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
    @BindView(R.id.tilGFatherName)
    TextInputLayout tilGFatherName;
    @BindView(R.id.etGFatherName)
    AppCompatEditText etGFatherName;
    @BindView(R.id.tilGFatherCNIC)
    TextInputLayout tilGFatherCNIC;
    @BindView(R.id.etGFatherCNIC)
    AppCompatEditText etGFatherCNIC;
    @BindView(R.id.tilAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    @BindView(R.id.tilApplicantRelation)
    TextInputLayout tilApplicantRelation;
    @BindView(R.id.etApplicantRelation)
    AppCompatEditText etApplicantRelation;
    @BindView(R.id.tilDoctorMidwifeName)
    TextInputLayout tilDoctorMidwifeName;
    @BindView(R.id.etDoctorMidwifeName)
    AppCompatEditText etDoctorMidwifeName;
    @BindView(R.id.tilDisability)
    TextInputLayout tilDisability;
    @BindView(R.id.etDisability)
    AppCompatEditText etDisability;
    @BindView(R.id.tilHospitalName)
    TextInputLayout tilHospitalName;
    @BindView(R.id.etHospitalName)
    AppCompatEditText etHospitalName;
    @BindView(R.id.tilBirthDist)
    TextInputLayout tilBirthDist;
    @BindView(R.id.etBirthDist)
    AppCompatEditText etBirthDist;
    @BindView(R.id.tilSignature)
    TextInputLayout tilSignature;
    @BindView(R.id.etSignature)
    AppCompatEditText etSignature;
    @BindView(R.id.tilReligion)
    TextInputLayout tilReligion;
    @BindView(R.id.etReligion)
    AppCompatEditText etReligion;
    @BindView(R.id.tilRegistrationDate)
    TextInputLayout tilRegistrationDate;
    @BindView(R.id.etRegistrationDate)
    AppCompatEditText etRegistrationDate;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;

    /**
     * Set in onAttach; it is the host activity cast to ProceedNext.
     */
    ProceedNext proceedNext;
    /**
     * The inflater's context from onCreateView, used for the gender list, the dialog and the date
     * picker.
     */
    Context context;
    /**
     * Replaced in onViewCreated by Constants.getGender; the gender dialog's rows match this list
     * by position.
     */
    public ArrayList<GenderBO> genderBOS = new ArrayList<>();
    /**
     * Set when a row of the gender dialog is clicked; 0 until then.
     */
    int genderID;
    /**
     * Each picker opens on the date already in its field, or on today. dateType 0 is the date of
     * birth and 1 the registration date.
     */
    private int dateType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound in onViewCreated, not here, so no bound field can be used until then.
        View view = inflater.inflate(R.layout.fragment_birth_certificate_personal_info, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before textWatcher, which reads every til field.
        ButterKnife.bind(this, view);
        genderBOS = Constants.getGender(context);
        textWatcher();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity, not the context argument, is cast. A host that does not implement
        // ProceedNext fails here with a ClassCastException carrying a generic message.
        try {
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
         * Called once for each Proceed press that passes validation.
         */
        void sendInfo(HashMap<String, RequestBody> hashMap);
    }

    private void textWatcher() {
        // Lists every layout on the form, so each field clears its own error when its text
        // changes.
        TextInputLayout[] layouts = {tilChildName, tilGender, tilDOB, tilFatherName, tilFatherCNIC, tilMotherName,
                tilMotherCNIC, tilGFatherName, tilGFatherCNIC, tilAddress, tilApplicantRelation, tilDoctorMidwifeName,
                tilDisability, tilHospitalName, tilBirthDist, tilSignature, tilReligion, tilRegistrationDate, tilContact};
        for (final TextInputLayout layout : layouts) {
            // Any change, typed or set by a picker, clears the field's error.
            layout.getEditText().addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Clearing the text and disabling the error together remove the message;
                    // validateData enables the error again before setting a new one.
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

    @OnClick(R.id.etRegistrationDate)
    void onClickRegistrationDate() {
        showDatePicker(1, etRegistrationDate);
    }

    /**
     * Both dates can be today or earlier.
     */
    private void showDatePicker(int type, AppCompatEditText field) {
        // Stored before the picker opens because onDateSet receives no field and uses this value
        // to decide where to write.
        dateType = type;
        // The zeros are passed on unchanged when getCalendarFromFormat returns null, as it may for
        // an empty field.
        int year = 0, month = 0, day = 0;
        Calendar calendar = DateTimeOp.getCalendarFromFormat(field.getText().toString(), "yyyy-MM-dd");
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, the same base that onDateSet receives back, so no
            // adjustment is made here.
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // this is passed as the listener, so the chosen date arrives in onDateSet.
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, year, month, day);
    }

    /**
     * For example, monthOfYear 2 and dayOfMonth 5 give the month and day "3-5", which the reformat
     * turns into "03-05".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based; the text is yyyy-MM-dd with two-digit month and day.
        String strDate = DateTimeOp.changeDateFormat(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d", "yyyy-MM-dd");
        // Any dateType other than 0 writes to the registration date.
        if (dateType == 0) {
            etDOB.setText(strDate);
        } else {
            etRegistrationDate.setText(strDate);
        }
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        validateData();
    }

    /**
     * Only the first failure, in screen order, is flagged. The grandfather, doctor/midwife,
     * disability and informant fields are optional; a CNIC, where given, must have 13 digits.
     */
    private void validateData() {
        // A new Helper for each press, used only for isValidCnic.
        Helper helper = new Helper();
        // The CNIC texts are read and sent untrimmed, while the other fields pass through the
        // trimming toPart overload.
        String fatherCNIC = etFatherCNIC.getText().toString();
        String motherCNIC = etMotherCNIC.getText().toString();
        String gFatherCNIC = etGFatherCNIC.getText().toString();
        // Stays null if every check passes; message differs from the required-field text only for
        // a CNIC that fails isValidCnic.
        TextInputLayout failed = null;
        int message = R.string.error_field_required;

        // The chain stops at the first failing branch, so at most one field is marked per press.
        // Fields absent from the chain, such as the signature, may be empty.
        if (isEmpty(etChildName)) {
            failed = tilChildName;
        } else if (isEmpty(etGender)) {
            failed = tilGender;
        } else if (isEmpty(etDOB)) {
            failed = tilDOB;
        } else if (isEmpty(etFatherName)) {
            failed = tilFatherName;
        } else if (TextUtils.isEmpty(fatherCNIC)) {
            failed = tilFatherCNIC;
        } else if (!helper.isValidCnic(fatherCNIC)) {
            failed = tilFatherCNIC;
            message = R.string.invalid_cnic;
        } else if (isEmpty(etMotherName)) {
            failed = tilMotherName;
        } else if (TextUtils.isEmpty(motherCNIC)) {
            failed = tilMotherCNIC;
        } else if (!helper.isValidCnic(motherCNIC)) {
            failed = tilMotherCNIC;
            message = R.string.invalid_cnic;
        } else if (!TextUtils.isEmpty(gFatherCNIC) && !helper.isValidCnic(gFatherCNIC)) {
            failed = tilGFatherCNIC;
            message = R.string.invalid_cnic;
        } else if (isEmpty(etAddress)) {
            failed = tilAddress;
        } else if (isEmpty(etApplicantRelation)) {
            failed = tilApplicantRelation;
        } else if (isEmpty(etHospitalName)) {
            failed = tilHospitalName;
        } else if (isEmpty(etBirthDist)) {
            failed = tilBirthDist;
        } else if (isEmpty(etReligion)) {
            failed = tilReligion;
        } else if (isEmpty(etRegistrationDate)) {
            failed = tilRegistrationDate;
        } else if (isEmpty(etContact)) {
            failed = tilContact;
        }

        // The error is enabled before the message is set, and focus is requested on the layout of
        // the field that failed.
        if (failed != null) {
            failed.setErrorEnabled(true);
            failed.setError(getString(message));
            failed.requestFocus();
            return;
        }

        // Every field gets a part, empty ones included, so the map always holds all nineteen keys.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("child_name", toPart(etChildName));
        // Sent as the id from the last dialog choice, or "0" if no choice was made; the text in
        // etGender itself is not sent.
        map.put("gender_id", toPart(String.valueOf(genderID)));
        map.put("date_of_birth", toPart(etDOB));
        map.put("father_name", toPart(etFatherName));
        map.put("father_cnic", toPart(fatherCNIC));
        map.put("mother_name", toPart(etMotherName));
        map.put("mother_cnic", toPart(motherCNIC));
        map.put("grandfather_name", toPart(etGFatherName));
        map.put("grandfather_cnic", toPart(gFatherCNIC));
        map.put("address", toPart(etAddress));
        map.put("applicant_relation", toPart(etApplicantRelation));
        map.put("doctor_midwife_name", toPart(etDoctorMidwifeName));
        map.put("disability", toPart(etDisability));
        map.put("hospital_name", toPart(etHospitalName));
        map.put("birth_district", toPart(etBirthDist));
        map.put("signature", toPart(etSignature));
        map.put("religion", toPart(etReligion));
        map.put("registration_date", toPart(etRegistrationDate));
        map.put("contact", toPart(etContact));
        // Nothing is reset after the hand-off, so pressing Proceed again sends the same values
        // again.
        proceedNext.sendInfo(map);
    }

    private boolean isEmpty(AppCompatEditText field) {
        // The text is trimmed, so a field holding only whitespace counts as empty.
        return TextUtils.isEmpty(field.getText().toString().trim());
    }

    private RequestBody toPart(AppCompatEditText field) {
        return toPart(field.getText().toString().trim());
    }

    private RequestBody toPart(String value) {
        // Every part is given the multipart/form-data media type, with no charset named.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Gender list from Constants.getGender; a row click sets the field and genderID.
     */
    private void displayGenderDialog() {
        // Titles are built in genderBOS order, so the clicked position indexes the same object.
        List<String> titles = new ArrayList<>();
        for (GenderBO gender : genderBOS) {
            titles.add(gender.genderTitle);
        }
        OptionsDialog.show(context, getString(R.string.gender), titles, position -> {
            // Setting the text also fires the field's watcher, which clears any gender error.
            etGender.setText(genderBOS.get(position).genderTitle);
            genderID = genderBOS.get(position).id;
        });
    }
}
