/*
 * Maps the reply for a single notification, whose fields sit under one "data" object rather than a
 * list. Compared with a list item, its media adds a file extension and its type adds a description
 * and a status.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetailBO {

    @SerializedName("data")
    @Expose
    public NotificationDetailBO.DetailBO data;

    public class DetailBO {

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
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("media")
        @Expose
        public NotificationDetailBO.DetailBO.Media media;
        /**
         * Type is declared on NotificationDetailBO, not inside DetailBO, so it is reached through
         * the outer class name.
         */
        @SerializedName("type")
        @Expose
        public NotificationDetailBO.Type type;

        public class Media {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("url")
            @Expose
            public String url;
            /**
             * The extension is the text the server sends; it is not derived from url here.
             */
            @SerializedName("extension")
            @Expose
            public String extension;

        }

    }

    public class Type {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("status")
        @Expose
        public String status;

    }
}
