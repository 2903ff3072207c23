/*
 * Static helpers shared by the app's screens: date pickers preset to today and bounded by the
 * current date, network checks, dialogs inflated from layout resources, file and image helpers, a
 * launcher badge count stored in UserSharedPreference, and store links. Nothing here is
 * instantiated. Shared state lives in the public static pause flags, in Constants.navItemIndex and
 * MainActivity.CURRENT_TAG written by changeFragment, and in the persisted badge count. Every date
 * picker sets the JVM default locale to English, which also fixes the AM/PM text that
 * convert24To12 produces afterwards. Error and size checks report through AlertOP, and the update
 * dialog's button leads into openApp.
 */
package com.symerel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.symerel.App;
import com.symerel.R;
import com.symerel.activity.AppointmentActivity;
import com.symerel.activity.ExciseTaxationVerificationActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.MyProfileActivity;
import com.symerel.fragment.report.ReportFragment;
import com.symerel.fragment.ticket.GenerateTicketFragment;
import com.symerel.fragment.vehicle.VehicleDetailFragment;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.RequestBody;

import retrofit2.Response;

public class Activities {


    /**
     * Process-wide mutable flags that start false and can be read or written by any caller. They
     * are boxed Booleans, so setting one to null makes any later unboxing throw.
     */
    public static Boolean isMainActivityPause = false, isRemoteActivityPause = false;


    /**
     * Decodes the image at filePath and writes it to f as a JPEG at quality 75. The pixel size is
     * not changed; only the encoding and compression change. If decoding returns null, an error is
     * logged and f is left untouched.
     */
    public static void resizeImage(File f, String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            Log.e("IMAGE_RESIZE", "Error decoding bitmap");
            return;
        }

