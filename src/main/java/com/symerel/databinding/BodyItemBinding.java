/*
 * Binds the body item layout, a LinearLayout root holding a CardView, a heading TextView and a
 * nested RecyclerView, into one typed holder. inflate creates the tree, and bind checks the three
 * children in order. It throws at the first missing one, naming it by resource name.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class BodyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView aaa;

  @NonNull
  public final TextView headingTv;

  /**
   * A nested list inside this item. This class sets no adapter or layout manager on it, so the
   * caller must do that.
   */
  @NonNull
  public final RecyclerView itemsRecycler;

  private BodyItemBinding(@NonNull LinearLayout rootView, @NonNull CardView aaa,
      @NonNull TextView headingTv, @NonNull RecyclerView itemsRecycler) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.headingTv = headingTv;
    this.itemsRecycler = itemsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends only its layout parameters here. The root is added to it only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.body_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.aaa;
      CardView aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.headingTv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after all three children were found.
      return new BodyItemBinding((LinearLayout) rootView, aaa, headingTv, itemsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
