/*
 * Collects five supporting documents and submits them with form fields handed in through getData.
 * Each upload button records a slot in imageType and shows a picker dialog; the camera, gallery or
 * file-manager result arrives in onActivityResult, which fills the matching label and allDocs
 * slot. Proceed checks that all five labels are filled, in slot order, and only then builds one
 * multipart part per filled slot and sends them. isActivateButton is cleared while a submission is
 * in flight so repeated taps do nothing.
 */
package com.symerel.fragment.deathcertificate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeathCertificateDocuments extends Fragment implements OpenCameraGallery {
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvAffidavit)
    TextView tvAffidavit;
    @BindView(R.id.tvHospitalCertificate)
    TextView tvHospitalCertificate;
    @BindView(R.id.tvSiblingCNIC)
    TextView tvSiblingCNIC;
    @BindView(R.id.tvPassportTitle)
    TextView tvPassportTitle;
    @BindView(R.id.tvNikkahDoc)
    TextView tvNikkahDoc;

    Context context;
    /**
     * Form fields set by getData and sent with the files; the upload reads whatever map was last
     * assigned.
     */
    HashMap<String, RequestBody> data;

    /**
     * Indexed by imageType: slots 0 to 4 hold the affidavit, hospital certificate, sibling CNIC,
     * passport and nikkah picks, sent as death_certificate, marriage_registration_certificate,
     * heir_stamp, two_widow_affidavit and nadra_frc.
     */
    List<File> allDocs = new ArrayList<>();
    /**
     * The request codes tell onActivityResult which picker returned and are also passed to the
     * permission requests.
     */
    private int REQUEST_CODE_GALLERY = 101, REQUEST_CODE_DOC = 105, REQUEST_CODE_CAMERA = 103;
    /**
     * Camera and gallery both require both of these; the file manager checks storage only.
     */
    String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    MarshMallowPermission marshMallowPermission;
    CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;

    /**
     * False from the moment an upload starts until its response or failure arrives; onClickProceed
     * ignores taps meanwhile.
     */
    private boolean isActivateButton = true;
    /**
     * Last resolved paths from the gallery or camera and from the file manager.
     */
    private String photoIdPath = "", docPath = "";
    /**
     * Slot chosen by the last tapped button, 0 to 4; it stays set until another button is tapped,
     * so it decides where the next picker result goes.
     */
    private int imageType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_death_certificate_documents, container, false);
        context = inflater.getContext();
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initVariables();
    }

    private void initVariables() {
        marshMallowPermission = new MarshMallowPermission(getActivity());
        captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog(this);

        // Filled with twelve nulls so get and set by index never run past the list size; slots 0
        // to 4 are the ones read and written here.
        for (int i = 0; i < 12; i++) {
            allDocs.add(i, null);
        }
    }

    /**
     * Supplies the form fields that uploadDataToServer sends alongside the files.
     */
    public void getData(HashMap<String, RequestBody> data) {
        this.data = data;
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        if (isActivateButton)
            validateData();
    }

    /**
     * Checks the labels rather than allDocs; a label only gets text in the same step that stores
     * the file in its slot.
     */
    private void validateData() {

        String affidavit = tvAffidavit.getText().toString();
        String hospitalCertificate = tvHospitalCertificate.getText().toString();
        String siblingCnic = tvSiblingCNIC.getText().toString();
        String passport = tvPassportTitle.getText().toString();
        String nikkah = tvNikkahDoc.getText().toString();


        // The first missing document is named, and nothing is sent.
        if (TextUtils.isEmpty(affidavit)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_death_certificate));
        } else if (TextUtils.isEmpty(hospitalCertificate)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_marriage_certificate));
        } else if (TextUtils.isEmpty(siblingCnic)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_heir_stamp));
        } else if (TextUtils.isEmpty(passport)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_witness_affidavit));
        } else if (TextUtils.isEmpty(nikkah)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_frc));
        } else {
            uploadDataToServer();
        }
    }

    /**
     * The button is locked before sending and unlocked in both callbacks, so every outcome
     * re-enables it.
     */
    private void uploadDataToServer() {
        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        List<MultipartBody.Part> files = new ArrayList<>();

        // Each part's form-data name sets the server key, and the file's own name is sent as the
        // filename.
        if (allDocs.get(0) != null)
            files.add(MultipartBody.Part.createFormData("docs[death_certificate]", allDocs.get(0).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(0))));

        if (allDocs.get(1) != null)
            files.add(MultipartBody.Part.createFormData("docs[marriage_registration_certificate]", allDocs.get(1).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(1))));

        if (allDocs.get(2) != null)
            files.add(MultipartBody.Part.createFormData("docs[heir_stamp]", allDocs.get(2).getName(), RequestBody.create(MediaType.parse("image/*"), allDocs.get(2))));

        if (allDocs.get(3) != null)
            files.add(MultipartBody.Part.createFormData("docs[two_widow_affidavit]", allDocs.get(3).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(3))));

        if (allDocs.get(4) != null)
            files.add(MultipartBody.Part.createFormData("docs[nadra_frc]", allDocs.get(4).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(4))));


        // The field map and the list of parts go out in one SubmitDeathCertificate call.
        RetrofitManager.AuthorizedApis(context).SubmitDeathCertificate(data, files).enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                activateButton(true);
                // Only 201 counts as success and shows the server's message; codes other than 201,
                // 422 and 401 just unlock the button.
                if (response.code() == 201) {
                    ResultBO resultBO = response.body();
                    Activities.showInfoDialog(getActivity(), context, resultBO.message, R.drawable.ic_tick);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());

                }
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                // Unlocking here lets the user tap Proceed again with the same picks.
                Activities.hideAvi(avi, true);
                activateButton(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    @OnClick(R.id.btnAffidavit)
    void onClickAffidavit() {
        // Set before the dialog is shown so the result that comes back later is stored in slot 0;
        // the other four buttons do the same for slots 1 to 4.
        imageType = 0;
        CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog();
        captureAndSelectPhotoDialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnHospitalCertificate)
    void onClickHospitalCertificate() {
        imageType = 1;
        CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog();
        captureAndSelectPhotoDialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnSiblingCNIC)
    void onClickSibling() {
        imageType = 2;
        CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog();
        captureAndSelectPhotoDialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnPassport)
    void onClickPassport() {
        imageType = 3;
        CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog();
        captureAndSelectPhotoDialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnNikkahDoc)
    void onClickNikkah() {
        imageType = 4;
        CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog();
        captureAndSelectPhotoDialog.show(getFragmentManager(), "");
    }

    private void activateButton(boolean activebutton) {
        isActivateButton = activebutton;
    }

    @Override
    public void openCamera() {
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS)) {
            openPhoneCamera();
        } else {
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_CAMERA, getActivity(), PERMISSIONS);
        }
    }

    @Override
    public void openGallery() {
        // Same permission flow as openCamera, but it opens the gallery and uses
        // REQUEST_CODE_GALLERY.
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS)) {
            openPhoneGallery();
        } else {
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_GALLERY, getActivity(), PERMISSIONS);

        }

    }

    private void openPhoneCamera() {
        Intent intent = new Intent();
        // With no output URI set, the camera returns a small bitmap in the "data" extra, which the
        // camera branch of onActivityResult reads.
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }

    private void openPhoneGallery() {
        Intent intent = new Intent();
        // Limits the gallery picker to images.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }

    @Override
    public void openFileManager() {

        // Any file type can be picked here, but only storage permission is checked, and the
        // request passes the fragment itself rather than the activity.
        if (marshMallowPermission.checkPermissionForExternalStorage()) {
            Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            chooseFile.setType("*/*");
            startActivityForResult(chooseFile, REQUEST_CODE_DOC);
        } else {
            marshMallowPermission.requestPermissionForExternalStorage(REQUEST_CODE_DOC, this);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three branches resolve a path and skip files that isFileExceed500KB rejects. They
        // then show the name and store the file in the slot for imageType. Any exception is
        // shown to the user and leaves the label and slot unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // resultCode is not checked; a branch runs whenever its request code matches and data
            // is present.
            if (REQUEST_CODE_GALLERY == requestCode && data != null) {

                photoIdPath = RealPathUtil.getPath(context, data.getData());

                File file = new File(photoIdPath);
                String fileName = file.getName();

                // true means the file is over the helper's size limit, and nothing is stored.
                boolean check = Activities.isFileExceed500KB(file, context);
                if (!check) {
                    if (imageType == 0) {   // Affidavit
                        tvAffidavit.setText(fileName);
                    } else if (imageType == 1) {   // Hospital Certificate
                        tvHospitalCertificate.setText(fileName);
                    } else if (imageType == 2) {   // Sibling
                        tvSiblingCNIC.setText(fileName);
                    } else if (imageType == 3) {   // Passport
                        tvPassportTitle.setText(fileName);
                    } else if (imageType == 4) {   // nikkah
                        tvNikkahDoc.setText(fileName);
                    }
                    // Overwrites any earlier pick for the same slot, keeping the file and its
                    // label paired.
                    allDocs.set(imageType, file);
                }

            } else if (REQUEST_CODE_CAMERA == requestCode && data != null && data.getExtras() != null) {

                // The bitmap is turned into a URI by Activities.getImageUri and then into a file
                // path, so a camera shot is stored as a File like the other picks.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                photoIdPath = RealPathUtil.getRealPathFromURI(context, Activities.getImageUri(context, bitmap));

                File file = new File(photoIdPath);
                String fileName = file.getName();
                boolean check = Activities.isFileExceed500KB(file, context);
                if (!check) {
                    if (imageType == 0) {   // Affidavit
                        tvAffidavit.setText(fileName);
                    } else if (imageType == 1) {   // Hospital Certificate
                        tvHospitalCertificate.setText(fileName);
                    } else if (imageType == 2) {   // Sibling
                        tvSiblingCNIC.setText(fileName);
                    } else if (imageType == 3) {   // Passport
                        tvPassportTitle.setText(fileName);
                    } else if (imageType == 4) {   // nikkah
                        tvNikkahDoc.setText(fileName);
                    }
                    allDocs.set(imageType, file);
                }

            } else if (REQUEST_CODE_DOC == requestCode && data != null) {

                // docPath is kept apart from photoIdPath, but both lead into the same slot logic.
                docPath = RealPathUtil.getPath(context, data.getData());

                File file = new File(docPath);
                String fileName = file.getName();

                boolean check = Activities.isFileExceed500KB(file, context);
                if (!check) {
                    if (imageType == 0) {   // Affidavit
                        tvAffidavit.setText(fileName);
                    } else if (imageType == 1) {   // Hospital Certificate
                        tvHospitalCertificate.setText(fileName);
                    } else if (imageType == 2) {   // Sibling
                        tvSiblingCNIC.setText(fileName);
                    } else if (imageType == 3) {   // Passport
                        tvPassportTitle.setText(fileName);
                    } else if (imageType == 4) {   // nikkah
                        tvNikkahDoc.setText(fileName);
                    }
                    allDocs.set(imageType, file);
                }

            }
        } catch (Exception e) {
            NetworkOP.showAlert(context, e);
        }
    }
}
