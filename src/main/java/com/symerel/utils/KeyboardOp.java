/*
 * Hides the soft keyboard, either for the focused view of an activity or for a given EditText
 * after clearing its focus. Both methods catch and ignore any exception.
 */
package com.symerel.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class KeyboardOp {
   public static void hide(Context context){
       try {
           if(context!= null){
       InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

       // A context that is not an AppCompatActivity, or an activity with no focused view, throws
       // here; the catch block just prints the trace.
       inputManager.hideSoftInputFromWindow(
               ((AppCompatActivity) context).getCurrentFocus().getWindowToken(),
               InputMethodManager.HIDE_NOT_ALWAYS
       );}

       }
       catch (Exception e){
           e.printStackTrace();
       }
   }

   public static void hide(Context activity, EditText editText){
       try {
           editText.clearFocus();
           InputMethodManager inputMngr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
           inputMngr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
       }
       catch (Exception e){
       }
   }
}
