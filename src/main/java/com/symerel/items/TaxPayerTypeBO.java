package com.symerel.items;

/**
 * Tax payer type picker item: an id and title pair set only by its constructor.
 * No JSON key mapping is declared; the id is what the forms send.
 */
public class TaxPayerTypeBO {
    public int id;
    public String title;

    public TaxPayerTypeBO(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
