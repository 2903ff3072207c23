/*
 * Shows appointment slots for a chosen appointment type and date, and books one. On create it
 * binds the views and loads the types; a successful load picks a default type and then requests
 * slots, whose results fill slotsBOS and the recycler adapter built over that list. Picking a type
 * in the searchable dialog, or tapping Get Slots, clears the slot state and reloads. A picked date
 * only updates strDate until the next reload. Tapping an open slot asks for confirmation and posts
 * the booking as JSON, marking that row on a 201 reply.
 */
package com.symerel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.AppointmentAdapter;
import com.symerel.items.AppointmentBO;
import com.symerel.items.SlotsBO;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the date picker's own listener, so a picked date arrives through onDateSet.
 */
public class AppointmentActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tilDate)
    AppCompatEditText tilDate;
    @BindView(R.id.tilDepartment)
    AppCompatEditText tilDepartment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.mParentView)
    View mParentView;
    @BindView(R.id.viewDepartment)
    TextInputLayout viewDepartment;
    @BindView(R.id.viewDate)
    TextInputLayout viewDate;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    /**
     * Filterable adapter for the type dialog; a new one replaces it each time the dialog opens.
     */
    private DataAdapter publicDepartment;
    private ListView listView;
    /**
     * Type-picker dialog; the row click handler in DataAdapter dismisses it.
     */
    private Dialog dialog;
    /**
     * Date sent in the slot query and in the booking body; it starts from DateTimeOp.getDate() and
     * onDateSet replaces it with a zero-padded year-month-day string.
     */
    private String strDate;
    /**
     * Type id used in the slot path and in the booking body. It is 0 until the first load sets the
     * first type from the server; after that only the user's pick in the dialog replaces it.
     */
    private int slotType = 0;
    /**
     * Appointment types from the last successful load; while it is empty, a department tap reloads
     * instead of opening the dialog.
     */
    public ArrayList<AppointmentBO.Datum> appointmentDepartmentBOS = new ArrayList<>();
    /**
     * Slots shown by the recycler. getSlotsFromServer only appends, so callers clear this list
     * before a new request, and the adapter is built over it.
     */
    public ArrayList<SlotsBO.Data.Appointment> slotsBOS = new ArrayList<>();
    /**
     * Last picked day, month and year, handed back to the date picker; all are zero until the
     * first pick, and month keeps the picker's zero-based value.
     */
    int calDay;
    int calMonth;
    int calYear = 0;
    Activity activity;
    Context context;

    /**
     * Set to null whenever the slot list is reset, so the next slot response builds a fresh
     * adapter.
     */
    private AppointmentAdapter appointmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_appointment);
            // Binding has to run before initVariables and textWatcher, which use the bound views.
            ButterKnife.bind(this);

        /*
         * Initialize all the variables first.
         *
         * */
        initVariables();

        //-----text watcher
        textWatcher();

        //-------Get appointment types------
        getAppointmentData();
    }

    /**
     * Clears a field's error as soon as its text changes, including the setText calls in setView
     * and onDateSet, so a stale missing-value message goes away once a value is filled in.
     */
    private void textWatcher() {
        tilDepartment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                viewDepartment.setError("");
                viewDepartment.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        tilDate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                viewDate.setError("");
                viewDate.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    private void initVariables() {
        context = this;
        activity = this;

        // Default date used until the user picks one; it goes straight into the slot query.
        strDate = DateTimeOp.getDate();

        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
    }

    private void getAppointmentData() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // The type list is always requested with type=1 in the query.
        Call<AppointmentBO> call = RetrofitManager.AuthorizedApis(context).GetAppointmentData("appointments?type=1");
        call.enqueue(new Callback<AppointmentBO>() {
            @Override
            public void onResponse(Call<AppointmentBO> call, Response<AppointmentBO> response) {
                // The indicator is hidden on every reply; codes other than 200, 422 and 401 end
                // here with no message.
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    AppointmentBO responseBody = response.body();
                    if (responseBody.data.size() > 0) {
                        // Clearing before refilling keeps a reload from duplicating types.
                        if (appointmentDepartmentBOS.size() > 0) {
                            appointmentDepartmentBOS.clear();
                        }
                        for (int i = 0; i < responseBody.data.size(); i++) {
                            // The first type becomes the default only while none is set, so a
                            // reload (Get Slots) keeps the user's pick.
                            if (i == 0 && slotType == 0) {
                                slotType = responseBody.data.get(i).id;
                            }
                            appointmentDepartmentBOS.add(responseBody.data.get(i));
                        }
                        //---get Slots From the server----
                        getSlotsFromServer();
                    } else {
                        Activities.showInfoDialog(context, context.getString(R.string.no_department_found), R.drawable.ic_info_primary);
                    }
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, AppointmentActivity.this);
                }
            }

            @Override
            public void onFailure(Call<AppointmentBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /*
     * Get slots from the server.
     *
     * */

    private void getSlotsFromServer() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // With slotType 3 this builds appointments/3?date= followed by strDate; if no type was
        // ever set, the path holds 0.
        Call<SlotsBO> call = RetrofitManager.AuthorizedApis(context).GetSlots("appointments" + "/" + slotType + "?date=" + strDate);
        call.enqueue(new Callback<SlotsBO>() {
            @Override
            public void onResponse(Call<SlotsBO> call, Response<SlotsBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    SlotsBO responseBody = response.body();
                    // Rows are appended to slotsBOS, not replaced, so an earlier list stays unless
                    // the caller cleared it.
                    if (responseBody.data.appointments.size() > 0) {
                        showNoResult(false);
                        for (int i = 0; i < responseBody.data.appointments.size(); i++) {
                            slotsBOS.add(responseBody.data.appointments.get(i));
                        }
                        // The department and date fields are filled from the reply only when it
                        // has slots; the empty branch leaves them as they were.
                        setView(responseBody.data.name);
                    } else {
                        showNoResult(true);
                    }
                    // Runs for empty results too, so the adapter exists even while the no-result
                    // text is shown.
                    showRecyclerView();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, AppointmentActivity.this);
                }
            }

            @Override
            public void onFailure(Call<SlotsBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /*
     * Set view after getting response from the server.
     *
     * */

    private void setView(String name) {
        tilDepartment.setText(name);
        tilDate.setText(strDate);
    }

    /*
     * Map the data in the recycler view
     *
     * */

    private void showRecyclerView() {
        // An adapter is made only when none is kept or the recycler has none; otherwise the
        // existing one is left as it is.
        if (appointmentAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            appointmentAdapter = new AppointmentAdapter(slotsBOS, context);
            recyclerView.setAdapter(appointmentAdapter);
            // Listeners are set on the adapter itself, so each new adapter needs them attached
            // again.
            setListeners();
        }
    }

    private void setListeners() {
        appointmentAdapter.setClickListener(position -> {
            SlotsBO.Data.Appointment item = appointmentAdapter.getItem(position);
            // Booked slots ignore taps; any other status can go on to booking.
            if (item.status.equals("booked")) {
                return;
            }
            String department = tilDepartment.getText().toString();
            String date = tilDate.getText().toString();
            // Department is checked before date, so at most one error shows per tap.
            if (department.isEmpty()) {
                viewDepartment.setErrorEnabled(true);
                viewDepartment.setError(context.getString(R.string.dept_missing));
            } else if (date.isEmpty()) {
                viewDate.setErrorEnabled(true);
                viewDate.setError(context.getString(R.string.date_missing));
            } else {
                // The slot text is passed on as shown, so the booking can split it into start and
                // end times.
                showConfirmationDialog(position, item.slot);
            }
        });
    }

    /*
     * 'showConfirmationDialog()' will show the confirmation dialog.
     * */
    private void showConfirmationDialog(int position, String slot) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setMessage(context.getString(R.string.do_you_want_to_book));
        // Booking starts only from the Yes button; No just closes the dialog.
        builder.setPositiveButton(context.getString(R.string.yes), (arg0, arg1) -> {
            bookNowAppointment(position, slot);
            arg0.dismiss();
        });

        builder.setNegativeButton(context.getString(R.string.no), (arg0, arg1) -> arg0.dismiss());

        final AlertDialog alert = builder.create();
        alert.show();

    }

    /*
     * This will book the appointment.
     * */


    private void bookNowAppointment(int position, String slot) {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // The slot must contain a hyphen, or reading index 1 throws; for "09:00 AM - 09:30 AM" the
        // parts are "09:00 AM " and " 09:30 AM".
        String[] slotTime = slot.split("-");
        String startSlot = slotTime[0];
        String endSlot = slotTime[1];

        // At most one of AM or PM is stripped, then all spaces, so "09:00 AM " becomes "09:00";
        // the AM or PM marker is not sent.
        if (startSlot.contains("AM")) {
            startSlot = startSlot.replace("AM", "");
        } else if (startSlot.contains("PM")) {
            startSlot = startSlot.replace("PM", "");
        }
        if (startSlot.contains(" ")) {
            startSlot = startSlot.replace(" ", "");
        }


        // The end time gets the same cleanup, so " 09:30 AM" becomes "09:30".
        if (endSlot.contains("AM")) {
            endSlot = endSlot.replace("AM", "");
        } else if (endSlot.contains("PM")) {
            endSlot = endSlot.replace("PM", "");
        }
        if (endSlot.contains(" ")) {
            endSlot = endSlot.replace(" ", "");
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("date", strDate);
        params.put("start", startSlot);
        params.put("end", endSlot);
        // All values are strings, so with slotType 3 the JSON body carries "3" rather than 3.
        params.put("appointment_type_id", String.valueOf(slotType));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (new JSONObject(params)).toString());
        Call<ResponseBody> call = RetrofitManager.AuthorizedApis(context).BookAppointment(body);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Activities.hideAvi(avi, true);
                // A 200 only shows the status message; the row is marked only on 201.
                if (response.code() == 200) {
                    AlertOP.showAlert(context, "", response.message().toString());
                } else if (response.code() == 201) { //--- 201 means appointment book successfully
                    Activities.showInfoDialog(context, getString(R.string.appointment_dialog), R.drawable.ic_tick);
                    // Updates only the tapped row, using the position captured when the slot was
                    // clicked.
                    appointmentAdapter.changeItemView(position);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, AppointmentActivity.this);
                } else if (response.code() == 403) {
                    // A 403 is reported through show401ErrorInLogin, the same helper named for
                    // login errors.
                    NetworkOP.show401ErrorInLogin(context, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });

    }

    @OnClick(R.id.tilDepartment)
    void onClickDepartment() {
        // With types already loaded the picker opens at once; with none it reloads, which picks
        // the first type and fetches its slots.
        if (appointmentDepartmentBOS != null && appointmentDepartmentBOS.size() > 0) {
            displayDialog();
        } else {
            refreshDepartmentData();
        }
    }

    @OnClick(R.id.btnGetSlots)
    void onClickGetSlots() {
        // Ignores taps while the loading indicator is visible, so requests do not stack up.
        if (avi.getVisibility() == View.VISIBLE) {
            return;
        }
        //----get department again---
        refreshDepartmentData();
    }

    @OnClick(R.id.tilDate)
    void onClickDate() {
        // Passes the last picked date, or zeros before any pick.
        Activities.showDatePicker(this, context, calYear, calMonth ,calDay);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based, so 1 is added; for day 5 and month 2 the date ends in
        // "-03-05".
        String dayString = String.valueOf(dayOfMonth);
        String monthString = String.valueOf(month + 1);

        calYear = year;
        calMonth = month;
        calDay = dayOfMonth;

        // Single digits get a leading zero, so day and month are always two characters.
        if (dayOfMonth < 10) {
            dayString = "0" + dayOfMonth;
        }

        int monthAfter = month + 1;
        if (monthAfter < 10) {
            monthString = "0" + (month + 1);
        }
        // Picking a date only updates strDate and the field; slots reload when Get Slots is
        // tapped.
        strDate = year + "-" + monthString + "-" + dayString;
        tilDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
    }


    //---display dialog---
    private void displayDialog() {
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        View view = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        EditText et_search = dialog.findViewById(R.id.et_search);
        listView.setTextFilterEnabled(true);

        btnCancel.setOnClickListener(v -> {
            KeyboardOp.hide(context, et_search);
            dialog.dismiss();
        });

        // Typing filters through publicDepartment, which displayCustomDialog sets before the
        // dialog is shown, so it exists by the first keystroke.
        et_search.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                publicDepartment.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        displayCustomDialog();
    }

    /**
     * Lists appointment types in the picker and narrows them by a case-insensitive name search;
     * mDisplayedValues is what the list shows and mOriginalValues is the unfiltered source.
     */
    public class DataAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<AppointmentBO.Datum> mDisplayedValues;
        private ArrayList<AppointmentBO.Datum> mOriginalValues;
        private Filter filter;

        public DataAdapter(ArrayList<AppointmentBO.Datum> datum) {
            // Both fields start as the same list object, the activity's appointmentDepartmentBOS,
            // so nothing is copied.
            mOriginalValues = datum;
            mDisplayedValues = datum;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than a type; the click handler reads mDisplayedValues
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Rows are reused through a holder stored as the view tag, which saves the view
            // lookups on each bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvNames.setText(mDisplayedValues.get(position).name);

            // The position indexes mDisplayedValues, so after filtering a tap picks the type shown
            // in that row, not the one at that index in the full list.
            holder.llContainer.setOnClickListener(v -> {
                tilDepartment.setText(mDisplayedValues.get(position).name);
                //------get slots on the server----
                slotType = mDisplayedValues.get(position).id;
                slotsBOS.clear();
                getSlotsFromServer();
                // enqueue returns before the reply, so the adapter is nulled before the slot
                // callback runs, and showRecyclerView then builds a new one.
                if (appointmentAdapter != null) {
                    appointmentAdapter.clearItems();
                    appointmentAdapter.notifyDataSetChanged();
                    appointmentAdapter = null;
                }
                dialog.dismiss();
            });

            return convertView;
        }

        @Override
        public Filter getFilter() {

            // The filter is made once per adapter and reused for each keystroke.
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    // Swaps the shown list for the filtered one; an empty query brings back the
                    // original list object.
                    mDisplayedValues = (ArrayList<AppointmentBO.Datum>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<AppointmentBO.Datum> FilteredArrList = new ArrayList<AppointmentBO.Datum>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<AppointmentBO.Datum>(mDisplayedValues);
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
                        // Both the query and each name are lowercased, so "car" matches
                        // "Cardiology"; a blank query skips matching and returns everything.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).name;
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

    private void displayCustomDialog() {
        // A fresh adapter on each opening resets any earlier search and reads the current
        // appointmentDepartmentBOS.
        publicDepartment = new DataAdapter(appointmentDepartmentBOS);
        listView.setAdapter(publicDepartment);
        dialog.show();
    }

    //----show no result view----
    private void showNoResult(boolean isShow) {
        // mParentView is hidden with the list when there are no slots and shown again with it.
        if (isShow) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            mParentView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mParentView.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Refresh the department data.
     *
     * */

    private void refreshDepartmentData() {
        // The reset runs only when an adapter exists; the types list is refilled anyway on a
        // successful reload.
        if (appointmentAdapter != null) {
            appointmentAdapter.clearItems();
            appointmentDepartmentBOS.clear();
            slotsBOS.clear();
            appointmentAdapter.notifyDataSetChanged();
            appointmentAdapter = null;
        }
        // Reloads the types first, which then requests the slots.
        getAppointmentData();
    }
}
