/*
 * Shows one application's details and lets the user get a payment challan, either by downloading
 * the application's first attached document or by fetching challan data from the "e-sahulat/"
 * endpoint, and then upload a paid copy. The Datum passed in the "dataBO" extra fills the header
 * texts and feeds the download and both network calls. A download saves its file name in
 * UserSharedPreference. The completion receiver, registered in onResume, opens the file only when
 * that saved name matches the document's name. A file picked through onActivityResult is held in
 * file until the upload button sends it as a multipart request.
 */
package com.symerel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.ChallanBO;
import com.symerel.items.OnlineStatusBO;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.CaptureAndSelectPhotoDialog;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.MarshMallowPermission;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.NotificationUtils;
import com.symerel.utils.PermissionUtils;
import com.symerel.utils.RealPathUtil;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallanFormActivity extends AppCompatActivity {

  @BindView(R.id.avi)
  AVLoadingIndicatorView avi;
  @BindView(R.id.ivEmergency)
  ImageView ivEmergency;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvApplicantID)
  TextView tvApplicantID;
  @BindView(R.id.tvFatherName)
  TextView tvFatherName;
  @BindView(R.id.tvContactNo)
  TextView tvContactNo;
  @BindView(R.id.tvAppliedFor)
  TextView tvAppliedFor;
  @BindView(R.id.tvAppliedDate)
  TextView tvAppliedDate;
  @BindView(R.id.tvDocPrice)
  TextView tvDocPrice;
  @BindView(R.id.viewChallan)
  View viewChallan;
  @BindView(R.id.cvBankDownload)
  CardView cvBankDownload;
  @BindView(R.id.cvESahulatChallan)
  CardView cvESahulatChallan;
  @BindView(R.id.btnUploadChallan)
  Button btnUploadChallan;
  @BindView(R.id.layoutDoc)
  View layoutDoc;
  @BindView(R.id.tvUploadDoc)
  TextView tvUploadDoc;

  private Activity activity;
  Context context;
  PermissionUtils permissionUtils;
  /**
   * Application record read from the "dataBO" extra. It stays null when the activity starts
   * without extras, and the receiver, download, challan and upload paths all read it.
   */
  OnlineStatusBO.Datum dataBO;
  /**
   * Passed to PermissionUtils.checkPermission each time a download is started.
   */
  private int STORAGE_PERMISSION_REQUEST_CODE = 1;
  /**
   * Built in downloadableData, registered in onResume and unregistered in onDestroy, so it must
   * exist before the first onResume.
   */
  BroadcastReceiver downloadCompleteRemoteReceiver;
  private String downloadCompleteIntentName = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
  private IntentFilter downloadCompleteIntentFilter = new IntentFilter(downloadCompleteIntentName);
  MarshMallowPermission marshMallowPermission;
  private String photoIdPath = "";
  private String docPath = "";
  /**
   * Request code for the document picker; onActivityResult only handles results that carry 105.
   */
  private int REQUEST_CODE_DOC = 105;
  /**
   * Picked challan file, set only when onActivityResult accepts a file that passes the size check;
   * the upload button refuses to send while it is null.
   */
  File file;
  String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
  NotificationUtils notificationUtils;
  CaptureAndSelectPhotoDialog captureAndSelectPhotoDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_challan_form);
    // Binding must come before initVariables, which attaches a listener to the bound ivEmergency.
    ButterKnife.bind(this);
    initVariables();
    // The receiver is built here so that it already exists when onResume registers it.
    downloadableData();
    getBundles();
  }

  private void initVariables() {
    this.activity = this;
    this.context = this;
    notificationUtils = new NotificationUtils(context);
    marshMallowPermission = new MarshMallowPermission(this);
    ivEmergency.setOnClickListener(v -> {
      RevealAnimation.startRevealActivity(v, context, activity);
    });
  }

  private void downloadableData() {

    // Opens the downloaded document once the pending download has finished
    downloadCompleteRemoteReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // Reads the first document of dataBO, so the receiver needs dataBO set and at least
            // one document in it.
            // The name startDownloadingFile saved the download under in Downloads.
            String fileName = dataBO.documents.get(0).documentType.name + "." + dataBO.documents.get(0).extension;
            // Only a completion whose name matches the one saved by startDownloadingFile opens a
            // file, and that saved name is deleted before the file is opened.
            if (UserSharedPreference.readFileName().equals(fileName)) {
              UserSharedPreference.deleteFileName(fileName);
              Activities.openImageFromGallery(activity, fileName);
            }
          }
        };
  }

  private void getBundles() {

    if (getIntent().getExtras() != null) {
      // Yields null if the extras lack "dataBO", and setViews would then fail on its first field
      // read.
      dataBO = (OnlineStatusBO.Datum) getIntent().getSerializableExtra("dataBO");
      setViews();
    }
  }

  /**
   * Each text is its label string plus a space and the value. The fee depends only on
   * applicationType.id: id 1 shows 500, and any other id, e.g. 2, shows 1000.
   */
  private void setViews() {

    tvAppliedFor.setText(dataBO.applicationType.name);
    tvTitle.setText(context.getString(R.string.application_type) + " " + dataBO.applicationType.name);
    tvName.setText(context.getString(R.string.applicant_name) + " " + dataBO.firstName + " " + dataBO.lastName);
    tvApplicantID.setText(context.getString(R.string.applicant_id) + " " + dataBO.applicationNumber);
    tvFatherName.setText(context.getString(R.string.father_n) + " " + dataBO.fatherName);
    tvContactNo.setText(context.getString(R.string.cntct) + " " + dataBO.contact);
    tvAppliedDate.setText(context.getString(R.string.updated_at) + " " + extractDate(dataBO.updatedAt));
    if (dataBO.applicationType.id == 1) {
      tvDocPrice.setText(" 500/-Rps");
    } else {
      tvDocPrice.setText(" 1000/-Rps");
    }
  }

  /**
   * Returns the text before the first 'T', e.g. "12T34" gives "12". A value without 'T' comes back
   * whole, and a null value throws NullPointerException.
   */
  private String extractDate(String dateTime) {
    String newDate = dateTime;
    newDate = newDate.split("T")[0];
    return newDate;
  }

  @OnClick(R.id.ivBack)
  void onClickBack() {
    super.onBackPressed();
  }

  @OnClick(R.id.layoutDoc)
  void onClickUploadChallan() {
    openFileManager();
  }

  @OnClick(R.id.cvBankDownload)
  void onClickDownload() {

    // Raises the bank card and shows viewChallan before the download is attempted, even if
    // permission is then refused.
    enableESahulat(false);
    startDownloadingFile();
  }

  @OnClick(R.id.btnUploadChallan)
  void onClickUploadChallanToServer() {
    // file is null until a picked document has passed the size check in onActivityResult.
    if (file != null) {
      uploadChallanToServer();
    } else {
      Toast.makeText(context, context.getString(R.string.upload_challan_first), Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick(R.id.cvESahulatChallan)
  void onClickGetChallan() {
    // Raises the e-sahulat card and hides viewChallan before the request goes out.
    enableESahulat(true);
    getChallanFromServer();
  }

  /**
   * Requests challan data for this application from "e-sahulat/" plus dataBO.id, e.g. id 42 gives
   * "e-sahulat/42".
   */
  private void getChallanFromServer() {
    KeyboardOp.hide(context);
    // The indicator is switched with false before the request and with true in every callback.
    Activities.hideAvi(avi, false);
    String formName = "e-sahulat/" + dataBO.id;
    Call<ChallanBO> call = RetrofitManager.AuthorizedApis(context).GetChallan(formName);
    call.enqueue(new Callback<ChallanBO>() {
      @Override
      public void onResponse(Call<ChallanBO> call, Response<ChallanBO> response) {
        Activities.hideAvi(avi, true);
        // Accepts 200 and 201, and a null body shows nothing. Codes other than 200, 201, 422 and
        // 401 only hide the indicator.
        if (response.raw().code() == 200 || response.raw().code() == 201) {
          final ChallanBO challanBO = response.body();
          if (challanBO != null) {
            showChallanDialog(challanBO.data);
          }
        } else if (response.raw().code() == 422) {
          NetworkOP.show422Error(context, response.errorBody());
        } else if (response.raw().code() == 401) {
          NetworkOP.unAuthenticatedUser(context, activity);
        }
      }

      @Override
      public void onFailure(Call<ChallanBO> call, Throwable t) {
        Activities.hideAvi(avi, true);
        NetworkOP.showAlert(context, t);
      }
    });
  }

  /**
   * Each amount gets the suffix "/- Rps", so 500 shows as "500/- Rps". The tracking id and due
   * date are shown as received, and tv_close dismisses the dialog.
   */
  void showChallanDialog(ChallanBO.Data data) {
    Activities.hideAvi(avi, true);
    final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
    dialog.setContentView(R.layout.dialog_challan_info);
    // A transparent window background means only the dialog layout's own drawing shows around its
    // content.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView tvChallanID = dialog.findViewById(R.id.tvChallanID);
    TextView tvPrice = dialog.findViewById(R.id.tvPrice);
    TextView tvESahulatCharges = dialog.findViewById(R.id.tvESahulatCharges);
    TextView tvTotalAmount = dialog.findViewById(R.id.tvTotalAmount);
    TextView tvDueDate = dialog.findViewById(R.id.tvDueDate);
    tvChallanID.setText(data.trackingId);
    tvPrice.setText(data.amount + "/- " + "Rps");
    tvESahulatCharges.setText(data.esahulatAmount + "/- " + "Rps");
    tvTotalAmount.setText(data.totalAmount + "/- " + "Rps");
    tvDueDate.setText(data.dueDate);
    TextView tvClose = dialog.findViewById(R.id.tv_close);
    tvClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Sends file as the "paid_challan" part under its own file name, plus a text part holding "PUT",
   * to UploadChallan keyed by dataBO.id.
   */
  private void uploadChallanToServer() {
    KeyboardOp.hide(context);
    Activities.hideAvi(avi, false);
    RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
    MultipartBody.Part fileToUpload =
        MultipartBody.Part.createFormData("paid_challan", file.getName(), requestBody);
    RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), "PUT");

    Call<UserBO> call =
        RetrofitManager.AuthorizedApis(context).UploadChallan(String.valueOf(dataBO.id), fileToUpload, user_id);
    call.enqueue(
        new Callback<UserBO>() {
          @Override
          public void onResponse(Call<UserBO> call, Response<UserBO> response) {
            Activities.hideAvi(avi, true);
            // Only 200 counts as success here, while the challan request also accepts 201. Other
            // codes besides 422 and 401 only hide the indicator.
            if (response.code() == 200) {
              Activities.showInfoDialog(activity,
                  context,
                  context.getString(R.string.challan_uploaded_successfully),
                  R.drawable.ic_tick);
            } else if (response.code() == 422) {
              NetworkOP.show422Error(context, response.errorBody());
            } else if (response.code() == 401) {
              NetworkOP.unAuthenticatedUser(context, activity);
            }
          }

          @Override
          public void onFailure(Call<UserBO> call, Throwable t) {
            Activities.hideAvi(avi, true);
            NetworkOP.showAlert(context, t);
          }
        });
  }

  /**
   * Saves the first document of dataBO to the public Downloads folder as name plus "." plus
   * extension, e.g. "Challan" and "pdf" give "Challan.pdf". Nothing happens when checkPermission
   * returns false. A file of that name already present shows an info dialog instead.
   */
  private void startDownloadingFile() {

    permissionUtils = new PermissionUtils();
    boolean isGrantedPermission =
        permissionUtils.checkPermission(this, STORAGE_PERMISSION_REQUEST_CODE, cvBankDownload);

    if (isGrantedPermission) {
      String documentType = dataBO.documents.get(0).documentType.name;
      String extension = "." + dataBO.documents.get(0).extension;
      String url = dataBO.documents.get(0).url;
      if (Activities.checkIfFileAlreadyDownloaded(documentType + extension)) {
        Activities.showInfoDialog(context,
            context.getString(R.string.challan_already_downloaed),
            R.drawable.ic_info_primary);
      } else {
        if (documentType != null) {
          try {
            boolean isNetworkConnected = Activities.isNetworkConnected(context);
            if (isNetworkConnected) {
              String fileName = documentType + extension;
              Uri Download_Uri = Uri.parse(url);
              DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
              request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
              DownloadManager manager =
                  (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
              manager.enqueue(request);
              // This saved name is what the completion receiver compares against.
              saveFileName(fileName);
              Activities.disableView(cvBankDownload, 2000L);
            } else {
              AlertOP.showAlert(context, "", context.getString(R.string.no_internet));
            }
          } catch (Exception ex) {
            NetworkOP.showAlert(context, ex);
          }
        }
      }
    }
  }

  private void saveFileName(String fileName) {

    UserSharedPreference.saveFileName(fileName);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Activities.isRemoteActivityPause is false while this screen is resumed and true after
    // onPause.
    Activities.isRemoteActivityPause = false;
    // The receiver stays registered until onDestroy, so a download that completes while the screen
    // is paused is still handled.
    registerReceiver(downloadCompleteRemoteReceiver, downloadCompleteIntentFilter);
    Activities.clearBadgeCount(context);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Activities.isRemoteActivityPause = true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(downloadCompleteRemoteReceiver);
  }

  /**
   * Opens the system content picker for any file type when checkPermissionForExternalStorage
   * returns true. The result comes back to onActivityResult with REQUEST_CODE_DOC.
   */
  private void openFileManager() {

    /*Check Permissions*/   
    if (marshMallowPermission.checkPermissionForExternalStorage()) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      startActivityForResult(intent, REQUEST_CODE_DOC);
    } else {
      marshMallowPermission.checkPermissionForExternalStorage();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    try {
      if (REQUEST_CODE_DOC == requestCode && null != data) {
        // photoIdPath takes the resolved path even when the file is then rejected for size.
        photoIdPath = RealPathUtil.getPath(context, data.getData());
        File picked = new File(photoIdPath);
        String mFileName = picked.getName();
        boolean isFileExceed2MB = Activities.isFileExceed2MB(picked, context);
        // The picked file is shown and kept only when it is within the 2 MB limit; otherwise the
        // earlier file and its name stay.
        if (!isFileExceed2MB) {
          tvUploadDoc.setText(mFileName);
          file = picked;
        }
      }
    } catch (Exception e) {
      NetworkOP.showAlert(context, e);
    }
  }

  /**
   * true raises the e-sahulat card (elevation 9 against 1) and hides viewChallan; false raises the
   * bank card and shows viewChallan.
   */
  private void enableESahulat(boolean enable) {

    if (enable) {
      cvESahulatChallan.setCardElevation(9f);
      cvBankDownload.setCardElevation(1f);
      viewChallan.setVisibility(View.GONE);
    } else {
      cvESahulatChallan.setCardElevation(1f);
      cvBankDownload.setCardElevation(9f);
      viewChallan.setVisibility(View.VISIBLE);
    }
  }
}
