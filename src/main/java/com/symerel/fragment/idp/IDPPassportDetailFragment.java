package com.symerel.fragment.idp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.items.GenderBO;
import com.symerel.items.ReligionBO;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;
import com.symerel.utils.OptionsDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Passport and visa step of the IDP form (page 2 of IDPFormActivity). Hands the applicant list it
 * received and its own list to the host through ProceedNext.
 */
public class IDPPassportDetailFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Set in onAttach; it is the host activity cast to ProceedNext.
     */
    ProceedNext proceedNext;
    /**
     * One date is shared by all pickers, so each opens on the last date chosen in any field.
     * calYear is 0 until a date has been set.
     */
    int calYear = 0, calMonth, calDay;
    /*dateType 0= passport issue; 1= passport expiry; 2= visa issue; 3= visa expiry; 4= departure*/
    private int dateType = 0;
    /**
     * Set when a row of the passport-type or visa-type dialog is clicked; 0 until then.
     */
    int passportTypeID, visaTypeID;
    /**
     * Stored by getApplicantData and passed on unchanged.
     */
    List<String> applicantData;
    Context context;

    @BindView(R.id.tilPassportNo)
    NoChangingBackgroundTextInputLayout tilPassportNo;
    @BindView(R.id.etPassportNo)
    EditText etPassportNo;
    @BindView(R.id.tilPassportType)
    NoChangingBackgroundTextInputLayout tilPassportType;
    @BindView(R.id.etPassportType)
    EditText etPassortType;
    @BindView(R.id.tilPassportIssueDate)
    NoChangingBackgroundTextInputLayout tilPassportIssueDate;
    @BindView(R.id.etPassportIssueDate)
    EditText etPassportIssueDate;
    @BindView(R.id.tilPassportExpiryDate)
    NoChangingBackgroundTextInputLayout tilPassportExpiryDate;
    @BindView(R.id.etPassportExpiryDate)
    EditText etPassportExpiryDate;
    @BindView(R.id.tilVisaCountry)
    NoChangingBackgroundTextInputLayout tilVisaCountry;
    @BindView(R.id.etVisaCountry)
    EditText etVisaCountry;
    @BindView(R.id.tilVisaType)
    NoChangingBackgroundTextInputLayout tilVisaType;
    @BindView(R.id.etVisaType)
    EditText etVisaType;
    @BindView(R.id.tilVisaIssueDate)
    NoChangingBackgroundTextInputLayout tilVisaIssueDate;
    @BindView(R.id.etVisaIssueDate)
    EditText etVisaIssueDate;
    @BindView(R.id.tilVisaExpiryDate)
    NoChangingBackgroundTextInputLayout tilVisaExpiryDate;
    @BindView(R.id.etVisaExpiryDate)
    EditText etVisaExpiryDate;
    @BindView(R.id.tilDepartureDate)
    NoChangingBackgroundTextInputLayout tilDepartureDate;
    @BindView(R.id.etDepartureDate)
    EditText etDepartureDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idp_passport_detail, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because textWatcher uses the bound fields.
        ButterKnife.bind(this, view);
        textWatcher();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * Keeps the applicant list of the previous page; it must be called before Proceed.
     */
    public void getApplicantData(List<String> _applicantData) {
        applicantData = _applicantData;
    }

    /**
     * passportData is ordered: passport no, issue date, expiry date, passport type id (as
     * IDPDocumentsFragment reads them), then visa country, visa type id, visa issue date, visa
     * expiry date and departure date.
     */
    public interface ProceedNext {
        void sendPassportData(List<String> applicantData, List<String> passportData);
    }

    /**
     * Any change to a field clears its error, including text set by a picker.
     */
    private void textWatcher() {
        clearErrorOnEdit(etPassportNo, tilPassportNo);
        clearErrorOnEdit(etPassortType, tilPassportType);
        clearErrorOnEdit(etPassportIssueDate, tilPassportIssueDate);
        clearErrorOnEdit(etPassportExpiryDate, tilPassportExpiryDate);
        clearErrorOnEdit(etVisaCountry, tilVisaCountry);
        clearErrorOnEdit(etVisaType, tilVisaType);
        clearErrorOnEdit(etVisaIssueDate, tilVisaIssueDate);
        clearErrorOnEdit(etVisaExpiryDate, tilVisaExpiryDate);
        clearErrorOnEdit(etDepartureDate, tilDepartureDate);
    }

    private void clearErrorOnEdit(EditText editText, final NoChangingBackgroundTextInputLayout layout) {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                layout.setError("");
                layout.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @OnClick(R.id.etPassportType)
    void onClickPassportType() {
        displayDialog(1);
    }

    @OnClick(R.id.etVisaType)
    void onClickVisaType() {
        displayDialog(2);
    }

    /**
     * Issue dates can be today or earlier; expiry and departure dates today or later.
     */
    @OnClick(R.id.etPassportIssueDate)
    void onClickPassportIssueDate() {
        showDatePicker(0, false);
    }

    @OnClick(R.id.etPassportExpiryDate)
    void onClickPassportExpiryDate() {
        showDatePicker(1, true);
    }

    @OnClick(R.id.etVisaIssueDate)
    void onClickVisaIssueDate() {
        showDatePicker(2, false);
    }

    @OnClick(R.id.etVisaExpiryDate)
    void onClickVisaExpiryDate() {
        showDatePicker(3, true);
    }

    @OnClick(R.id.etDepartureDate)
    void onClickVisaDepartureDate() {
        showDatePicker(4, true);
    }

    private void showDatePicker(int type, boolean isFutureDate) {
        // onDateSet reads dateType to pick the field, so it is set before the picker opens.
        dateType = type;
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay, isFutureDate);
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        validateData();
    }

    /**
     * Errors are cleared first, then only the first empty field, in screen order, is flagged.
     */
    private void validateData() {
        NoChangingBackgroundTextInputLayout[] layouts = {tilPassportNo, tilPassportType, tilPassportIssueDate,
                tilPassportExpiryDate, tilVisaCountry, tilVisaType, tilVisaIssueDate, tilVisaExpiryDate, tilDepartureDate};
        EditText[] fields = {etPassportNo, etPassortType, etPassportIssueDate, etPassportExpiryDate,
                etVisaCountry, etVisaType, etVisaIssueDate, etVisaExpiryDate, etDepartureDate};
        for (NoChangingBackgroundTextInputLayout layout : layouts) {
            layout.setError("");
        }
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(fields[i].getText().toString())) {
                layouts[i].setErrorEnabled(true);
                layouts[i].setError(getString(R.string.error_field_required));
                layouts[i].requestFocus();
                return;
            }
        }

        // The receiver reads these by position, so the add order must match ProceedNext's
        // documented order.
        List<String> passportData = new ArrayList<>();
        passportData.add(etPassportNo.getText().toString());
        passportData.add(etPassportIssueDate.getText().toString());
        passportData.add(etPassportExpiryDate.getText().toString());
        passportData.add(passportTypeID + "");
        passportData.add(etVisaCountry.getText().toString());
        passportData.add(visaTypeID + "");
        passportData.add(etVisaIssueDate.getText().toString());
        passportData.add(etVisaExpiryDate.getText().toString());
        passportData.add(etDepartureDate.getText().toString());
        proceedNext.sendPassportData(applicantData, passportData);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;
        // monthOfYear is zero-based; the text is yyyy-MM-dd with two-digit month and day.
        String strDate = DateTimeOp.changeDateFormat(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d", "yyyy-MM-dd");
        EditText[] dateFields = {etPassportIssueDate, etPassportExpiryDate, etVisaIssueDate, etVisaExpiryDate, etDepartureDate};
        dateFields[dateType].setText(strDate);
    }

    /**
     * type 1 lists the passport types (Constants.getPassportTypes), type 2 the visa types
     * (Constants.getVisaType). A new dialog is made on each open.
     */
    private void displayDialog(final int type) {
        final List<Integer> ids = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        if (type == 1) {
            for (GenderBO passportType : Constants.getPassportTypes(context)) {
                ids.add(passportType.id);
                titles.add(passportType.genderTitle);
            }
        } else {
            for (ReligionBO visaType : Constants.getVisaType(context)) {
                ids.add(visaType.id);
                titles.add(visaType.religion);
            }
        }
        OptionsDialog.show(context, getString(type == 1 ? R.string.passport_type_heading : R.string.visa_type_heading), titles, position -> {
            if (type == 1) {
                etPassortType.setText(titles.get(position));
                passportTypeID = ids.get(position);
            } else {
                etVisaType.setText(titles.get(position));
                visaTypeID = ids.get(position);
            }
        });
    }
}
