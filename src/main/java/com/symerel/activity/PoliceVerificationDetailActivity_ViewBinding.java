/*
 * Binds the views of PoliceVerificationDetailActivity in the Butter Knife style. The constructor
 * assigns each required view, found by id under the source view, to its field in the activity.
 * unbind sets those fields back to null.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class PoliceVerificationDetailActivity_ViewBinding implements Unbinder {
  private PoliceVerificationDetailActivity target;

  @UiThread
  public PoliceVerificationDetailActivity_ViewBinding(PoliceVerificationDetailActivity target) {
    // The decor view is the root of the search, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliceVerificationDetailActivity_ViewBinding(PoliceVerificationDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliceVerificationDetailActivity target = this.target;
    // A repeated unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.ivEmergency = null;
  }
}
