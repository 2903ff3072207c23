/*
 * Lets the user pick a country, province and city from lists loaded from the server, type address
 * lines, and return the choices to the calling activity as result extras. On creation it binds
 * views, adds watchers that clear each field's error on edit, prefills the fields from a permanent
 * or temporary address passed in the intent, and fetches the country list. Tapping a location
 * field opens a searchable dialog whose adapter wraps the matching activity list. Choosing a
 * country fetches its states, and choosing a state fetches its cities, so the three lists fill in
 * that order. The shared fields countryId, stateId and cityId record the picked entries and go
 * back with the result once Done passes validation.
 */
package com.symerel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.CountryBO;
import com.symerel.items.UserBO;
import com.symerel.utils.Activities;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts the address form and three list adapters that are inner classes, so each adapter's row
 * clicks can write straight into this activity's fields, ids and dialog.
 */
public class AddressActivity extends AppCompatActivity {
    @BindView(R.id.tilCountry)
    AppCompatEditText tilCountry;
    @BindView(R.id.tilProvince)
    AppCompatEditText tilProvince;
    @BindView(R.id.tilCity)
    AppCompatEditText tilCity;
    @BindView(R.id.tilAddress1)
    AppCompatEditText tilAddress1;
    @BindView(R.id.tilAddress2)
    AppCompatEditText tilAddress2;
    @BindView(R.id.tilPostal)
    AppCompatEditText tilPostal;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.viewCountry)
    TextInputLayout viewCountry;
    @BindView(R.id.viewProvince)
    TextInputLayout viewProvince;
    @BindView(R.id.viewCity)
    TextInputLayout viewCity;
    @BindView(R.id.viewAddress1)
    TextInputLayout viewAddress1;
    @BindView(R.id.viewAddress2)
    TextInputLayout viewAddress2;
    @BindView(R.id.viewPostal)
    TextInputLayout viewPostal;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    /**
     * Set in initVariables and used by the network callbacks to show errors; those callbacks run
     * after onCreate returns, so it is set by then.
     */
    private Context context;
    /**
     * Only one selection dialog is tracked at a time; each displayDialog call replaces it, and the
     * adapters' row clicks dismiss whichever one is stored here.
     */
    private Dialog dialog;
    private UserBO.UserData.PermanentAddress permanentAddress;
    private UserBO.UserData.TemporaryAddress temporaryAddress;
    /**
     * Each adapter is built fresh every time its dialog opens, and is null before the first open
     * or after refreshData or a new fetch resets it. The search watcher uses the adapter built for
     * the dialog that is open.
     */
    private DataAdapterCountry countryAdapter;
    private DataAdapterState stateAdapter;
    private DataAdapterCity cityAdapter;
    private ListView listView;
    /**
     * These lists are filled by the network callbacks and handed to the adapters without copying,
     * so clearing them through an adapter also empties these fields.
     */
    public ArrayList<CountryBO.Country> countryBOS = new ArrayList<>();
    public ArrayList<CountryBO.Country> stateBOS = new ArrayList<>();
    public ArrayList<CountryBO.Country> cityBOS = new ArrayList<>();
    /**
     * Each id stays 0 until its entry is picked in a dialog; setAddress sets only text, so a
     * prefilled address that is left unchanged returns ids of 0.
     */
    int countryId, stateId, cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        textWatcher();
        initVariables();
    }

    private void initVariables() {
        context = this;
    }

    /**
     * Besides adding the error-clearing watchers, this sets up pull-to-refresh, prefills the form
     * from the intent and starts the country fetch. The watchers are added before setAddress, so
     * the prefill itself passes through them with no effect beyond clearing errors.
     */
    private void textWatcher() {
        tilCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error that onClickDone may have shown, including edits made
                // by setText from the prefill or the dialog pickers; the same pattern repeats for
                // every field below.
                viewCountry.setError("");
                viewCountry.setErrorEnabled(false);
            }
        });
        tilProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewProvince.setError("");
                viewProvince.setErrorEnabled(false);
            }
        });

        tilCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewCity.setError("");
                viewCity.setErrorEnabled(false);
            }
        });

        tilAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewAddress1.setError("");
                viewAddress1.setErrorEnabled(false);
            }
        });

        tilAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewAddress2.setError("");
                viewAddress2.setErrorEnabled(false);
            }
        });

        tilPostal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewPostal.setError("");
                viewPostal.setErrorEnabled(false);
            }
        });
        initSwipeRefresh();
        // If both extras are present, the permanent address wins because it is checked first.
        Intent intent = getIntent();
        if (intent.hasExtra("permAddress")) {
            permanentAddress = (UserBO.UserData.PermanentAddress) getIntent().getSerializableExtra("permAddress");
            setAddress(permanentAddress);
        } else if (intent.hasExtra("tempAddress")) {
            temporaryAddress = (UserBO.UserData.TemporaryAddress) getIntent().getSerializableExtra("tempAddress");
            setAddress(temporaryAddress);
        }
        // Countries load every time; states and cities do not, so the province and city dialogs
        // stay closed until a country is picked in this screen.
        getCountries();
    }

    /**
     * Writes only the text fields and dereferences country, city and state, so all three must be
     * non-null in the address passed in; the ids are not touched.
     */
    private void setAddress(UserBO.UserData.PermanentAddress permanentAddress) {
        tilCountry.setText(permanentAddress.country.name);
        tilCity.setText(permanentAddress.city.name);
        tilProvince.setText(permanentAddress.state.name);
        tilAddress1.setText(permanentAddress.address);
        tilPostal.setText(permanentAddress.postcode);
    }

    /**
     * Same as the permanent-address overload, for the temporary address type.
     */
    private void setAddress(UserBO.UserData.TemporaryAddress temporaryAddress) {
        tilCountry.setText(temporaryAddress.country.name);
        tilCity.setText(temporaryAddress.city.name);
        tilProvince.setText(temporaryAddress.state.name);
        tilAddress1.setText(temporaryAddress.address);
        tilPostal.setText(temporaryAddress.postcode);
    }

    /**
     * Opens even while the country list is still empty or loading; the dialog then simply shows no
     * rows.
     */
    @OnClick(R.id.tilCountry)
    void onClickCountry() {
        displayDialog(1);
    }

    @OnClick(R.id.tilProvince)
    void onClickProvince() {
        // States exist only after a country was picked and getStates stored a non-empty response,
        // so before that this tap does nothing.
        if (stateBOS.size() > 0) {
            displayDialog(2);
        }
    }

    @OnClick(R.id.tilCity)
    void onClickCity() {
        // Cities exist only after a province was picked and getCities stored a non-empty response.
        if (cityBOS.size() > 0) {
            displayDialog(3);
        }
    }

    /**
     * type selects the list: 1 is countries, 2 is provinces, 3 is cities. Each call inflates a new
     * dialog and replaces the stored dialog and listView, so every row click dismisses the most
     * recent one.
     */
    private void displayDialog(int type) {
        dialog = new Dialog(this, R.style.Theme_Dialog3);
        LayoutInflater mInflater = getLayoutInflater();
        View mView = mInflater.inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(mView);

        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        EditText etSearch = dialog.findViewById(R.id.et_search);
        listView.setTextFilterEnabled(true);

        // The keyboard is hidden before dismissing so it does not stay open after the search field
        // goes away.
        btnCancel.setOnClickListener(v -> {
            KeyboardOp.hide(this, etSearch);
            dialog.dismiss();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The type is captured from the outer call, so each dialog filters only its own
                // adapter. That adapter is created below, before the dialog is shown, so it is set
                // by the time the user can type.
                if (type == 1) {
                    countryAdapter.getFilter().filter(s.toString());
                } else if (type == 2) {
                    stateAdapter.getFilter().filter(s.toString());
                } else if (type == 3) {
                    cityAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The heading and the adapter are chosen by the same type value as the search watcher,
        // which keeps the filter and the shown list matched.
        if (type == 1) {
            tvHeading.setText(getString(R.string.select_country));
            displayCountryDialog(listView);
        } else if (type == 2) {
            tvHeading.setText(getString(R.string.select_province));
            displayStateDialog(listView);
        } else if (type == 3) {
            tvHeading.setText(getString(R.string.select_city));
            displayCityDialog(listView);
        }
    }

    /**
     * A new adapter over the current list is made on every open, so a search typed in an earlier
     * dialog does not carry over.
     */
    private void displayCountryDialog(ListView listView) {
        countryAdapter = new DataAdapterCountry(countryBOS);
        listView.setAdapter(countryAdapter);
        dialog.show();
    }

    private void displayStateDialog(ListView listView) {
        stateAdapter = new DataAdapterState(stateBOS);
        listView.setAdapter(stateAdapter);
        dialog.show();
    }

    private void displayCityDialog(ListView listView) {
        cityAdapter = new DataAdapterCity(cityBOS);
        listView.setAdapter(cityAdapter);
        dialog.show();
    }

    private void initSwipeRefresh() {
        // Cycles through the three app colours while the pull gesture is active.
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The spinner stops at once because the reload is asynchronous; the avi indicator
            // shown by getCountries reports its progress instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    /**
     * Empties every loaded list and drops the adapters, then reloads countries. After this, the
     * province and city dialogs stay closed until a country is picked again, while the field texts
     * and ids stay as they were.
     */
    private void refreshData() {
        if (countryAdapter != null) {
            countryAdapter.clearItems();
            countryBOS.clear();
            countryAdapter.notifyDataSetChanged();
            countryAdapter = null;
        }

        if (stateAdapter != null) {
            stateAdapter.clearItems();
            stateBOS.clear();
            stateAdapter.notifyDataSetChanged();
            stateAdapter = null;
        }

        if (cityAdapter != null) {
            cityAdapter.clearItems();
            cityBOS.clear();
            cityAdapter.notifyDataSetChanged();
            cityAdapter = null;
        }

        // the country list is reloaded below, so drop the old entries even if no dialog was opened
        countryBOS.clear();
        getCountries();
    }

    private void getCountries() {
        // Every fetch hides the keyboard and shows the loading indicator first; each callback path
        // hides the indicator again.
        KeyboardOp.hide(this);
        Activities.hideAvi(avi, false);
        String url = "countries";
        // The same API method serves all three lists, with only the relative path changing; here
        // the path is plain "countries".
        Call<CountryBO> call = RetrofitManager.AuthorizedApis(this).GetCountries(url);
        call.enqueue(new retrofit2.Callback<CountryBO>() {
            @Override
            public void onResponse(Call<CountryBO> call, Response<CountryBO> response) {
                Activities.hideAvi(avi, true);
                // Only a 200 fills the list. A 422 shows the server's validation message, a 401
                // goes to the unauthenticated-user flow, and any other code only hides the
                // indicator. The body is used without a null check, so a 200 is expected to carry
                // data.
                if (response.code() == 200) {
                    CountryBO countryResponses = response.body();
                    if (countryResponses.data.size() > 0) {
                        for (int i = 0; i < countryResponses.data.size(); i++) {
                            // Appends without clearing first, so a second successful call would
                            // double the list; refreshData clears countryBOS before calling this.
                            countryBOS.add(countryResponses.data.get(i));
                        }
                    }
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, AddressActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CountryBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Loads the provinces of the given country; for example, countryId 5 gives the path
     * "states?country=5".
     */
    private void getStates(int countryId) {
        KeyboardOp.hide(this);
        Activities.hideAvi(avi, false);
        String url = "states?country=" + countryId;
        Call<CountryBO> call = RetrofitManager.AuthorizedApis(this).GetCountries(url);
        call.enqueue(new retrofit2.Callback<CountryBO>() {
            @Override
            public void onResponse(Call<CountryBO> call, Response<CountryBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    CountryBO countryResponses = response.body();

                    // The old adapter and list are cleared before the new states are added, so the
                    // list holds only the states of the most recently picked country, and the next
                    // province dialog builds a fresh adapter.
                    if (stateAdapter != null) {
                        stateAdapter.clearItems();
                        stateBOS.clear();
                        stateAdapter.notifyDataSetChanged();
                        stateAdapter = null;
                    }

                    if (stateBOS.size() > 0) {
                        stateBOS.clear();
                    }

                    // An empty response leaves stateBOS empty, which keeps the province dialog
                    // closed through the size check in onClickProvince.
                    if (countryResponses.data.size() > 0) {
                        for (int i = 0; i < countryResponses.data.size(); i++) {
                            stateBOS.add(countryResponses.data.get(i));
                        }
                    }
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, AddressActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CountryBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Loads the cities of the given province; for example, stateId 12 gives the path
     * "cities?state=12".
     */
    private void getCities(int stateId) {
        KeyboardOp.hide(this);
        Activities.hideAvi(avi, false);
        String url = "cities?state=" + stateId;
        Call<CountryBO> call = RetrofitManager.AuthorizedApis(this).GetCountries(url);
        call.enqueue(new retrofit2.Callback<CountryBO>() {
            @Override
            public void onResponse(Call<CountryBO> call, Response<CountryBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    CountryBO countryResponses = response.body();

                    // As with states, the previous province's cities are removed first, so only
                    // the latest province's cities remain and the next city dialog gets a new
                    // adapter.
                    if (cityAdapter != null) {
                        cityAdapter.clearItems();
                        cityBOS.clear();
                        cityAdapter.notifyDataSetChanged();
                        cityAdapter = null;
                    }

                    if (cityBOS.size() > 0) {
                        cityBOS.clear();
                    }

                    // An empty response leaves cityBOS empty, so the city dialog will not open for
                    // that province.
                    if (countryResponses.data.size() > 0) {
                        for (int i = 0; i < countryResponses.data.size(); i++) {
                            cityBOS.add(countryResponses.data.get(i));
                        }
                    }
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, AddressActivity.this);
                }
            }

            @Override
            public void onFailure(Call<CountryBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    @OnClick(R.id.btnDone)
    void onClickDone() {
        Helper helper = new Helper();
        if (helper.isEmpty(tilCountry.getText().toString())) {
            viewCountry.setErrorEnabled(true);
            viewCountry.setError("Select Country");
        } else if (helper.isEmpty(tilProvince.getText().toString())) {
            viewProvince.setErrorEnabled(true);
            viewProvince.setError("Select Province");
        } else if (helper.isEmpty(tilCity.getText().toString())) {
            viewCity.setErrorEnabled(true);
            viewCity.setError("Select City");
        } else if (helper.isEmpty(tilAddress1.getText().toString())) {
            viewAddress1.setErrorEnabled(true);
            viewAddress1.setError("Enter Address");
        } else {
            // The result carries the displayed names together with the picked ids; a name that
            // came only from the prefill is sent with id 0.
            Intent intent = new Intent();
            intent.putExtra("country", tilCountry.getText().toString());
            intent.putExtra("country_id", countryId);
            intent.putExtra("province", tilProvince.getText().toString());
            intent.putExtra("province_id", stateId);
            intent.putExtra("city", tilCity.getText().toString());
            intent.putExtra("city_id", cityId);
            intent.putExtra("address", tilAddress1.getText().toString());
            intent.putExtra("postal", tilPostal.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Filterable list of countries for the selection dialog. mOriginalValues and mDisplayedValues
     * start as the same list object passed in; filtering swaps mDisplayedValues for a new list of
     * matches, while mOriginalValues keeps the full set.
     */
    public class DataAdapterCountry extends BaseAdapter implements Filterable {
        private ArrayList<CountryBO.Country> mOriginalValues; // Original Values
        private ArrayList<CountryBO.Country> mDisplayedValues;    // Values to be displayed
        LayoutInflater inflater;
        private Filter filter;

        public DataAdapterCountry(ArrayList<CountryBO.Country> objects) {
            this.mOriginalValues = objects;
            this.mDisplayedValues = objects;
            inflater = LayoutInflater.from(AddressActivity.this);
        }

        /**
         * Because both references can point to the activity's list, this clears that list too;
         * after a filter it also clears the filtered copy.
         */
        public void clearItems() {
            mOriginalValues.clear();
            mDisplayedValues.clear();
        }

        @Override
        public int getCount() {
            // The row count follows the current filter, not the full list.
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
        public View getView(int position, View convertView, ViewGroup parent) {

            DataAdapterCountry.ViewHolder holder;
            View view = convertView;

            if (convertView == null) {
                holder = new DataAdapterCountry.ViewHolder();
                view = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvNames);

                view.setTag(holder);
            } else {
                holder = (DataAdapterCountry.ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).name);

            // The listener is set again on every bind because a recycled row can show a different
            // position. It reads mDisplayedValues, so a tap picks from the filtered rows: with the
            // search "an" showing "Canada" and "Japan", tapping the second row picks Japan.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tilCountry.setText(mDisplayedValues.get(position).name);
                    countryId = mDisplayedValues.get(position).id;
                    // Picking a country loads its states and clears the province and city fields
                    // and ids, so they must be picked again.
                    tilProvince.setText("");
                    stateId = 0;
                    tilCity.setText("");
                    cityId = 0;
                    // The state fetch starts before the dialog closes; its result replaces
                    // stateBOS while the province field is empty.
                    getStates(countryId);
                    dialog.dismiss();
                }
            });

            return view;
        }


        @Override
        public Filter getFilter() {
            // The filter is created once per adapter and reused for every keystroke in the search
            // field.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // Runs on the UI thread after performFiltering, so swapping the displayed list
                    // and notifying the list here is done on the thread that draws it.
                    mDisplayedValues = (ArrayList<CountryBO.Country>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<CountryBO.Country> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    // An empty search restores the full list kept in mOriginalValues.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching ignores case and looks for the search text anywhere in the
                        // name: "AN" becomes "an" and matches both "Canada" and "Japan".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).name;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
            return filter;
        }

        /**
         * Caches the row container, which takes the clicks, and the label, which shows the name.
         */
        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }
    }

    /**
     * Filterable list of provinces with the same filtering and view reuse as the country adapter;
     * a row tap sets the province name and id and then loads that province's cities.
     */
    public class DataAdapterState extends BaseAdapter implements Filterable {
        private ArrayList<CountryBO.Country> mOriginalValues; // Original Values
        private ArrayList<CountryBO.Country> mDisplayedValues;    // Values to be displayed
        LayoutInflater inflater;
        private Filter filter;

        public DataAdapterState(ArrayList<CountryBO.Country> objects) {
            this.mOriginalValues = objects;
            this.mDisplayedValues = objects;
            inflater = LayoutInflater.from(AddressActivity.this);
        }

        public void clearItems() {
            // Shares the activity's stateBOS list in the same way the country adapter shares
            // countryBOS, so this also empties that field.
            mOriginalValues.clear();
            mDisplayedValues.clear();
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
        public View getView(int position, View convertView, ViewGroup parent) {

            DataAdapterState.ViewHolder holder;
            View view = convertView;

            if (convertView == null) {
                holder = new DataAdapterState.ViewHolder();
                view = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvNames);

                view.setTag(holder);
            } else {
                holder = (DataAdapterState.ViewHolder) convertView.getTag();
            }

            // The label reads from the displayed, possibly filtered, list so that it matches what
            // the click below selects.
            holder.tvNames.setText(mDisplayedValues.get(position).name);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets only the province text and stateId; the city text and cityId keep their
                    // old values until a city is picked from the new list.
                    tilProvince.setText(mDisplayedValues.get(position).name);
                    stateId = mDisplayedValues.get(position).id;
                    getCities(stateId);
                    dialog.dismiss();
                }
            });

            return view;
        }


        @Override
        public Filter getFilter() {
            // Built once and reused; it filters against mOriginalValues so that narrowing and then
            // widening the search text brings back the entries that were hidden.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    mDisplayedValues = (ArrayList<CountryBO.Country>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<CountryBO.Country> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // The same case-insensitive substring match as for countries: "ON" becomes
                        // "on" and matches any province name containing "on".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).name;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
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
     * Filterable list of cities with the same filtering and view reuse as the other two adapters;
     * it is the last step of the selection chain, so its click starts no further fetch.
     */
    public class DataAdapterCity extends BaseAdapter implements Filterable {
        private ArrayList<CountryBO.Country> mOriginalValues; // Original Values
        private ArrayList<CountryBO.Country> mDisplayedValues;    // Values to be displayed
        LayoutInflater inflater;
        private Filter filter;

        public DataAdapterCity(ArrayList<CountryBO.Country> objects) {
            this.mOriginalValues = objects;
            this.mDisplayedValues = objects;
            inflater = LayoutInflater.from(AddressActivity.this);
        }

        public void clearItems() {
            // Clears the activity's cityBOS as well, because the adapter holds that same list
            // object.
            mOriginalValues.clear();
            mDisplayedValues.clear();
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
        public View getView(int position, View convertView, ViewGroup parent) {

            DataAdapterCity.ViewHolder holder;
            View view = convertView;

            if (convertView == null) {
                holder = new DataAdapterCity.ViewHolder();
                view = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = view.findViewById(R.id.mParent);
                holder.tvNames = view.findViewById(R.id.tvNames);

                view.setTag(holder);
            } else {
                holder = (DataAdapterCity.ViewHolder) convertView.getTag();
            }

            // The label comes from the displayed list, so after a search the row shows the match
            // at that position, not the entry at that position in the full list.
            holder.tvNames.setText(mDisplayedValues.get(position).name);

            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the city text and cityId that onClickDone returns; nothing else
                    // depends on this choice.
                    tilCity.setText(mDisplayedValues.get(position).name);
                    cityId = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });

            return view;
        }


        @Override
        public Filter getFilter() {
            // Lazily built once per adapter; because each city dialog creates a new adapter, each
            // dialog also starts with a new, unfiltered view.
            if (filter == null) filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    mDisplayedValues = (ArrayList<CountryBO.Country>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<CountryBO.Country> FilteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    // A null or empty search returns mOriginalValues itself, so afterwards the
                    // displayed list is again the same object as the full list.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Lowercases once before the loop so that each name needs only its own
                        // lowercase conversion for the comparison.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).name;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(mOriginalValues.get(i));
                            }
                        }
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

}
