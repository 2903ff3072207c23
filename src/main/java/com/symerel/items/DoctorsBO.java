package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * City-guide people and numbers: "city-guides?type=doctor" and "city-guides?type=emergency_number"
 * share this shape. Emergency numbers use name, contact and icon; doctors the rest.
 */
public class DoctorsBO {

    @SerializedName("data")
    @Expose
    public List<Datum> doctorsData = null;

    public static class Datum {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("designation")
        @Expose
        public String designation;
        @SerializedName("location_name")
        @Expose
        public String locationName;
        /**
         * Opened with ACTION_VIEW, so it must be a full URL (e.g. a maps link).
         */
        @SerializedName("location_url")
        @Expose
        public String locationUrl;
        /**
         * Phone number, opened in the dialer as "tel:" + contact.
         */
        @SerializedName("contact")
        @Expose
        public String contact;
        @SerializedName("fee")
        @Expose
        public String fee;
        /**
         * Icon URL, passed to Glide as is.
         */
        @SerializedName("icon")
        @Expose
        public String icon;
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
