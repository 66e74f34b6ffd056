/*
 * Sends messages meant for toasts to the log under the tag "TToast", and keeps one cached Toast
 * built from the application context until reset clears it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastHelper {

    private static Toast toast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }


    // Messages are only logged, no toast is shown
    public static void show(Context context, String msg, int duration) {
        Log.e("TToast","toast msg: " + msg);
    }

    /**
     * A null context returns the cached toast, which stays null until a call with a non-null
     * context and again after reset.
     */
    private static Toast createToast(Context context) {
        if (context == null) {
            return toast;
        } else {
            return toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
    }

    public static void reset() {
        toast = null;
    }

}
