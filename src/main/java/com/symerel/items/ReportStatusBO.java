/*
 * Maps a list of reported incidents under "data". No links or meta keys are mapped, so no paging
 * data is kept even if the reply sends it.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportStatusBO {


    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public class Datum {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("incident_area")
        @Expose
        public String incidentArea;
        @SerializedName("police_station")
        @Expose
        public String policeStation;
        @SerializedName("incident_details")
        @Expose
        public String incidentDetails;
        @SerializedName("incident_date")
        @Expose
        public String incidentDate;
        @SerializedName("sub_category")
        @Expose
        public String subCategory;
        /**
         * status, toUserDetails and images are Object, so each keeps whatever JSON shape the
         * server sends (string, number, array, object or null) and must be type-checked before
         * use.
         */
        @SerializedName("status")
        @Expose
        public Object status;
        @SerializedName("to_user_details")
        @Expose
        public Object toUserDetails;
        @SerializedName("images")
        @Expose
        public Object images;
        @SerializedName("date_added")
        @Expose
        public String dateAdded;
        @SerializedName("audio")
        @Expose
        public String audio;

    }
}
