/*
 * Connects a DomicileQuestionnaireFragment to the views of its inflated layout. The constructor
 * looks up each required view by id and stores it in the fragment's matching field. It also
 * attaches click handlers that call the fragment's onClickApplyingFor and onClickProceed. unbind
 * reverses this once, clearing every stored field and detaching both click handlers. The binding
 * keeps its own references to the two clickable views so unbind can still reach them after the
 * fragment's fields are cleared. The constructor must run before the fragment touches any bound
 * field, and unbind may be called only once.
 */
package com.symerel.fragment.domicile;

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

public class DomicileQuestionnaireFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private DomicileQuestionnaireFragment target;

  /**
   * Kept apart from target.tilApplyFor because unbind clears that field before it removes the
   * click handler from this view.
   */
  private View tilApplyForView;

  /**
   * The proceed button is bound only for its click, with no field on the fragment, so this is the
   * only reference unbind has to it.
   */
  private View btnProceedView;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the named type; the
   * quoted text names the field or method in that error.
   */
  @UiThread
  public DomicileQuestionnaireFragment_ViewBinding(final DomicileQuestionnaireFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewApplyFor = Utils.findRequiredViewAsType(source, R.id.viewApplyFor, "field 'viewApplyFor'", TextInputLayout.class);
    // Fetched as a plain View and cast in a second step because the same view is both a field and
    // a click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tilApplyFor, "field 'tilApplyFor' and method 'onClickApplyingFor'");
    target.tilApplyFor = Utils.castView(view, R.id.tilApplyFor, "field 'tilApplyFor'", AppCompatEditText.class);
    tilApplyForView = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a quick double tap runs onClickApplyingFor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyingFor();
      }
    });
    target.rgOtherDomicile = Utils.findRequiredViewAsType(source, R.id.rgOtherDomicile, "field 'rgOtherDomicile'", RadioGroup.class);
    target.rgDomicileCanceled = Utils.findRequiredViewAsType(source, R.id.rgDomicileCanceled, "field 'rgDomicileCanceled'", RadioGroup.class);
    target.rgIslAddress = Utils.findRequiredViewAsType(source, R.id.rgIslAddress, "field 'rgIslAddress'", RadioGroup.class);
    target.rgBothAddress = Utils.findRequiredViewAsType(source, R.id.rgBothAddress, "field 'rgBothAddress'", RadioGroup.class);
    target.rgNOC = Utils.findRequiredViewAsType(source, R.id.rgNOC, "field 'rgNOC'", RadioGroup.class);
    target.rgUnder21 = Utils.findRequiredViewAsType(source, R.id.rgUnder21, "field 'rgUnder21'", RadioGroup.class);
    target.rgMention = Utils.findRequiredViewAsType(source, R.id.rgMention, "field 'rgMention'", RadioGroup.class);
    target.question1 = Utils.findRequiredViewAsType(source, R.id.question1, "field 'question1'", TextView.class);
    target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", TextView.class);
    target.question3 = Utils.findRequiredViewAsType(source, R.id.question3, "field 'question3'", TextView.class);
    target.question4 = Utils.findRequiredViewAsType(source, R.id.question4, "field 'question4'", TextView.class);
    target.question5 = Utils.findRequiredViewAsType(source, R.id.question5, "field 'question5'", TextView.class);
    target.question6 = Utils.findRequiredViewAsType(source, R.id.question6, "field 'question6'", TextView.class);
    target.question7 = Utils.findRequiredViewAsType(source, R.id.question7, "field 'question7'", TextView.class);
    target.questionnaire1 = Utils.findRequiredViewAsType(source, R.id.questionnaire1, "field 'questionnaire1'", LinearLayout.class);
    target.questionnaire2 = Utils.findRequiredViewAsType(source, R.id.questionnaire2, "field 'questionnaire2'", LinearLayout.class);
    target.questionnaire3 = Utils.findRequiredViewAsType(source, R.id.questionnaire3, "field 'questionnaire3'", LinearLayout.class);
    target.questionnaire4 = Utils.findRequiredViewAsType(source, R.id.questionnaire4, "field 'questionnaire4'", LinearLayout.class);
    target.questionnaire5 = Utils.findRequiredViewAsType(source, R.id.questionnaire5, "field 'questionnaire5'", LinearLayout.class);
    target.questionnaire6 = Utils.findRequiredViewAsType(source, R.id.questionnaire6, "field 'questionnaire6'", LinearLayout.class);
    target.questionnaire7 = Utils.findRequiredViewAsType(source, R.id.questionnaire7, "field 'questionnaire7'", LinearLayout.class);
    target.viewQuestion1 = Utils.findRequiredViewAsType(source, R.id.viewQuestion1, "field 'viewQuestion1'", TextInputLayout.class);
    target.viewQuestion2 = Utils.findRequiredViewAsType(source, R.id.viewQuestion2, "field 'viewQuestion2'", TextInputLayout.class);
    target.viewQuestion3 = Utils.findRequiredViewAsType(source, R.id.viewQuestion3, "field 'viewQuestion3'", TextInputLayout.class);
    target.viewQuestion4 = Utils.findRequiredViewAsType(source, R.id.viewQuestion4, "field 'viewQuestion4'", TextInputLayout.class);
    target.viewQuestion5 = Utils.findRequiredViewAsType(source, R.id.viewQuestion5, "field 'viewQuestion5'", TextInputLayout.class);
    target.viewQuestion6 = Utils.findRequiredViewAsType(source, R.id.viewQuestion6, "field 'viewQuestion6'", TextInputLayout.class);
    target.viewQuestion7 = Utils.findRequiredViewAsType(source, R.id.viewQuestion7, "field 'viewQuestion7'", TextInputLayout.class);
    // Looked up only for its click handler; no field on the fragment receives this view.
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
    // Copying to a local and nulling this.target first means a second call fails fast on the check
    // instead of clearing the fields again.
    DomicileQuestionnaireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout that may already be
    // discarded.
    target.viewApplyFor = null;
    target.tilApplyFor = null;
    target.rgOtherDomicile = null;
    target.rgDomicileCanceled = null;
    target.rgIslAddress = null;
    target.rgBothAddress = null;
    target.rgNOC = null;
    target.rgUnder21 = null;
    target.rgMention = null;
    target.question1 = null;
    target.question2 = null;
    target.question3 = null;
    target.question4 = null;
    target.question5 = null;
    target.question6 = null;
    target.question7 = null;
    target.questionnaire1 = null;
    target.questionnaire2 = null;
    target.questionnaire3 = null;
    target.questionnaire4 = null;
    target.questionnaire5 = null;
    target.questionnaire6 = null;
    target.questionnaire7 = null;
    target.viewQuestion1 = null;
    target.viewQuestion2 = null;
    target.viewQuestion3 = null;
    target.viewQuestion4 = null;
    target.viewQuestion5 = null;
    target.viewQuestion6 = null;
    target.viewQuestion7 = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // anonymous listeners hold through the captured target.
    tilApplyForView.setOnClickListener(null);
    tilApplyForView = null;

    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
