package com.symerel.items;

/**
 * Child entered on the domicile children page. gender is the label shown, genderID the id sent.
 */
public class ChildBO {
    public String firstName;
    /**
     * The form has no last-name field and the constructor does not set it, so it stays empty
     * rather than null: the documents page sends it as a multipart text part, which cannot be null.
     */
    public String lastName = "";
    public String gender;
    public String dob;
    public String cnicFormB;
    public int genderID;

    public ChildBO(String firstName, String gender, String dob, String cnicFormB, int genderID) {
        this.firstName = firstName;
        this.gender = gender;
        this.dob = dob;
        this.cnicFormB = cnicFormB;
        this.genderID = genderID;
    }
}
