/*
 * Connects EPoliceVerificationActivity's annotated fields to views in a layout and routes Verify
 * button clicks to onClickVerify. The constructor looks up each view by id, and unbind reverses
 * this by clearing the fields and the click listener so the activity no longer holds its views.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class EPoliceVerificationActivity_ViewBinding implements Unbinder {
  private EPoliceVerificationActivity target;

  private View btnVerify;

  /**
   * With only the activity given, views are looked up under its window decor view, so
   * setContentView must already have run.
   */
  public EPoliceVerificationActivity_ViewBinding(EPoliceVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EPoliceVerificationActivity_ViewBinding(final EPoliceVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails here with an exception that names the field,
    // rather than leaving a null field.
    target.tilApplicationID = Utils.findRequiredViewAsType(source, R.id.tilApplicationID, "field 'tilApplicationID'", NoChangingBackgroundTextInputLayout.class);
    target.etApplicationID = Utils.findRequiredViewAsType(source, R.id.etApplicationID, "field 'etApplicationID'", AppCompatEditText.class);
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", NoChangingBackgroundTextInputLayout.class);
    target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    // The button is kept in a field only so that unbind can remove its listener; the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onClickVerify'");
    btnVerify = view;
    // The debouncing listener drops a tap that comes right after another one, so a quick double
    // tap does not send two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    EPoliceVerificationActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilApplicationID = null;
    target.etApplicationID = null;
    target.tilCNIC = null;
    target.etCNIC = null;
    target.ivBack = null;
    target.avatar = null;
    target.avi = null;
    target.tvHeading = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivEmergency = null;

    btnVerify.setOnClickListener(null);
    btnVerify = null;
  }
}
