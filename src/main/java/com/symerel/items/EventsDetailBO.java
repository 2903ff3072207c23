package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event, from "events/{id}". data is a single object; its schedule entries have the same
 * shape as in EventsBO.
 */
public class EventsDetailBO {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("venue")
        @Expose
        public String venue;
        @SerializedName("contact")
        @Expose
        public String contact;
        /**
         * Only tested for null: it decides whether "get there" opens a map.
         */
        @SerializedName("map_url")
        @Expose
        public String mapUrl;
        @SerializedName("image")
        @Expose
        public Image image;
        @SerializedName("schedule")
        @Expose
        public List<EventsBO.Schedule> schedule = null;

        public static class Image {

            @SerializedName("path")
            @Expose
            public String path;

        }

    }
}
