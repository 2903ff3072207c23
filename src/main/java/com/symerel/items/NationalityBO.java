/*
 * Pairs a numeric id with a display title for one nationality option.
 */
package com.symerel.items;

public class NationalityBO {
    public int id;
    public String nationalityTitle;

    public NationalityBO(int id, String nationalityTitle) {
        this.id = id;
        this.nationalityTitle = nationalityTitle;
    }
}
