package com.symerel.items;

import android.graphics.drawable.Drawable;

/**
 * Verification tile built in code: title, description, icon resource and background.
 */
public class VerificationBO {
    public String title, description;
    public int img;
    public Drawable bg;

    public VerificationBO(String title, String description, int img, Drawable bg) {
        this.title = title;
        this.description = description;
        this.img = img;
        this.bg = bg;
    }
}
