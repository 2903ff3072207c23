/*
 * Stand-in for com.google.android.gms.tasks.OnCompleteListener of Google Play services
 * (play-services-tasks), which no machine here runs (README, "Stand-ins").
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
