/*
 * Binds the birth certificate screen's step indicators, pager and back icon into the fields of
 * BirthCertificateActivity and sends ivInfo clicks to onClickInfo. The constructor looks up each
 * required view by id and casts it. unbind nulls those fields and detaches the info listener, and
 * a second call throws.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NonSwipeableViewPager;

public class BirthCertificateActivity_ViewBinding implements Unbinder {
    private BirthCertificateActivity target;

    /**
     * ivInfo has no field on the activity, so this kept reference is how unbind removes its click
     * listener.
     */
    private View ivInfoView;

    public BirthCertificateActivity_ViewBinding(BirthCertificateActivity target) {
        // Binding against the decor view requires the content view to be set first, which onCreate
        // does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public BirthCertificateActivity_ViewBinding(final BirthCertificateActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        // The activity's initViewPager later looks up and assigns this same pager again before
        // setting its adapter.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
        view = Utils.findRequiredView(source, R.id.ivInfo, "method 'onClickInfo'");
        ivInfoView = view;
        // The debouncing listener ignores a repeat tap before the previous one is handled, so a
        // double tap while fees are missing does not start two fetches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInfo();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before anything else makes a repeated unbind throw instead of
        // clearing the fields twice.
        BirthCertificateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.step1 = null;
        target.title1 = null;
        target.step2 = null;
        target.title2 = null;
        target.viewPager = null;

        ivInfoView.setOnClickListener(null);
        ivInfoView = null;
    }
}
