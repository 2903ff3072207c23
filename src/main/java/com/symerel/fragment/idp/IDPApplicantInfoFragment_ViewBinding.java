/*
 * Connects an IDPApplicantInfoFragment to its inflated layout. The constructor looks up each view
 * by resource id inside the source view, casts it to the widget type the fragment expects, and
 * stores it in the fragment's fields. For some views it also attaches a debounced click listener
 * that forwards taps to one of the fragment's onClick methods. Every view that gets a listener is
 * also kept in this class, so unbind can later detach the listeners and clear all references on
 * both sides. unbind works once per binding; a second call throws.
 */
package com.symerel.fragment.idp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

public class IDPApplicantInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and the null doubles as the
   * marker that bindings were already cleared.
   */
  private IDPApplicantInfoFragment target;

  /**
   * Each of these holds the one view whose click listener this binding set. They are kept only so
   * unbind can remove those listeners. The fragment does not need them, and some, such as the
   * layout and proceed views, have no fragment field at all.
   */
  private View cnicDateClickView;
  private View areaClickView;
  private View genderClickView;
  private View dobClickView;
  private View religionClickView;
  private View qualificationClickView;
  private View occupationClickView;
  private View arrivalDateClickView;
  private View tempLayoutClickView;
  private View permLayoutClickView;
  private View proceedClickView;

  /**
   * Must be called after the fragment's layout is inflated into source. Every lookup is required,
   * so a layout missing any of these ids fails here instead of leaving a null field for later code
   * to trip over.
   */
  public IDPApplicantInfoFragment_ViewBinding(final IDPApplicantInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source, then casts it. On a missing id or a
    // wrong widget type it throws, and the quoted description names the field in the message.
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", NoChangingBackgroundTextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", AppCompatEditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", NoChangingBackgroundTextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", AppCompatEditText.class);
    target.tilFatherName = Utils.findRequiredViewAsType(source, R.id.tilFatherName, "field 'tilFatherName'", NoChangingBackgroundTextInputLayout.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", AppCompatEditText.class);
    target.tilCNICDate = Utils.findRequiredViewAsType(source, R.id.tilCNICDate, "field 'tilCNICDate'", NoChangingBackgroundTextInputLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View. That one
    // instance is then cast for the field, kept for unbind, and given the listener, so all three
    // refer to the same widget.
    view = Utils.findRequiredView(source, R.id.etCNICDate, "field 'etCNICDate' and method 'onClickCNICDate'");
    target.etCNICDate = Utils.castView(view, R.id.etCNICDate, "field 'etCNICDate'", AppCompatEditText.class);
    // Without this reference, unbind could not reach the view to detach the listener, and the
    // anonymous listener would keep the fragment reachable through the view.
    cnicDateClickView = view;
    // DebouncingOnClickListener calls doClick for a tap, then ignores further taps until a
    // re-enable it posts to the main thread has run. A quick double tap on the date field
    // therefore calls onClickCNICDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, not the field. The listener keeps calling
        // this fragment even after unbind has cleared this.target, which is why unbind must also
        // remove the listener.
        target.onClickCNICDate();
      }
    });
    target.tilArea = Utils.findRequiredViewAsType(source, R.id.tilArea, "field 'tilArea'", NoChangingBackgroundTextInputLayout.class);
    // Same pattern as the CNIC date field. Field assignment, stored reference and listener all use
    // this one view.
    view = Utils.findRequiredView(source, R.id.etArea, "field 'etArea' and method 'onClickArea'");
    target.etArea = Utils.castView(view, R.id.etArea, "field 'etArea'", AppCompatEditText.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", NoChangingBackgroundTextInputLayout.class);
    target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
    target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", NoChangingBackgroundTextInputLayout.class);
    // Gender, date of birth, religion, qualification, occupation and arrival date all repeat the
    // same look-up, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onClickGender'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", AppCompatEditText.class);
    genderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    target.tilDOB = Utils.findRequiredViewAsType(source, R.id.tilDOB, "field 'tilDOB'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etDOB, "field 'etDOB' and method 'onClickDOB'");
    target.etDOB = Utils.castView(view, R.id.etDOB, "field 'etDOB'", AppCompatEditText.class);
    dobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
    target.tilBirthPlace = Utils.findRequiredViewAsType(source, R.id.tilBirthPlace, "field 'tilBirthPlace'", NoChangingBackgroundTextInputLayout.class);
    target.etBirthPlace = Utils.findRequiredViewAsType(source, R.id.etBirthPlace, "field 'etBirthPlace'", AppCompatEditText.class);
    target.tilReligion = Utils.findRequiredViewAsType(source, R.id.tilReligion, "field 'tilReligion'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etReligion, "field 'etReligion' and method 'onClickReligion'");
    target.etReligion = Utils.castView(view, R.id.etReligion, "field 'etReligion'", AppCompatEditText.class);
    religionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReligion();
      }
    });
    target.tilQualification = Utils.findRequiredViewAsType(source, R.id.tilQualification, "field 'tilQualification'", NoChangingBackgroundTextInputLayout.class);
    // The etQualification view forwards its taps to onClickEducation. The method name in the
    // description string matches that call, not the field name.
    view = Utils.findRequiredView(source, R.id.etQualification, "field 'etQualification' and method 'onClickEducation'");
    target.etQualification = Utils.castView(view, R.id.etQualification, "field 'etQualification'", AppCompatEditText.class);
    qualificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEducation();
      }
    });
    target.tilOccupation = Utils.findRequiredViewAsType(source, R.id.tilOccupation, "field 'tilOccupation'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etOccupation, "field 'etOccupation' and method 'onClickOccupation'");
    target.etOccupation = Utils.castView(view, R.id.etOccupation, "field 'etOccupation'", AppCompatEditText.class);
    occupationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOccupation();
      }
    });
    target.tilIdentityMark = Utils.findRequiredViewAsType(source, R.id.tilIdentityMark, "field 'tilIdentityMark'", NoChangingBackgroundTextInputLayout.class);
    target.etIdentityMark = Utils.findRequiredViewAsType(source, R.id.etIdentityMark, "field 'etIdentityMark'", AppCompatEditText.class);
    // Views for the temporary address summary: the container, its image, the address text with
    // city, province, country and postal code, and a separate noTempAddress text. All of them are
    // plain lookups with no listeners.
    target.layoutTempAdd = Utils.findRequiredViewAsType(source, R.id.layout_temp_add, "field 'layoutTempAdd'", LinearLayout.class);
    target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    target.tempAddress = Utils.findRequiredViewAsType(source, R.id.temp_address, "field 'tempAddress'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
    target.noTempAddress = Utils.findRequiredViewAsType(source, R.id.no_temp_address, "field 'noTempAddress'", TextView.class);
    // Second summary block, bound like the one above. Its text fields carry the 1 suffix and are
    // distinct widgets with their own ids, so changing one block does not touch the other.
    target.layoutPermAdd = Utils.findRequiredViewAsType(source, R.id.layout_perm_add, "field 'layoutPermAdd'", LinearLayout.class);
    target.imgPerm = Utils.findRequiredViewAsType(source, R.id.img_perm, "field 'imgPerm'", ImageView.class);
    target.permAddress = Utils.findRequiredViewAsType(source, R.id.perm_address, "field 'permAddress'", TextView.class);
    target.city1 = Utils.findRequiredViewAsType(source, R.id.city1, "field 'city1'", TextView.class);
    target.province1 = Utils.findRequiredViewAsType(source, R.id.province1, "field 'province1'", TextView.class);
    target.country1 = Utils.findRequiredViewAsType(source, R.id.country1, "field 'country1'", TextView.class);
    target.postal1 = Utils.findRequiredViewAsType(source, R.id.postal1, "field 'postal1'", TextView.class);
    target.noPermAddress = Utils.findRequiredViewAsType(source, R.id.no_perm_address, "field 'noPermAddress'", TextView.class);
    target.tilArrivalDate = Utils.findRequiredViewAsType(source, R.id.tilArrivalDate, "field 'tilArrivalDate'", NoChangingBackgroundTextInputLayout.class);
    // Arrival date is the last field-plus-click view. After it come plain text inputs with no
    // listeners.
    view = Utils.findRequiredView(source, R.id.etArrivalDate, "field 'etArrivalDate' and method 'onClickArrivalDate'");
    target.etArrivalDate = Utils.castView(view, R.id.etArrivalDate, "field 'etArrivalDate'", AppCompatEditText.class);
    arrivalDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrivalDate();
      }
    });
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", NoChangingBackgroundTextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.tilHeight = Utils.findRequiredViewAsType(source, R.id.tilHeight, "field 'tilHeight'", NoChangingBackgroundTextInputLayout.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", AppCompatEditText.class);
    target.tilTempAddress = Utils.findRequiredViewAsType(source, R.id.tilTempAddress, "field 'tilTempAddress'", NoChangingBackgroundTextInputLayout.class);
    target.etTempAddress = Utils.findRequiredViewAsType(source, R.id.etTempAddress, "field 'etTempAddress'", AppCompatEditText.class);
    target.tilPermAddress = Utils.findRequiredViewAsType(source, R.id.tilPermAddress, "field 'tilPermAddress'", NoChangingBackgroundTextInputLayout.class);
    target.etPermAddress = Utils.findRequiredViewAsType(source, R.id.etPermAddress, "field 'etPermAddress'", AppCompatEditText.class);
    target.tilBloodGroup = Utils.findRequiredViewAsType(source, R.id.tilBloodGroup, "field 'tilBloodGroup'", NoChangingBackgroundTextInputLayout.class);
    target.etBloodGroup = Utils.findRequiredViewAsType(source, R.id.etBloodGroup, "field 'etBloodGroup'", AppCompatEditText.class);
    // layout_temp is bound only for its click. The fragment gets no field for it, and
    // tempLayoutClickView is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.layout_temp, "method 'onClickTempAddress'");
    tempLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTempAddress();
      }
    });
    // Same as layout_temp, but taps go to onClickPermAddress.
    view = Utils.findRequiredView(source, R.id.layout_perm, "method 'onClickPermAddress'");
    permLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPermAddress();
      }
    });
    // The proceed button is also click-only. Because the listener is debounced, a fast double tap
    // calls onClickProceed once rather than twice.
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
   * Detaches the fragment from its views. It must run while the listener-holding fields are still
   * non-null, which holds for the first call after construction.
   */
  @Override
  public void unbind() {
    IDPApplicantInfoFragment target = this.target;
    // A second unbind, or one after the constructor failed partway, would otherwise dereference
    // the already-null click views further down. This check stops it early with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the binding counts as spent even if a later line
    // throws.
    this.target = null;

    // Every view field the constructor set is nulled again, so the fragment no longer holds the
    // inflated layout. The fragment's code must not touch these fields after unbind.
    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.tilFatherName = null;
    target.etFatherName = null;
    target.tilCNICDate = null;
    target.etCNICDate = null;
    target.tilArea = null;
    target.etArea = null;
    target.tilCNIC = null;
    target.etCNIC = null;
    target.tilGender = null;
    target.etGender = null;
    target.tilDOB = null;
    target.etDOB = null;
    target.tilBirthPlace = null;
    target.etBirthPlace = null;
    target.tilReligion = null;
    target.etReligion = null;
    target.tilQualification = null;
    target.etQualification = null;
    target.tilOccupation = null;
    target.etOccupation = null;
    target.tilIdentityMark = null;
    target.etIdentityMark = null;
    target.layoutTempAdd = null;
    target.imgTemp = null;
    target.tempAddress = null;
    target.city = null;
    target.province = null;
    target.country = null;
    target.postal = null;
    target.noTempAddress = null;
    target.layoutPermAdd = null;
    target.imgPerm = null;
    target.permAddress = null;
    target.city1 = null;
    target.province1 = null;
    target.country1 = null;
    target.postal1 = null;
    target.noPermAddress = null;
    target.tilArrivalDate = null;
    target.etArrivalDate = null;
    target.tilContact = null;
    target.etContact = null;
    target.tilHeight = null;
    target.etHeight = null;
    target.tilTempAddress = null;
    target.etTempAddress = null;
    target.tilPermAddress = null;
    target.etPermAddress = null;
    target.tilBloodGroup = null;
    target.etBloodGroup = null;

    // Each stored click view first gets a null listener, then the reference is dropped. Removing
    // the listener cuts the path from the view back to the fragment through the anonymous
    // listener, and nulling the field cuts this binding's own hold on the view.
    cnicDateClickView.setOnClickListener(null);
    cnicDateClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    dobClickView.setOnClickListener(null);
    dobClickView = null;
    religionClickView.setOnClickListener(null);
    religionClickView = null;
    qualificationClickView.setOnClickListener(null);
    qualificationClickView = null;
    occupationClickView.setOnClickListener(null);
    occupationClickView = null;
    arrivalDateClickView.setOnClickListener(null);
    arrivalDateClickView = null;
    // The click-only views are released the same way. They never had fragment fields, so these two
    // lines are the only cleanup they get.
    tempLayoutClickView.setOnClickListener(null);
    tempLayoutClickView = null;
    permLayoutClickView.setOnClickListener(null);
    permLayoutClickView = null;
    // The proceed button is released last. After this the binding holds no views and no fragment,
    // and any further unbind call throws at the null check above.
    proceedClickView.setOnClickListener(null);
    proceedClickView = null;
  }
}
