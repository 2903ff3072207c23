/*
 * Static helpers for Activity code: reformatting a phone number, two connectivity checks, two
 * custom dialogs built from layout resources, opening the app's store page, and toggling a
 * progress bar while blocking touch input. No state is kept between calls, and each method works
 * only on the Context, views or window passed to it. The update dialog's button hands off to
 * openApp, which is the only link between the methods.
 */
package com.symerel.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symerel.R;

import java.net.InetAddress;

public class Activities {

    /**
     * Strips "+92" and every hyphen, then prefixes "0", so "+92-300-1234567" becomes "3001234567"
     * and then "03001234567". An input that already starts with 0 gains a second one, and a null
     * input throws.
     */
    public static String changeContactNoToSimpleFormat(String number) {
        return "0" + number.replace("+92", "").replace("-", "");
    }

    /**
     * Does a blocking DNS lookup of a fixed host and returns true whenever the name resolves. Any
     * exception, such as an unknown host or no network, returns false.
     */
    public static boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("www.google.com.pk");
            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * True whenever the system reports any active network, without checking whether that network
     * reaches the internet; isInternetAvailable does an actual lookup instead.
     */
    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getActiveNetworkInfo() != null;
    }

    /**
     * The dialog is not cancelable, and its update button calls openApp without dismissing, so
     * back and outside taps never close it.
     */
    public static void showUpdateDialog(final Context context, String title, int logo) {

        final Dialog updateDialog = new Dialog(context, R.style.Theme_Dialog);
        updateDialog.setContentView(R.layout.dialog_update);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleText = updateDialog.findViewById(R.id.title);
        titleText.setText(title);

        final ImageView logoImage = updateDialog.findViewById(R.id.icon);
        logoImage.setImageResource(logo);

        TextView okButton = updateDialog.findViewById(R.id.tv_update);
        okButton.setOnClickListener(v -> {

            openApp(context);

        });

        updateDialog.setCancelable(false);
        // Exceptions from show() are swallowed, so a failed show leaves the caller running with no
        // dialog and no log.
        try {
            updateDialog.show();
        } catch (Exception e) {
        }


    }

    // Opens this app's store listing, falling back to the web page if no market app handles it.
    public static void openApp(Context context) {
        final String appPackageName = context.getPackageName();
        Intent intent = context
                .getPackageManager()
                .getLaunchIntentForPackage(appPackageName);

        intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Uses the info layout with the extra text hidden, and both buttons only dismiss; unlike the
     * update dialog, it stays cancelable by default.
     */
    public static void showInfoDialog(final Context context, String title, int logo) {
        Log.e("innn", "innn");

        final Dialog updateDialog = new Dialog(context, R.style.Theme_Dialog);
        updateDialog.setContentView(R.layout.dialog_info);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleText = updateDialog.findViewById(R.id.title);
        titleText.setText(title);
        TextView extraTxt = updateDialog.findViewById(R.id.extra);
        final ImageView logoImage = updateDialog.findViewById(R.id.icon);
        logoImage.setImageResource(logo);
        extraTxt.setVisibility(View.GONE);
        TextView cancelButton = updateDialog.findViewById(R.id.tv_close);
        TextView okButton = updateDialog.findViewById(R.id.tv_profile);
        cancelButton.setOnClickListener(v -> updateDialog.dismiss());

        try {
            updateDialog.show();
        } catch (Exception e) {
        }

        // Attaching the listener after show() still works because the button was already resolved
        // from the content view set above.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
    }

    // Shows or hides the progress bar and blocks touches on the window while it is visible.
    public static void hideAvi(ProgressBar pgball, Boolean result, Activity ac) {
        // False shows the bar and blocks input. True hides the bar and, when ac is non-null,
        // restores input. A null result throws on
        // unboxing.
        if (!result) {
            pgball.setVisibility(View.VISIBLE);
            if (ac != null) {
                // Passing the same flag as value and mask turns on only FLAG_NOT_TOUCHABLE and
                // leaves the other window flags unchanged.
                ac.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            if (ac != null) {
                ac.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            pgball.setVisibility(View.GONE);
        }
    }

}
