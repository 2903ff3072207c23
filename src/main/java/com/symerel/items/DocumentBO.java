package com.symerel.items;

/**
 * A document row: its title and the name of the file picked for it. fileName stays null (or
 * empty) until a file is chosen.
 */
public class DocumentBO {
    public String title;
    public String fileName;
}
