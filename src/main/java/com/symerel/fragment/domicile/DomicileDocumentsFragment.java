/*
 * Collects an applicant's supporting documents for a domicile request and sends them, with the
 * applicant and child data, in one multipart request. A host passes in question answers,
 * positional applicant fields and children through getChildData, which decides which optional
 * document rows are shown and required. Each upload button stores a slot number in imageType and
 * shows a picker dialog. onActivityResult then puts the chosen file into that slot of allDocs and
 * writes its name into the matching label. Proceed runs validateData, which calls
 * uploadDataToServer only when every required label is filled, and isActivateButton blocks a
 * second submit until the request's callback runs.
 */
package com.symerel.fragment.domicile;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.interfaces.OpenCameraGallery;
import com.symerel.items.ChildBO;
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

/**
 * The OpenCameraGallery methods openCamera, openGallery and openFileManager start the three
 * pickers whose results come back through onActivityResult.
 */
public class DomicileDocumentsFragment extends Fragment implements OpenCameraGallery {



    /**
     * Shown by uploadDataToServer before the request starts and hidden again in both the success
     * and the failure callback.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Each label holds the file name picked for its slot. validateData reads the label text, not
     * allDocs, so a document counts as present as soon as its name is shown.
     */
    @BindView(R.id.tvPassportTitle)
    TextView tvPassportTitle;
    @BindView(R.id.tvSiblingCNIC)
    TextView tvSiblingCNIC;
    @BindView(R.id.tvApplicantCNIC)
    TextView tvApplicantCNIC;
    @BindView(R.id.tvResidenceProof)
    TextView tvResidenceProof;
    @BindView(R.id.tvUtilityBill)
    TextView tvUtilityBill;
    @BindView(R.id.tvEduCertificate)
    TextView tvEduCertificate;
    @BindView(R.id.tvMarriageCertificate)
    TextView tvMarriageCertificate;
    @BindView(R.id.tvFormB)
    TextView tvFormB;
    @BindView(R.id.tvNOCGov)
    TextView tvNOCGov;
    @BindView(R.id.tvSiblingDomicile)
    TextView tvSiblingDomicile;
    @BindView(R.id.tvNOC)
    TextView tvNOC;
    @BindView(R.id.tvServiceFee)
    TextView tvServiceFee;
    /**
     * These row containers are shown or hidden by changeViews, each together with the flag that
     * validateData and uploadDataToServer read.
     */
    @BindView(R.id.viewMarriageCertificate)
    View viewMarriageCertificate;
    @BindView(R.id.viewEducationCertificate)
    View viewEducationCertificate;
    @BindView(R.id.viewFormB)
    View viewFormB;
    @BindView(R.id.viewNOCGov)
    View viewNOCGov;
    @BindView(R.id.viewSiblingDomicile)
    View viewSiblingDomicile;
    @BindView(R.id.viewNOC)
    View viewNOC;
    /**
     * Overwritten by each gallery or camera result, so it holds only the most recent resolved
     * path; docPath does the same for file manager results.
     */
    private String photoIdPath = "";
    private String docPath = "";
    MarshMallowPermission marshMallowPermission;
    CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;
    /**
     * Taken from the inflater in onCreateView and used for alerts, strings, path resolution and
     * the network call.
     */
    Context context;
    /**
     * Slot index from 0 to 11, set by the button that opened the picker and read in
     * onActivityResult when the picker returns. For example, tapping the utility bill button sets
     * 4, so the picked file lands in allDocs slot 4 and its name in tvUtilityBill.
     */
    private int imageType;
    /**
     * Entry 0 drives the sibling domicile row and entry 1 drives the NOC row; changeViews reads
     * nothing else from it.
     */
    List<Boolean> questionData;
    /**
     * Positional list: changeViews reads entries 6, 8 and 9, and uploadDataToServer reads entries
     * 0 to 31 by index, so it must hold at least 32 entries.
     */
    List<String> applicantData;
    /**
     * These flags stay null until changeViews() sets them. validateData() and uploadDataToServer()
     * unbox them, so getChildData() must run before the user can proceed. Otherwise reading a flag
     * throws a NullPointerException. isViewSiblingDomicile and isViewNOC start false, so a null
     * entry at questionData index 0 or 1 leaves the matching flag at its earlier value.
     */
    Boolean isViewSiblingDomicile = false;
    Boolean isViewNOCGov;
    Boolean isViewMarriageCertificate;
    Boolean isViewEducation;
    Boolean isViewFormB;
    Boolean isViewNOC = false;
    /**
     * Owned by this fragment and refilled by getChildData, so later changes to the caller's list
     * do not reach it.
     */
    List<ChildBO> childBOS = new ArrayList<>();
    /**
     * False from the start of an upload until either callback runs; while false, onClickProceed
     * does nothing.
     */
    private boolean isActivateButton = true;
    /**
     * The three request codes tell onActivityResult which picker returned, so they must stay
     * distinct from one another.
     */
    private int REQUEST_CODE_GALLERY = 101;
    private int REQUEST_CODE_DOC = 105;
    private int REQUEST_CODE_CAMERA = 103;
    String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Indexed by imageType: slot n holds the file for the button that sets imageType to n, or null
     * if nothing valid was picked.
     */
    List<File> allDocs = new ArrayList<>();



