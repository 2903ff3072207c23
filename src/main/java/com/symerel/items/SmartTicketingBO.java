package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a ticket request or an incident report. data.condition is "success" or "error";
 * data.data holds the success text and data.errorMsg the error text.
 */
public class SmartTicketingBO {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("condition")
        @Expose
        public String condition;
        @SerializedName("data")
        @Expose
        public String data;
        @SerializedName("error_msg")
        @Expose
        public String errorMsg;

    }
}
