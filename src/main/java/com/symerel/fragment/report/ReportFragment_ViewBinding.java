/*
 * Connects ReportFragment to its inflated layout. The constructor finds each required view by id
 * and assigns it to the fragment's fields. It also wires debounced click listeners from six views
 * to the fragment's handlers for incident type, police station, date, time, submit and photo. Four
 * of those clicked views are also fragment fields, while btnSubmit and btnPhoto are bound only for
 * clicks. Each clicked view is kept in a private field so unbind can remove its listener. unbind
 * clears the target first, then every fragment field and listener, and throws on any later call.
 */
package com.symerel.fragment.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  /**
   * These six fields exist only for unbind, which calls setOnClickListener(null) on each; the
   * fragment's own view fields are nulled separately.
   */
  private View etIncidentTypeView;

  private View etPoliceStationView;

  private View etDateView;

  private View etTimeView;

  private View btnSubmitView;

  private View btnPhotoView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    target.tilIncidentType = Utils.findRequiredViewAsType(source, R.id.tilIncidentType, "field 'tilIncidentType'", TextInputLayout.class);
    View view;
    // The edit text is looked up once and used for both the etIncidentType field and the click
    // listener, so taps on it run onClickIncident.
    view = Utils.findRequiredView(source, R.id.etIncidentType, "field 'etIncidentType' and method 'onClickIncident'");
    target.etIncidentType = Utils.castView(view, R.id.etIncidentType, "field 'etIncidentType'", AppCompatEditText.class);
    etIncidentTypeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncident();
      }
    });

    target.tilPoliceStation = Utils.findRequiredViewAsType(source, R.id.tilPoliceStation, "field 'tilPoliceStation'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etPoliceStation, "field 'etPoliceStation' and method 'onClickPoliceStaion'");
    target.etPoliceStation = Utils.castView(view, R.id.etPoliceStation, "field 'etPoliceStation'", AppCompatEditText.class);
    etPoliceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoliceStaion();
      }
    });

    target.tilDetail = Utils.findRequiredViewAsType(source, R.id.tilDetail, "field 'tilDetail'", TextInputLayout.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", AppCompatEditText.class);
    target.tilArea = Utils.findRequiredViewAsType(source, R.id.tilArea, "field 'tilArea'", TextInputLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", AppCompatEditText.class);
    target.tilDate = Utils.findRequiredViewAsType(source, R.id.tilDate, "field 'tilDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onClickDate'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });

    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    target.tvIncidenType = Utils.findRequiredViewAsType(source, R.id.tvIncidenType, "field 'tvIncidenType'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTime, "field 'etTime' and method 'onClickTime'");
    // castView checks the type, and etTime is expected to be a plain EditText while the other text
    // inputs here are AppCompatEditText.
    target.etTime = Utils.castView(view, R.id.etTime, "field 'etTime'", EditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });

    // btnSubmit and btnPhoto have no fragment field; the description names only the method, and
    // the view is kept solely so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnPhoto, "method 'onClickPhoto'");
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilIncidentType = null;
    target.etIncidentType = null;
    target.tilPoliceStation = null;
    target.etPoliceStation = null;
    target.tilDetail = null;
    target.etDetail = null;
    target.tilArea = null;
    target.etArea = null;
    target.tilDate = null;
    target.etDate = null;
    target.tvPhoto = null;
    target.tvIncidenType = null;
    target.avatar = null;
    target.avi = null;
    target.tvDescription = null;
    target.etTime = null;

    // Removing each listener releases the anonymous classes that captured the fragment, leaving no
    // path from the views back to it.
    etIncidentTypeView.setOnClickListener(null);
    etIncidentTypeView = null;
    etPoliceStationView.setOnClickListener(null);
    etPoliceStationView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
  }
}
