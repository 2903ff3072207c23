/*
 * Three overloads of showAlert each build and show an AppCompat AlertDialog at once, catching and
 * printing any exception so a failed show never reaches the caller. They differ in theme,
 * cancelability, button labels and colors. Whenever no listener is given, the positive button
 * simply dismisses.
 */
package com.symerel.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.symerel.R;

public class AlertOP {

    /**
     * Uses R.style.AlertDialogTheme and stays cancelable; a null title leaves the title out, and
     * OK only dismisses.
     */
    public static void showAlert(Context mContext, String title, String message) {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            if (title != null)
                b.setTitle(title);
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.dismiss());
            b.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the default theme and is not cancelable, so back and outside taps do nothing and the
     * dialog closes only through OK, whose listener falls back to dismiss when null.
     */
    public static void showAlert(Context mContext, String title, String message, DialogInterface.OnClickListener listener) {
        try {
            AlertDialog.Builder b = new AlertDialog.Builder(mContext);
            if (title != null)
                b.setTitle(title);
            b.setCancelable(false);
            b.setMessage(message);

            if (listener != null)
                b.setPositiveButton(android.R.string.ok, listener);
            else
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            b.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param title             null for no title
     * @param alertTextColor    -1 for No need to change
     * @param negative          null for no Negative Button
     */
    public static void showAlert(Context mContext, String title, String message, int alertTextColor, int messageTextColor, final String positive
            , String negative, final DialogInterface.OnClickListener clickListener) {
        try {
            final AlertDialog.Builder b = new AlertDialog.Builder(mContext);

            if (title != null)
                b.setTitle(title);

            b.setMessage(message);

            if (clickListener != null)
                b.setPositiveButton(positive, clickListener);
            else
                b.setPositiveButton(positive, (dialog, id) -> dialog.dismiss());
            if (negative != null)
                b.setNegativeButton(negative, (dialog, id) -> dialog.dismiss());

            final AlertDialog dialog = b.create();

            // Colors are applied only when alertTextColor is not -1; with -1, messageTextColor is
            // ignored too, so passing -1 and a red message color leaves both at the theme
            // defaults.
            if (alertTextColor != -1) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The message view also exists only once shown; without it the message
                        // keeps its default color.
                        TextView textView = dialog.findViewById(android.R.id.message);
                        if (textView != null) {
                            textView.setTextColor(messageTextColor);
                        }
                        // getButton returns null until the dialog is shown, which is why coloring
                        // waits for onShow; the positive button is always set above, while the
                        // negative one is null when negative was null.
                        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        btnPositive.setTextColor(alertTextColor);
                        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        if (btnNegative != null) {
                            btnNegative.setTextColor(alertTextColor);
                        }
                    }
                });
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
