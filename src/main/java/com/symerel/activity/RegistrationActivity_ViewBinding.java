/*
 * Wires RegistrationActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches debounced click listeners that forward
 * taps to the activity's four handlers. The four clickable views are also kept in this object's
 * own fields, so unbind() can detach their listeners after the activity's fields are nulled. Every
 * lookup is required and throws on a missing id or a wrong type, so binding must happen after the
 * layout is set. unbind() clears both sets of references, and a second call throws because target
 * is already null.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds RegistrationActivity's fields and its four click handlers; unbind() reverses it and may run
 * only once.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses null to detect a repeated
   * call.
   */
  private RegistrationActivity target;

  /**
   * Kept apart from target.pakistani because unbind() nulls the activity's fields before it
   * removes listeners, and still needs the view to do so.
   */
  private View viewPakistani;

  private View viewForeigner;

  /**
   * tvLogin and fab have no field in the activity, so these are the only references unbind() has
   * to them.
   */
  private View viewTvLogin;

  private View viewFab;

  /**
   * Searches the whole window's decor view, so setContentView must have run first or every lookup
   * fails.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because the anonymous listeners
   * below capture it.
   */
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the
    // activity's field and kept for unbind().
    View view;
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    // The description string only feeds the exception message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.pakistani, "field 'pakistani' and method 'onClickPakistani'");
    target.pakistani = Utils.castView(view, R.id.pakistani, "field 'pakistani'", RelativeLayout.class);
    viewPakistani = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself on the
    // main thread, so a rapid double tap reaches onClickPakistani once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPakistani();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner, "field 'foreigner' and method 'onClickForeigner'");
    target.foreigner = Utils.castView(view, R.id.foreigner, "field 'foreigner'", RelativeLayout.class);
    viewForeigner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForeigner();
      }
    });
    target.inputLayoutCnic = Utils.findRequiredViewAsType(source, R.id.input_layout_cnic, "field 'inputLayoutCnic'", TextInputLayout.class);
    target.inputCnic = Utils.findRequiredViewAsType(source, R.id.input_cnic, "field 'inputCnic'", AppCompatEditText.class);
    target.inputLayoutPassport = Utils.findRequiredViewAsType(source, R.id.input_layout_passport, "field 'inputLayoutPassport'", TextInputLayout.class);
    target.inputPassport = Utils.findRequiredViewAsType(source, R.id.input_passport, "field 'inputPassport'", AppCompatEditText.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", AppCompatEditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", AppCompatEditText.class);
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", AppCompatEditText.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);
    // Only a listener is bound here, because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClickLogin'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // Like tvLogin, fab gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first; a second call then sees null and
    // throws.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references stops it from holding the views after unbinding.
    target.avi = null;
    target.ivBack = null;
    target.textview1 = null;
    target.pakistani = null;
    target.foreigner = null;
    target.inputLayoutCnic = null;
    target.inputCnic = null;
    target.inputLayoutPassport = null;
    target.inputPassport = null;
    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.tilContact = null;
    target.etContact = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.inputLayoutPassword = null;
    target.inputPassword = null;
    target.tilConfirmPassword = null;
    target.etConfirmPassword = null;

    // Removing the listeners breaks the path from each view back to target through the anonymous
    // classes. These four fields are non-null here because the constructor either set them all or
    // threw.
    viewPakistani.setOnClickListener(null);
    viewPakistani = null;
    viewForeigner.setOnClickListener(null);
    viewForeigner = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
