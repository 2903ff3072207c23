/*
 * Holds typed references to the fourteen child views of the welcome screen layout plus its
 * RelativeLayout root. inflate builds the tree from that layout and passes the root to bind. bind
 * checks the children by id in a fixed order and throws for the first one absent, giving its
 * resource name. The returned object only stores the found views, and getRoot gives back the root
 * so it can be shown.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class ActivityWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accc;

  @NonNull
  public final TextView acccc;

  @NonNull
  public final CardView btnLogin;

  @NonNull
  public final CardView btnReg;

  @NonNull
  public final ImageView forwa;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivv;

  @NonNull
  public final TextView logtext;

  @NonNull
  public final TextView logtexttwo;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvQuest;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Although named webView, this field is an ImageView. bind assigns whatever view carries that id
   * to this type, so a view of another kind under that id fails with ClassCastException at the
   * lookup.
   */
  @NonNull
  public final ImageView webView;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityWelcomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView accc,
      @NonNull TextView acccc, @NonNull CardView btnLogin, @NonNull CardView btnReg,
      @NonNull ImageView forwa, @NonNull ImageView forward, @NonNull ImageView iv,
      @NonNull ImageView ivv, @NonNull TextView logtext, @NonNull TextView logtexttwo,
      @NonNull TextView tvContactUs, @NonNull TextView tvQuest, @NonNull TextView tvWelcome,
      @NonNull ImageView webView) {
    this.rootView = rootView;
    this.accc = accc;
    this.acccc = acccc;
    this.btnLogin = btnLogin;
    this.btnReg = btnReg;
    this.forwa = forwa;
    this.forward = forward;
    this.iv = iv;
    this.ivv = ivv;
    this.logtext = logtext;
    this.logtexttwo = logtexttwo;
    this.tvContactUs = tvContactUs;
    this.tvQuest = tvQuest;
    this.tvWelcome = tvWelcome;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-specific layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the flag check below,
    // which throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out of this labeled block leaves id
    // pointing at the first missing view for the error message.
    missingId: {
      id = R.id.accc;
      TextView accc = ViewBindings.findChildViewById(rootView, id);
      if (accc == null) {
        break missingId;
      }

      id = R.id.acccc;
      TextView acccc = ViewBindings.findChildViewById(rootView, id);
      if (acccc == null) {
        break missingId;
      }

      // The R.id names follow the layout's own ids, such as btn_login, while the fields use
      // camelCase. Renaming an id in the layout without changing it here stops this from
      // compiling.
      id = R.id.btn_login;
      CardView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      CardView btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.forwa;
      ImageView forwa = ViewBindings.findChildViewById(rootView, id);
      if (forwa == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivv;
      ImageView ivv = ViewBindings.findChildViewById(rootView, id);
      if (ivv == null) {
        break missingId;
      }

      id = R.id.logtext;
      TextView logtext = ViewBindings.findChildViewById(rootView, id);
      if (logtext == null) {
        break missingId;
      }

      id = R.id.logtexttwo;
      TextView logtexttwo = ViewBindings.findChildViewById(rootView, id);
      if (logtexttwo == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_quest;
      TextView tvQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvQuest == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.webView;
      ImageView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded, so a wrong
      // root type surfaces as ClassCastException only once all fourteen children were found.
      return new ActivityWelcomeScreenBinding((RelativeLayout) rootView, accc, acccc, btnLogin,
          btnReg, forwa, forward, iv, ivv, logtext, logtexttwo, tvContactUs, tvQuest, tvWelcome,
          webView);
    }
    // The numeric id is turned into its readable resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
