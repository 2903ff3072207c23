package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Current weather. Only main.temp is read, in kelvin (the home screen shows it in °C).
 */
public class WeatherBO {

    @SerializedName("main")
    @Expose
    public Main main;

    public static class Main {

        @SerializedName("temp")
        @Expose
        public Float temp;

    }
}
