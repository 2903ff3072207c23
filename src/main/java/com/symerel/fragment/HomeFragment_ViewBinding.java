/*
 * Connects a HomeFragment to the views under one root view. The constructor looks up seven views
 * and stores them in the fragment's own fields. It then looks up 46 clickable views, keeps each in
 * a field of this class, and gives each a debouncing click listener that calls one fragment method
 * (one view calls two). unbind undoes both halves, nulling the fragment's fields and detaching
 * every listener. The root passed in must contain every listed id, since each lookup is required,
 * and unbind works only once per instance; the target field tells the two states apart.
 */
package com.symerel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;

/**
 * Holds the click views only so that unbind can find them again; the fragment itself receives
 * references to the seven display views, not to any of the clickable layouts.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so non-null means the bindings are
   * live; unbind uses a null value here to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Each View field from here down holds one view found by id in the constructor and is kept only
   * so its listener can be detached in unbind; plain View is enough because only
   * setOnClickListener is called on them.
   */
  private View layoutNotifications;

  private View layoutFakeNotification;

  private View layoutDomicile;

  private View layoutDrivingPermit;

  private View layoutCourtCases;

  private View layoutEChallan;

  private View layoutArmLicense;

  private View layoutDurustDaam;

  private View layoutNewVehicleReg;

  private View layoutVehicleTransfer;

  private View layoutTokenTax;

  private View layoutTrafficUpdates;

  private View layoutVehicleVerify;

  private View layoutDepartment;

  private View layoutEmergencyNo;

  private View layoutMetro;

  private View layoutHospital;

  private View layoutRestaurants;

  private View layoutPublicPlaces;

  private View layoutEvents;

  /**
   * Unlike its neighbours, this click target is looked up by R.id.btnComplaint rather than a
   * layout_ id; it is bound and released the same way as the others.
   */
  private View btnComplaint;

  private View layoutPmdu;

  private View layoutBaytee;

  private View layoutCoronaVirus;

  private View layoutReportAccident;

  private View layoutBirthCertificate;

  private View layoutDeathCertificate;

  private View layoutWaterBilling;

  private View layoutPropertyBill;

  private View layoutIesco;

  private View layoutSngpl;

  private View layoutPtcl;

  private View layoutSmartTicketing;

  private View layoutCharacterCertificate;

  private View layoutPoliceVerification;

  private View layoutIslDrivingLicense;

  private View layoutReportIncident;

  private View layoutKidnapping;

  private View layoutHarassment;

  private View layoutMaps;

  private View layoutMissing;

  private View layoutRobbery;

  private View layoutCorruption;

  private View layoutCnic;

  private View layoutPassport;

  private View layoutFard;

  /**
   * source is the root that every lookup searches, so it must already be inflated and hold each id
   * used below; if one is absent the construction fails with an exception and no listener after
   * that point gets attached.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn: a lookup assigns it, it is copied into the matching
    // field, and it gets its listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType also casts to the given class, so a layout whose tvTempreture is not
    // an AppCompatTextView fails here rather than on first use; the quoted string only names the
    // field in the error message.
    target.tvTempreture = Utils.findRequiredViewAsType(source, R.id.tvTempreture, "field 'tvTempreture'", AppCompatTextView.class);
    // Fetched without a type argument, so viewTempreture (and mainView below) are bound as plain
    // View and any widget type in the layout is accepted.
    target.viewTempreture = Utils.findRequiredView(source, R.id.viewTempreture, "field 'viewTempreture'");
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    // The description names the fragment method the view is bound for, so a missing
    // layout_notifications id produces an error that points at onClickNotification.
    view = Utils.findRequiredView(source, R.id.layout_notifications, "method 'onClickNotification'");
    layoutNotifications = view;
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its instances.
    // It clears that flag before calling doClick and posts a reset to the main thread, so two taps
    // handled before that reset runs, even on two different views here, result in a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fake_notification, "method 'onclickFakeNotifications'");
    layoutFakeNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFakeNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_domicile, "method 'onClickDomicile'");
    layoutDomicile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDomicile();
      }
    });
    // The fragment method has to be named exactly onClickDonrivingPermit; that spelling is used
    // both in the description and in the call.
    view = Utils.findRequiredView(source, R.id.layout_driving_permit, "method 'onClickDonrivingPermit'");
    layoutDrivingPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDonrivingPermit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_court_cases, "method 'onClickCourtCases'");
    layoutCourtCases = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCourtCases();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_e_challan, "method 'onClickEChallan'");
    layoutEChallan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEChallan();
      }
    });
    // layout_arm_license is wired to onClickLicense, which is a different method from
    // onClickDrivingLicense, bound to layout_isl_driving_license further down.
    view = Utils.findRequiredView(source, R.id.layout_arm_license, "method 'onClickLicense'");
    layoutArmLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_durust_daam, "method 'onClickDurustDaam'");
    layoutDurustDaam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDurustDaam();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new_vehicle_reg, "method 'onClickVehicleReg'");
    layoutNewVehicleReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicleReg();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vehicle_transfer, "method 'onClickVehicleTransfer'");
    layoutVehicleTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicleTransfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_token_tax, "method 'onClickTokenTax'");
    layoutTokenTax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTokenTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_traffic_updates, "method 'onClickTrafficUpdate'");
    layoutTrafficUpdates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTrafficUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vehicle_verify, "method 'onClickVehicleVerify'");
    layoutVehicleVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicleVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_department, "method 'onclickDepartment'");
    layoutDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_emergency_no, "method 'onclickEmergencyNo'");
    layoutEmergencyNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEmergencyNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_metro, "method 'onclickMetro'");
    layoutMetro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickMetro();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hospital, "method 'onclickHospital'");
    layoutHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickHospital();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_restaurants, "method 'onclickRestaurant'");
    layoutRestaurants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickRestaurant();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_places, "method 'onclickPublicPlaces'");
    layoutPublicPlaces = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickPublicPlaces();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_events, "method 'onclickEvents'");
    layoutEvents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEvents();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComplaint, "method 'onclickComplaint'");
    btnComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pmdu, "method 'onClickPMDU'");
    layoutPmdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPMDU();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_baytee, "method 'onclickBaytee'");
    layoutBaytee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBaytee();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_corona_virus, "method 'onclickChorono'");
    layoutCoronaVirus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickChorono();
      }
    });
    // This is the only view bound to two methods, and the description lists both so a missing id
    // reports them together.
    view = Utils.findRequiredView(source, R.id.layout_report_accident, "method 'onClickReportIncident' and method 'onClickReportAccident'");
    layoutReportAccident = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both calls run in this order on every accepted click, onClickReportIncident first; if it
        // throws, onClickReportAccident is not reached.
        target.onClickReportIncident();
        target.onClickReportAccident();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth_certificate, "method 'onClickBirthCertificate'");
    layoutBirthCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_death_certificate, "method 'onClickDeathCertificate'");
    layoutDeathCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeathCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_water_billing, "method 'onClickWaterBilling'");
    layoutWaterBilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWaterBilling();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_property_bill, "method 'onClickPropertyBill'");
    layoutPropertyBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPropertyBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_iesco, "method 'onClickIESCO'");
    layoutIesco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIESCO();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sngpl, "method 'onClickSNGPL'");
    layoutSngpl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSNGPL();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ptcl, "method 'onClickPTCL'");
    layoutPtcl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPTCL();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_smart_ticketing, "method 'onClickSmartTicketing'");
    layoutSmartTicketing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSmartTicketing();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_character_certificate, "method 'onClickCharacterCertificate'");
    layoutCharacterCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCharacterCertificate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_police_verification, "method 'onClickPoliceVerification'");
    layoutPoliceVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPoliceVerification();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_isl_driving_license, "method 'onClickDrivingLicense'");
    layoutIslDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDrivingLicense();
      }
    });
    // layout_report_incident calls onClickAllIncident, not onClickReportIncident, so
    // onClickReportIncident is reached only through layout_report_accident above.
    view = Utils.findRequiredView(source, R.id.layout_report_incident, "method 'onClickAllIncident'");
    layoutReportIncident = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAllIncident();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_kidnapping, "method 'onClickReportKidnapping'");
    layoutKidnapping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportKidnapping();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_harassment, "method 'onClickReportHarrassment'");
    layoutHarassment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportHarrassment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_maps, "method 'onClickPoliceMaps'");
    layoutMaps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPoliceMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_missing, "method 'onClickReportMissing'");
    layoutMissing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportMissing();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_robbery, "method 'onClickReportRobbery'");
    layoutRobbery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportRobbery();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_corruption, "method 'onClickReportCorruption'");
    layoutCorruption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReportCorruption();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cnic, "method 'onClickCNIC'");
    layoutCnic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCNIC();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_passport, "method 'onClickPassport'");
    layoutPassport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassport();
      }
    });
    // This is the last lookup; once this listener is set, every field of this class is non-null,
    // which is the state unbind relies on.
    view = Utils.findRequiredView(source, R.id.layout_fard, "method 'onClickFard'");
    layoutFard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFard();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local so it can be cleared straight away while the local is still
    // used to null the fragment's fields.
    HomeFragment target = this.target;
    // Guards against a second unbind. After the first one every View field here is null, and the
    // setOnClickListener calls below would otherwise fail with a NullPointerException instead of
    // this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later line throws, the instance still counts as
    // unbound and a retry is stopped by the check above.
    this.target = null;

    // Only the fragment fields the constructor wrote are cleared; any other state the fragment
    // holds is left as it is.
    target.tvTempreture = null;
    target.viewTempreture = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.mainView = null;
    target.ivEmergency = null;

    // The listener is detached before the reference is dropped, since this class can no longer
    // reach the view once the field is null; a view that outlives the binding then no longer calls
    // into the fragment.
    layoutNotifications.setOnClickListener(null);
    layoutNotifications = null;
    layoutFakeNotification.setOnClickListener(null);
    layoutFakeNotification = null;
    layoutDomicile.setOnClickListener(null);
    layoutDomicile = null;
    layoutDrivingPermit.setOnClickListener(null);
    layoutDrivingPermit = null;
    layoutCourtCases.setOnClickListener(null);
    layoutCourtCases = null;
    layoutEChallan.setOnClickListener(null);
    layoutEChallan = null;
    layoutArmLicense.setOnClickListener(null);
    layoutArmLicense = null;
    layoutDurustDaam.setOnClickListener(null);
    layoutDurustDaam = null;
    layoutNewVehicleReg.setOnClickListener(null);
    layoutNewVehicleReg = null;
    layoutVehicleTransfer.setOnClickListener(null);
    layoutVehicleTransfer = null;
    layoutTokenTax.setOnClickListener(null);
    layoutTokenTax = null;
    layoutTrafficUpdates.setOnClickListener(null);
    layoutTrafficUpdates = null;
    layoutVehicleVerify.setOnClickListener(null);
    layoutVehicleVerify = null;
    layoutDepartment.setOnClickListener(null);
    layoutDepartment = null;
    layoutEmergencyNo.setOnClickListener(null);
    layoutEmergencyNo = null;
    layoutMetro.setOnClickListener(null);
    layoutMetro = null;
    layoutHospital.setOnClickListener(null);
    layoutHospital = null;
    layoutRestaurants.setOnClickListener(null);
    layoutRestaurants = null;
    layoutPublicPlaces.setOnClickListener(null);
    layoutPublicPlaces = null;
    layoutEvents.setOnClickListener(null);
    layoutEvents = null;
    btnComplaint.setOnClickListener(null);
    btnComplaint = null;
    layoutPmdu.setOnClickListener(null);
    layoutPmdu = null;
    layoutBaytee.setOnClickListener(null);
    layoutBaytee = null;
    layoutCoronaVirus.setOnClickListener(null);
    layoutCoronaVirus = null;
    layoutReportAccident.setOnClickListener(null);
    layoutReportAccident = null;
    layoutBirthCertificate.setOnClickListener(null);
    layoutBirthCertificate = null;
    layoutDeathCertificate.setOnClickListener(null);
    layoutDeathCertificate = null;
    layoutWaterBilling.setOnClickListener(null);
    layoutWaterBilling = null;
    layoutPropertyBill.setOnClickListener(null);
    layoutPropertyBill = null;
    layoutIesco.setOnClickListener(null);
    layoutIesco = null;
    layoutSngpl.setOnClickListener(null);
    layoutSngpl = null;
    layoutPtcl.setOnClickListener(null);
    layoutPtcl = null;
    layoutSmartTicketing.setOnClickListener(null);
    layoutSmartTicketing = null;
    layoutCharacterCertificate.setOnClickListener(null);
    layoutCharacterCertificate = null;
    layoutPoliceVerification.setOnClickListener(null);
    layoutPoliceVerification = null;
    layoutIslDrivingLicense.setOnClickListener(null);
    layoutIslDrivingLicense = null;
    layoutReportIncident.setOnClickListener(null);
    layoutReportIncident = null;
    layoutKidnapping.setOnClickListener(null);
    layoutKidnapping = null;
    layoutHarassment.setOnClickListener(null);
    layoutHarassment = null;
    layoutMaps.setOnClickListener(null);
    layoutMaps = null;
    layoutMissing.setOnClickListener(null);
    layoutMissing = null;
    layoutRobbery.setOnClickListener(null);
    layoutRobbery = null;
    layoutCorruption.setOnClickListener(null);
    layoutCorruption = null;
    layoutCnic.setOnClickListener(null);
    layoutCnic = null;
    layoutPassport.setOnClickListener(null);
    layoutPassport = null;
    layoutFard.setOnClickListener(null);
    layoutFard = null;
  }
}
