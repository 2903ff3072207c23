/*
 * Assigns TeamCreditActivity's five annotated fields from the view tree by id and type, and
 * unbind() nulls them so the activity no longer holds the views. All five lookups are required: a
 * missing id or a view of another type throws during construction, before onCreate reaches
 * initVariables.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the header, the list and the loading views of TeamCreditActivity; unbind() may run only once.
 */
public class TeamCreditActivity_ViewBinding implements Unbinder {
  private TeamCreditActivity target;

  public TeamCreditActivity_ViewBinding(TeamCreditActivity target) {
    // The decor view contains the content set by setContentView, which must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public TeamCreditActivity_ViewBinding(TeamCreditActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    TeamCreditActivity target = this.target;
    // Because this.target is nulled on the first unbind(), a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivEmergency = null;
    target.recyclerView = null;
    target.tvNoRecord = null;
    target.avi = null;
  }
}
