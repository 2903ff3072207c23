/*
 * Collects a complaint with name, contact, address, a geocoded location, details and a camera
 * photo, and posts them to the server as one multipart request. Butter Knife binds the views and
 * click handlers in onCreate, and a logged-in user's stored profile prefills the form. A location
 * comes from the cached last fix or a one-shot update delivered to mLocationCallback; either way
 * setAddress stores it in mLocation and writes the geocoded line into etLocation. The camera
 * result sets file and the tvImage label. validateData stops at the first empty field, and
 * uploadDataToServer reads mLocation and file, while the isActivateButton flag keeps a second
 * submit from starting before the callbacks run.
 */
package com.symerel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.ResultBO;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.MarshMallowPermission;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RealPathUtil;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoronaComplaintActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    ImageView ivEmergency;
    Context context;
    Activity activity;
    @BindView(R.id.tilName)
    TextInputLayout tilName;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.tilAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.etAddress)
    AppCompatEditText etAddress;
    @BindView(R.id.tilLocation)
    TextInputLayout tilLocation;
    @BindView(R.id.etLocation)
    AppCompatEditText etLocation;
    @BindView(R.id.tilDetail)
    TextInputLayout tilDetail;
    @BindView(R.id.etDetail)
    AppCompatEditText etDetail;
    @BindView(R.id.tvImage)
    TextView tvImage;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Gate read by onClickSubmit: uploadDataToServer sets it false, and both the success and
     * failure callbacks set it back to true.
     */
    private boolean isActivateButton = true;
    MarshMallowPermission marshMallowPermission;
    /**
     * Used both as the permission request code and as the camera request code;
     * onRequestPermissionsResult reacts only to PERMISSION_ID, so granting these permissions does
     * not open the camera by itself.
     */
    private int REQUEST_CODE_CAMERA = 103;
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private String photoIdPath = "";
    Geocoder geocoder;
    List<Address> addresses;
    /**
     * Request code for the location permission dialog, matched in onRequestPermissionsResult to
     * retry getLastLocation.
     */
    int PERMISSION_ID = 44;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Written only by setAddress; validateData rejects the form while it is null, and
     * uploadDataToServer reads latitude and longitude from it.
     */
    Location mLocation;
    /**
     * Set in the same branch of onActivityResult that fills tvImage, so a non-empty tvImage label
     * normally means this points at the captured photo.
     */
    File file;
    Bitmap photo;

    /**
     * Receives the single update requested by requestNewLocationData, on the looper of the thread
     * that made the request.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            Activities.hideAvi(avi, true);
            setAddress(mLastLocation);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corona_complaint);
        // Binding must come before textWatcher and initVariables, because both dereference bound
        // views.
        ButterKnife.bind(this);
        textWatcher();
        initVariables();
        loadInitialData();
    }

    private void initVariables() {
        context = this;
        activity = this;
        ivBack.setOnClickListener(v -> onBackPressed());

        // ivEmergency has no @BindView, so it is looked up by hand here.
        ivEmergency = findViewById(R.id.ivEmergency);
        ivEmergency.setOnClickListener(v -> {
            RevealAnimation.startRevealActivity(v, context, activity);
        });
        marshMallowPermission = new MarshMallowPermission(this);
        // requestNewLocationData replaces this client with a fresh one before requesting updates.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

    }

    private void loadInitialData() {
        // Name and contact are always prefilled for a logged-in user; the address is prefilled
        // only when the stored profile is marked as updated.
        if (UserSharedPreference.readIsUserLoggedIn()) {
            UserBO user = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            etName.setText(user.userData.firstName + " " + user.userData.lastName);
            etContact.setText(user.userData.contact);
            if (user != null && user.userData != null && user.userData.isUpdated) {
                etAddress.setText(user.userData.permanentAddress.address);
            }
        }
    }

    /**
     * Each watcher clears its own field's error on any edit, so an error set by validateData
     * disappears as soon as the user changes that field.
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

        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilDetail.setError("");
                tilDetail.setErrorEnabled(false);
            }
        });

        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilLocation.setError("");
                tilLocation.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        if (isActivateButton) {
            validateData();
        }
    }

    /**
     * Tapping the location field starts a fetch; the field is filled by setAddress rather than by
     * typing.
     */
    @OnClick(R.id.etLocation)
    void onClickLocation() {
        // The fetch runs only when a network is connected and isInternetAvailable returns false;
        // both other outcomes show the no-internet dialog.
        if (Activities.isNetworkConnected(context)) {
            if (Activities.isInternetAvailable()) {
                Activities.showInfoDialog(this, context, context.getString(R.string.no_internet), R.drawable.ic_no_internet);
            } else {
                Activities.hideAvi(avi, false);
                getLastLocation();
            }
        } else {
            Activities.showInfoDialog(this, context, context.getString(R.string.no_internet), R.drawable.ic_no_internet);
        }
    }

    @OnClick(R.id.btnImage)
    void onClickImage() {
        // With both storage and camera granted the camera opens at once; otherwise only the
        // permission request is shown.
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS)) {
            openPhoneCamera();
        } else {
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_CAMERA, activity, PERMISSIONS);
        }
    }

    /**
     * Checks run in order: permissions, then an enabled provider, then the cached last fix. A
     * missing permission triggers the dialog, and onRequestPermissionsResult calls back into this
     * method once coarse location is granted.
     */
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {

                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                Location location = task.getResult();
                                // No cached fix: a fresh one-shot request is made, and its result
                                // reaches setAddress through mLocationCallback.
                                if (location == null) {
                                    requestNewLocationData();
                                } else {
                                    setAddress(location);
                                }
                                // This runs even while the fresh request is still pending; the
                                // callback makes the same hideAvi(avi, true) call when it arrives.
                                Activities.hideAvi(avi, true);
                            }
                        }
                );
            } else {
                Activities.hideAvi(avi, true);
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show();
                // Opens the system location settings; on return onResume retries the fetch when a
                // provider is now on.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            Activities.hideAvi(avi, true);
            requestPermissions();
        }
    }

    private void setAddress(Location location) {
        // The location is stored before geocoding, so mLocation is set even when the lookup throws
        // or finds nothing. In that case etLocation keeps its old text.
        mLocation = location;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result and uses its first address line; an IOException is only
            // logged.
            addresses = geocoder.getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0);
                etLocation.setText(address);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void requestNewLocationData() {
        // Zero intervals with a single update give one high-accuracy fix, after which updates stop
        // on their own.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
        );
    }


    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_ID
        );
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean checkPermissions() {
        // Both coarse and fine location must be granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * All errors are reset, then fields are checked in a fixed order: name, contact, address,
     * location, detail, image. Only the first empty one is flagged and focused. For example, with
     * the name filled and both contact and address empty, only tilContact gets an error. Location
     * text that was typed in does not pass while mLocation is still null.
     */
    private void validateData() {
        tilName.setError("");
        tilContact.setError("");
        tilAddress.setError("");
        tilLocation.setError("");
        tilDetail.setError("");

        String name = etName.getText().toString();
        String contact = etContact.getText().toString();
        String address = etAddress.getText().toString();
        String detail = etDetail.getText().toString();
        String location = etLocation.getText().toString();
        String imageText = tvImage.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(name)) {
            tilName.setErrorEnabled(true);
            tilName.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilName;
        } else if (TextUtils.isEmpty(contact)) {
            tilContact.setErrorEnabled(true);
            tilContact.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilContact;
        } else if (TextUtils.isEmpty(address)) {
            tilAddress.setErrorEnabled(true);
            tilAddress.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilAddress;
        } else if (TextUtils.isEmpty(location) || mLocation == null) {
            tilLocation.setErrorEnabled(true);
            tilLocation.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilLocation;
        }else if (TextUtils.isEmpty(detail)) {
            tilDetail.setErrorEnabled(true);
            tilDetail.setError(getString(R.string.error_field_required));
            cancel = true;
            focusView = tilDetail;
        } else if (TextUtils.isEmpty(imageText)) {
            // The image case shows an alert and returns directly, because focusView stays null
            // there and requestFocus must not be reached.
            AlertOP.showAlert(context, "", context.getString(R.string.missing_image));
            cancel = true;
            return;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            uploadDataToServer(name, contact, address, location, detail);
        }
    }

    // Blocks the submit button while a request is running so it is sent only once
    private void activateButton(boolean doActive) {
        isActivateButton = doActive;
    }

    /**
     * Each text value becomes its own form-data part. Latitude and longitude are turned into
     * strings by concatenation, so 12.5 is sent as "12.5". The photo goes as a part named "image"
     * with the file's own name and a wildcard media type.
     */
    private void uploadDataToServer(String name, String contact, String address, String location, String details) {
        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("name", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), name));
        map.put("contact", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), contact));
        map.put("address", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), address));
        map.put("location", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), location));
        map.put("latitude", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), mLocation.getLatitude() + ""));
        map.put("longitude", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), mLocation.getLongitude() + ""));
        map.put("details", RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), details));

        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));

        Call<ResultBO> callCoronaComplaint = RetrofitManager.AuthorizedApis(context).SubmitCoronaComplaint(map, imagePart);
        callCoronaComplaint.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                activateButton(true);
                // Only 201 counts as success; 422 shows the server's validation errors, and any
                // other status only ends the indicator and re-enables submit.
                if (response.code() == 201) {
                    ResultBO resultBO = response.body();
                    Activities.showInfoDialog(context, resultBO.message, R.drawable.ic_tick);
                    clearFields();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                activateButton(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void clearFields() {
        // A logged-in user keeps the prefilled name, contact and address. Location, details and
        // the image label are always cleared, while mLocation and file keep their values until the
        // next fetch or photo replaces them.
        if (!UserSharedPreference.readIsUserLoggedIn()) {
            etName.setText("");
            etContact.setText("");
            etAddress.setText("");
        }

        etLocation.setText("");
        etDetail.setText("");
        tvImage.setText("");
    }

    private void openPhoneCamera() {
        // No output URI is supplied, so the camera app returns only a small bitmap in the "data"
        // extra, which onActivityResult reads.
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (REQUEST_CODE_CAMERA == requestCode) {
                // resultCode is not consulted; the null checks on data and its extras are what
                // skip a result that carries no image.
                if (data != null && data.getExtras() != null) {
                    photo = (Bitmap) data.getExtras().get("data");
                    // The real file path of the saved camera image is stored in photoIdPath
                    photoIdPath = RealPathUtil.getRealPathFromURI(context, Activities.getImageUri(context, photo));
                    File tempFile = new File(photoIdPath);
                    String photoName = tempFile.getName();
                    // Only the file name is shown; the File itself is kept in file for the upload.
                    tvImage.setText(photoName);
                    file = tempFile;
                }
            }
        } catch (Exception e) {
            // Any failure while converting the bitmap to a file shows an alert, and tvImage and
            // file keep their previous values.
            NetworkOP.showAlert(context, e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            // Only the first result is checked, which is coarse location, given the order in
            // requestPermissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            }
        }
    }

    /**
     * Runs on every return to the screen, including back from location settings or a permission
     * dialog. Each time location is on, the location is fetched again and overwrites the location field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Activities.isNetworkConnected(context)) {
            if (Activities.isInternetAvailable()) {
                Activities.showInfoDialog(this, context, context.getString(R.string.no_internet), R.drawable.ic_no_internet);
            } else if (isLocationEnabled()) {
                Activities.hideAvi(avi, false);
                getLastLocation();
            }
        } else {
            Activities.showInfoDialog(this, context, context.getString(R.string.no_internet), R.drawable.ic_no_internet);
        }
    }
}
