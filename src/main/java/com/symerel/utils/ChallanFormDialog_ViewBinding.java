/*
 * Connects three views of a ChallanFormDialog to its fields by resource id, and later clears them.
 * The constructor fills all three fields, and unbind sets them back to null exactly once.
 */
package com.symerel.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class ChallanFormDialog_ViewBinding implements Unbinder {
  private ChallanFormDialog target;

  public ChallanFormDialog_ViewBinding(ChallanFormDialog target, View source) {
    this.target = target;

    target.viewUploadChallan = Utils.findRequiredView(source, R.id.viewUploadChallan, "field 'viewUploadChallan'");
    target.viewDownloadChallan = Utils.findRequiredView(source, R.id.viewDownloadChallan, "field 'viewDownloadChallan'");
    target.view_close = Utils.findRequiredView(source, R.id.viewClose, "field 'view_close'");
  }

  @Override
  public void unbind() {
    ChallanFormDialog target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewUploadChallan = null;
    target.viewDownloadChallan = null;
    target.view_close = null;
  }
}
