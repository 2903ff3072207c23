package com.symerel.interfaces;

/**
 * Row taps of ChallanFormDialog.
 */
public interface ChallanForm {

    void uploadChallan();

    void downloadChallan();
}
