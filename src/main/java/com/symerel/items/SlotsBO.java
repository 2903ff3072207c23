package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Slots of one appointment type on one date, from "appointments/{type}?date=". data is a single
 * object: the type's name and its slot list.
 */
public class SlotsBO {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("appointments")
        @Expose
        public List<Appointment> appointments = null;

        public static class Appointment {

            /**
             * Time range split on '-' when booking, e.g. "9:00 AM - 9:30 AM".
             */
            @SerializedName("slot")
            @Expose
            public String slot;
            /**
             * "booked", "Not available" or anything else for a free slot (exact, case-sensitive
             * match). Set to "booked" locally after a successful booking.
             */
            @SerializedName("status")
            @Expose
            public String status;

        }

    }
}