    public DomicileDocumentsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_domicile_documents, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before changeViews, validateData or onActivityResult touch the views,
        // because the bound fields stay null until this call.
        ButterKnife.bind(DomicileDocumentsFragment.this, view);
        initVariables();
    }

    private void initVariables() {
        marshMallowPermission = new MarshMallowPermission(getActivity());
        captureAndSelectPhotoDialog = new CaptureAndSelectPhotoDialog(this);

        // Adds one null slot for each imageType value from 0 to 11. allDocs.set(imageType, file)
        // in onActivityResult replaces an existing index, and set on a list that is too short
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < 12; i++) {
            allDocs.add(i, null);
        }

    }

    /**
     * Each upload button follows the same pattern: store its slot number, then show a new picker
     * dialog. The number chosen here decides both the label and the allDocs slot that
     * onActivityResult fills.
     */
    @OnClick(R.id.btnPassport)
    void onClickPassport() {
        imageType = 0;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnApplicantCNIC)
    void onClickApplicantCNIC() {
        imageType = 1;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnSiblingCNIC)
    void onClickSiblingCNIC() {
        imageType = 2;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnResidenceProof)
    void onClickResidenceProof() {
        imageType = 3;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnUtilityBill)
    void onClickUtilityBill() {
        imageType = 4;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnEduCertificate)
    void onClickEduCertificate() {
        imageType = 5;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnMarriageCertificate)
    void onClickMarriageCertificate() {
        imageType = 6;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnFormB)
    void onClickFormB() {
        imageType = 7;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnNOCGov)
    void onClickNOCGov() {
        imageType = 8;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnSiblingDomicile)
    void onClickSiblingDomicile() {
        imageType = 9;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnNOC)
    void onClickNOC() {
        imageType = 10;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    /**
     * Slot 11 is the highest slot. onActivityResult's final else branch writes tvServiceFee for
     * it, and uploadDataToServer sends it under docs[voter_list].
     */
    @OnClick(R.id.btnServiceFee)
    void onClickServiceFee() {
        imageType = 11;
        new CaptureAndSelectPhotoDialog().show(getFragmentManager(), "");
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        // While an upload is running, taps are ignored rather than queued.
        if (isActivateButton) {
            validateData();
        }
    }

    /**
     * The three lists are kept by reference. Only childBOS is copied. An empty list clears the
     * children from an earlier call, so Form B is hidden and no children are uploaded.
     */
    public void getChildData(List<Boolean> questionData, List<String> applicantData, List<ChildBO> childBOS) {
        this.questionData = questionData;
        this.applicantData = applicantData;
        this.childBOS.clear();
        if (childBOS.size() > 0) {
            this.childBOS.addAll(childBOS);
        }

        // Runs on every call, so visibility and required flags follow the latest data. The views
        // must already be bound, or changeViews throws a NullPointerException.
        changeViews();
    }


    /**
     * Sets the six optional-document flags and matches each row's visibility to its flag.
     * questionData needs at least two entries and applicantData at least ten, or get throws
     * IndexOutOfBoundsException. For example, applicantData entries "2", "8" and "1" at indexes 6,
     * 8 and 9 show the marriage and department NOC rows and hide the education row.
     */
    private void changeViews() {

        // A null answer also leaves the row's visibility as the layout or an earlier call left it.
        if (this.questionData.get(0) != null) {
            if (this.questionData.get(0)) {
                viewSiblingDomicile.setVisibility(View.VISIBLE);
                isViewSiblingDomicile = true;
            } else {
                viewSiblingDomicile.setVisibility(View.GONE);
                isViewSiblingDomicile = false;
            }
        }




        if (this.questionData.get(1) != null) {

            if (this.questionData.get(1)) {
                viewNOC.setVisibility(View.VISIBLE);
                isViewNOC = true;
            } else {
                viewNOC.setVisibility(View.GONE);
                isViewNOC = false;
            }
        }


        // childBOS is the field, created at declaration and never reassigned, so only its size
        // matters: one or more children show Form B.
        if (childBOS != null && childBOS.size() > 0) {
            viewFormB.setVisibility(View.VISIBLE);
            isViewFormB = true;
        } else {
            viewFormB.setVisibility(View.GONE);
            isViewFormB = false;
        }


        // equals is called on the entry itself, so entries 6, 8 and 9 must be non-null.
        if (applicantData.get(6).equals("2")) {
            viewMarriageCertificate.setVisibility(View.VISIBLE);
            isViewMarriageCertificate = true;
        } else {
            viewMarriageCertificate.setVisibility(View.GONE);
            isViewMarriageCertificate = false;
        }


        // Inverted test: the education row is shown for every value other than "8", an empty
        // string included.
        if (!applicantData.get(8).equals("8")) {
            viewEducationCertificate.setVisibility(View.VISIBLE);
            isViewEducation = true;
        } else {
            viewEducationCertificate.setVisibility(View.GONE);
            isViewEducation = false;
        }



        if (applicantData.get(9).equals("1")) {
            viewNOCGov.setVisibility(View.VISIBLE);
            isViewNOCGov = true;

        } else {
            viewNOCGov.setVisibility(View.GONE);
            isViewNOCGov = false;
        }

    }


    /**
     * Checks one document at a time in a fixed order and alerts only the first that is missing.
     * Five documents are always required and six only when their flag is true. For example, with
     * the passport and both CNIC labels filled but the residence proof label empty, the user sees
     * only the residence proof alert, and nothing is uploaded.
     */
    private void validateData() {

        String tvPassportTitle1, tvApplicantCNIC1, tvSiblingCNIC1, tvResidenceProof1, tvUtilityBill1, tvEduCertificate1, tvMarriageCertificate1, tvFormB1, tvNOCGov1, tvSiblingDomicile1, tvNOC1;

        tvPassportTitle1 = tvPassportTitle.getText().toString();
        tvApplicantCNIC1 = tvApplicantCNIC.getText().toString();
        tvSiblingCNIC1 = tvSiblingCNIC.getText().toString();
        tvResidenceProof1 = tvResidenceProof.getText().toString();
        tvUtilityBill1 = tvUtilityBill.getText().toString();
        tvEduCertificate1 = tvEduCertificate.getText().toString();
        tvMarriageCertificate1 = tvMarriageCertificate.getText().toString();
        tvFormB1 = tvFormB.getText().toString();
        tvNOCGov1 = tvNOCGov.getText().toString();
        tvSiblingDomicile1 = tvSiblingDomicile.getText().toString();
        tvNOC1 = tvNOC.getText().toString();

        if (TextUtils.isEmpty(tvPassportTitle1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_applicant_image));
        } else if (TextUtils.isEmpty(tvApplicantCNIC1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_applicant_cnic));
        } else if (TextUtils.isEmpty(tvSiblingCNIC1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_sibling_cnic));
        } else if (TextUtils.isEmpty(tvResidenceProof1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_residence_proof));
        } else if (TextUtils.isEmpty(tvUtilityBill1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_utility_bill));
        } else if (isViewEducation && TextUtils.isEmpty(tvEduCertificate1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_edu_certificate));
        } else if (isViewMarriageCertificate && TextUtils.isEmpty(tvMarriageCertificate1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_marriage_certificate));
        } else if (isViewFormB && TextUtils.isEmpty(tvFormB1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_formB));
        } else if (isViewNOCGov && TextUtils.isEmpty(tvNOCGov1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_noc_gov));
        } else if (isViewSiblingDomicile && TextUtils.isEmpty(tvSiblingDomicile1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_sibling_domicile));
        } else if (isViewNOC && TextUtils.isEmpty(tvNOC1)) {
            AlertOP.showAlert(context, "", context.getString(R.string.missing_noc));
        } else {
            // Reached only when every check above passed, so one tap sends at most one request.
            uploadDataToServer();
        }

    }




    /**
     * Builds text parts from applicantData and childBOS and file parts from allDocs, then sends
     * them in one SubmitDomicile call.
     */
    private void uploadDataToServer() {

        // The button is locked, the keyboard hidden and the indicator shown before any work
        // starts. Both callbacks undo the lock and the indicator.
        activateButton(false);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        // Each key is the form field name the server receives, filled from a fixed index of
        // applicantData. Entries 19 and 25 are not read here.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("first_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(0)));
        map.put("last_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(1)));
        map.put("contact", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(2)));
        map.put("cnic", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(3)));
        map.put("father_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(4)));
        map.put("spouse_name", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(5)));
        map.put("marital_status_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(6)));
        map.put("date_of_birth", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(7)));
        map.put("qualification_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(8)));
        map.put("occupation_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(9)));
        map.put("identification_mark", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(10)));
        map.put("arrival_date", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(11)));
        map.put("gender_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(12)));
        map.put("religion", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(13)));
        map.put("payment_type_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(14)));
        map.put("request_type_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(15)));
        map.put("place_of_birth", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(16)));
        map.put("applicant_type_id", RequestBody.create(MediaType.parse("multipart/form-data"), applicantData.get(17)));

        // Bracketed keys group the address fields as permanentAddress[...] and
        // temporaryAddress[...] in the multipart body.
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

        // Child keys carry the list index j. With two children, for example, this adds ten
        // entries, from children[0][first_name] through children[1][gender_id]. genderID is joined
        // to an empty string so it can be passed as text.
        if (childBOS != null) {
            for (int j = 0; j < childBOS.size(); j++) {
                ChildBO childBO = childBOS.get(j);
                map.put("children[" + j + "][first_name]", RequestBody.create(MediaType.parse("multipart/form-data"), childBO.firstName));
                map.put("children[" + j + "][last_name]", RequestBody.create(MediaType.parse("multipart/form-data"), childBO.lastName));
                map.put("children[" + j + "][cnic]", RequestBody.create(MediaType.parse("multipart/form-data"), childBO.cnicFormB));
                map.put("children[" + j + "][date_of_birth]", RequestBody.create(MediaType.parse("multipart/form-data"), childBO.dob));
                map.put("children[" + j + "][gender_id]", RequestBody.create(MediaType.parse("multipart/form-data"), "" + childBO.genderID));
            }
        }


        // Slots 0 to 4 and 11 are added whenever a file is stored. Slots 5 to 10 are added only
        // while their flag is true, so a file picked for a row that a later getChildData call
        // hides is left out.
        List<MultipartBody.Part> list = new ArrayList<>();

        if (allDocs.get(0) != null) {
            list.add(MultipartBody.Part.createFormData("docs[passport_size_image]", allDocs.get(0).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(0))));
        }

        if (allDocs.get(1) != null) {
            list.add(MultipartBody.Part.createFormData("docs[cnic]", allDocs.get(1).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(1))));
        }

        if (allDocs.get(2) != null) {
            list.add(MultipartBody.Part.createFormData("docs[cnic_guardian]", allDocs.get(2).getName(),
                    RequestBody.create(MediaType.parse("image/*"), allDocs.get(2))));
        }

        if (allDocs.get(3) != null) {
            list.add(MultipartBody.Part.createFormData("docs[proof_of_residence]", allDocs.get(3).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(3))));
        }
        if (allDocs.get(4) != null) {
            list.add(MultipartBody.Part.createFormData("docs[utility_bill]", allDocs.get(4).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(4))));
        }


        if (isViewEducation && allDocs.get(5) != null) {
            list.add(MultipartBody.Part.createFormData("docs[educational_certificate]", allDocs.get(5).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(5))));
        }

        if (isViewMarriageCertificate && allDocs.get(6) != null) {
            list.add(MultipartBody.Part.createFormData("docs[marriage_registration_certificate]", allDocs.get(6).getName(),
                    RequestBody.create(MediaType.parse("image/*"), allDocs.get(6))));
        }
        if (isViewFormB && allDocs.get(7) != null) {
            list.add(MultipartBody.Part.createFormData("docs[form_b]", allDocs.get(7).getName(),
                    RequestBody.create(MediaType.parse("image/*"), allDocs.get(7))));
        }

        if (isViewNOCGov && allDocs.get(8) != null) {
            list.add(MultipartBody.Part.createFormData("docs[noc_from_the_department]", allDocs.get(8).getName(),
                    RequestBody.create(MediaType.parse("image/*"), allDocs.get(8))));
        }

        if (isViewSiblingDomicile && allDocs.get(9) != null) {
            list.add(MultipartBody.Part.createFormData("docs[domicile_of_guardian]", allDocs.get(9).getName(),
                    RequestBody.create(MediaType.parse("image/*"), allDocs.get(9))));
        }


        if (isViewNOC && allDocs.get(10) != null) {
            list.add(MultipartBody.Part.createFormData("docs[noc_from_concerned_district]", allDocs.get(10).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(10))));
        }

        if (allDocs.get(11) != null) {
            list.add(MultipartBody.Part.createFormData("docs[voter_list]", allDocs.get(11).getName(),
                    RequestBody.create(MediaType.parse("*/*"), allDocs.get(11))));
        }

        // enqueue runs the call asynchronously, and Retrofit delivers the result to one of the two
        // callbacks below.
        Call<ResultBO> call1 = RetrofitManager.AuthorizedApis(context).SubmitDomicile(map, list);
        call1.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                // Both steps run before the status is checked, so the form is usable again
                // whatever the outcome.
                Activities.hideAvi(avi, true);
                activateButton(true);
                // Only 201 counts as success, and its body's message is shown with a tick icon.
                // Codes other than 201, 422, 403 and 401 show no message.
                if (response.code() == 201) {
                    ResultBO resultBO = response.body();
                    Activities.showInfoDialog(getActivity(),context, resultBO.message, R.drawable.ic_tick);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 403) {
                    // A 403 response is passed to show401ErrorInLogin, and only a 401 goes to
                    // unAuthenticatedUser.
                    NetworkOP.show401ErrorInLogin(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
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


    /**
     * Single setter for the submit lock, used around the upload.
     */
    private void activateButton(boolean isActivateButton) {
        this.isActivateButton = isActivateButton;
    }


    /**
     * Needs both the storage and the camera permission. If either is missing, it requests them
     * with the camera request code and does not open the camera in this call.
     */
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
        if (marshMallowPermission.checkPermissionForExternalStorageAndCamera(context, PERMISSIONS)) {
            openPhoneGallery();
        } else {
            marshMallowPermission.requestPermissionForExternalStorageAndCamera(REQUEST_CODE_GALLERY, getActivity(), PERMISSIONS);
        }
    }

    /**
     * No output URI is passed, so the camera app returns only a small bitmap in the result extras
     * under data, which onActivityResult reads.
     */
    private void openPhoneCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Limits the picker to images; the chosen content's URI comes back in the result's data.
     */
    private void openPhoneGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Needs only the storage permission and accepts any MIME type. CATEGORY_OPENABLE limits the
     * choice to content that can be opened as a stream.
     */
    @Override
    public void openFileManager() {
        if (marshMallowPermission.checkPermissionForExternalStorage()) {
            Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            chooseFile.setType("*/*");
            startActivityForResult(chooseFile, REQUEST_CODE_DOC);
        } else {
            // Unlike the two methods above, this request passes the fragment rather than the
            // activity.
            marshMallowPermission.requestPermissionForExternalStorage(REQUEST_CODE_DOC, DomicileDocumentsFragment.this);
        }
    }


    /**
     * resultCode is not read, so a result with data is handled the same whether or not the picker
     * reported success. Any exception inside the try block is shown to the user, and the slot and
     * its label keep their earlier value.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // All three branches follow the same steps: resolve a file path, skip the result if
            // the size check fails, write the name into the label chosen by imageType, and store
            // the file in the same slot. This keeps the label that validateData reads in step with
            // the file that uploadDataToServer sends.
            if (REQUEST_CODE_GALLERY == requestCode && data != null) {

                photoIdPath = RealPathUtil.getPath(context, data.getData());
                File file = new File(photoIdPath);
                String fileName = file.getName();
                // When the size check fails, the slot and its label keep whatever they held
                // before.
                if (!Activities.isFileExceed500KB(file, context)) {
                    if (imageType == 0) {
                        tvPassportTitle.setText(fileName);
                    } else if (imageType == 1) {
                        tvApplicantCNIC.setText(fileName);
                    } else if (imageType == 2) {
                        tvSiblingCNIC.setText(fileName);
                    } else if (imageType == 3) {
                        tvResidenceProof.setText(fileName);
                    } else if (imageType == 4) {
                        tvUtilityBill.setText(fileName);
                    } else if (imageType == 5) {
                        tvEduCertificate.setText(fileName);
                    } else if (imageType == 6) {
                        tvMarriageCertificate.setText(fileName);
                    } else if (imageType == 7) {
                        tvFormB.setText(fileName);
                    } else if (imageType == 8) {
                        tvNOCGov.setText(fileName);
                    } else if (imageType == 9) {
                        tvSiblingDomicile.setText(fileName);
                    } else if (imageType == 10) {
                        tvNOC.setText(fileName);
                    } else {
                        tvServiceFee.setText(fileName);
                    }
                    // Replaces any earlier file in this slot, so choosing again for the same
                    // button keeps only the newest file.
                    allDocs.set(imageType, file);
                }
            } else if (REQUEST_CODE_CAMERA == requestCode && data != null && data.getExtras() != null) {

                // Reads the bitmap from the result extras, then turns it into a URI with
                // Activities.getImageUri and resolves that URI to a file path.
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                photoIdPath = RealPathUtil.getRealPathFromURI(context, Activities.getImageUri(context, imageBitmap));
                File file = new File(photoIdPath);
                String fileName = file.getName();
                if (!Activities.isFileExceed500KB(file, context)) {
                    if (imageType == 0) {
                        tvPassportTitle.setText(fileName);
                    } else if (imageType == 1) {
                        tvApplicantCNIC.setText(fileName);
                    } else if (imageType == 2) {
                        tvSiblingCNIC.setText(fileName);
                    } else if (imageType == 3) {
                        tvResidenceProof.setText(fileName);
                    } else if (imageType == 4) {
                        tvUtilityBill.setText(fileName);
                    } else if (imageType == 5) {
                        tvEduCertificate.setText(fileName);
                    } else if (imageType == 6) {
                        tvMarriageCertificate.setText(fileName);
                    } else if (imageType == 7) {
                        tvFormB.setText(fileName);
                    } else if (imageType == 8) {
                        tvNOCGov.setText(fileName);
                    } else if (imageType == 9) {
                        tvSiblingDomicile.setText(fileName);
                    } else if (imageType == 10) {
                        tvNOC.setText(fileName);
                    } else {
                        tvServiceFee.setText(fileName);
                    }
                    allDocs.set(imageType, file);
                }
            } else if (REQUEST_CODE_DOC == requestCode && data != null) {

                // File manager results use docPath, so photoIdPath still holds the last gallery or
                // camera path.
                docPath = RealPathUtil.getPath(context, data.getData());
                File file = new File(docPath);
                String fileName = file.getName();
                if (!Activities.isFileExceed500KB(file, context)) {
                    if (imageType == 0) {
                        tvPassportTitle.setText(fileName);
                    } else if (imageType == 1) {
                        tvApplicantCNIC.setText(fileName);
                    } else if (imageType == 2) {
                        tvSiblingCNIC.setText(fileName);
                    } else if (imageType == 3) {
                        tvResidenceProof.setText(fileName);
                    } else if (imageType == 4) {
                        tvUtilityBill.setText(fileName);
                    } else if (imageType == 5) {
                        tvEduCertificate.setText(fileName);
                    } else if (imageType == 6) {
                        tvMarriageCertificate.setText(fileName);
                    } else if (imageType == 7) {
                        tvFormB.setText(fileName);
                    } else if (imageType == 8) {
                        tvNOCGov.setText(fileName);
                    } else if (imageType == 9) {
                        tvSiblingDomicile.setText(fileName);
                    } else if (imageType == 10) {
                        tvNOC.setText(fileName);
                    } else {
                        tvServiceFee.setText(fileName);
                    }
                    allDocs.set(imageType, file);
                }
            }

        } catch (Exception ex) {
            // Any exception while resolving the path or reading the file is shown as an alert, and
            // no slot or label changes.
            NetworkOP.showAlert(context, ex);
        }

    }
}
