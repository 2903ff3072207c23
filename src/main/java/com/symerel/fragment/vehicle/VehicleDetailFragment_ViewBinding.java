/*
 * Binds a vehicle detail form's views from an inflated layout into a VehicleDetailFragment's
 * fields, and routes clicks on six of those views to the fragment's handler methods. The
 * constructor finds each view under source, casts it, stores it on the fragment and attaches
 * debounced click listeners. unbind reverses this by clearing the fragment fields and detaching
 * the listeners. The binding keeps its own references to the clickable views, so it must be built
 * once per inflated view and unbound exactly once, when that view goes away.
 */
package com.symerel.fragment.vehicle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;

public class VehicleDetailFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value is how unbind detects that it is being called a second
	 * time.
	 */
	private VehicleDetailFragment target;

	/**
	 * Clickable views are also held here so that unbind can still reach them to remove listeners
	 * after the fragment fields are cleared; each is the same object as the matching et field,
	 * except viewSubmit, which has no fragment field.
	 */
	private View viewVehCategory;

	private View viewVehPurchaseType;

	private View viewPurchaseDate;

	private View viewVehCommercial;

	private View viewSubmit;

	private View viewVehBodyType;

	/**
	 * Every lookup is required: if an id is missing from source, or the view is not the requested
	 * class, ButterKnife throws IllegalStateException naming the quoted field or method. The
	 * layout must therefore contain every id bound here.
	 */
	public VehicleDetailFragment_ViewBinding(final VehicleDetailFragment target,
			View source) {
		this.target = target;

		View view;
		target.tilVehCategory = Utils.findRequiredViewAsType(source, R.id.tilVehCategory, "field 'tilVehCategory'", TextInputLayout.class);
		// A view that is both a field and a click target is found once as a plain View, then cast
		// into the field and saved for its listener, so a missing id reports both the field and
		// the method.
		view = Utils.findRequiredView(source, R.id.etVehCategory, "field 'etVehCategory' and method 'onClickVehCategory'");
		target.etVehCategory = Utils.castView(view, R.id.etVehCategory, "field 'etVehCategory'", AppCompatEditText.class);
		viewVehCategory = view;
		// DebouncingOnClickListener drops clicks that arrive before the main thread runs its next
		// posted task, so a fast double tap calls onClickVehCategory only once. Its guard is
		// shared by all debounced listeners, so a tap on another bound view within that window is
		// also dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickVehCategory();
			}
		});
		target.tilVehPurchaseType = Utils.findRequiredViewAsType(source, R.id.tilVehPurchaseType, "field 'tilVehPurchaseType'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.etVehPurchaseType, "field 'etVehPurchaseType' and method 'onClickVehPurchaseType'");
		target.etVehPurchaseType = Utils.castView(view, R.id.etVehPurchaseType, "field 'etVehPurchaseType'", AppCompatEditText.class);
		viewVehPurchaseType = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickVehPurchaseType();
			}
		});
		target.tilVehBodyType = Utils.findRequiredViewAsType(source, R.id.tilVehBodyType, "field 'tilVehBodyType'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.etVehBodyType, "field 'etVehBodyType' and method 'onClickVehBodyType'");
		target.etVehBodyType = Utils.castView(view, R.id.etVehBodyType, "field 'etVehBodyType'", AppCompatEditText.class);
		viewVehBodyType = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickVehBodyType();
			}
		});
		target.tilVehSeats = Utils.findRequiredViewAsType(source, R.id.tilVehSeats, "field 'tilVehSeats'", TextInputLayout.class);
		target.etVehSeats = Utils.findRequiredViewAsType(source, R.id.etVehSeats, "field 'etVehSeats'", AppCompatEditText.class);
		target.tilVehChasis = Utils.findRequiredViewAsType(source, R.id.tilVehChasis, "field 'tilVehChasis'", TextInputLayout.class);
		target.etVehChasis = Utils.findRequiredViewAsType(source, R.id.etVehChasis, "field 'etVehChasis'", AppCompatEditText.class);
		target.tilVehEngine = Utils.findRequiredViewAsType(source, R.id.tilVehEngine, "field 'tilVehEngine'", TextInputLayout.class);
		target.etVehEngine = Utils.findRequiredViewAsType(source, R.id.etVehEngine, "field 'etVehEngine'", AppCompatEditText.class);
		target.tilVehEngineCapacity = Utils.findRequiredViewAsType(source, R.id.tilVehEngineCapacity, "field 'tilVehEngineCapacity'", TextInputLayout.class);
		target.etVehEngineCapacity = Utils.findRequiredViewAsType(source, R.id.etVehEngineCapacity, "field 'etVehEngineCapacity'", AppCompatEditText.class);
		target.tilVehColor = Utils.findRequiredViewAsType(source, R.id.tilVehColor, "field 'tilVehColor'", TextInputLayout.class);
		target.etVehColor = Utils.findRequiredViewAsType(source, R.id.etVehColor, "field 'etVehColor'", AppCompatEditText.class);
		target.tilVehValue = Utils.findRequiredViewAsType(source, R.id.tilVehValue, "field 'tilVehValue'", TextInputLayout.class);
		target.etVehValue = Utils.findRequiredViewAsType(source, R.id.etVehValue, "field 'etVehValue'", AppCompatEditText.class);
		target.tilPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tilPurchaseDate, "field 'tilPurchaseDate'", TextInputLayout.class);
		// The purchase date field sends its clicks to onClickDOB; a rename must change both the
		// fragment method and this call.
		view = Utils.findRequiredView(source, R.id.etPurchaseDate, "field 'etPurchaseDate' and method 'onClickDOB'");
		target.etPurchaseDate = Utils.castView(view, R.id.etPurchaseDate, "field 'etPurchaseDate'", AppCompatEditText.class);
		viewPurchaseDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickDOB();
			}
		});
		target.tilVehCommercial = Utils.findRequiredViewAsType(source, R.id.tilVehCommercial, "field 'tilVehCommercial'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.etVehCommercial, "field 'etVehCommercial' and method 'onClickCommercialCategory'");
		target.etVehCommercial = Utils.castView(view, R.id.etVehCommercial, "field 'etVehCommercial'", AppCompatEditText.class);
		viewVehCommercial = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickCommercialCategory();
			}
		});
		target.tilVehLaden = Utils.findRequiredViewAsType(source, R.id.tilVehLaden, "field 'tilVehLaden'", TextInputLayout.class);
		target.etVehLaden = Utils.findRequiredViewAsType(source, R.id.etVehLaden, "field 'etVehLaden'", AppCompatEditText.class);
		target.tilVehUnLaden = Utils.findRequiredViewAsType(source, R.id.tilVehUnLaden, "field 'tilVehUnLaden'", TextInputLayout.class);
		target.etVehUnLaden = Utils.findRequiredViewAsType(source, R.id.etVehUnLaden, "field 'etVehUnLaden'", AppCompatEditText.class);
		target.layoutCommercial = Utils.findRequiredViewAsType(source, R.id.layout_commercial, "field 'layoutCommercial'", LinearLayout.class);
		// The submit button is bound only for its click, so no fragment field receives it and
		// viewSubmit is the only reference kept to it.
		view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickSubmit();
			}
		});
	}

	@Override
	public void unbind() {
		// The target is copied to a local and the field is cleared before anything else, so a
		// repeated unbind throws at the check instead of running the clearing a second time.
		VehicleDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each bound field keeps the fragment from holding the old view tree after it is
		// torn down; fragment code that reads these fields after unbind gets null.
		target.tilVehCategory = null;
		target.etVehCategory = null;
		target.tilVehPurchaseType = null;
		target.etVehPurchaseType = null;
		target.tilVehBodyType = null;
		target.etVehBodyType = null;
		target.tilVehSeats = null;
		target.etVehSeats = null;
		target.tilVehChasis = null;
		target.etVehChasis = null;
		target.tilVehEngine = null;
		target.etVehEngine = null;
		target.tilVehEngineCapacity = null;
		target.etVehEngineCapacity = null;
		target.tilVehColor = null;
		target.etVehColor = null;
		target.tilVehValue = null;
		target.etVehValue = null;
		target.tilPurchaseDate = null;
		target.etPurchaseDate = null;
		target.tilVehCommercial = null;
		target.etVehCommercial = null;
		target.tilVehLaden = null;
		target.etVehLaden = null;
		target.tilVehUnLaden = null;
		target.etVehUnLaden = null;
		target.layoutCommercial = null;

		// Listeners are removed because each anonymous listener captures target, which would
		// otherwise keep the fragment reachable from its views. These fields are not null-checked,
		// so this relies on the constructor having completed.
		viewVehCategory.setOnClickListener(null);
		viewVehCategory = null;
		viewVehPurchaseType.setOnClickListener(null);
		viewVehPurchaseType = null;
		viewVehBodyType.setOnClickListener(null);
		viewVehBodyType = null;
		viewPurchaseDate.setOnClickListener(null);
		viewPurchaseDate = null;
		viewVehCommercial.setOnClickListener(null);
		viewVehCommercial = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}
