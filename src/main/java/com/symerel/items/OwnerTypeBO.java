/*
 * Pairs a numeric id with a title for one owner type option.
 */
package com.symerel.items;

public class OwnerTypeBO {
    public int id;
    public String title;

    public OwnerTypeBO(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