        try (OutputStream outputStream = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Log.e("IMAGE_RESIZE", "Error writing bitmap", e);
        }
    }

    /**
     * Method to change fragment
     *
     * @param context
     * @param navItemIndex
     * @param currentTag
     */
    public static void changeFragment(Context context, int navItemIndex, String currentTag) {
        // The cast throws ClassCastException if the context is not an AppCompatActivity. For any
        // activity other than MainActivity nothing happens.
        AppCompatActivity activity = (AppCompatActivity) context;
        if (activity instanceof MainActivity) {
            // The shared static index and tag are written first, and then MainActivity is asked to
            // reload its home fragment.
            Constants.navItemIndex = navItemIndex;
            MainActivity.CURRENT_TAG = currentTag;
            ((MainActivity) activity).loadHomeFragment();
        }
    }


    /**
     * Method to show date picker to user
     *
     * @param context
     * @param day
     * @param month
     * @param year
     */
    public static void showDatePicker(AppointmentActivity activity, final Context context, int year, int month, int day) {
        // "now" serves both as the default selection and as the lower bound, so only today or
        // later can be picked. The listener passed to newInstance receives the chosen date.
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        // This changes the default locale for the whole process, not just for this dialog.
        Locale.setDefault(Locale.ENGLISH);

        // A year of 0 means no previous selection. Month follows Calendar numbering, where January
        // is 0.
        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity, year, month, day);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setCancelText(context.getString(R.string.cancel_en));
        dpd.setOkText(context.getString(R.string.ok_en));
        dpd.setCancelColor(context.getResources().getColor(R.color.white));
        dpd.setOkColor(context.getResources().getColor(R.color.white));
        dpd.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        // Future-only bound, which is shared with the GenerateTicketFragment overload. The other
        // pickers use setMaxDate instead.
        dpd.setMinDate(now);
        dpd.show(activity.getSupportFragmentManager(), "Datepickerdialog");
    }


    /**
     * Method to show date picker to user
     *
     * @param context
     * @param day
     * @param month
     * @param year
     */
    public static void showDatePicker(GenerateTicketFragment androidx, FragmentManager fragmentManager, final Context context, int year, int month, int day) {
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);

        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(androidx, year, month, day);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setCancelText(context.getString(R.string.cancel_en));
        dpd.setOkText(context.getString(R.string.ok_en));
        dpd.setCancelColor(context.getResources().getColor(R.color.white));
        dpd.setOkColor(context.getResources().getColor(R.color.white));
        dpd.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        dpd.setMinDate(now);
        dpd.show(fragmentManager, "Datepickerdialog");
    }

    /**
     * Method to show date picker to user
     *
     * @param context
     * @param day
     * @param month
     * @param year
     */
    public static void showDatePicker(ExciseTaxationVerificationActivity activity, FragmentManager fragmentManager, final Context context, int year, int month, int day) {
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);

        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity, year, month, day);

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setCancelText(context.getString(R.string.cancel_en));
        dpd.setOkText(context.getString(R.string.ok_en));
        dpd.setCancelColor(context.getResources().getColor(R.color.white));
        dpd.setOkColor(context.getResources().getColor(R.color.white));
        dpd.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        // setMaxDate(now) disables every day after today. For example, on a current date of 10
        // March, 11 March cannot be tapped.
        dpd.setMaxDate(now);
        dpd.show(fragmentManager, "Datepickerdialog");
    }

    /**
     * Method to show date picker to user
     *
     * @param context
     * @param day
     * @param month
     * @param year
     */
    public static void showDatePicker(MyProfileActivity activity, FragmentManager fragmentManager, final Context context, int year, int month, int day) {
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);

        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity, year, month, day);

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setCancelText(context.getString(R.string.cancel_en));
        dpd.setOkText(context.getString(R.string.ok_en));
        dpd.setCancelColor(context.getResources().getColor(R.color.white));
        dpd.setOkColor(context.getResources().getColor(R.color.white));
        dpd.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        dpd.setMaxDate(now);
        dpd.show(fragmentManager, "Datepickerdialog");
    }

    /**
     * Method to show date picker to user
     *
     * @param context
     * @param day
     * @param month
     * @param year
     */
    public static void showDatePicker(ReportFragment activity, FragmentManager fragmentManager, final Context context, int year, int month, int day) {
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);

        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity, year, month, day);

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setCancelText(context.getString(R.string.cancel_en));
        dpd.setOkText(context.getString(R.string.ok_en));
        dpd.setCancelColor(context.getResources().getColor(R.color.white));
        dpd.setOkColor(context.getResources().getColor(R.color.white));
        dpd.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        dpd.setMaxDate(now);
        dpd.show(fragmentManager, "Datepickerdialog");
    }


    /**
     * Method to show date picker to user
     *
     * @param context
     * @param day
     * @param month
     * @param year
     */
    public static void showDOBPicker(VehicleDetailFragment activity, FragmentManager fragmentManager, final Context context, int year, int month, int day) {
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);

        if (year == 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity, year, month, day);

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setCancelText(context.getString(R.string.cancel_en));
        dpd.setOkText(context.getString(R.string.ok_en));
        dpd.setCancelColor(context.getResources().getColor(R.color.white));
        dpd.setOkColor(context.getResources().getColor(R.color.white));
        dpd.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        dpd.setMaxDate(now);
        dpd.show(fragmentManager, "Datepickerdialog");
    }


    /**
     * Method to check is network is connected or not
     *
     * @param context
     * @return true or false
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports an active network. It does not call
        // isConnected() or check that traffic actually flows.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Method to check if internet is available
     * but this does not guarantee that when exactly data arrives
     *
     * @return
     */
    public static boolean isInternetAvailable() {
        try {
            InetAddress address = InetAddress.getByName("google.com");
            // An InetAddress is never equal to a String, so any address that resolves makes this
            // return true.
            return !address.equals("");
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Passing true hides the indicator and false shows it. A null status throws when it is
     * unboxed.
     */
    public static void hideAvi(AVLoadingIndicatorView avi, Boolean status) {
        if (status) {
            avi.setVisibility(View.GONE);
        } else {
            avi.setVisibility(View.VISIBLE);

        }
    }

    /**
     * This method checks if file is alreayd downloaded or not
     *
     * @param fileName name of the file
     * @return true or false
     */
    public static Boolean checkIfFileAlreadyDownloaded(String fileName) {
        // Looks only in the shared public Downloads directory, by exact file name. The file's
        // content is not checked.
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        return pdfFile.exists();
    }


    /**
     * The path is parsed as a URI as given and handed to any viewer. The toast appears only when
     * startActivity throws, for example when no app can handle the intent.
     */
    public static void openPDF(String path, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context,
                    "No PDF found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Method to clear badge value from app icon
     *
     * @param context
     */
    public static void clearBadgeCount(Context context) {
        // The persisted count is reset before the launcher badge is removed and all of this app's
        // notifications are cancelled. The next increaseBadgeCount call then starts again from 1.
        UserSharedPreference.saveTotalBadgeCount(0);
        ShortcutBadger.removeCount(App.context);
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
    }


    /**
     * Method to disable a view for the given time
     *
     * @param button
     * @param time
     */
    public static void disableView(final View button, Long time) {
        // Prevents repeated taps. The view is re-enabled on its own message queue after time
        // milliseconds, and a null time throws when it is unboxed.
        button.setEnabled(false);
        button.postDelayed(() -> button.setEnabled(true), time);
    }

    /**
     * Method to create random numbers between 20-80 both inclusive
     *
     * @return
     */
    public static Integer createRandomNumber() {
        // nextInt(61) yields 0 to 60, and adding 20 shifts the range to 20 to 80. For example, 0
        // gives 20 and 60 gives 80.
        return new Random().nextInt((80 - 20) + 1) + 20;
    }

    /**
     * Method to increate badge count by 1
     */
    public static void increaseBadgeCount() {
        // Read-modify-write of the stored count. The launcher badge itself is not refreshed here.
        UserSharedPreference.saveTotalBadgeCount(UserSharedPreference.readTotalBadgeCount() + 1);
    }

    /**
     * Method to get bage count
     *
     * @return
     */
    public static Integer getBadgeCount() {
        return UserSharedPreference.readTotalBadgeCount();
    }


    public static void openImageFromGallery(Context context, String path) {
        // path is a file name inside the public Downloads directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), path);
        // The authority must match a FileProvider declared for this package.
        // FileProvider.getUriForFile throws IllegalArgumentException if no configured path covers
        // the file.
        Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Falls back to a wildcard type when the extension is unknown. For example, "scan.jpg"
        // resolves to image/jpeg, while a file with no extension stays as the wildcard type.
        String type = "*/*";
        String extension = MimeTypeMap.getFileExtensionFromUrl(photoURI.toString());
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        if (mime.hasExtension(extension)) {
            type = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(photoURI.toString()));
        }
        intent.setDataAndType(photoURI, type);
        context.startActivity(intent);
    }


    /**
     * Show error for non 2xx
     *
     * @param response
     */
    public static void showError(Context context, Response<RequestBody> response) {
        // Expects the error body to be JSON shaped like UserBO, and shows its message field with
        // an empty title.
        Gson gson = new GsonBuilder().create();
        UserBO errorResponse = new UserBO();
        try {
            // The error body can be read once. Any IOException or unparseable body falls back to
            // the HTTP status message.
            errorResponse = gson.fromJson(response.errorBody().string(), UserBO.class);
            AlertOP.showAlert(context, "", errorResponse.message);
        } catch (IOException | JsonSyntaxException e) {
            AlertOP.showAlert(context, "", response.message());
        }

    }

    /**
     * method to show update dialog
     */
    public static void showUpdateDialog(Context context, String title, int icon) {
        // The custom layout is placed on a transparent window background, so only the layout's own
        // shape is visible.
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_dialog_title = dialog.findViewById(R.id.title);
        tv_dialog_title.setText(title);

        ImageView iconIV = dialog.findViewById(R.id.icon);
        iconIV.setImageResource(icon);

        TextView tv_update = dialog.findViewById(R.id.tv_update);
        // Tapping update opens the store page but does not dismiss the dialog.
        tv_update.setOnClickListener(v -> openApp(context));

        // With cancelling disabled, back presses and outside taps are ignored, so the update
        // button is the only action the dialog offers.
        dialog.setCancelable(false);
        try {
            // Any exception from show is swallowed, so the dialog simply does not appear.
            dialog.show();
        } catch (Exception ef) {
        }
    }

    /**
     * method to show info dialog
     */
    public static void showInfoDialog(Context context, String message, int icon) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_dialog_title = dialog.findViewById(R.id.title);
        tv_dialog_title.setText(message);
        TextView extra = dialog.findViewById(R.id.extra);
        ImageView iconIV = dialog.findViewById(R.id.icon);
        iconIV.setImageResource(icon);
        // This overload has no extra text, so the extra line is hidden. The close button only
        // dismisses the dialog.
        extra.setVisibility(View.GONE);
        TextView tv_update = dialog.findViewById(R.id.tv_close);
        tv_update.setOnClickListener(v -> dialog.dismiss());

        try {
            dialog.show();
        } catch (Exception ef) {
        }
    }

    /**
     * method to show info dialog with extra text
     */
    public static void showInfoDialog(Context context, String title, String extraText, int icon) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_dialog_title = dialog.findViewById(R.id.title);
        tv_dialog_title.setText(title);
        TextView extra = dialog.findViewById(R.id.extra);
        ImageView iconIV = dialog.findViewById(R.id.icon);
        iconIV.setImageResource(icon);
        // Same info layout as the message-only overload, with the secondary line shown and filled.
        extra.setVisibility(View.VISIBLE);
        extra.setText(extraText);
        TextView tv_update = dialog.findViewById(R.id.tv_close);
        tv_update.setOnClickListener(v -> dialog.dismiss());

        try {
            dialog.show();
        } catch (Exception ef) {
        }
    }

    /**
     * method to show info dialog that finishes the activity on close
     */
    public static void showInfoDialog(Activity activity, Context context, String message, int icon) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_dialog_title = dialog.findViewById(R.id.title);
        tv_dialog_title.setText(message);
        TextView extra = dialog.findViewById(R.id.extra);
        ImageView iconIV = dialog.findViewById(R.id.icon);
        iconIV.setImageResource(icon);
        extra.setVisibility(View.GONE);
        TextView tv_update = dialog.findViewById(R.id.tv_close);
        // Close finishes the calling activity instead of dismissing the dialog. Together with
        // setCancelable(false), this is the only way to leave the dialog.
        tv_update.setOnClickListener(v -> activity.finish());
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Method to convert time from 24 hr format to 12 hour format
     *
     * @param time
     * @return
     */
    public static String convert24To12(String time) {

        String convertedTime = null;
        // Parses hours 0-23. h in the output is 1-12, so "13:05" gives "1:05 PM" and "12:30" gives
        // "12:30 PM". The AM/PM text follows the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        // This formatter and the parser above use the default locale, which the date pickers set
        // to English.
        SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a");

        try {
            Date initDate = sdf.parse(time);
            convertedTime = displayFormat.format(initDate);
            // ^^ show AM / PM ^^
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that does not match H:mm is returned unchanged rather than as null.
            convertedTime = time;
        }
        return convertedTime;
    }

    /**
     * Method to log file size in bytes
     *
     * @param uri
     */
    public static void getFileSize(Uri uri) {
        InputStream ims = null;
        long sizeimage = 0;
        try {
            ims = App.context.getContentResolver().openInputStream(uri);
            // available() is the byte count the opened stream reports as readable without
            // blocking. On an IOException the logged size stays 0.
            sizeimage = ims.available();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ims != null) {
                try {
                    // The stream is closed in finally, whether or not reading its size succeeded.
                    ims.close();
                } catch (IOException ignored) {
                }
            }
        }
        Log.d("sizeofimage", String.valueOf(sizeimage));
    }

    /**
     * Method to check if file size exceed 500kb
     * @param file
     * @return
     */
    public static Boolean isFileExceed500KB(File file,Context context) {
        // The limit is 500 × 1024 = 512,000 bytes. A file of exactly 512,000 bytes passes, and a
        // missing file has length 0 and also passes.
        if (file.length() > 500 * 1024) {
            // Besides returning true, the check itself alerts the user, so callers need not show
            // their own message.
            AlertOP.showAlert(context, "", context.getString(R.string.limit_size_exceed));
            return true;
        }

        return false;
    }

    /**
     * Method to check if file size exceed 2mb
     * @param file
     * @return
     */
    public static Boolean isFileExceed2MB(File file,Context context) {
        // Strictly greater than twice Constants.IN_MB. On exceeding it, the alert uses the
        // MB-specific message.
        if (file.length() > 2 * Constants.IN_MB) {
            AlertOP.showAlert(context, "", context.getString(R.string.limit_size_exceed_mb));
            return true;
        }

        return false;
    }

    /**
     * Get image uri from bitmap
     * @param inContext
     * @param inImage
     * @return
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes a full-quality JPEG into an in-memory buffer. The MediaStore insert below works
        // from the bitmap itself.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Saves the bitmap into the device's shared image collection under the title "Title". The
        // returned string is the content URI of the new entry.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Method to create options while uploading file
     * @param context
     * @param activity
     */
    public static void selectImage(Context context, Activity activity) {
        // The three options are camera, gallery and cancel, in that order. The click handler
        // matches the tapped label against the same resources.
        final CharSequence[] items = {context.getString(R.string.image_option1), context.getString(R.string.image_option2), context.getString(R.string.image_option3)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by label text, not by index. If two labels were equal, the
                // first matching branch would win.
                if (items[item].equals(context.getString(R.string.image_option1))) {
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The captured photo is delivered to the activity's onActivityResult under
                    // REQUEST_CAPTURE_IMAGE.
                    activity.startActivityForResult(takePicture, Constants.REQUEST_CAPTURE_IMAGE);
                } else if (items[item].equals(context.getString(R.string.image_option2))) {

                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickPhoto.setType("image/*");
                    // Limits the picker to images and wraps it in a chooser. The result arrives
                    // under REQUEST_CHOOSE_FROM_GALLERY.
                    activity.startActivityForResult(Intent.createChooser(pickPhoto, "Select File"), Constants.REQUEST_CHOOSE_FROM_GALLERY);
                } else if (items[item].equals(context.getString(R.string.image_option3))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public static void openApp(Context context) {

        // A Play Store details link for this package.
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-activity context, such as the update dialog's
        // button.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(i);
        } catch (Exception e) {
            // If no app handles the market scheme, the same package page is opened as a web link
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
