/*
 * Gives typed, non-null access to the views of the login layout. A caller gets an instance through
 * inflate, which builds the layout and hands its root to bind, or calls bind directly on a view
 * that is already inflated. bind resolves each required child id in turn, then either returns an
 * instance holding them all or throws naming the first id it could not find. Once built, the
 * instance never changes: every view reference is a final field set once in the private
 * constructor, and getRoot returns the outer RelativeLayout that the caller puts on screen.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;
import com.santalu.maskedittext.MaskEditText;

/**
 * Instances come only from bind, because the constructor is private, so by the time a caller sees
 * one every field has already passed a null check.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Outer layout of the screen, the same object that is also exposed through main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar avi;

  @NonNull
  public final TextView cnicTv;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final TextView fab2;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final AppCompatEditText inputCnic;

  @NonNull
  public final AppCompatEditText inputPassport;

  @NonNull
  public final AppCompatEditText inputPassword;

  @NonNull
  public final LinearLayout layoutType;

  /**
   * Not found by id: bind casts the root view itself into this field, so main and getRoot() refer
   * to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView passportTv;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvForeigner;

  @NonNull
  public final TextView tvPakistani;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final LinearLayout viewThumbIDLogin;

  @NonNull
  public final ImageView webView;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar avi,
      @NonNull TextView cnicTv, @NonNull MaskEditText etPhone, @NonNull TextView fab2,
      @NonNull TextView forgot, @NonNull AppCompatEditText inputCnic,
      @NonNull AppCompatEditText inputPassport, @NonNull AppCompatEditText inputPassword,
      @NonNull LinearLayout layoutType, @NonNull RelativeLayout main,
      @NonNull TextView passportTv, @NonNull TextView passwordTv, @NonNull TextView phoneTv,
      @NonNull TextView register, @NonNull TextView tvContactUs, @NonNull TextView tvEmail,
      @NonNull TextView tvForeigner, @NonNull TextView tvPakistani, @NonNull TextView tvPhone,
      @NonNull TextView tvResend, @NonNull LinearLayout viewThumbIDLogin,
      @NonNull ImageView webView) {
    this.rootView = rootView;
    this.avi = avi;
    this.cnicTv = cnicTv;
    this.etPhone = etPhone;
    this.fab2 = fab2;
    this.forgot = forgot;
    this.inputCnic = inputCnic;
    this.inputPassport = inputPassport;
    this.inputPassword = inputPassword;
    this.layoutType = layoutType;
    this.main = main;
    this.passportTv = passportTv;
    this.passwordTv = passwordTv;
    this.phoneTv = phoneTv;
    this.register = register;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvForeigner = tvForeigner;
    this.tvPakistani = tvPakistani;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
    this.viewThumbIDLogin = viewThumbIDLogin;
    this.webView = webView;
  }

  /**
   * Returns the view to hand to setContentView or to add to a container; it is the same
   * RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still uses parent to build layout
    // params for root, and the call returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding the login views, because the casts to RelativeLayout
   * below throw ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id just tried; only reaching the return skips the throw.
    missingId: {
      id = R.id.avi;
      // findChildViewById searches below rootView and returns null when no view there has this id;
      // the result is assigned to the declared type, so a view of a different class under this id
      // would throw ClassCastException.
      ProgressBar avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported: a layout that
      // has avi but lacks both cnicTv and tvResend exits here with id set to R.id.cnicTv.
      id = R.id.cnicTv;
      TextView cnicTv = ViewBindings.findChildViewById(rootView, id);
      if (cnicTv == null) {
        break missingId;
      }

      id = R.id.etPhone;
      MaskEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fab2;
      TextView fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.input_cnic;
      AppCompatEditText inputCnic = ViewBindings.findChildViewById(rootView, id);
      if (inputCnic == null) {
        break missingId;
      }

      id = R.id.input_passport;
      AppCompatEditText inputPassport = ViewBindings.findChildViewById(rootView, id);
      if (inputPassport == null) {
        break missingId;
      }

      id = R.id.input_password;
      AppCompatEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself; id is left holding
      // R.id.layout_type, which has already been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.passportTv;
      TextView passportTv = ViewBindings.findChildViewById(rootView, id);
      if (passportTv == null) {
        break missingId;
      }

      id = R.id.passwordTv;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvForeigner;
      TextView tvForeigner = ViewBindings.findChildViewById(rootView, id);
      if (tvForeigner == null) {
        break missingId;
      }

      id = R.id.tvPakistani;
      TextView tvPakistani = ViewBindings.findChildViewById(rootView, id);
      if (tvPakistani == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.viewThumbIDLogin;
      LinearLayout viewThumbIDLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbIDLogin == null) {
        break missingId;
      }

      id = R.id.webView;
      ImageView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so it is the same object as main.
      return new ActivityLoginBinding((RelativeLayout) rootView, avi, cnicTv, etPhone, fab2, forgot,
          inputCnic, inputPassport, inputPassword, layoutType, main, passportTv, passwordTv,
          phoneTv, register, tvContactUs, tvEmail, tvForeigner, tvPakistani, tvPhone, tvResend,
          viewThumbIDLogin, webView);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returning a partial binding, so no caller ever receives an
    // instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
