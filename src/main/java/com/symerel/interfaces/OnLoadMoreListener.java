package com.symerel.interfaces;

/**
 * Called by CourtCasesAdapter when the list is scrolled to its last rows.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
