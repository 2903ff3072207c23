/*
 * Handles failed network calls. It logs the user out on an authentication failure, maps a thrown
 * error to an info dialog, and shows messages from JSON error bodies. Dialogs go through
 * Activities.showInfoDialog, and the session state is cleared through UserSharedPreference.
 */
package com.symerel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.symerel.R;
import com.symerel.activity.WelcomeScreenActivity;
import com.symerel.sharedpreferences.UserSharedPreference;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"SameParameterValue", "SpellCheckingInspection", "WeakerAccess"})
public class NetworkOP {
   public static void unAuthenticatedUser(Context context, Activity activity){
       // Clears the login flag, token and identity fields before navigating, so the welcome screen
       // sees a logged-out state.
       UserSharedPreference.saveIsUserLoggedIn(false);
       UserSharedPreference.saveUserToken("");
       UserSharedPreference.saveCNIC("");
       UserSharedPreference.saveNationality(0);
       UserSharedPreference.saveContact("");

       Intent i = new Intent(context, WelcomeScreenActivity.class);
       // CLEAR_TASK with NEW_TASK removes every existing activity from the task, so Back cannot
       // return to screens that need a login.
       i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
               Intent.FLAG_ACTIVITY_NEW_TASK);
       activity.startActivity(i);
   }

   public static void showAlert(Context context, Throwable t){
       // SocketTimeoutException is itself an IOException, so it must be tested first or a timeout
       // would get the generic network message.
       if (t instanceof SocketTimeoutException) {
           Activities.showInfoDialog(context, context.getString(R.string.connection_timeout), R.drawable.ic_timeout);

       } else if (t instanceof IOException) {
           if (!Activities.isNetworkConnected(context))
               Activities.showInfoDialog(context, context.getString(R.string.no_internet), R.drawable.ic_no_internet);
           else
               Activities.showInfoDialog(context, context.getString(R.string.invalid_response), R.drawable.ic_info_primary);

       } else {
           Activities.showInfoDialog(context, context.getString(R.string.invalid_response), R.drawable.ic_cancel);
       }
   }

   // Expects a body such as {"errors":{"email":["Taken"],"name":["Too short","Empty"]}}. Only the
   // first message of each key is used, giving "Taken\nToo short\n" in the order JSONObject
   // returns the keys.
   public static void show422Error(Context context, ResponseBody responseError){
       try {
           JSONObject errorBody;
           String message = "";
           // ResponseBody.string() reads and consumes the body, so it can be read only once.
           errorBody = new JSONObject(responseError.string()).getJSONObject("errors");

           Iterator<String> iter = errorBody.keys();
           while (iter.hasNext()) {
               String key = iter.next();
               message = message + errorBody.getJSONArray(key).get(0).toString() + "\n";
           }
           Activities.showInfoDialog(context, message, R.drawable.ic_info_primary);
       } catch (JSONException e) {
           e.printStackTrace();
       } catch (IOException e) {
           e.printStackTrace();
       }
   }

   // Shows the top-level "message" field of the error body. A missing field throws JSONException,
   // and then no dialog appears.
   public static void show401ErrorInLogin(Context context, ResponseBody responseError){
       JSONObject errorBody;
      String message = "";
       try {
           errorBody = new JSONObject(responseError.string());
           message = errorBody.getString("message");
          Activities.showInfoDialog(context, message,R.drawable.ic_info_primary);
       } catch (JSONException e) {
           e.printStackTrace();
       } catch (IOException e) {
           e.printStackTrace();
       }
   }
}
