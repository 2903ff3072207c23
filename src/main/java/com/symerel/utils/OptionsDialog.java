/*
 * Builds a modal list dialog from plain strings and reports only the picked index, so each caller
 * maps that index back to its own list of items in the same order.
 */
package com.symerel.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.symerel.R;

import java.util.List;

/**
 * Single-choice dialog of the new forms (dialog_recyclerview with item_single_option rows, no
 * search box): a row click passes its position to the listener and closes the dialog.
 */
public class OptionsDialog {

    public interface OnOptionClick {
        void onClick(int position);
    }

    public static void show(Context context, String heading, List<String> titles, OnOptionClick onOptionClick) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog3);
        dialog.setContentView(R.layout.dialog_recyclerview);
        ((TextView) dialog.findViewById(R.id.tv_heading)).setText(heading);
        // Hides the top layer and the search box of the shared layout; with no filtering, each
        // position matches its entry in titles one to one.
        dialog.findViewById(R.id.topLayer).setVisibility(View.GONE);
        dialog.findViewById(R.id.et_search).setVisibility(View.GONE);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        ListView listView = dialog.findViewById(R.id.listview);
        // ArrayAdapter writes each title into tvNames; getView is overridden only to attach the
        // click to the row's mParent view.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_single_option, R.id.tvNames, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // A listener is set on every bind, recycled rows included, and it replaces the old
                // one, so the click reports the position of the row now shown.
                row.findViewById(R.id.mParent).setOnClickListener(v -> {
                    onOptionClick.onClick(position);
                    // The callback runs first and the dialog closes after it returns.
                    dialog.dismiss();
                });
                return row;
            }
        });
        dialog.show();
    }
}
