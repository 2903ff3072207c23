/*
 * Binds BirthCertificateDocuments to its layout: the constructor finds each view by id, assigns
 * the fragment's view fields and wires seven buttons to the fragment's click methods. unbind
 * undoes all of this. Each button view is kept in a field so unbind can remove its listener later.
 * A binding serves one target and can be unbound only once.
 */
package com.symerel.fragment.birthcertificate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BirthCertificateDocuments_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private BirthCertificateDocuments target;

    private View btnProceedView;
    private View btnAffidavitView;
    private View btnHospitalCertificateView;
    private View btnFatherDocView;
    private View btnMotherDocView;
    private View btnNikkahDocView;
    private View btnMidwifeDocView;

    public BirthCertificateDocuments_ViewBinding(BirthCertificateDocuments target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error message.
        target.tvAffidavit = Utils.findRequiredViewAsType(source, R.id.tvAffidavit, "field 'tvAffidavit'", TextView.class);
        target.tvHospitalCertificate = Utils.findRequiredViewAsType(source, R.id.tvHospitalCertificate, "field 'tvHospitalCertificate'", TextView.class);
        target.tvFatherDocument = Utils.findRequiredViewAsType(source, R.id.tvFatherDocument, "field 'tvFatherDocument'", TextView.class);
        target.tvMotherDocument = Utils.findRequiredViewAsType(source, R.id.tvMotherDocument, "field 'tvMotherDocument'", TextView.class);
        target.tvNikkahDoc = Utils.findRequiredViewAsType(source, R.id.tvNikkahDoc, "field 'tvNikkahDoc'", TextView.class);
        target.tvFatherDoc = Utils.findRequiredViewAsType(source, R.id.tvFatherDoc, "field 'tvFatherDoc'", TextView.class);
        target.tvMotherDoc = Utils.findRequiredViewAsType(source, R.id.tvMotherDoc, "field 'tvMotherDoc'", TextView.class);
        target.tvMidwifeDoc = Utils.findRequiredViewAsType(source, R.id.tvMidwifeDoc, "field 'tvMidwifeDoc'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btnSwitch, "field 'btnSwitch'", SwitchCompat.class);
        target.viewSiblingDoc = Utils.findRequiredView(source, R.id.viewSiblingDoc, "field 'viewSiblingDoc'");
        target.viewSiblingPassport = Utils.findRequiredView(source, R.id.viewSiblingPassport, "field 'viewSiblingPassport'");

        View view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap calls onClickProceed once; the fragment's isActivateButton flag covers the
        // longer wait for the network.
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
        btnProceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickProceed();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnAffidavit, "method 'onClickAffidavit'");
        btnAffidavitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAffidavit();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnHospitalCertificate, "method 'onClickHospitalCertificate'");
        btnHospitalCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHospitalCertificate();
            }
        });

        // btnFatherDoc and btnMotherDoc call onClickSibling and onClickPassport, which select
        // slots 2 and 3 in the fragment.
        view = Utils.findRequiredView(source, R.id.btnFatherDoc, "method 'onClickSibling'");
        btnFatherDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSibling();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnMotherDoc, "method 'onClickPassport'");
        btnMotherDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPassport();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnNikkahDoc, "method 'onClickNikkah'");
        btnNikkahDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickNikkah();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnMidwifeDoc, "method 'onClickMidWifeDoc'");
        btnMidwifeDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickMidWifeDoc();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and the field cleared before any other work, so a second unbind throws
        // instead of running on half-cleared state.
        BirthCertificateDocuments target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view field, so the fragment holds no references to views from a
        // destroyed layout.
        target.tvAffidavit = null;
        target.tvHospitalCertificate = null;
        target.tvFatherDocument = null;
        target.tvMotherDocument = null;
        target.tvNikkahDoc = null;
        target.tvFatherDoc = null;
        target.tvMotherDoc = null;
        target.tvMidwifeDoc = null;
        target.avi = null;
        target.btnSwitch = null;
        target.viewSiblingDoc = null;
        target.viewSiblingPassport = null;

        // Removing the listeners stops the stored button views from calling into the fragment
        // after unbinding.
        btnProceedView.setOnClickListener(null);
        btnProceedView = null;
        btnAffidavitView.setOnClickListener(null);
        btnAffidavitView = null;
        btnHospitalCertificateView.setOnClickListener(null);
        btnHospitalCertificateView = null;
        btnFatherDocView.setOnClickListener(null);
        btnFatherDocView = null;
        btnMotherDocView.setOnClickListener(null);
        btnMotherDocView = null;
        btnNikkahDocView.setOnClickListener(null);
        btnNikkahDocView = null;
        btnMidwifeDocView.setOnClickListener(null);
        btnMidwifeDocView = null;
    }
}
