/*
 * Pairs a numeric id with a title for one occupation option.
 */
package com.symerel.items;

public class OccupationBO {
    public int id;
    public String title;

    public OccupationBO(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
