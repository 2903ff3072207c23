/*
 * Connects IDPQuestionnaireFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches click listeners that forward
 * taps on tilApplyFor and btnProceed to onClickApplyingFor and onClickProceed. Both clicked views
 * are kept in private fields so unbind can detach their listeners. unbind is meant to run once
 * after construction: it clears every field the constructor set and throws if called again.
 */
package com.symerel.fragment.idp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;

public class IDPQuestionnaireFragment_ViewBinding implements Unbinder {
  private IDPQuestionnaireFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the fragment's own tilApplyFor
   * field is cleared separately.
   */
  private View tilApplyForView;

  private View btnProceedView;

  @UiThread
  public IDPQuestionnaireFragment_ViewBinding(final IDPQuestionnaireFragment target,
      View source) {
    this.target = target;

    target.viewApplyFor = Utils.findRequiredViewAsType(source, R.id.viewApplyFor, "field 'viewApplyFor'", TextInputLayout.class);
    View view;
    // One lookup feeds both the tilApplyFor field, after castView checks it is an
    // AppCompatEditText, and the click listener; if the id is not in the layout the lookup fails
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.tilApplyFor, "field 'tilApplyFor' and method 'onClickApplyingFor'");
    target.tilApplyFor = Utils.castView(view, R.id.tilApplyFor, "field 'tilApplyFor'", AppCompatEditText.class);
    tilApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyingFor();
      }
    });

    target.rgInPak = Utils.findRequiredViewAsType(source, R.id.rgInPak, "field 'rgInPak'", RadioGroup.class);
    target.rgIslAddress = Utils.findRequiredViewAsType(source, R.id.rgIslAddress, "field 'rgIslAddress'", RadioGroup.class);
    target.rgIslLicense = Utils.findRequiredViewAsType(source, R.id.rgIslLicense, "field 'rgIslLicense'", RadioGroup.class);
    target.question1 = Utils.findRequiredViewAsType(source, R.id.question1, "field 'question1'", TextView.class);
    target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", TextView.class);
    target.question3 = Utils.findRequiredViewAsType(source, R.id.question3, "field 'question3'", TextView.class);
    target.questionnaire1 = Utils.findRequiredViewAsType(source, R.id.questionnaire1, "field 'questionnaire1'", LinearLayout.class);
    target.questionnaire2 = Utils.findRequiredViewAsType(source, R.id.questionnaire2, "field 'questionnaire2'", LinearLayout.class);
    target.questionnaire3 = Utils.findRequiredViewAsType(source, R.id.questionnaire3, "field 'questionnaire3'", LinearLayout.class);
    target.viewQuestion1 = Utils.findRequiredViewAsType(source, R.id.viewQuestion1, "field 'viewQuestion1'", TextInputLayout.class);
    target.viewQuestion2 = Utils.findRequiredViewAsType(source, R.id.viewQuestion2, "field 'viewQuestion2'", TextInputLayout.class);
    target.viewQuestion3 = Utils.findRequiredViewAsType(source, R.id.viewQuestion3, "field 'viewQuestion3'", TextInputLayout.class);
    // btnProceed has no fragment field and is bound only for its click handler, so the description
    // names just the method and the view is kept for unbind.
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
    IDPQuestionnaireFragment target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind call throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewApplyFor = null;
    target.tilApplyFor = null;
    target.rgInPak = null;
    target.rgIslAddress = null;
    target.rgIslLicense = null;
    target.question1 = null;
    target.question2 = null;
    target.question3 = null;
    target.questionnaire1 = null;
    target.questionnaire2 = null;
    target.questionnaire3 = null;
    target.viewQuestion1 = null;
    target.viewQuestion2 = null;
    target.viewQuestion3 = null;

    // Detaching the listeners drops the anonymous classes that captured the fragment, so the views
    // no longer hold a path back to it after unbind.
    tilApplyForView.setOnClickListener(null);
    tilApplyForView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
