/*
 * Wraps a layout whose LinearLayout root holds a single RecyclerView, giving callers a typed
 * reference after inflate or bind. bind throws NullPointerException naming the id when that list
 * is absent. It throws ClassCastException when the root is not a LinearLayout.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class BottomSheetFormsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child, so a layout without this id yields no binding at all.
   */
  @NonNull
  public final RecyclerView bottomSheetAdapter;

  private BottomSheetFormsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetAdapter) {
    this.rootView = rootView;
    this.bottomSheetAdapter = bottomSheetAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFormsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFormsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bottom_sheet_forms_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFormsAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetAdapter;
      RecyclerView bottomSheetAdapter = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAdapter == null) {
        break missingId;
      }

      // Reached only when the single lookup above found the list.
      return new BottomSheetFormsAdapterBinding((LinearLayout) rootView, bottomSheetAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
