/*
 * Stores any object as a Gson JSON string under a preference key and rebuilds it from that string
 * as the given class.
 */
package com.symerel.sharedpreferences;

import com.google.gson.Gson;

public class ObjectSharedPreference {

    public static void saveObject(Object object, String key){
       String jsonString = new Gson().toJson(object);
        SharedPref.save(key,jsonString);
    }

    public static <GenericClass> GenericClass getObject(

            Class<GenericClass> classType,String prefName) {
        // A missing key yields the empty default string.
        String stringJSON = SharedPref.read(prefName, "");
        if (stringJSON != null) {
            return new Gson().fromJson(stringJSON, classType);
        }else
            return null;
    }
}
