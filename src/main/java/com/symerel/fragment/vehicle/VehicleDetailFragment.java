/*
 * Collects a vehicle's details, checks them on the device and posts them together with the buyer
 * data passed in earlier through getData. The choice fields are filled from option dialogs that
 * store the picked ids in fields, while typed fields are read as trimmed text only at submit time.
 * validateData either flags the first empty required field or builds a nested vehicle map and
 * passes the merged body to submitRegistration. submitRegistration shows the host's loader through
 * Submit and blocks repeat taps until the Retrofit callback runs. The reply's status code then
 * picks a dialog, per-field errors or NetworkOP handling.
 */
package com.symerel.fragment.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.CommercialCategoryBO;
import com.symerel.items.ResultBO;
import com.symerel.items.VehicleBodyTypeBO;
import com.symerel.items.VehicleCategoryBO;
import com.symerel.items.VehiclePurchaseTypeBO;
import com.symerel.utils.Activities;
import com.symerel.utils.OptionsDialog;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page 2 of VehicleRegistrationActivity: the vehicle itself. Submit sends the buyer page's map
 * (from getData) with "vehicle" and "purchase_type_id" added, as JSON, to SubmitVehicleRegistration.
 */
public class VehicleDetailFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Each TextInputLayout and edit-text pair below is bound by ButterKnife in onViewCreated, so
     * none of these views can be used before that call.
     */
    @BindView(R.id.tilVehCategory)
    TextInputLayout tilVehCategory;
    @BindView(R.id.etVehCategory)
    AppCompatEditText etVehCategory;
    @BindView(R.id.tilVehPurchaseType)
    TextInputLayout tilVehPurchaseType;
    @BindView(R.id.etVehPurchaseType)
    AppCompatEditText etVehPurchaseType;
    @BindView(R.id.tilVehBodyType)
    TextInputLayout tilVehBodyType;
    @BindView(R.id.etVehBodyType)
    AppCompatEditText etVehBodyType;
    @BindView(R.id.tilVehSeats)
    TextInputLayout tilVehSeats;
    @BindView(R.id.etVehSeats)
    AppCompatEditText etVehSeats;
    @BindView(R.id.tilVehChasis)
    TextInputLayout tilVehChasis;
    @BindView(R.id.etVehChasis)
    AppCompatEditText etVehChasis;
    @BindView(R.id.tilVehEngine)
    TextInputLayout tilVehEngine;
    @BindView(R.id.etVehEngine)
    AppCompatEditText etVehEngine;
    @BindView(R.id.tilVehEngineCapacity)
    TextInputLayout tilVehEngineCapacity;
    @BindView(R.id.etVehEngineCapacity)
    AppCompatEditText etVehEngineCapacity;
    @BindView(R.id.tilVehColor)
    TextInputLayout tilVehColor;
    @BindView(R.id.etVehColor)
    AppCompatEditText etVehColor;
    @BindView(R.id.tilVehValue)
    TextInputLayout tilVehValue;
    @BindView(R.id.etVehValue)
    AppCompatEditText etVehValue;
    @BindView(R.id.tilPurchaseDate)
    TextInputLayout tilPurchaseDate;
    @BindView(R.id.etPurchaseDate)
    AppCompatEditText etPurchaseDate;
    @BindView(R.id.tilVehCommercial)
    TextInputLayout tilVehCommercial;
    @BindView(R.id.etVehCommercial)
    AppCompatEditText etVehCommercial;
    @BindView(R.id.tilVehLaden)
    TextInputLayout tilVehLaden;
    @BindView(R.id.etVehLaden)
    AppCompatEditText etVehLaden;
    @BindView(R.id.tilVehUnLaden)
    TextInputLayout tilVehUnLaden;
    @BindView(R.id.etVehUnLaden)
    AppCompatEditText etVehUnLaden;
    /**
     * Holds the commercial category and the laden and unladen weight fields, whose visibility
     * onClickVehCategory switches according to the picked category.
     */
    @BindView(R.id.layout_commercial)
    LinearLayout layoutCommercial;

    /**
     * Set in onAttach; it is the host activity cast to Submit.
     */
    Submit submit;
    /**
     * Set from the inflater in onCreateView rather than in onAttach; the dialogs, the keyboard
     * helper and the network calls all use it.
     */
    Context context;
    /**
     * The buyer page's map, kept by getData; the pager shows this page only after it is set.
     */
    Map<String, Object> params;
    /**
     * Ids picked in the dialogs; 0 until picked. Category 3 is commercial, which asks for the
     * commercial category and the laden and unladen weights.
     */
    int categoryID, purchaseTypeID, bodyTypeID, commercialID;
    /**
     * The last purchase date picked; the picker opens on it. calYear is 0 until then.
     */
    int calYear = 0, calMonth, calDay;
    /**
     * Cleared while the submission is in flight so a second tap is ignored.
     */
    private boolean isActivateButton = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_vehicle_detail, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before textWatcher, which reads the bound layouts; in the other order
        // the layouts would still be null.
        ButterKnife.bind(this, view);
        textWatcher();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast uses getActivity(), not the context parameter. A host that does not
            // implement Submit fails here with a ClassCastException carrying this message.
            submit = (Submit) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    /**
     * hideAVI(false) shows the host's loader and hideAVI(true) hides it, as Activities.hideAvi.
     */
    public interface Submit {
        void hideAVI(boolean show);
    }

    /**
     * The buyer page's map; this page adds its own keys to it on submit.
     */
    public void getData(Map<String, Object> params) {
        this.params = params;
    }

    private void textWatcher() {
        // Every layout must wrap an edit text, since getEditText() is called on each one below.
        TextInputLayout[] layouts = {tilVehCategory, tilVehPurchaseType, tilVehBodyType, tilVehSeats, tilVehChasis,
                tilVehEngine, tilVehEngineCapacity, tilVehColor, tilVehValue, tilPurchaseDate, tilVehCommercial,
                tilVehLaden, tilVehUnLaden};
        for (final TextInputLayout layout : layouts) {
            // Any change, typed or set by a dialog, clears the field's error.
            layout.getEditText().addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    layout.setError("");
                    // Disabling the error after clearing it also removes the error area, so the
                    // field goes back to its normal height.
                    layout.setErrorEnabled(false);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
    }

    @OnClick(R.id.etVehCategory)
    void onClickVehCategory() {
        // The titles are built in the same order as types, so the position the dialog returns
        // indexes the matching item in types.
        final List<VehicleCategoryBO> types = Constants.getVehicleCategoryType(context);
        List<String> titles = new ArrayList<>();
        for (VehicleCategoryBO type : types) titles.add(type.title);
        OptionsDialog.show(context, getString(R.string.vehicle_category_heading), titles, position -> {
            etVehCategory.setText(types.get(position).title);
            categoryID = types.get(position).id;
            // Picking another category after 3 hides the commercial fields but keeps their text
            // and commercialID. Because validateData and the payload test categoryID, those values
            // are then neither required nor sent. For example, picking 3, then a commercial
            // category, then category 1 leaves commercialID set but unused.
            layoutCommercial.setVisibility(categoryID == 3 ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick(R.id.etVehPurchaseType)
    void onClickVehPurchaseType() {
        final List<VehiclePurchaseTypeBO> types = Constants.getVehiclePurchaseType(context);
        List<String> titles = new ArrayList<>();
        for (VehiclePurchaseTypeBO type : types) titles.add(type.title);
        OptionsDialog.show(context, getString(R.string.purchase_type_heading), titles, position -> {
            etVehPurchaseType.setText(types.get(position).title);
            // This id is sent at the top level of the body, not inside the vehicle map.
            purchaseTypeID = types.get(position).id;
        });
    }

    @OnClick(R.id.etVehBodyType)
    void onClickVehBodyType() {
        final List<VehicleBodyTypeBO> types = Constants.getVehicleBodyType(context);
        List<String> titles = new ArrayList<>();
        for (VehicleBodyTypeBO type : types) titles.add(type.title);
        OptionsDialog.show(context, getString(R.string.body_type_heading), titles, position -> {
            etVehBodyType.setText(types.get(position).title);
            bodyTypeID = types.get(position).id;
        });
    }

    @OnClick(R.id.etVehCommercial)
    void onClickCommercialCategory() {
        final List<CommercialCategoryBO> types = Constants.getCommercialCategory(context);
        List<String> titles = new ArrayList<>();
        for (CommercialCategoryBO type : types) titles.add(type.title);
        OptionsDialog.show(context, getString(R.string.commercial_category_heading), titles, position -> {
            etVehCommercial.setText(types.get(position).title);
            commercialID = types.get(position).id;
        });
    }

    /**
     * The purchase date; the handler keeps the name its binding calls. Today is the latest date.
     */
    @OnClick(R.id.etPurchaseDate)
    void onClickDOB() {
        // Passing this fragment as the listener sends the picked date back to onDateSet.
        Activities.showDOBPicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's raw values, including the zero-based month, are stored so that the next
        // opening passes them straight back. For example, monthOfYear 0 and dayOfMonth 5 are kept
        // as 0 and 5 but shown as -01-05.
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;
        // monthOfYear is zero-based; the text is yyyy-MM-dd with two-digit month and day.
        etPurchaseDate.setText(DateTimeOp.changeDateFormat(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d", "yyyy-MM-dd"));
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        // The flag is false from submitRegistration until its callback runs, so taps in between do
        // nothing.
        if (isActivateButton) {
            validateData();
        }
    }

    /**
     * Only the first empty field, in screen order, is flagged. The commercial fields count only
     * for category 3.
     */
    private void validateData() {
        List<TextInputLayout> required = new ArrayList<>();
        required.add(tilVehCategory);
        required.add(tilVehPurchaseType);
        required.add(tilVehBodyType);
        required.add(tilVehSeats);
        required.add(tilVehChasis);
        required.add(tilVehEngine);
        required.add(tilVehEngineCapacity);
        required.add(tilVehColor);
        required.add(tilVehValue);
        required.add(tilPurchaseDate);
        if (categoryID == 3) {
            required.add(tilVehCommercial);
            required.add(tilVehLaden);
            required.add(tilVehUnLaden);
        }
        for (TextInputLayout layout : required) {
            // Trimming makes whitespace-only text count as empty. The dialog fields are checked by
            // their text, and because each dialog sets the text and the id together, non-empty
            // text means an id was picked.
            if (TextUtils.isEmpty(layout.getEditText().getText().toString().trim())) {
                layout.setErrorEnabled(true);
                layout.setError(getString(R.string.error_field_required));
                // Focus moves to the flagged field, and the return stops the check there, so later
                // empty fields are flagged only on the next tap.
                layout.requestFocus();
                return;
            }
        }

        // Ids go in as ints and typed values as trimmed strings, so Gson writes seats, value and
        // the weights as JSON strings, not numbers.
        Map<String, Object> vehicle = new HashMap<>();
        vehicle.put("vehicle_category_id", categoryID);
        vehicle.put("vehicle_body_type_id", bodyTypeID);
        vehicle.put("seats", text(etVehSeats));
        vehicle.put("chasis", text(etVehChasis));
        vehicle.put("engine_number", text(etVehEngine));
        vehicle.put("engine_capacity", text(etVehEngineCapacity));
        vehicle.put("color", text(etVehColor));
        vehicle.put("value", text(etVehValue));
        vehicle.put("purchase_date", text(etPurchaseDate));
        if (categoryID == 3) {
            vehicle.put("commercial_category_id", commercialID);
            vehicle.put("laden_weight", text(etVehLaden));
            vehicle.put("unladen_weight", text(etVehUnLaden));
        }

        // The buyer page's keys stay as they are; this page adds its own.
        Map<String, Object> body = new HashMap<>();
        // Without getData the body holds only this page's keys.
        if (params != null) {
            body.putAll(params);
        }
        // A "vehicle" or "purchase_type_id" key that came from params is replaced by this page's
        // value.
        body.put("vehicle", vehicle);
        body.put("purchase_type_id", purchaseTypeID);
        submitRegistration(body);
    }

    private String text(AppCompatEditText field) {
        return field.getText().toString().trim();
    }

    /**
     * 200 or 201 shows the server's message in a dialog that closes the screen. 422 shows every
     * message in a dialog and puts the vehicle.* ones on this page's fields.
     */
    private void submitRegistration(Map<String, Object> body) {
        KeyboardOp.hide(context);
        // The button flag and the loader are set before the call is enqueued. Both onResponse and
        // onFailure restore them first thing, whatever the outcome.
        isActivateButton = false;
        submit.hideAVI(false);

        // OkHttp encodes the JSON string as UTF-8 because the media type names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body));
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the views can be
        // touched inside them.
        Call<ResultBO> call = RetrofitManager.AuthorizedApis(context).SubmitVehicleRegistration(requestBody);
        call.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                submit.hideAVI(true);
                isActivateButton = true;
                // Any other status code only hides the loader and re-enables the button.
                if (response.code() == 200 || response.code() == 201) {
                    ResultBO resultBO = response.body();
                    Activities.showInfoDialog(getActivity(), context, resultBO.message, R.drawable.ic_tick);
                } else if (response.code() == 422) {
                    show422Errors(response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                } else if (response.code() == 500) {
                    // The dialog shows the HTTP reason phrase from response.message(), not the
                    // error body.
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                }
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                submit.hideAVI(true);
                isActivateButton = true;
                // Reached when no HTTP response was received or the response could not be
                // converted into ResultBO.
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * The error body can be read once, so it is read here and handed on as a new body.
     */
    private void show422Errors(ResponseBody errorBody) {
        String error;
        try {
            // string() reads the whole body and closes it, so it cannot be read a second time. If
            // the read fails, the method returns without any dialog; the loader was already hidden
            // by the caller.
            error = errorBody.string();
        } catch (IOException e) {
            return;
        }
        try {
            ResultBO resultBO = new Gson().fromJson(error, ResultBO.class);
            // Keys missing from the JSON leave their lists null, and setFieldError skips those
            // fields.
            if (resultBO != null && resultBO.errors != null) {
                ResultBO.Errors errors = resultBO.errors;
                setFieldError(tilVehSeats, errors.vehicleSeats);
                setFieldError(tilVehChasis, errors.vehicleChasis);
                setFieldError(tilVehEngine, errors.vehicleEngineNumber);
                setFieldError(tilVehEngineCapacity, errors.vehicleEngineCapacity);
                setFieldError(tilVehColor, errors.vehicleColor);
                setFieldError(tilVehValue, errors.vehicleValue);
                setFieldError(tilPurchaseDate, errors.vehiclePurchaseDate);
                setFieldError(tilVehLaden, errors.vehicleLadenWeight);
                setFieldError(tilVehUnLaden, errors.vehicleUnladenWeight);
                setFieldError(tilVehCategory, errors.vehicleVehicleCategoryId);
                setFieldError(tilVehBodyType, errors.vehicleVehicleBodyTypeId);
                setFieldError(tilVehCommercial, errors.vehicleCommercialCategoryId);
                // The purchase type error comes from a top-level key, matching where
                // purchase_type_id sits in the request body.
                setFieldError(tilVehPurchaseType, errors.purchaseTypeId);
            }
        } catch (RuntimeException ignored) {
            // A body that is not the expected JSON still reaches the dialog below.
        }
        // The saved string is wrapped in a new body because the original was used up by string()
        // above.
        NetworkOP.show422Error(context, ResponseBody.create(MediaType.parse("application/json"), error));
    }

    private void setFieldError(TextInputLayout layout, List<String> messages) {
        // Only the first message is shown; for example, ["a", "b"] shows "a". A null or empty list
        // leaves the field's current error as it is.
        if (messages != null && !messages.isEmpty()) {
            layout.setErrorEnabled(true);
            layout.setError(messages.get(0));
        }
    }

}
