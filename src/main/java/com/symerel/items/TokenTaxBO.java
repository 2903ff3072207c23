/*
 * Gson model shared by two replies: the record lookup fills the vehicle and tax fields of data,
 * and the challan reply also fills paymentDetails. Java serialization fails on any field whose
 * object is not Serializable, so marking only the outer class would not be enough; each nested
 * class declares it too. Every amount and date is held as a String, so nothing is parsed or
 * computed here.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Token-tax record (lookup by registration_no) and its payment challan ("excise/pay/{id}").
 * Passed between screens as the "tokenTaxBO" extra, so every nested type is Serializable.
 * paymentDetails is only read from the challan reply.
 */
public class TokenTaxBO implements Serializable {

    /**
     * Shown when the lookup answers 200 instead of 201 (no record opened).
     */
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null whenever the body lacks a data key, so check it before reading any field.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data implements Serializable {

        /**
         * Boxed, so a missing id stays null instead of 0; unboxing it then throws.
         */
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("vehicle_assessment_no")
        @Expose
        public String vehicleAssessmentNo;
        @SerializedName("registration_no")
        @Expose
        public String registrationNo;
        @SerializedName("filer_status")
        @Expose
        public String filerStatus;
        @SerializedName("tax_paid_from")
        @Expose
        public String taxPaidFrom;
        @SerializedName("tax_paid_upto")
        @Expose
        public String taxPaidUpto;
        /**
         * "Y" shows the due date as lifetime. A null value makes the screens give up on the record.
         */
        @SerializedName("veh_tax_paid_life_time")
        @Expose
        public String vehTaxPaidLifeTime;
        @SerializedName("owner_name")
        @Expose
        public String ownerName;
        @SerializedName("assessment_date")
        @Expose
        public String assessmentDate;
        @SerializedName("registration_date")
        @Expose
        public String registrationDate;
        @SerializedName("chassis_no")
        @Expose
        public String chassisNo;
        @SerializedName("maker_make")
        @Expose
        public String makerMake;
        @SerializedName("category")
        @Expose
        public String category;
        @SerializedName("engine_capacity")
        @Expose
        public String engineCapacity;
        @SerializedName("total_amount")
        @Expose
        public String totalAmount;
        @SerializedName("vehicle_status")
        @Expose
        public String vehicleStatus;
        /**
         * Null if the key is absent; an empty JSON array gives an empty list instead.
         */
        @SerializedName("details")
        @Expose
        public List<Detail> details = null;
        /**
         * A nested object; it stays null when the body has no payment_details key.
         */
        @SerializedName("payment_details")
        @Expose
        public PaymentDetails paymentDetails;

        /**
         * One tax line: its type and amount.
         */
        public static class Detail implements Serializable {

            /**
             * tax_type arrives as an object, so the readable label sits one level down as
             * taxType.name.
             */
            @SerializedName("tax_type")
            @Expose
            public TaxType taxType;
            @SerializedName("tax_amount")
            @Expose
            public String taxAmount;

            public static class TaxType implements Serializable {

                @SerializedName("name")
                @Expose
                public String name;

            }

        }

        /**
         * Amounts are kept as received: totalAmount is read from its own key rather than summed
         * from amount and esahulatAmount, and it is separate from Data.totalAmount.
         */
        public static class PaymentDetails implements Serializable {

            @SerializedName("tracking_id")
            @Expose
            public String trackingId;
            @SerializedName("amount")
            @Expose
            public String amount;
            @SerializedName("esahulat_amount")
            @Expose
            public String esahulatAmount;
            @SerializedName("total_amount")
            @Expose
            public String totalAmount;
            /**
             * Kept as the reply's date string; no format is checked.
             */
            @SerializedName("due_date")
            @Expose
            public String dueDate;

        }

    }
}
