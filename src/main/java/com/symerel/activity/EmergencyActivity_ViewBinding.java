/*
 * Connects EmergencyActivity's annotated fields to views in a layout and sends taps on the
 * helpline text to onClickSuicideHelpline. The constructor looks up each view by id and casts it
 * to the field's type, and unbind clears those fields and the click listener so the activity no
 * longer holds its views.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EmergencyActivity_ViewBinding implements Unbinder {
  private EmergencyActivity target;

  private View tvSuicideHelpineView;

  /**
   * With only the activity given, the decor view is the root of the lookup, so the content view
   * must already be set.
   */
  public EmergencyActivity_ViewBinding(EmergencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyActivity_ViewBinding(final EmergencyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is both a bound field and a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSuicideHelpine, "field 'tvSuicideHelpine' and method 'onClickSuicideHelpline'");
    target.tvSuicideHelpine = Utils.castView(view, R.id.tvSuicideHelpine, "field 'tvSuicideHelpine'", TextView.class);
    tvSuicideHelpineView = view;
    // The debouncing listener drops a second tap that comes right after the first, so one tap
    // opens the web view only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSuicideHelpline();
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept as a plain View because the reveal animation looks up this same id itself.
    target.viewMain = Utils.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
  }

  @Override
  public void unbind() {
    EmergencyActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSuicideHelpine = null;
    target.avi = null;
    target.tvNoResult = null;
    target.scrollView = null;
    target.ivBack = null;
    target.viewMain = null;

    tvSuicideHelpineView.setOnClickListener(null);
    tvSuicideHelpineView = null;
  }
}
