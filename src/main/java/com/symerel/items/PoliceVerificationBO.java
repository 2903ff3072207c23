/*
 * Maps one verification record returned under a single "data" key, covering identity, license and
 * status details. The class and its Data member implement Serializable, so the record can be
 * passed on through Java serialization after Gson fills it.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoliceVerificationBO implements Serializable {

    @SerializedName("data")
    @Expose
    public PoliceVerificationBO.Data data;

    public class Data implements Serializable {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("app_id")
        @Expose
        public Integer appId;
        @SerializedName("passport_no")
        @Expose
        public String passportNo;
        @SerializedName("center_name")
        @Expose
        public String centerName;
        @SerializedName("cnic")
        @Expose
        public String cnic;
        @SerializedName("verification_date")
        @Expose
        public String verificationDate;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("father_name")
        @Expose
        public String fatherName;
        @SerializedName("contact_no")
        @Expose
        public String contactNo;
        @SerializedName("purpose")
        @Expose
        public String purpose;
        /**
         * Typed as Object, so the photo keeps whatever JSON shape arrives: Gson yields a String, a
         * Double for numbers, a map for objects, or null.
         */
        @SerializedName("photo")
        @Expose
        public Object photo;
        @SerializedName("img_object")
        @Expose
        public String imgObject;
        @SerializedName("house_no")
        @Expose
        public String houseNo;
        /**
         * A list of untyped elements, each a String, Double, List or map according to the JSON;
         * the list itself is null if the key is missing.
         */
        @SerializedName("address")
        @Expose
        public List<Object> address = null;
        @SerializedName("license_issue_date")
        @Expose
        public String licenseIssueDate;
        @SerializedName("license_type")
        @Expose
        public String licenseType;
        /**
         * Read as Integer: a number outside the int range makes Gson throw JsonSyntaxException,
         * and a JSON null leaves the field null.
         */
        @SerializedName("license_no")
        @Expose
        public Integer licenseNo;
        @SerializedName("previous_driving_license")
        @Expose
        public String previousDrivingLicense;
        @SerializedName("date_added")
        @Expose
        public String dateAdded;
        /**
         * The is_ fields hold integers exactly as sent and are not decoded here; a missing flag is
         * null rather than 0.
         */
        @SerializedName("is_disqualified")
        @Expose
        public Integer isDisqualified;
        @SerializedName("is_verified")
        @Expose
        public Integer isVerified;
        @SerializedName("is_found")
        @Expose
        public Integer isFound;
        @SerializedName("counter_no")
        @Expose
        public Integer counterNo;
        @SerializedName("is_suspended")
        @Expose
        public Integer isSuspended;
        /**
         * Holds markup text exactly as received; this class neither parses nor escapes it.
         */
        @SerializedName("html")
        @Expose
        public String html;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        @SerializedName("block_date")
        @Expose
        public String blockDate;
        @SerializedName("entry_date")
        @Expose
        public String entryDate;
        @SerializedName("expire_date")
        @Expose
        public String expireDate;
        @SerializedName("guardian")
        @Expose
        public String guardian;
        @SerializedName("guardian_relation")
        @Expose
        public String guardianRelation;
        @SerializedName("time_spend")
        @Expose
        public Object timeSpend;

    }

}
