package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Firebase's DatabaseReference: a path in an in-memory map of values. */
public class DatabaseReference {

    /**
     * Every write lands in this static map keyed by path. Unlike Firebase, there is no network,
     * persistence or listeners.
     */
    public static final Map<String, Object> values = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public DatabaseReference push() {
        // Uses a random UUID as the key, whereas Firebase generates time-ordered push IDs.
        return child(UUID.randomUUID().toString());
    }

    public Task<Void> setValue(Object value) {
        values.put(path, value);
        // Returns an already completed task, while Firebase completes it only after the write is
        // confirmed.
        return Tasks.forResult(null);
    }
}
