/*
 * Shows one notification fetched from the server by ID and lets the user download its attached
 * file or open it. onCreate binds the views, builds the download-complete receiver, reads the ID
 * and header title from the launching intent, then requests the detail. setViews copies the media
 * URL, extension and title from the response into fields that the download and open paths share. A
 * button tap either opens the file from the public Downloads folder or, after a storage permission
 * check, queues it with DownloadManager and saves its name in UserSharedPreference. The receiver,
 * registered in onResume, matches that saved name to relabel the button.
 */
package com.symerel.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.NotificationDetailBO;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.NotificationUtils;
import com.symerel.utils.PermissionUtils;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationDetailActivity extends AppCompatActivity {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.cvBankDownload)
    Button btnDownload;
    @BindView(R.id.tvNotificationTitle)
    TextView tvNotificationTitle;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    String notificationID;
    /**
     * Request code handed to PermissionUtils.checkPermission, so that the permission result can be
     * matched to this screen.
     */
    private int STORAGE_PERMISSION_REQUEST_CODE = 1; // permission check code
    Context context;
    Activity activity;
    String downloadingUrl = "";// downloadable file url
    String fileExtension = "";// downloadable file extension
    String fileTitle = "";// downloadable file title
    /**
     * Set by the download-complete receiver to the finished file in the public Downloads folder.
     */
    File fileToOpen; // downloaded file
    PermissionUtils permissionUtils; // to check permissions
    /**
     * Filled by setViews from the response media URL, and parsed by downloadPDF as the
     * DownloadManager source.
     */
    private String fileUrl = "";
    NotificationUtils notificationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this);
        // initVariables runs first because the later steps use context.
        initVariables();
        // Creates the receiver here so it exists before onResume registers it.
        downloadableData();
        // getBundles must run before getNotificationDetail because the request path is built from
        // notificationID.
        getBundles();
        getNotificationDetail();
    }


    private void initVariables() {
        context = this;
        activity = this;
        notificationUtils = new NotificationUtils(context);
        ivEmergency.setOnClickListener(v -> RevealAnimation.startRevealActivity(v, context, activity));
    }


    /**
     * Reads extras only when the intent carries any, otherwise notificationID and the header title
     * stay unset.
     */
    private void getBundles() {
        if (getIntent().getExtras() != null) {
            notificationID = getIntent().getStringExtra("notificationID");
            String notificationTitle = getIntent().getStringExtra("notificationTitle");
            tvNotificationTitle.setText(notificationTitle);
        }
    }


    NotificationDetailBO notificationDetailBO;

    /**
     * Brackets the request with Activities.hideAvi(avi, false) before it and hideAvi(avi, true) in
     * both callbacks. A 200 response stores the body and fills the views. A 422 or 401 response is
     * passed to NetworkOP. Any other code only stops the indicator.
     */
    private void getNotificationDetail() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        Call<NotificationDetailBO> notificationDetailBOCall = RetrofitManager.AuthorizedApis(context).GetNotificationDetail("notifications/" + notificationID);
        notificationDetailBOCall.enqueue(new retrofit2.Callback<NotificationDetailBO>() {
            @Override
            public void onResponse(Call<NotificationDetailBO> call, Response<NotificationDetailBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    notificationDetailBO = response.body();
                    setViews();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, NotificationDetailActivity.this);
                }
            }

            @Override
            public void onFailure(Call<NotificationDetailBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * The extension gets a leading dot, so a title "Report" and extension "pdf" give the file name
     * "Report.pdf". That same name is used for the Downloads path, the saved preference and the
     * receiver check.
     */
    private void setViews() {
        fileUrl = notificationDetailBO.data.media.url;
        fileExtension = "." + notificationDetailBO.data.media.extension;
        fileTitle = notificationDetailBO.data.title;
        tvTitle.setText(notificationDetailBO.data.title);
        tvDate.setText(notificationDetailBO.data.date);
        tvDescription.setText(notificationDetailBO.data.summary);
        // Checks the whole URL rather than the extension, so any URL containing "pdf" shows the
        // app logo instead of being loaded as an image.
        if (!fileUrl.contains("pdf")) {
            Glide.with(getApplicationContext())
                    .load(notificationDetailBO.data.media.url)
                    .into(ivImage);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.logo)
                    .into(ivImage);
        }
    }


    @OnClick(R.id.ivBack)
    void onClickBack() {
        super.onBackPressed();
    }

    /**
     * Picks the action from the button's current label. Only the receiver sets it to open_file,
     * after a matching download completes. PDFs open through a FileProvider content URI whose
     * authority is the package name plus ".fileprovider". Other files are opened by name through
     * Activities.openImageFromGallery.
     */
    @OnClick(R.id.cvBankDownload)
    void onClickDownload() {
        if (btnDownload.getText().toString().equals(context.getString(R.string.open_file))) {
            if (fileExtension.contains("pdf")) {
                Activities.openPDF(FileProvider.getUriForFile(context, getPackageName() + ".fileprovider",
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileTitle + fileExtension)).toString(), context);
            } else {
                Activities.openImageFromGallery(context, fileTitle + fileExtension);
            }
        } else {
            startDownloadingFile();
        }
    }

    /**
     * Goes on only when checkPermission returns true. A file that already exists under the same
     * name is opened the same way as in onClickDownload instead of being downloaded again.
     */
    private void startDownloadingFile() {
        permissionUtils = new PermissionUtils();
        if (permissionUtils.checkPermission(NotificationDetailActivity.this, STORAGE_PERMISSION_REQUEST_CODE, btnDownload)) {
            if (Activities.checkIfFileAlreadyDownloaded(fileTitle + fileExtension)) {
                if (fileExtension.contains("pdf")) {
                    Activities.openPDF(FileProvider.getUriForFile(context, getPackageName() + ".fileprovider",
                            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileTitle + fileExtension)).toString(), context);
                } else {
                    Activities.openImageFromGallery(context, fileTitle + fileExtension);
                }
            } else {
                downloadPDF();
            }
        }
    }

    /**
     * Does nothing when fileTitle is null. Queues fileUrl with DownloadManager into Downloads
     * under title plus extension. It then saves that name, which the completion receiver compares
     * against, and passes 3 * 1000L = 3000 ms to Activities.disableView for the button. Exceptions
     * from parsing or queuing are shown as an alert, and String.valueOf turns a null message into
     * "null".
     */
    private void downloadPDF() {
        if (fileTitle != null) {
            try {
                if (Activities.isNetworkConnected(context)) {
                    String title = fileTitle + fileExtension;
                    Uri Download_Uri = Uri.parse(fileUrl);
                    DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                    saveFileName(title);
                    Activities.disableView(btnDownload, 3 * 1000L);
                } else {
                    AlertOP.showAlert(context, "", context.getString(R.string.no_internet));
                }
            } catch (Exception e) {
                AlertOP.showAlert(context, "", String.valueOf(e.getMessage()));
            }
        }
    }

    private void saveFileName(String title) {
        UserSharedPreference.saveFileName(title);
    }

    /**
     * ACTION_DOWNLOAD_COMPLETE is broadcast for finished DownloadManager downloads. The receiver
     * does not check the download ID and relies on the saved file name instead.
     */
    private String downloadCompleteIntentName = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
    private IntentFilter downloadCompleteIntentFilter = new IntentFilter(downloadCompleteIntentName);
    BroadcastReceiver downloadCompleteRemoteReceiver;
    /**
     * Keeps repeated onResume calls from registering the receiver more than once.
     */
    private boolean downloadReceiverRegistered = false;

    /**
     * On each completion broadcast, the receiver compares the saved name with the current title
     * plus extension, for example "Report.pdf". On a match it records the file, deletes the saved
     * name, switches the label to open_file and shows a toast. Otherwise it resets the label to
     * download_pdf.
     */
    private void downloadableData() {
        downloadCompleteRemoteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String title = fileTitle + fileExtension;
                if (UserSharedPreference.readFileName().equals(title)) {
                    fileToOpen = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), title);
                    UserSharedPreference.deleteFileName(title);
                    btnDownload.setText(context.getString(R.string.open_file));
                    Toast.makeText(context, context.getString(R.string.file_downloaded), Toast.LENGTH_SHORT).show();
                } else {
                    btnDownload.setText(context.getString(R.string.download_pdf));
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes to the static Activities.isRemoteActivityPause: false here, true in onPause.
        Activities.isRemoteActivityPause = false;
        if (!downloadReceiverRegistered) {
            registerReceiver(downloadCompleteRemoteReceiver, downloadCompleteIntentFilter);
            downloadReceiverRegistered = true;
        }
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
        // Undoes the registration made in onResume.
        unregisterReceiver(downloadCompleteRemoteReceiver);
    }
}
