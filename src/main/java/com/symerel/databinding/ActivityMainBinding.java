/*
 * Wraps the main screen layout so callers reach its views through typed final fields rather than
 * repeated lookups. inflate builds the activity_main layout and passes its root to bind. bind
 * checks each required id in a fixed order, stores the results through the private constructor,
 * and throws if any is absent. The fields never change after construction, and getRoot hands back
 * the outer RelativeLayout.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.symerel.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar avi;

  @NonNull
  public final RecyclerView bodyRecycler;

  @NonNull
  public final TextView chanegeCityTv;

  @NonNull
  public final ImageView changeprovince;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmergency;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView latestNewsTitle;

  /**
   * Despite the similar names, main is the root view itself, while mainView is a separate
   * RelativeLayout found by id inside it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final FrameLayout viewEmergency;

  /**
   * Private, so bind is the only way in; it passes views it has already checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar avi,
      @NonNull RecyclerView bodyRecycler, @NonNull TextView chanegeCityTv,
      @NonNull ImageView changeprovince, @NonNull ImageSlider imageSlider,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmergency, @NonNull ImageView ivHeader,
      @NonNull TextView latestNewsTitle, @NonNull RelativeLayout main,
      @NonNull RelativeLayout mainView, @NonNull TextView marqueeText, @NonNull TextView tvUser,
      @NonNull TextView tvWelcome, @NonNull FrameLayout viewEmergency) {
    this.rootView = rootView;
    this.avi = avi;
    this.bodyRecycler = bodyRecycler;
    this.chanegeCityTv = chanegeCityTv;
    this.changeprovince = changeprovince;
    this.imageSlider = imageSlider;
    this.ivBack = ivBack;
    this.ivEmergency = ivEmergency;
    this.ivHeader = ivHeader;
    this.latestNewsTitle = latestNewsTitle;
    this.main = main;
    this.mainView = mainView;
    this.marqueeText = marqueeText;
    this.tvUser = tvUser;
    this.tvWelcome = tvWelcome;
    this.viewEmergency = viewEmergency;
  }

  /**
   * The same RelativeLayout that bind received and also stored in main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the method gets the
    // layout root back instead of the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast to that type for main and for rootView.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.avi;
      // Returns null when no descendant of rootView has this id, and the result is cast to the
      // declared type on assignment.
      ProgressBar avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.bodyRecycler;
      RecyclerView bodyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecycler == null) {
        break missingId;
      }

      id = R.id.chanegeCityTv;
      TextView chanegeCityTv = ViewBindings.findChildViewById(rootView, id);
      if (chanegeCityTv == null) {
        break missingId;
      }

      id = R.id.changeprovince;
      ImageView changeprovince = ViewBindings.findChildViewById(rootView, id);
      if (changeprovince == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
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

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.latestNewsTitle;
      TextView latestNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast, so no id check applies and the failure path never names it.
      RelativeLayout main = (RelativeLayout) rootView;

      // If mainView is absent while every earlier view is found, the block exits here and the
      // message names the mainView id.
      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.viewEmergency;
      FrameLayout viewEmergency = ViewBindings.findChildViewById(rootView, id);
      if (viewEmergency == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups have returned non-null views.
      return new ActivityMainBinding((RelativeLayout) rootView, avi, bodyRecycler, chanegeCityTv,
          changeprovince, imageSlider, ivBack, ivEmergency, ivHeader, latestNewsTitle, main,
          mainView, marqueeText, tvUser, tvWelcome, viewEmergency);
    }
    // Resolves the failing id to its resource name so the message says which view was missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
