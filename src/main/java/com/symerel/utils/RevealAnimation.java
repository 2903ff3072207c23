package com.symerel.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.symerel.activity.EmergencyActivity;

/**
 * Circular reveal from a tapped view into EmergencyActivity, and back. The centre travels as two
 * intent extras, in screen coordinates.
 */
public class RevealAnimation {
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

    private static final long DURATION = 400;

    private final View mView;
    private final Activity mActivity;
    private final boolean isRevealed;
    private int revealX;
    private int revealY;

    /**
     * Opens EmergencyActivity with the centre of view as the reveal centre, without the default
     * window transition.
     */
    public static void startRevealActivity(View view, Context context, Activity activity) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Intent intent = new Intent(context, EmergencyActivity.class);
        intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, location[0] + view.getWidth() / 2);
        intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, location[1] + view.getHeight() / 2);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Hides rootLayout and reveals it once it is laid out. Without the extras it is shown at once.
     */
    public RevealAnimation(View rootLayout, Intent intent, Activity activity) {
        mView = rootLayout;
        mActivity = activity;
        isRevealed = intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y);
        if (isRevealed) {
            mView.setVisibility(View.INVISIBLE);
            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);
            mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    revealActivity();
                }
            });
        } else {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the screen centre into rootLayout's own coordinates, then grows the circle from it.
     */
    private void revealActivity() {
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        revealX -= location[0];
        revealY -= location[1];
        float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mView, revealX, revealY, 0, finalRadius);
        circularReveal.setDuration(DURATION);
        circularReveal.setInterpolator(new AccelerateInterpolator());
        mView.setVisibility(View.VISIBLE);
        circularReveal.start();
    }

    /**
     * Shrinks rootLayout back to the reveal centre, then finishes the activity.
     */
    public void unRevealActivity() {
        if (!isRevealed || !mView.isAttachedToWindow()) {
            mActivity.finish();
            return;
        }
        float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(mView, revealX, revealY, finalRadius, 0);
        circularReveal.setDuration(DURATION);
        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mView.setVisibility(View.INVISIBLE);
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        });
        circularReveal.start();
    }
}
