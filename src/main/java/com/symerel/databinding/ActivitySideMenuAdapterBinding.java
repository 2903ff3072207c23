/*
 * Holds typed references to the views of the side menu layout, whose root is a ConstraintLayout
 * rather than the RelativeLayout used by the other screens. inflate builds
 * activity_side_menu_adapter and passes the root to bind. bind resolves eleven child ids in a
 * fixed order and either builds an immutable instance through the private constructor or throws
 * naming the first missing id. Unlike the other screens, no field besides the private root exposes
 * the root view; callers reach it only through getRoot.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySideMenuAdapterBinding implements ViewBinding {
  /**
   * Type follows the layout's root; the cast in bind and the return type of getRoot both depend on
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar avi;

  @NonNull
  public final RecyclerView bodyRecycler;

  @NonNull
  public final AppCompatButton changeProfileBtn;

  @NonNull
  public final AppCompatButton editProfileBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout nameLyt;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout profileLyt;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  private ActivitySideMenuAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar avi, @NonNull RecyclerView bodyRecycler,
      @NonNull AppCompatButton changeProfileBtn, @NonNull AppCompatButton editProfileBtn,
      @NonNull ImageView ivBack, @NonNull RelativeLayout nameLyt, @NonNull RelativeLayout one,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout profileLyt,
      @NonNull TextView txtEmail, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.avi = avi;
    this.bodyRecycler = bodyRecycler;
    this.changeProfileBtn = changeProfileBtn;
    this.editProfileBtn = editProfileBtn;
    this.ivBack = ivBack;
    this.nameLyt = nameLyt;
    this.one = one;
    this.profileImage = profileImage;
    this.profileLyt = profileLyt;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
  }

  /**
   * Returns the ConstraintLayout that bind received, for setContentView or for adding to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static ActivitySideMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; the method still gets the layout
    // root back, which bind needs.
    View root = inflater.inflate(R.layout.activity_side_menu_adapter, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to that type when the instance is
   * built.
   */
  @NonNull
  public static ActivitySideMenuAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A missing view breaks out of this block with id holding the failed id; falling off the end
    // is impossible, since the block ends in a return.
    missingId: {
      id = R.id.avi;
      // Yields null when no view below rootView has this id, and the result is cast to the
      // declared type on assignment, so a view of another class here throws ClassCastException.
      ProgressBar avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.bodyRecycler;
      RecyclerView bodyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecycler == null) {
        break missingId;
      }

      id = R.id.changeProfileBtn;
      AppCompatButton changeProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileBtn == null) {
        break missingId;
      }

      id = R.id.editProfileBtn;
      AppCompatButton editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nameLyt;
      RelativeLayout nameLyt = ViewBindings.findChildViewById(rootView, id);
      if (nameLyt == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // Expected to be a CircleImageView; a plain ImageView with this id would fail the cast on
      // assignment instead of breaking out.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLyt;
      RelativeLayout profileLyt = ViewBindings.findChildViewById(rootView, id);
      if (profileLyt == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; the cast is where a root of another
      // type would fail.
      return new ActivitySideMenuAdapterBinding((ConstraintLayout) rootView, avi, bodyRecycler,
          changeProfileBtn, editProfileBtn, ivBack, nameLyt, one, profileImage, profileLyt,
          txtEmail, txtName);
    }
    // Turns the integer id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
