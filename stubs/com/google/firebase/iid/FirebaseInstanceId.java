package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for Firebase Instance ID: one random token. */
public class FirebaseInstanceId {

    /**
     * One random token for the JVM's lifetime with no network call, unlike Firebase, which may
     * return null.
     */
    private static final String TOKEN = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public String getToken() {
        return TOKEN;
    }
}
