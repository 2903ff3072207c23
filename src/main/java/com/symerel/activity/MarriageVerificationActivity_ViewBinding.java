package com.symerel.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;

/**
 * Links MarriageVerificationActivity's certificate edit text and layout to a view hierarchy and
 * sends debounced btnVerify clicks to onClickVerify. unbind nulls both fields, detaches the
 * listener and throws if called again.
 */
public class MarriageVerificationActivity_ViewBinding implements Unbinder {
  private MarriageVerificationActivity target;

  private View btnVerifyView;

  /**
   * Uses the window's decor view, so binding must happen after setContentView, as onCreate does.
   */
  public MarriageVerificationActivity_ViewBinding(MarriageVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarriageVerificationActivity_ViewBinding(final MarriageVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tilCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tilCertificateNumber, "field 'tilCertificateNumber'", AppCompatEditText.class);
    target.viewCertificateNumber = Utils.findRequiredViewAsType(source, R.id.viewCertificateNumber, "field 'viewCertificateNumber'", TextInputLayout.class);
    // The button is kept in btnVerifyView so unbind can remove its listener. A missing btnVerify
    // id makes this lookup throw with the quoted method name.
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onClickVerify'");
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    MarriageVerificationActivity target = this.target;
    // The cleared target marks this binder as used, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCertificateNumber = null;
    target.viewCertificateNumber = null;

    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
  }
}
