package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Named options list shared by several endpoints: certificate fee options, police service
 * centers, police stations and incident types. fee is only set where a fee applies.
 */
public class FeeTicketingBO {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public static class Datum {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Shown as text (a TextView's setText), so it is a String even when it holds a number.
         */
        @SerializedName("fee")
        @Expose
        public String fee;

    }
}
