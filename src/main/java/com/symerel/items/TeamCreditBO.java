/*
 * Gson model of a two-level list: data holds the sections, and each section's team list holds its
 * members; Team is declared beside Datum rather than inside it.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Team credits: sections, each with a title and its members.
 */
public class TeamCreditBO {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public static class Datum {

        @SerializedName("title")
        @Expose
        public String title;
        /**
         * Null when a section has no team key, since Gson leaves the initializer's null in place.
         */
        @SerializedName("team")
        @Expose
        public List<Team> team = null;

    }

    public static class Team {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("designation")
        @Expose
        public String designation;
        @SerializedName("department")
        @Expose
        public String department;
        /**
         * Photo URL, passed to Glide as is.
         */
        @SerializedName("image")
        @Expose
        public String image;

    }
}
