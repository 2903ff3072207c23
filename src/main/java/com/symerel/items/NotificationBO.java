/*
 * Maps one page of a paged notification list: items under "data", navigation under "links" and
 * counts under "meta". Each item nests an optional media reference and a type with its own id and
 * name.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationBO {

    @SerializedName("data")
    @Expose
    public List<NotificationBO.Datum> data = null;
    @SerializedName("links")
    @Expose
    public NotificationBO.Links links;
    @SerializedName("meta")
    @Expose
    public NotificationBO.Meta meta;

    /**
     * Declared static, so a Datum holds no reference to an enclosing NotificationBO, unlike Links,
     * Meta and the Media and Type classes nested inside it.
     */
    public static class Datum {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("summary")
        @Expose
        public String summary;
        @SerializedName("date")
        @Expose
        public String date;
        /**
         * Status arrives as free text, and nothing here limits its values.
         */
        @SerializedName("status")
        @Expose
        public String status;
        /**
         * Left null when the item has no "media" object in the JSON, so check it before reading
         * the url.
         */
        @SerializedName("media")
        @Expose
        public Media media;
        @SerializedName("type")
        @Expose
        public Type type;
        public class Media {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("url")
            @Expose
            public String url;

        }

        public class Type {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }

    }

    public class Links {

        @SerializedName("first")
        @Expose
        public String first;
        @SerializedName("last")
        @Expose
        public String last;
        /**
         * prev and next are Object so both a JSON null, meaning no neighbouring page, and a URL
         * string deserialize.
         */
        @SerializedName("prev")
        @Expose
        public Object prev;
        @SerializedName("next")
        @Expose
        public Object next;

    }

    public class Meta {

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
}
