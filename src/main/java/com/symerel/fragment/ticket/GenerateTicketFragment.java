/*
 * Shows a form for requesting a service ticket: the user picks a service centre, service type,
 * date and time slot from pick lists, types remarks, and submits. Service centres are fetched from
 * the server when the view is created and kept in a list field; service types and time slots come
 * from Constants. The shared dataType field records which pick list is open, so the dialog builder
 * and both adapters' row clicks write into the matching field. Submitting validates the fields in
 * a fixed order, then posts a JSON body and shows the server's error or success message in an info
 * dialog.
 */
package com.symerel.fragment.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.FeeTicketingBO;
import com.symerel.items.ReligionBO;
import com.symerel.items.SmartTicketingBO;
import com.symerel.utils.Activities;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateTicketFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Taken from the inflater in onCreateView and used for every later network, dialog and adapter
     * call, so nothing here may run before the view is created.
     */
    Context context;
    /**
     * Last date chosen in the picker, passed back to it so it reopens on that date; until a date
     * is picked, zeros are passed for all three.
     */
    int calYear = 0;
    int calMonth, calDay;
    /**
     * Filled in place by getCenterServices and handed by reference to DataAdapter, so a refill
     * changes what an existing adapter holds without building a new one.
     */
    public ArrayList<FeeTicketingBO.Datum> serviceCentersBO = new ArrayList<>();
    public ArrayList<ReligionBO> serviceTypeBO = new ArrayList<>();
    public ArrayList<ReligionBO> timeSlotBO = new ArrayList<>();
    private DataAdapter centersAdapter;
    private DataAdapterService servieTypeAdapter, timeSlotAdapter;
    private String strDate;
    /**
     * serviceCenterID is the id of the tapped centre row and is what the request sends, not the
     * visible name; it stays 0 until a row is tapped. dataType is 1 for centres, 2 for service
     * types and 3 for time slots.
     */
    private int serviceCenterID = 0, dataType;
    /**
     * Only the most recently built pick-list dialog; each open replaces it, and row clicks and
     * onDestroyView dismiss whichever is stored here.
     */
    private Dialog dialog;
    private ListView listView;

    //*** widget ***//
    @BindView(R.id.tilServiceCenter)
    TextInputLayout tilServiceCenter;
    @BindView(R.id.etServiceCenter)
    AppCompatEditText etServiceCenter;

    @BindView(R.id.tilService)
    TextInputLayout tilService;
    @BindView(R.id.etService)
    AppCompatEditText etService;

    @BindView(R.id.tilRemarks)
    TextInputLayout tilRemarks;
    @BindView(R.id.etRemarks)
    AppCompatEditText etRemarks;

    @BindView(R.id.tilTime)
    TextInputLayout tilTime;
    @BindView(R.id.etTime)
    AppCompatEditText etTime;

    @BindView(R.id.tilDate)
    TextInputLayout tilDate;
    @BindView(R.id.etDate)
    AppCompatEditText etDate;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    public GenerateTicketFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_generate_ticket, container, false);
        // Saved before onViewCreated runs, since initVariables and getCenterServices both need it.
        context = inflater.getContext();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: the text watchers and click handlers below use the bound views.
        ButterKnife.bind(this, view);

        initVariables();
        textWatcher();

        // The centre list is loaded up front so the first tap on the centre field can open the
        // dialog at once.
        getCenterServices();
    }

    @Override
    public void onDestroyView() {
        // Closes an open pick list when the view goes away so the dialog window does not outlive
        // the fragment's view.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Adds one watcher per input; each clears its layout's error as soon as the text changes,
     * whether the user typed or a pick-list click called setText.
     */
    private void textWatcher() {
        etServiceCenter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilServiceCenter.setError("");
                tilServiceCenter.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        etService.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilService.setError("");
                tilService.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        etRemarks.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilRemarks.setError("");
                tilRemarks.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        etTime.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilTime.setError("");
                tilTime.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        etDate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                tilDate.setError("");
                tilDate.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Each setText here also fires the watchers above, so clearing the fields clears their errors
     * too.
     */
    private void clearFields() {
        etServiceCenter.setText("");
        etService.setText("");
        etRemarks.setText("");
        etTime.setText("");
        etDate.setText("");
    }

    private void initVariables() {
        strDate = DateTimeOp.getDate();
        // Service types and time slots are static lists, unlike centres, which come from the
        // server.
        serviceTypeBO = Constants.getServiceType(context);
        timeSlotBO = Constants.getTimeSlots(context);
    }

    /**
     * Submission only goes through validateData; generateTicket is never called without passing
     * its checks.
     */
    @OnClick(R.id.btnGenerate)
    void onClickGenerate() {
        validateData();
    }

    /**
     * Checks fields in the order centre, service, date, time, remarks and stops at the first empty
     * one, so only one error shows at a time; filling that field and pressing again reveals the
     * next.
     */
    private void validateData() {
        String service, remarks, time, date, serviceCenter;
        serviceCenter = etServiceCenter.getText().toString();
        service = etService.getText().toString();
        date = etDate.getText().toString();
        time = etTime.getText().toString();
        remarks = etRemarks.getText().toString();
        boolean cancel = false;

        View focusView = null;
        if (TextUtils.isEmpty(serviceCenter)) {
            tilServiceCenter.setErrorEnabled(true);
            tilServiceCenter.setError(getString(R.string.error_field_required));
            focusView = tilServiceCenter;
            cancel = true;
        } else if (TextUtils.isEmpty(service)) {
            tilService.setErrorEnabled(true);
            tilService.setError(getString(R.string.error_field_required));
            focusView = tilService;
            cancel = true;
        } else if (TextUtils.isEmpty(date)) {
            tilDate.setErrorEnabled(true);
            tilDate.setError(getString(R.string.error_field_required));
            focusView = tilDate;
            cancel = true;
        } else if (TextUtils.isEmpty(time)) {
            tilTime.setErrorEnabled(true);
            tilTime.setError(getString(R.string.error_field_required));
            focusView = tilTime;
            cancel = true;
        } else if (TextUtils.isEmpty(remarks)) {
            tilRemarks.setErrorEnabled(true);
            tilRemarks.setError(getString(R.string.error_field_required));
            focusView = tilRemarks;
            cancel = true;
        }

        // cancel is only true when some branch also set focusView, so requestFocus never runs on
        // null.
        if (cancel) {
            focusView.requestFocus();
        } else {
            generateTicket(service, date, time, remarks);
        }
    }

    /**
     * Builds a JSON object from five string keys and sends it on the authorized API; the centre is
     * sent by its id, so a ticket needs a row picked from the centre dialog for a non-zero id.
     */
    private void generateTicket(String service, String date, String time, String remarks) {
        KeyboardOp.hide(context);
        // Called with false here and with true in both callbacks, so whatever the outcome the
        // indicator is switched back.
        Activities.hideAvi(avi, false);

        Map<String, String> params = new ArrayMap<>();
        params.put("service_center", String.valueOf(serviceCenterID));
        params.put("reason", service);
        params.put("date", date);
        params.put("time", time);
        params.put("remarks", remarks);
        // JSONObject turns the map into an object of string values, so the centre id is sent as
        // text, for example "12" rather than 12.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());

        Call<SmartTicketingBO> call = RetrofitManager.AuthorizedApis(context).SmartTicketing(body);
        call.enqueue(new Callback<SmartTicketingBO>() {
            @Override
            public void onResponse(Call<SmartTicketingBO> call, Response<SmartTicketingBO> response) {
                Activities.hideAvi(avi, true);
                // Only 200, 422 and 401 are acted on; any other status just hides the indicator.
                if (response.code() == 200) {
                    SmartTicketingBO bo = response.body();
                    // matches takes a regex and must match the whole string, so only a condition
                    // exactly equal to "error" or "success" shows a dialog.
                    if (bo.data.condition.matches("error")) {
                        Activities.showInfoDialog(getActivity(), context, bo.data.errorMsg, R.drawable.ic_cancel);
                    } else if (bo.data.condition.matches("success")) {
                        Activities.showInfoDialog(getActivity(), context, bo.data.data, R.drawable.ic_tick);
                    }
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(Call<SmartTicketingBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * The fragment itself receives the picked date through onDateSet.
     */
    @OnClick(R.id.etDate)
    void onClickDate() {
        Activities.showDatePicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    /**
     * With no centres loaded yet, a tap starts a fetch but does not open the dialog; the user must
     * tap again once the list has filled.
     */
    @OnClick(R.id.etServiceCenter)
    void onClickServiceCenter() {
        dataType = 1;
        if (serviceCentersBO != null && serviceCentersBO.size() > 0) {
            displayDialog();
        } else
            getCenterServices();
    }

    /**
     * Service types and time slots are loaded in initVariables, so these taps open the dialog
     * directly.
     */
    @OnClick(R.id.etService)
    void onClickServiceType() {
        dataType = 2;
        displayDialog();
    }

    @OnClick(R.id.etTime)
    void onClickTimeSlots() {
        dataType = 3;
        displayDialog();
    }

    /**
     * Builds a fresh dialog on every open and stores it in the dialog field, which the adapters'
     * row clicks later dismiss.
     */
    private void displayDialog() {
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(dialogView);

        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        View view = dialog.findViewById(R.id.topLayer);
        // The top layer and cancel button of the shared dialog layout are hidden, so the dialog is
        // closed by picking a row or by the system back or outside touch.
        view.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);

        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        listView = dialog.findViewById(R.id.listview);
        // With text filtering on, typed text is passed to the adapter's getFilter, which both
        // adapters provide.
        listView.setTextFilterEnabled(true);

        // The heading follows dataType; any value other than 1 or 2 falls to the time-slot
        // heading.
        if (dataType == 1) {
            tvHeading.setText(context.getString(R.string.ticket_service_center));
        } else if (dataType == 2) {
            tvHeading.setText(context.getString(R.string.service_type));
        } else {
            tvHeading.setText(context.getString(R.string.select_time_slots));
        }

        displayCustomDialog();
    }

    /**
     * Must run after displayDialog has set listView; a new adapter is built on every open, so any
     * filter from the last open is gone.
     */
    private void displayCustomDialog() {
        if (dataType == 1) {
            centersAdapter = new DataAdapter(serviceCentersBO);
            listView.setAdapter(centersAdapter);
        } else if (dataType == 2) {
            servieTypeAdapter = new DataAdapterService(serviceTypeBO);
            listView.setAdapter(servieTypeAdapter);
        } else {
            timeSlotAdapter = new DataAdapterService(timeSlotBO);
            listView.setAdapter(timeSlotAdapter);
        }
        dialog.show();
    }

    /**
     * Loads the centre list; on a 200 with at least one entry the old entries are replaced, while
     * an empty reply keeps what was already loaded.
     */
    private void getCenterServices() {
        KeyboardOp.hide(context);
        Call<FeeTicketingBO> call = RetrofitManager.AuthorizedApis(context).GetFormFees("police/service-centers");
        call.enqueue(new Callback<FeeTicketingBO>() {
            @Override
            public void onResponse(Call<FeeTicketingBO> call, Response<FeeTicketingBO> response) {
                if (response.raw().code() == 200) {
                    FeeTicketingBO bo = response.body();
                    if (bo.data.size() > 0) {
                        // Clearing and refilling the same list object, rather than assigning a new
                        // one, keeps it shared with any DataAdapter already built on it.
                        if (serviceCentersBO.size() > 0) serviceCentersBO.clear();

                        for (int i = 0; i < bo.data.size(); i++) {
                            serviceCentersBO.add(bo.data.get(i));
                        }
                    }
                } else if (response.raw().code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.raw().code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(Call<FeeTicketingBO> call, Throwable t) {
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * monthOfYear is zero-based, so 1 is added before display while calMonth keeps the raw value
     * for reopening the picker.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dayString = String.valueOf(dayOfMonth);
        int month = monthOfYear + 1;
        String monthString = String.valueOf(month);
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;
        // Day and month are zero-padded to two digits; day 5 and monthOfYear 2 give "-03-05" after
        // the year.
        if (dayOfMonth < 10)
            dayString = "0" + dayOfMonth;
        if (month < 10)
            monthString = "0" + month;

        strDate = calYear + "-" + monthString + "-" + dayString;
        etDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
    }

    /**
     * Pick-list adapter shared by service types and time slots; it is an inner class so its row
     * clicks can read dataType and write into the fragment's fields.
     */
    public class DataAdapterService extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<ReligionBO> mDisplayedValues;
        private ArrayList<ReligionBO> mOriginalValues;
        private Filter filter;

        /**
         * mDisplayedValues starts as the very list passed in; filtering later points it at a new
         * list while mOriginalValues keeps the full one.
         */
        public DataAdapterService(ArrayList<ReligionBO> array) {
            this.mOriginalValues = array;
            mDisplayedValues = this.mOriginalValues;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        /**
         * Returns the position itself, not the row's object; row clicks below read
         * mDisplayedValues instead.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;

            // Rows are reused: a new view and holder are built only when there is no view to
            // recycle, and the holder is kept in the view's tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_single_option, null);

                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvNames);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).religion);

            // The listener is set again on every bind so it holds the current position, and it
            // reads mDisplayedValues at click time, so it picks from the filtered list shown.
            holder.llContainer.setOnClickListener(v -> {
                        // dataType 2 fills the service field and 3 the time field; either way the
                        // dialog closes after the tap.
                        if (dataType == 2)
                            etService.setText(mDisplayedValues.get(position).religion);
                        else if (dataType == 3)
                            etTime.setText(mDisplayedValues.get(position).religion);
                        dialog.dismiss();
                    }
            );

            return view;
        }

        @Override
        public Filter getFilter() {
            // The filter is made once per adapter and reused for later searches.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<ReligionBO>) results.values;
                    notifyDataSetChanged();
                }

                // Per the Filter contract this runs on a worker thread; it only reads
                // mOriginalValues and builds a new list, leaving the shown list untouched until
                // publishResults.
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ReligionBO> FilteredArray = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues);
                    }

                    // perform your search here using the searchConstraint String.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Both the search text and each name are lower-cased, so "tem" matches
                        // "Temple" anywhere in the name.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String dataNames = mOriginalValues.get(i).religion;
                            if (dataNames.toLowerCase().contains(constraint.toString()))  {
                                FilteredArray.add(mOriginalValues.get(i));
                            }
                        }
                        results.count = FilteredArray.size();
                        results.values = FilteredArray;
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
     * Pick-list adapter for service centres; each row shows a centre's name and fee, and a tap
     * records the centre's id as well as its name.
     */
    public class DataAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<FeeTicketingBO.Datum> mDisplayedValues;
        private ArrayList<FeeTicketingBO.Datum> mOriginalValues;
        private Filter filter;

        /**
         * Keeps the fragment's serviceCentersBO by reference, so a later getCenterServices refill
         * is what this adapter holds.
         */
        public DataAdapter(ArrayList<FeeTicketingBO.Datum> array) {
            this.mOriginalValues = array;
            mDisplayedValues = this.mOriginalValues;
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
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();
                // Same reuse pattern as the service adapter, with a two-text row layout for name
                // and fee.
                view = inflater.inflate(R.layout.item_birth, null);

                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvChallanType);
                holder.tvFees = view.findViewById(R.id.tvFees);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).name);
            holder.tvFees.setText(mDisplayedValues.get(position).fee);

            holder.llContainer.setOnClickListener(v -> {
                        // The id is stored before the text is set; the text change then clears any
                        // centre error through its watcher.
                        serviceCenterID = mDisplayedValues.get(position).id;
                        etServiceCenter.setText(mDisplayedValues.get(position).name);
                        dialog.dismiss();
                    }
            );

            return view;
        }

        @Override
        public Filter getFilter() {
            // Same search as the service adapter, but matching on the centre name only, not the
            // fee.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<FeeTicketingBO.Datum>) results.values;
                    notifyDataSetChanged();
                }

                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<FeeTicketingBO.Datum> FilteredArray = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues);
                    }

                    // perform your search here using the searchConstraint String.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String dataNames = mOriginalValues.get(i).name;
                            if (dataNames.toLowerCase().contains(constraint.toString()))  {
                                FilteredArray.add(mOriginalValues.get(i));
                            }
                        }
                        results.count = FilteredArray.size();
                        results.values = FilteredArray;
                    }
                    return results;
                }
            };
            return filter;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvFees, tvNames;
        }
    }
}
