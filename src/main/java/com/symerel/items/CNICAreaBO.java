package com.symerel.items;

/**
 * CNIC issuing area: key is the value sent and stored as cnic_area (e.g. "punjab"), value is
 * the label shown. Set only by its constructor.
 */
public class CNICAreaBO {
    public String key;
    public String value;

    public CNICAreaBO(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
