package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Vehicle verification reply (registration_no and registration_date). Passed to the detail
 * screen as the "data" extra, so it is Serializable; only the first entry is shown.
 */
public class VehicleResponseBO implements Serializable {

    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    /**
     * The keys are the upper-case column names of the excise record, which is why the field
     * names look odd: each is the key with its first letter lowered.
     */
    public static class Datum implements Serializable {

        @SerializedName("REGISTRATION_NO")
        @Expose
        public String rEGISTRATIONNO;
        /**
         * Spelt "CHASIS" in the key.
         */
        @SerializedName("CHASIS_NO")
        @Expose
        public String cHASISNO;
        @SerializedName("ENGINE_NO")
        @Expose
        public String eNGINENO;
        @SerializedName("REGISTRATION_DATE")
        @Expose
        public String rEGISTRATIONDATE;
        @SerializedName("BODY_TYPE")
        @Expose
        public String bODYTYPE;
        @SerializedName("MAKER_MAKE")
        @Expose
        public String mAKERMAKE;
        @SerializedName("ENGINE_CAPACITY")
        @Expose
        public String eNGINECAPACITY;
        @SerializedName("CNIC")
        @Expose
        public String cNIC;
        /**
         * The only optional value: its row is left out when null.
         */
        @SerializedName("NTN")
        @Expose
        public String nTN;
        @SerializedName("OWNER_NAME")
        @Expose
        public String oWNERNAME;
        @SerializedName("FATHER_HUSBAND_NAME")
        @Expose
        public String fATHERHUSBANDNAME;

    }
}
