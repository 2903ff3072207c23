/*
 * Wires a fragment's form layout to its fields and click handlers. The constructor finds each view
 * by id in the given root, casts it, stores it on the fragment, and gives some of the views
 * debounced click listeners that call the fragment's handler methods. `unbind` reverses this: it
 * clears every field it set on the fragment and removes every listener it attached. The
 * constructor has to run before `unbind`, and `unbind` may run only once, because the second call
 * finds no target and throws. Between the two calls this class holds the fragment and the
 * clickable views.
 */
package com.symerel.fragment.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

/**
 * Implements ButterKnife's `Unbinder`, so the fragment keeps the returned object and calls
 * `unbind` when its views should be released. The class holds no layout logic of its own. Each id,
 * cast type and handler name here must match the layout and the fragment's fields and methods, or
 * binding fails at run time.
 */
public class VehicleBuyerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in `unbind`. `unbind` uses null here to mean the bindings
   * have already been cleared.
   */
  private VehicleBuyerInfoFragment target;

  /**
   * Each of these `...View` fields keeps a view that got a click listener, so `unbind` can remove
   * that listener. Several of them point to the same object as a fragment field, for example
   * `target.etTaxType`. They stay valid after `unbind` has nulled the fragment's fields.
   */
  private View etTaxTypeView;

  private View etOwnerTypeView;

  private View etOwnerType1View;

  private View etNationalityView;

  private View etNationality1View;

  private View etDistrictView;

  private View etDistrict1View;

  /**
   * This view and the two after it are bound only for clicks and are never stored on the fragment,
   * so this class holds the only reference to them.
   */
  private View layoutTempView;

  private View layoutPermView;

  private View btnProceedView;

  /**
   * `source` must be the root whose tree contains every id below. ButterKnife's
   * `Utils.findRequiredView` throws `IllegalStateException` when an id is missing, and the quoted
   * description names the field or method in that error. So one layout that lacks any of these ids
   * stops binding partway, and some fields are already set when it stops.
   */
  public VehicleBuyerInfoFragment_ViewBinding(final VehicleBuyerInfoFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` finds and casts in one step. The plain fields with no click handler
    // use this form.
    target.tilTaxType = Utils.findRequiredViewAsType(source, R.id.tilTaxType, "field 'tilTaxType'", TextInputLayout.class);
    View view;
    // The lookup and the cast are two steps here because the uncast `view` is needed for
    // `setOnClickListener` and for the `etTaxTypeView` field. `castView` fails with an
    // `IllegalStateException` if the view is not an `AppCompatEditText`.
    view = Utils.findRequiredView(source, R.id.etTaxType, "field 'etTaxType' and method 'onClickTaxType'");
    target.etTaxType = Utils.castView(view, R.id.etTaxType, "field 'etTaxType'", AppCompatEditText.class);
    // The view is saved before the listener is attached, so `unbind` can always reach it to clear
    // the listener.
    etTaxTypeView = view;
    // ButterKnife's `DebouncingOnClickListener` ignores a click that comes in while it is briefly
    // disabled after the last one. A quick double tap therefore runs the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler calls through the `final` constructor parameter, not `this.target`. Nulling
        // the field in `unbind` does not stop the handler, which is why `unbind` also removes the
        // listeners.
        target.onClickTaxType();
      }
    });
    // The owner type has two separate input pairs, the plain one and the one ending in `1`, and
    // each has its own handler. The same plain/`1` pairing repeats below for NTN, CNIC, passport,
    // names, nationality, district and city.
    target.tilOwnerType = Utils.findRequiredViewAsType(source, R.id.tilOwnerType, "field 'tilOwnerType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etOwnerType, "field 'etOwnerType' and method 'onClickOwnerType'");
    target.etOwnerType = Utils.castView(view, R.id.etOwnerType, "field 'etOwnerType'", AppCompatEditText.class);
    etOwnerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOwnerType();
      }
    });
    target.tilOwnerType1 = Utils.findRequiredViewAsType(source, R.id.tilOwnerType1, "field 'tilOwnerType1'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etOwnerType1, "field 'etOwnerType1' and method 'onClickOwnerType1'");
    target.etOwnerType1 = Utils.castView(view, R.id.etOwnerType1, "field 'etOwnerType1'", AppCompatEditText.class);
    etOwnerType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOwnerType1();
      }
    });
    // From here to the bank name field, the views are plain text inputs with no click binding. The
    // fragment reads or validates them itself.
    target.tilNTN = Utils.findRequiredViewAsType(source, R.id.tilNTN, "field 'tilNTN'", TextInputLayout.class);
    target.etNTN = Utils.findRequiredViewAsType(source, R.id.etNTN, "field 'etNTN'", AppCompatEditText.class);
    target.tilNTN1 = Utils.findRequiredViewAsType(source, R.id.tilNTN1, "field 'tilNTN1'", TextInputLayout.class);
    target.etNTN1 = Utils.findRequiredViewAsType(source, R.id.etNTN1, "field 'etNTN1'", AppCompatEditText.class);
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", TextInputLayout.class);
    target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
    target.tilCNIC1 = Utils.findRequiredViewAsType(source, R.id.tilCNIC1, "field 'tilCNIC1'", TextInputLayout.class);
    target.etCNIC1 = Utils.findRequiredViewAsType(source, R.id.etCNIC1, "field 'etCNIC1'", AppCompatEditText.class);
    target.tilPassportNo = Utils.findRequiredViewAsType(source, R.id.tilPassportNo, "field 'tilPassportNo'", TextInputLayout.class);
    target.etPassportNo = Utils.findRequiredViewAsType(source, R.id.etPassportNo, "field 'etPassportNo'", AppCompatEditText.class);
    target.tilPassportNo1 = Utils.findRequiredViewAsType(source, R.id.tilPassportNo1, "field 'tilPassportNo1'", TextInputLayout.class);
    target.etPassportNo1 = Utils.findRequiredViewAsType(source, R.id.etPassportNo1, "field 'etPassportNo1'", AppCompatEditText.class);
    target.tilOwnerName = Utils.findRequiredViewAsType(source, R.id.tilOwnerName, "field 'tilOwnerName'", TextInputLayout.class);
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", AppCompatEditText.class);
    target.tilFatherHusband = Utils.findRequiredViewAsType(source, R.id.tilFatherHusband, "field 'tilFatherHusband'", TextInputLayout.class);
    target.etFatherHusband = Utils.findRequiredViewAsType(source, R.id.etFatherHusband, "field 'etFatherHusband'", AppCompatEditText.class);
    target.tilOwnerName1 = Utils.findRequiredViewAsType(source, R.id.tilOwnerName1, "field 'tilOwnerName1'", TextInputLayout.class);
    target.etOwnerName1 = Utils.findRequiredViewAsType(source, R.id.etOwnerName1, "field 'etOwnerName1'", AppCompatEditText.class);
    target.tilFatherHusband1 = Utils.findRequiredViewAsType(source, R.id.tilFatherHusband1, "field 'tilFatherHusband1'", TextInputLayout.class);
    target.etFatherHusband1 = Utils.findRequiredViewAsType(source, R.id.etFatherHusband1, "field 'etFatherHusband1'", AppCompatEditText.class);
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.tilOtherContact = Utils.findRequiredViewAsType(source, R.id.tilOtherContact, "field 'tilOtherContact'", TextInputLayout.class);
    target.etOtherContact = Utils.findRequiredViewAsType(source, R.id.etOtherContact, "field 'etOtherContact'", AppCompatEditText.class);
    // Nationality uses the same bind-and-click pattern as tax type. Its edit text works as a
    // clickable trigger, and `onClickNationality` on the fragment decides what to do.
    target.tilNationality = Utils.findRequiredViewAsType(source, R.id.tilNationality, "field 'tilNationality'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etNationality, "field 'etNationality' and method 'onClickNationality'");
    target.etNationality = Utils.castView(view, R.id.etNationality, "field 'etNationality'", AppCompatEditText.class);
    etNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNationality();
      }
    });
    target.tilNationality1 = Utils.findRequiredViewAsType(source, R.id.tilNationality1, "field 'tilNationality1'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etNationality1, "field 'etNationality1' and method 'onClickNationality1'");
    target.etNationality1 = Utils.castView(view, R.id.etNationality1, "field 'etNationality1'", AppCompatEditText.class);
    etNationality1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNationality1();
      }
    });
    target.tilBankName = Utils.findRequiredViewAsType(source, R.id.tilBankName, "field 'tilBankName'", TextInputLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", AppCompatEditText.class);
    // These views belong to the temporary-address summary block. The permanent-address block below
    // uses the same set, with the suffix `1` on city, province, country and postal.
    target.layoutTempAdd = Utils.findRequiredViewAsType(source, R.id.layout_temp_add, "field 'layoutTempAdd'", LinearLayout.class);
    target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    target.tempAddress = Utils.findRequiredViewAsType(source, R.id.temp_address, "field 'tempAddress'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
    target.noTempAddress = Utils.findRequiredViewAsType(source, R.id.no_temp_address, "field 'noTempAddress'", TextView.class);
    target.tilQuestion1 = Utils.findRequiredViewAsType(source, R.id.tilQuestion1, "field 'tilQuestion1'", TextInputLayout.class);
    // The two `RadioGroup` fields are stored only. No checked-change listener is attached here, so
    // the fragment has to read or watch them itself.
    target.rgTransfer = Utils.findRequiredViewAsType(source, R.id.rgTransfer, "field 'rgTransfer'", RadioGroup.class);
    target.tilQuestion2 = Utils.findRequiredViewAsType(source, R.id.tilQuestion2, "field 'tilQuestion2'", TextInputLayout.class);
    target.rgHirePurchase = Utils.findRequiredViewAsType(source, R.id.rgHirePurchase, "field 'rgHirePurchase'", RadioGroup.class);
    target.layoutPermAdd = Utils.findRequiredViewAsType(source, R.id.layout_perm_add, "field 'layoutPermAdd'", LinearLayout.class);
    target.imgPerm = Utils.findRequiredViewAsType(source, R.id.img_perm, "field 'imgPerm'", ImageView.class);
    target.permAddress = Utils.findRequiredViewAsType(source, R.id.perm_address, "field 'permAddress'", TextView.class);
    target.city1 = Utils.findRequiredViewAsType(source, R.id.city1, "field 'city1'", TextView.class);
    target.province1 = Utils.findRequiredViewAsType(source, R.id.province1, "field 'province1'", TextView.class);
    target.country1 = Utils.findRequiredViewAsType(source, R.id.country1, "field 'country1'", TextView.class);
    target.postal1 = Utils.findRequiredViewAsType(source, R.id.postal1, "field 'postal1'", TextView.class);
    target.noPermAddress = Utils.findRequiredViewAsType(source, R.id.no_perm_address, "field 'noPermAddress'", TextView.class);
    // These layouts are cast to the project's `NoChangingBackgroundTextInputLayout` instead of the
    // plain `TextInputLayout`. The layout XML must declare that class for these ids, or `castView`
    // throws.
    target.tilTempAddress = Utils.findRequiredViewAsType(source, R.id.tilTempAddress, "field 'tilTempAddress'", NoChangingBackgroundTextInputLayout.class);
    target.etTempAddress = Utils.findRequiredViewAsType(source, R.id.etTempAddress, "field 'etTempAddress'", AppCompatEditText.class);
    target.tilPermAddress = Utils.findRequiredViewAsType(source, R.id.tilPermAddress, "field 'tilPermAddress'", NoChangingBackgroundTextInputLayout.class);
    target.etPermAddress = Utils.findRequiredViewAsType(source, R.id.etPermAddress, "field 'etPermAddress'", AppCompatEditText.class);
    target.tilDistrict = Utils.findRequiredViewAsType(source, R.id.tilDistrict, "field 'tilDistrict'", NoChangingBackgroundTextInputLayout.class);
    // Like tax type and nationality, the district edit text is bound both as a field and as a
    // click target for `onClickDistrict`.
    view = Utils.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'onClickDistrict'");
    target.etDistrict = Utils.castView(view, R.id.etDistrict, "field 'etDistrict'", AppCompatEditText.class);
    etDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDistrict();
      }
    });
    // City is stored as a field only. Unlike district, it has no click handler.
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'tilCity'", NoChangingBackgroundTextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", AppCompatEditText.class);
    target.tilDistrict1 = Utils.findRequiredViewAsType(source, R.id.tilDistrict1, "field 'tilDistrict1'", NoChangingBackgroundTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etDistrict1, "field 'etDistrict1' and method 'onClickDistrict1'");
    target.etDistrict1 = Utils.castView(view, R.id.etDistrict1, "field 'etDistrict1'", AppCompatEditText.class);
    etDistrict1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDistrict1();
      }
    });
    target.tilCity1 = Utils.findRequiredViewAsType(source, R.id.tilCity1, "field 'tilCity1'", NoChangingBackgroundTextInputLayout.class);
    // The `Rep` fields are plain text inputs, bound with the same find-and-cast call as the other
    // non-clickable fields.
    target.tilRepCNIC = Utils.findRequiredViewAsType(source, R.id.tilRepCNIC, "field 'tilRepCNIC'", TextInputLayout.class);
    target.etRepCNIC = Utils.findRequiredViewAsType(source, R.id.etRepCNIC, "field 'etRepCNIC'", AppCompatEditText.class);
    target.tilRepMobile = Utils.findRequiredViewAsType(source, R.id.tilRepMobile, "field 'tilRepMobile'", TextInputLayout.class);
    target.etRepMobile = Utils.findRequiredViewAsType(source, R.id.etRepMobile, "field 'etRepMobile'", AppCompatEditText.class);
    target.tilRepName = Utils.findRequiredViewAsType(source, R.id.tilRepName, "field 'tilRepName'", TextInputLayout.class);
    target.etRepName = Utils.findRequiredViewAsType(source, R.id.etRepName, "field 'etRepName'", AppCompatEditText.class);
    target.tilRepFather = Utils.findRequiredViewAsType(source, R.id.tilRepFather, "field 'tilRepFather'", TextInputLayout.class);
    target.etRepFather = Utils.findRequiredViewAsType(source, R.id.etRepFather, "field 'etRepFather'", AppCompatEditText.class);
    // `etCity1` is bound here, away from `tilCity1`. The order of these plain lookups does not
    // matter as long as every id is present, because each one only sets a field.
    target.etCity1 = Utils.findRequiredViewAsType(source, R.id.etCity1, "field 'etCity1'", AppCompatEditText.class);
    target.layoutTransfer = Utils.findRequiredViewAsType(source, R.id.layout_transfer, "field 'layoutTransfer'", LinearLayout.class);
    target.layoutHirePurchase = Utils.findRequiredViewAsType(source, R.id.layout_hire_purchase, "field 'layoutHirePurchase'", LinearLayout.class);
    target.tvNationlity = Utils.findRequiredViewAsType(source, R.id.tvNationlity, "field 'tvNationlity'", TextView.class);
    target.tvNationlity1 = Utils.findRequiredViewAsType(source, R.id.tvNationlity1, "field 'tvNationlity1'", TextView.class);
    target.tvCNIC = Utils.findRequiredViewAsType(source, R.id.tvCNIC, "field 'tvCNIC'", TextView.class);
    target.tvCNIC1 = Utils.findRequiredViewAsType(source, R.id.tvCNIC1, "field 'tvCNIC1'", TextView.class);
    target.tvPassport = Utils.findRequiredViewAsType(source, R.id.tvPassport, "field 'tvPassport'", TextView.class);
    target.tvPassport1 = Utils.findRequiredViewAsType(source, R.id.tvPassport1, "field 'tvPassport1'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvFatherName1 = Utils.findRequiredViewAsType(source, R.id.tvFatherName1, "field 'tvFatherName1'", TextView.class);
    // `layout_temp` is a separate view from `layout_temp_add` above. Only its click matters, so
    // the description string names a method and no field.
    view = Utils.findRequiredView(source, R.id.layout_temp, "method 'onClickTempAddress'");
    layoutTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTempAddress();
      }
    });
    // Permanent-address counterpart of the previous binding. It is stored only in
    // `layoutPermView`.
    view = Utils.findRequiredView(source, R.id.layout_perm, "method 'onClickPermAddress'");
    layoutPermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPermAddress();
      }
    });
    // The proceed button is the last binding. If any earlier id is missing, the constructor throws
    // before this line runs, and the button never gets its listener.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
  }

  /**
   * Must run at most once after the constructor. A second call throws. Because each view field on
   * the fragment is set to null, the fragment's code must not touch these views after this call.
   */
  @Override
  public void unbind() {
    // The field is copied into a local because it is set to null in the next lines, and the local
    // is still needed to clear the fragment's fields.
    VehicleBuyerInfoFragment target = this.target;
    // `this.target` is null only after an earlier `unbind`, so this check turns a repeated call
    // into a clear error and stops the listener fields from being dereferenced a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so the "already cleared" state is recorded
    // even if a later step throws.
    this.target = null;

    // Clearing every field set in the constructor, in the same set, lets the fragment outlive its
    // view tree without holding on to any of these views. A field added to the constructor needs a
    // matching line here.
    target.tilTaxType = null;
    target.etTaxType = null;
    target.tilOwnerType = null;
    target.etOwnerType = null;
    target.tilOwnerType1 = null;
    target.etOwnerType1 = null;
    target.tilNTN = null;
    target.etNTN = null;
    target.tilNTN1 = null;
    target.etNTN1 = null;
    target.tilCNIC = null;
    target.etCNIC = null;
    target.tilCNIC1 = null;
    target.etCNIC1 = null;
    target.tilPassportNo = null;
    target.etPassportNo = null;
    target.tilPassportNo1 = null;
    target.etPassportNo1 = null;
    target.tilOwnerName = null;
    target.etOwnerName = null;
    target.tilFatherHusband = null;
    target.etFatherHusband = null;
    target.tilOwnerName1 = null;
    target.etOwnerName1 = null;
    target.tilFatherHusband1 = null;
    target.etFatherHusband1 = null;
    target.tilContact = null;
    target.etContact = null;
    target.tilOtherContact = null;
    target.etOtherContact = null;
    target.tilNationality = null;
    target.etNationality = null;
    target.tilNationality1 = null;
    target.etNationality1 = null;
    target.tilBankName = null;
    target.etBankName = null;
    target.layoutTempAdd = null;
    target.imgTemp = null;
    target.tempAddress = null;
    target.city = null;
    target.province = null;
    target.country = null;
    target.postal = null;
    target.noTempAddress = null;
    target.tilQuestion1 = null;
    target.rgTransfer = null;
    target.tilQuestion2 = null;
    target.rgHirePurchase = null;
    target.layoutPermAdd = null;
    target.imgPerm = null;
    target.permAddress = null;
    target.city1 = null;
    target.province1 = null;
    target.country1 = null;
    target.postal1 = null;
    target.noPermAddress = null;
    target.tilTempAddress = null;
    target.etTempAddress = null;
    target.tilPermAddress = null;
    target.etPermAddress = null;
    target.tilDistrict = null;
    target.etDistrict = null;
    target.tilCity = null;
    target.etCity = null;
    target.tilDistrict1 = null;
    target.etDistrict1 = null;
    target.tilCity1 = null;
    target.tilRepCNIC = null;
    target.etRepCNIC = null;
    target.tilRepMobile = null;
    target.etRepMobile = null;
    target.tilRepName = null;
    target.etRepName = null;
    target.tilRepFather = null;
    target.etRepFather = null;
    // `etCity1` is cleared here, matching where it was bound in the constructor. Only the set of
    // fields cleared matters, not the order.
    target.etCity1 = null;
    target.layoutTransfer = null;
    target.layoutHirePurchase = null;
    target.tvNationlity = null;
    target.tvNationlity1 = null;
    target.tvCNIC = null;
    target.tvCNIC1 = null;
    target.tvPassport = null;
    target.tvPassport1 = null;
    target.tvFatherName = null;
    target.tvFatherName1 = null;

    // Each clickable view's listener is removed before its reference is dropped. The anonymous
    // listeners hold the fragment through the captured parameter, so a view that outlived this
    // call could otherwise still run the fragment's handlers.
    etTaxTypeView.setOnClickListener(null);
    etTaxTypeView = null;
    etOwnerTypeView.setOnClickListener(null);
    etOwnerTypeView = null;
    etOwnerType1View.setOnClickListener(null);
    etOwnerType1View = null;
    etNationalityView.setOnClickListener(null);
    etNationalityView = null;
    etNationality1View.setOnClickListener(null);
    etNationality1View = null;
    etDistrictView.setOnClickListener(null);
    etDistrictView = null;
    etDistrict1View.setOnClickListener(null);
    etDistrict1View = null;
    // These three views have no fragment field, so this is the only place their listeners are
    // released.
    layoutTempView.setOnClickListener(null);
    layoutTempView = null;
    layoutPermView.setOnClickListener(null);
    layoutPermView = null;
    // After this, the object holds no views and no target. Binding again needs a new instance.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
