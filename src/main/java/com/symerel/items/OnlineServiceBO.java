/*
 * Holds a title, description, int image value and background Drawable for one entry, set only
 * through the constructor, not via JSON.
 */
package com.symerel.items;

import android.graphics.drawable.Drawable;

public class OnlineServiceBO {
    public String title, description;
    public int img;
    public Drawable bg;

    public OnlineServiceBO(String title, String description, int img, Drawable bg) {
        this.title = title;
        this.description = description;
        this.img = img;
        this.bg = bg;
    }
}
