/*
 * Collects each child's name, gender, date of birth and CNIC from a form, checks the fields, and
 * appends each valid entry to childBOS, which a RecyclerView shows with a delete-on-confirm
 * action. Gender comes from a searchable dialog list built on DataAdapterGender, and the date
 * comes from a picker that calls back into onDateSet. The host activity must implement
 * ProceedNext, which onAttach enforces. The proceed button hands the question and applicant lists,
 * stored earlier by getApplicantData, together with childBOS to that activity. If getApplicantData
 * was never called, those two lists are passed as null.
 */
package com.symerel.fragment.domicile;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.adapters.ChildAdapter;
import com.symerel.items.ChildBO;
import com.symerel.items.GenderBO;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class DomicileChildrenInfoFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tilChild)
    NoChangingBackgroundTextInputLayout tilChild;
    @BindView(R.id.etChild)
    AppCompatEditText etChild;
    @BindView(R.id.tilGender)
    NoChangingBackgroundTextInputLayout tilGender;
    @BindView(R.id.etGender)
    AppCompatEditText etGender;
    @BindView(R.id.tilDob)
    NoChangingBackgroundTextInputLayout tilDob;
    @BindView(R.id.etDOB)
    AppCompatEditText etDOB;
    @BindView(R.id.tilCNIC)
    NoChangingBackgroundTextInputLayout tilCNIC;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The current gender picker dialog, kept in a field so that a row click inside
     * DataAdapterGender can dismiss it.
     */
    private Dialog dialog;
    Context context;
    private ListView listView;
    private DataAdapterGender genderAdapter;

    /**
     * validateData appends entries here. The list is given to ChildAdapter when that adapter is
     * created, and to the host when the user proceeds.
     */
    public List<ChildBO> childBOS = new ArrayList<>();
    private ChildAdapter childAdapter;
    /**
     * Stays true until the first valid child is added. It decides whether validateData builds the
     * RecyclerView or only notifies the existing adapter, and it lets onViewCreated rebuild the
     * list for a recreated view.
     */
    private boolean isFirstChild = true;
    public ArrayList<GenderBO> genderBOS = new ArrayList<>();
    List<Boolean> questionData;
    List<String> applicantData;
    /**
     * Set by a row click in the gender dialog and stored in each ChildBO. clearFields does not
     * reset it, so it keeps the last picked id.
     */
    int genderID;
    ProceedNext proceedNext;
    /**
     * Holds the last picked date, which is passed back to the picker so it opens on that date.
     * calMonth is zero-based, and calYear is 0 until a date is picked.
     */
    int calYear = 0, calMonth, calDay;
    /**
     * Starts as DateTimeOp.getDate() and is replaced with a yyyy-MM-dd string on each pick.
     */
    private String strDate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domicile_children_info, container, false);
        // Kept for dialogs, adapters and resource lookups later on, since these need a Context
        // outside onCreateView.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before textWatcher(), because the watchers attach to the fields that this call
        // fills.
        ButterKnife.bind(this, view);
        textWatcher();
        loadInitialData();
        // A recreated view has a fresh RecyclerView with no adapter, so children added earlier are
        // shown again here.
        if (!isFirstChild) {
            showRecyclerView();
        }
    }

    private void loadInitialData() {
        genderBOS = Constants.getGender(context);
        strDate = DateTimeOp.getDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast uses the activity, not the context parameter. A host that does not
            // implement ProceedNext fails at attach time instead of on proceed.
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * Stores the lists from the earlier step unchanged, so onClickProceed can forward them.
     */
    public void getApplicantData(List<Boolean> questionData, List<String> applicantData) {
        this.questionData = questionData;
        this.applicantData = applicantData;
    }

    private void showRecyclerView() {
        // The adapter and listeners are created only when no adapter exists or the RecyclerView
        // has lost it, so repeated calls do not rebind or stack listeners.
        if (childAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            childAdapter = new ChildAdapter(childBOS, context);
            recyclerView.setAdapter(childAdapter);
            setListeners();
        }
    }

    private void setListeners() {
        childAdapter.setClickListener(new ChildAdapter.ClickListeners() {
            @Override
            public void onEditChild(int possition) {


            }

            @Override
            public void onDeleteChild(int possition) {
                // Asks for confirmation, and on "yes" the adapter's removeItem drops the entry at
                // the clicked position.
                new AlertDialog.Builder(context)
                        .setMessage(getResources().getString(R.string.delete_dialog))
                        .setPositiveButton(getResources().getString(R.string.yes), (di, which) -> {
                            childAdapter.removeItem(possition);
                            di.dismiss();
                        })
                        .setNegativeButton(getResources().getString(R.string.no), (di, i) -> di.dismiss())
                        .show();
            }
        });
    }

    /**
     * Each watcher clears its field's error after any text change. This includes the setText("")
     * calls in clearFields, so a successful add also wipes stale errors.
     */
    private void textWatcher() {
        etChild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilChild.setError("");
                tilChild.setErrorEnabled(false);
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

        etDOB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilDob.setError("");
                tilDob.setErrorEnabled(false);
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
    }

    @OnClick(R.id.btnAddChild)
    void onClickAddChild() {
        validateData();
    }

    @OnClick(R.id.etGender)
    void onClickGender() {
        displayDialog();
    }

    /*for list view*/
    private void displayDialog() {

        // A new dialog and a new adapter are built on each tap, so an earlier search filter never
        // carries over.
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_recyclerview, null));
        final TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        final Button btnDismis = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        final EditText etSearch = dialog.findViewById(R.id.et_search);
        listView.setTextFilterEnabled(true);

        btnDismis.setOnClickListener(v -> {
            KeyboardOp.hide(context, etSearch);
            dialog.dismiss();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously. The list only changes when publishResults swaps
                // in the filtered values.
                genderAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvHeading.setText(getString(R.string.gender));
        displayGenderDialog(listView);

    }

    private void displayGenderDialog(ListView listView) {

        genderAdapter = new DataAdapterGender(genderBOS);
        listView.setAdapter(genderAdapter);
        dialog.show();
    }

    private void validateData() {

        // Clears earlier messages so that only this pass's first failure is shown.
        tilChild.setError("");
        tilGender.setError("");
        tilDob.setError("");
        tilCNIC.setError("");

        String strChild = etChild.getText().toString();
        String strGender = etGender.getText().toString();
        String strDOB = etDOB.getText().toString();
        String strCNIC = etCNIC.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The else-if chain reports only the first failing field. For example, if both the name
        // and the CNIC are empty, only tilChild shows an error and takes focus.
        if (TextUtils.isEmpty(strChild)) {
            tilChild.setErrorEnabled(true);
            tilChild.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilChild;
        } else if (TextUtils.isEmpty(strGender)) {
            tilGender.setErrorEnabled(true);
            tilGender.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilGender;
        } else if (TextUtils.isEmpty(strDOB)) {
            tilDob.setErrorEnabled(true);
            tilDob.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilDob;
        } else if (TextUtils.isEmpty(strCNIC)) {
            tilCNIC.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilCNIC;
        } else if (strCNIC.length() < 13) {
            tilCNIC.setErrorEnabled(true);
            tilCNIC.setError(getString(R.string.invalid_cnic));
            cancel = true;
            focusView = tilCNIC;
        }

        // focusView is set on every branch that sets cancel, so it is non-null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            childBOS.add(new ChildBO(strChild, strGender, strDOB, strCNIC, genderID));
            // The first add builds the RecyclerView around childBOS. Later adds only refresh it,
            // because the adapter already holds the list.
            if (isFirstChild) {
                showRecyclerView();
                isFirstChild = false;
            } else {
                childAdapter.notifyDataSetChanged();
            }
            clearFields();
        }
    }

    private void clearFields() {
        etChild.setText("");
        etGender.setText("");
        etDOB.setText("");
        etCNIC.setText("");
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        proceedNext.sendChildData(questionData, applicantData, childBOS);
    }

    @OnClick(R.id.etDOB)
    void onClickDOB() {
        // The previous pick is passed back so the picker reopens on it. calYear 0 signals that no
        // date has been chosen yet.
        DateTimeOp.showDOBPicker(this, requireFragmentManager(), context
                , calYear, calMonth, calDay);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

        String getDayOfMonth = String.valueOf(dayOfMonth);
        // The picker's month is zero-based, so index 2 becomes "3" here.
        String getMonthOfYear = String.valueOf(monthOfYear + 1);

        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;

        // Zero-pads the day and the month to two digits, so day 5 with month index 2 yields "05"
        // and "03".
        if (dayOfMonth < 10) {
            getDayOfMonth = "0" + dayOfMonth;
        }

        if (monthOfYear + 1 < 10) {
            getMonthOfYear = "0" + (monthOfYear + 1);
        }

        // Builds a yyyy-MM-dd string that replaces the initial value of strDate and fills etDOB.
        strDate = year + "-" + getMonthOfYear + "-" + getDayOfMonth;
        etDOB.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
    }

    /**
     * Shows gender titles in the dialog's ListView and filters them by a case-insensitive
     * substring match. A row click writes the title into etGender, sets genderID and dismisses the
     * dialog.
     */
    public class DataAdapterGender extends BaseAdapter implements Filterable {

        private ArrayList<GenderBO> mOriginalValues; // Original Values
        private ArrayList<GenderBO> mDisplayedValues;    // Values to be displayed
        LayoutInflater inflater;
        private Filter filter;

        public DataAdapterGender(ArrayList<GenderBO> mDisplayedValues) {
            // Both fields start with the same list. Filtering only replaces mDisplayedValues, so
            // mOriginalValues keeps the full set, and an empty search restores it.
            this.mOriginalValues = mDisplayedValues;
            this.mDisplayedValues = mDisplayedValues;

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the GenderBO. Rows read mDisplayedValues directly
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row reuses its ViewHolder from the tag, which avoids repeating
            // findViewById.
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
            // The listener is set again on each bind, so a recycled row acts on its current
            // position in the filtered list, not the full one.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    etGender.setText(mDisplayedValues.get(position).genderTitle);
                    genderID = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }

        @Override
        public Filter getFilter() {
            // Created once per adapter and reused for each keystroke.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<GenderBO>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<GenderBO> FilteredArrList = new ArrayList<>();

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
                        // Both sides are lowercased, so "Ab" and "aB" keep the same titles. An
                        // empty or null constraint returns the full list instead.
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
    }

    /**
     * Implemented by the host activity, which receives all collected data when the user proceeds.
     */
    public interface ProceedNext {
        void sendChildData(List<Boolean> questionData, List<String> applicantData, List<ChildBO> childBOS);
    }
}
