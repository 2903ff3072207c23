/*
 * Pairs a numeric id with a religion name for one option.
 */
package com.symerel.items;

public class ReligionBO {
    public int id;
    public String religion;

    public ReligionBO(int id, String religion) {
        this.id = id;
        this.religion = religion;
    }
}
