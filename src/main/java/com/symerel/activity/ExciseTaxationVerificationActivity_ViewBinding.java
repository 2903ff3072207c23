/*
 * Finds each @BindView field of ExciseTaxationVerificationActivity by id in the source view. A
 * missing id or wrong type fails at once with the field name in the message. The date field and
 * the verify button also get debouncing click listeners, which are stored so unbind can detach
 * them.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds ExciseTaxationVerificationActivity's fields, its date field click and its verify click;
 * unbind() reverses it and may run only once.
 */
public class ExciseTaxationVerificationActivity_ViewBinding implements Unbinder {
  private ExciseTaxationVerificationActivity target;

  /**
   * These two hold the click targets so unbind can remove their listeners.
   */
  private View viewEtRegistrationDate;

  private View viewBtnVerify;

  public ExciseTaxationVerificationActivity_ViewBinding(ExciseTaxationVerificationActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ExciseTaxationVerificationActivity_ViewBinding(final ExciseTaxationVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    target.tilRegistrationNo = Utils.findRequiredViewAsType(source, R.id.tilRegistrationNo, "field 'tilRegistrationNo'", TextInputLayout.class);
    target.etRegistrationNo = Utils.findRequiredViewAsType(source, R.id.etRegistrationNo, "field 'etRegistrationNo'", AppCompatEditText.class);
    target.tilRegistrationDate = Utils.findRequiredViewAsType(source, R.id.tilRegistrationDate, "field 'tilRegistrationDate'", TextInputLayout.class);
    // The date field is both a bound field and a click target. It is first fetched as a plain
    // View, then cast, and a wrong type throws naming the field.
    view = Utils.findRequiredView(source, R.id.etRegistrationDate, "field 'etRegistrationDate' and method 'onClickRegistrationDate'");
    target.etRegistrationDate = Utils.castView(view, R.id.etRegistrationDate, "field 'etRegistrationDate'", AppCompatEditText.class);
    viewEtRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistrationDate();
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // btnVerify has no field. The listener is the only thing bound to it.
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onClickVerify'");
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    ExciseTaxationVerificationActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivEmergency = null;
    target.tilRegistrationNo = null;
    target.etRegistrationNo = null;
    target.tilRegistrationDate = null;
    target.etRegistrationDate = null;
    target.avi = null;

    // Detaching the listeners drops their reference to the activity held through target.
    viewEtRegistrationDate.setOnClickListener(null);
    viewEtRegistrationDate = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
  }
}
