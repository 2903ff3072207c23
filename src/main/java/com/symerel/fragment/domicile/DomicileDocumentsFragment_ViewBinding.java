/*
 * Wires a DomicileDocumentsFragment to its inflated layout. The constructor looks up nineteen
 * views by resource id and stores them in the fragment's fields. It then finds thirteen buttons
 * and gives each a debounced click listener that calls a matching no-argument handler on the
 * fragment. The binding keeps its own references to those buttons so that unbind can detach their
 * listeners later. unbind is meant to be called once after construction: it clears the fragment's
 * view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.symerel.fragment.domicile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DomicileDocumentsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is the only marker that
   * unbinding has already happened.
   */
  private DomicileDocumentsFragment target;

  /**
   * Each btn field below holds a button found in the constructor, kept only so unbind can remove
   * its listener and drop the reference.
   */
  private View btnPassport;

  private View btnApplicantCNIC;

  private View btnSiblingCNIC;

  private View btnResidenceProof;

  private View btnUtilityBill;

  private View btnEduCertificate;

  private View btnMarriageCertificate;

  private View btnFormB;

  private View btnNOCGov;

  private View btnSiblingDomicile;

  private View btnNOC;

  private View btnServiceFee;

  private View btnProceed;

  /**
   * source must be the root of a layout that contains every id used here. If any id is absent, the
   * required-view lookup throws, and its message includes the description string (for example
   * "field 'tvPassportTitle'"). The layout and the fragment's fields therefore have to change
   * together.
   */
  public DomicileDocumentsFragment_ViewBinding(final DomicileDocumentsFragment target,
      View source) {
    this.target = target;

    // A single local is reused for every button: each lookup overwrites it before the listener is
    // attached.
    View view;
    // The typed lookup also checks the class, so a view with this id that is not a TextView fails
    // here rather than at a later use.
    target.tvPassportTitle = Utils.findRequiredViewAsType(source, R.id.tvPassportTitle, "field 'tvPassportTitle'", TextView.class);
    target.tvApplicantCNIC = Utils.findRequiredViewAsType(source, R.id.tvApplicantCNIC, "field 'tvApplicantCNIC'", TextView.class);
    target.tvSiblingCNIC = Utils.findRequiredViewAsType(source, R.id.tvSiblingCNIC, "field 'tvSiblingCNIC'", TextView.class);
    target.tvResidenceProof = Utils.findRequiredViewAsType(source, R.id.tvResidenceProof, "field 'tvResidenceProof'", TextView.class);
    target.tvUtilityBill = Utils.findRequiredViewAsType(source, R.id.tvUtilityBill, "field 'tvUtilityBill'", TextView.class);
    target.tvEduCertificate = Utils.findRequiredViewAsType(source, R.id.tvEduCertificate, "field 'tvEduCertificate'", TextView.class);
    target.tvMarriageCertificate = Utils.findRequiredViewAsType(source, R.id.tvMarriageCertificate, "field 'tvMarriageCertificate'", TextView.class);
    target.tvFormB = Utils.findRequiredViewAsType(source, R.id.tvFormB, "field 'tvFormB'", TextView.class);
    target.tvNOCGov = Utils.findRequiredViewAsType(source, R.id.tvNOCGov, "field 'tvNOCGov'", TextView.class);
    target.tvSiblingDomicile = Utils.findRequiredViewAsType(source, R.id.tvSiblingDomicile, "field 'tvSiblingDomicile'", TextView.class);
    // These layout-only views are stored as plain View, so no type check is applied, and any
    // widget type with the id is accepted.
    target.viewNOC = Utils.findRequiredView(source, R.id.viewNOC, "field 'viewNOC'");
    target.viewFormB = Utils.findRequiredView(source, R.id.viewFormB, "field 'viewFormB'");
    target.viewNOCGov = Utils.findRequiredView(source, R.id.viewNOCGov, "field 'viewNOCGov'");
    target.tvNOC = Utils.findRequiredViewAsType(source, R.id.tvNOC, "field 'tvNOC'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tvServiceFee, "field 'tvServiceFee'", TextView.class);
    // This field must be an AVLoadingIndicatorView from the com.wang.avi library; any other widget
    // type with this id fails the typed lookup.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.viewSiblingDomicile = Utils.findRequiredView(source, R.id.viewSiblingDomicile, "field 'viewSiblingDomicile'");
    target.viewMarriageCertificate = Utils.findRequiredView(source, R.id.viewMarriageCertificate, "field 'viewMarriageCertificate'");
    target.viewEducationCertificate = Utils.findRequiredView(source, R.id.viewEducationCertificate, "field 'viewEducationCertificate'");
    // For buttons, the description names the handler method and is only used in the error message
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnPassport, "method 'onClickPassport'");
    btnPassport = view;
    // In the ButterKnife library, debouncing listeners share one enabled flag, so after one click
    // runs, further clicks on any of these buttons are ignored until the main thread re-enables
    // the flag. A fast double tap therefore reaches only one handler. The clicked view argument is
    // not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This calls the final constructor parameter, not the field, so clearing the field in
        // unbind does not stop this listener from reaching the fragment.
        target.onClickPassport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplicantCNIC, "method 'onClickApplicantCNIC'");
    btnApplicantCNIC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickApplicantCNIC();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSiblingCNIC, "method 'onClickSiblingCNIC'");
    btnSiblingCNIC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSiblingCNIC();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResidenceProof, "method 'onClickResidenceProof'");
    btnResidenceProof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickResidenceProof();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUtilityBill, "method 'onClickUtilityBill'");
    btnUtilityBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickUtilityBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEduCertificate, "method 'onClickEduCertificate'");
    btnEduCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEduCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMarriageCertificate, "method 'onClickMarriageCertificate'");
    btnMarriageCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMarriageCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFormB, "method 'onClickFormB'");
    btnFormB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFormB();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNOCGov, "method 'onClickNOCGov'");
    btnNOCGov = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNOCGov();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSiblingDomicile, "method 'onClickSiblingDomicile'");
    btnSiblingDomicile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSiblingDomicile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNOC, "method 'onClickNOC'");
    btnNOC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNOC();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnServiceFee, "method 'onClickServiceFee'");
    btnServiceFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickServiceFee();
      }
    });
    // The proceed button follows the same pattern as the document buttons, with the same shared
    // debouncing.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
    btnProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickProceed();
      }
    });
  }

  /**
   * Reading the field into a local, checking it and clearing it before any other work means a
   * repeated call fails fast instead of nulling things twice.
   */
  @Override
  public void unbind() {
    DomicileDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that runs once the view is
    // gone must check them before use.
    target.tvPassportTitle = null;
    target.tvApplicantCNIC = null;
    target.tvSiblingCNIC = null;
    target.tvResidenceProof = null;
    target.tvUtilityBill = null;
    target.tvEduCertificate = null;
    target.tvMarriageCertificate = null;
    target.tvFormB = null;
    target.tvNOCGov = null;
    target.tvSiblingDomicile = null;
    target.viewNOC = null;
    target.viewFormB = null;
    target.viewNOCGov = null;
    target.tvNOC = null;
    target.tvServiceFee = null;
    target.avi = null;
    target.viewSiblingDomicile = null;
    target.viewMarriageCertificate = null;
    target.viewEducationCertificate = null;

    // Each listener captured the fragment through the constructor parameter, so removing it from
    // the button is what stops a late click from calling into an unbound fragment. Nulling the btn
    // field afterwards releases the binding's own hold on the button.
    btnPassport.setOnClickListener(null);
    btnPassport = null;
    btnApplicantCNIC.setOnClickListener(null);
    btnApplicantCNIC = null;
    btnSiblingCNIC.setOnClickListener(null);
    btnSiblingCNIC = null;
    btnResidenceProof.setOnClickListener(null);
    btnResidenceProof = null;
    btnUtilityBill.setOnClickListener(null);
    btnUtilityBill = null;
    btnEduCertificate.setOnClickListener(null);
    btnEduCertificate = null;
    btnMarriageCertificate.setOnClickListener(null);
    btnMarriageCertificate = null;
    btnFormB.setOnClickListener(null);
    btnFormB = null;
    btnNOCGov.setOnClickListener(null);
    btnNOCGov = null;
    btnSiblingDomicile.setOnClickListener(null);
    btnSiblingDomicile = null;
    btnNOC.setOnClickListener(null);
    btnNOC = null;
    btnServiceFee.setOnClickListener(null);
    btnServiceFee = null;
    // The proceed listener is removed last, matching the order in which the buttons were bound.
    btnProceed.setOnClickListener(null);
    btnProceed = null;
  }
}
