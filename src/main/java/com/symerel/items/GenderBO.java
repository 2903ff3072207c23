package com.symerel.items;

/**
 * Gender picker item: an id and title pair set only by its constructor.
 * No JSON key mapping is declared; the id is what the forms send.
 */
public class GenderBO {
    public int id;
    public String genderTitle;

    public GenderBO(int id, String genderTitle) {
        this.id = id;
        this.genderTitle = genderTitle;
    }
}
