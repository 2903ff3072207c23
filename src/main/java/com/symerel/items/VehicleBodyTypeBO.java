package com.symerel.items;

/**
 * Vehicle body type picker item: an id and title pair set only by its constructor.
 * No JSON key mapping is declared; the id is what the forms send.
 */
public class VehicleBodyTypeBO {
    public int id;
    public String title;

    public VehicleBodyTypeBO(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
