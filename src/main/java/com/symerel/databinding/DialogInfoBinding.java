/*
 * Binds the info dialog layout: a LinearLayout root with an AppCompatButton, an ImageView and four
 * TextViews. bind looks them up in a fixed order, btnVerify first and tv_profile last, and throws
 * naming the first one missing. Both inflate forms end in bind, so every holder returned has all
 * six views present.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvProfile;

  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnVerify,
      @NonNull TextView extra, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView tvClose, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.extra = extra;
    this.icon = icon;
    this.title = title;
    this.tvClose = tvClose;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step when the flag
    // is true, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this labeled block early carries the missing view's
    // id to the error step.
    missingId: {
      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ids tv_close and tv_profile map to the fields tvClose and tvProfile. These R.id names
      // must match the layout's ids for this to compile.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups succeed.
      return new DialogInfoBinding((LinearLayout) rootView, btnVerify, extra, icon, title, tvClose,
          tvProfile);
    }
    // This NullPointerException signals a layout that lacks a required id, not a null argument, so
    // the resource name in the message shows which view to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
