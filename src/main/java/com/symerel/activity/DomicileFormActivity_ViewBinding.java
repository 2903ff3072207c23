/*
 * Connects DomicileFormActivity to its layout. ButterKnife.bind resolves to this class, whose
 * constructor looks up each annotated view by id and writes it into the activity's fields, then
 * attaches the ivInfo click handler. unbind reverses this by clearing every field and the
 * listener.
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

public class DomicileFormActivity_ViewBinding implements Unbinder {
    private DomicileFormActivity target;

    private View ivInfoView;

    public DomicileFormActivity_ViewBinding(DomicileFormActivity target) {
        // The one-argument form searches the whole window's decor view, so setContentView must
        // already have run, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public DomicileFormActivity_ViewBinding(final DomicileFormActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.step4 = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivInfo, "method 'onClickInfo'");
        ivInfoView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap opens the info
        // page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInfo();
            }
        });
    }

    @Override
    public void unbind() {
        DomicileFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.step1 = null;
        target.title1 = null;
        target.step2 = null;
        target.title2 = null;
        target.step3 = null;
        target.title3 = null;
        target.step4 = null;
        target.title4 = null;
        target.viewPager = null;
        target.ivBack = null;

        ivInfoView.setOnClickListener(null);
        ivInfoView = null;
    }
}
