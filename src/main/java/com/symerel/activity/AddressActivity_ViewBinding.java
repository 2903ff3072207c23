/*
 * Wires AddressActivity's fields and click handlers to the views of its layout, and undoes that on
 * unbind. The constructor looks up each view id under the source view and assigns it to the
 * activity's field, cast to the expected widget type. The country, province, city and done views
 * also get click listeners that forward to the activity's handler methods. unbind can be called
 * only once: it nulls the activity fields and detaches those four listeners.
 */
package com.symerel.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Held only so unbind can detach the click listener; unbind clears the same view's field on the
   * activity separately.
   */
  private View tilCountryView;

  private View tilProvinceView;

  private View tilCityView;

  private View btnDoneView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup gets a description naming the field or method the view is for, so a missing or
   * wrongly typed view reports which binding failed.
   */
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.viewCountry = Utils.findRequiredViewAsType(source, R.id.viewCountry, "field 'viewCountry'", TextInputLayout.class);
    // The tilCountry view is both a field and a click target, so it is found once, cast for the
    // field and kept in tilCountryView for later detaching.
    view = Utils.findRequiredView(source, R.id.tilCountry, "field 'tilCountry' and method 'onClickCountry'");
    target.tilCountry = Utils.castView(view, R.id.tilCountry, "field 'tilCountry'", AppCompatEditText.class);
    tilCountryView = view;
    // A debouncing listener drops a quick repeat tap rather than running onClickCountry again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry();
      }
    });
    target.viewProvince = Utils.findRequiredViewAsType(source, R.id.viewProvince, "field 'viewProvince'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tilProvince, "field 'tilProvince' and method 'onClickProvince'");
    target.tilProvince = Utils.castView(view, R.id.tilProvince, "field 'tilProvince'", AppCompatEditText.class);
    tilProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProvince();
      }
    });
    target.viewCity = Utils.findRequiredViewAsType(source, R.id.viewCity, "field 'viewCity'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tilCity, "field 'tilCity' and method 'onClickCity'");
    target.tilCity = Utils.castView(view, R.id.tilCity, "field 'tilCity'", AppCompatEditText.class);
    tilCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCity();
      }
    });
    target.viewAddress1 = Utils.findRequiredViewAsType(source, R.id.viewAddress1, "field 'viewAddress1'", TextInputLayout.class);
    target.tilAddress1 = Utils.findRequiredViewAsType(source, R.id.tilAddress1, "field 'tilAddress1'", AppCompatEditText.class);
    target.viewAddress2 = Utils.findRequiredViewAsType(source, R.id.viewAddress2, "field 'viewAddress2'", TextInputLayout.class);
    target.tilAddress2 = Utils.findRequiredViewAsType(source, R.id.tilAddress2, "field 'tilAddress2'", AppCompatEditText.class);
    target.viewPostal = Utils.findRequiredViewAsType(source, R.id.viewPostal, "field 'viewPostal'", TextInputLayout.class);
    target.tilPostal = Utils.findRequiredViewAsType(source, R.id.tilPostal, "field 'tilPostal'", AppCompatEditText.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The done button has a click handler but no field, so only its listener is wired and
    // remembered.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClickDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call fail with the
    // exception instead of touching a cleared activity.
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCountry = null;
    target.tilCountry = null;
    target.viewProvince = null;
    target.tilProvince = null;
    target.viewCity = null;
    target.tilCity = null;
    target.viewAddress1 = null;
    target.tilAddress1 = null;
    target.viewAddress2 = null;
    target.tilAddress2 = null;
    target.viewPostal = null;
    target.tilPostal = null;
    target.rvSwipeRefresh = null;
    target.avi = null;

    // The listeners capture the activity, so they are removed from the retained views before those
    // references are dropped.
    tilCountryView.setOnClickListener(null);
    tilCountryView = null;
    tilProvinceView.setOnClickListener(null);
    tilProvinceView = null;
    tilCityView.setOnClickListener(null);
    tilCityView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
