/*
 * Binds the purchaser details form of a VehiclePurchaserInfoFragment: tax and owner type pickers,
 * identity and contact inputs, two address summary panels and the address entry fields. The
 * constructor walks the inflated layout, stores each view on the fragment and wires five views to
 * debounced click handlers. unbind clears every field and listener again. One binding instance
 * goes with one inflated view, and unbind may run only once on it.
 */
package com.symerel.fragment.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;

public class VehiclePurchaserInfoFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, which uses that null to reject a second call with IllegalStateException.
	 */
	private VehiclePurchaserInfoFragment target;

	/**
	 * These five references exist only so that unbind can detach listeners. viewTaxType and
	 * viewOwnerType are the same objects as etTaxType and etOwnerType; the other three have no
	 * fragment field.
	 */
	private View viewTaxType;

	private View viewOwnerType;

	private View viewTempAddress;

	private View viewPermAddress;

	private View viewProceed;

	/**
	 * Each lookup throws IllegalStateException naming the quoted field if its id is absent from
	 * source or has the wrong class. Adding a view here without adding it to the layout will
	 * therefore fail as soon as the fragment binds.
	 */
	public VehiclePurchaserInfoFragment_ViewBinding(
			final VehiclePurchaserInfoFragment target, View source) {
		this.target = target;

		View view;
		target.tilTaxType = Utils.findRequiredViewAsType(source, R.id.tilTaxType, "field 'tilTaxType'", TextInputLayout.class);
		// The view is fetched untyped first so that one reference serves both the typed field and
		// the listener.
		view = Utils.findRequiredView(source, R.id.etTaxType, "field 'etTaxType' and method 'onClickTaxType'");
		target.etTaxType = Utils.castView(view, R.id.etTaxType, "field 'etTaxType'", AppCompatEditText.class);
		viewTaxType = view;
		// The debounced listener ignores a repeat tap until the main thread's next posted task
		// runs, so onClickTaxType is not invoked twice by a double tap. The guard is shared across
		// all such listeners, including those on the other four clickable views.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickTaxType();
			}
		});
		target.tilOwnerType = Utils.findRequiredViewAsType(source, R.id.tilOwnerType, "field 'tilOwnerType'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.etOwnerType, "field 'etOwnerType' and method 'onClickOwnerType'");
		target.etOwnerType = Utils.castView(view, R.id.etOwnerType, "field 'etOwnerType'", AppCompatEditText.class);
		viewOwnerType = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickOwnerType();
			}
		});
		target.tilNTN = Utils.findRequiredViewAsType(source, R.id.tilNTN, "field 'tilNTN'", TextInputLayout.class);
		target.etNTN = Utils.findRequiredViewAsType(source, R.id.etNTN, "field 'etNTN'", AppCompatEditText.class);
		target.tilCNIC = Utils.findRequiredViewAsType(source, R.id.tilCNIC, "field 'tilCNIC'", TextInputLayout.class);
		target.etCNIC = Utils.findRequiredViewAsType(source, R.id.etCNIC, "field 'etCNIC'", AppCompatEditText.class);
		target.tilPassportNo = Utils.findRequiredViewAsType(source, R.id.tilPassportNo, "field 'tilPassportNo'", TextInputLayout.class);
		target.etPassportNo = Utils.findRequiredViewAsType(source, R.id.etPassportNo, "field 'etPassportNo'", AppCompatEditText.class);
		target.tilOwnerName = Utils.findRequiredViewAsType(source, R.id.tilOwnerName, "field 'tilOwnerName'", TextInputLayout.class);
		target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", AppCompatEditText.class);
		target.tilFatherHusband = Utils.findRequiredViewAsType(source, R.id.tilFatherHusband, "field 'tilFatherHusband'", TextInputLayout.class);
		target.etFatherHusband = Utils.findRequiredViewAsType(source, R.id.etFatherHusband, "field 'etFatherHusband'", AppCompatEditText.class);
		target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
		target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
		target.tilOtherContact = Utils.findRequiredViewAsType(source, R.id.tilOtherContact, "field 'tilOtherContact'", TextInputLayout.class);
		target.etOtherContact = Utils.findRequiredViewAsType(source, R.id.etOtherContact, "field 'etOtherContact'", AppCompatEditText.class);
		// The first panel group, layoutTempAdd through noTempAddress, and the second,
		// layoutPermAdd through noPermAddress, are bound as plain views with no listeners. The
		// suffix 1 on city1, province1, country1 and postal1 separates the second group's fields
		// from the first group's.
		target.layoutTempAdd = Utils.findRequiredViewAsType(source, R.id.layout_temp_add, "field 'layoutTempAdd'", LinearLayout.class);
		target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
		target.tempAddress = Utils.findRequiredViewAsType(source, R.id.temp_address, "field 'tempAddress'", TextView.class);
		target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
		target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
		target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
		target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
		target.noTempAddress = Utils.findRequiredViewAsType(source, R.id.no_temp_address, "field 'noTempAddress'", TextView.class);
		target.layoutPermAdd = Utils.findRequiredViewAsType(source, R.id.layout_perm_add, "field 'layoutPermAdd'", LinearLayout.class);
		target.imgPerm = Utils.findRequiredViewAsType(source, R.id.img_perm, "field 'imgPerm'", ImageView.class);
		target.permAddress = Utils.findRequiredViewAsType(source, R.id.perm_address, "field 'permAddress'", TextView.class);
		target.city1 = Utils.findRequiredViewAsType(source, R.id.city1, "field 'city1'", TextView.class);
		target.province1 = Utils.findRequiredViewAsType(source, R.id.province1, "field 'province1'", TextView.class);
		target.country1 = Utils.findRequiredViewAsType(source, R.id.country1, "field 'country1'", TextView.class);
		target.postal1 = Utils.findRequiredViewAsType(source, R.id.postal1, "field 'postal1'", TextView.class);
		target.noPermAddress = Utils.findRequiredViewAsType(source, R.id.no_perm_address, "field 'noPermAddress'", TextView.class);
		// The cast targets NoChangingBackgroundTextInputLayout, so the layout must declare these
		// four containers with that subclass; a plain TextInputLayout there makes the binding
		// throw.
		target.tilTempAddress = Utils.findRequiredViewAsType(source, R.id.tilTempAddress, "field 'tilTempAddress'", NoChangingBackgroundTextInputLayout.class);
		target.etTempAddress = Utils.findRequiredViewAsType(source, R.id.etTempAddress, "field 'etTempAddress'", AppCompatEditText.class);
		target.tilPermAddress = Utils.findRequiredViewAsType(source, R.id.tilPermAddress, "field 'tilPermAddress'", NoChangingBackgroundTextInputLayout.class);
		target.etPermAddress = Utils.findRequiredViewAsType(source, R.id.etPermAddress, "field 'etPermAddress'", AppCompatEditText.class);
		target.tilDistrict = Utils.findRequiredViewAsType(source, R.id.tilDistrict, "field 'tilDistrict'", NoChangingBackgroundTextInputLayout.class);
		target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", AppCompatEditText.class);
		target.tilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'tilCity'", NoChangingBackgroundTextInputLayout.class);
		target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", AppCompatEditText.class);
		// layout_temp and layout_perm are bound only for their clicks, so the fragment gets no
		// field for them and the binding's own reference is the only way to clear their listeners.
		view = Utils.findRequiredView(source, R.id.layout_temp, "method 'onClickTempAddress'");
		viewTempAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickTempAddress();
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_perm, "method 'onClickPermAddress'");
		viewPermAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickPermAddress();
			}
		});
		// The proceed button likewise has no fragment field; onClickProceed is its only link to
		// the fragment.
		view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClickProceed'");
		viewProceed = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickProceed();
			}
		});
	}

	@Override
	public void unbind() {
		// The local copy lets the fields be cleared through target after this.target is nulled,
		// and nulling it first makes any later unbind fail at the check.
		VehiclePurchaserInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor is nulled so the fragment stops pointing at views of
		// a layout that is being destroyed; fragment code that runs after unbind must not use
		// them.
		target.tilTaxType = null;
		target.etTaxType = null;
		target.tilOwnerType = null;
		target.etOwnerType = null;
		target.tilNTN = null;
		target.etNTN = null;
		target.tilCNIC = null;
		target.etCNIC = null;
		target.tilPassportNo = null;
		target.etPassportNo = null;
		target.tilOwnerName = null;
		target.etOwnerName = null;
		target.tilFatherHusband = null;
		target.etFatherHusband = null;
		target.tilContact = null;
		target.etContact = null;
		target.tilOtherContact = null;
		target.etOtherContact = null;
		target.layoutTempAdd = null;
		target.imgTemp = null;
		target.tempAddress = null;
		target.city = null;
		target.province = null;
		target.country = null;
		target.postal = null;
		target.noTempAddress = null;
		target.layoutPermAdd = null;
		target.imgPerm = null;
		target.permAddress = null;
		target.city1 = null;
		target.province1 = null;
		target.country1 = null;
		target.postal1 = null;
		target.noPermAddress = null;
		target.tilTempAddress = null;
		target.etTempAddress = null;
		target.tilPermAddress = null;
		target.etPermAddress = null;
		target.tilDistrict = null;
		target.etDistrict = null;
		target.tilCity = null;
		target.etCity = null;

		// Each listener is an anonymous class that holds target, so it is detached to break the
		// link from view to fragment. The references are then nulled so the binding itself holds
		// no views. This assumes the constructor finished, because none of these fields is
		// null-checked.
		viewTaxType.setOnClickListener(null);
		viewTaxType = null;
		viewOwnerType.setOnClickListener(null);
		viewOwnerType = null;
		viewTempAddress.setOnClickListener(null);
		viewTempAddress = null;
		viewPermAddress.setOnClickListener(null);
		viewPermAddress = null;
		viewProceed.setOnClickListener(null);
		viewProceed = null;
	}
}
