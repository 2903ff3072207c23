/*
 * Stand-in for com.google.android.gms.tasks.Task of Google Play services (play-services-tasks),
 * which no machine here runs (README, "Stand-ins"). Only what CoronaComplaintActivity calls: a task
 * that is already finished with its result.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }

    /** The listener runs on the main thread, after the caller returns, as Google Play services runs it. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
