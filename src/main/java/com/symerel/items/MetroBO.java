/*
 * Maps one page of a paged JSON list of routes: records under "data", navigation links under
 * "links" and paging counts under "meta". Each route carries its own list of stops, so a caller
 * walks metroData and then each entry's stops.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetroBO {

    /**
     * Stays null when the "data" key is missing, while an empty JSON array gives an empty list, so
     * callers need both checks.
     */
    @SerializedName("data")
    @Expose
    public List<MetroData> metroData = null;
    @SerializedName("links")
    @Expose
    public Links links;
    @SerializedName("meta")
    @Expose
    public Meta meta;

    public class Links {

        @SerializedName("first")
        @Expose
        public String first;
        @SerializedName("last")
        @Expose
        public String last;
        /**
         * Typed as Object so either a URL string or JSON null is accepted: Gson gives a String for
         * text and null when there is no previous page. The same holds for next.
         */
        @SerializedName("prev")
        @Expose
        public Object prev;
        @SerializedName("next")
        @Expose
        public Object next;

    }

    public class Meta {

        /**
         * Integer rather than int, so a missing or null value stays null, and unboxing it into an
         * int would throw NullPointerException.
         */
        @SerializedName("current_page")
        @Expose
        public Integer currentPage;
        @SerializedName("from")
        @Expose
        public Integer from;
        @SerializedName("last_page")
        @Expose
        public Integer lastPage;
        @SerializedName("path")
        @Expose
        public String path;
        @SerializedName("per_page")
        @Expose
        public Integer perPage;
        @SerializedName("to")
        @Expose
        public Integer to;
        @SerializedName("total")
        @Expose
        public Integer total;

    }

    public class MetroData {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("origin")
        @Expose
        public String origin;
        @SerializedName("destination")
        @Expose
        public String destination;
        @SerializedName("start_time")
        @Expose
        public String startTime;
        @SerializedName("end_time")
        @Expose
        public String endTime;
        @SerializedName("index")
        @Expose
        public Integer index;
        @SerializedName("stops")
        @Expose
        public List<Stops> stops = null;

        public class Stops {

            @SerializedName("number")
            @Expose
            public Integer number;
            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }

    }


}
