package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * City-guide places: "city-guides?type=" hospital, restaurant and public_place share this
 * shape.
 */
public class HospitalBO {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public static class Datum {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("location_name")
        @Expose
        public String locationName;
        /**
         * Kind of place, e.g. the food type of a restaurant.
         */
        @SerializedName("type")
        @Expose
        public String type;
        /**
         * Phone number, opened in the dialer as "tel:" + contact.
         */
        @SerializedName("contact")
        @Expose
        public String contact;
        /**
         * Opened with ACTION_VIEW, so it must be a full URL (e.g. a maps link).
         */
        @SerializedName("location_url")
        @Expose
        public String locationUrl;
        @SerializedName("image")
        @Expose
        public Image image;

        public static class Image {

            @SerializedName("url")
            @Expose
            public String url;

        }

    }
}
