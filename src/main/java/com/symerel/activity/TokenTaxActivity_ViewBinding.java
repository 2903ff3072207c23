/*
 * Connects TokenTaxActivity's view fields to its layout and wires btnToken to onClickVerify
 * through a debouncing click listener. The btnToken view is kept in a field so unbind can remove
 * its listener. After unbind, the binding cannot be used again.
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

public class TokenTaxActivity_ViewBinding implements Unbinder {
  private TokenTaxActivity target;

  private View btnTokenView;

  public TokenTaxActivity_ViewBinding(TokenTaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TokenTaxActivity_ViewBinding(final TokenTaxActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.tilVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tilVehicleNumber, "field 'tilVehicleNumber'", AppCompatEditText.class);
    target.viewVehicleNumber = Utils.findRequiredViewAsType(source, R.id.viewVehicleNumber, "field 'viewVehicleNumber'", TextInputLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnToken, "method 'onClickVerify'");
    btnTokenView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    TokenTaxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilVehicleNumber = null;
    target.viewVehicleNumber = null;
    target.avi = null;
    target.ivBack = null;
    target.ivEmergency = null;

    // Removing the listener stops a later tap from calling into the activity whose fields were
    // just set to null.
    btnTokenView.setOnClickListener(null);
    btnTokenView = null;
  }
}
