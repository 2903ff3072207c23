/*
 * Binds TokenTaxDetailActivity's view fields to its layout. It attaches debounced click listeners
 * that call onClickBack for ivBack and onClickVerify for btnESahulat. Both clickable views are
 * held in fields so unbind can detach their listeners after it sets the activity's fields to null.
 * The activity sets its own listener on ivBack after binding, so the ivBack listener attached here
 * is replaced during onCreate.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TokenTaxDetailActivity_ViewBinding implements Unbinder {
  private TokenTaxDetailActivity target;

  private View ivBackView;

  private View btnESahulatView;

  public TokenTaxDetailActivity_ViewBinding(TokenTaxDetailActivity target) {
    // The decor view is the window's root, so lookups cover the whole content layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TokenTaxDetailActivity_ViewBinding(final TokenTaxDetailActivity target, View source) {
    this.target = target;

    View view;
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // ivBack is both a field and a click target, so it is found once as a plain View. It is then
    // cast, and the field's description is used in any type error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a click that arrives right after another one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    target.tvAssessmentNo = Utils.findRequiredViewAsType(source, R.id.tvAssessmentNo, "field 'tvAssessmentNo'", TextView.class);
    target.tvVehicleRegNo = Utils.findRequiredViewAsType(source, R.id.tvVehicleRegNo, "field 'tvVehicleRegNo'", TextView.class);
    target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tvReturnStatus, "field 'tvReturnStatus'", TextView.class);
    target.tvTokenStatus = Utils.findRequiredViewAsType(source, R.id.tvTokenStatus, "field 'tvTokenStatus'", TextView.class);
    target.tvTaxPaidDate = Utils.findRequiredViewAsType(source, R.id.tvTaxPaidDate, "field 'tvTaxPaidDate'", TextView.class);
    target.tvTaxDueDate = Utils.findRequiredViewAsType(source, R.id.tvTaxDueDate, "field 'tvTaxDueDate'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    target.tvAssessmentDate = Utils.findRequiredViewAsType(source, R.id.tvAssessmentDate, "field 'tvAssessmentDate'", TextView.class);
    target.tvRegistrationDate = Utils.findRequiredViewAsType(source, R.id.tvRegistrationDate, "field 'tvRegistrationDate'", TextView.class);
    target.tvChassisNo = Utils.findRequiredViewAsType(source, R.id.tvChassisNo, "field 'tvChassisNo'", TextView.class);
    target.tvMakerMake = Utils.findRequiredViewAsType(source, R.id.tvMakerMake, "field 'tvMakerMake'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvEngineCapacity = Utils.findRequiredViewAsType(source, R.id.tvEngineCapacity, "field 'tvEngineCapacity'", TextView.class);
    target.tvAmountInWords = Utils.findRequiredViewAsType(source, R.id.tvAmountInWords, "field 'tvAmountInWords'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvVehicleStatus = Utils.findRequiredViewAsType(source, R.id.tvVehicleStatus, "field 'tvVehicleStatus'", TextView.class);
    // This must be a RecyclerView in the layout; the activity attaches its layout manager and
    // adapter to it in showRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btnESahulat has no field in the activity, so only this binding keeps a reference to it, for
    // use by unbind.
    view = Utils.findRequiredView(source, R.id.btnESahulat, "method 'onClickVerify'");
    btnESahulatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    TokenTaxDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
    target.ivBack = null;
    target.ivEmergency = null;
    target.tvAssessmentNo = null;
    target.tvVehicleRegNo = null;
    target.tvReturnStatus = null;
    target.tvTokenStatus = null;
    target.tvTaxPaidDate = null;
    target.tvTaxDueDate = null;
    target.tvOwnerName = null;
    target.tvAssessmentDate = null;
    target.tvRegistrationDate = null;
    target.tvChassisNo = null;
    target.tvMakerMake = null;
    target.tvCategory = null;
    target.tvEngineCapacity = null;
    target.tvAmountInWords = null;
    target.tvTotalAmount = null;
    target.tvVehicleStatus = null;
    target.recyclerView = null;

    // Listeners are detached after the fields are set to null, so no later tap reaches onClickBack
    // or onClickVerify on an unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnESahulatView.setOnClickListener(null);
    btnESahulatView = null;
  }
}
