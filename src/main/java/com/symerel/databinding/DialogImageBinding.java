/*
 * Binds the image dialog layout: a FrameLayout root with an ImageButton and an ImageView. inflate
 * builds the tree, and bind looks up both by id in that order. bind throws for the first one
 * absent, giving its resource name, or returns a holder whose getRoot is the frame.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an ImageButton. A plain ImageView under this id fails the lookup's assignment with
   * ClassCastException.
   */
  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final ImageView imageViewDialog;

  private DialogImageBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCloseDialog,
      @NonNull ImageView imageViewDialog) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.imageViewDialog = imageViewDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. The root is attached below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.imageViewDialog;
      ImageView imageViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialog == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children were found.
      return new DialogImageBinding((FrameLayout) rootView, btnCloseDialog, imageViewDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
