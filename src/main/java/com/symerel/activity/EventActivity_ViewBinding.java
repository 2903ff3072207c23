/*
 * Connects EventActivity to its layout. The constructor finds ivEmergency by id and stores it in
 * the activity's field, then puts a debounced click listener on the ivBack view that calls
 * onClickBack. unbind undoes both steps and works only once: a second call throws
 * IllegalStateException.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  private View ivBackView;

  public EventActivity_ViewBinding(EventActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    // The back view has no field in the activity, so it is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind call hits the guard above.
    this.target = null;

    target.ivEmergency = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
