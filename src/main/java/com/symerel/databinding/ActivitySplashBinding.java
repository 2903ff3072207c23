/*
 * Gives typed access to the two views of the splash layout. inflate builds activity_splash and
 * passes the root to bind. bind looks up the image and then the video view, and either builds an
 * instance or throws naming whichever id was not found first.
 */
package com.symerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final VideoView videoView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mainView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is passed to addView;
   * otherwise it only supplies layout params during inflation.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast to that type when the instance is built.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mainView;
      ImageView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // If mainView was found but videoView was not, the block exits here and the message names
      // videoView.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Runs only when both lookups returned views.
      return new ActivitySplashBinding((RelativeLayout) rootView, mainView, videoView);
    }
    // id is the failed lookup's id, resolved to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
