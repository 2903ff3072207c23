/*
 * Connects MyProfileActivity to the views of its layout. Each required id is looked up in the
 * given root and assigned to a field of the activity. Thirteen views get a debouncing click
 * listener that calls a handler on the activity. Eleven of those are also fields, so each is
 * looked up once and then cast. btnSavePassword and imgHeaderBack exist only as listener targets.
 * Every clicked view is kept in a private field so unbind can detach its listener after nulling
 * all activity fields.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds every profile and password field and the profile click targets; views that are also
 * clicked are found once and cast. unbind() may run only once.
 */
public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private MyProfileActivity target;

  /**
   * Each of these thirteen view references pairs with one click listener set in the constructor.
   * It is kept only so unbind can call setOnClickListener(null) on that view.
   */
  private View btnUpdateProfileView;

  private View tilMaritalView;

  private View tilGenderView;

  private View inputDobView;

  private View tilCNICDateView;

  private View tvProfileInfoView;

  private View tvChangePassView;

  private View tilAreaView;

  private View layoutTempAddView;

  private View layoutPermAddView;

  private View ivProfileView;

  /**
   * btnSavePassword, held here, and imgHeaderBack, in the next field, have no counterpart on the
   * activity, so these are their only references.
   */
  private View btnSavePasswordView;

  private View imgHeaderBackView;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // The decor view is the root, so setContentView(activity_profile) must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If one throws, the fields assigned before it stay set on target and
   * no later listener is installed.
   */
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing or has the
    // wrong type. It names both the field and the handler because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile' and method 'onClickUpdateProfile'");
    // castView checks the view already found instead of doing a second lookup, and throws if it is
    // not a Button.
    target.btnUpdateProfile = Utils.castView(view, R.id.btnUpdateProfile, "field 'btnUpdateProfile'", Button.class);
    btnUpdateProfileView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClickUpdateProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateProfile();
      }
    });
    // The first and last name edit texts are bound here, and their layouts, input_layout_fname and
    // input_layout_lname, further down. The order of these assignments does not change the result.
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'inputFirstName'", AppCompatEditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", AppCompatEditText.class);
    // In this layout the til ids are edit texts and the view ids are their TextInputLayouts. The
    // declared class must match each view or the cast fails.
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", AppCompatEditText.class);
    target.viewCNIC = Utils.findRequiredViewAsType(source, R.id.viewCNIC, "field 'viewCNIC'", TextInputLayout.class);
    target.tilPassportNo = Utils.findRequiredViewAsType(source, R.id.tilPassportNo, "field 'tilPassportNo'", AppCompatEditText.class);
    target.viewPassportNo = Utils.findRequiredViewAsType(source, R.id.viewPassportNo, "field 'viewPassportNo'", TextInputLayout.class);
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", AppCompatEditText.class);
    target.viewContact = Utils.findRequiredViewAsType(source, R.id.viewContact, "field 'viewContact'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", AppCompatEditText.class);
    target.viewEmail = Utils.findRequiredViewAsType(source, R.id.viewEmail, "field 'viewEmail'", TextInputLayout.class);
    target.tilNationality = Utils.findRequiredViewAsType(source, R.id.tilNationality, "field 'tilNationality'", AppCompatEditText.class);
    target.viewNationality = Utils.findRequiredViewAsType(source, R.id.viewNationality, "field 'viewNationality'", TextInputLayout.class);
    // tilMarital is an edit text whose click calls onClickMaritalStatus. It gets both its field
    // and its listener from one lookup, as do tilGender, inputDob, tilCNICDate and tilArea below.
    view = Utils.findRequiredView(source, R.id.tilMarital, "field 'tilMarital' and method 'onClickMaritalStatus'");
    target.tilMarital = Utils.castView(view, R.id.tilMarital, "field 'tilMarital'", AppCompatEditText.class);
    tilMaritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaritalStatus();
      }
    });
    target.viewMarital = Utils.findRequiredViewAsType(source, R.id.viewMarital, "field 'viewMarital'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tilGender, "field 'tilGender' and method 'onClickGender'");
    target.tilGender = Utils.castView(view, R.id.tilGender, "field 'tilGender'", AppCompatEditText.class);
    tilGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    // viewGender holds the layout for tilGender. The same pairing, edit text then TextInputLayout,
    // holds for occupation, date of birth and CNIC date below.
    target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", TextInputLayout.class);
    target.inputOcc = Utils.findRequiredViewAsType(source, R.id.input_occ, "field 'inputOcc'", AppCompatEditText.class);
    target.inputLayoutOcc = Utils.findRequiredViewAsType(source, R.id.input_layout_occ, "field 'inputLayoutOcc'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.input_dob, "field 'inputDob' and method 'onClickDOB'");
    target.inputDob = Utils.castView(view, R.id.input_dob, "field 'inputDob'", AppCompatEditText.class);
    inputDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
    target.inputLayoutDob = Utils.findRequiredViewAsType(source, R.id.input_layout_dob, "field 'inputLayoutDob'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tilCNICDate, "field 'tilCNICDate' and method 'onClickCNICDate'");
    target.tilCNICDate = Utils.castView(view, R.id.tilCNICDate, "field 'tilCNICDate'", AppCompatEditText.class);
    tilCNICDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCNICDate();
      }
    });
    target.viewCNICDate = Utils.findRequiredViewAsType(source, R.id.viewCNICDate, "field 'viewCNICDate'", TextInputLayout.class);
    // tvProfileInfo and tvChangePass, bound next, are text views that serve as click targets for
    // onClickProfileInfo and onClickChangePassword.
    view = Utils.findRequiredView(source, R.id.tvProfileInfo, "field 'tvProfileInfo' and method 'onClickProfileInfo'");
    target.tvProfileInfo = Utils.castView(view, R.id.tvProfileInfo, "field 'tvProfileInfo'", TextView.class);
    tvProfileInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangePass, "field 'tvChangePass' and method 'onClickChangePassword'");
    target.tvChangePass = Utils.castView(view, R.id.tvChangePass, "field 'tvChangePass'", TextView.class);
    tvChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    // The two containers differ in type, LinearLayout for layout_profile and RelativeLayout for
    // layout_pass. Each must match the view in the layout.
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'profileLayout'", LinearLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'passwordLayout'", RelativeLayout.class);
    target.inputLayoutFName = Utils.findRequiredViewAsType(source, R.id.input_layout_fname, "field 'inputLayoutFName'", TextInputLayout.class);
    target.inputLayoutLName = Utils.findRequiredViewAsType(source, R.id.input_layout_lname, "field 'inputLayoutLName'", TextInputLayout.class);
    // The current, new and confirm password edit texts are each followed by their TextInputLayout.
    target.inputCurPass = Utils.findRequiredViewAsType(source, R.id.input_cur_pass, "field 'inputCurPass'", AppCompatEditText.class);
    target.inputLayoutCur = Utils.findRequiredViewAsType(source, R.id.input_layout_cur, "field 'inputLayoutCur'", TextInputLayout.class);
    target.inputNewPass = Utils.findRequiredViewAsType(source, R.id.input_new_pass, "field 'inputNewPass'", AppCompatEditText.class);
    target.inputLayoutNew = Utils.findRequiredViewAsType(source, R.id.input_layout_new, "field 'inputLayoutNew'", TextInputLayout.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", AppCompatEditText.class);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    target.layoutPakistani = Utils.findRequiredViewAsType(source, R.id.layoutPakistani, "field 'layoutPakistani'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tilArea, "field 'tilArea' and method 'onClickArea'");
    target.tilArea = Utils.castView(view, R.id.tilArea, "field 'tilArea'", AppCompatEditText.class);
    tilAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    target.viewArea = Utils.findRequiredViewAsType(source, R.id.viewArea, "field 'viewArea'", TextInputLayout.class);
    // The temporary address display views are bound before their clickable container. The
    // permanent set below repeats the pattern with ids such as city1, country1 and province1.
    target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    target.tempAddress = Utils.findRequiredViewAsType(source, R.id.temp_address, "field 'tempAddress'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    // The whole layout_temp_add container receives the click, so a tap on its non-clickable
    // children also reaches onClickTempAddress.
    view = Utils.findRequiredView(source, R.id.layout_temp_add, "field 'layoutTempAdd' and method 'onClickTempAddress'");
    target.layoutTempAdd = Utils.castView(view, R.id.layout_temp_add, "field 'layoutTempAdd'", LinearLayout.class);
    layoutTempAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTempAddress();
      }
    });
    target.noTempAddress = Utils.findRequiredViewAsType(source, R.id.no_temp_address, "field 'noTempAddress'", TextView.class);
    target.imgPerm = Utils.findRequiredViewAsType(source, R.id.img_perm, "field 'imgPerm'", ImageView.class);
    target.permAddress = Utils.findRequiredViewAsType(source, R.id.perm_address, "field 'permAddress'", TextView.class);
    target.city1 = Utils.findRequiredViewAsType(source, R.id.city1, "field 'city1'", TextView.class);
    target.country1 = Utils.findRequiredViewAsType(source, R.id.country1, "field 'country1'", TextView.class);
    target.province1 = Utils.findRequiredViewAsType(source, R.id.province1, "field 'province1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_perm_add, "field 'layoutPermAdd' and method 'onClickPermAddress'");
    // layout_perm_add is the permanent counterpart and sends taps to onClickPermAddress.
    target.layoutPermAdd = Utils.castView(view, R.id.layout_perm_add, "field 'layoutPermAdd'", LinearLayout.class);
    layoutPermAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPermAddress();
      }
    });
    target.noPermAddress = Utils.findRequiredViewAsType(source, R.id.no_perm_address, "field 'noPermAddress'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // These address edit texts and their layouts are separate from the address text views above.
    // Both sets are bound, with no check of which one is shown.
    target.etTempAddress = Utils.findRequiredViewAsType(source, R.id.etTempAddress, "field 'etTempAddress'", AppCompatEditText.class);
    target.etPermAddress = Utils.findRequiredViewAsType(source, R.id.etPermAddress, "field 'etPermAddress'", AppCompatEditText.class);
    target.tilTempAddress = Utils.findRequiredViewAsType(source, R.id.tilTempAddress, "field 'tilTempAddress'", TextInputLayout.class);
    target.tilPermAddress = Utils.findRequiredViewAsType(source, R.id.tilPermAddress, "field 'tilPermAddress'", TextInputLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.txtPassport = Utils.findRequiredViewAsType(source, R.id.txtPassport, "field 'txtPassport'", TextView.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
    target.postal1 = Utils.findRequiredViewAsType(source, R.id.postal1, "field 'postal1'", TextView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'onClickProfileImage'");
    // ivProfile must be a CircleImageView in the layout, and a click on it calls
    // onClickProfileImage.
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    ivProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileImage();
      }
    });
    // Bound as SwipeRefreshLayout, so the view under this id must be that class or a subclass.
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    // Only the handler needs this view, so it is found without a field or cast and stored solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnSavePassword, "method 'onClickSavePassword'");
    btnSavePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavePassword();
      }
    });
    // Same handler-only binding as above, sending header back taps to onClickBack.
    view = Utils.findRequiredView(source, R.id.imgHeaderBack, "method 'onClickBack'");
    imgHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared at once while the fields are still reached through
    // it.
    MyProfileActivity target = this.target;
    // unbind runs once per binding; a second call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners, so any activity code that reads them after
    // unbind sees null.
    target.btnUpdateProfile = null;
    target.inputFirstName = null;
    target.inputLastName = null;
    target.tilCNIC = null;
    target.viewCNIC = null;
    target.tilPassportNo = null;
    target.viewPassportNo = null;
    target.tilContact = null;
    target.viewContact = null;
    target.tilEmail = null;
    target.viewEmail = null;
    target.tilNationality = null;
    target.viewNationality = null;
    target.tilMarital = null;
    target.viewMarital = null;
    target.tilGender = null;
    target.viewGender = null;
    target.inputOcc = null;
    target.inputLayoutOcc = null;
    target.inputDob = null;
    target.inputLayoutDob = null;
    target.tilCNICDate = null;
    target.viewCNICDate = null;
    target.tvProfileInfo = null;
    target.tvChangePass = null;
    target.profileLayout = null;
    target.passwordLayout = null;
    target.inputLayoutFName = null;
    target.inputLayoutLName = null;
    target.inputCurPass = null;
    target.inputLayoutCur = null;
    target.inputNewPass = null;
    target.inputLayoutNew = null;
    target.inputConfirmPassword = null;
    target.inputLayoutConfirmPassword = null;
    target.layoutPakistani = null;
    target.tilArea = null;
    target.viewArea = null;
    target.imgTemp = null;
    target.tempAddress = null;
    target.city = null;
    target.country = null;
    target.province = null;
    target.layoutTempAdd = null;
    target.noTempAddress = null;
    target.imgPerm = null;
    target.permAddress = null;
    target.city1 = null;
    target.country1 = null;
    target.province1 = null;
    target.layoutPermAdd = null;
    target.noPermAddress = null;
    target.name = null;
    target.email = null;
    target.etTempAddress = null;
    target.etPermAddress = null;
    target.tilTempAddress = null;
    target.tilPermAddress = null;
    target.avi = null;
    target.txtPassport = null;
    target.postal = null;
    target.postal1 = null;
    target.ivEmergency = null;
    target.ivProfile = null;
    target.rvSwipeRefresh = null;

    // Detaching each listener drops the anonymous class, which holds target, from the view. This
    // also covers btnSavePassword and imgHeaderBack, which had no activity fields to clear above.
    btnUpdateProfileView.setOnClickListener(null);
    btnUpdateProfileView = null;
    tilMaritalView.setOnClickListener(null);
    tilMaritalView = null;
    tilGenderView.setOnClickListener(null);
    tilGenderView = null;
    inputDobView.setOnClickListener(null);
    inputDobView = null;
    tilCNICDateView.setOnClickListener(null);
    tilCNICDateView = null;
    tvProfileInfoView.setOnClickListener(null);
    tvProfileInfoView = null;
    tvChangePassView.setOnClickListener(null);
    tvChangePassView = null;
    tilAreaView.setOnClickListener(null);
    tilAreaView = null;
    layoutTempAddView.setOnClickListener(null);
    layoutTempAddView = null;
    layoutPermAddView.setOnClickListener(null);
    layoutPermAddView = null;
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    btnSavePasswordView.setOnClickListener(null);
    btnSavePasswordView = null;
    imgHeaderBackView.setOnClickListener(null);
    imgHeaderBackView = null;
  }
}
