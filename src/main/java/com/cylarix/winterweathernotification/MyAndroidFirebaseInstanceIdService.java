/*
 * Each start saves the current Firebase instance token into private shared preferences and then
 * stops the service; Utility reads it back under the same keys.
 */
package com.cylarix.winterweathernotification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

public class MyAndroidFirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getSharedPreferences(Utility.PREFS, MODE_PRIVATE).edit()
                .putString(Utility.TOKEN, FirebaseInstanceId.getInstance().getToken()).apply();
        stopSelf();
        // The work finishes inside this call, so there is no reason to restart the service if it
        // is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
