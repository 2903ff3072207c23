/*
 * Connects IDPDocumentsFragment to its layout. The constructor looks up the six name TextViews and
 * the loading indicator, assigns them to the fragment's fields, and attaches click listeners to
 * the seven buttons that call the matching fragment handlers. unbind reverses this: it clears
 * those fragment fields and removes every listener, so the views no longer reference the fragment.
 */
package com.symerel.fragment.idp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class IDPDocumentsFragment_ViewBinding implements Unbinder {
  private IDPDocumentsFragment target;

  /**
   * Buttons are kept here only so unbind can detach their listeners.
   */
  private View btnApplicantImageView;

  private View btnApplicantCNICView;

  private View btnResidenceProofView;

  private View btnPassportView;

  private View btnVisaView;

  private View btnDrivingLicenseView;

  private View btnProceedView;

  @UiThread
  public IDPDocumentsFragment_ViewBinding(final IDPDocumentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type; the description string names the field in that error message.
    target.tvResidenceProof = Utils.findRequiredViewAsType(source, R.id.tvResidenceProof, "field 'tvResidenceProof'", TextView.class);
    target.tvPassportTitle = Utils.findRequiredViewAsType(source, R.id.tvPassportTitle, "field 'tvPassportTitle'", TextView.class);
    target.tvVisa = Utils.findRequiredViewAsType(source, R.id.tvVisa, "field 'tvVisa'", TextView.class);
    target.tvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tvDrivingLicense, "field 'tvDrivingLicense'", TextView.class);
    target.tvApplicantImageTitle = Utils.findRequiredViewAsType(source, R.id.tvApplicantImageTitle, "field 'tvApplicantImageTitle'", TextView.class);
    target.tvApplicantCNIC = Utils.findRequiredViewAsType(source, R.id.tvApplicantCNIC, "field 'tvApplicantCNIC'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btnApplicantImage, "method 'onClickApplicantImage'");
    btnApplicantImageView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on one button produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplicantImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplicantCNIC, "method 'onClickApplicantCNIC'");
    btnApplicantCNICView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplicantCNIC();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResidenceProof, "method 'onClickResidenceProof'");
    btnResidenceProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResidenceProof();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPassport, "method 'onClickApplicantPassport'");
    btnPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplicantPassport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisa, "method 'onClickVisa'");
    btnVisaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVisa();
      }
    });
    // The call uses the handler's exact spelling, so renaming that method in the fragment requires
    // changing this call and its description string too.
    view = Utils.findRequiredView(source, R.id.btnDrivingLicense, "method 'onClickDrivignLicense'");
    btnDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDrivignLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDPDocumentsFragment target = this.target;
    // A second unbind fails at once instead of nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResidenceProof = null;
    target.tvPassportTitle = null;
    target.tvVisa = null;
    target.tvDrivingLicense = null;
    target.tvApplicantImageTitle = null;
    target.tvApplicantCNIC = null;
    target.avi = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, then the button
    // fields are released.
    btnApplicantImageView.setOnClickListener(null);
    btnApplicantImageView = null;
    btnApplicantCNICView.setOnClickListener(null);
    btnApplicantCNICView = null;
    btnResidenceProofView.setOnClickListener(null);
    btnResidenceProofView = null;
    btnPassportView.setOnClickListener(null);
    btnPassportView = null;
    btnVisaView.setOnClickListener(null);
    btnVisaView = null;
    btnDrivingLicenseView.setOnClickListener(null);
    btnDrivingLicenseView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
