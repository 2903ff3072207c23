/*
 * Wraps the views of the violation web-view layout so callers get typed references instead of
 * repeated lookups. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each required child by id and throws at the first one that is absent, naming it. Otherwise it
 * returns one immutable holder whose main field and getRoot both refer to the root view itself.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class ActivityViolationWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmergency;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final WebView webView;

  private ActivityViolationWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTv, @NonNull ImageView ivBack, @NonNull ImageView ivEmergency,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout topView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.ivBack = ivBack;
    this.ivEmergency = ivEmergency;
    this.main = main;
    this.progressBar = progressBar;
    this.topView = topView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters that suit that parent, while false defers
    // any attaching to the next step, which runs only when the caller's flag asks for it.
    View root = inflater.inflate(R.layout.activity_violation_web_view, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming exactly the absent view, and the code after the block reports it.
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmergency;
      ImageView ivEmergency = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergency == null) {
        break missingId;
      }

      // The root itself becomes main, with no lookup and no id. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityViolationWebViewBinding((ConstraintLayout) rootView, headerTv, ivBack,
          ivEmergency, main, progressBar, topView, webView);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
