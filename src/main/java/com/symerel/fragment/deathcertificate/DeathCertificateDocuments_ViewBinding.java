/*
 * Binds the documents screen's views to a DeathCertificateDocuments instance. The constructor
 * finds five text views and a loading indicator by id in source and stores them in the target's
 * fields. It then finds six buttons and sends each button's clicks to one target method. The
 * buttons are kept in this object's own fields so that unbind can detach their listeners. unbind
 * is valid once after construction: it clears every reference set here and throws on a repeated
 * call.
 */
package com.symerel.fragment.deathcertificate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DeathCertificateDocuments_ViewBinding implements Unbinder {
  /**
   * Used only so unbind can reach the target; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private DeathCertificateDocuments target;

  /**
   * Buttons kept only so unbind can remove their click listeners; the target has no fields for
   * them.
   */
  private View btnProceedView;
  private View btnAffidavitView;
  private View btnHospitalCertificateView;
  private View btnSiblingCNICView;
  private View btnPassportView;
  private View btnNikkahDocView;

  public DeathCertificateDocuments_ViewBinding(final DeathCertificateDocuments target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another class, so the layout must define every one of these ids.
    target.tvAffidavit = Utils.findRequiredViewAsType(source, R.id.tvAffidavit, "field 'tvAffidavit'", TextView.class);
    target.tvHospitalCertificate = Utils.findRequiredViewAsType(source, R.id.tvHospitalCertificate, "field 'tvHospitalCertificate'", TextView.class);
    target.tvSiblingCNIC = Utils.findRequiredViewAsType(source, R.id.tvSiblingCNIC, "field 'tvSiblingCNIC'", TextView.class);
    target.tvPassportTitle = Utils.findRequiredViewAsType(source, R.id.tvPassportTitle, "field 'tvPassportTitle'", TextView.class);
    target.tvNikkahDoc = Utils.findRequiredViewAsType(source, R.id.tvNikkahDoc, "field 'tvNikkahDoc'", TextView.class);

    target.avi = Utils.findRequiredViewAsType(source,R.id.avi,"field 'avi'", AVLoadingIndicatorView.class);

    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls onClickProceed once.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnAffidavit, "method 'onClickAffidavit'");
    btnAffidavitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAffidavit();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnHospitalCertificate, "method 'onClickHospitalCertificate'");
    btnHospitalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHospitalCertificate();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnSiblingCNIC, "method 'onClickSibling'");
    btnSiblingCNICView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSibling();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnPassport, "method 'onClickPassport'");
    btnPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassport();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnNikkahDoc, "method 'onClickNikkah'");
    btnNikkahDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNikkah();
      }
    });
  }

  @Override
  public void unbind() {
    DeathCertificateDocuments target = this.target;
    // this.target is checked and nulled first, so a second unbind throws here instead of calling
    // methods on the already-null button fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAffidavit = null;
    target.tvHospitalCertificate = null;
    target.tvSiblingCNIC = null;
    target.tvPassportTitle = null;
    target.tvNikkahDoc = null;

    target.avi = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // target.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnAffidavitView.setOnClickListener(null);
    btnAffidavitView = null;
    btnHospitalCertificateView.setOnClickListener(null);
    btnHospitalCertificateView = null;
    btnSiblingCNICView.setOnClickListener(null);
    btnSiblingCNICView = null;
    btnPassportView.setOnClickListener(null);
    btnPassportView = null;
    btnNikkahDocView.setOnClickListener(null);
    btnNikkahDocView = null;
  }
}
