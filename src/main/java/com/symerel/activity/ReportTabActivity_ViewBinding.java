/*
 * Fills ReportTabActivity's three header fields from the view tree and nulls them again in
 * unbind(). No click listeners are bound here, because the activity sets its own in initViews.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

/**
 * Binds the header views of ReportTabActivity; every id must exist in the layout, or binding throws.
 */
public class ReportTabActivity_ViewBinding implements Unbinder {
  private ReportTabActivity target;

  public ReportTabActivity_ViewBinding(ReportTabActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReportTabActivity_ViewBinding(ReportTabActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportTabActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivEmergency = null;
    target.tvTitle = null;
  }
}
