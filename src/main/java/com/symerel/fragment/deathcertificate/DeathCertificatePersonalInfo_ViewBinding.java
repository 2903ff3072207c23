/*
 * Connects the personal-information form's views to a DeathCertificatePersonalInfo instance. The
 * constructor finds pairs of TextInputLayout and AppCompatEditText views by id in source and
 * stores them in the target's fields. Four of the edit texts (gender, DOB, burial date, DOD) also
 * get click listeners that call target methods, as does the proceed button. Views that have
 * listeners are also kept in this object's own fields so that unbind can detach them. unbind is
 * valid once after construction: it nulls every target field set here, removes the five listeners,
 * and throws on a repeated call.
 */
package com.symerel.fragment.deathcertificate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;

public class DeathCertificatePersonalInfo_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private DeathCertificatePersonalInfo target;

  /**
   * These are the views that get click listeners, kept so that unbind can call
   * setOnClickListener(null) on each. etGender through etDOD are the same objects that are stored
   * in the target's fields; the proceed button has no target field.
   */
  private View etGenderView;
  private View etDOBView;
  private View etBurialDateView;
  private View etDODView;
  private View btnProceedView;

  public DeathCertificatePersonalInfo_ViewBinding(final DeathCertificatePersonalInfo target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, with the quoted field description in its message,
    // when the id is absent from source or the view is not the requested class. Any layout bound
    // here must therefore define all of these ids with matching types.
    target.tilDeceasedName = Utils.findRequiredViewAsType(source, R.id.tilDeceasedName, "field 'tilDeceasedName'", TextInputLayout.class);
    target.etDeceasedName = Utils.findRequiredViewAsType(source, R.id.etDeceasedName, "field 'etDeceasedName'", AppCompatEditText.class);
    target.tilDeceasedCNIC = Utils.findRequiredViewAsType(source, R.id.tilDeceasedCNIC, "field 'tilDeceasedCNIC'", TextInputLayout.class);
    target.etDeceasedCNIC = Utils.findRequiredViewAsType(source, R.id.etDeceasedCNIC, "field 'etDeceasedCNIC'", AppCompatEditText.class);
    target.tilFatherName = Utils.findRequiredViewAsType(source, R.id.tilFatherName, "field 'tilFatherName'", TextInputLayout.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", AppCompatEditText.class);
    target.tilFatherCNIC = Utils.findRequiredViewAsType(source, R.id.tilFatherCNIC, "field 'tilFatherCNIC'", TextInputLayout.class);
    target.etFatherCNIC = Utils.findRequiredViewAsType(source, R.id.etFatherCNIC, "field 'etFatherCNIC'", AppCompatEditText.class);
    target.tilMotherName = Utils.findRequiredViewAsType(source, R.id.tilMotherName, "field 'tilMotherName'", TextInputLayout.class);
    target.etMotherName = Utils.findRequiredViewAsType(source, R.id.etMotherName, "field 'etMotherName'", AppCompatEditText.class);
    target.tilMotherCNIC = Utils.findRequiredViewAsType(source, R.id.tilMotherCNIC, "field 'tilMotherCNIC'", TextInputLayout.class);
    target.etMotherCNIC = Utils.findRequiredViewAsType(source, R.id.etMotherCNIC, "field 'etMotherCNIC'", AppCompatEditText.class);
    target.tilSpouseName = Utils.findRequiredViewAsType(source, R.id.tilSpouseName, "field 'tilSpouseName'", TextInputLayout.class);
    target.etSpouseName = Utils.findRequiredViewAsType(source, R.id.etSpouseName, "field 'etSpouseName'", AppCompatEditText.class);
    target.tilSpouseCNIC = Utils.findRequiredViewAsType(source, R.id.tilSpouseCNIC, "field 'tilSpouseCNIC'", TextInputLayout.class);
    target.etSpouseCNIC = Utils.findRequiredViewAsType(source, R.id.etSpouseCNIC, "field 'etSpouseCNIC'", AppCompatEditText.class);
    target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", TextInputLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same instance goes into target.etGender and etGenderView. The description names
    // both roles for the error message.
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onClickGender'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", AppCompatEditText.class);
    etGenderView = view;
    // The debounced listener ignores a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls onClickGender once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    target.tilDOB = Utils.findRequiredViewAsType(source, R.id.tilDOB, "field 'tilDOB'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etDOB, "field 'etDOB' and method 'onClickDOB'");
    target.etDOB = Utils.castView(view, R.id.etDOB, "field 'etDOB'", AppCompatEditText.class);
    etDOBView = view;
    // The debounce state is shared by every DebouncingOnClickListener instance, so a tap here
    // right after a tap on another debounced view can be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
    target.tilReligion = Utils.findRequiredViewAsType(source, R.id.tilReligion, "field 'tilReligion'", TextInputLayout.class);
    // Religion, death place and the fields after the burial date get no listener; they are bound
    // only as fields that the target reads or fills.
    target.etReligion = Utils.findRequiredViewAsType(source, R.id.etReligion, "field 'etReligion'", AppCompatEditText.class);
    target.tilDeathPlace = Utils.findRequiredViewAsType(source, R.id.tilDeathPlace, "field 'tilDeathPlace'", TextInputLayout.class);
    target.etDeathPlace = Utils.findRequiredViewAsType(source, R.id.etDeathPlace, "field 'etDeathPlace'", AppCompatEditText.class);
    target.tilBurialDate = Utils.findRequiredViewAsType(source, R.id.tilBurialDate, "field 'tilBurialDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etBurialDate, "field 'etBurialDate' and method 'onClickBurialDate'");
    target.etBurialDate = Utils.castView(view, R.id.etBurialDate, "field 'etBurialDate'", AppCompatEditText.class);
    etBurialDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBurialDate();
      }
    });
    target.tilDOD = Utils.findRequiredViewAsType(source, R.id.tilDOD, "field 'tilDOD'", TextInputLayout.class);
    // Clicks on etDOD go to onClickRegistrationDate, not to a handler named after the field;
    // onClickDOB belongs to etDOB above.
    view = Utils.findRequiredView(source, R.id.etDOD, "field 'etDOD' and method 'onClickRegistrationDate'");
    target.etDOD = Utils.castView(view, R.id.etDOD, "field 'etDOD'", AppCompatEditText.class);
    etDODView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistrationDate();
      }
    });
    target.tilGraveyardName = Utils.findRequiredViewAsType(source, R.id.tilGraveyardName, "field 'tilGraveyardName'", TextInputLayout.class);
    target.etGraveyardName = Utils.findRequiredViewAsType(source, R.id.etGraveyardName, "field 'etGraveyardName'", AppCompatEditText.class);
    target.tilDeathCause = Utils.findRequiredViewAsType(source, R.id.tilDeathCause, "field 'tilDeathCause'", TextInputLayout.class);
    target.etDeathCause = Utils.findRequiredViewAsType(source, R.id.etDeathCause, "field 'etDeathCause'", AppCompatEditText.class);
    target.tilIllnessCause = Utils.findRequiredViewAsType(source, R.id.tilIllnessCause, "field 'tilIllnessCause'", TextInputLayout.class);
    target.etIllnessCause = Utils.findRequiredViewAsType(source, R.id.etIllnessCause, "field 'etIllnessCause'", AppCompatEditText.class);
    target.tilDoctorName = Utils.findRequiredViewAsType(source, R.id.tilDoctorName, "field 'tilDoctorName'", TextInputLayout.class);
    target.etDoctorName = Utils.findRequiredViewAsType(source, R.id.etDoctorName, "field 'etDoctorName'", AppCompatEditText.class);
    target.tilApplicantName = Utils.findRequiredViewAsType(source, R.id.tilApplicantName, "field 'tilApplicantName'", TextInputLayout.class);
    target.etApplicantName = Utils.findRequiredViewAsType(source, R.id.etApplicantName, "field 'etApplicantName'", AppCompatEditText.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.tilApplicantRelation = Utils.findRequiredViewAsType(source, R.id.tilApplicantRelation, "field 'tilApplicantRelation'", TextInputLayout.class);
    target.etApplicantRelation = Utils.findRequiredViewAsType(source, R.id.etApplicantRelation, "field 'etApplicantRelation'", AppCompatEditText.class);
    target.tilDisposalName = Utils.findRequiredViewAsType(source, R.id.tilDisposalName, "field 'tilDisposalName'", TextInputLayout.class);
    target.etDisposalName = Utils.findRequiredViewAsType(source, R.id.etDisposalName, "field 'etDisposalName'", AppCompatEditText.class);
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    // The proceed button is looked up only for its click, and the target gets no field for it, so
    // btnProceedView is the only reference to it that this binding keeps.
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
    DeathCertificatePersonalInfo target = this.target;
    // this.target is nulled before any fields are cleared, so a second unbind fails at this check
    // rather than calling setOnClickListener on the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the target's fields no longer refer to views inside source, and target
    // code that reads them after unbind sees null.
    target.tilDeceasedName = null;
    target.etDeceasedName = null;
    target.tilDeceasedCNIC = null;
    target.etDeceasedCNIC = null;
    target.tilFatherName = null;
    target.etFatherName = null;
    target.tilFatherCNIC = null;
    target.etFatherCNIC = null;
    target.tilMotherName = null;
    target.etMotherName = null;
    target.tilMotherCNIC = null;
    target.etMotherCNIC = null;
    target.tilSpouseName = null;
    target.etSpouseName = null;
    target.tilSpouseCNIC = null;
    target.etSpouseCNIC = null;
    target.tilGender = null;
    target.etGender = null;
    target.tilDOB = null;
    target.etDOB = null;
    target.tilReligion = null;
    target.etReligion = null;
    target.tilDeathPlace = null;
    target.etDeathPlace = null;
    target.tilBurialDate = null;
    target.etBurialDate = null;
    target.tilDOD = null;
    target.etDOD = null;
    target.tilGraveyardName = null;
    target.etGraveyardName = null;
    target.tilDeathCause = null;
    target.etDeathCause = null;
    target.tilIllnessCause = null;
    target.etIllnessCause = null;
    target.tilDoctorName = null;
    target.etDoctorName = null;
    target.tilApplicantName = null;
    target.etApplicantName = null;
    target.tilAddress = null;
    target.etAddress = null;
    target.tilApplicantRelation = null;
    target.etApplicantRelation = null;
    target.tilDisposalName = null;
    target.etDisposalName = null;
    target.tilContact = null;
    target.etContact = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. Only the five views that received a listener in the constructor are
    // touched.
    etGenderView.setOnClickListener(null);
    etGenderView = null;
    etDOBView.setOnClickListener(null);
    etDOBView = null;
    etBurialDateView.setOnClickListener(null);
    etBurialDateView = null;
    etDODView.setOnClickListener(null);
    etDODView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
