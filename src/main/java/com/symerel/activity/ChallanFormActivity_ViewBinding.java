/*
 * Connects ChallanFormActivity's bound fields and click handlers to views in its layout, and
 * undoes that link. The constructor looks up each required view by id and casts it to its field's
 * type. It then attaches debouncing click listeners that call the activity's onClickDownload,
 * onClickGetChallan, onClickUploadChallanToServer, onClickUploadChallan and onClickBack methods.
 * It keeps its own references to the clickable views so that unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ChallanFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ChallanFormActivity target;

  private View cvBankDownloadView;

  private View cvESahulatChallanView;

  private View btnUploadChallanView;

  private View layoutDocView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does by calling setContentView before ButterKnife.bind.
   */
  public ChallanFormActivity_ViewBinding(ChallanFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChallanFormActivity_ViewBinding(final ChallanFormActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the field named in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvApplicantID = Utils.findRequiredViewAsType(source, R.id.tvApplicantID, "field 'tvApplicantID'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNo, "field 'tvContactNo'", TextView.class);
    target.tvAppliedFor = Utils.findRequiredViewAsType(source, R.id.tvAppliedFor, "field 'tvAppliedFor'", TextView.class);
    target.tvAppliedDate = Utils.findRequiredViewAsType(source, R.id.tvAppliedDate, "field 'tvAppliedDate'", TextView.class);
    target.tvDocPrice = Utils.findRequiredViewAsType(source, R.id.tvDocPrice, "field 'tvDocPrice'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.viewChallan = Utils.findRequiredView(source, R.id.viewChallan, "field 'viewChallan'");
    // Each clickable view is fetched once, stored in the activity, kept here for unbind and given
    // a listener that forwards to the activity's handler.
    view = Utils.findRequiredView(source, R.id.cvBankDownload, "field 'cvBankDownload' and method 'onClickDownload'");
    target.cvBankDownload = Utils.castView(view, R.id.cvBankDownload, "field 'cvBankDownload'", CardView.class);
    cvBankDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvESahulatChallan, "field 'cvESahulatChallan' and method 'onClickGetChallan'");
    target.cvESahulatChallan = Utils.castView(view, R.id.cvESahulatChallan, "field 'cvESahulatChallan'", CardView.class);
    cvESahulatChallanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetChallan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadChallan, "field 'btnUploadChallan' and method 'onClickUploadChallanToServer'");
    target.btnUploadChallan = Utils.castView(view, R.id.btnUploadChallan, "field 'btnUploadChallan'", Button.class);
    btnUploadChallanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadChallanToServer();
      }
    });
    // layoutDoc is declared as a plain View in the activity, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.layoutDoc, "field 'layoutDoc' and method 'onClickUploadChallan'");
    target.layoutDoc = view;
    layoutDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadChallan();
      }
    });
    target.tvUploadDoc = Utils.findRequiredViewAsType(source, R.id.tvUploadDoc, "field 'tvUploadDoc'", TextView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    // ivBack has no field in the activity; only its listener is attached, and its view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChallanFormActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvApplicantID = null;
    target.tvFatherName = null;
    target.tvContactNo = null;
    target.tvAppliedFor = null;
    target.tvAppliedDate = null;
    target.tvDocPrice = null;
    target.avi = null;
    target.viewChallan = null;
    target.cvBankDownload = null;
    target.cvESahulatChallan = null;
    target.btnUploadChallan = null;
    target.layoutDoc = null;
    target.tvUploadDoc = null;
    target.ivEmergency = null;

    // Removing the listeners stops these views from reaching the activity through them after
    // unbinding.
    cvBankDownloadView.setOnClickListener(null);
    cvBankDownloadView = null;
    cvESahulatChallanView.setOnClickListener(null);
    cvESahulatChallanView = null;
    btnUploadChallanView.setOnClickListener(null);
    btnUploadChallanView = null;
    layoutDocView.setOnClickListener(null);
    layoutDocView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
