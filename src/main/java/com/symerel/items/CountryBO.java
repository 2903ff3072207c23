package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Countries, states or cities: the "countries", "states?country=" and "cities?state=" lists share
 * this shape. Country is also the type of the country, state and city of a stored user address,
 * which travels as an Intent extra, hence Serializable.
 */
public class CountryBO {

    @SerializedName("data")
    @Expose
    public List<Country> data = null;

    public static class Country implements Serializable {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;

    }
}
