/*
 * Collects an applicant's personal details for a domicile form, checks them, and hands them to the
 * host activity as a positional list of strings. Views are bound in onViewCreated. After that,
 * text watchers clear each field's error on edit, and the pick lists are loaded from Constants.
 * getData then either prefills the form from the stored user (applicantID 1) or clears it. Choice
 * fields open a dialog whose filterable adapter writes the picked title into the field and the
 * chosen id into a fragment field; dates come from a picker routed by dateType, and addresses are
 * pushed in through the three public set-address methods. On Proceed, validateData flags the first
 * empty or invalid field, or builds the list and calls ProceedNext.sendApplicantInfo with the
 * questionnaire answers.
 */
package com.symerel.fragment.domicile;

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

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.activity.AddressActivity;
import com.symerel.items.AddressBO;
import com.symerel.items.CNICAreaBO;
import com.symerel.items.EducationBO;
import com.symerel.items.GenderBO;
import com.symerel.items.MaritalBO;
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
 * Also acts as the date picker's listener, so every picked date comes back through onDateSet on
 * this fragment whichever field opened the picker.
 */
public class DomicileApplicantInfoFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Form inputs bound by ButterKnife in onViewCreated; they are null before that, so no method
     * that touches them may run earlier. Gender, marital status, qualification, occupation, area
     * and the three dates are filled by the click handlers below rather than by typing.
     */
    @BindView(R.id.etFirstName)
    AppCompatEditText etFirstName;
    @BindView(R.id.etLastName)
    AppCompatEditText etLastName;
    @BindView(R.id.etFatherName)
    AppCompatEditText etFatherName;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.etCNICDate)
    AppCompatEditText etCNICDate;
    @BindView(R.id.etGender)
    AppCompatEditText etGender;
    @BindView(R.id.etMaritalStatus)
    AppCompatEditText etMaritalStatus;
    @BindView(R.id.etDOB)
    AppCompatEditText etDOB;
    @BindView(R.id.etBirthPlace)
    AppCompatEditText etBirthPlace;
    @BindView(R.id.etQualification)
    AppCompatEditText etQualification;
    @BindView(R.id.etOcc)
    AppCompatEditText etOccupation;
    @BindView(R.id.etIdentityMark)
    AppCompatEditText etIdentityMark;
    @BindView(R.id.etArrivalDate)
    AppCompatEditText etArrivalDate;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.etTempAddress)
    AppCompatEditText etTempAddress;
    @BindView(R.id.etPermAddress)
    AppCompatEditText etPermAddress;
    @BindView(R.id.etReligion)
    AppCompatEditText etReligion;
    @BindView(R.id.etSpouse)
    AppCompatEditText etSpouse;
    @BindView(R.id.etArea)
    AppCompatEditText etArea;
    /**
     * Error holders paired with the inputs above; validateData writes messages into them and the
     * text watchers clear them again.
     */
    @BindView(R.id.tilFirstName)
    TextInputLayout tilFirstName;
    @BindView(R.id.tilLastName)
    TextInputLayout tilLastName;
    @BindView(R.id.tilFatherName)
    TextInputLayout tilFatherName;
    @BindView(R.id.tilCNIC)
    TextInputLayout tilCNIC;
    /**
     * The CNIC date, area and both address holders use NoChangingBackgroundTextInputLayout; they
     * are handled the same way as the plain holders here.
     */
    @BindView(R.id.tilCNICDate)
    NoChangingBackgroundTextInputLayout tilCNICDate;
    @BindView(R.id.tilArea)
    NoChangingBackgroundTextInputLayout tilArea;
    @BindView(R.id.tilGender)
    TextInputLayout tilGender;
    @BindView(R.id.tilMaritalStatus)
    TextInputLayout tilMaritalStatus;
    @BindView(R.id.txtSpouse)
    TextView txtSpouse;
    @BindView(R.id.tilSpouse)
    TextInputLayout tilSpouse;
    @BindView(R.id.tilDOB)
    TextInputLayout tilDOB;
    @BindView(R.id.tilBirthPlace)
    TextInputLayout tilBirthPlace;
    @BindView(R.id.tilReligion)
    TextInputLayout tilReligion;
    @BindView(R.id.tilQualification)
    TextInputLayout tilQualification;
    @BindView(R.id.tilOcc)
    TextInputLayout tilOccupation;
    @BindView(R.id.tilIdentityMark)
    TextInputLayout tilIdentityMark;
    @BindView(R.id.tilArrivalDate)
    TextInputLayout tilArrivalDate;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.tilTempAddress)
    NoChangingBackgroundTextInputLayout tilTempAddress;
    @BindView(R.id.tilPermAddress)
    NoChangingBackgroundTextInputLayout tilPermAddress;
    @BindView(R.id.btnProceed)
    Button btnProceed;
    /**
     * Views of the temporary address card; setTempAddress hides the "no address" text, shows
     * layoutTempAdd and fills these.
     */
    @BindView(R.id.no_temp_address)
    TextView noTempAddress;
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
    @BindView(R.id.layout_temp_add)
    LinearLayout layoutTempAdd;

    /**
     * Views of the permanent address card, filled by setPermAddress in the same way as the
     * temporary one.
     */
    @BindView(R.id.no_perm_address)
    TextView noPermAddress;
    @BindView(R.id.perm_address)
    TextView permAddress;
    @BindView(R.id.city1)
    TextView city1;
    @BindView(R.id.country1)
    TextView country1;
    @BindView(R.id.province1)
    TextView province1;
    @BindView(R.id.postal1)
    TextView postal1;
    @BindView(R.id.layout_perm_add)
    LinearLayout layoutPermAdd;
    /**
     * Views of the third address card, filled by setOtherAddress.
     */
    @BindView(R.id.no_other_address)
    TextView noOtherAddress;
    @BindView(R.id.other_address)
    TextView otherAddress;
    @BindView(R.id.city2)
    TextView city2;
    @BindView(R.id.country2)
    TextView country2;
    @BindView(R.id.province2)
    TextView province2;
    @BindView(R.id.postal2)
    TextView postal2;
    @BindView(R.id.layout_other_add)
    LinearLayout layoutOtherAdd;
    /**
     * Icons on the three address cards; each set-address method swaps its icon to the edit
     * drawable once an address is present.
     */
    @BindView(R.id.img_temp)
    ImageView imgTemp;
    @BindView(R.id.img_perm)
    ImageView imgPerm;
    @BindView(R.id.img_other)
    ImageView imgOther;

    /**
     * The picker dialog most recently built by displayDialog. Each call replaces it, and the
     * adapters' click handlers dismiss whatever this field holds at click time, which is the
     * dialog they live in.
     */
    private Dialog dialog;
    /**
     * strDate starts as DateTimeOp.getDate() in loadInitialData and is overwritten with a
     * yyyy-MM-dd string by every onDateSet. validateData uses locals named firstName and lastName,
     * not these fields.
     */
    private String strDate, firstName, lastName;
    /**
     * One adapter per pick list. Each is recreated whenever its dialog opens, and the search
     * watcher in displayDialog reads these fields at keystroke time.
     */
    private DataAdapterEducation eduAdapter;
    private DataAdapterGender genderAdapter;
    private DataAdapterArea areaAdapter;
    private DataAdapterMaritalStatus maritalStatusAdapter;
    private DataReligionAdapter religionAdapter;
    private DataAdapterOccupation occAdapter;
    /**
     * ListView of the open dialog, reassigned by each displayDialog call.
     */
    private ListView listView;
    /**
     * dateType tells onDateSet which field to fill: 0 DOB, 1 arrival date, anything else the CNIC
     * date. The ids stay 0 until a dialog pick or setUserData assigns them.
     */
    int dateType = 0, genderID, maritalID, religionID, educationID, occID;
    /**
     * True means the spouse row is hidden and validateData skips the spouse check. It is a boxed
     * Boolean but always holds a value, starting at false, so unboxing in validateData is sound.
     */
    Boolean isViewSpouse = false;
    /**
     * arrayType picks the target of getData(String, EditText, int). calYear/calMonth/calDay
     * remember the last picked date and are passed to the picker for all three date fields alike;
     * calMonth is zero-based, as the picker reports it.
     */
    int arrayType = 0, calYear = 0, calMonth, calDay;
    /**
     * Public lists that loadInitialData replaces with fresh lists from Constants. Adapters are
     * handed whichever list is current when their dialog opens, without copying it.
     */
    public ArrayList<GenderBO> genderBOS = new ArrayList<>();
    public ArrayList<EducationBO> educationBOS = new ArrayList<>();
    public ArrayList<OccupationBO> occupationBOS = new ArrayList<>();
    public ArrayList<ReligionBO> religionBOS = new ArrayList<>();
    public ArrayList<MaritalBO> maritalBOS = new ArrayList<>();
    /**
     * Area entries pair a key, which is stored in cnicArea and sent, with a value, which is shown
     * in etArea.
     */
    public ArrayList<CNICAreaBO> CNICAreaBOS = new ArrayList<>();

    /**
     * The host activity, cast in onAttach; validateData hands the finished data to it.
     */
    DomicileApplicantInfoFragment.ProceedNext proceedNext;
    /**
     * Captured in onCreateView and used for dialogs, Constants lookups and the adapters'
     * inflaters, so none of those work before the view is created.
     */
    Context context;
    /**
     * Key of the chosen CNIC area. It is set by the area adapter or setUserData, stays null
     * otherwise, and is sent as the last list entry.
     */
    String cnicArea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_domicile_applicant_form, container, false);
        context = inflater.getContext();
        // Starts the applicantInfo field as an empty list; validateData builds its own local list
        // of the same name and does not touch this one.
        applicantInfo = new ArrayList<>();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because textWatcher and later calls dereference the bound
        // views.
        ButterKnife.bind(this, view);
        // Attaches the error-clearing watchers before any data is loaded, so text set
        // programmatically by setUserData or removeData also clears stale errors.
        textWatcher();
        // Loads the pick lists; setUserData later searches CNICAreaBOS, so getData must not run
        // before this point or the area name stays blank.
        loadInitialData();
    }

    /**
     * Resolves the host as ProceedNext as soon as the fragment attaches. A host that does not
     * implement the interface fails here with the rethrown ClassCastException instead of failing
     * later on Proceed.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            proceedNext = (DomicileApplicantInfoFragment.ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * Writes a chosen label into setField, then stores id by arrayType: 0 sets genderID, 1 sets
     * maritalID, any other value sets religionID. For example, arrayType 1 with id 3 leaves
     * maritalID at 3. Nothing in this class changes arrayType from 0.
     */
    public void getData(String address, EditText setField, int id) {
        setField.setText(address);
        if (arrayType == 0) {
            genderID = id;
        } else if (arrayType == 1) {
            maritalID = id;
        } else {
            religionID = id;
        }
    }

    /**
     * Receives the questionnaire answers, keeps them for sendApplicantInfo, then refreshes the
     * form. It touches bound views, so it is only valid after onViewCreated.
     */
    public void getData(List<Boolean> data, boolean isChanged) {
        questionData = data;
        // applicantID 1 always prefills from the stored user and takes precedence over isChanged.
        // For other ids the form is cleared only when isChanged is true; otherwise earlier input
        // stays.
        if (DomicileQuestionnaireFragment.applicantID == 1) {
            setUserData();
        } else if (isChanged) {
            removeData();
        }
    }

    /**
     * Resets only the visible inputs and the spouse row. The stored ids, cnicArea, the picked
     * address objects and the address cards keep their values.
     */
    private void removeData() {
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
        etMaritalStatus.setText("");
        // The spouse row is shown again and isViewSpouse set false, so after a reset the spouse
        // field counts as required until marital id 1 is picked.
        txtSpouse.setVisibility(View.VISIBLE);
        tilSpouse.setVisibility(View.VISIBLE);
        isViewSpouse = false;
        etArrivalDate.setText("");
        etReligion.setText("");
        etCNICDate.setText("");
        etArea.setText("");
        etSpouse.setText("");
    }

    /**
     * Prefills the form from the user stored in shared preferences. Nothing happens when no user
     * or no userData is stored.
     */
    private void setUserData() {
        UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        if (userBO != null) {
            if (userBO.userData != null) {
                etFirstName.setText(userBO.userData.firstName);
                etLastName.setText(userBO.userData.lastName);
                // Gender, marital status and both addresses are read directly from nested objects,
                // while cnicArea and cnicIssueDate are null-checked and left unchanged when
                // absent.
                etGender.setText(userBO.userData.gender.name);
                genderID = userBO.userData.gender.id;
                etMaritalStatus.setText(userBO.userData.maritalStatus.name);
                maritalID = userBO.userData.maritalStatus.id;
                // Same rule as the marital adapter's pick: id 1 hides the spouse row and exempts
                // it from validation, any other id shows it and requires it. Keep both places in
                // step.
                if (maritalID == 1) {
                    txtSpouse.setVisibility(View.GONE);
                    tilSpouse.setVisibility(View.GONE);
                    isViewSpouse = true;
                } else {
                    txtSpouse.setVisibility(View.VISIBLE);
                    tilSpouse.setVisibility(View.VISIBLE);
                    isViewSpouse = false;
                }
                etDOB.setText(userBO.userData.dateOfBirth);
                etCNIC.setText(userBO.userData.cnic);
                // These fill only the address text inputs; the address cards and the
                // tempAddressBO/permAddressBO objects stay as they were.
                etTempAddress.setText(userBO.userData.temporaryAddress.address);
                etPermAddress.setText(userBO.userData.permanentAddress.address);
                etContact.setText(userBO.userData.contact);
                if (userBO.userData.cnicArea != null) {
                    // Looks up the display name for the stored area key in CNICAreaBOS. There is
                    // no break, so if several keys match, the last one's value ends up in etArea.
                    for (CNICAreaBO cnicAreaBO : CNICAreaBOS) {
                        // String.matches treats the stored cnicArea as a regular expression that
                        // must cover the whole key. For keys without pattern characters this acts
                        // as plain equality.
                        if (cnicAreaBO.key.matches(userBO.userData.cnicArea))
                            etArea.setText(cnicAreaBO.value);
                    }
                    // The key is kept even when no entry matched, in which case etArea stays as it
                    // was but the key is still sent.
                    cnicArea = userBO.userData.cnicArea;
                }
                if (userBO.userData.cnicIssueDate != null)
                    etCNICDate.setText(userBO.userData.cnicIssueDate);
            }
        }
    }

    private void loadInitialData() {
        // Each call replaces the public list with the one Constants returns, using the context
        // captured in onCreateView.
        genderBOS = Constants.getGender(context);
        maritalBOS = Constants.getMaritalStatus(context);
        religionBOS = Constants.getReligion(context);
        educationBOS = Constants.getEducation(context);
        occupationBOS = Constants.getOccupation(context);
        CNICAreaBOS = Constants.getAreas(context);

        // Seeds strDate with the current date from DateTimeOp; onDateSet overwrites it before any
        // field uses it.
        strDate = DateTimeOp.getDate();
    }

    /**
     * Gives each text input a watcher that clears its holder's error once its text changes, so a
     * message set by validateData disappears as soon as the user edits that field.
     */
    private void textWatcher() {

        // The before and on callbacks stay empty; only afterTextChanged matters, and it fires once
        // per completed edit.
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting an empty error and then disabling it removes both the message and the
                // space the holder reserves for it.
                tilFirstName.setError("");
                tilFirstName.setErrorEnabled(false);
            }
        });

        // CNIC date and area are cleared only here; validateData's initial reset does not include
        // them, but a failed check sets their message again anyway.
        etCNICDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilCNICDate.setError("");
                tilCNICDate.setErrorEnabled(false);
            }
        });

        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilArea.setError("");
                tilArea.setErrorEnabled(false);
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilLastName.setError("");
                tilLastName.setErrorEnabled(false);
            }
        });

        etFatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilFatherName.setError("");
                tilFatherName.setErrorEnabled(false);
            }
        });

        etCNIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilCNIC.setError("");
                tilCNIC.setErrorEnabled(false);
            }
        });

        etGender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilGender.setError("");
                tilGender.setErrorEnabled(false);
            }
        });

        etMaritalStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilMaritalStatus.setError("");
                tilMaritalStatus.setErrorEnabled(false);
            }
        });

        // The spouse watcher still fires while the row is hidden; clearing a hidden holder's error
        // has no visible effect.
        etSpouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilSpouse.setError("");
                tilSpouse.setErrorEnabled(false);
            }
        });

        etDOB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilDOB.setError("");
                tilDOB.setErrorEnabled(false);
            }
        });

        etBirthPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilBirthPlace.setError("");
                tilBirthPlace.setErrorEnabled(false);
            }
        });

        etReligion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilReligion.setError("");
                tilReligion.setErrorEnabled(false);
            }
        });

        etQualification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilQualification.setError("");
                tilQualification.setErrorEnabled(false);
            }
        });

        etOccupation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilOccupation.setError("");
                tilOccupation.setErrorEnabled(false);
            }
        });

        etIdentityMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilIdentityMark.setError("");
                tilIdentityMark.setErrorEnabled(false);
            }
        });

        // The address holders are cleared when the text input changes, not when an address card is
        // filled by setTempAddress or setPermAddress.
        etTempAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilTempAddress.setError("");
                tilTempAddress.setErrorEnabled(false);
            }
        });

        etPermAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilPermAddress.setError("");
                tilPermAddress.setErrorEnabled(false);
            }
        });

        etArrivalDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilArrivalDate.setError("");
                tilArrivalDate.setErrorEnabled(false);
            }
        });

        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilContact.setError("");
                tilContact.setErrorEnabled(false);
            }
        });
    }

    /**
     * Answers passed into getData, kept unchanged and forwarded with the applicant data; null
     * until getData has run.
     */
    List<Boolean> questionData;

    /**
     * Dialog type 1 is the gender list; the same numbers drive the heading, the adapter choice and
     * the search routing in displayDialog.
     */
    @OnClick(R.id.etGender)
    void onClickGender() {
        displayDialog(1);
    }

    /**
     * The activity, not this fragment, starts AddressActivity, so Android delivers the result to
     * the activity's onActivityResult under this request code rather than to the fragment.
     */
    @OnClick(R.id.layout_temp)
    void onClickTempAddress() {
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        // getActivity() is dereferenced directly, so this handler relies on the fragment being
        // attached when clicked.
        getActivity().startActivityForResult(intent, Constants.REQUEST_TEMP_ADDRESS);
    }

    @OnClick(R.id.layout_perm)
    void onClickPermAddress() {
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        getActivity().startActivityForResult(intent, Constants.REQUEST_PERM_ADDRESS);
    }

    /**
     * REQUEST_OTHER_ADDRESS separates the third address from the other two when the result returns
     * to the activity.
     */
    @OnClick(R.id.layout_other)
    void onClickOtherAddress() {
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        getActivity().startActivityForResult(intent, Constants.REQUEST_OTHER_ADDRESS);
    }

    /**
     * Hold picked addresses with their ids. Each stays null until its set-address method runs, and
     * validateData then falls back to the typed address text for the temporary and permanent ones.
     */
    private AddressBO tempAddressBO;
    private AddressBO permAddressBO;
    private AddressBO otherAddressBO;

    /**
     * Builds a new AddressBO from the values passed in and shows them in the temporary address
     * card. The names of country, province and city are shown, while only their ids are stored in
     * the object.
     */
    public void setTempAddress(String address, int countryID, String country, int provinceID, String province, int cityID, String city, String postal) {
        // A fresh object each time, so picking again replaces every field rather than merging with
        // the earlier address.
        tempAddressBO = new AddressBO();
        tempAddressBO.address = address;
        tempAddressBO.postcode = postal;
        tempAddressBO.countryId = countryID;
        tempAddressBO.stateId = provinceID;
        tempAddressBO.cityId = cityID;
        // Swaps the empty placeholder for the filled card.
        noTempAddress.setVisibility(View.GONE);
        layoutTempAdd.setVisibility(View.VISIBLE);

        tempAddress.setText(address);
        this.city.setText(city);
        this.country.setText(country);
        this.province.setText(province);
        this.postal.setText(postal);
        // The card's icon becomes an edit icon once an address exists; nothing here switches it
        // back.
        imgTemp.setImageResource(R.drawable.ic_edit);
    }

    /**
     * Same steps as setTempAddress, filling permAddressBO and the card whose views end in 1.
     */
    public void setPermAddress(String address, int countryID, String country, int provinceID, String province, int cityID, String city, String postal) {
        permAddressBO = new AddressBO();
        permAddressBO.address = address;
        permAddressBO.postcode = postal;
        permAddressBO.countryId = countryID;
        permAddressBO.stateId = provinceID;
        permAddressBO.cityId = cityID;
        noPermAddress.setVisibility(View.GONE);
        layoutPermAdd.setVisibility(View.VISIBLE);

        permAddress.setText(address);
        this.city1.setText(city);
        this.country1.setText(country);
        this.province1.setText(province);
        this.postal1.setText(postal);
        imgPerm.setImageResource(R.drawable.ic_edit);
    }

    /**
     * Same steps again for otherAddressBO and the card whose views end in 2.
     */
    public void setOtherAddress(String address, int countryID, String country, int provinceID, String province, int cityID, String city, String postal) {
        otherAddressBO = new AddressBO();
        otherAddressBO.address = address;
        otherAddressBO.postcode = postal;
        otherAddressBO.countryId = countryID;
        otherAddressBO.stateId = provinceID;
        otherAddressBO.cityId = cityID;
        noOtherAddress.setVisibility(View.GONE);
        layoutOtherAdd.setVisibility(View.VISIBLE);

        otherAddress.setText(address);
        this.city2.setText(city);
        this.country2.setText(country);
        this.province2.setText(province);
        this.postal2.setText(postal);
        imgOther.setImageResource(R.drawable.ic_edit);
    }

    /**
     * Type 3 opens the marital list; its adapter also toggles the spouse row on pick.
     */
    @OnClick(R.id.etMaritalStatus)
    void onClickMaritalStatus() {
        displayDialog(3);
    }

    @OnClick(R.id.etQualification)
    void onClickEducation() {
        displayDialog(4);
    }

    @OnClick(R.id.etOcc)
    void onClickOccupation() {
        displayDialog(5);
    }

    /**
     * Type 7 opens the area list, the only shown list whose search box is visible.
     */
    @OnClick(R.id.etArea)
    void onClickArea() {
        displayDialog(7);
    }

    /**
     * All checking and sending happens in validateData; the button does nothing else.
     */
    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        validateData();
    }

    /**
     * Sets dateType before opening the picker, because onDateSet uses it to decide which field
     * receives the date.
     */
    @OnClick(R.id.etDOB)
    void onClickDOB() {
        dateType = 0;
        // The last picked date (calYear, calMonth, calDay) seeds the picker for every date field,
        // so opening DOB after picking an arrival date starts at the arrival date.
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    /**
     * dateType 1 routes the result to etArrivalDate.
     */
    @OnClick(R.id.etArrivalDate)
    void onClickArrivalDate() {
        dateType = 1;
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    /**
     * dateType 2 routes the result to etCNICDate, through the else branch of onDateSet.
     */
    @OnClick(R.id.etCNICDate)
    void onClickCNICDate() {
        dateType = 2;
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, which gets a message and
     * focus. Only when every check passes does it build the positional list and send it to the
     * host.
     */
    private void validateData() {
        // Clears earlier messages first, so only the field failing this time shows one.
        tilFirstName.setError("");
        tilLastName.setError("");
        tilFatherName.setError("");
        tilCNIC.setError("");
        tilGender.setError("");
        tilMaritalStatus.setError("");
        tilSpouse.setError("");
        tilDOB.setError("");
        tilBirthPlace.setError("");
        tilReligion.setError("");
        tilQualification.setError("");
        tilOccupation.setError("");
        tilIdentityMark.setError("");
        tilArrivalDate.setError("");
        tilContact.setError("");
        tilTempAddress.setError("");
        tilPermAddress.setError("");

        String firstName = etFirstName.getText().toString();
        String lastName = etLastName.getText().toString();
        String fatherName = etFatherName.getText().toString();
        String cnic = etCNIC.getText().toString();
        String cnicDate = etCNICDate.getText().toString();
        String area = etArea.getText().toString();
        String gender = etGender.getText().toString();
        String maritalStatus = etMaritalStatus.getText().toString();
        String spouse = etSpouse.getText().toString();
        String dob = etDOB.getText().toString();
        String birthPlace = etBirthPlace.getText().toString();
        String religion = etReligion.getText().toString();
        String qualification = etQualification.getText().toString();
        String occupation = etOccupation.getText().toString();
        String identityMark = etIdentityMark.getText().toString();
        String arrivalDate = etArrivalDate.getText().toString();
        String contact = etContact.getText().toString();
        String tempAddress = etTempAddress.getText().toString();
        String permAddress = etPermAddress.getText().toString();

        // cancel and focusView are always set together, so focusView is non-null whenever cancel
        // is true.
        boolean cancel = false;
        View focusView = null;

        // An else-if chain, so one error is reported per press even if several fields are empty.
        // The order does not follow the form: addresses are checked before the arrival date.
        if (TextUtils.isEmpty(firstName)) {
            cancel = true;
            tilFirstName.setErrorEnabled(true);
            tilFirstName.setError(getString(R.string.error_field_required));
            focusView = tilFirstName;
        } else if (TextUtils.isEmpty(lastName)) {
            cancel = true;
            tilLastName.setErrorEnabled(true);
            tilLastName.setError(getString(R.string.error_field_required));
            focusView = tilLastName;
        } else if (TextUtils.isEmpty(fatherName)) {
            cancel = true;
            tilFatherName.setErrorEnabled(true);
            tilFatherName.setError(getString(R.string.error_field_required));
            focusView = tilFatherName;
        } else if (TextUtils.isEmpty(cnic)) {
            cancel = true;
            tilCNIC.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.error_field_required));
            focusView = tilCNIC;
        } else if (cnic.length() < 13) {
            cancel = true;
            tilCNIC.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.invalid_cnic));
            focusView = tilCNIC;
        } else if (TextUtils.isEmpty(cnicDate)) {
            cancel = true;
            tilCNICDate.setErrorEnabled(true);
            tilCNICDate.setError(getString(R.string.error_field_required));
            focusView = tilCNICDate;
        } else if (TextUtils.isEmpty(area)) {
            cancel = true;
            tilArea.setErrorEnabled(true);
            tilArea.setError(getString(R.string.error_field_required));
            focusView = tilArea;
        } else if (TextUtils.isEmpty(gender)) {
            cancel = true;
            tilGender.setErrorEnabled(true);
            tilGender.setError(getString(R.string.error_field_required));
            focusView = tilGender;
        } else if (TextUtils.isEmpty(maritalStatus)) {
            cancel = true;
            tilMaritalStatus.setErrorEnabled(true);
            tilMaritalStatus.setError(getString(R.string.error_field_required));
            focusView = tilMaritalStatus;
        } else if (!isViewSpouse && TextUtils.isEmpty(spouse)) {
            cancel = true;
            tilSpouse.setErrorEnabled(true);
            tilSpouse.setError(getString(R.string.error_field_required));
            focusView = tilSpouse;
        } else if (TextUtils.isEmpty(dob)) {
            cancel = true;
            tilDOB.setErrorEnabled(true);
            tilDOB.setError(getString(R.string.error_field_required));
            focusView = tilDOB;
        } else if (TextUtils.isEmpty(birthPlace)) {
            cancel = true;
            tilBirthPlace.setErrorEnabled(true);
            tilBirthPlace.setError(getString(R.string.error_field_required));
            focusView = tilBirthPlace;
        } else if (TextUtils.isEmpty(religion)) {
            cancel = true;
            tilReligion.setErrorEnabled(true);
            tilReligion.setError(getString(R.string.error_field_required));
            focusView = tilReligion;
        } else if (TextUtils.isEmpty(qualification)) {
            cancel = true;
            tilQualification.setErrorEnabled(true);
            tilQualification.setError(getString(R.string.error_field_required));
            focusView = tilQualification;
        } else if (TextUtils.isEmpty(occupation)) {
            cancel = true;
            tilOccupation.setErrorEnabled(true);
            tilOccupation.setError(getString(R.string.error_field_required));
            focusView = tilOccupation;
        } else if (TextUtils.isEmpty(identityMark)) {
            cancel = true;
            tilIdentityMark.setErrorEnabled(true);
            tilIdentityMark.setError(getString(R.string.error_field_required));
            focusView = tilIdentityMark;
        } else if (TextUtils.isEmpty(tempAddress)) {
            cancel = true;
            tilTempAddress.setErrorEnabled(true);
            tilTempAddress.setError(getString(R.string.error_field_required));
            focusView = tilTempAddress;
        } else if (TextUtils.isEmpty(permAddress)) {
            cancel = true;
            tilPermAddress.setErrorEnabled(true);
            tilPermAddress.setError(getString(R.string.error_field_required));
            focusView = tilPermAddress;
        } else if (TextUtils.isEmpty(arrivalDate)) {
            cancel = true;
            tilArrivalDate.setErrorEnabled(true);
            tilArrivalDate.setError(getString(R.string.error_field_required));
            focusView = tilArrivalDate;
        } else if (TextUtils.isEmpty(contact)) {
            cancel = true;
            tilContact.setErrorEnabled(true);
            tilContact.setError(getString(R.string.error_field_required));
            focusView = tilContact;
        }
        if (cancel) {
            // Moves focus to the holder of the first failing field.
            focusView.requestFocus();
        } else {
            // The receiver reads this list by position, so its order and count are a contract. It
            // has 32 entries: ids as strings at 6 (marital), 8 (education), 9 (occupation), 12
            // (gender) and 17 (applicant); religion as its text at 13; each address at 18 and 24,
            // then a blank, then its city id, postcode, state id and country id when it was picked
            // (blanks otherwise); then the CNIC date at 30 and the CNIC area key at 31. Inserting
            // or removing an entry shifts every later one.
            List<String> applicantInfo = new ArrayList<>();
            applicantInfo.add(firstName);
            applicantInfo.add(lastName);
            applicantInfo.add(contact);
            applicantInfo.add(cnic);
            applicantInfo.add(fatherName);
            applicantInfo.add(spouse);
            applicantInfo.add(String.valueOf(maritalID));
            applicantInfo.add(dob);
            applicantInfo.add(String.valueOf(educationID));
            applicantInfo.add(String.valueOf(occID));
            applicantInfo.add(identityMark);
            applicantInfo.add(arrivalDate);
            applicantInfo.add(String.valueOf(genderID));
            applicantInfo.add(religion);
            // Entries 14 and 15 are the constant "1" on every send.
            applicantInfo.add("1");
            applicantInfo.add("1");
            applicantInfo.add(birthPlace);
            // The applicant id comes from the static field in DomicileQuestionnaireFragment at the
            // moment of sending, not from when the form was filled.
            applicantInfo.add(String.valueOf(DomicileQuestionnaireFragment.applicantID));
            // With a picked address, its stored text wins over whatever was typed. Without one,
            // the typed text is sent and the four id fields that follow are blank strings.
            applicantInfo.add(permAddressBO == null ? permAddress : permAddressBO.address);
            applicantInfo.add("");
            applicantInfo.add(permAddressBO == null ? "" : String.valueOf(permAddressBO.cityId));
            applicantInfo.add(permAddressBO == null ? "" : permAddressBO.postcode);
            applicantInfo.add(permAddressBO == null ? "" : String.valueOf(permAddressBO.stateId));
            applicantInfo.add(permAddressBO == null ? "" : String.valueOf(permAddressBO.countryId));
            // Same fallback for the temporary address, filling entries 24 to 29.
            applicantInfo.add(tempAddressBO == null ? tempAddress : tempAddressBO.address);
            applicantInfo.add("");
            applicantInfo.add(tempAddressBO == null ? "" : String.valueOf(tempAddressBO.cityId));
            applicantInfo.add(tempAddressBO == null ? "" : tempAddressBO.postcode);
            applicantInfo.add(tempAddressBO == null ? "" : String.valueOf(tempAddressBO.stateId));
            applicantInfo.add(tempAddressBO == null ? "" : String.valueOf(tempAddressBO.countryId));
            applicantInfo.add(cnicDate);
            // cnicArea is added as it stands, so the last entry is the stored key or null.
            applicantInfo.add(cnicArea);
            // The status flag is true exactly when marital id 1 is chosen, the same case that
            // hides the spouse row.
            if (maritalID == 1)
                proceedNext.sendApplicantInfo(questionData, applicantInfo, true);
            else
                proceedNext.sendApplicantInfo(questionData, applicantInfo, false);
        }
    }

    /**
     * Holds the empty list made in onCreateView; the list that is sent is built locally in
     * validateData.
     */
    List<String> applicantInfo;

    /**
     * Builds and shows a list dialog for one choice field; type 1 gender, 2 religion, 3 marital
     * status, 4 education, 5 occupation, 7 area. A new Dialog and adapter are made on every call,
     * so any earlier search text is gone.
     */
    private void displayDialog(final int type) {
        // Replaces the dialog field; the adapters' pick handlers dismiss through that field.
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        final LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);

        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        // Stored in a field as well as passed to the display methods, which attach the adapter to
        // it.
        listView = dialog.findViewById(R.id.listview);
        final EditText etSearch = dialog.findViewById(R.id.et_search);
        View view1 = dialog.findViewById(R.id.topLayer);
        listView.setTextFilterEnabled(true);

        // The search box and the layer above it show only for types 6 and 7; the other lists are
        // shown whole without a search box.
        if (type == 6 || type == 7) {
            view1.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
            etSearch.setVisibility(View.GONE);
        }

        // Hides the keyboard tied to the search box before closing, since the box may have focus
        // when the dialog closes.
        btnCancel.setOnClickListener(view0 -> {
            KeyboardOp.hide(context, etSearch);
            dialog.dismiss();
        });

        // Routes each keystroke to the filter of the adapter for this dialog's type. The adapter
        // fields are read when the key is typed, by which time the switch below has created them.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android runs the filtering off the main thread and publishes the result back on
                // it, so rapid typing can queue several filter passes.
                if (type == 1)
                    genderAdapter.getFilter().filter(s.toString());
                else if (type == 2)
                    religionAdapter.getFilter().filter(s.toString());
                else if (type == 3)
                    maritalStatusAdapter.getFilter().filter(s.toString());
                else if (type == 4)
                    eduAdapter.getFilter().filter(s.toString());
                else if (type == 5)
                    occAdapter.getFilter().filter(s.toString());
                else if (type == 7)
                    areaAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Sets the heading and creates the matching adapter; each display method also shows the
        // dialog. A type with no case here leaves the dialog unshown.
        switch (type) {
            case 1:
                tvHeading.setText(getString(R.string.gender));
                displayGenderDialog(listView);
                break;
            // Type 2 uses the nationality string as heading while filling the religion list.
            case 2:
                tvHeading.setText(getString(R.string.nationality));
                displayReligion(listView);
                break;
            case 3:
                tvHeading.setText(getString(R.string.marital_status));
                displayMaritalStatusDialog(listView);
                break;
            case 4:
                tvHeading.setText(getString(R.string.qualification));
                displayEducationDialog(listView);
                break;
            case 5:
                tvHeading.setText(getString(R.string.occupation));
                displayOccupationDialog(listView);
                break;
            case 7:
                tvHeading.setText(getString(R.string.area));
                displayCNICAreaDialog(listView);
                break;
        }

    }

    /**
     * The adapter gets the fragment's list without copying it, as the filter's original source.
     */
    private void displayCNICAreaDialog(ListView listView) {
        areaAdapter = new DataAdapterArea(CNICAreaBOS);
        listView.setAdapter(areaAdapter);
        dialog.show();
    }

    /**
     * Each display method follows the same order: new adapter, attach to the list, then show.
     */
    private void displayGenderDialog(ListView listView) {
        genderAdapter = new DataAdapterGender(genderBOS);
        listView.setAdapter(genderAdapter);
        dialog.show();
    }

    private void displayReligion(ListView listView) {
        religionAdapter = new DataReligionAdapter(religionBOS);
        listView.setAdapter(religionAdapter);
        dialog.show();
    }

    private void displayMaritalStatusDialog(ListView listView) {
        maritalStatusAdapter = new DataAdapterMaritalStatus(maritalBOS);
        listView.setAdapter(maritalStatusAdapter);
        dialog.show();
    }

    private void displayEducationDialog(ListView listView) {
        eduAdapter = new DataAdapterEducation(educationBOS);
        listView.setAdapter(eduAdapter);
        dialog.show();
    }

    private void displayOccupationDialog(ListView listView) {
        occAdapter = new DataAdapterOccupation(occupationBOS);
        listView.setAdapter(occAdapter);
        dialog.show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd, remembers its parts for the next picker, and writes
     * it into the field chosen by dateType.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String day = String.valueOf(dayOfMonth);
        // monthOfYear is zero-based, so 1 is added for display, while calMonth keeps the raw value
        // the picker expects back.
        String month = String.valueOf(monthOfYear + 1);
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;

        // Zero-pads day and month. For monthOfYear 2 and dayOfMonth 5, month becomes "03" and day
        // "05".
        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        if ((monthOfYear + 1) < 10)
            month = "0" + (monthOfYear + 1);
        // The padded parts give year-03-05 in that example.
        strDate = year + "-" + month + "-" + day;

        // 0 goes to DOB and 1 to arrival date; any other value, including 2, goes to the CNIC
        // date.
        if (dateType == 0) {
            // Input and output formats are the same, so this re-formats the string DateTimeOp
            // parses back into the same layout.
            String strFormatChange = DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd");
            etDOB.setText(strFormatChange);
        } else if (dateType == 1) {
            String strFormatChange = DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd");
            etArrivalDate.setText(strFormatChange);
        } else {
            String strFormatChange = DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd");
            etCNICDate.setText(strFormatChange);
        }
    }

    /**
     * Implemented by the host activity. It receives the questionnaire answers, the 32-entry list
     * from validateData, and true when marital id 1 is chosen.
     */
    public interface ProceedNext {
        void sendApplicantInfo(List<Boolean> data, List<String> applicantInfo, boolean status);
    }

    /**
     * Filterable list of genders for the picker dialog. It shows genderTitle, and a tap writes
     * that title to etGender, sets genderID and closes the dialog.
     */
    public class DataAdapterGender extends BaseAdapter implements Filterable {
        private ArrayList<GenderBO> mDisplayedValues;
        private ArrayList<GenderBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;


        /**
         * Both lists start as the same reference to the caller's list. Filtering later points
         * mDisplayedValues at new lists but never modifies mOriginalValues.
         */
        public DataAdapterGender(ArrayList<GenderBO> genderBOS) {
            this.mOriginalValues = genderBOS;
            mDisplayedValues = genderBOS;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        /**
         * Returns the position, not the item; the pick handler reads the item from
         * mDisplayedValues instead.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder tag and rebinds both text and click handler
         * on every call, so a reused row never keeps an old position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows inflate with a null parent, which means the row layout's own layout params are
            // not applied.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).genderTitle);

            // The handler reads mDisplayedValues when tapped, which is the filtered list currently
            // displayed, so the position matches what the user sees.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etGender.setText(mDisplayedValues.get(position).genderTitle);
                    genderID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // The Filter is created once and cached, so every keystroke reuses it.
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    mDisplayedValues = (ArrayList<GenderBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<GenderBO> FilteredArrList = new ArrayList<>();

                    // The constructor already sets mOriginalValues, so this copy happens only if
                    // the adapter was built with null.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a case-insensitive substring test against the full original
                        // list, never the previous result. For example, "MA" becomes "ma" and
                        // keeps a title such as "Female", because "female" contains "ma".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).genderTitle;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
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
     * Same pattern as the gender adapter for CNIC areas. It shows and searches each entry's value,
     * but stores the entry's key in cnicArea when tapped.
     */
    public class DataAdapterArea extends BaseAdapter implements Filterable {
        private ArrayList<CNICAreaBO> mDisplayedValues;
        private ArrayList<CNICAreaBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;


        /**
         * Holds the fragment's CNICAreaBOS itself, so setUserData and this adapter look up the
         * same entries.
         */
        public DataAdapterArea(ArrayList<CNICAreaBO> CNICAreaBOS) {
            this.mOriginalValues = CNICAreaBOS;
            mDisplayedValues = CNICAreaBOS;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).value);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etArea.setText(mDisplayedValues.get(position).value);
                    // The key is what validateData sends last, while the value only shows in
                    // etArea.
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
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    mDisplayedValues = (ArrayList<CNICAreaBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<CNICAreaBO> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // An empty search restores the original list reference, so clearing the
                        // box shows every area again.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).value;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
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
     * Marital status list. Besides setting the text and maritalID, a tap shows or hides the spouse
     * row, which decides whether validateData requires a spouse.
     */
    public class DataAdapterMaritalStatus extends BaseAdapter implements Filterable {
        private ArrayList<MaritalBO> mDisplayedValues;
        private ArrayList<MaritalBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;


        public DataAdapterMaritalStatus(ArrayList<MaritalBO> maritalBOS) {
            this.mOriginalValues = maritalBOS;
            mDisplayedValues = maritalBOS;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows show maritalTitle, and the filter searches the same field.
            holder.tvNames.setText(mDisplayedValues.get(position).maritalTitle);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etMaritalStatus.setText(mDisplayedValues.get(position).maritalTitle);
                    maritalID = mDisplayedValues.get(position).id;
                    // Same id-1 rule as setUserData; it also sets the status flag that
                    // validateData sends.
                    if (maritalID == 1) {
                        txtSpouse.setVisibility(View.GONE);
                        tilSpouse.setVisibility(View.GONE);
                        isViewSpouse = true;
                    } else {
                        txtSpouse.setVisibility(View.VISIBLE);
                        tilSpouse.setVisibility(View.VISIBLE);
                        isViewSpouse = false;
                    }
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    mDisplayedValues = (ArrayList<MaritalBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<MaritalBO> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).maritalTitle;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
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
     * Education list: shows and searches title, and a tap fills etQualification and educationID,
     * which is sent at entry 8.
     */
    public class DataAdapterEducation extends BaseAdapter implements Filterable {
        private ArrayList<EducationBO> mDisplayedValues;
        private ArrayList<EducationBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;


        public DataAdapterEducation(ArrayList<EducationBO> educationBOS) {
            this.mOriginalValues = educationBOS;
            mDisplayedValues = educationBOS;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).title);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etQualification.setText(mDisplayedValues.get(position).title);
                    // The id is taken from the filtered list at tap time, so a pick after
                    // searching still gets the right entry's id.
                    educationID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    mDisplayedValues = (ArrayList<EducationBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<EducationBO> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).title;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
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
     * Occupation list, the same as the education adapter except that it writes etOccupation and
     * occID.
     */
    public class DataAdapterOccupation extends BaseAdapter implements Filterable {
        private ArrayList<OccupationBO> mDisplayedValues;
        private ArrayList<OccupationBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;


        public DataAdapterOccupation(ArrayList<OccupationBO> occupationBOS) {
            this.mOriginalValues = occupationBOS;
            mDisplayedValues = occupationBOS;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).title);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etOccupation.setText(mDisplayedValues.get(position).title);
                    // occID is sent at entry 9; it stays 0 if the field was never picked in this
                    // session, including after a prefill.
                    occID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    mDisplayedValues = (ArrayList<OccupationBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<OccupationBO> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).title;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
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
     * Religion list: shows and searches the religion text, and a tap sets etReligion and
     * religionID.
     */
    public class DataReligionAdapter extends BaseAdapter implements Filterable {
        private ArrayList<ReligionBO> mDisplayedValues;
        private ArrayList<ReligionBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;


        public DataReligionAdapter(ArrayList<ReligionBO> religionBOS) {
            this.mOriginalValues = religionBOS;
            mDisplayedValues = religionBOS;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).religion);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etReligion.setText(mDisplayedValues.get(position).religion);
                    // religionID is stored here, while validateData sends the religion text from
                    // the field.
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
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    mDisplayedValues = (ArrayList<ReligionBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<ReligionBO> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).religion;
                            // A null religion text in the source list would throw here, because
                            // toLowerCase is called without a check; the same holds for the title
                            // fields in the other filters.
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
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
