/*
 * Runs a land-record (fard) request form: it prefills the applicant from the stored user object,
 * lets the user pick a purpose and a land nature from searchable list dialogs, attaches up to two
 * files, checks the fields and posts everything as one multipart request. onViewCreated binds the
 * views, installs the error-clearing watchers and then loadInitialData, which also gives allDocs
 * its two empty slots. Each attach button sets imageType before the picker opens, so
 * onActivityResult knows which slot and label receive the file. Submit runs validateData and then
 * uploadDataToServer, and isActivateButton blocks further submits until the request answers or
 * fails. The boolean isFardNature is shared by the list dialog, its search box and the adapter
 * click, and decides which list is shown and which field receives the choice.
 */
package com.symerel.fragment.fard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.symerel.RetrofitManager;
import com.symerel.interfaces.OpenCameraGallery;
import com.symerel.items.ResultBO;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.CaptureAndSelectPhotoDialog;
import com.symerel.utils.Constants;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.MarshMallowPermission;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RealPathUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FardFormFragment extends Fragment implements OpenCameraGallery {

    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.etMauza)
    AppCompatEditText etMauza;
    @BindView(R.id.etKhata)
    AppCompatEditText etKhata;
    @BindView(R.id.etKhewat)
    AppCompatEditText etKhewat;
    @BindView(R.id.etMeasurement)
    AppCompatEditText etMeasurement;
    @BindView(R.id.etIssuePurpose)
    AppCompatEditText etIssuePurpose;
    @BindView(R.id.etFardNature)
    AppCompatEditText etFardNature;
    @BindView(R.id.tvApplicantCNIC)
    TextView tvApplicantCNIC;
    @BindView(R.id.tvRegistry)
    TextView tvRegistry;
    @BindView(R.id.tilName)
    TextInputLayout tilName;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.tilAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.tilCNIC)
    TextInputLayout tilCNIC;
    @BindView(R.id.tilMauza)
    TextInputLayout tilMauza;
    @BindView(R.id.tilKhata)
    TextInputLayout tilKhata;
    @BindView(R.id.tilKhewat)
    TextInputLayout tilKhewat;
    @BindView(R.id.tilMeasurement)
    TextInputLayout tilMeasurement;
    @BindView(R.id.tilIssuePurpose)
    TextInputLayout tilIssuePurpose;
    @BindView(R.id.tilFardNature)
    TextInputLayout tilFardNature;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvCNIC)
    TextView tvCNIC;

    /**
     * Taken from the inflater in onCreateView and used by every later dialog, string lookup and
     * network call; it is null before the view has been created.
     */
    Context context;
    /**
     * isFardNature tells the one shared list dialog, its search watcher and its row clicks whether
     * they serve the land-nature list (true) or the purpose list (false); the click handlers set
     * it before the dialog is built.
     */
    private boolean _hasLoadedOnce = false, isFardNature;
    /**
     * Cleared when an upload starts and set again in both network callbacks, so onClickSubmit
     * ignores taps while a request is in flight.
     */
    private boolean isActivateButton = true;
    /**
     * Both lists are replaced in loadInitialData by the lists from Constants, and the dialog is
     * opened only when the matching list is non-null and non-empty.
     */
    public ArrayList<String> purposeBOS = new ArrayList<>(), natureBOS = new ArrayList<>();
    /**
     * The dialog, its list view and the two adapters are built again on every displayDialog call;
     * the search watcher reads the adapter field that displayCustomDialog has just assigned.
     */
    private Dialog dialog;
    private ListView listView;
    private DataAdapter landNature, fardPurpose;
    MarshMallowPermission marshMallowPermission;
    CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;
    /**
     * Two slots: index 0 holds the applicant's identity document and index 1 the registry file.
     * loadInitialData fills both with null, so that set(imageType, file) and get(0)/get(1) never
     * go past the end of the list.
     */
    List<File> allDocs = new ArrayList<>();
    /**
     * imageType is 0 or 1 and picks the allDocs slot and label. The three request codes tell apart
     * the gallery, camera and file-manager results in onActivityResult and are also passed along
     * with the permission requests.
     */
    private int imageType, REQUEST_CODE_GALLERY = 101, REQUEST_CODE_DOC = 105, REQUEST_CODE_CAMERA = 103;
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Hold the path of the last resolved gallery or camera pick (photoIdPath) and of the last
     * file-manager pick (docPath); each new result overwrites them.
     */
    private String photoIdPath = "", docPath = "";

    public FardFormFragment() {
    }

    /**
     * The base class receives the caller's value. _hasLoadedOnce is set only once the fragment is
     * already visible.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isFragmentVisible && !_hasLoadedOnce) {
                this._hasLoadedOnce = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fard_from, container,
                false);
        // Stored here and not in onAttach, so any method that runs before the view is inflated
        // would see a null context.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because textWatcher and loadInitialData both touch the bound
        // views and would hit null fields otherwise.
        ButterKnife.bind(this, view);
        textWatcher();
        loadInitialData();

    }

    private void loadInitialData() {
        marshMallowPermission = new MarshMallowPermission(getActivity());
        captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog(this);
        // Replaces the empty lists made at field declaration; the dialogs only ever show these
        // returned lists.
        purposeBOS = Constants.getFardPurpose(context);
        natureBOS = Constants.getLandNature(context);

        // Reads the signed-in user saved in shared preferences; the lines below expect it and its
        // userData, nationality and address to be non-null.
        UserBO obj = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        etName.setText(obj.userData.firstName + " " + obj.userData.lastName);
        etContact.setText(obj.userData.contact);

        // With nationality id 2 the identity field shows the passport number and the address stays
        // editable with a hint. Any other id shows the CNIC and a permanent address that cannot
        // take focus, so the user cannot change it.
        if (obj.userData.nationality.id == 2) {
            etAddress.setHint(context.getString(R.string.islamabad_address));
            etAddress.setFocusable(true);
            tvCNIC.setText(context.getText(R.string.doc_passport));
            etCNIC.setText(obj.userData.passport);
        } else {
            etAddress.setText(obj.userData.permanentAddress.address);
            etAddress.setFocusable(false);
            tvCNIC.setText(context.getText(R.string.doc_cnic));
            etCNIC.setText(obj.userData.cnic);
        }

        // Adds null at index 0 and then at index 1, giving a list of size 2 that onActivityResult
        // and uploadDataToServer index directly.
        for(int i = 0; i < 2; i++) {
            allDocs.add(i, null);
        }
    }

    /**
     * Installs one watcher per input. Each watcher removes that field's error once its text
     * changes, so a message set by validateData goes away as soon as the user edits the field or a
     * dialog fills it.
     */
    private void textWatcher() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text and then disabling the error also removes the space the
                // TextInputLayout keeps for the message.
                tilName.setError("");
                tilName.setErrorEnabled(false);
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

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilAddress.setError("");
                tilAddress.setErrorEnabled(false);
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

        etMauza.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilMauza.setError("");
                tilMauza.setErrorEnabled(false);
            }
        });

        etKhata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilKhata.setError("");
                tilKhata.setErrorEnabled(false);
            }
        });

        etKhewat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilKhewat.setError("");
                tilKhewat.setErrorEnabled(false);
            }
        });

        etMeasurement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tilMeasurement.setError("");
                tilMeasurement.setErrorEnabled(false);
            }
        });

        etIssuePurpose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilIssuePurpose.setError("");
                tilIssuePurpose.setErrorEnabled(false);
            }
        });

        etFardNature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilFardNature.setError("");
                tilFardNature.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        // validateData, and the upload after it, only runs while no earlier submission is still
        // waiting for its response.
        if (isActivateButton) {
            validateData();
        }
    }

    @OnClick(R.id.btnApplicantCNIC)
    void onClickApplicantCNIC() {
        // imageType has to be set before the chooser opens, because onActivityResult reads it
        // later to send the file to slot 0 and tvApplicantCNIC.
        imageType = 0;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnRegistry)
    void onClickRegistry() {
        // Slot 1 routes the picked file to the registry label and to allDocs index 1.
        imageType = 1;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.etIssuePurpose)
    void onClickPurpose() {
        // Set before displayDialog, which reads the flag for the title, the adapter and the search
        // filter; an empty or null purpose list opens no dialog at all.
        isFardNature = false;
        if (purposeBOS != null && purposeBOS.size() > 0)
            displayDialog();
    }

    @OnClick(R.id.etFardNature)
    void onClickNature() {
        // Same path as onClickPurpose, but for the land-nature list and the etFardNature field.
        isFardNature = true;
        if (natureBOS != null && natureBOS.size() > 0)
            displayDialog();
    }

    private void displayDialog() {
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        View convertView = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(convertView);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView text = dialog.findViewById(R.id.tv_heading);
        listView = dialog.findViewById(R.id.listview);
        EditText searchView = dialog.findViewById(R.id.et_search);
        // Turning on the text filter lets the list view work with the adapter's Filter; the search
        // box below drives the filtering itself.
        listView.setTextFilterEnabled(true);

        btnCancel.setOnClickListener(v -> {
            // The keyboard is hidden before the dialog is dismissed because the search box may
            // still have focus.
            KeyboardOp.hide(context, searchView);
            dialog.dismiss();
        });

        if (isFardNature) {
            text.setText(context.getString(R.string.nature_of_fard));
        } else {
            text.setText(context.getString(R.string.purpose_of_issue_fard));
        }

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing happens only after displayCustomDialog has created the matching adapter,
                // so whichever adapter the flag picks is already set when this runs.
                if (isFardNature) {
                    landNature.getFilter().filter(s.toString());
                } else {
                    fardPurpose.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Must run last, because it creates the adapter the search watcher uses and shows the
        // dialog only after the title and listeners are in place.
        displayCustomDialog();
    }

    private void displayCustomDialog() {
        if (isFardNature) {
            landNature = new DataAdapter(natureBOS);
            listView.setAdapter(landNature);
            dialog.show();
        } else {
            fardPurpose = new DataAdapter(purposeBOS);
            listView.setAdapter(fardPurpose);
            dialog.show();
        }
    }

    /**
     * Backs the list dialog with a list of strings that can be filtered. The constructor points
     * both mOriginalValues and mDisplayedValues at the same list; filtering then swaps
     * mDisplayedValues for a new filtered list or back to the original.
     */
    public class DataAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<String> mDisplayedValues;
        private ArrayList<String> mOriginalValues;
        private Filter filter;

        public DataAdapter(ArrayList<String> items) {
            this.mOriginalValues = items;
            mDisplayedValues = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the string; the row click reads the text from
            // mDisplayedValues instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder from the tag, so the inflate and findViewById
            // calls happen only for new rows.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvNames);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position));

            // The listener is set again on every bind, because a recycled row can show a different
            // position. It reads mDisplayedValues when tapped, so in a filtered list position 0
            // means the first match, not the first item of the full list.
            holder.llContainer.setOnClickListener(view1 -> {
                if (isFardNature) {
                    // Setting the text fires that field's watcher, which clears any required-field
                    // error before the dialog closes.
                    etFardNature.setText(mDisplayedValues.get(position));
                } else {
                    etIssuePurpose.setText(mDisplayedValues.get(position));
                }
                dialog.dismiss();
            });

            return view;
        }

        @Override
        public Filter getFilter() {
            // The Filter is made once per adapter and then reused. A new adapter is made every
            // time the dialog opens, so each dialog starts with a new filter.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(
                        CharSequence constraint, FilterResults results) {

                    // publishResults runs on the UI thread after performFiltering has run in the
                    // background, so the shown list is swapped and redrawn only here.
                    mDisplayedValues = (ArrayList<String>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<String> FilteredArrList = new ArrayList<>();

                    // The constructor always sets mOriginalValues, so this copy only matters if
                    // that field is ever null.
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
                        // An empty search returns the full original list, so clearing the search
                        // box shows every item again.
                        results.values = mOriginalValues;
                    } else {
                        // Matching ignores case and looks for the text anywhere in the item. For
                        // example, "ab" becomes "ab" and keeps "Cab" and "ABC", since their
                        // lowercase forms "cab" and "abc" contain it, but drops "Ba".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i);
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
            LinearLayout llContainer;
            TextView tvNames;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one field
     * shows an error at a time. The name field is checked first, then the identity number,
     * contact, address, land fields, purpose and nature, and last the two attachments.
     */
    private void validateData() {
        // Old errors are cleared first so a message from an earlier attempt does not stay on a
        // field that is now valid.
        tilName.setError("");
        tilContact.setError("");
        tilCNIC.setError("");
        tilAddress.setError("");
        tilMauza.setError("");
        tilKhata.setError("");
        tilKhewat.setError("");
        tilMeasurement.setError("");
        tilIssuePurpose.setError("");
        tilFardNature.setError("");

        String name = etName.getText().toString();
        String contact = etContact.getText().toString();
        String address = etAddress.getText().toString();
        String cnic = etCNIC.getText().toString();
        String mauza = etMauza.getText().toString();
        String khata = etKhata.getText().toString();
        String khewat = etKhewat.getText().toString();
        String measurement = etMeasurement.getText().toString();
        String purpose = etIssuePurpose.getText().toString();
        String nature = etFardNature.getText().toString();
        // The attachment checks look at the label text, not at allDocs, so an attachment counts as
        // present once onActivityResult has written its file name.
        String applicantDoc = tvApplicantCNIC.getText().toString();
        String regitry = tvRegistry.getText().toString();

        UserBO obj = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);

        boolean cancel = false;
        View focusView = null;


        if (TextUtils.isEmpty(name)) {
            cancel = true;
            focusView = tilName;
            tilName.setErrorEnabled(true);
            tilName.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(cnic)) {
            cancel = true;
            focusView = tilCNIC;
            tilCNIC.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.error_field_required));
        } else if (obj.userData.nationality.id != 2 && cnic.length() < 13) {
            cancel = true;
            focusView = tilCNIC;
            tilCNIC.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.invalid_cnic));
        } else if (TextUtils.isEmpty(contact)) {
            cancel = true;
            focusView = tilContact;
            tilContact.setErrorEnabled(true);
            tilContact.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(address)) {
            cancel = true;
            focusView = tilAddress;
            tilAddress.setErrorEnabled(true);
            tilAddress.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(mauza)) {
            cancel = true;
            focusView = tilMauza;
            tilMauza.setErrorEnabled(true);
            tilMauza.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(khata)) {
            cancel = true;
            focusView = tilKhata;
            tilKhata.setErrorEnabled(true);
            tilKhata.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(khewat)) {
            cancel = true;
            focusView = tilKhewat;
            tilKhewat.setErrorEnabled(true);
            tilKhewat.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(measurement)) {
            cancel = true;
            focusView = tilMeasurement;
            tilMeasurement.setErrorEnabled(true);
            tilMeasurement.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(purpose)) {
            cancel = true;
            focusView = tilIssuePurpose;
            tilIssuePurpose.setErrorEnabled(true);
            tilIssuePurpose.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(nature)) {
            cancel = true;
            focusView = tilFardNature;
            tilFardNature.setErrorEnabled(true);
            tilFardNature.setError(getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(applicantDoc)) {
            if (obj.userData.nationality.id == 2) {
                AlertOP.showAlert(context, "", context.getString(R.string.missing_passport));
            } else {
                AlertOP.showAlert(context, "", context.getString(R.string.missing_cnic));
            }
            return;
        } else if (TextUtils.isEmpty(regitry)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_registry));
            return;
        }

        // Focus goes to the TextInputLayout of the first failing field; the upload starts only
        // when every check passed.
        if (cancel) {
            focusView.requestFocus();
        } else {
            uploadDataToServer(name, cnic, contact, address, mauza, khata, khewat,
                    measurement, purpose, nature);
        }
    }

    private void activateButton(boolean isActivate) {
        isActivateButton = isActivate;
    }

    private void uploadDataToServer(String name, String cnic, String contact, String address, String mauza, String khata,
                                    String khewat, String measurement, String purpose, String nature) {
        // The button gate, the hidden keyboard and the indicator call with false are undone by the
        // calls with true in both callbacks below.
        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // Each text value becomes its own form-data part, and the map key is the field name the
        // server receives.
        requestBodyMap.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), name));

        UserBO obj = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);

        // The same input goes out under the key "passport" or "cnic", following the same
        // nationality test as loadInitialData and validateData.
        if (obj.userData.nationality.id == 2) {
            requestBodyMap.put("passport", RequestBody.create(MediaType.parse("multipart/form-data"), cnic));
        } else {
            requestBodyMap.put("cnic", RequestBody.create(MediaType.parse("multipart/form-data"), cnic));
        }

        requestBodyMap.put("contact", RequestBody.create(MediaType.parse("multipart/form-data"), contact));
        requestBodyMap.put("address", RequestBody.create(MediaType.parse("multipart/form-data"), address));
        requestBodyMap.put("mauza", RequestBody.create(MediaType.parse("multipart/form-data"), mauza));
        requestBodyMap.put("khata_number", RequestBody.create(MediaType.parse("multipart/form-data"), khata));
        requestBodyMap.put("khewat_number", RequestBody.create(MediaType.parse("multipart/form-data"), khewat));
        requestBodyMap.put("total_measurement", RequestBody.create(MediaType.parse("multipart/form-data"), measurement));
        // Purpose and nature are sent lowercased, whatever case the option list uses.
        requestBodyMap.put("purpose_of_issuance", RequestBody.create(MediaType.parse("multipart/form-data"), purpose.toLowerCase()));
        requestBodyMap.put("nature_of_land", RequestBody.create(MediaType.parse("multipart/form-data"), nature.toLowerCase()));

        List<MultipartBody.Part> parts = new ArrayList<>();
        if (allDocs.get(0) != null) {
            if (obj.userData.nationality.id == 2) {
                parts.add(MultipartBody.Part.createFormData("docs[passport]", allDocs.get(0).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(0))));
            } else {
                parts.add(MultipartBody.Part.createFormData("docs[cnic]", allDocs.get(0).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(0))));
            }
        }

        if (allDocs.get(1) != null) {
            parts.add(MultipartBody.Part.createFormData("docs[registry]", allDocs.get(1).getName(), RequestBody.create(MediaType.parse("image/*"), allDocs.get(1))));
        }

        // enqueue runs the call in the background and delivers the callbacks on the main thread,
        // so they can update views directly.
        RetrofitManager.AuthorizedApis(context).SubmitFard(requestBodyMap, parts).enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                activateButton(true);
                // Only 201 counts as success: it shows the server's message and empties the land
                // fields. A 422 shows the validation errors from the error body, a 401 is handed
                // to the unauthenticated-user handler, and any other code only re-enables the
                // button.
                if (response.code() == 201) {
                    // This obj is the server's reply and hides the UserBO of the same name in the
                    // enclosing method.
                    ResultBO obj = response.body();
                    Activities.showInfoDialog(context, obj.message, R.drawable.ic_tick);
                    clearFields();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                // On a transport failure the indicator and the submit gate are restored before the
                // error alert appears, so the user can submit again.
                Activities.hideAvi(avi, true);
                activateButton(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Name, contact, address and identity number stay filled, since they came from the profile.
     * Emptying the attachment labels makes validateData ask for new attachments, while the allDocs
     * slots keep their files until a new pick replaces them.
     */
    private void clearFields() {
        etMauza.setText("");
        etKhata.setText("");
        etKhewat.setText("");
        etMeasurement.setText("");
        etIssuePurpose.setText("");
        etFardNature.setText("");
        tvRegistry.setText("");
        tvApplicantCNIC.setText("");
    }

    @Override
    public void openCamera() {
        // Both storage and camera permissions are needed before either picker opens; if they are
        // missing, the request goes through the activity with this picker's request code.
        boolean result = marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS);
        if (result) {
            openPhoneCamera();
        } else {
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_CAMERA, getActivity(), PERMISSIONS);
        }
    }

    @Override
    public void openGallery() {
        boolean result = marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS);
        if (result) {
            openPhoneGallery();
        } else {
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_GALLERY, getActivity(), PERMISSIONS);
        }
    }

    /**
     * No output Uri is given, so the camera app returns a small bitmap in the "data" extra, which
     * the camera branch of onActivityResult reads.
     */
    private void openPhoneCamera() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    private void openPhoneGallery() {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhoto, REQUEST_CODE_GALLERY);
    }

    @Override
    public void openFileManager() {
        // The file manager only needs storage permission. Its request goes through the fragment,
        // unlike the camera and gallery requests, which go through the activity.
        boolean result = marshMallowPermission.checkPermissionForExternalStorage();
        if (result) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_CODE_DOC);
        } else {
            marshMallowPermission.requestPermissionForExternalStorage(REQUEST_CODE_DOC, this);
        }
    }

    /**
     * Turns the picked or captured file into a File, then keeps it only if
     * Activities.isFileExceed500KB returns false. A rejected file leaves the earlier label and
     * slot untouched. Any exception thrown while the path is resolved is shown to the user, and a
     * failed pick changes nothing else.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // All three branches need a non-null result Intent; the resultCode is not checked.
            if (REQUEST_CODE_GALLERY == requestCode && data != null) {
                photoIdPath = RealPathUtil.getPath(context, data.getData());
                // The content Uri is turned into a file-system path so that it can become a File
                // for the size check and the multipart upload.
                File fileImages = new File(photoIdPath);
                String fileName = fileImages.getName();
                if(!Activities.isFileExceed500KB(fileImages, context)) {
                    if (imageType == 0) {
                        tvApplicantCNIC.setText(fileName);
                    } else if (imageType == 1) {
                        tvRegistry.setText(fileName);
                    }
                    // imageType (0 or 1) is the slot index. This only works because
                    // loadInitialData made the list exactly two entries long.
                    allDocs.set(imageType, fileImages);
                }
            } else if (REQUEST_CODE_CAMERA == requestCode && data != null && data.getExtras() != null) {
                // The thumbnail bitmap is first saved through Activities.getImageUri and then
                // resolved to a path, so the camera result becomes a file like the other two
                // sources.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Uri tempUri = Activities.getImageUri(context, bitmap);
                photoIdPath = RealPathUtil.getRealPathFromURI(context, tempUri);
                File fileImages = new File(photoIdPath);
                String fileName = fileImages.getName();
                if(!Activities.isFileExceed500KB(fileImages, context)) {
                    if (imageType == 0) {
                        tvApplicantCNIC.setText(fileName);
                    } else if (imageType == 1) {
                        tvRegistry.setText(fileName);
                    }
                    allDocs.set(imageType, fileImages);
                }
            } else if (REQUEST_CODE_DOC == requestCode && data != null) {
                // File-manager picks go into docPath but then follow the same size check and slot
                // routing as images.
                docPath = RealPathUtil.getPath(context, data.getData());
                File fileImages = new File(docPath);
                String fileName = fileImages.getName();
                if(!Activities.isFileExceed500KB(fileImages, context)) {
                    if (imageType == 0) {
                        tvApplicantCNIC.setText(fileName);
                    } else if (imageType == 1) {
                        tvRegistry.setText(fileName);
                    }
                    allDocs.set(imageType, fileImages);
                }
            }
        } catch (Exception ex) {
            // Any error from path resolution, file handling or casting is shown in an alert, not
            // thrown, and leaves the current labels and slots as they were.
            NetworkOP.showAlert(context, ex);
        }
    }
}
