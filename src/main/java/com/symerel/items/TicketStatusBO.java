package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's smart tickets. reason, date, time and remarks are what the ticket request sends.
 */
public class TicketStatusBO {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public static class Datum {

        @SerializedName("reason")
        @Expose
        public String reason;
        @SerializedName("center_name")
        @Expose
        public String centerName;
        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("time")
        @Expose
        public String time;
        @SerializedName("remarks")
        @Expose
        public String remarks;

    }
}
