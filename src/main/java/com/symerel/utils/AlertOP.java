/*
 * Builds and shows AlertDialogs through three showAlert overloads that differ in theme,
 * cancelability and button handling. Each catches any exception thrown while building or showing
 * the dialog and only prints the stack trace, so such a failure is not thrown to the caller. A
 * null title leaves the title unset, while an empty string is still passed to setTitle.
 */
package com.symerel.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.symerel.R;

/**
 * Helper class to show Alerts to user
 */
public class AlertOP {

    /**
     * Full-control variant. The positive button runs the given listener or else just dismisses,
     * and a negative button is added only when its label is non-null.
     */
    public static void showAlert(Context activity, String title, String message, final int buttonColor, final int textColor,
                                 String positive, String negative, DialogInterface.OnClickListener onClickListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (title != null) builder.setTitle(title);
            builder.setMessage(message);

            if (onClickListener != null)
                builder.setPositiveButton(positive, onClickListener);
            else
                builder.setPositiveButton(positive, (dialog, which) -> dialog.dismiss());

            if (negative != null) {
                builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            final AlertDialog dialog = builder.create();
            // A buttonColor of -1 means the theme colours are kept and no show listener is
            // installed.
            if (buttonColor != -1) {
                // The message view and buttons exist only once the dialog is shown, so their
                // colours are set in the show listener.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInt) {
                        // The message view can be missing in some layouts, hence the null check
                        // before colouring it.
                        TextView tv = dialog.findViewById(android.R.id.message);
                        if (tv != null) {
                            tv.setTextColor(textColor);
                        }
                        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(buttonColor);
                        b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        b.setTextColor(buttonColor);
                    }
                });
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the AlertDialogTheme style with a single OK button that dismisses. The dialog stays
     * cancelable by back press or an outside tap.
     */
    public static void showAlert(Context activity, String title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            if (title != null) builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAlert(Context activity, String title, String message, DialogInterface.OnClickListener onClickListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (title != null) builder.setTitle(title);
            // Not cancelable, so the OK button is the only way out, and the given listener is the
            // one place to react to the user closing the alert.
            builder.setCancelable(false);
            builder.setMessage(message);
            if (onClickListener != null)
                builder.setPositiveButton(android.R.string.ok, onClickListener);
            else
                builder.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
