package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged court-case list. Loading more stops when meta.to equals meta.total.
 */
public class CourtCasesBO {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;
    @SerializedName("meta")
    @Expose
    public Meta meta;

    public static class Datum {

        /**
         * Also the downloaded file's name, with "." + extension appended.
         */
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("details")
        @Expose
        public String details;
        @SerializedName("date")
        @Expose
        public String date;
        /**
         * URL of the file that is downloaded or opened.
         */
        @SerializedName("attachment")
        @Expose
        public String attachment;
        /**
         * File extension without the dot, e.g. "pdf".
         */
        @SerializedName("extension")
        @Expose
        public String extension;

    }

    /**
     * Compared with Objects.equals, so both null also counts as the last page.
     */
    public static class Meta {

        @SerializedName("to")
        @Expose
        public Integer to;
        @SerializedName("total")
        @Expose
        public Integer total;

    }
}
