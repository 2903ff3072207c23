package com.symerel.interfaces;

/**
 * Row taps of BottomSheetNadra.
 */
public interface NadraInterface {

    void openNICOP();

    void openPOC();

    void openFRC();

    void openCancellationCertificate();
}
