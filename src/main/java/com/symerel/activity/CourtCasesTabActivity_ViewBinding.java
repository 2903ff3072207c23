/*
 * Looks up the title, back and emergency views in the activity's window, or in a given root view,
 * and stores them in the activity's fields. unbind clears those fields and the stored target. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class CourtCasesTabActivity_ViewBinding implements Unbinder {
  private CourtCasesTabActivity target;

  public CourtCasesTabActivity_ViewBinding(CourtCasesTabActivity target) {
    // The default source is the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourtCasesTabActivity_ViewBinding(CourtCasesTabActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourtCasesTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivEmergency = null;
  }
}
