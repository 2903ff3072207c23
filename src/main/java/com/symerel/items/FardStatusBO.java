/*
 * Gson maps the reply's data array onto Datum objects, one per application, each a flat set of
 * String fields named by @SerializedName; every field carries @Expose, so the mapping also holds
 * under a Gson that reads only exposed fields.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's fard applications. Keys are those the fard form sends.
 */
public class FardStatusBO {

    /**
     * Stays null when the reply has no data key, so callers must check it before looping.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public static class Datum {

        /**
         * "Pending", "Incomplete" or "Dispatched" show remarks as a note.
         */
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("remarks")
        @Expose
        public String remarks;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("contact")
        @Expose
        public String contact;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("cnic")
        @Expose
        public String cnic;
        @SerializedName("mauza")
        @Expose
        public String mauza;
        /**
         * Khata and khewat numbers are kept as text, so leading zeros or separators come through
         * as sent.
         */
        @SerializedName("khata_number")
        @Expose
        public String khataNumber;
        @SerializedName("khewat_number")
        @Expose
        public String khewatNumber;
        /**
         * Also text: no unit is attached and no arithmetic is done on it here.
         */
        @SerializedName("total_measurement")
        @Expose
        public String totalMeasurement;
        @SerializedName("purpose_of_issuance")
        @Expose
        public String purposeOfIssuance;
        @SerializedName("nature_of_land")
        @Expose
        public String natureOfLand;

    }
}
