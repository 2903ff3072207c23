/*
 * Collects a driving licence's number, issuing authority, vehicle class, issue date and expiry
 * date, then passes them to the hosting activity along with applicant and passport lists received
 * earlier. The host must implement ProceedNext. Tapping a date field records the pending field in
 * dateType and opens a picker whose onDateSet callback writes the date back into that field.
 * Tapping the vehicle class field opens a searchable dialog backed by DataAdapterVehicleClass, and
 * a row click fills the field and sets vehicleClassID. Proceed runs validateData, which flags the
 * first empty field or forwards all values.
 */
package com.symerel.fragment.idp;

import android.app.Dialog;
import android.content.Context;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.items.VehicleClassBO;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that also acts as the date picker's listener, so both date fields share the single
 * onDateSet callback below.
 */
public class IDPDrivingLicenseDetailFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The hosting activity, cast in onAttach; validateData calls it once every field is filled.
     */
    ProceedNext proceedNext;
    private String strDate;
    /**
     * The last picked date, with a zero-based month. Both date fields are seeded from it, so the
     * second picker opens on whatever date the first one chose.
     */
    int calYear = 0, calMonth, calDay;
    /*dateType 0= IssueDate; 1= ExpiryDate*/
    private int dateType = 0;
    /**
     * The vehicle class dialog. It is replaced on every opening, and the adapter's row click
     * dismisses it.
     */
    private Dialog dialog;
    private ListView listView;
    private DataAdapterVehicleClass vehicleClassAdapter;
    /**
     * The choices shown in the dialog. initVariables fills it, and each new adapter shares this
     * same list as both its original and displayed data.
     */
    public ArrayList<VehicleClassBO> vehicleClassBOS = new ArrayList<>();
    /**
     * Only set when a dialog row is tapped; it stays 0 until then and is forwarded as text by
     * validateData.
     */
    int vehicleClassID;
    /**
     * Stored by getPassportData and forwarded untouched. They are null if that method was never
     * called.
     */
    List<String> applicantData, passportData;
    @BindView(R.id.tilLicenseNo)
    NoChangingBackgroundTextInputLayout tilLicenseNo;
    @BindView(R.id.etLicenseNo)
    EditText etLicenseNo;
    @BindView(R.id.tilVehicleClass)
    NoChangingBackgroundTextInputLayout tilVehicleClass;
    @BindView(R.id.etVehicleClass)
    EditText etVehicleClass;
    @BindView(R.id.tilIssueDate)
    NoChangingBackgroundTextInputLayout tilIssueDate;
    @BindView(R.id.etIssueDate)
    EditText etIssueDate;
    @BindView(R.id.tilAuthority)
    NoChangingBackgroundTextInputLayout tilAuthority;
    @BindView(R.id.etAuthority)
    EditText etAuthority;
    @BindView(R.id.tilExpiryDate)
    NoChangingBackgroundTextInputLayout tilExpiryDate;
    @BindView(R.id.etExpiryDate)
    EditText etExpiryDate;
    /**
     * Captured from the inflater and used for the dialogs, the adapter's inflater and the picker.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idp_driving_license_detail, container, false);
        // Stored before onViewCreated runs, because initVariables and the dialog code rely on it.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because textWatcher and the click handlers use the bound
        // fields, which are null until then.
        ButterKnife.bind(this, view);
        textWatcher();
        initVariables();
    }

    /**
     * Loads the vehicle class options and seeds strDate; onDateSet overwrites strDate later.
     */
    private void initVariables() {
        vehicleClassBOS = Constants.getVehicleClassType(context);
        strDate = DateTimeOp.getDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Takes the host from getActivity rather than from the context argument. A host that
            // does not implement ProceedNext fails here with a generic message instead of later in
            // validateData.
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * Stores the applicant and passport lists by reference so that validateData can send them on
     * with the licence data.
     */
    public void getPassportData(List<String> _applicantData, List<String> _passportData) {
        applicantData = _applicantData;
        passportData = _passportData;
    }

    /**
     * Callback the host activity implements to receive all three lists in one call.
     */
    public interface ProceedNext {
        void sendDrivingLicenseData(List<String> applicantData, List<String> passportData, List<String> drivingLicenseData);
    }

    /**
     * Each watcher clears its layout's error once the text changes, including text set by
     * onDateSet or by a vehicle class row click. This is how a required-field error raised by
     * validateData disappears.
     */
    private void textWatcher() {
        etLicenseNo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilLicenseNo.setError("");
                tilLicenseNo.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        etVehicleClass.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilVehicleClass.setError("");
                tilVehicleClass.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        etAuthority.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilAuthority.setError("");
                tilAuthority.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        etIssueDate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilIssueDate.setError("");
                tilIssueDate.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        etExpiryDate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilExpiryDate.setError("");
                tilExpiryDate.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }


    @OnClick(R.id.etIssueDate)
    void onClickDOB() {
        // 0 sends the picked date to etIssueDate in onDateSet. The final false argument is the
        // only difference from the expiry date picker.
        dateType = 0;
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay, false);
    }

    @OnClick(R.id.etExpiryDate)
    void onClickArrivalDate() {
        // 1 sends the picked date to etExpiryDate; this picker is opened with true instead of
        // false.
        dateType = 1;
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay, true);
    }

    @OnClick(R.id.etVehicleClass)
    void onClickVehicleClass() {
        displayDialog();
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        validateData();
    }

    /**
     * Errors are cleared first so that only the field that fails on this pass shows one.
     */
    private void validateData() {
        tilLicenseNo.setError("");
        tilAuthority.setError("");
        tilVehicleClass.setError("");
        tilIssueDate.setError("");
        tilExpiryDate.setError("");
        boolean cancel;
        View view = null;
        String LicenseNo = etLicenseNo.getText().toString();
        String Authority = etAuthority.getText().toString();
        String VehicleClass = etVehicleClass.getText().toString();
        String IssueDate = etIssueDate.getText().toString();
        String ExpiryDate = etExpiryDate.getText().toString();

        // The checks run in a fixed order (number, authority, vehicle class, issue date, expiry
        // date), and only the first empty field is flagged and focused. For example, with both
        // number and authority blank, only tilLicenseNo shows an error.
        if (TextUtils.isEmpty(LicenseNo)) {
            view = tilLicenseNo;
            tilLicenseNo.setErrorEnabled(true);
            tilLicenseNo.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (TextUtils.isEmpty(Authority)) {
            view = tilAuthority;
            tilAuthority.setErrorEnabled(true);
            tilAuthority.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (TextUtils.isEmpty(VehicleClass)) {
            view = tilVehicleClass;
            tilVehicleClass.setErrorEnabled(true);
            tilVehicleClass.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (TextUtils.isEmpty(IssueDate)) {
            view = tilIssueDate;
            tilIssueDate.setErrorEnabled(true);
            tilIssueDate.setError(getString(R.string.error_field_required));
            cancel = true;
        } else if (TextUtils.isEmpty(ExpiryDate)) {
            view = tilExpiryDate;
            tilExpiryDate.setErrorEnabled(true);
            tilExpiryDate.setError(getString(R.string.error_field_required));
            cancel = true;
        } else {
            cancel = false;
        }

        // view is non-null whenever cancel is true, because every branch that sets cancel also
        // assigns view.
        if (cancel) {
            view.requestFocus();
        } else {
            // The receiver reads the list by position: number, authority, issue date, expiry date,
            // then the vehicle class ID. The shown class title is not sent.
            List<String> drivingLicenseData = new ArrayList<>();
            drivingLicenseData.add(LicenseNo);
            drivingLicenseData.add(Authority);
            drivingLicenseData.add(IssueDate);
            drivingLicenseData.add(ExpiryDate);
            drivingLicenseData.add(vehicleClassID + "");
            proceedNext.sendDrivingLicenseData(applicantData, passportData, drivingLicenseData);
        }
    }


    /**
     * Builds a fresh dialog and adapter on each opening, so any earlier search text and filter are
     * dropped and the full list is shown again.
     */
    private void displayDialog() {
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        View view = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);
        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        EditText etSearch = dialog.findViewById(R.id.et_search);
        listView.setTextFilterEnabled(true);
//        hide dialog click
        btnCancel.setOnClickListener(v1 -> {
            KeyboardOp.hide(context, etSearch);
            dialog.dismiss();
        });
//        searchable
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs through Filter, which works off the UI thread and then calls
                // publishResults to swap the displayed rows.
                vehicleClassAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        tvHeading.setText(getString(R.string.vehicle_class));
        // Hands off to the overload, which attaches a new adapter and shows the dialog.
        displayDialog(listView);
    }

    /**
     * The adapter must exist before the dialog is shown, because the search watcher calls
     * vehicleClassAdapter.getFilter().
     */
    private void displayDialog(ListView listView) {
        vehicleClassAdapter = new DataAdapterVehicleClass(vehicleClassBOS);
        listView.setAdapter(vehicleClassAdapter);
        dialog.show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker gives a zero-based month, so one is added for display. The raw value is kept
        // in calMonth for reopening the picker.
        String strDay = String.valueOf(dayOfMonth), strMonth = String.valueOf(monthOfYear + 1);
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;
        if (calDay < 10) {
            strDay = "0" + calDay;
        }
        // Pads the month and day to two digits. For example, monthOfYear 2 and dayOfMonth 5 give
        // "03" and "05".
        if ((calMonth + 1) < 10) {
            strMonth = "0" + (calMonth + 1);
        }
        strDate = calYear + "-" + strMonth + "-" + strDay;
        // dateType was set by whichever date field was tapped last, so the date goes into that
        // field.
        if (dateType == 0) {
            etIssueDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
        } else {
            etExpiryDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
        }
    }


    /**
     * List adapter for the dialog, which narrows mDisplayedValues by a case-insensitive substring
     * match on each title while mOriginalValues keeps the full list.
     */
    public class DataAdapterVehicleClass extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<VehicleClassBO> mOriginalValues; // Original Values
        private ArrayList<VehicleClassBO> mDisplayedValues;
        private Filter filter;

        public DataAdapterVehicleClass(ArrayList<VehicleClassBO> designationModel) {
            // Both fields start as the same list reference; filtering replaces only
            // mDisplayedValues.
            mOriginalValues = mDisplayedValues = designationModel;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the item; row clicks read mDisplayedValues directly
            // instead.
            return position;
        }

        @Override
        public long getItemId(int i) {
            return i;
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
            // Rows are recycled through the ViewHolder tag, so the text and click listener are set
            // again on every call.
            holder.tvNames.setText(mDisplayedValues.get(position).title);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the filtered list at the clicked position, so the title and ID match
                    // the row as displayed.
                    etVehicleClass.setText(mDisplayedValues.get(position).title);
                    vehicleClassID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // Created lazily and reused, so all searches in one dialog share a single Filter
            // instance.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                    // results.values is always an ArrayList of VehicleClassBO, built in
                    // performFiltering below, which is why this cast holds.
                    mDisplayedValues = (ArrayList<VehicleClassBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    Filter.FilterResults results = new Filter.FilterResults();        // Holds the results of a filtering operation in values
                    List<VehicleClassBO> filteredArrayNames = new ArrayList<>();

                    // If mOriginalValues is null, it is filled from a copy of the displayed rows.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }
                    // An empty query restores the full original list.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Both the query and each title are lowercased. For example, typing "CAR"
                        // matches a title containing "Car".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            VehicleClassBO data = mOriginalValues.get(i);
                            if (data.title.toLowerCase().contains(constraint.toString())) {
                                filteredArrayNames.add(mOriginalValues.get(i));
                            }
                        }
                        results.count = filteredArrayNames.size();
                        results.values = filteredArrayNames;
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

}
