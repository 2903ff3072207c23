/*
 * Collects up to six supporting files for a birth certificate request and submits them with form
 * fields handed in by another component. Each pick button records its slot in imageType and opens
 * a capture-or-select dialog. The dialog calls back into openCamera, openGallery or
 * openFileManager, which check permissions and start an activity. onActivityResult turns the
 * returned image or file into a File stored in allDocs at that slot, and shows its name in the
 * matching label. Proceed checks that four labels are filled, then posts data plus every filled
 * slot as multipart parts, so getData must have been called before a submit.
 */
package com.symerel.fragment.birthcertificate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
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

public class BirthCertificateDocuments extends Fragment implements OpenCameraGallery {

    @BindView(R.id.tvAffidavit)
    TextView tvAffidavit;
    @BindView(R.id.tvHospitalCertificate)
    TextView tvHospitalCertificate;
    @BindView(R.id.tvFatherDocument)
    TextView tvFatherDocument;
    @BindView(R.id.tvMotherDocument)
    TextView tvMotherDocument;
    @BindView(R.id.tvNikkahDoc)
    TextView tvNikkahDoc;
    @BindView(R.id.tvMidwifeDoc)
    TextView tvMidwifeDoc;

    @BindView(R.id.tvFatherDoc)
    TextView tvFatherDoc;
    @BindView(R.id.tvMotherDoc)
    TextView tvMotherDoc;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.btnSwitch)
    SwitchCompat btnSwitch;

    @BindView(R.id.viewSiblingDoc)
    View viewSiblingDoc;
    @BindView(R.id.viewSiblingPassport)
    View viewSiblingPassport;

    /**
     * Slot (0 to 5) of the document being picked; each pick button sets it before the dialog
     * opens, and onActivityResult reads it later to choose both the label and the allDocs index.
     */
    private int imageType;
    Context context;
    MarshMallowPermission marshMallowPermission;
    CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;
    /**
     * Text form fields supplied through getData and sent alongside the files in the same request.
     */
    HashMap<String, RequestBody> data;

    /**
     * Picked files by slot: 0 affidavit, 1 birth certificate, 2 father's document, 3 mother's
     * document, 4 marriage registration, 5 midwife affidavit; null means nothing is picked for
     * that slot.
     */
    List<File> allDocs = new ArrayList<>();

    /**
     * Request codes are shared by the permission requests and startActivityForResult, so
     * onActivityResult can tell which picker returned.
     */
    private int REQUEST_CODE_GALLERY = 101;
    private int REQUEST_CODE_DOC = 105;
    private int REQUEST_CODE_CAMERA = 103;

    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };

    /**
     * False while an upload is in flight, so Proceed clicks are ignored until the call answers or
     * fails.
     */
    private boolean isActivateButton = true;

    private String photoIdPath = "";
    private String docPath = "";

    /**
     * Chooses between the passport and CNIC form field names for slots 2 and 3 at upload time; the
     * switch listener flips it.
     */
    private Boolean isForeigner = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_birth_certificate_documents, container, false);
        context = inflater.getContext();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initVariables();
        switchListener();
    }

    private void switchListener() {
        // Keeps the parent-document labels and isForeigner in step: checked gives passport labels
        // and passport field names, unchecked gives CNIC ones.
        btnSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tvFatherDoc.setText(context.getString(R.string.doc_passport_father));
                tvMotherDoc.setText(context.getString(R.string.doc_passport_mother));

                isForeigner = true;
            } else {
                tvFatherDoc.setText(context.getString(R.string.cnic_passport_father));
                tvMotherDoc.setText(context.getString(R.string.cnic_passport_mother));

                isForeigner = false;
            }
        });
    }


    private void initVariables() {

        marshMallowPermission = new MarshMallowPermission(getActivity());
        captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog(this);

        // Adds exactly six null entries, one per slot, because allDocs.set in onActivityResult and
        // allDocs.get in uploadDataToServer would throw for an index that was never added.
        for (int i = 0; i < 6; i++) {
            allDocs.add(i, null);
        }
    }

    /**
     * Keeps the caller's map by reference; uploadDataToServer sends whatever map is held here when
     * Proceed is pressed.
     */
    public void getData(HashMap<String, RequestBody> data) {
        this.data = data;
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        // Prevents a second request from starting while one is pending; the callbacks set the flag
        // back to true.
        if (isActivateButton) {
            validateData();
        }
    }

    private void validateData() {

        // Validation reads the labels, not allDocs; in the code here, a label gets text only when
        // its slot is set in onActivityResult. The Nikkah and midwife slots are optional.
        String affidavit = tvAffidavit.getText().toString();
        String hospitalCertificate = tvHospitalCertificate.getText().toString();
        String fatherDocument = tvFatherDocument.getText().toString();
        String motherDocument = tvMotherDocument.getText().toString();
        tvNikkahDoc.getText().toString();
        tvMidwifeDoc.getText().toString();

        // The first missing required document is named, and nothing is sent.
        if (TextUtils.isEmpty(affidavit)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_affidavit));
        } else if (TextUtils.isEmpty(hospitalCertificate)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_birth_certificate));
        } else if (TextUtils.isEmpty(fatherDocument)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_father_document));
        } else if (TextUtils.isEmpty(motherDocument)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_mother_document));
        } else {
            uploadDataToServer();
        }
    }

    private void uploadDataToServer() {
        // Disables Proceed, hides the keyboard and shows the spinner before the request is built;
        // both callbacks undo the first and last of these.
        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        List<MultipartBody.Part> multipartBodyList = new ArrayList<>();

        if (allDocs.get(0) != null)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[affidavit]", allDocs.get(0).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(0))));

        if (allDocs.get(1) != null)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[birth_certificate]", allDocs.get(1).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(1))));

        // Example: with isForeigner true and a file in slot 2, the part is docs[passport_father];
        // with false it is docs[cnic_father]. Slot 3 follows the same rule for the mother.
        if (allDocs.get(2) != null && isForeigner)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[passport_father]", allDocs.get(2).getName(), RequestBody.create(MediaType.parse("image/*"), allDocs.get(2))));
        else if (allDocs.get(2) != null)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[cnic_father]", allDocs.get(2).getName(), RequestBody.create(MediaType.parse("image/*"), allDocs.get(2))));

        if (allDocs.get(3) != null && isForeigner)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[passport_mother]", allDocs.get(3).getName(), RequestBody.create(MediaType.parse("image/*"), allDocs.get(3))));
        else if (allDocs.get(3) != null)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[cnic_mother]", allDocs.get(3).getName(), RequestBody.create(MediaType.parse("image/*"), allDocs.get(3))));

        if (allDocs.get(4) != null)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[marriage_registration_certificate]", allDocs.get(4).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(4))));

        if (allDocs.get(5) != null)
            multipartBodyList.add(MultipartBody.Part.createFormData("docs[midwife_affidavit]", allDocs.get(5).getName(), RequestBody.create(MediaType.parse("*/*"), allDocs.get(5))));

        // enqueue runs the call in the background and later delivers onResponse or onFailure,
        // which read the fragment's fields again at that time.
        Call<ResultBO> resultBOCall = RetrofitManager.AuthorizedApis(context).SubmitBirthCertificate(data, multipartBodyList);
        resultBOCall.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                BirthCertificateDocuments.this.activateButton(true);

                // Only 201, 422 and 401 produce a message; any other status just hides the spinner
                // and re-enables Proceed.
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
                // A network or conversion failure restores the UI state first and then shows the
                // error.
                Activities.hideAvi(avi, true);
                BirthCertificateDocuments.this.activateButton(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }


    @OnClick(R.id.btnAffidavit)
    void onClickAffidavit() {
        // Each pick button stores its slot before showing the dialog; the dialog's choice leads
        // back to openCamera, openGallery or openFileManager, and the result lands in this slot.
        imageType = 0;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnHospitalCertificate)
    void onClickHospitalCertificate() {
        imageType = 1;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnFatherDoc)
    void onClickSibling() {
        imageType = 2;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnMotherDoc)
    void onClickPassport() {
        imageType = 3;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnNikkahDoc)
    void onClickNikkah() {
        imageType = 4;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnMidwifeDoc)
    void onClickMidWifeDoc() {
        imageType = 5;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    private void activateButton(boolean isActivate) {
        isActivateButton = isActivate;
    }

    @Override
    public void openCamera() {
        // When both permissions are already held, the camera opens at once; otherwise a request is
        // made with REQUEST_CODE_CAMERA and nothing is started in this call.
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

    private void openPhoneCamera() {
        Intent intent = new Intent();
        // ACTION_IMAGE_CAPTURE with no output URI returns only a small bitmap in the result extras
        // under "data", which is what onActivityResult reads.
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void openPhoneGallery() {
        Intent intentGallery = new Intent();
        // The gallery picker is limited to images, while openFileManager accepts any type.
        intentGallery.setType("image/*");
        intentGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentGallery, REQUEST_CODE_GALLERY);
    }

    @Override
    public void openFileManager() {
        // Only the storage permission is needed here, because this path does not use the camera;
        // the result comes back under REQUEST_CODE_DOC.
        if (marshMallowPermission.checkPermissionForExternalStorage()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, REQUEST_CODE_DOC);
        } else {
            marshMallowPermission.requestPermissionForExternalStorage(REQUEST_CODE_DOC, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Each branch resolves a filesystem path, wraps it in a File, and only when the size
            // check passes shows the name under the slot in imageType and stores the File at that
            // index.
            if (REQUEST_CODE_GALLERY == requestCode && data != null) {
                photoIdPath = RealPathUtil.getPath(context, data.getData());
                File imageFile = new File(photoIdPath);

                String imageName = imageFile.getName();

                // A file that fails the size check leaves both the label and the slot as they
                // were, so an earlier accepted pick for that slot stays in place.
                if (!Activities.isFileExceed500KB(imageFile, context)) {

                    if (imageType == 0) {
                        tvAffidavit.setText(imageName);
                    } else if (imageType == 1) {
                        tvHospitalCertificate.setText(imageName);
                    } else if (imageType == 2) {
                        tvFatherDocument.setText(imageName);
                    } else if (imageType == 3) {
                        tvMotherDocument.setText(imageName);
                    } else if (imageType == 4) {
                        tvNikkahDoc.setText(imageName);
                    } else if (imageType == 5) {
                        tvMidwifeDoc.setText(imageName);
                    }

                    // Replaces any earlier file for this slot, so picking again overwrites rather
                    // than adds.
                    allDocs.set(imageType, imageFile);
                }
            } else if (REQUEST_CODE_CAMERA == requestCode && data != null && data.getExtras() != null) {
                // The camera thumbnail is saved through Activities.getImageUri first, so it gets a
                // path and can be sent as a File like the other picks.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Uri tempUri = Activities.getImageUri(context, bitmap);
                photoIdPath = RealPathUtil.getRealPathFromURI(context, tempUri);

                File imageFile = new File(photoIdPath);
                String imageName = imageFile.getName();

                if (!Activities.isFileExceed500KB(imageFile, context)) {

                    if (imageType == 0) {
                        tvAffidavit.setText(imageName);
                    } else if (imageType == 1) {
                        tvHospitalCertificate.setText(imageName);
                    } else if (imageType == 2) {
                        tvFatherDocument.setText(imageName);
                    } else if (imageType == 3) {
                        tvMotherDocument.setText(imageName);
                    } else if (imageType == 4) {
                        tvNikkahDoc.setText(imageName);
                    } else if (imageType == 5) {
                        tvMidwifeDoc.setText(imageName);
                    }

                    allDocs.set(imageType, imageFile);
                }
            } else if (REQUEST_CODE_DOC == requestCode && data != null) {
                // The document path goes into docPath rather than photoIdPath; after that, the
                // handling is the same as the gallery branch.
                docPath = RealPathUtil.getPath(context, data.getData());
                File imageFile = new File(docPath);

                String imageName = imageFile.getName();
                if (!Activities.isFileExceed500KB(imageFile, context)) {

                    if (imageType == 0) {
                        tvAffidavit.setText(imageName);
                    } else if (imageType == 1) {
                        tvHospitalCertificate.setText(imageName);
                    } else if (imageType == 2) {
                        tvFatherDocument.setText(imageName);
                    } else if (imageType == 3) {
                        tvMotherDocument.setText(imageName);
                    } else if (imageType == 4) {
                        tvNikkahDoc.setText(imageName);
                    } else if (imageType == 5) {
                        tvMidwifeDoc.setText(imageName);
                    }

                    allDocs.set(imageType, imageFile);
                }
            }
        } catch (Exception e) {
            // Any failure while resolving a path or reading a result is shown as an alert, and
            // allDocs is left unchanged when the failure comes before the set.
            NetworkOP.showAlert(context, e);
        }
    }
}
