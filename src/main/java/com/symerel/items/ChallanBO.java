/*
 * Gson maps the response's data object onto Data; every amount and the due date stay strings and
 * are shown as received, without parsing.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * E-sahulat challan of an application, from "e-sahulat/{id}". Amounts are shown with a
 * "/- Rps" suffix.
 */
public class ChallanBO {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("tracking_id")
        @Expose
        public String trackingId;
        @SerializedName("amount")
        @Expose
        public String amount;
        /**
         * The e-sahulat charge, kept apart from amount; total_amount comes as sent and is not
         * summed here.
         */
        @SerializedName("esahulat_amount")
        @Expose
        public String esahulatAmount;
        @SerializedName("total_amount")
        @Expose
        public String totalAmount;
        @SerializedName("due_date")
        @Expose
        public String dueDate;

    }
}
