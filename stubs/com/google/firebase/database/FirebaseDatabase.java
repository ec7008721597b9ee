package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database. */
public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // Returns a new object on every call, whereas Firebase returns one shared default
        // instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
