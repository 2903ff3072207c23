/*
 * Connects FardFormFragment's form fields to views in a given layout and routes taps to its
 * handlers. The constructor fills each TextInputLayout and edit-text pair, the three CNIC and
 * registry text views and the loading indicator. It then attaches click listeners that call
 * onClickPurpose, onClickNature, onClickSubmit, onClickApplicantCNIC and onClickRegistry. The
 * clicked views are kept in fields so that unbind can detach their listeners. unbind must follow
 * the constructor exactly once: it nulls every bound field, removes the five listeners and throws
 * if it is called again.
 */
package com.symerel.fragment.fard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FardFormFragment_ViewBinding implements Unbinder {
  private FardFormFragment target;

  /**
   * Held from construction until unbind, which removes its listener. The other click-view fields
   * below follow the same rule.
   */
  private View etIssuePurposeClickView;

  private View etFardNatureClickView;

  private View btnSubmitView;

  private View btnApplicantCNICView;

  private View btnRegistryView;

  public FardFormFragment_ViewBinding(final FardFormFragment target, View source) {
    this.target = target;

    // Reused for each view that either fills a field and takes a click listener, or takes only a
    // listener.
    View view;
    // Each required lookup raises an error naming the quoted field if the layout lacks the id, so
    // the layout must hold every view listed here.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", TextInputLayout.class);
    target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
    target.tilMauza = Utils.findRequiredViewAsType(source, R.id.tilMauza, "field 'tilMauza'", TextInputLayout.class);
    target.etMauza = Utils.findRequiredViewAsType(source, R.id.etMauza, "field 'etMauza'", AppCompatEditText.class);
    target.tilKhata = Utils.findRequiredViewAsType(source, R.id.tilKhata, "field 'tilKhata'", TextInputLayout.class);
    target.etKhata = Utils.findRequiredViewAsType(source, R.id.etKhata, "field 'etKhata'", AppCompatEditText.class);
    target.tilKhewat = Utils.findRequiredViewAsType(source, R.id.tilKhewat, "field 'tilKhewat'", TextInputLayout.class);
    target.etKhewat = Utils.findRequiredViewAsType(source, R.id.etKhewat, "field 'etKhewat'", AppCompatEditText.class);
    target.tilMeasurement = Utils.findRequiredViewAsType(source, R.id.tilMeasurement, "field 'tilMeasurement'", TextInputLayout.class);
    target.etMeasurement = Utils.findRequiredViewAsType(source, R.id.etMeasurement, "field 'etMeasurement'", AppCompatEditText.class);
    target.tilIssuePurpose = Utils.findRequiredViewAsType(source, R.id.tilIssuePurpose, "field 'tilIssuePurpose'", TextInputLayout.class);
    // The purpose field is looked up once as a plain View, so the same object can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.etIssuePurpose, "field 'etIssuePurpose' and method 'onClickPurpose'");
    // castView fails, naming the field, if the view under etIssuePurpose is not an
    // AppCompatEditText.
    target.etIssuePurpose = Utils.castView(view, R.id.etIssuePurpose, "field 'etIssuePurpose'", AppCompatEditText.class);
    etIssuePurposeClickView = view;
    // Debouncing listener: repeat taps that arrive before the previous tap is finished are
    // dropped, so a double tap calls onClickPurpose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPurpose();
      }
    });
    target.tilFardNature = Utils.findRequiredViewAsType(source, R.id.tilFardNature, "field 'tilFardNature'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etFardNature, "field 'etFardNature' and method 'onClickNature'");
    target.etFardNature = Utils.castView(view, R.id.etFardNature, "field 'etFardNature'", AppCompatEditText.class);
    etFardNatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNature();
      }
    });
    target.tvApplicantCNIC = Utils.findRequiredViewAsType(source, R.id.tvApplicantCNIC, "field 'tvApplicantCNIC'", TextView.class);
    target.tvCNIC = Utils.findRequiredViewAsType(source, R.id.tvCNIC, "field 'tvCNIC'", TextView.class);
    target.tvRegistry = Utils.findRequiredViewAsType(source, R.id.tvRegistry, "field 'tvRegistry'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The submit button has no field in the fragment. Only its listener is bound, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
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
    view = Utils.findRequiredView(source, R.id.btnRegistry, "method 'onClickRegistry'");
    btnRegistryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistry();
      }
    });
  }

  @Override
  public void unbind() {
    FardFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old view tree after the layout goes
    // away.
    target.tilName = null;
    target.etName = null;
    target.tilContact = null;
    target.etContact = null;
    target.tilAddress = null;
    target.etAddress = null;
    target.tilCNIC = null;
    target.etCNIC = null;
    target.tilMauza = null;
    target.etMauza = null;
    target.tilKhata = null;
    target.etKhata = null;
    target.tilKhewat = null;
    target.etKhewat = null;
    target.tilMeasurement = null;
    target.etMeasurement = null;
    target.tilIssuePurpose = null;
    target.etIssuePurpose = null;
    target.tilFardNature = null;
    target.etFardNature = null;
    target.tvApplicantCNIC = null;
    target.tvCNIC = null;
    target.tvRegistry = null;
    target.avi = null;

    // Removing each listener drops the view's reference to target, and nulling the stored view
    // releases it from this binding.
    etIssuePurposeClickView.setOnClickListener(null);
    etIssuePurposeClickView = null;
    etFardNatureClickView.setOnClickListener(null);
    etFardNatureClickView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnApplicantCNICView.setOnClickListener(null);
    btnApplicantCNICView = null;
    btnRegistryView.setOnClickListener(null);
    btnRegistryView = null;
  }
}
