/*
 * Connects TokenTaxPaymentActivity's annotated fields to the views in its layout, and later
 * releases them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under source and assigns the matching field. It also
 * puts a debouncing click listener on the back icon that calls onClickBack. unbind reverses all of
 * this once: it clears the stored target, nulls every bound field and removes the click listener.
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

public class TokenTaxPaymentActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind; null means the bindings have already been cleared.
   */
  private TokenTaxPaymentActivity target;

  /**
   * Kept separately so unbind can remove the listener after it has nulled target.ivBack.
   */
  private View ivBackView;

  public TokenTaxPaymentActivity_ViewBinding(TokenTaxPaymentActivity target) {
    // The decor view is the root of the whole window. The layout must be set first, as onCreate
    // does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TokenTaxPaymentActivity_ViewBinding(final TokenTaxPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // ivBack is looked up once and used for both the field and the click method, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a click,
    // so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvESahulatAmount = Utils.findRequiredViewAsType(source, R.id.tvESahulatAmount, "field 'tvESahulatAmount'", TextView.class);
    target.tvTrackingId = Utils.findRequiredViewAsType(source, R.id.tvTrackingId, "field 'tvTrackingId'", TextView.class);
    target.tvESahulatDueDate = Utils.findRequiredViewAsType(source, R.id.tvESahulatDueDate, "field 'tvESahulatDueDate'", TextView.class);
    target.tvTotalAmount2 = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount2, "field 'tvTotalAmount2'", TextView.class);
    target.tvGeneratedDate = Utils.findRequiredViewAsType(source, R.id.tvGeneratedDate, "field 'tvGeneratedDate'", TextView.class);
    target.tvHeadinTrackingID = Utils.findRequiredViewAsType(source, R.id.tvHeadinTrackingID, "field 'tvHeadinTrackingID'", TextView.class);
    target.tvVehicleStatus = Utils.findRequiredViewAsType(source, R.id.tvVehicleStatus, "field 'tvVehicleStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TokenTaxPaymentActivity target = this.target;
    // A second call to unbind fails here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind stops at the check above.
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
    target.recyclerView = null;
    target.tvAmount = null;
    target.tvESahulatAmount = null;
    target.tvTrackingId = null;
    target.tvESahulatDueDate = null;
    target.tvTotalAmount2 = null;
    target.tvGeneratedDate = null;
    target.tvHeadinTrackingID = null;
    target.tvVehicleStatus = null;

    // The listener is removed through the saved view, because target.ivBack has just been set to
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
