/*
 * Binds the city selection layout to typed fields. inflate builds activity_select_city and passes
 * the root to bind. bind looks up each required id in order and either builds an instance or
 * throws with the name of the first id it could not find. main is the root RelativeLayout itself
 * rather than a looked-up child.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar avi;

  @NonNull
  public final RecyclerView cityRcv;

  @NonNull
  public final ImageView logout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SwipeRefreshLayout reloadRc;

  private ActivitySelectCityBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar avi,
      @NonNull RecyclerView cityRcv, @NonNull ImageView logout, @NonNull RelativeLayout main,
      @NonNull SwipeRefreshLayout reloadRc) {
    this.rootView = rootView;
    this.avi = avi;
    this.cityRcv = cityRcv;
    this.logout = logout;
    this.main = main;
    this.reloadRc = reloadRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to RelativeLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avi;
      ProgressBar avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.city_rcv;
      RecyclerView cityRcv = ViewBindings.findChildViewById(rootView, id);
      if (cityRcv == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root itself, so it is never missing and id keeps the last looked-up value.
      RelativeLayout main = (RelativeLayout) rootView;

      // If avi, city_rcv and logout are present but reload_rc is not, the block exits here and the
      // message names reload_rc.
      id = R.id.reload_rc;
      SwipeRefreshLayout reloadRc = ViewBindings.findChildViewById(rootView, id);
      if (reloadRc == null) {
        break missingId;
      }

      return new ActivitySelectCityBinding((RelativeLayout) rootView, avi, cityRcv, logout, main,
          reloadRc);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
