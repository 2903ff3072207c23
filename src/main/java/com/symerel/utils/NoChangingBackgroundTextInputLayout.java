/*
 * A TextInputLayout that keeps its EditText background's colour filter unchanged when an error is
 * set or the drawable state changes. Each override saves the current filter, lets the base class
 * run, and then puts the saved filter back, undoing any error tint the base class applied to the
 * background.
 */
package com.symerel.utils;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;

public class NoChangingBackgroundTextInputLayout extends TextInputLayout {
    public NoChangingBackgroundTextInputLayout(Context context) {
        super(context);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {
        // The filter must be captured before super runs, because super is what replaces it.
        ColorFilter backgroundColorFilter = getBackgroundDefaultColorFilter();
        super.setError(error);
        updateBackgroundColorFilter(backgroundColorFilter);
    }

    @Override
    protected void drawableStateChanged() {
        ColorFilter backgroundColorFilter = getBackgroundDefaultColorFilter();
        super.drawableStateChanged();
        updateBackgroundColorFilter(backgroundColorFilter);
    }

    /**
     * Does nothing when there is no EditText or background yet, such as during construction before
     * a child is added.
     */
    private void updateBackgroundColorFilter(ColorFilter colorFilter){
        if(getEditText() != null && getEditText().getBackground() != null) {
            getEditText().getBackground().setColorFilter(colorFilter);
        }
    }

    /**
     * Returns null when there is no EditText or background to read from.
     */
    private ColorFilter getBackgroundDefaultColorFilter(){
        if(getEditText() != null && getEditText().getBackground() != null) {
            return  DrawableCompat.getColorFilter(getEditText().getBackground());
        }
        else
            return null;
    }
}
