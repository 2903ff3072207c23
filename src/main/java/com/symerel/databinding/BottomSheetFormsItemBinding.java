/*
 * Binds a small layout whose LinearLayout root holds a TextView and a LinearLayout, each found by
 * id. bind checks tvNewForm, then viewNewForm, and throws NullPointerException naming the first
 * one absent. Both inflate forms end in bind.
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

public final class BottomSheetFormsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewForm;

  @NonNull
  public final LinearLayout viewNewForm;

  /**
   * Both child ids are also used by the forms bottom sheet binding. Each binding looks only under
   * its own root, so sharing an id across layouts does not mix up their views.
   */
  private BottomSheetFormsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewForm,
      @NonNull LinearLayout viewNewForm) {
    this.rootView = rootView;
    this.tvNewForm = tvNewForm;
    this.viewNewForm = viewNewForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFormsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFormsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters here. The root joins it only when the flag is true,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_forms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFormsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNewForm;
      TextView tvNewForm = ViewBindings.findChildViewById(rootView, id);
      if (tvNewForm == null) {
        break missingId;
      }

      id = R.id.viewNewForm;
      LinearLayout viewNewForm = ViewBindings.findChildViewById(rootView, id);
      if (viewNewForm == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new BottomSheetFormsItemBinding((LinearLayout) rootView, tvNewForm, viewNewForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
