package com.symerel.items;

/**
 * One label and value row of a detail list, built in code.
 */
public class VehicleInfoBO {
    public String key;
    public String value;

    public VehicleInfoBO(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
