/*
 * Binds VehicleRegistrationActivity's step indicators, loading indicator and icons to the views in
 * its layout, and clears them again. It attaches no listeners, so unbind only nulls the fields
 * after a one-time check.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VehicleRegistrationActivity_ViewBinding implements Unbinder {
  private VehicleRegistrationActivity target;

  public VehicleRegistrationActivity_ViewBinding(VehicleRegistrationActivity target) {
    // The search starts at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleRegistrationActivity_ViewBinding(VehicleRegistrationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all nine views.
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
  }

  @Override
  public void unbind() {
    VehicleRegistrationActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step1 = null;
    target.title1 = null;
    target.step2 = null;
    target.title2 = null;
    target.step3 = null;
    target.title3 = null;
    target.avi = null;
    target.ivBack = null;
    target.ivEmergency = null;
  }
}
