/*
 * Links IDPVerificationActivity's view fields and its verify button to the views of a laid-out
 * hierarchy, and later undoes that link. The constructor finds each required view by id, stores it
 * in the activity's field, and sends debounced btnVerify clicks to onClickVerify. unbind nulls
 * those fields and detaches the listener, and it works only once.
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

public class IDPVerificationActivity_ViewBinding implements Unbinder {
  private IDPVerificationActivity target;

  private View btnVerifyView;

  /**
   * This constructor searches the whole window, so the activity's content view must already be set
   * when it runs.
   */
  public IDPVerificationActivity_ViewBinding(IDPVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IDPVerificationActivity_ViewBinding(final IDPVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", AppCompatEditText.class);
    target.viewCNIC = Utils.findRequiredViewAsType(source, R.id.viewCNIC, "field 'viewCNIC'", TextInputLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    // The button is kept in btnVerifyView so unbind can remove this listener later.
    // DebouncingOnClickListener drops a click that follows another too quickly.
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
    IDPVerificationActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCNIC = null;
    target.viewCNIC = null;
    target.avi = null;
    target.ivBack = null;
    target.ivEmergency = null;

    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
  }
}
