/*
 * Holds one applicant's personal details and two addresses as flat public String fields, each tied
 * by @SerializedName to the exact key Gson reads or writes. Callers fill the fields directly and
 * hand the object to Gson, since the class has no behavior of its own. @Expose only matters when
 * Gson is built with excludeFieldsWithoutExposeAnnotation; every field here carries it, so that
 * setting drops none.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IDPApplicantBO {

    @SerializedName("first_name")
    @Expose
    public String firstName;

    @SerializedName("last_name")
    @Expose
    public String lastName;

    @SerializedName("father_name")
    @Expose
    public String fatherName;

    @SerializedName("cnic")
    @Expose
    public String cnic;

    /**
     * Dates travel as plain strings and no format is checked here, so whatever text a caller sets
     * is sent unchanged.
     */
    @SerializedName("date_of_birth")
    @Expose
    public String dob;

    @SerializedName("place_of_birth")
    @Expose
    public String birthPlace;

    @SerializedName("arrival_date")
    @Expose
    public String arrivalDate;

    @SerializedName("occupation")
    @Expose
    public String occupation;

    /**
     * Gender, marital status and religion ids are Strings, so an id such as 2 must be set as "2"
     * and Gson writes it as a JSON string, not a number.
     */
    @SerializedName("gender_id")
    @Expose
    public String genderID;

    @SerializedName("marital_status_id")
    @Expose
    public String maritalStatusID;

    @SerializedName("religion_id")
    @Expose
    public String religionID;

    @SerializedName("contact")
    @Expose
    public String contact;

    @SerializedName("qualification")
    @Expose
    public String qualification;

    @SerializedName("height")
    @Expose
    public String height;

    @SerializedName("blood_group")
    @Expose
    public String bloodGroup;

    @SerializedName("identification_mark")
    @Expose
    public String identityMark;

    /**
     * The bracketed name is one literal key: Gson writes "permanentAddress[address_line_1]" as a
     * single top-level key, not as a nested permanentAddress object. The temporary address keys
     * below follow the same pattern.
     */
    @SerializedName("permanentAddress[address_line_1]")
    @Expose
    public String permAddress1;

    @SerializedName("permanentAddress[address_line_2]")
    @Expose
    public String permAddress2;

    @SerializedName("permanentAddress[country_id]")
    @Expose
    public String permAddressCountryID;

    @SerializedName("permanentAddress[state_id]")
    @Expose
    public String permAddressStateID;

    @SerializedName("permanentAddress[city_id]")
    @Expose
    public String permAddressCityID;

    @SerializedName("permanentAddress[postcode]")
    @Expose
    public String permAddressPostcode;

    @SerializedName("temporaryAddress[address_line_1]")
    @Expose
    public String tempAddress1;

    @SerializedName("temporaryAddress[address_line_2]")
    @Expose
    public String tempAddress2;

    @SerializedName("temporaryAddress[country_id]")
    @Expose
    public String tempAddressCountryID;

    @SerializedName("temporaryAddress[state_id]")
    @Expose
    public String tempAddressStateID;

    @SerializedName("temporaryAddress[city_id]")
    @Expose
    public String tempAddressCityID;

    @SerializedName("temporaryAddress[postcode]")
    @Expose
    public String tempAddressPostcode;

}
