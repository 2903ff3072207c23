/*
 * Connects NotificationDetailActivity's bound fields and click handlers to the views in its
 * layout, and releases them again. The constructor looks up each required view by ID and assigns
 * it to the activity's package-private fields. It also routes the download and back views to
 * onClickDownload and onClickBack through DebouncingOnClickListener. unbind clears every field and
 * listener it set.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
    private NotificationDetailActivity target;

    /**
     * Kept so that unbind can detach the click listeners it attached.
     */
    private View cvBankDownloadView;
    private View ivBackView;

    public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationDetailActivity_ViewBinding(final NotificationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // The one cvBankDownload view serves both as the btnDownload field, cast to Button, and as
        // the download click source. The description string names both if the view is missing.
        view = Utils.findRequiredView(source, R.id.cvBankDownload, "field 'btnDownload' and method 'onClickDownload'");
        target.btnDownload = Utils.castView(view, R.id.cvBankDownload, "field 'btnDownload'", Button.class);
        cvBankDownloadView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDownload();
            }
        });
        target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", TextView.class);
        target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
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
        NotificationDetailActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avi = null;
        target.ivImage = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.btnDownload = null;
        target.tvNotificationTitle = null;
        target.ivEmergency = null;

        cvBankDownloadView.setOnClickListener(null);
        cvBankDownloadView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
