/*
 * Attaches the views of a birth-certificate personal-info form to fields of a
 * BirthCertificatePersonalInfo target and routes four click events to its handler methods. The
 * constructor looks up each view by id in the given source view, filling pairs of TextInputLayout
 * and AppCompatEditText fields. It also installs debouncing click listeners on the gender,
 * date-of-birth and registration-date inputs and on the proceed button. unbind reverses this once:
 * it nulls every assigned field, removes the four listeners and drops its own reference to the
 * target. The constructor must run before the target reads any bound field.
 */
package com.symerel.fragment.birthcertificate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;

public class BirthCertificatePersonalInfo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BirthCertificatePersonalInfo target;

  /**
   * The four click views below are kept only so unbind can detach their listeners; the target
   * itself has no field for the proceed button.
   */
  private View genderClickView;

  private View dobClickView;

  private View registrationDateClickView;

  private View proceedClickView;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, with the
   * quoted description in the message, so a layout lacking any of these ids fails here rather than
   * later with a null field.
   */
  @UiThread
  public BirthCertificatePersonalInfo_ViewBinding(final BirthCertificatePersonalInfo target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup fills the field
    // and is kept for unbind.
    View view;
    target.tilChildName = Utils.findRequiredViewAsType(source, R.id.tilChildName, "field 'tilChildName'", TextInputLayout.class);
    target.etChildName = Utils.findRequiredViewAsType(source, R.id.etChildName, "field 'etChildName'", AppCompatEditText.class);
    target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", TextInputLayout.class);
    // The description names both the field and the handler, so a missing etGender reports both
    // uses in the error.
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onClickGender'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", AppCompatEditText.class);
    genderClickView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls onClickGender once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, so the call still reaches the same target after
        // this.target is cleared; unbind removes the listener to stop that.
        target.onClickGender();
      }
    });
    target.tilDOB = Utils.findRequiredViewAsType(source, R.id.tilDOB, "field 'tilDOB'", TextInputLayout.class);
    // Same pattern as the gender input: one lookup serves both the etDOB field and its click
    // handler.
    view = Utils.findRequiredView(source, R.id.etDOB, "field 'etDOB' and method 'onClickDOB'");
    target.etDOB = Utils.castView(view, R.id.etDOB, "field 'etDOB'", AppCompatEditText.class);
    dobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
    target.tilFatherName = Utils.findRequiredViewAsType(source, R.id.tilFatherName, "field 'tilFatherName'", TextInputLayout.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", AppCompatEditText.class);
    target.tilFatherCNIC = Utils.findRequiredViewAsType(source, R.id.tilFatherCNIC, "field 'tilFatherCNIC'", TextInputLayout.class);
    target.etFatherCNIC = Utils.findRequiredViewAsType(source, R.id.etFatherCNIC, "field 'etFatherCNIC'", AppCompatEditText.class);
    target.tilMotherName = Utils.findRequiredViewAsType(source, R.id.tilMotherName, "field 'tilMotherName'", TextInputLayout.class);
    target.etMotherName = Utils.findRequiredViewAsType(source, R.id.etMotherName, "field 'etMotherName'", AppCompatEditText.class);
    target.tilMotherCNIC = Utils.findRequiredViewAsType(source, R.id.tilMotherCNIC, "field 'tilMotherCNIC'", TextInputLayout.class);
    target.etMotherCNIC = Utils.findRequiredViewAsType(source, R.id.etMotherCNIC, "field 'etMotherCNIC'", AppCompatEditText.class);
    target.tilGFatherName = Utils.findRequiredViewAsType(source, R.id.tilGFatherName, "field 'tilGFatherName'", TextInputLayout.class);
    target.etGFatherName = Utils.findRequiredViewAsType(source, R.id.etGFatherName, "field 'etGFatherName'", AppCompatEditText.class);
    target.tilGFatherCNIC = Utils.findRequiredViewAsType(source, R.id.tilGFatherCNIC, "field 'tilGFatherCNIC'", TextInputLayout.class);
    target.etGFatherCNIC = Utils.findRequiredViewAsType(source, R.id.etGFatherCNIC, "field 'etGFatherCNIC'", AppCompatEditText.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.tilApplicantRelation = Utils.findRequiredViewAsType(source, R.id.tilApplicantRelation, "field 'tilApplicantRelation'", TextInputLayout.class);
    target.etApplicantRelation = Utils.findRequiredViewAsType(source, R.id.etApplicantRelation, "field 'etApplicantRelation'", AppCompatEditText.class);
    target.tilDoctorMidwifeName = Utils.findRequiredViewAsType(source, R.id.tilDoctorMidwifeName, "field 'tilDoctorMidwifeName'", TextInputLayout.class);
    target.etDoctorMidwifeName = Utils.findRequiredViewAsType(source, R.id.etDoctorMidwifeName, "field 'etDoctorMidwifeName'", AppCompatEditText.class);
    target.tilDisability = Utils.findRequiredViewAsType(source, R.id.tilDisability, "field 'tilDisability'", TextInputLayout.class);
    target.etDisability = Utils.findRequiredViewAsType(source, R.id.etDisability, "field 'etDisability'", AppCompatEditText.class);
    target.tilHospitalName = Utils.findRequiredViewAsType(source, R.id.tilHospitalName, "field 'tilHospitalName'", TextInputLayout.class);
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.etHospitalName, "field 'etHospitalName'", AppCompatEditText.class);
    target.tilBirthDist = Utils.findRequiredViewAsType(source, R.id.tilBirthDist, "field 'tilBirthDist'", TextInputLayout.class);
    target.etBirthDist = Utils.findRequiredViewAsType(source, R.id.etBirthDist, "field 'etBirthDist'", AppCompatEditText.class);
    target.tilSignature = Utils.findRequiredViewAsType(source, R.id.tilSignature, "field 'tilSignature'", TextInputLayout.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", AppCompatEditText.class);
    target.tilReligion = Utils.findRequiredViewAsType(source, R.id.tilReligion, "field 'tilReligion'", TextInputLayout.class);
    target.etReligion = Utils.findRequiredViewAsType(source, R.id.etReligion, "field 'etReligion'", AppCompatEditText.class);
    target.tilRegistrationDate = Utils.findRequiredViewAsType(source, R.id.tilRegistrationDate, "field 'tilRegistrationDate'", TextInputLayout.class);
    // Registration date follows the same field-plus-handler pattern as the date of birth.
    view = Utils.findRequiredView(source, R.id.etRegistrationDate, "field 'etRegistrationDate' and method 'onClickRegistrationDate'");
    target.etRegistrationDate = Utils.castView(view, R.id.etRegistrationDate, "field 'etRegistrationDate'", AppCompatEditText.class);
    registrationDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistrationDate();
      }
    });
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    // The proceed button is bound only for its click, so it is stored in proceedClickView and in
    // no target field.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    proceedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
  }

  /**
   * The local copy of target is taken before this.target is nulled, so the fields can still be
   * cleared through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BirthCertificatePersonalInfo target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views of a layout being torn down; any
    // later read of these fields gets null.
    target.tilChildName = null;
    target.etChildName = null;
    target.tilGender = null;
    target.etGender = null;
    target.tilDOB = null;
    target.etDOB = null;
    target.tilFatherName = null;
    target.etFatherName = null;
    target.tilFatherCNIC = null;
    target.etFatherCNIC = null;
    target.tilMotherName = null;
    target.etMotherName = null;
    target.tilMotherCNIC = null;
    target.etMotherCNIC = null;
    target.tilGFatherName = null;
    target.etGFatherName = null;
    target.tilGFatherCNIC = null;
    target.etGFatherCNIC = null;
    target.tilAddress = null;
    target.etAddress = null;
    target.tilApplicantRelation = null;
    target.etApplicantRelation = null;
    target.tilDoctorMidwifeName = null;
    target.etDoctorMidwifeName = null;
    target.tilDisability = null;
    target.etDisability = null;
    target.tilHospitalName = null;
    target.etHospitalName = null;
    target.tilBirthDist = null;
    target.etBirthDist = null;
    target.tilSignature = null;
    target.etSignature = null;
    target.tilReligion = null;
    target.etReligion = null;
    target.tilRegistrationDate = null;
    target.etRegistrationDate = null;
    target.tilContact = null;
    target.etContact = null;

    // These views cannot be null here, because the constructor either assigned all four or threw
    // before the binding existed.
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    dobClickView.setOnClickListener(null);
    dobClickView = null;
    registrationDateClickView.setOnClickListener(null);
    registrationDateClickView = null;
    proceedClickView.setOnClickListener(null);
    proceedClickView = null;
  }
}
