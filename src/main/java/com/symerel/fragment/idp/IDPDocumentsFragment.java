/*
 * Collects up to six identity documents for an application and sends them, with the applicant,
 * passport and driving-license text data, as one multipart request. Tapping one of the six attach
 * buttons records the slot being filled in imageType and opens the capture/select dialog. The
 * dialog calls back into openCamera, openGallery or openFileManager. onActivityResult then stores
 * the chosen file in allDocs at that slot and shows its name in the matching TextView.
 * getDrivingLicenseData must be called before Proceed, because uploadDataToServer reads the three
 * lists it stores. Proceed checks that every name TextView is filled before uploading, and
 * isActivateButton blocks repeat submits while the request is in flight.
 */
package com.symerel.fragment.idp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.interfaces.OpenCameraGallery;
import com.symerel.items.ResultBO;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.CaptureAndSelectPhotoDialog;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.MarshMallowPermission;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RealPathUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IDPDocumentsFragment extends Fragment implements OpenCameraGallery {


    /**
     * Slot index (0 to 5) of the document being attached, set by the click handlers and read in
     * onActivityResult to pick both the TextView and the allDocs position. It is one shared field,
     * so the last attach button tapped decides where the next result is stored.
     */
    private int imageType;
    /**
     * Paths of the last picked or captured image and of the last picked document; each new result
     * overwrites them.
     */
    private String photoIdPath = "", docPath = "";
    /**
     * Request codes passed to startActivityForResult and to the permission requests;
     * onActivityResult uses them to tell gallery, file-picker and camera results apart.
     */
    private int REQUEST_CODE_GALLERY = 101;
    private int REQUEST_CODE_DOC = 105;
    private int REQUEST_CODE_CAMERA = 103;
    CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;
    Context context;
    /**
     * Storage write and camera permission are checked together, before opening either the camera
     * or the gallery.
     */
    String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    MarshMallowPermission marshMallowPermission;

    /**
     * Text values supplied through getDrivingLicenseData and read by fixed index in
     * uploadDataToServer. applicantData must hold at least 32 entries, passportData 4 and
     * drivingLicenseData 5, or get throws IndexOutOfBoundsException.
     */
    List<String> applicantData;
    List<String> passportData;
    List<String> drivingLicenseData;

    /**
     * Chosen files by slot, indexed like imageType. A null slot is left out of the upload.
     */
    List<File> allDocs = new ArrayList<>();
    @BindView(R.id.tvApplicantImageTitle)
    TextView tvApplicantImageTitle;
    @BindView(R.id.tvApplicantCNIC)
    TextView tvApplicantCNIC;
    @BindView(R.id.tvResidenceProof)
    TextView tvResidenceProof;
    @BindView(R.id.tvPassportTitle)
    TextView tvPassportTitle;
    @BindView(R.id.tvVisa)
    TextView tvVisa;
    @BindView(R.id.tvDrivingLicense)
    TextView tvDrivingLicense;

    /**
     * False while an upload is running, so onClickProceed ignores taps until the server answers or
     * the call fails.
     */
    private boolean isActivateButton = true;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_idp_documents, container, false);
        // The inflater's context is kept for the alerts, permission checks and path lookups that
        // later callbacks use.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handlers to the buttons in this view.
        ButterKnife.bind(this, view);

        initVariables();

    }

    /**
     * Adds seven null entries to allDocs, so later set(imageType, file) calls replace an existing
     * element instead of throwing for an out-of-range index.
     */
    private void initVariables() {
        marshMallowPermission = new MarshMallowPermission(getActivity());
        captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog(this);
        for (int i = 0; i < 7; i++) {
            allDocs.add(i, null);
        }
    }


    /**
     * Each attach handler sets imageType to its own slot (0 here, the applicant image) before
     * showing the dialog, so the result that comes back is stored in that slot.
     */
    @OnClick(R.id.btnApplicantImage)
    void onClickApplicantImage() {
        imageType = 0;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnApplicantCNIC)
    void onClickApplicantCNIC() {
        imageType = 1;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnResidenceProof)
    void onClickResidenceProof() {
        imageType = 2;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnPassport)
    void onClickApplicantPassport() {
        imageType = 3;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnVisa)
    void onClickVisa() {
        imageType = 4;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnDrivingLicense)
    void onClickDrivignLicense() {
        imageType = 5;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    /**
     * Does nothing while an upload is pending; otherwise it validates, and uploads only if all six
     * slots show a name.
     */
    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        if (isActivateButton) {
            validateData();
        }
    }

    /**
     * Stores references to the caller's lists, not copies, so changes the caller makes before
     * Proceed are what uploadDataToServer sends.
     */
    public void getDrivingLicenseData(List<String> applicantData, List<String> passportData, List<String> drivingLicenseData) {
        this.applicantData = applicantData;
        this.passportData = passportData;
        this.drivingLicenseData = drivingLicenseData;
    }

    /**
     * Reads the file names shown in the six TextViews, which onActivityResult fills only after a
     * file passes the size check, and stops at the first empty one with an alert. The checks run
     * in this order: applicant image, CNIC, residence proof, visa, passport, driving license. So
     * with both visa and passport missing, the user is told about the visa first.
     */
    private void validateData() {

        String applicantImageTitle = tvApplicantImageTitle.getText().toString();
        String applicantCnic = tvApplicantCNIC.getText().toString();
        String residenceProof = tvResidenceProof.getText().toString();
        String passportTitle = tvPassportTitle.getText().toString();
        String visa = tvVisa.getText().toString();
        String drivingLicense = tvDrivingLicense.getText().toString();

        if (TextUtils.isEmpty(applicantImageTitle)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_applicant_image));
            return;
        }
        if (TextUtils.isEmpty(applicantCnic)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_applicant_cnic));
            return;
        }
        if (TextUtils.isEmpty(residenceProof)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_residence_proof));
            return;
        }
        if (TextUtils.isEmpty(visa)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_visa));
            return;
        }
        if (TextUtils.isEmpty(passportTitle)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_passport));
            return;
        }
        if (TextUtils.isEmpty(drivingLicense)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_driving_license));
            return;
        }

        uploadDataToServer();

    }

    /**
     * Before sending, the Proceed flag is cleared, the keyboard is hidden and the loading
     * indicator is shown, so another tap during the request does nothing. Both callbacks restore
     * the flag and the indicator.
     */
    private void uploadDataToServer() {
        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        // Text fields go as multipart parts keyed by form name; bracketed keys such as
        // permanentAddress[address] group fields under one object name. The applicantData indexes
        // are not contiguous: 7, 11, 12, 14, 17, 19 and 25 are not sent.
        HashMap<String, RequestBody> map = new HashMap<>();

        map.put("first_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(0)));
        map.put("last_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(1)));
        map.put("father_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(2)));
        map.put("cnic", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(3)));
        map.put("gender_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(4)));
        map.put("date_of_birth", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(5)));
        map.put("place_of_birth", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(6)));
        map.put("qualification_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(8)));
        map.put("occupation_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(9)));
        map.put("contact", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(10)));
        map.put("identification_mark", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(13)));
        map.put("payment_type_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(15)));
        map.put("request_type_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(16)));
        map.put("permanentAddress[address]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(18)));
        map.put("permanentAddress[city_id]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(20)));
        map.put("permanentAddress[postcode]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(21)));
        map.put("permanentAddress[state_id]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(22)));
        map.put("permanentAddress[country_id]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(23)));
        map.put("temporaryAddress[address]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(24)));
        map.put("temporaryAddress[city_id]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(26)));
        map.put("temporaryAddress[postcode]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(27)));
        map.put("temporaryAddress[state_id]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(28)));
        map.put("temporaryAddress[country_id]", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(29)));
        map.put("cnic_issue_date", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(30)));
        map.put("cnic_area", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(31)));
        // Passport fields take passportData indexes 0 to 3 in order.
        map.put("passport[passport_number]", RequestBody.create(MediaType.parse("multipart/form-data"), passportData.get(0)));
        map.put("passport[issue_date]", RequestBody.create(MediaType.parse("multipart/form-data"), passportData.get(1)));
        map.put("passport[expiry_date]", RequestBody.create(MediaType.parse("multipart/form-data"), passportData.get(2)));
        map.put("passport[passport_type_id]", RequestBody.create(MediaType.parse("multipart/form-data"), passportData.get(3)));
        // Driving-license fields take drivingLicenseData indexes 0 to 4 in order.
        map.put("drivingLicense[license_number]", RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenseData.get(0)));
        map.put("drivingLicense[issuing_authority]", RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenseData.get(1)));
        map.put("drivingLicense[issue_date]", RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenseData.get(2)));
        map.put("drivingLicense[expiry_date]", RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenseData.get(3)));
        map.put("drivingLicense[vehicle_type_id]", RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenseData.get(4)));

        // One file part per non-null allDocs slot, with each slot tied to a fixed form name; for
        // example, slot 3 is always sent as docs[passport]. A null slot adds no part.
        List<MultipartBody.Part> list = new ArrayList<>();

        if (allDocs.get(0) != null)
            list.add(MultipartBody.Part.createFormData(
                    "docs[passport_size_image]",
                    allDocs.get(0).getName(),
                    RequestBody.create(MediaType.parse("*/*"),
                            allDocs.get(0)
                    )
            ));

        if (allDocs.get(1) != null)
            list.add(MultipartBody.Part.createFormData(
                    "docs[cnic]",
                    allDocs.get(1).getName(),
                    RequestBody.create(MediaType.parse("*/*"),
                            allDocs.get(1)
                    )
            ));

        if (allDocs.get(2) != null)
            list.add(MultipartBody.Part.createFormData(
                    "docs[proof_of_residence]",
                    allDocs.get(2).getName(),
                    RequestBody.create(MediaType.parse("*/*"),
                            allDocs.get(2)
                    )
            ));

        if (allDocs.get(3) != null)
            list.add(MultipartBody.Part.createFormData(
                    "docs[passport]",
                    allDocs.get(3).getName(),
                    RequestBody.create(MediaType.parse("image/*"),
                            allDocs.get(3)
                    )
            ));

        if (allDocs.get(4) != null)
            list.add(MultipartBody.Part.createFormData(
                    "docs[visa]",
                    allDocs.get(4).getName(),
                    RequestBody.create(MediaType.parse("*/*"),
                            allDocs.get(4)
                    )
            ));

        if (allDocs.get(5) != null)
            list.add(MultipartBody.Part.createFormData(
                    "docs[driving_license]",
                    allDocs.get(5).getName(),
                    RequestBody.create(MediaType.parse("*/*"),
                            allDocs.get(5)
                    )
            ));

        // The call runs asynchronously. Its callbacks run later and restore the button flag and
        // the indicator before looking at the result.
        RetrofitManager.AuthorizedApis(context).
                SubmitIDP(map, list).enqueue(new Callback<ResultBO>() {


            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                activateButton(true);
                Activities.hideAvi(avi, true);
                // Only 201 counts as success and shows the server's message. 422, 401 and 403 each
                // get their own handling, and any other status code only re-enables Proceed and
                // hides the indicator.
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    ResultBO resultBO = response.body();

                    Activities.showInfoDialog(getActivity(), context, resultBO.message, R.drawable.ic_tick);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    NetworkOP.show401ErrorInLogin(context, response.errorBody());
                }
            }

            // A transport or parsing failure re-enables Proceed and reports the throwable.
            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                activateButton(true);
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }


    /**
     * Called from the capture/select dialog. When the permissions are not yet granted, this call
     * only requests them and opens nothing.
     */
    @Override
    public void openCamera() {

        //check permission for storage and camera
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS)) {    //permission is granted, take photo from camera
            openPhoneCamera();
        } else {  //permission is not granted, request it from user
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_CAMERA, getActivity(), PERMISSIONS);
        }

    }

    @Override
    public void openGallery() {
        //check permission for storage and camera
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS)) {    //permission is granted, pick photo from gallery
            openPhoneGallery();
        } else {  //permission is not granted, request it from user
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_GALLERY, getActivity(), PERMISSIONS);
        }
    }

    /**
     * Without an output location, the camera app returns a small bitmap in the result extras under
     * "data", which onActivityResult turns into a file.
     */
    private void openPhoneCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void openPhoneGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Allows any file type and needs only storage permission. Unlike the camera and gallery paths,
     * the permission request here is made through the fragment rather than the activity.
     */
    @Override
    public void openFileManager() {
        if (marshMallowPermission.checkPermissionForExternalStorage()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_CODE_DOC);
        } else {
            marshMallowPermission.requestPermissionForExternalStorage(REQUEST_CODE_DOC, this);
        }
    }

    /**
     * All three branches resolve the result to a File and drop it when
     * Activities.isFileExceed500KB reports it too large. Otherwise they show the file's name in
     * the TextView for imageType and store it at allDocs[imageType]. A dropped file leaves the
     * earlier choice for that slot in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (REQUEST_CODE_GALLERY == requestCode && data != null) {    //image is gotten from gallery

                // The content URI is turned into a file-system path so it can be wrapped in a File
                // for the size check and the upload.
                photoIdPath = RealPathUtil.getPath(context, data.getData());
                File file = new File(photoIdPath);
                String name = file.getName();

                if (!Activities.isFileExceed500KB(file, context)) {
                    if (imageType == 0)
                        tvApplicantImageTitle.setText(name);
                    else if (imageType == 1)
                        tvApplicantCNIC.setText(name);
                    else if (imageType == 2)
                        tvResidenceProof.setText(name);
                    else if (imageType == 3)
                        tvPassportTitle.setText(name);
                    else if (imageType == 4)
                        tvVisa.setText(name);
                    else if (imageType == 5)
                        tvDrivingLicense.setText(name);
                    allDocs.set(imageType, file);
                }

            } else if (REQUEST_CODE_CAMERA == requestCode && data != null && data.getExtras() != null) {

                // The bitmap is saved through Activities.getImageUri and its path looked up,
                // giving a file that can be checked and uploaded like a picked one.
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                photoIdPath = RealPathUtil.getRealPathFromURI(context, Activities.getImageUri(context, imageBitmap));
                File file = new File(photoIdPath);
                String name = file.getName();

                if (!Activities.isFileExceed500KB(file, context)) {
                    if (imageType == 0)
                        tvApplicantImageTitle.setText(name);
                    else if (imageType == 1)
                        tvApplicantCNIC.setText(name);
                    else if (imageType == 2)
                        tvResidenceProof.setText(name);
                    else if (imageType == 3)
                        tvPassportTitle.setText(name);
                    else if (imageType == 4)
                        tvVisa.setText(name);
                    else if (imageType == 5)
                        tvDrivingLicense.setText(name);
                    allDocs.set(imageType, file);
                }
            } else if (REQUEST_CODE_DOC == requestCode && data != null) {

                docPath = RealPathUtil.getPath(context, data.getData());
                File file = new File(docPath);
                String name = file.getName();

                if (!Activities.isFileExceed500KB(file, context)) {
                    if (imageType == 0)
                        tvApplicantImageTitle.setText(name);
                    else if (imageType == 1)
                        tvApplicantCNIC.setText(name);
                    else if (imageType == 2)
                        tvResidenceProof.setText(name);
                    else if (imageType == 3)
                        tvPassportTitle.setText(name);
                    else if (imageType == 4)
                        tvVisa.setText(name);
                    else if (imageType == 5)
                        tvDrivingLicense.setText(name);
                    allDocs.set(imageType, file);
                }
            }
        } catch (Exception e) {
            NetworkOP.showAlert(context, e);
        }
    }

    /**
     * Only the flag changes; the button stays clickable, and onClickProceed checks the flag.
     */
    private void activateButton(boolean isActivateButton) {
        this.isActivateButton = isActivateButton;
    }
}
