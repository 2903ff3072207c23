/*
 * Finds the three header views of a TicketTabActivity in its window and stores them in the
 * activity's fields. unbind later sets those fields back to null, and it may be called only once
 * for each binding.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class TicketTabActivity_ViewBinding implements Unbinder {
  private TicketTabActivity target;

  public TicketTabActivity_ViewBinding(TicketTabActivity target) {
    // The window's decor view is the search root, so lookups cover every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TicketTabActivity_ViewBinding(TicketTabActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivEmergency = null;
    target.tvTitle = null;
  }
}
