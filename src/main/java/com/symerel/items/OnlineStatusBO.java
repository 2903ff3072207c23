/*
 * Maps one page of a paged list of applications and their progress: records under "data",
 * navigation under "links" and counts under "meta". Each record carries applicant details, an
 * application type, a status and a list of documents, and each document has its own type. Every
 * class here implements Serializable, so a whole page or a single record can go through Java
 * object serialization as well as Gson.
 */
package com.symerel.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnlineStatusBO implements Serializable{


    @SerializedName("data")
    @Expose
    public List<OnlineStatusBO.Datum> data = null;
    @SerializedName("links")
    @Expose
    public OnlineStatusBO.Links links;
    @SerializedName("meta")
    @Expose
    public OnlineStatusBO.Meta meta;

    /**
     * Datum is a non-static inner class, so each instance holds a reference to its enclosing
     * OnlineStatusBO, and Java serialization writes that reference too when it is set; the
     * enclosing class must therefore also be Serializable for that to succeed.
     */
    public class Datum implements Serializable{

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("application_number")
        @Expose
        public String applicationNumber;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("father_name")
        @Expose
        public String fatherName;
        /**
         * Timestamps and dates are kept as the server's strings, with no parsing or time zone
         * handling here.
         */
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        @SerializedName("arrival_date")
        @Expose
        public String arrivalDate;
        @SerializedName("date_of_birth")
        @Expose
        public String dateOfBirth;
        @SerializedName("cnic")
        @Expose
        public String cnic;
        @SerializedName("contact")
        @Expose
        public String contact;
        @SerializedName("identification_mark")
        @Expose
        public String identificationMark;
        @SerializedName("spouse_name")
        @Expose
        public String spouseName;
        /**
         * Type and status each arrive as an object with an id and a name, and either is null when
         * its key is absent.
         */
        @SerializedName("applicationType")
        @Expose
        public OnlineStatusBO.Datum.ApplicationType applicationType;
        @SerializedName("applicationStatus")
        @Expose
        public OnlineStatusBO.Datum.ApplicationStatus applicationStatus;
        /**
         * Null when "documents" is absent, while an empty array gives an empty list, so callers
         * need both checks before iterating.
         */
        @SerializedName("documents")
        @Expose
        public List<OnlineStatusBO.Datum.Document> documents = null;


        public class ApplicationType implements Serializable{

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }

        public class ApplicationStatus implements Serializable {

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("name")
            @Expose
            public String name;

        }

        public class Document implements Serializable{

            @SerializedName("id")
            @Expose
            public Integer id;
            @SerializedName("url")
            @Expose
            public String url;
            @SerializedName("extension")
            @Expose
            public String extension;
            /**
             * Each document names its kind through a nested id and name pair, which is null if the
             * key is missing.
             */
            @SerializedName("documentType")
            @Expose
            public OnlineStatusBO.Datum.Document.DocumentType documentType;

            public class DocumentType implements Serializable{

                @SerializedName("id")
                @Expose
                public Integer id;
                @SerializedName("name")
                @Expose
                public String name;

            }


        }
    }

    public class Links implements Serializable{

        @SerializedName("first")
        @Expose
        public String first;
        @SerializedName("last")
        @Expose
        public String last;
        @SerializedName("prev")
        @Expose
        public Object prev;
        @SerializedName("next")
        @Expose
        public Object next;

    }

    public class Meta implements Serializable{

        @SerializedName("current_page")
        @Expose
        public Integer currentPage;
        @SerializedName("from")
        @Expose
        public Integer from;
        @SerializedName("last_page")
        @Expose
        public Integer lastPage;
        @SerializedName("path")
        @Expose
        public String path;
        @SerializedName("per_page")
        @Expose
        public Integer perPage;
        @SerializedName("to")
        @Expose
        public Integer to;
        @SerializedName("total")
        @Expose
        public Integer total;

    }

}
