/*
 * Binds a DomicileApplicantInfoFragment to its inflated layout using ButterKnife's Unbinder
 * contract. The constructor looks up each view by id in the source view and stores it in the
 * fragment's fields. For tappable views, it attaches a debounced click listener that calls one of
 * the fragment's handler methods. Views that carry a listener are also kept in this object's own
 * fields, so unbind can detach those listeners later. Construction needs a source containing every
 * listed id, and unbind may succeed only once per instance.
 */
package com.symerel.fragment.domicile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

/**
 * Owns the link between one fragment and one view hierarchy from construction until unbind. The
 * fields below hold the same view instances the fragment receives, or, for the three layout rows,
 * the only reference to them, so listeners can still be removed after the fragment's fields are
 * nulled.
 */
public class DomicileApplicantInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the marker that bindings
   * were already cleared.
   */
  private DomicileApplicantInfoFragment target;

  /**
   * Same object as target.etCNICDate, held separately because unbind nulls the fragment field
   * before it removes this view's listener.
   */
  private View etCNICDateView;

  private View etAreaView;

  private View etGenderView;

  private View etMaritalStatusView;

  private View etDOBView;

  private View etQualificationView;

  private View etOccView;

  private View etArrivalDateView;

  /**
   * Same object as target.btnProceed, kept for listener removal in unbind.
   */
  private View btnProceedView;

  /**
   * The fragment gets no field for this view, so this is the binding's only handle on it for
   * clearing its listener.
   */
  private View layoutTempView;

  private View layoutPermView;

  private View layoutOtherView;

  /**
   * source must contain every id used below. Each lookup is required, so a missing id or a view of
   * the wrong type makes construction throw rather than leave a null field. The quoted description
   * strings only name the field or method in that error message.
   */
  public DomicileApplicantInfoFragment_ViewBinding(final DomicileApplicantInfoFragment target,
      View source) {
    this.target = target;

    // Scratch reference reused for every clickable view. It is found as a plain View, then cast
    // into the typed fragment field and also stored untyped in this object.
    View view;
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", AppCompatEditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", AppCompatEditText.class);
    target.tilFatherName = Utils.findRequiredViewAsType(source, R.id.tilFatherName, "field 'tilFatherName'", TextInputLayout.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", AppCompatEditText.class);
    target.tilCNICDate = Utils.findRequiredViewAsType(source, R.id.tilCNICDate, "field 'tilCNICDate'", NoChangingBackgroundTextInputLayout.class);
    // Found and cast in two steps because this view serves both as a field and as a click source.
    // The description names both, so an error message identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.etCNICDate, "field 'etCNICDate' and method 'onClickCNICDate'");
    target.etCNICDate = Utils.castView(view, R.id.etCNICDate, "field 'etCNICDate'", AppCompatEditText.class);
    etCNICDateView = view;
    // ButterKnife's debouncing listener drops a further click on any debounced view until the
    // pending one has been handled. A quick double tap therefore triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored because every handler here takes no arguments. The target
        // used is the final constructor parameter, captured by this anonymous class.
        target.onClickCNICDate();
      }
    });
    target.tilArea = Utils.findRequiredViewAsType(source, R.id.tilArea, "field 'tilArea'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etArea, "field 'etArea' and method 'onClickArea'");
    target.etArea = Utils.castView(view, R.id.etArea, "field 'etArea'", AppCompatEditText.class);
    etAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    // CNIC is bound without a click listener. Only the views given a DebouncingOnClickListener
    // forward taps to the fragment.
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", TextInputLayout.class);
    target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
    target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onClickGender'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", AppCompatEditText.class);
    etGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    target.tilMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tilMaritalStatus, "field 'tilMaritalStatus'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etMaritalStatus, "field 'etMaritalStatus' and method 'onClickMaritalStatus'");
    target.etMaritalStatus = Utils.castView(view, R.id.etMaritalStatus, "field 'etMaritalStatus'", AppCompatEditText.class);
    etMaritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaritalStatus();
      }
    });
    // The spouse input and its label (txtSpouse, bound further down) are plain fields with no
    // listener. Any showing or hiding of them happens in the fragment.
    target.tilSpouse = Utils.findRequiredViewAsType(source, R.id.tilSpouse, "field 'tilSpouse'", TextInputLayout.class);
    target.etSpouse = Utils.findRequiredViewAsType(source, R.id.etSpouse, "field 'etSpouse'", AppCompatEditText.class);
    target.tilDOB = Utils.findRequiredViewAsType(source, R.id.tilDOB, "field 'tilDOB'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etDOB, "field 'etDOB' and method 'onClickDOB'");
    target.etDOB = Utils.castView(view, R.id.etDOB, "field 'etDOB'", AppCompatEditText.class);
    etDOBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
    target.tilBirthPlace = Utils.findRequiredViewAsType(source, R.id.tilBirthPlace, "field 'tilBirthPlace'", TextInputLayout.class);
    target.etBirthPlace = Utils.findRequiredViewAsType(source, R.id.etBirthPlace, "field 'etBirthPlace'", AppCompatEditText.class);
    target.tilReligion = Utils.findRequiredViewAsType(source, R.id.tilReligion, "field 'tilReligion'", TextInputLayout.class);
    target.etReligion = Utils.findRequiredViewAsType(source, R.id.etReligion, "field 'etReligion'", AppCompatEditText.class);
    target.tilQualification = Utils.findRequiredViewAsType(source, R.id.tilQualification, "field 'tilQualification'", TextInputLayout.class);
    // The field and id are named for qualification, but the handler called is onClickEducation. A
    // rename of either must keep this pairing.
    view = Utils.findRequiredView(source, R.id.etQualification, "field 'etQualification' and method 'onClickEducation'");
    target.etQualification = Utils.castView(view, R.id.etQualification, "field 'etQualification'", AppCompatEditText.class);
    etQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEducation();
      }
    });
    // The ids R.id.tilOcc and R.id.etOcc differ from the field names tilOccupation and
    // etOccupation. The id must match the layout, and the field name must match the fragment.
    target.tilOccupation = Utils.findRequiredViewAsType(source, R.id.tilOcc, "field 'tilOccupation'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etOcc, "field 'etOccupation' and method 'onClickOccupation'");
    target.etOccupation = Utils.castView(view, R.id.etOcc, "field 'etOccupation'", AppCompatEditText.class);
    etOccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOccupation();
      }
    });
    target.tilIdentityMark = Utils.findRequiredViewAsType(source, R.id.tilIdentityMark, "field 'tilIdentityMark'", TextInputLayout.class);
    target.etIdentityMark = Utils.findRequiredViewAsType(source, R.id.etIdentityMark, "field 'etIdentityMark'", AppCompatEditText.class);
    // Three parallel address blocks follow: temporary, permanent and other. Each has a container,
    // an image and address-line TextViews. Within a block, city, province, country and postal
    // carry no suffix, suffix 1 or suffix 2 respectively, plus a "no address" TextView.
    target.layoutTempAdd = Utils.findRequiredViewAsType(source, R.id.layout_temp_add, "field 'layoutTempAdd'", LinearLayout.class);
    target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    target.tempAddress = Utils.findRequiredViewAsType(source, R.id.temp_address, "field 'tempAddress'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
    target.noTempAddress = Utils.findRequiredViewAsType(source, R.id.no_temp_address, "field 'noTempAddress'", TextView.class);
    target.layoutPermAdd = Utils.findRequiredViewAsType(source, R.id.layout_perm_add, "field 'layoutPermAdd'", LinearLayout.class);
    target.imgPerm = Utils.findRequiredViewAsType(source, R.id.img_perm, "field 'imgPerm'", ImageView.class);
    target.permAddress = Utils.findRequiredViewAsType(source, R.id.perm_address, "field 'permAddress'", TextView.class);
    target.city1 = Utils.findRequiredViewAsType(source, R.id.city1, "field 'city1'", TextView.class);
    target.province1 = Utils.findRequiredViewAsType(source, R.id.province1, "field 'province1'", TextView.class);
    target.country1 = Utils.findRequiredViewAsType(source, R.id.country1, "field 'country1'", TextView.class);
    target.postal1 = Utils.findRequiredViewAsType(source, R.id.postal1, "field 'postal1'", TextView.class);
    target.noPermAddress = Utils.findRequiredViewAsType(source, R.id.no_perm_address, "field 'noPermAddress'", TextView.class);
    target.layoutOtherAdd = Utils.findRequiredViewAsType(source, R.id.layout_other_add, "field 'layoutOtherAdd'", LinearLayout.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    target.otherAddress = Utils.findRequiredViewAsType(source, R.id.other_address, "field 'otherAddress'", TextView.class);
    target.city2 = Utils.findRequiredViewAsType(source, R.id.city2, "field 'city2'", TextView.class);
    target.province2 = Utils.findRequiredViewAsType(source, R.id.province2, "field 'province2'", TextView.class);
    target.country2 = Utils.findRequiredViewAsType(source, R.id.country2, "field 'country2'", TextView.class);
    target.postal2 = Utils.findRequiredViewAsType(source, R.id.postal2, "field 'postal2'", TextView.class);
    target.noOtherAddress = Utils.findRequiredViewAsType(source, R.id.no_other_address, "field 'noOtherAddress'", TextView.class);
    // txtSpouse is a TextView distinct from tilSpouse and etSpouse above. All three are cleared
    // separately in unbind.
    target.txtSpouse = Utils.findRequiredViewAsType(source, R.id.txtSpouse, "field 'txtSpouse'", TextView.class);
    target.tilArrivalDate = Utils.findRequiredViewAsType(source, R.id.tilArrivalDate, "field 'tilArrivalDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etArrivalDate, "field 'etArrivalDate' and method 'onClickArrivalDate'");
    target.etArrivalDate = Utils.castView(view, R.id.etArrivalDate, "field 'etArrivalDate'", AppCompatEditText.class);
    etArrivalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrivalDate();
      }
    });
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    // The temp and perm address inputs use NoChangingBackgroundTextInputLayout, like tilCNICDate
    // and tilArea. castView would fail if the layout declared a plain TextInputLayout for these
    // ids.
    target.tilTempAddress = Utils.findRequiredViewAsType(source, R.id.tilTempAddress, "field 'tilTempAddress'", NoChangingBackgroundTextInputLayout.class);
    target.etTempAddress = Utils.findRequiredViewAsType(source, R.id.etTempAddress, "field 'etTempAddress'", AppCompatEditText.class);
    target.tilPermAddress = Utils.findRequiredViewAsType(source, R.id.tilPermAddress, "field 'tilPermAddress'", NoChangingBackgroundTextInputLayout.class);
    target.etPermAddress = Utils.findRequiredViewAsType(source, R.id.etPermAddress, "field 'etPermAddress'", AppCompatEditText.class);
    // The proceed button is both a fragment field and the click source for onClickProceed.
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onClickProceed'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
    // layout_temp is looked up only for its click, so its description names just the method and no
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.layout_temp, "method 'onClickTempAddress'");
    layoutTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTempAddress();
      }
    });
    // This follows the same pattern as layout_temp, for the permanent address row.
    view = Utils.findRequiredView(source, R.id.layout_perm, "method 'onClickPermAddress'");
    layoutPermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPermAddress();
      }
    });
    // This follows the same pattern, for the other address row.
    view = Utils.findRequiredView(source, R.id.layout_other, "method 'onClickOtherAddress'");
    layoutOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherAddress();
      }
    });
  }

  /**
   * Reads target into a local, then nulls the field before any clearing. If a later line throws, a
   * repeat call still fails at the null check instead of running the clearing twice.
   */
  @Override
  public void unbind() {
    DomicileApplicantInfoFragment target = this.target;
    // The check applies to any call after the first: for example, bind, then unbind, then unbind
    // again throws here on the second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's references to this view hierarchy. The list
    // mirrors every fragment field set in the constructor, so a field added there must be nulled
    // here too.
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
    target.tilMaritalStatus = null;
    target.etMaritalStatus = null;
    target.tilSpouse = null;
    target.etSpouse = null;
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
    target.layoutOtherAdd = null;
    target.imgOther = null;
    target.otherAddress = null;
    target.city2 = null;
    target.province2 = null;
    target.country2 = null;
    target.postal2 = null;
    target.noOtherAddress = null;
    target.txtSpouse = null;
    target.tilArrivalDate = null;
    target.etArrivalDate = null;
    target.tilContact = null;
    target.etContact = null;
    target.tilTempAddress = null;
    target.etTempAddress = null;
    target.tilPermAddress = null;
    target.etPermAddress = null;
    // btnProceed is the last fragment field. The three layout rows have no fragment field and are
    // handled only in the listener block below.
    target.btnProceed = null;

    // Each anonymous listener captured the constructor's final target. While a listener stays
    // attached, its view still points at the fragment even though this.target is already null, so
    // each listener is removed before the local reference is dropped.
    etCNICDateView.setOnClickListener(null);
    etCNICDateView = null;
    etAreaView.setOnClickListener(null);
    etAreaView = null;
    etGenderView.setOnClickListener(null);
    etGenderView = null;
    etMaritalStatusView.setOnClickListener(null);
    etMaritalStatusView = null;
    etDOBView.setOnClickListener(null);
    etDOBView = null;
    etQualificationView.setOnClickListener(null);
    etQualificationView = null;
    etOccView.setOnClickListener(null);
    etOccView = null;
    etArrivalDateView.setOnClickListener(null);
    etArrivalDateView = null;
    // btnProceedView is the same view that was nulled as target.btnProceed above. Its listener can
    // only be reached through this binding's own field.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    // The three layout rows are cleared last. A new clickable view added in the constructor needs
    // its own field and a matching pair of lines here.
    layoutTempView.setOnClickListener(null);
    layoutTempView = null;
    layoutPermView.setOnClickListener(null);
    layoutPermView = null;
    layoutOtherView.setOnClickListener(null);
    layoutOtherView = null;
  }
}
