/*
 * Shows an incident report form whose title, picture, description and preset incident type follow
 * the static ReportTabActivity.type, and posts the form to the server as a multipart request.
 * onViewCreated binds the views, adds the error-clearing watchers, sets up the screen for the type
 * and then starts the police-station and incident-type fetches. The user picks from those lists in
 * one searchable dialog, whose rows fill the field and its ID, and also picks a date, a time and
 * an optional photo or document file. The shared flag isActivateButton is false while the
 * incident-types request or a submit is running; while it is false, submit clicks are ignored and
 * empty-list refetches are skipped. The flag isIncident tells the dialog, its filter and its row
 * clicks which of the two lists they serve.
 */
package com.symerel.fragment.report;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.ReportTabActivity;
import com.symerel.interfaces.OpenCameraGallery;
import com.symerel.items.FeeTicketingBO;
import com.symerel.items.SmartTicketingBO;
import com.symerel.utils.Activities;
import com.symerel.utils.CaptureAndSelectPhotoDialog;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.MarshMallowPermission;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RealPathUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportFragment extends Fragment implements OpenCameraGallery, DatePickerDialog.OnDateSetListener {

    /**
     * Bound by ButterKnife.bind in onViewCreated, so this and the other bound views are null
     * before that call.
     */
    @BindView(R.id.tvIncidenType)
    TextView tvIncidenType;
    @BindView(R.id.etIncidentType)
    AppCompatEditText etIncidentType;
    @BindView(R.id.tilIncidentType)
    TextInputLayout tilIncidentType;
    @BindView(R.id.etPoliceStation)
    AppCompatEditText etPoliceStation;
    @BindView(R.id.tilPoliceStation)
    TextInputLayout tilPoliceStation;
    @BindView(R.id.etDetail)
    AppCompatEditText etDetail;
    @BindView(R.id.tilDetail)
    TextInputLayout tilDetail;
    @BindView(R.id.etArea)
    AppCompatEditText etArea;
    @BindView(R.id.tilArea)
    TextInputLayout tilArea;
    @BindView(R.id.etDate)
    AppCompatEditText etDate;
    @BindView(R.id.tilDate)
    TextInputLayout tilDate;
    @BindView(R.id.etTime)
    EditText etTime;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Set in onCreateView and used by the network callbacks, dialogs and adapter, which can run
     * after the view is gone.
     */
    Context context;
    private Activity activity;
    private File mFile;
    /**
     * Request codes tell the three result kinds apart in onActivityResult; the camera and gallery
     * codes are also passed with their permission requests.
     */
    private int REQUEST_CODE_GALLERY = 101;
    private int REQUEST_CODE_DOC = 105;
    private int REQUEST_CODE_CAMERA = 103;
    /**
     * Both permissions are checked before the camera or gallery intent is started.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Last resolved path from the gallery or camera result; the upload uses mFile instead.
     */
    private String photoIdPath = ""; // selected photo path
    private String docPath = ""; // selected document path
    /**
     * Last date chosen in the picker, handed back to it as the starting value; zero until the
     * first pick.
     */
    int calYear = 0, calMonth;
    int calDay;
    /**
     * Starts as DateTimeOp.getDate() and is rebuilt as yyyy-MM-dd on each pick; the upload sends
     * the etDate text, not this field.
     */
    private String strDate;
    MarshMallowPermission marshMallowPermission;
    CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;
    /**
     * Filled by the server fetches and shown by DataAdapter; an empty list makes a field click
     * fetch again instead of opening the dialog.
     */
    public ArrayList<FeeTicketingBO.Datum> policeStationBOS = new ArrayList<>();
    public ArrayList<FeeTicketingBO.Datum> incidentBOS = new ArrayList<>();
    /**
     * Recreated on each field click; the row click in DataAdapter dismisses whichever one is
     * current.
     */
    private Dialog dialog;
    private ListView listView;
    private DataAdapter incidentAdapter;
    /**
     * True when the dialog serves incident types, false for police stations; set by the field
     * click before displayDialog reads it.
     */
    private boolean isIncident;
    /**
     * Null until set by a matching server name in getIncidentTypes or by a dialog pick; sent as
     * sub_category.
     */
    private Integer incidentID;
    private Integer policeStationID;
    /**
     * Starts true so the first submit works; see activateButton for who clears it.
     */
    private boolean isActivateButton = true;
    private DataAdapter policeAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; binding waits for onViewCreated, when the view exists.
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        context = inflater.getContext();
        activity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the next three calls, which all touch bound views.
        ButterKnife.bind(this, view);
        // Watchers are added before initVariables, so the preset incident text it may write
        // already goes through the incident-type watcher.
        textWatcher();
        initVariables();
        loadInitialData();
    }

    private void textWatcher() {

        // Each watcher clears its own field's error as soon as the text changes, so an error from
        // validateData disappears once the user edits or picks a value.
        etIncidentType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilIncidentType.setError("");
                tilIncidentType.setErrorEnabled(false);
            }
        });
        etPoliceStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilPoliceStation.setError("");
                tilPoliceStation.setErrorEnabled(false);
            }
        });
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilDetail.setError("");
                tilDetail.setErrorEnabled(false);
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
            public void afterTextChanged(Editable editable) {
                tilArea.setError("");
                tilArea.setErrorEnabled(false);
            }
        });
        etDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilDate.setError("");
                tilDate.setErrorEnabled(false);
            }
        });
    }

    /**
     * Each setText here fires that field's watcher, which also clears the field's error.
     */
    private void clearFields() {
        etIncidentType.setText("");
        etPoliceStation.setText("");
        etDetail.setText("");
        etArea.setText("");
        etDate.setText("");
    }

    /**
     * Both requests start together and answer in any order; only the incident-types request shows
     * the loader and blocks the button.
     */
    private void loadInitialData() {
        getPoliceStations();
        getIncidentTypes();
    }

    /**
     * The incident-type field is shown only for "All Incident"; the other types hide it, and for
     * Harassment, Missing, Robbery and Corruption a localized type name is written into it.
     * Because matches takes a regular expression that must cover the whole string, "Accident" does
     * not match "All Incident".
     */
    private void initVariables() {
        tilIncidentType.setVisibility(View.GONE);
        if (ReportTabActivity.type.matches("All Incident")) {
            tvIncidenType.setText(context.getString(R.string.all_incident_report));
            tilIncidentType.setVisibility(View.VISIBLE);
            avatar.setImageResource(R.drawable.ic_f1_g);
            tvDescription.setText(context.getString(R.string.all_incident_desc));
        } else if (ReportTabActivity.type.matches("Accident")) {
            tvIncidenType.setText(context.getString(R.string.report_accident2));
            avatar.setImageResource(R.drawable.ic_f2_g);
            tvDescription.setText(context.getString(R.string.all_accident_desc));
        } else if (ReportTabActivity.type.matches("Kidnapping")) {
            tvIncidenType.setText(context.getString(R.string.report_kidnapping));
            avatar.setImageResource(R.drawable.ic_f3_g);
            tvDescription.setText(context.getString(R.string.all_kidnapping_desc));
        } else if (ReportTabActivity.type.matches("Harassment")) {
            etIncidentType.setText(context.getString(R.string.harassament));
            tvIncidenType.setText(context.getString(R.string.harassment));
            avatar.setImageResource(R.drawable.ic_f4_g);
            tvDescription.setText(context.getString(R.string.all_harassment_desc));
        } else if (ReportTabActivity.type.matches("Missing")) {
            etIncidentType.setText(context.getString(R.string.report_missing));
            tvIncidenType.setText(context.getString(R.string.missing));
            avatar.setImageResource(R.drawable.ic_f5_g);
            tvDescription.setText(context.getString(R.string.all_missing_desc));
        } else if (ReportTabActivity.type.matches("Robbery")) {
            etIncidentType.setText(context.getString(R.string.robbery_report));
            tvIncidenType.setText(context.getString(R.string.robbery));
            avatar.setImageResource(R.drawable.ic_f6_g);
            tvDescription.setText(context.getString(R.string.all_robbery_desc));
        } else if (ReportTabActivity.type.matches("Corruption")) {
            etIncidentType.setText(context.getString(R.string.corruption_report));
            tvIncidenType.setText(context.getString(R.string.corruption));
            avatar.setImageResource(R.drawable.ic_f7_g);
            tvDescription.setText(context.getString(R.string.all_corruption_desc));
        }

        // Three helpers follow: the default date string, the permission helper bound to the
        // activity, and a photo dialog that calls back into this fragment through
        // OpenCameraGallery.
        strDate = DateTimeOp.getDate();
        marshMallowPermission = new MarshMallowPermission(getActivity());
        captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog(this);
    }

    /**
     * A non-empty answer replaces the list. A repeat call happens only from the field click when the
     * list is still empty, possibly while the first call is pending. Status codes other than 200,
     * 422 and 401 are ignored.
     */
    private void getPoliceStations() {
        KeyboardOp.hide(context);
        RetrofitManager.AuthorizedApis(context).GetFormFees("police/stations").enqueue(new Callback<FeeTicketingBO>() {
            @Override
            public void onResponse(@NonNull Call<FeeTicketingBO> call, @NonNull Response<FeeTicketingBO> response) {
                // The code is read from the raw OkHttp response; on 200 the body is used without a
                // null check.
                if (response.raw().code() == HttpsURLConnection.HTTP_OK) {

                    FeeTicketingBO feeTicketingBO = response.body();
                    // An empty data list leaves any earlier stations in place.
                    if (feeTicketingBO.data.size() > 0) {
                        policeStationBOS.clear();
                        for (int i = 0; i < feeTicketingBO.data.size(); i++) {
                            policeStationBOS.add(feeTicketingBO.data.get(i));
                        }
                    }

                } else if (response.raw().code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.raw().code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeeTicketingBO> call, @NonNull Throwable t) {
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Unlike getPoliceStations, this shows the loader and blocks submit until the answer or
     * failure arrives, and it appends without clearing incidentBOS.
     */
    private void getIncidentTypes() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        activateButton(false);
        RetrofitManager.AuthorizedApis(context).GetFormFees("police/incident-types").enqueue(new Callback<FeeTicketingBO>() {
            @Override
            public void onResponse(@NonNull Call<FeeTicketingBO> call, @NonNull Response<FeeTicketingBO> response) {
                // The button and loader are restored before the status is checked, so every
                // answer, including 422 and 401, unblocks the form.
                activateButton(true);
                Activities.hideAvi(avi, true);
                if (response.raw().code() == HttpsURLConnection.HTTP_OK) {
                    FeeTicketingBO feeTicketingBO = response.body();
                    if (feeTicketingBO.data.size() > 0) {
                        for (int i = 0; i < feeTicketingBO.data.size(); i++) {
                            incidentBOS.add(feeTicketingBO.data.get(i));
                            // For a preset type, the ID is taken from the server item whose name
                            // equals ReportTabActivity.type exactly; the localized text shown in
                            // the field plays no part. With no equal name, incidentID stays as it
                            // was.
                            if (ReportTabActivity.type.equals(feeTicketingBO.data.get(i).name))
                                incidentID = feeTicketingBO.data.get(i).id;
                        }
                    }
                } else if (response.raw().code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.raw().code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeeTicketingBO> call, @NonNull Throwable t) {
                Activities.hideAvi(avi, true);
                activateButton(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        // A click while a fetch or submit is running is dropped, not queued.
        if (isActivateButton) {
            validateData();
        }
    }

    /**
     * Only one field is flagged per submit. For "All Incident" only the incident type is required;
     * for other types the police station, detail, area and date are checked in that order, and the
     * first empty one is flagged. For example, with police filled and detail empty, only tilDetail
     * gets the error even if area and date are also empty.
     */
    private void validateData() {
        // Old error texts are cleared first, so only the field found in this pass shows an error.
        tilIncidentType.setError("");
        tilPoliceStation.setError("");
        tilArea.setError("");
        tilDate.setError("");
        tilDetail.setError("");

        String incidentType = etIncidentType.getText().toString();
        String police = etPoliceStation.getText().toString();
        String detail = etDetail.getText().toString();
        String area = etArea.getText().toString();
        String date = etDate.getText().toString();

        boolean cancel = false;
        TextInputLayout focusView = null;
        if (ReportTabActivity.type.matches("All Incident")) {
            if (TextUtils.isEmpty(incidentType)) {
                cancel = true;
                focusView = tilIncidentType;
                focusView.setErrorEnabled(true);
                tilIncidentType.setError(getString(R.string.error_field_required));
            }
        } else {
            if (TextUtils.isEmpty(police)) {
                cancel = true;
                focusView = tilPoliceStation;
                focusView.setErrorEnabled(true);
                tilPoliceStation.setError(getString(R.string.error_field_required));
            } else if (TextUtils.isEmpty(detail)) {
                cancel = true;
                focusView = tilDetail;
                focusView.setErrorEnabled(true);
                tilDetail.setError(getString(R.string.error_field_required));
            } else if (TextUtils.isEmpty(area)) {
                cancel = true;
                focusView = tilArea;
                focusView.setErrorEnabled(true);
                tilArea.setError(getString(R.string.error_field_required));
            } else if (TextUtils.isEmpty(date)) {
                cancel = true;
                focusView = tilDate;
                focusView.setErrorEnabled(true);
                tilDate.setError(getString(R.string.error_field_required));
            }

        }

        // When cancel is true, focusView is always set, because each branch that sets cancel also
        // sets it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            uploadDataToServer(incidentType, police, detail, area, date);
        }
    }

    /**
     * Cleared by getIncidentTypes and uploadDataToServer while their requests run, and set back in
     * both callbacks of each.
     */
    private void activateButton(boolean isActivateButton) {
        this.isActivateButton = isActivateButton;
    }

    /**
     * The request is built from the arguments except for time, incidentID and policeStationID,
     * which come from the time field and the dialog picks. The form waits until the answer or
     * failure restores the button.
     */
    private void uploadDataToServer(String incidentType, String police, String detail, String area, String date) {

        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // Each value is sent as its own part under the key shown; the time field is not validated
        // and may go empty.
        Map<String, RequestBody> mapData = new HashMap<>();
        mapData.put("date", RequestBody.create(MediaType.parse("multipart/form-data"), date));
        mapData.put("sub_category", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(incidentID)));
        mapData.put("incident_details", RequestBody.create(MediaType.parse("multipart/form-data"), detail));
        mapData.put("incident_area", RequestBody.create(MediaType.parse("multipart/form-data"), area));
        mapData.put("police_station_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(policeStationID)));
        mapData.put("time", RequestBody.create(MediaType.parse("multipart/form-data"), etTime.getText().toString()));

        // The six keys go as text parts. The chosen photo or document, if any, goes as the "image"
        // part; Retrofit leaves out a null part, so a report without one sends the six keys only.
        MultipartBody.Part image = mFile == null ? null : MultipartBody.Part.createFormData("image", mFile.getName(),
                RequestBody.create(MediaType.parse("*/*"), mFile));


        RetrofitManager.AuthorizedApis(context).SubmitIncidentReport(mapData, image).enqueue(new Callback<SmartTicketingBO>() {
            @Override
            public void onResponse(@NonNull Call<SmartTicketingBO> call, @NonNull Response<SmartTicketingBO> response) {
                // Restored before the status check, so any answer leaves the form usable for
                // another submit.
                Activities.hideAvi(avi, true);
                activateButton(true);

                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    SmartTicketingBO reportResponse = response.body();
                    // On 200, the server's message in data.data is shown in the info dialog with a
                    // tick; the fields are kept as they are.
                    Activities.showInfoDialog(getActivity(), context, reportResponse.data.data, R.drawable.ic_tick);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SmartTicketingBO> call, @NonNull Throwable t) {
                Activities.hideAvi(avi, true);
                activateButton(true);
                NetworkOP.showAlert(context, t);
            }
        });

    }


    /**
     * When the list is empty and no request is blocking the button, a click fetches again instead
     * of opening the dialog; the user must click again once the data arrives.
     */
    @OnClick(R.id.etPoliceStation)
    void onClickPoliceStaion() {
        // Set before displayDialog, which reads it to choose the heading and adapter.
        isIncident = false;
        if (policeStationBOS != null && policeStationBOS.size() > 0) {
            displayDialog();
        } else {
            if (isActivateButton)
                getPoliceStations();
        }
    }

    @OnClick(R.id.etTime)
    void onClickTime() {
        showTimePicker();
    }

    @OnClick(R.id.etIncidentType)
    void onClickIncident() {
        isIncident = true;
        if (incidentBOS != null && incidentBOS.size() > 0) {
            displayDialog();
        } else {
            if (isActivateButton)
                getIncidentTypes();
        }
    }

    /**
     * A new dialog and list view are built on each call; the heading and the search filter depend
     * on isIncident. The adapter the watcher filters is only assigned in displayCustomDialog,
     * which runs at the end here, before the user can type.
     */
    private void displayDialog() {
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        View view = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);
        Button cancel = dialog.findViewById(R.id.btnCancel);
        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        listView = dialog.findViewById(R.id.listview);
        EditText edittext = dialog.findViewById(R.id.et_search);

        listView.setTextFilterEnabled(true);

        cancel.setOnClickListener(view1 -> {
            KeyboardOp.hide(context, edittext);
            dialog.dismiss();
        });

        if (isIncident)
            tvHeading.setText(context.getString(R.string.incident_type));
        else
            tvHeading.setText(context.getString(R.string.police_station));

        // Each keystroke reruns the adapter filter with the whole search text, so deleting text
        // widens the list again.
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isIncident) {
                    incidentAdapter.getFilter().filter(s.toString());
                } else {
                    policeAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        displayCustomDialog();
    }


    /**
     * A new adapter over the selected list is made on each opening, so a filter from an earlier
     * dialog does not carry over.
     */
    private void displayCustomDialog() {
        if (isIncident) {
            incidentAdapter = new DataAdapter(incidentBOS);
            listView.setAdapter(incidentAdapter);
            dialog.show();
        } else {
            policeAdapter = new DataAdapter(policeStationBOS);
            listView.setAdapter(policeAdapter);
            dialog.show();
        }
    }

    /**
     * Opens a new photo dialog; its camera, gallery or file choice comes back through openCamera,
     * openGallery or openFileManager.
     */
    @OnClick(R.id.btnPhoto)
    void onClickPhoto() {
        CaptureAndSelectPhotoDialog dialog = new CaptureAndSelectPhotoDialog();
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Passes the last chosen date, or zeros before any pick; the picker answers through onDateSet.
     */
    @OnClick(R.id.etDate)
    void onClickDate() {
        Activities.showDatePicker(this, requireFragmentManager(), context, calYear, calMonth, calDay);
    }

    /**
     * With both permissions granted the camera opens at once; otherwise only the permission
     * request is made and the camera does not open here.
     */
    @Override
    public void openCamera() {
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS))
            openPhoneCamera();
        else
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_CAMERA, getActivity(), PERMISSIONS);
    }

    @Override
    public void openGallery() {
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS))
            openPhoneGallery();
        else
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_GALLERY, getActivity(), PERMISSIONS);
    }


    /**
     * No output URI is given, so the camera returns a small bitmap in the "data" extra, which
     * onActivityResult reads.
     */
    private void openPhoneCamera() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    // function for open phone Gallery
    private void openPhoneGallery() {
        // Only images are offered; documents go through openFileManager with any MIME type.
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(galleryIntent, REQUEST_CODE_GALLERY);
    }

    /**
     * Checks storage permission only, since no camera is needed to pick a file of any type.
     */
    @Override
    public void openFileManager() {
        if (marshMallowPermission.checkPermissionForExternalStorage()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_CODE_DOC);
        } else
            marshMallowPermission.requestPermissionForExternalStorage(REQUEST_CODE_DOC, this);

    }

    /**
     * resultCode is not checked. Each branch runs only when data is non-null. Any exception is shown
     * to the user, leaving whatever was assigned before it was thrown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // All three branches write the same mFile and tvPhoto, so the last accepted pick of
            // any kind is what gets uploaded.
            if (REQUEST_CODE_GALLERY == requestCode && data != null) {
                photoIdPath = RealPathUtil.getPath(context, data.getData());
                File file = new File(photoIdPath);
                String fileName = file.getName();
                // The file name is shown and mFile is assigned only when the file is within the
                // 500 KB limit.
                if (!Activities.isFileExceed500KB(file, context)) {
                    tvPhoto.setText(fileName);
                    mFile = file;
                }

            } else if (REQUEST_CODE_CAMERA == requestCode && data != null && data.getExtras() != null) {
                // The bitmap is first saved through Activities.getImageUri and its path then
                // resolved, so the size check runs on a real file like the other two branches.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                photoIdPath = RealPathUtil.getRealPathFromURI(context, Activities.getImageUri(context, bitmap));
                File file = new File(photoIdPath);
                String fileName = file.getName();
                if (!Activities.isFileExceed500KB(file, context)) {
                    tvPhoto.setText(fileName);
                    mFile = file;
                }

            } else if (REQUEST_CODE_DOC == requestCode && data != null) {
                docPath = RealPathUtil.getPath(context, data.getData());
                File file = new File(docPath);
                String fileName = file.getName();
                if (!Activities.isFileExceed500KB(file, context)) {
                    tvPhoto.setText(fileName);
                    mFile = file;
                }
            }
        } catch (Exception e) {
            NetworkOP.showAlert(context, e);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based and is shifted by one; day and month below 10 get a
        // leading zero. For example, monthOfYear 2 and day 7 become "03" and "07".
        String date = String.valueOf(dayOfMonth);
        String month = String.valueOf(monthOfYear + 1);
        // The raw zero-based month is kept, because it goes back to the picker as the starting
        // value.
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;
        if (dayOfMonth < 10)
            date = "0" + dayOfMonth;

        if ((monthOfYear + 1) < 10)
            month = "0" + (monthOfYear + 1);

        // Year, month and day are joined with dashes in yyyy-MM-dd form, matching the pattern
        // given to changeDateFormat.
        strDate = year + "-" + month + "-" + date;

        etDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-MM-dd", "yyyy-MM-dd"));
    }

    private void showTimePicker() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        // Hour and minute are padded to two digits: 21 and 5 give "21:05". The dialog uses 12-hour
        // mode, while the text shows the 0–23 hour.
        mTimePicker = new TimePickerDialog(context, (timePicker, selectedHour, selectedMinute) -> etTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", selectedHour, selectedMinute)), hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Lists the FeeTicketingBO items of one list, filters them by name, and on a row click writes
     * the name and ID into the field for the list chosen by isIncident.
     */
    public class DataAdapter extends BaseAdapter implements Filterable {

        LayoutInflater inflater;
        private ArrayList<FeeTicketingBO.Datum> mDisplayedValues;
        private ArrayList<FeeTicketingBO.Datum> mOriginalValues;
        private Filter filter;

        /**
         * The given list is held, not copied, and is displayed until the first filter result
         * replaces it.
         */
        public DataAdapter(ArrayList<FeeTicketingBO.Datum> mOriginalValues) {
            this.mOriginalValues = mOriginalValues;
            mDisplayedValues = mOriginalValues;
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

        /**
         * Rows are reused through the ViewHolder tag, so the text and click listener are set again
         * on every call to match the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            //Hold the view objects in memory
            DataAdapter.ViewHolder holder;

            if (convertView == null) {
                holder = new DataAdapter.ViewHolder();

                convertView = inflater.inflate(R.layout.item_single_option, null);

                //Cache the views in memory
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);//View object in memory
            } else {
                holder = (DataAdapter.ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).name);
            // The listener reads mDisplayedValues at click time, so after filtering, position
            // refers to the filtered list that is on screen.
            holder.llContainer.setOnClickListener(view -> {

                {
                    if (isIncident) {
                        etIncidentType.setText(mDisplayedValues.get(position).name);
                        incidentID = mDisplayedValues.get(position).id;
                    } else {
                        etPoliceStation.setText(mDisplayedValues.get(position).name);
                        policeStationID = mDisplayedValues.get(position).id;
                    }
                    // Closes the dialog after the pick, so a new search starts from the full list
                    // on the next opening.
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
            // Built once per adapter and reused, so each new search text goes through the same
            // Filter.
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread after performFiltering, which Filter runs on a worker
                    // thread; the adapter then shows the new list.
                    mDisplayedValues = (ArrayList<FeeTicketingBO.Datum>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<FeeTicketingBO.Datum> FilteredArrList = new ArrayList<>();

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
                        // The match is a case-insensitive substring test on name: "nor" matches
                        // "North Station" and "Eastnor", and an empty text returns the whole held
                        // list.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            FeeTicketingBO.Datum data = mOriginalValues.get(i);
                            String name = data.name;
                            if (name.toLowerCase().contains(constraint.toString())) {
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

    }

}
