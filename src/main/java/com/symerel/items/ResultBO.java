/*
 * Maps an error reply: a top-level message plus an "errors" object whose keys name the input
 * fields that failed and whose values list the messages for each field. Only keys declared in
 * Errors are read, and Gson skips any other key in the reply. The declared keys cover password
 * changes, buyer and purchaser details with their addresses, vehicle data, a representative and
 * the purchase type.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultBO {

    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the reply has no "errors" key, so check it before reading any list.
     */
    @SerializedName("errors")
    @Expose
    public ResultBO.Errors errors;


    /**
     * Every field defaults to null and is set only when the reply names that key, so a non-null
     * list marks a field that failed. A list of two strings means two messages for that one field.
     */
    public class Errors {

        /**
         * current_password and password hold the errors of a password change.
         */
        @SerializedName("current_password")
        @Expose
        public List<String> currentPassword = null;

        @SerializedName("password")
        @Expose
        public List<String> password = null;


        /**
         * buyer holds errors about the buyer object as a whole, apart from the per-field keys that
         * follow.
         */
        @SerializedName("buyer")
        @Expose
        public List<String> buyer = null;

        /**
         * Dotted keys such as "buyer.name" are matched as single literal names. Gson does not
         * follow the dot into a nested buyer object, so the reply must use the flat dotted key.
         */
        @SerializedName("buyer.name")
        @Expose
        public List<String> buyerName = null;

        @SerializedName("buyer.cnic")
        @Expose
        public List<String> buyerCnic = null;

        @SerializedName("buyer.ntn")
        @Expose
        public List<String> buyerNtn = null;

        @SerializedName("buyer.passport_number")
        @Expose
        public List<String> buyerPassportNumber = null;

        /**
         * Uses a "passport." prefix rather than "buyer." or "purchaser.", so only that exact key
         * fills it.
         */
        @SerializedName("passport.passport_number")
        @Expose
        public List<String> passportNumber = null;


        @SerializedName("buyer.father_name")
        @Expose
        public List<String> buyerFatherName = null;

        @SerializedName("buyer.contact")
        @Expose
        public List<String> buyerContact = null;

        @SerializedName("buyer.other_contact")
        @Expose
        public List<String> buyerOtherContact = null;

        @SerializedName("buyer.owner_type_id")
        @Expose
        public List<String> buyerOwnerTypeId = null;

        @SerializedName("buyer.district_id")
        @Expose
        public List<String> buyerDistrictId = null;

        @SerializedName("buyer.tax_payer_type_id")
        @Expose
        public List<String> buyerTaxPayerTypeId = null;

        /**
         * Errors on the address as a whole come under the bare key, while errors on its city,
         * state and country ids use the longer dotted keys below.
         */
        @SerializedName("buyer.permanentAddress")
        @Expose
        public List<String> buyerPermanentAddress = null;

        @SerializedName("buyer.permanentAddress.city_id")
        @Expose
        public List<String> buyerPermanentAddressCityId = null;

        @SerializedName("buyer.permanentAddress.state_id")
        @Expose
        public List<String> buyerPermanentAddressStateId = null;

        @SerializedName("buyer.permanentAddress.country_id")
        @Expose
        public List<String> buyerPermanentAddressCountryId = null;

        @SerializedName("buyer.temporaryAddress")
        @Expose
        public List<String> buyerTemporaryAddress = null;

        @SerializedName("buyer.temporaryAddress.city_id")
        @Expose
        public List<String> buyerTemporaryAddressCityId = null;

        @SerializedName("buyer.temporaryAddress.state_id")
        @Expose
        public List<String> buyerTemporaryAddressStateId = null;

        @SerializedName("buyer.temporaryAddress.country_id")
        @Expose
        public List<String> buyerTemporaryAddressCountryId = null;



        /**
         * The purchaser keys repeat the buyer set one for one under a "purchaser." prefix, and
         * each lands in its own field, so buyer and purchaser errors are read separately.
         */
        @SerializedName("purchaser")
        @Expose
        public List<String> purchaser = null;

        @SerializedName("purchaser.name")
        @Expose
        public List<String> purchaserName = null;

        @SerializedName("purchaser.cnic")
        @Expose
        public List<String> purchaserCnic = null;

        @SerializedName("purchaser.ntn")
        @Expose
        public List<String> purchaserNtn = null;

        @SerializedName("purchaser.passport_number")
        @Expose
        public List<String> purchaserPassportNumber = null;


        @SerializedName("purchaser.father_name")
        @Expose
        public List<String> purchaserFatherName = null;

        @SerializedName("purchaser.contact")
        @Expose
        public List<String> purchaserContact = null;

        @SerializedName("purchaser.other_contact")
        @Expose
        public List<String> purchaserOtherContact = null;

        @SerializedName("purchaser.owner_type_id")
        @Expose
        public List<String> purchaserOwnerTypeId = null;

        @SerializedName("purchaser.district_id")
        @Expose
        public List<String> purchaserDistrictId = null;

        @SerializedName("purchaser.tax_payer_type_id")
        @Expose
        public List<String> purchaserTaxPayerTypeId = null;

        @SerializedName("purchaser.permanentAddress")
        @Expose
        public List<String> purchaserPermanentAddress = null;

        @SerializedName("purchaser.permanentAddress.city_id")
        @Expose
        public List<String> purchaserPermanentAddressCityId = null;

        @SerializedName("purchaser.permanentAddress.state_id")
        @Expose
        public List<String> purchaserPermanentAddressStateId = null;

        @SerializedName("purchaser.permanentAddress.country_id")
        @Expose
        public List<String> purchaserPermanentAddressCountryId = null;

        @SerializedName("purchaser.temporaryAddress")
        @Expose
        public List<String> purchaserTemporaryAddress = null;

        @SerializedName("purchaser.temporaryAddress.city_id")
        @Expose
        public List<String> purchaserTemporaryAddressCityId = null;

        @SerializedName("purchaser.temporaryAddress.state_id")
        @Expose
        public List<String> purchaserTemporaryAddressStateId = null;

        @SerializedName("purchaser.temporaryAddress.country_id")
        @Expose
        public List<String> purchaserTemporaryAddressCountryId = null;

        /**
         * vehicle collects errors on the vehicle as a whole, and the vehicle.* keys below carry
         * one list per attribute.
         */
        @SerializedName("vehicle")
        @Expose
        public List<String> vehicle = null;

        @SerializedName("vehicle.seats")
        @Expose
        public List<String> vehicleSeats = null;

        @SerializedName("vehicle.chasis")
        @Expose
        public List<String> vehicleChasis = null;

        @SerializedName("vehicle.engine_number")
        @Expose
        public List<String> vehicleEngineNumber = null;

        @SerializedName("vehicle.engine_capacity")
        @Expose
        public List<String> vehicleEngineCapacity = null;

        @SerializedName("vehicle.color")
        @Expose
        public List<String> vehicleColor = null;

        @SerializedName("vehicle.value")
        @Expose
        public List<String> vehicleValue = null;

        @SerializedName("vehicle.purchase_date")
        @Expose
        public List<String> vehiclePurchaseDate = null;

        @SerializedName("vehicle.laden_weight")
        @Expose
        public List<String> vehicleLadenWeight = null;

        @SerializedName("vehicle.unladen_weight")
        @Expose
        public List<String> vehicleUnladenWeight = null;

        @SerializedName("vehicle.vehicle_category_id")
        @Expose
        public List<String> vehicleVehicleCategoryId = null;

        @SerializedName("vehicle.vehicle_body_type_id")
        @Expose
        public List<String> vehicleVehicleBodyTypeId = null;

        @SerializedName("vehicle.commercial_category_id")
        @Expose
        public List<String> vehicleCommercialCategoryId= null;


        /**
         * There is no bare "representative" key, so an error on the representative object as a
         * whole is not captured.
         */
        @SerializedName("representative.cnic")
        @Expose
        public List<String> representativeCnic = null;

        @SerializedName("representative.name")
        @Expose
        public List<String> representativeName = null;

        @SerializedName("representative.contact")
        @Expose
        public List<String> representativeContact = null;

        @SerializedName("representative.father_name")
        @Expose
        public List<String> representativeFatherName = null;

        /**
         * purchase_type_id has no prefix and sits at the top level of the errors object.
         */
        @SerializedName("purchase_type_id")
        @Expose
        public List<String> purchaseTypeId = null;

    }

}
