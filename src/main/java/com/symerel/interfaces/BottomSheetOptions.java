package com.symerel.interfaces;

/**
 * Row taps of BottomSheetForForms. Which method a row calls depends on HomeFragment.formType.
 */
public interface BottomSheetOptions {

    void openNewForm();

    void openStatus();

    void openVerification();

    void openMagisterialCourt();

    void openRevenueCourt();

    void openWebview();

    void payBill();

    void openCoronaChatBoard();

    void openCoronaComplaintForm();
}
