/*
 * Connects IDPFormActivity to its layout. It fills the five step/title TextView pairs and the back
 * ImageView, and sends clicks on the info view to onClickInfo through a debouncing listener.
 * unbind clears each bound field and removes that listener, and it can run only once.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;

public class IDPFormActivity_ViewBinding implements Unbinder {
  private IDPFormActivity target;

  private View ivInfoView;

  public IDPFormActivity_ViewBinding(IDPFormActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public IDPFormActivity_ViewBinding(final IDPFormActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.step4 = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.step5 = Utils.findRequiredViewAsType(source, R.id.step5, "field 'step5'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    // ivBack is only bound here; its click listener is set by the activity in initVariables.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The info view is the only click binding for this activity; it is kept so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.ivInfo, "method 'onClickInfo'");
    ivInfoView = view;
    // Debouncing ignores rapid repeated taps, so a double tap does not open two web views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
  }

  @Override
  public void unbind() {
    IDPFormActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound views lets the layout be released while the activity object still exists.
    target.step1 = null;
    target.title1 = null;
    target.step2 = null;
    target.title2 = null;
    target.step3 = null;
    target.title3 = null;
    target.step4 = null;
    target.title4 = null;
    target.step5 = null;
    target.title5 = null;
    target.ivBack = null;

    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
