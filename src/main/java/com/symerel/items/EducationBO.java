package com.symerel.items;

/**
 * Education picker item: an id and title pair set only by its constructor.
 * No JSON key mapping is declared; the id is what the forms send.
 */
public class EducationBO {
    public int id;
    public String title;

    public EducationBO(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
