/*
 * Connects the fragment's annotated fields and click handlers to its inflated views. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches
 * debouncing click listeners that call onClickVehicleClass, onClickDOB, onClickArrivalDate and
 * onClickProceed. It also keeps references to the four clickable views so that unbind can detach
 * their listeners and clear every bound field of the fragment.
 */
package com.symerel.fragment.idp;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

/**
 * Holds the target and the clickable views between construction and unbind.
 */
public class IDPDrivingLicenseDetailFragment_ViewBinding implements Unbinder {
  private IDPDrivingLicenseDetailFragment target;

  private View etExpiryDateView;

  private View etVehicleClassView;

  private View etIssueDateView;

  private View btnProceedView;

  public IDPDrivingLicenseDetailFragment_ViewBinding(final IDPDrivingLicenseDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the failure raised when a required view is missing
    // or has the wrong type.
    target.tilLicenseNo = Utils.findRequiredViewAsType(source, R.id.tilLicenseNo, "field 'tilLicenseNo'", NoChangingBackgroundTextInputLayout.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.etLicenseNo, "field 'etLicenseNo'", EditText.class);
    target.tilVehicleClass = Utils.findRequiredViewAsType(source, R.id.tilVehicleClass, "field 'tilVehicleClass'", NoChangingBackgroundTextInputLayout.class);
    // The view is found and cast in two steps because the same view also receives a click
    // listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.etVehicleClass, "field 'etVehicleClass' and method 'onClickVehicleClass'");
    target.etVehicleClass = Utils.castView(view, R.id.etVehicleClass, "field 'etVehicleClass'", EditText.class);
    etVehicleClassView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehicleClass();
      }
    });
    target.tilIssueDate = Utils.findRequiredViewAsType(source, R.id.tilIssueDate, "field 'tilIssueDate'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etIssueDate, "field 'etIssueDate' and method 'onClickDOB'");
    target.etIssueDate = Utils.castView(view, R.id.etIssueDate, "field 'etIssueDate'", EditText.class);
    etIssueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
    target.tilAuthority = Utils.findRequiredViewAsType(source, R.id.tilAuthority, "field 'tilAuthority'", NoChangingBackgroundTextInputLayout.class);
    target.etAuthority = Utils.findRequiredViewAsType(source, R.id.etAuthority, "field 'etAuthority'", EditText.class);
    target.tilExpiryDate = Utils.findRequiredViewAsType(source, R.id.tilExpiryDate, "field 'tilExpiryDate'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etExpiryDate, "field 'etExpiryDate' and method 'onClickArrivalDate'");
    target.etExpiryDate = Utils.castView(view, R.id.etExpiryDate, "field 'etExpiryDate'", EditText.class);
    etExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrivalDate();
      }
    });
    // The proceed button is bound only to a method; the fragment has no field for it.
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
    IDPDrivingLicenseDetailFragment target = this.target;
    // A second call fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment's view fields null, so its handlers must not run
    // after unbinding.
    target.tilLicenseNo = null;
    target.etLicenseNo = null;
    target.tilVehicleClass = null;
    target.etVehicleClass = null;
    target.tilIssueDate = null;
    target.etIssueDate = null;
    target.tilAuthority = null;
    target.etAuthority = null;
    target.tilExpiryDate = null;
    target.etExpiryDate = null;

    // Removing the listeners stops these views from calling back into the fragment.
    etVehicleClassView.setOnClickListener(null);
    etVehicleClassView = null;
    etIssueDateView.setOnClickListener(null);
    etIssueDateView = null;
    etExpiryDateView.setOnClickListener(null);
    etExpiryDateView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
