/*
 * Collects an applicant's personal details on an Android form and passes them to the host activity
 * as one ordered list of strings. Once the view exists, the fields are bound, each gets a watcher
 * that clears its error on edit, and the pick lists for gender, religion, education, occupation
 * and CNIC area are loaded. Tapping a pick field opens a dialog whose filterable adapter writes
 * the chosen text into the field and the chosen id or key into a fragment field, while the date
 * fields share one picker callback that uses dateType to choose its target. Address picks are
 * started on the host activity, and setTempAddress or setPermAddress store and show a returned
 * address. On proceed, validateData stops at the first empty required field or else builds the
 * list and hands it to ProceedNext.
 */
package com.symerel.fragment.idp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.activity.AddressActivity;
import com.symerel.items.AddressBO;
import com.symerel.items.CNICAreaBO;
import com.symerel.items.EducationBO;
import com.symerel.items.GenderBO;
import com.symerel.items.OccupationBO;
import com.symerel.items.ReligionBO;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the date picker listener itself, so the DOB, arrival date and CNIC date pickers all
 * report back through onDateSet on this fragment.
 */
public class IDPApplicantInfoFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.etFirstName)
    AppCompatEditText etFirstName;
    @BindView(R.id.etLastName)
    AppCompatEditText etLastName;
    @BindView(R.id.etFatherName)
    AppCompatEditText etFatherName;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.etArea)
    AppCompatEditText etArea;
    @BindView(R.id.etCNICDate)
    AppCompatEditText etCNICDate;
    @BindView(R.id.etGender)
    AppCompatEditText etGender;
    @BindView(R.id.etDOB)
    AppCompatEditText etDOB;
    @BindView(R.id.etBirthPlace)
    AppCompatEditText etBirthPlace;
    @BindView(R.id.etReligion)
    AppCompatEditText etReligion;
    @BindView(R.id.etQualification)
    AppCompatEditText etQualification;
    @BindView(R.id.etOccupation)
    AppCompatEditText etOccupation;
    @BindView(R.id.etIdentityMark)
    AppCompatEditText etIdentityMark;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.etHeight)
    AppCompatEditText etHeight;
    @BindView(R.id.etBloodGroup)
    AppCompatEditText etBloodGroup;
    @BindView(R.id.etTempAddress)
    AppCompatEditText etTempAddress;
    @BindView(R.id.etPermAddress)
    AppCompatEditText etPermAddress;
    @BindView(R.id.tilFirstName)
    NoChangingBackgroundTextInputLayout tilFirstName;
    @BindView(R.id.tilLastName)
    NoChangingBackgroundTextInputLayout tilLastName;
    @BindView(R.id.tilFatherName)
    NoChangingBackgroundTextInputLayout tilFatherName;
    @BindView(R.id.tilCNICDate)
    NoChangingBackgroundTextInputLayout tilCNICDate;
    @BindView(R.id.tilCNIC)
    NoChangingBackgroundTextInputLayout tilCNIC;
    @BindView(R.id.tilGender)
    NoChangingBackgroundTextInputLayout tilGender;
    @BindView(R.id.tilArea)
    NoChangingBackgroundTextInputLayout tilArea;
    @BindView(R.id.tilDOB)
    NoChangingBackgroundTextInputLayout tilDOB;
    @BindView(R.id.tilBirthPlace)
    NoChangingBackgroundTextInputLayout tilBirthPlace;
    @BindView(R.id.tilReligion)
    NoChangingBackgroundTextInputLayout tilReligion;
    @BindView(R.id.tilQualification)
    NoChangingBackgroundTextInputLayout tilQualification;
    @BindView(R.id.tilOccupation)
    NoChangingBackgroundTextInputLayout tilOccupation;
    @BindView(R.id.tilIdentityMark)
    NoChangingBackgroundTextInputLayout tilIdentityMark;
    @BindView(R.id.tilArrivalDate)
    NoChangingBackgroundTextInputLayout tilArrivalDate;
    @BindView(R.id.tilContact)
    NoChangingBackgroundTextInputLayout tilContact;
    @BindView(R.id.tilHeight)
    NoChangingBackgroundTextInputLayout tilHeight;
    @BindView(R.id.tilBloodGroup)
    NoChangingBackgroundTextInputLayout tilBloodGroup;
    @BindView(R.id.tilTempAddress)
    NoChangingBackgroundTextInputLayout tilTempAddress;
    @BindView(R.id.tilPermAddress)
    NoChangingBackgroundTextInputLayout tilPermAddress;
    @BindView(R.id.temp_address)
    TextView tempAddress;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.postal)
    TextView postal;
    @BindView(R.id.city1)
    TextView city1;
    @BindView(R.id.country1)
    TextView country1;
    @BindView(R.id.province1)
    TextView province1;
    @BindView(R.id.postal1)
    TextView postal1;
    @BindView(R.id.perm_address)
    TextView permAddress;
    @BindView(R.id.etArrivalDate)
    AppCompatEditText etArrivalDate;
    @BindView(R.id.layout_temp_add)
    LinearLayout layoutTempAdd;
    @BindView(R.id.layout_perm_add)
    LinearLayout layoutPermAdd;
    @BindView(R.id.no_temp_address)
    TextView noTempAddress;
    @BindView(R.id.no_perm_address)
    TextView noPermAddress;
    @BindView(R.id.img_temp)
    ImageView imgTemp;
    @BindView(R.id.img_perm)
    ImageView imgPerm;

    /**
     * Taken from the inflater in onCreateView and used afterwards for the pick lists, the dialogs,
     * the adapters' inflaters and keyboard hiding, so none of those may run before onCreateView.
     */
    Context context;

    /**
     * Set in onAttach from the host activity; validateData calls it only when every required field
     * passes.
     */
    ProceedNext proceedNext;

    /**
     * Last picked date as the picker reported it (month zero-based), passed back as the starting
     * values of the CNIC-issue picker; all three are 0 before any pick.
     */
    int calDay;
    int calMonth;
    /**
     * Set by getApplicantID and sent as the final fixed entry at index 17 of the submitted list;
     * the value 1 also triggers filling from the saved user.
     */
    int applicantID;
    int arrayType = 0;
    /**
     * Ids of the current picks, set by the adapters' click handlers or, for gender, by
     * setUserData; they stay 0 until something is chosen and are sent as strings.
     */
    int genderID, religionID, educationID, occID;
    int calYear = 0;
    /**
     * Holds the area key, not its display text; set by the area adapter or from saved user data,
     * and sent as the last list entry.
     */
    String cnicArea;
    /**
     * Starts as DateTimeOp.getDate() and is rebuilt as year-MM-dd by each onDateSet before being
     * formatted into a field.
     */
    private String strDate;
    /**
     * Null until an address is picked; validateData then falls back to the address text fields and
     * blank ids, and each setter call replaces the object with a new one.
     */
    private AddressBO tempAddressBO, permAddressBO;
    /**
     * Selects the field onDateSet fills: 0 for date of birth, 1 for arrival date, any other value
     * for the CNIC issue date. Each date click handler sets it just before opening its picker.
     */
    private int dateType = 0;

    /**
     * Replaced with fresh lists from Constants in loadInitialData; each dialog builds its adapter
     * directly on one of these lists.
     */
    public ArrayList<EducationBO> educationBOS = new ArrayList<>();
    public ArrayList<OccupationBO> occupationBOS = new ArrayList<>();
    public ArrayList<GenderBO> genderBOS = new ArrayList<>();
    public ArrayList<ReligionBO> religionBOS = new ArrayList<>();
    public ArrayList<CNICAreaBO> CNICAreaBOS = new ArrayList<>();
    /**
     * Always the most recently built pick dialog; the adapters' click handlers dismiss whatever
     * dialog this field holds when they run.
     */
    private Dialog dialog;
    private ListView listView;
    /**
     * Each adapter field is replaced every time its dialog opens, and the search watcher reads
     * these fields to reach the current adapter's filter.
     */
    private DataAdapterGender genderAdapter;
    private DataReligionAdapter religionAdapter;
    private DataAdapterEducation eduAdapter;
    private DataAdapterOccupation occAdapter;
    private DataAdapterArea areaAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_idp_applicant_form, container, false);
        // Keeps the inflater's context so later steps do not depend on getContext() being
        // available.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: the watchers, the lists and every @OnClick method act on views
        // that ButterKnife assigns here.
        ButterKnife.bind(this, view);
        // Watchers are attached before any text is set, so later programmatic setText calls, such
        // as those in setUserData or removeData, also clear field errors.
        textWatcher();
        // Loads the pick lists, which setUserData's area lookup and every dialog need, so
        // getApplicantID must not run before this.
        loadInitialData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Casts the hosting activity rather than the passed context; the host must implement
            // ProceedNext or attaching fails.
            proceedNext = (ProceedNext)getActivity();
        } catch (ClassCastException e) {
            // Rethrows as a ClassCastException with a readable message, so the fragment still
            // cannot be attached to a host that lacks the interface.
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * Called from outside with the chosen applicant type. With 1 the form is filled from the
     * stored user; with any other value it is cleared only when radioChecked is true, so otherwise
     * the current entries stay as they are.
     */
    public void getApplicantID(int applicantID, boolean radioChecked) {
        this.applicantID = applicantID;
        // Uses bound views and the loaded area list, so this call is valid only after
        // onViewCreated has run.
        if(applicantID == 1) {
            // SELF
            setUserData();
        } else {
            // Without a checked radio button the previous contents, including any self data,
            // remain in the form.
            if(radioChecked)
                removeData();
        }
    }

    /**
     * Clears only these text fields. Religion, height, blood group and arrival date keep their
     * text, and genderID keeps its last value while educationID, occID and cnicArea are reset.
     * Each setText also fires the matching watcher, which clears that field's error.
     */
    private void removeData() {
        educationID = 0;
        occID = 0;
        cnicArea = null;
        etFirstName.setText("");
        etLastName.setText("");
        etFatherName.setText("");
        etGender.setText("");
        etDOB.setText("");
        etCNIC.setText("");
        etBirthPlace.setText("");
        etQualification.setText("");
        etOccupation.setText("");
        etIdentityMark.setText("");
        etPermAddress.setText("");
        etTempAddress.setText("");
        etContact.setText("");
        etArea.setText("");
        etCNICDate.setText("");
    }

    /**
     * Fills the form from the UserBO stored in shared preferences; if nothing is stored or it has
     * no userData, the form is left untouched.
     */
    private void setUserData() {
        // Reads the stored user object under USER_INFO_KEY.
        UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        if(userBO != null && userBO.userData != null) {
            etFirstName.setText(userBO.userData.firstName);
            etLastName.setText(userBO.userData.lastName);
            // Reads gender's name and id and later the two address objects without null checks, so
            // saved data reaching this point must include them.
            etGender.setText(userBO.userData.gender.name);
            genderID = userBO.userData.gender.id;
            etDOB.setText(userBO.userData.dateOfBirth);
            etCNIC.setText(userBO.userData.cnic);
            // Only the address strings are copied into the text fields; tempAddressBO and
            // permAddressBO stay as they were, so a submission then carries these strings with
            // blank ids unless an address is picked.
            etTempAddress.setText(userBO.userData.temporaryAddress.address);
            etPermAddress.setText(userBO.userData.permanentAddress.address);
            etContact.setText(userBO.userData.contact);
            if(userBO.userData.cnicArea != null) {
                // Finds the display text for the saved area key. String.matches treats the saved
                // value as a regular expression over the whole key, so a plain value matches only
                // an equal key, and with no break the last matching key's value wins.
                for(CNICAreaBO areaBO: CNICAreaBOS) {
                    if(areaBO.key.matches(userBO.userData.cnicArea)) {
                        etArea.setText(areaBO.value);
                    }
                }
                // Stores the key even when no list entry matched, in which case the area field
                // keeps its previous text.
                cnicArea = userBO.userData.cnicArea;
            }
            // The issue date is optional in saved data; when absent the CNIC date field keeps
            // whatever it held.
            if(userBO.userData.cnicIssueDate != null) {
                etCNICDate.setText(userBO.userData.cnicIssueDate);
            }
        }
    }

    /**
     * Every call replaces all five lists with new ones from Constants, so any adapter built
     * earlier keeps pointing at the old list objects.
     */
    private void loadInitialData() {
        genderBOS = Constants.getGender(context);
        religionBOS = Constants.getReligion(context);
        educationBOS = Constants.getEducation(context);
        occupationBOS = Constants.getOccupation(context);
        CNICAreaBOS = Constants.getAreas(context);
        strDate = DateTimeOp.getDate();
    }

    /**
     * Attaches one watcher per input so that any change to a field, typed or set in code, removes
     * the error shown under its layout.
     */
    private void textWatcher() {
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the message and then turns the error area off, so the layout drops the
                // space reserved for it.
                tilFirstName.setError("");
                tilFirstName.setErrorEnabled(false);
            }
        });

        etCNICDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilCNICDate.setError("");
                tilCNICDate.setErrorEnabled(false);
            }
        });

        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilArea.setError("");
                tilArea.setErrorEnabled(false);
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilLastName.setError("");
                tilLastName.setErrorEnabled(false);
            }
        });

        etFatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilFatherName.setError("");
                tilFatherName.setErrorEnabled(false);
            }
        });

        etCNIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilCNIC.setError("");
                tilCNIC.setErrorEnabled(false);
            }
        });

        etGender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilGender.setError("");
                tilGender.setErrorEnabled(false);
            }
        });

        etDOB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilDOB.setError("");
                tilDOB.setErrorEnabled(false);
            }
        });

        etBirthPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilBirthPlace.setError("");
                tilBirthPlace.setErrorEnabled(false);
            }
        });

        etReligion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilReligion.setError("");
                tilReligion.setErrorEnabled(false);
            }
        });

        etQualification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilQualification.setError("");
                tilQualification.setErrorEnabled(false);
            }
        });

        etOccupation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilOccupation.setError("");
                tilOccupation.setErrorEnabled(false);
            }
        });

        etIdentityMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilIdentityMark.setError("");
                tilIdentityMark.setErrorEnabled(false);
            }
        });

        etArrivalDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilArrivalDate.setError("");
                tilArrivalDate.setErrorEnabled(false);
            }
        });

        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilContact.setError("");
                tilContact.setErrorEnabled(false);
            }
        });

        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilHeight.setError("");
                tilHeight.setErrorEnabled(false);
            }
        });

        etBloodGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilBloodGroup.setError("");
                tilBloodGroup.setErrorEnabled(false);
            }
        });

        etTempAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilTempAddress.setError("");
                tilTempAddress.setErrorEnabled(false);
            }
        });

        etPermAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilPermAddress.setError("");
                tilPermAddress.setErrorEnabled(false);
            }
        });
    }

    /**
     * The numbers passed to displayDialog pick the list: 1 gender, 2 religion, 3 education, 4
     * occupation and 6 area.
     */
    @OnClick(R.id.etGender)
    void onClickGender() {
        displayDialog(1);
    }

    @OnClick(R.id.etReligion)
    void onClickReligion() {
        displayDialog(2);
    }

    @OnClick(R.id.etQualification)
    void onClickEducation() {
        displayDialog(3);
    }

    @OnClick(R.id.etOccupation)
    void onClickOccupation() {
        displayDialog(4);
    }

    @OnClick(R.id.etArea)
    void onClickArea() {
        // Type 6 is one of the two types for which displayDialog shows the search box, so only the
        // area list can be filtered by typing.
        displayDialog(6);
    }

    @OnClick(R.id.etDOB)
    void onClickDOB() {
        // Must be set before the picker opens, because onDateSet reads it when the user confirms.
        dateType = 0;
        // dateType alone tells onDateSet which field to fill.
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context);
    }

    @OnClick(R.id.etArrivalDate)
    void onClickArrivalDate() {
        // Reuses the CNIC issue date picker and hands it the last picked date as its starting
        // point.
        dateType = 1;
        // Any past date up to today, like the CNIC issue date.
        DateTimeOp.showCNICIssueDatePicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    @OnClick(R.id.etCNICDate)
    void onClickCNICDate() {
        // Any dateType other than 0 or 1 sends the result to the CNIC date field.
        dateType = 2;
        DateTimeOp.showCNICIssueDatePicker(this, requireFragmentManager(), context,
                calYear, calMonth, calDay);
    }

    @OnClick(R.id.layout_temp)
    void onClickTempAddress() {
        // Launched from the activity, not the fragment, so the result is delivered to the
        // activity's onActivityResult under Constants.REQUEST_TEMP_ADDRESS.
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        getActivity().startActivityForResult(intent, Constants.REQUEST_TEMP_ADDRESS);
    }

    @OnClick(R.id.layout_perm)
    void onClickPermAddress() {
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        // Same as the temporary address flow but with REQUEST_PERM_ADDRESS, which is how the two
        // results can be told apart.
        getActivity().startActivityForResult(intent, Constants.REQUEST_PERM_ADDRESS);
    }

    /**
     * Stores the ids, postcode and address line in a new AddressBO and shows the readable names;
     * the country, state and city names are only displayed, never kept.
     */
    public void setTempAddress(String add, int countryID, String countryName, int stateID, String stateName, int cityID, String cityName, String postalCode) {
        tempAddressBO = new AddressBO();
        tempAddressBO.address = add;
        tempAddressBO.postcode = postalCode;
        tempAddressBO.countryId = countryID;
        tempAddressBO.stateId = stateID;
        tempAddressBO.cityId = cityID;

        // Swaps the empty-address placeholder for the filled layout and turns the icon into an
        // edit icon, so the same tap opens the address screen again.
        noTempAddress.setVisibility(View.GONE);
        layoutTempAdd.setVisibility(View.VISIBLE);
        // Writes to the display TextView only; etTempAddress keeps its own text, and validateData
        // still requires that field to be non-empty.
        tempAddress.setText(add);
        city.setText(cityName);
        country.setText(countryName);
        province.setText(stateName);
        postal.setText(postalCode);

        imgTemp.setImageResource(R.drawable.ic_edit);
    }

    /**
     * Mirror of setTempAddress for the permanent address, writing to the second set of views and
     * to permAddressBO.
     */
    public void setPermAddress(String add, int countryID, String countryName, int stateID, String stateName, int cityID, String cityName, String postalCode) {
        permAddressBO = new AddressBO();
        permAddressBO.address = add;
        permAddressBO.postcode = postalCode;
        permAddressBO.countryId = countryID;
        permAddressBO.stateId = stateID;
        permAddressBO.cityId = cityID;

        noPermAddress.setVisibility(View.GONE);
        layoutPermAdd.setVisibility(View.VISIBLE);
        permAddress.setText(add);
        city1.setText(cityName);
        country1.setText(countryName);
        province1.setText(stateName);
        postal1.setText(postalCode);

        imgPerm.setImageResource(R.drawable.ic_edit);
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        // Proceeding has no other step: either an error is shown or the list is sent to the host.
        validateData();
    }

    /**
     * Validates required fields in a fixed order, shows at most one error, and on success sends 32
     * strings in a fixed order to the host.
     */
    private void validateData() {
        // Resets the error text of the listed layouts; the CNIC date and area layouts are cleared
        // only by their watchers when their text changes.
        tilFirstName.setError("");
        tilLastName.setError("");
        tilFatherName.setError("");
        tilCNIC.setError("");
        tilGender.setError("");
        tilDOB.setError("");
        tilBirthPlace.setError("");
        tilReligion.setError("");
        tilQualification.setError("");
        tilOccupation.setError("");
        tilIdentityMark.setError("");
        tilArrivalDate.setError("");
        tilContact.setError("");
        tilHeight.setError("");
        tilBloodGroup.setError("");
        tilTempAddress.setError("");
        tilPermAddress.setError("");

        // Reads all inputs once; qualification and occupation are not read because they are sent
        // as their ids.
        String userFirstName = etFirstName.getText().toString();
        String userLastName = etLastName.getText().toString();
        String userFatherName = etFatherName.getText().toString();
        String userCNIC = etCNIC.getText().toString();
        String userCNICDate = etCNICDate.getText().toString();
        String userArea = etArea.getText().toString();
        String userGender = etGender.getText().toString();
        String userDOBTxt = etDOB.getText().toString();
        String userBirthPlace = etBirthPlace.getText().toString();
        String userReligion = etReligion.getText().toString();
        String userIdentityMarkTxt = etIdentityMark.getText().toString();
        String userArrivalDateTxt = etArrivalDate.getText().toString();
        String userContact = etContact.getText().toString();
        String userHeight = etHeight.getText().toString();
        String userBloodGroup = etBloodGroup.getText().toString();
        String userTempAddressTxt = etTempAddress.getText().toString();
        String permAddress = etPermAddress.getText().toString();

        // Remains null when every check passes, which is safe because it is used only when isError
        // is true.
        NoChangingBackgroundTextInputLayout tilValue = null;
        boolean isError = false;
        // The else-if chain stops at the first failing check, so with both first and last names
        // empty only the first name is flagged; fixing it and proceeding again then flags the last
        // name.
        if (TextUtils.isEmpty(userFirstName)) {
            tilValue = tilFirstName;
            tilValue.setErrorEnabled(true);
            tilFirstName.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userLastName)) {
            tilValue = tilLastName;
            tilValue.setErrorEnabled(true);
            tilLastName.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userFatherName)) {
            tilValue = tilFatherName;
            tilValue.setErrorEnabled(true);
            tilFatherName.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userCNIC)) {
            tilValue = tilCNIC;
            tilValue.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userCNICDate)) {
            tilValue = tilCNICDate;
            tilValue.setErrorEnabled(true);
            tilCNICDate.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userArea)) {
            tilValue = tilArea;
            tilValue.setErrorEnabled(true);
            tilArea.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (userCNIC.length() < 13) {
            tilValue = tilCNIC;
            tilValue.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.invalid_cnic));
            isError = true;
        } else if (TextUtils.isEmpty(userGender)) {
            tilValue = tilGender;
            tilValue.setErrorEnabled(true);
            tilGender.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userDOBTxt)) {
            tilValue = tilDOB;
            tilValue.setErrorEnabled(true);
            tilDOB.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userBirthPlace)) {
            tilValue = tilBirthPlace;
            tilValue.setErrorEnabled(true);
            tilBirthPlace.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userIdentityMarkTxt)) {
            tilValue = tilIdentityMark;
            tilValue.setErrorEnabled(true);
            tilIdentityMark.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(userTempAddressTxt)) {
            tilValue = tilTempAddress;
            tilValue.setErrorEnabled(true);
            tilTempAddress.setError(getString(R.string.error_field_required));
            isError = true;
        } else if (TextUtils.isEmpty(permAddress)) {
            tilValue = tilPermAddress;
            tilValue.setErrorEnabled(true);
            tilPermAddress.setError(getString(R.string.error_field_required));
            isError = true;
        }

        if (isError) {
            // Moves focus to the layout of the one field that failed.
            tilValue.requestFocus();
        } else {

            // Positions matter to the receiver: 0 to 3 names and CNIC, 4 gender id, 5 DOB, 6 birth
            // place, 7 religion, 8 and 9 education and occupation ids, 10 to 14 contact, height,
            // blood group, identity mark and arrival date, 15 to 17 fixed values and applicant id,
            // 18 to 23 permanent address, 24 to 29 temporary address, 30 CNIC date, 31 area key.
            List<String> list = new ArrayList<>();

            list.add(userFirstName);
            list.add(userLastName);
            list.add(userFatherName);
            list.add(userCNIC);
            // Concatenating with an empty string turns the int into text, so an unpicked gender is
            // sent as "0".
            list.add(genderID+"");
            list.add(userDOBTxt);
            list.add(userBirthPlace);
            // Religion is sent as its display text, unlike gender, education and occupation, which
            // go as ids.
            list.add(userReligion);
            list.add(educationID+"");
            list.add(occID+"");
            list.add(userContact);
            list.add(userHeight);
            list.add(userBloodGroup);
            list.add(userIdentityMarkTxt);
            list.add(userArrivalDateTxt);
            // These two entries are constant strings written the same way on every submission.
            list.add("1");
            list.add("2");
            // Index 17, after the two constants.
            list.add(applicantID+"");
            // When an address was picked its stored line is used; otherwise the text field's
            // content is sent, together with blank ids below.
            list.add(permAddressBO == null ? permAddress : permAddressBO.address);
            // Index 19 (and 25) stays blank; 20 to 23 (and 26 to 29) hold the picked address's
            // city id, postcode, state id and country id, blank when none was picked.
            list.add("");
            list.add(permAddressBO == null ? "" : String.valueOf(permAddressBO.cityId));
            list.add(permAddressBO == null ? "" : permAddressBO.postcode);
            list.add(permAddressBO == null ? "" : String.valueOf(permAddressBO.stateId));
            list.add(permAddressBO == null ? "" : String.valueOf(permAddressBO.countryId));
            // Same rule for the temporary address at index 24: the picked line if any, else the
            // text field content.
            list.add(tempAddressBO == null ? userTempAddressTxt : tempAddressBO.address);
            list.add("");
            list.add(tempAddressBO == null ? "" : String.valueOf(tempAddressBO.cityId));
            list.add(tempAddressBO == null ? "" : tempAddressBO.postcode);
            list.add(tempAddressBO == null ? "" : String.valueOf(tempAddressBO.stateId));
            list.add(tempAddressBO == null ? "" : String.valueOf(tempAddressBO.countryId));
            // Sent exactly as shown in the field, which onDateSet fills in year-MM-dd form.
            list.add(userCNICDate);
            // This may be null if no area was picked and no saved user supplied one. The area text
            // is required, and removeData resets this field to null.
            list.add(cnicArea);
            // Host receives the list only after every check above has passed.
            proceedNext.sendApplicantInfo(list);
        }
    }

    /**
     * Builds a fresh dialog for one pick list each time; the parameter shadows the arrayType
     * field, so only the passed value drives the choices below.
     */
    private void displayDialog(int arrayType) {
        // Replaces the dialog field, which the adapters dismiss on selection, so the newest dialog
        // is the one that gets closed.
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        //============setting the view to be shown on the dialog===============================================================================================
        View mView = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(mView);

        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        // The listView field is overwritten each time as well, pointing at the list inside the
        // dialog just built.
        listView = dialog.findViewById(R.id.listview);
        EditText etSearch = dialog.findViewById(R.id.et_search);
        // The top layer and search box are looked up here so their visibility can follow the list
        // type.
        View callLayer = dialog.findViewById(R.id.topLayer);

        // Turns on ListView text filtering; the actual matching is done by the adapter's Filter
        // through the search watcher.
        listView.setTextFilterEnabled(true);

        // Only types 5 and 6 show the search controls; callers here pass 1 to 4 or 6, so in
        // practice only the area list shows them.
        if(arrayType == 5 || arrayType == 6) {
            callLayer.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.VISIBLE);
        } else {
            callLayer.setVisibility(View.GONE);
            etSearch.setVisibility(View.GONE);
        }

        // Hides the keyboard opened for the search box before closing, so it does not stay up over
        // the form.
        btnCancel.setOnClickListener(v -> {
            KeyboardOp.hide(context, etSearch);
            dialog.dismiss();
        });

        // Registered before any adapter is assigned, but it can only fire once the dialog is
        // shown, by which time the switch below has set the adapter for this type.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends each new search text to the matching adapter's filter; type 5 has no
                // branch, so it would filter nothing.
                if(arrayType == 1) {
                    genderAdapter.getFilter().filter(s.toString());
                } else if(arrayType == 2) {
                    religionAdapter.getFilter().filter(s.toString());
                } else if(arrayType == 3) {
                    eduAdapter.getFilter().filter(s.toString());
                } else if(arrayType == 4) {
                    occAdapter.getFilter().filter(s.toString());
                } else if(arrayType == 6) {
                    areaAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each case sets the heading, assigns a new adapter and shows the dialog; for a type with
        // no case, such as 5, the dialog is built but never shown.
        switch (arrayType) {
            case 1:
                tvHeading.setText(getString(R.string.gender));
                displayGenderDialog(listView);
                break;
            case 2:
                tvHeading.setText(getString(R.string.religion));
                displayReligion(listView);
                break;
            case 3:
                tvHeading.setText(getString(R.string.qualification));
                displayEducationDialog(listView);
                break;
            case 4:
                tvHeading.setText(getString(R.string.occupation));
                displayOccupationDialog(listView);
                break;
            case 6:
                tvHeading.setText(getString(R.string.area));
                displayCNICAreaDialog(listView);
                break;
        }
    }

    /**
     * Builds a new area adapter on the full area list, so any search from an earlier opening does
     * not carry over.
     */
    private void displayCNICAreaDialog(ListView mlistView) {
        areaAdapter = new DataAdapterArea(CNICAreaBOS);
        mlistView.setAdapter(areaAdapter);
        dialog.show();
    }

    /**
     * Same pattern for education: a new adapter over educationBOS, set on the list, then the
     * dialog is shown.
     */
    private void displayEducationDialog(ListView mlistView) {
        eduAdapter = new DataAdapterEducation(educationBOS);
        mlistView.setAdapter(eduAdapter);
        dialog.show();
    }

    /**
     * Same pattern for occupation, over occupationBOS.
     */
    private void displayOccupationDialog(ListView mlistView) {
        occAdapter = new DataAdapterOccupation(occupationBOS);
        mlistView.setAdapter(occAdapter);
        dialog.show();
    }

    /**
     * Same pattern for gender, over genderBOS.
     */
    private void displayGenderDialog(ListView mListView) {
        genderAdapter = new DataAdapterGender(genderBOS);
        mListView.setAdapter(genderAdapter);
        dialog.show();
    }

    /**
     * Same pattern for religion, over religionBOS.
     */
    private void displayReligion(ListView mListView) {
        religionAdapter = new DataReligionAdapter(religionBOS);
        mListView.setAdapter(religionAdapter);
        dialog.show();
    }

    /**
     * Stores the raw pick, builds a zero-padded year-MM-dd string in strDate, and writes the
     * formatted result into the field chosen by dateType.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String calDayTxt = String.valueOf(dayOfMonth);
        // The picker's month is zero-based, so one is added for display; month index 0 becomes "1"
        // here before any padding.
        String calMonthTxt = String.valueOf(monthOfYear + 1);
        this.calYear = year;
        // Stored before the increment below, so calMonth keeps the zero-based value the picker
        // expects when reopened.
        this.calMonth = monthOfYear;
        this.calDay = dayOfMonth;
        // Pads single-digit days: day 5 becomes "05", while day 15 stays "15".
        if (dayOfMonth < 10) {
            calDayTxt = "0" + dayOfMonth;
        }
        // Padding is decided on the one-based month, so index 8 gives "09" and index 9 gives "10"
        // with no padding.
        monthOfYear = monthOfYear + 1;
        if (monthOfYear < 10) {
            calMonthTxt = "0" + monthOfYear;
        }
        // For month index 0 and day 5 this yields year + "-01-05".
        strDate = year + "-" + calMonthTxt + "-" + calDayTxt;
        // The same string is formatted for whichever field dateType names; only one field changes
        // per pick.
        if (dateType == 0) {
            etDOB.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
        } else if(dateType == 1) {
            etArrivalDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
        } else  {
            etCNICDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
        }
    }

    /**
     * Contract the host activity must implement, which onAttach enforces; sendApplicantInfo
     * receives the 32-entry list built in validateData.
     */
    public interface ProceedNext {
        void sendApplicantInfo(List<String> listValues);
    }

    /**
     * Filterable list adapter for the education dialog: rows show titles, and a tap writes the
     * title into the qualification field, sets educationID and closes the dialog.
     */
    public class DataAdapterEducation extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<EducationBO> mOriginalValues; // Original Values
        private ArrayList<EducationBO> mDisplayedValues;
        private Filter filter;

        public DataAdapterEducation(ArrayList<EducationBO> itemArrayList) {
            // Both fields start as the same list object passed in, which is the fragment's
            // educationBOS; filtering builds new lists and never changes this one.
            mOriginalValues = itemArrayList;
            mDisplayedValues = itemArrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Counts the displayed list, which after a search is the filtered subset rather than
            // the whole list.
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, not the EducationBO at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataAdapterEducation.ViewHolder holder;

            if (convertView == null) {
                holder = new DataAdapterEducation.ViewHolder();
                // Inflates a row only when no recycled view is offered; recycled rows reuse the
                // holder stored in their tag and skip the lookups.
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterEducation.ViewHolder) convertView.getTag();
            }
            // Reads from the displayed list, so the position refers to the filtered list when a
            // search is active.
            holder.tvNames.setText(mDisplayedValues.get(position).title);
            // The listener is set again on every bind, so a recycled row always acts on its
            // current position.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the text fires the qualification watcher, which clears any error on
                    // that field.
                    etQualification.setText(mDisplayedValues.get(position).title);
                    educationID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // Built once per adapter and reused for every search on it.
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread after performFiltering, replacing the displayed list
                    // and redrawing the rows.
                    mDisplayedValues = (ArrayList<EducationBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();                                 // Holds the results of a filtering operation in values
                    ArrayList<EducationBO> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues

                    // An empty or null search restores the full list, so clearing the search box
                    // shows every item again.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Both sides are lowercased, so the match ignores case: a search "RI"
                        // becomes "ri" and keeps any title that contains "ri" anywhere, in any
                        // case.
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).title;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrayNames.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    return results;
                }
            };
            return filter;
        }

        private class ViewHolder {
            TextView tvNames;
            LinearLayout llContainer;
        }
    }

    /**
     * Occupation version of the education adapter, built on occupationBOS and matching the same
     * way on title.
     */
    public class DataAdapterOccupation extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<OccupationBO> mOriginalValues; // Original Values
        private ArrayList<OccupationBO> mDisplayedValues;
        private Filter filter;

        public DataAdapterOccupation(ArrayList<OccupationBO> itemArrayList) {
            mOriginalValues = itemArrayList;
            mDisplayedValues = itemArrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataAdapterOccupation.ViewHolder holder;

            if (convertView == null) {
                holder = new DataAdapterOccupation.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterOccupation.ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).title);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etOccupation.setText(mDisplayedValues.get(position).title);
                    // Only the displayed title and id are kept; the id is sent at index 9 of the
                    // submitted list.
                    occID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<OccupationBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();                                 // Holds the results of a filtering operation in values
                    ArrayList<OccupationBO> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (constraint == null || constraint.length() == 0) {
                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).title;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrayNames.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    return results;
                }
            };
            return filter;
        }

        private class ViewHolder {
            TextView tvNames;
            LinearLayout llContainer;
        }
    }

    /**
     * Gender version of the same adapter, showing and filtering on genderTitle.
     */
    public class DataAdapterGender extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<GenderBO> mOriginalValues; // Original Values
        private ArrayList<GenderBO> mDisplayedValues;
        private Filter filter;

        public DataAdapterGender(ArrayList<GenderBO> itemArrayList) {
            mOriginalValues = itemArrayList;
            mDisplayedValues = itemArrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataAdapterGender.ViewHolder holder;

            if (convertView == null) {
                holder = new DataAdapterGender.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterGender.ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).genderTitle);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etGender.setText(mDisplayedValues.get(position).genderTitle);
                    // Overwrites any gender id set earlier by setUserData, so a manual pick wins
                    // over the saved value.
                    genderID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<GenderBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();                                 // Holds the results of a filtering operation in values
                    ArrayList<GenderBO> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).genderTitle;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrayNames.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    return results;
                }
            };
            return filter;
        }

        private class ViewHolder {
            TextView tvNames;
            LinearLayout llContainer;
        }
    }

    /**
     * Religion version of the same adapter, showing and filtering on the religion text.
     */
    public class DataReligionAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<ReligionBO> mOriginalValues; // Original Values
        private ArrayList<ReligionBO> mDisplayedValues;
        private Filter filter;

        public DataReligionAdapter(ArrayList<ReligionBO> itemArrayList) {
            mOriginalValues = itemArrayList;
            mDisplayedValues = itemArrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataReligionAdapter.ViewHolder holder;

            if (convertView == null) {
                holder = new DataReligionAdapter.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataReligionAdapter.ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).religion);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etReligion.setText(mDisplayedValues.get(position).religion);
                    // The field text is what validateData sends for religion; the id is only
                    // stored here.
                    religionID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<ReligionBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();                                 // Holds the results of a filtering operation in values
                    ArrayList<ReligionBO> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).religion;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrayNames.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    return results;
                }
            };
            return filter;
        }

        private class ViewHolder {
            TextView tvNames;
            LinearLayout llContainer;
        }
    }

    /**
     * Area version of the same adapter: rows show each entry's value, and a tap keeps the key for
     * submission.
     */
    public class DataAdapterArea extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<CNICAreaBO> mOriginalValues; // Original Values
        private ArrayList<CNICAreaBO> mDisplayedValues;
        private Filter filter;

        public DataAdapterArea(ArrayList<CNICAreaBO> itemArrayList) {
            mOriginalValues = itemArrayList;
            mDisplayedValues = itemArrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataAdapterArea.ViewHolder holder;

            if (convertView == null) {
                holder = new DataAdapterArea.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterArea.ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).value);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etArea.setText(mDisplayedValues.get(position).value);
                    // The key goes into cnicArea and is sent as the last list entry, while the
                    // field only shows the value, mirroring the key-to-value lookup in
                    // setUserData.
                    cnicArea = mDisplayedValues.get(position).key;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<CNICAreaBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();                                 // Holds the results of a filtering operation in values
                    ArrayList<CNICAreaBO> FilteredArrayNames = new ArrayList<>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            // Searches the displayed value, not the key, so the user filters by
                            // what they see.
                            String data = mOriginalValues.get(i).value;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrayNames.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrayNames.size();
                        results.values = FilteredArrayNames;
                    }
                    return results;
                }
            };
            return filter;
        }

        private class ViewHolder {
            TextView tvNames;
            LinearLayout llContainer;
        }
    }
}
