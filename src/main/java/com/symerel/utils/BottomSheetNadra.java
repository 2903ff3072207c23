/*
 * Shows a bottom sheet with up to four service rows and a close button, and forwards taps to a
 * NadraInterface kept in a static field. setupDialog inflates and binds the layout, attaches this
 * object as the listener for every row, and then chooses which rows show based on the static
 * HomeFragment.formType. A formType of 1 leaves a single relabeled row; any other value shows all
 * four.
 */
package com.symerel.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symerel.App;
import com.symerel.R;
import com.symerel.fragment.HomeFragment;
import com.symerel.interfaces.NadraInterface;

public class BottomSheetNadra extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static and shared by all instances; each constructor call with an argument replaces it for
     * sheets already open as well.
     */
    public static NadraInterface bottomSheetOptions;

    @BindView(R.id.viewNicop)
    View viewNicop;
    @BindView(R.id.viewPOC)
    View viewPOC;
    @BindView(R.id.viewFRC)
    View viewFRC;
    @BindView(R.id.viewCancellationCertificate)
    View viewCancellationCertificate;
    @BindView(R.id.viewClose)
    View view_close;
    @BindView(R.id.viewHorizontal)
    View viewHorizontal;
    @BindView(R.id.viewHorizontal2)
    View viewHorizontal2;
    @BindView(R.id.viewHorizontal3)
    View viewHorizontal3;
    @BindView(R.id.tvNicop)
    TextView tvNicop;

    /**
     * The no-arg constructor below stores nothing, so a recreated fragment relies on the last
     * listener stored here.
     */
    public BottomSheetNadra(NadraInterface bottomSheetOptions) {
        this.bottomSheetOptions = bottomSheetOptions;
    }
    public BottomSheetNadra() {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_nadra, null);
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Binding has to come first, because both setup methods below use the bound fields.
        ButterKnife.bind(this, contentView);
        // Listeners are attached before rows are hidden; hidden rows keep their listener but
        // cannot be tapped while GONE.
        setupListeners();
        initVariables();
    }

    /**
     * Reads the same HomeFragment.formType as BottomSheetForForms, but here only the value 1
     * changes anything. With 1 the POC, FRC and cancellation rows and all three dividers are
     * hidden, and the remaining row shows the passport text. With 0, 2 or any other value
     * everything is shown and the row gets the NICOP text.
     */
    private void initVariables() {
        if (HomeFragment.formType == 1) { // Passport
            viewPOC.setVisibility(View.GONE);
            viewFRC.setVisibility(View.GONE);
            viewCancellationCertificate.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.GONE);
            viewHorizontal2.setVisibility(View.GONE);
            viewHorizontal3.setVisibility(View.GONE);
            tvNicop.setText(App.context.getString(R.string.apply_for_passport2));
        } else {
            viewPOC.setVisibility(View.VISIBLE);
            viewFRC.setVisibility(View.VISIBLE);
            viewCancellationCertificate.setVisibility(View.VISIBLE);
            viewHorizontal.setVisibility(View.VISIBLE);
            viewHorizontal2.setVisibility(View.VISIBLE);
            viewHorizontal3.setVisibility(View.VISIBLE);
            tvNicop.setText(App.context.getString(R.string.apply_for_nicop));
        }
    }

    private void setupListeners() {
        viewNicop.setOnClickListener(this);
        viewPOC.setOnClickListener(this);
        viewFRC.setOnClickListener(this);
        viewCancellationCertificate.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every row, including the first when relabeled for passport, goes to a fixed callback, so
        // the passport variant still reaches openNICOP. Without a listener the tap does nothing
        // and the sheet stays open.
        switch (v.getId()) {
            case R.id.viewNicop:
                if (bottomSheetOptions != null) {
                    bottomSheetOptions.openNICOP();
                    dismiss();
                }
                break;
            case R.id.viewPOC:
                if (bottomSheetOptions != null) {
                    bottomSheetOptions.openPOC();
                    dismiss();
                }
                break;
            case R.id.viewFRC:
                if (bottomSheetOptions != null) {
                    bottomSheetOptions.openFRC();
                    dismiss();
                }
                break;
            case R.id.viewCancellationCertificate:
                if (bottomSheetOptions != null) {
                    bottomSheetOptions.openCancellationCertificate();
                    dismiss();
                }
                break;
            // Dismisses whether or not a listener is stored.
            case R.id.viewClose:
                dismiss();
                break;

            default:
                break;
        }
    }
}
