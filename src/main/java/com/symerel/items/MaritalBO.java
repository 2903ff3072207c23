/*
 * Pairs a numeric id with a display title for one marital status option.
 */
package com.symerel.items;

public class MaritalBO {
    public int id;
    public String maritalTitle;

    public MaritalBO(int id, String maritalTitle) {
        this.id = id;
        this.maritalTitle = maritalTitle;
    }
}
