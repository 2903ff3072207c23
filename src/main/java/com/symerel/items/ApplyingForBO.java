package com.symerel.items;

/**
 * Questionnaire "applying for" item: an id and title pair set only by its constructor.
 * No JSON key mapping is declared; the id is what the forms send.
 */
public class ApplyingForBO {
    public int id;
    public String title;

    public ApplyingForBO(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
