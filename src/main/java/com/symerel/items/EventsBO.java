package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Event list ("events", or one category). Only the first schedule entry is shown, so a present
 * schedule must hold at least one entry.
 */
public class EventsBO {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public static class Datum {

        /**
         * Passed on as the "eventID" extra; the detail is fetched from "events/{id}".
         */
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("venue")
        @Expose
        public String venue;
        @SerializedName("schedule")
        @Expose
        public List<Schedule> schedule = null;

    }

    /**
     * Dates and times are shown as received.
     */
    public static class Schedule {

        @SerializedName("start_date")
        @Expose
        public String startDate;
        @SerializedName("start_time")
        @Expose
        public String startTime;
        @SerializedName("end_date")
        @Expose
        public String endDate;
        @SerializedName("end_time")
        @Expose
        public String endTime;

    }
}
