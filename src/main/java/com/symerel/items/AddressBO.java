package com.symerel.items;

/**
 * Address picked in AddressActivity, kept by the form that opened it. The ids are 0 when the
 * result carried none.
 */
public class AddressBO {
    public String address;
    public String postcode;
    public int countryId;
    public int stateId;
    public int cityId;
}
