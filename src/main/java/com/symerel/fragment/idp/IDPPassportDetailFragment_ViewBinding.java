/*
 * Connects an IDPPassportDetailFragment to its inflated layout. The constructor looks up each
 * required view in `source`, stores it in the fragment's fields, and gives eight of the views
 * debounced click listeners that call the fragment's handler methods. `unbind` reverses this: it
 * clears the fragment fields and then removes the listeners. Those listeners are reached through
 * private fields of this class. The constructor runs once for a view hierarchy, and `unbind` may
 * run only once after that.
 */
package com.symerel.fragment.idp;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

public class IDPPassportDetailFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that `unbind` can clear the fragment's fields. Setting it to null in `unbind` also
     * marks the binding as already cleared, so a second `unbind` call throws.
     */
    private IDPPassportDetailFragment target;

    /**
     * These fields hold the clickable views separately from the fragment's fields. `unbind` nulls
     * the fragment's fields first, then uses these fields to remove the listeners.
     */
    private View etPassportTypeView;
    private View etPassportIssueDateView;
    private View etPassportExpiryDateView;
    private View etVisaTypeView;
    private View etVisaIssueDateView;
    private View etVisaExpiryDateView;
    private View etDepartureDateView;
    private View btnProceedView;

    public IDPPassportDetailFragment_ViewBinding(final IDPPassportDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tilPassportNo = Utils.findRequiredViewAsType(source, R.id.tilPassportNo, "field 'tilPassportNo'", NoChangingBackgroundTextInputLayout.class);
        target.etPassportNo = Utils.findRequiredViewAsType(source, R.id.etPassportNo, "field 'etPassportNo'", EditText.class);
        target.tilPassportType = Utils.findRequiredViewAsType(source, R.id.tilPassportType, "field 'tilPassportType'", NoChangingBackgroundTextInputLayout.class);
        // The view is looked up untyped first so the same reference can be cast into the fragment
        // field, stored for `unbind` and given a listener. A missing id throws here, and the
        // description string names both the field and the handler in that error. The fragment
        // field is `etPassortType`, while the id is `etPassportType`.
        view = Utils.findRequiredView(source, R.id.etPassportType, "field 'etPassortType' and method 'onClickPassportType'");
        target.etPassortType = Utils.castView(view, R.id.etPassportType, "field 'etPassortType'", EditText.class);
        etPassportTypeView = view;
        // Butterknife's debouncing listener ignores further clicks until its re-enable runnable
        // has been posted to the main thread. Rapid repeated taps therefore reach the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPassportType();
            }
        });
        target.tilPassportIssueDate = Utils.findRequiredViewAsType(source, R.id.tilPassportIssueDate, "field 'tilPassportIssueDate'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etPassportIssueDate, "field 'etPassportIssueDate' and method 'onClickPassportIssueDate'");
        target.etPassportIssueDate = Utils.castView(view, R.id.etPassportIssueDate, "field 'etPassportIssueDate'", EditText.class);
        etPassportIssueDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPassportIssueDate();
            }
        });
        target.tilPassportExpiryDate = Utils.findRequiredViewAsType(source, R.id.tilPassportExpiryDate, "field 'tilPassportExpiryDate'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etPassportExpiryDate, "field 'etPassportExpiryDate' and method 'onClickPassportExpiryDate'");
        target.etPassportExpiryDate = Utils.castView(view, R.id.etPassportExpiryDate, "field 'etPassportExpiryDate'", EditText.class);
        etPassportExpiryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPassportExpiryDate();
            }
        });
        target.tilVisaCountry = Utils.findRequiredViewAsType(source, R.id.tilVisaCountry, "field 'tilVisaCountry'", NoChangingBackgroundTextInputLayout.class);
        target.etVisaCountry = Utils.findRequiredViewAsType(source, R.id.etVisaCountry, "field 'etVisaCountry'", EditText.class);
        target.tilVisaType = Utils.findRequiredViewAsType(source, R.id.tilVisaType, "field 'tilVisaType'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etVisaType, "field 'etVisaType' and method 'onClickVisaType'");
        target.etVisaType = Utils.castView(view, R.id.etVisaType, "field 'etVisaType'", EditText.class);
        etVisaTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVisaType();
            }
        });
        target.tilVisaIssueDate = Utils.findRequiredViewAsType(source, R.id.tilVisaIssueDate, "field 'tilVisaIssueDate'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etVisaIssueDate, "field 'etVisaIssueDate' and method 'onClickVisaIssueDate'");
        target.etVisaIssueDate = Utils.castView(view, R.id.etVisaIssueDate, "field 'etVisaIssueDate'", EditText.class);
        etVisaIssueDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVisaIssueDate();
            }
        });
        target.tilVisaExpiryDate = Utils.findRequiredViewAsType(source, R.id.tilVisaExpiryDate, "field 'tilVisaExpiryDate'", NoChangingBackgroundTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etVisaExpiryDate, "field 'etVisaExpiryDate' and method 'onClickVisaExpiryDate'");
        target.etVisaExpiryDate = Utils.castView(view, R.id.etVisaExpiryDate, "field 'etVisaExpiryDate'", EditText.class);
        etVisaExpiryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVisaExpiryDate();
            }
        });
        target.tilDepartureDate = Utils.findRequiredViewAsType(source, R.id.tilDepartureDate, "field 'tilDepartureDate'", NoChangingBackgroundTextInputLayout.class);
        // The departure-date field calls `onClickVisaDepartureDate`, so the handler name and the
        // field name differ here.
        view = Utils.findRequiredView(source, R.id.etDepartureDate, "field 'etDepartureDate' and method 'onClickVisaDepartureDate'");
        target.etDepartureDate = Utils.castView(view, R.id.etDepartureDate, "field 'etDepartureDate'", EditText.class);
        etDepartureDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVisaDepartureDate();
            }
        });
        // The proceed button only gets a click handler and sets no fragment field. Its only
        // cleanup in `unbind` is removing the listener.
        view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
        btnProceedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProceed();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local first so the null check and the clearing act on the same
        // value. Calling `unbind` again finds null and throws IllegalStateException.
        IDPPassportDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields keeps the fragment from holding views of a layout that is being
        // torn down.
        target.tilPassportNo = null;
        target.etPassportNo = null;
        target.tilPassportType = null;
        target.etPassortType = null;
        target.tilPassportIssueDate = null;
        target.etPassportIssueDate = null;
        target.tilPassportExpiryDate = null;
        target.etPassportExpiryDate = null;
        target.tilVisaCountry = null;
        target.etVisaCountry = null;
        target.tilVisaType = null;
        target.etVisaType = null;
        target.tilVisaIssueDate = null;
        target.etVisaIssueDate = null;
        target.tilVisaExpiryDate = null;
        target.etVisaExpiryDate = null;
        target.tilDepartureDate = null;
        target.etDepartureDate = null;

        // Each anonymous listener captures `target`. Removing the listeners breaks the link from
        // the views back to the fragment, and the stored references are then dropped too.
        etPassportTypeView.setOnClickListener(null);
        etPassportTypeView = null;
        etPassportIssueDateView.setOnClickListener(null);
        etPassportIssueDateView = null;
        etPassportExpiryDateView.setOnClickListener(null);
        etPassportExpiryDateView = null;
        etVisaTypeView.setOnClickListener(null);
        etVisaTypeView = null;
        etVisaIssueDateView.setOnClickListener(null);
        etVisaIssueDateView = null;
        etVisaExpiryDateView.setOnClickListener(null);
        etVisaExpiryDateView = null;
        etDepartureDateView.setOnClickListener(null);
        etDepartureDateView = null;
        btnProceedView.setOnClickListener(null);
        btnProceedView = null;
    }
}
