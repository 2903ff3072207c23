/*
 * Wires the fragment's Butter Knife fields and click handlers. The constructor finds each view by
 * id, assigns the text fields, input layouts and RecyclerView to the fragment, and routes clicks
 * on the gender field, the date field, the add button and the proceed button to the fragment's
 * methods. unbind() reverses this by nulling the fields and detaching the listeners, and it throws
 * if called a second time.
 */
package com.symerel.fragment.domicile;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

public class DomicileChildrenInfoFragment_ViewBinding implements Unbinder {
    private DomicileChildrenInfoFragment target;

    /**
     * Clicked views are kept here so unbind can remove their listeners. Without this, the views
     * would keep referring to the fragment.
     */
    private View etGenderView;
    private View etDOBView;
    private View btnAddChildView;
    private View btnProceedView;

    public DomicileChildrenInfoFragment_ViewBinding(final DomicileChildrenInfoFragment target, View source) {
        this.target = target;

        target.tilChild = Utils.findRequiredViewAsType(source, R.id.tilChild, "field 'tilChild'", NoChangingBackgroundTextInputLayout.class);
        target.etChild = Utils.findRequiredViewAsType(source, R.id.etChild, "field 'etChild'", AppCompatEditText.class);
        target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", NoChangingBackgroundTextInputLayout.class);
        // etGender is both a bound field and a click target, so it is looked up once, cast for the
        // field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onClickGender'");
        target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", AppCompatEditText.class);
        etGenderView = view;
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGender();
            }
        });
        target.tilDob = Utils.findRequiredViewAsType(source, R.id.tilDob, "field 'tilDob'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etDOB, "field 'etDOB' and method 'onClickDOB'");
        target.etDOB = Utils.castView(view, R.id.etDOB, "field 'etDOB'", AppCompatEditText.class);
        etDOBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDOB();
            }
        });
        target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", NoChangingBackgroundTextInputLayout.class);
        target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // btnAddChild has no field on the fragment. Only its view is kept, for the click listener
        // and for unbinding.
        view = Utils.findRequiredView(source, R.id.btnAddChild, "method 'onClickAddChild'");
        btnAddChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddChild();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
        btnProceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProceed();
            }
        });
    }

    @Override
    public void unbind() {
        DomicileChildrenInfoFragment target = this.target;
        // A second unbind finds target already null and fails instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilChild = null;
        target.etChild = null;
        target.tilGender = null;
        target.etGender = null;
        target.tilDob = null;
        target.etDOB = null;
        target.tilCNIC = null;
        target.etCNIC = null;
        target.recyclerView = null;

        // Detaching listeners lets the views outlive the binding without invoking a fragment whose
        // fields are now null.
        etGenderView.setOnClickListener(null);
        etGenderView = null;
        etDOBView.setOnClickListener(null);
        etDOBView = null;
        btnAddChildView.setOnClickListener(null);
        btnAddChildView = null;
        btnProceedView.setOnClickListener(null);
        btnProceedView = null;
    }
}
