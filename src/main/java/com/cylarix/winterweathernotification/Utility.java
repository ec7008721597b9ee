/*
 * Holds the shared preference file and key names used by the token service, and reads the cached
 * token back.
 */
package com.cylarix.winterweathernotification;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class Utility {

    static final String PREFS = "firebase";
    static final String TOKEN = "token";

    public static String getFirebaseInstanceId(Context context) {
        // The default is evaluated on every call, and it is returned only when no token has been
        // saved yet.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(TOKEN, FirebaseInstanceId.getInstance().getToken());
    }
}
