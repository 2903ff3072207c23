/*
 * Maps the reply to a submitted query: a top-level message plus a "data" object that echoes the
 * details, name, contact and email along with the stored record's id.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryBO {


    @SerializedName("data")
    @Expose
    public QueryBO.Data data;
    @SerializedName("message")
    @Expose
    public String message;


    public class Data {

        @SerializedName("details")
        @Expose
        public String details;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("contact")
        @Expose
        public String contact;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("id")
        @Expose
        public Integer id;

    }
}
