/*
 * Binds recyclerView, ivBack and ivEmergency of ExciseTaxationDetailActivity by id and sets them
 * back to null in unbind. It attaches no click handlers, because the activity sets its own
 * listeners in code. unbind throws IllegalStateException if the bindings were already cleared.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class ExciseTaxationDetailActivity_ViewBinding implements Unbinder {
  private ExciseTaxationDetailActivity target;

  public ExciseTaxationDetailActivity_ViewBinding(ExciseTaxationDetailActivity target) {
    // The search root is the window's decor view, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ExciseTaxationDetailActivity_ViewBinding(ExciseTaxationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view type does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExciseTaxationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the guard.
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.ivEmergency = null;
  }
}
