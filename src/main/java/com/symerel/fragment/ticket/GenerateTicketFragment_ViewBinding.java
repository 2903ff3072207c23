/*
 * Connects a GenerateTicketFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners that forward taps
 * on the service center, service, time and date fields and on the generate button to the
 * fragment's handler methods. unbind reverses this by nulling the fragment's view fields and
 * detaching each listener. It can run only once per binding, because a second call throws. The
 * binding keeps its own references to the clickable views so it can still reach them after the
 * fragment's fields are cleared.
 */
package com.symerel.fragment.ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GenerateTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private GenerateTicketFragment target;

  /**
   * These references let unbind remove each listener after the fragment's matching fields have
   * already been nulled.
   */
  private View etServiceCenterView;
  private View etServiceView;
  private View etTimeView;
  private View etDateView;
  private View btnGenerateView;

  public GenerateTicketFragment_ViewBinding(final GenerateTicketFragment target, View source) {
    this.target = target;

    View view;
    target.tilServiceCenter = Utils.findRequiredViewAsType(source, R.id.tilServiceCenter, "field 'tilServiceCenter'", TextInputLayout.class);
    // The description names both the field and the handler, so the error from a missing view says
    // what needed it; findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.etServiceCenter, "field 'etServiceCenter' and method 'onClickServiceCenter'");
    target.etServiceCenter = Utils.castView(view, R.id.etServiceCenter, "field 'etServiceCenter'", AppCompatEditText.class);
    etServiceCenterView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceCenter();
      }
    });
    target.tilService = Utils.findRequiredViewAsType(source, R.id.tilService, "field 'tilService'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etService, "field 'etService' and method 'onClickServiceType'");
    target.etService = Utils.castView(view, R.id.etService, "field 'etService'", AppCompatEditText.class);
    etServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceType();
      }
    });
    target.tilRemarks = Utils.findRequiredViewAsType(source, R.id.tilRemarks, "field 'tilRemarks'", TextInputLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", AppCompatEditText.class);
    target.tilTime = Utils.findRequiredViewAsType(source, R.id.tilTime, "field 'tilTime'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etTime, "field 'etTime' and method 'onClickTimeSlots'");
    target.etTime = Utils.castView(view, R.id.etTime, "field 'etTime'", AppCompatEditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeSlots();
      }
    });
    target.tilDate = Utils.findRequiredViewAsType(source, R.id.tilDate, "field 'tilDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onClickDate'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });
    // avi is only assigned here; the fragment decides when it is shown.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The generate button is bound only for its click handler. The fragment has no field for it,
    // so btnGenerateView is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.btnGenerate, "method 'onClickGenerate'");
    btnGenerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGenerate();
      }
    });
  }

  @Override
  public void unbind() {
    GenerateTicketFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilServiceCenter = null;
    target.etServiceCenter = null;
    target.tilService = null;
    target.etService = null;
    target.tilRemarks = null;
    target.etRemarks = null;
    target.tilTime = null;
    target.etTime = null;
    target.tilDate = null;
    target.etDate = null;
    target.avi = null;

    // Listeners are removed after the fields are cleared. Each listener captures the final target
    // parameter, so leaving one attached would keep the fragment reachable from its view.
    etServiceCenterView.setOnClickListener(null);
    etServiceCenterView = null;
    etServiceView.setOnClickListener(null);
    etServiceView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnGenerateView.setOnClickListener(null);
    btnGenerateView = null;
  }
}
