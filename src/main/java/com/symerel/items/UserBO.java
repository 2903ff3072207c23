package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Account reply (login, profile, profile update, picture upload, verification, password reset,
 * logout) and error body. The whole object is stored as JSON under USER_INFO_KEY through
 * ObjectSharedPreference, so a profile reply replaces the stored login reply: accessToken is
 * only read from the login reply, before it is stored. Fields a reply lacks stay null.
 */
public class UserBO {

    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Saved by the caller as "bearer " + accessToken.
     */
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    /**
     * Set by the forgot-password reply: the number the reset code went to.
     */
    @SerializedName("contact")
    @Expose
    public String contact;
    @SerializedName("user_data")
    @Expose
    public UserData userData;

    /**
     * The profile. Scalar keys are those the profile update sends; the two addresses keep the
     * camelCase keys of that request, like the nested objects of OnlineStatusBO.
     */
    public static class UserData {

        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("contact")
        @Expose
        public String contact;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("cnic")
        @Expose
        public String cnic;
        @SerializedName("cnic_issue_date")
        @Expose
        public String cnicIssueDate;
        /**
         * A CNICAreaBO key such as "punjab", not its label.
         */
        @SerializedName("cnic_area")
        @Expose
        public String cnicArea;
        @SerializedName("passport")
        @Expose
        public String passport;
        @SerializedName("date_of_birth")
        @Expose
        public String dateOfBirth;
        @SerializedName("occupation")
        @Expose
        public String occupation;
        /**
         * Null until the profile has been completed once; callers unbox it, so a stored user
         * without the key throws where it is read as a boolean.
         */
        @SerializedName("is_updated")
        @Expose
        public Boolean isUpdated;
        /**
         * id 1 is Pakistani (CNIC), 2 foreigner (passport).
         */
        @SerializedName("nationality")
        @Expose
        public Nationality nationality;
        @SerializedName("gender")
        @Expose
        public Gender gender;
        @SerializedName("marital_status")
        @Expose
        public MaritalStatus maritalStatus;
        @SerializedName("profile_image")
        @Expose
        public ProfileImage profileImage;
        @SerializedName("permanentAddress")
        @Expose
        public PermanentAddress permanentAddress;
        @SerializedName("temporaryAddress")
        @Expose
        public TemporaryAddress temporaryAddress;

        public static class Nationality {

            @SerializedName("id")
            @Expose
            public Integer id;

        }

        /**
         * id follows the GenderBO ids of utils/Constants (1 male, 2 female, 3 transgender).
         */
        public static class Gender {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }

        /**
         * id follows the MaritalBO ids of utils/Constants.
         */
        public static class MaritalStatus {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }

        public static class ProfileImage {

            /**
             * Full image URL, loaded with Glide.
             */
            @SerializedName("path")
            @Expose
            public String path;

        }

        /**
         * Passed to AddressActivity as the "permAddress" extra, so it and its parts are
         * Serializable.
         */
        public static class PermanentAddress implements Serializable {

            @SerializedName("address")
            @Expose
            public String address;
            @SerializedName("postcode")
            @Expose
            public String postcode;
            @SerializedName("country")
            @Expose
            public CountryBO.Country country;
            @SerializedName("state")
            @Expose
            public CountryBO.Country state;
            @SerializedName("city")
            @Expose
            public CountryBO.Country city;

        }

        /**
         * Same shape as PermanentAddress; passed as the "tempAddress" extra.
         */
        public static class TemporaryAddress implements Serializable {

            @SerializedName("address")
            @Expose
            public String address;
            @SerializedName("postcode")
            @Expose
            public String postcode;
            @SerializedName("country")
            @Expose
            public CountryBO.Country country;
            @SerializedName("state")
            @Expose
            public CountryBO.Country state;
            @SerializedName("city")
            @Expose
            public CountryBO.Country city;

        }

    }
}
