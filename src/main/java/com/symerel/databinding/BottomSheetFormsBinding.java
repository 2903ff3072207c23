/*
 * Binds the forms bottom sheet layout: a LinearLayout root that also serves as linearView, four
 * TextViews, five LinearLayouts and two plain View elements. inflate routes through bind, which
 * checks the eleven children in a fixed order and throws at the first missing one with its
 * resource name. The resulting holder is immutable and exposes every view as a final field.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class BottomSheetFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * linearView is the same object as rootView, so anything done to it also changes the view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvNewForm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVerification;

  /**
   * view and viewHorizontal are typed as plain View, so a widget of any kind under those ids
   * passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewBook;

  @NonNull
  public final LinearLayout viewClose;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final LinearLayout viewNewForm;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewVerification;

  private BottomSheetFormsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearView, @NonNull TextView tvBook, @NonNull TextView tvNewForm,
      @NonNull TextView tvStatus, @NonNull TextView tvVerification, @NonNull View view,
      @NonNull LinearLayout viewBook, @NonNull LinearLayout viewClose, @NonNull View viewHorizontal,
      @NonNull LinearLayout viewNewForm, @NonNull LinearLayout viewStatus,
      @NonNull LinearLayout viewVerification) {
    this.rootView = rootView;
    this.linearView = linearView;
    this.tvBook = tvBook;
    this.tvNewForm = tvNewForm;
    this.tvStatus = tvStatus;
    this.tvVerification = tvVerification;
    this.view = view;
    this.viewBook = viewBook;
    this.viewClose = viewClose;
    this.viewHorizontal = viewHorizontal;
    this.viewNewForm = viewNewForm;
    this.viewStatus = viewStatus;
    this.viewVerification = viewVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided by the flag check after inflation, not by the inflater. A true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_sheet_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFormsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is ever set. That is allowed because each break below follows an
      // assignment to id. A root of another type throws ClassCastException here, before any child
      // lookup.
      LinearLayout linearView = (LinearLayout) rootView;

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvNewForm;
      TextView tvNewForm = ViewBindings.findChildViewById(rootView, id);
      if (tvNewForm == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVerification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The lookup order decides which id the error names: with several views missing, only the
      // first in this sequence is reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBook;
      LinearLayout viewBook = ViewBindings.findChildViewById(rootView, id);
      if (viewBook == null) {
        break missingId;
      }

      id = R.id.viewClose;
      LinearLayout viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewNewForm;
      LinearLayout viewNewForm = ViewBindings.findChildViewById(rootView, id);
      if (viewNewForm == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewVerification;
      LinearLayout viewVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewVerification == null) {
        break missingId;
      }

      // rootView and linearView are cast from the same root, so the two fields hold one object.
      return new BottomSheetFormsBinding((LinearLayout) rootView, linearView, tvBook, tvNewForm,
          tvStatus, tvVerification, view, viewBook, viewClose, viewHorizontal, viewNewForm,
          viewStatus, viewVerification);
    }
    // The numeric id left by the last failed lookup becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
