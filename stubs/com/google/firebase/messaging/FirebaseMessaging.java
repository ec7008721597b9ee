package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firebase Cloud Messaging: keeps the topics subscribed to. */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * It applies the same topic-name check as Firebase. It only records the topic in this local
     * set, while Firebase sends the subscription to its servers.
     */
    public void subscribeToTopic(String topic) {
        if (!topic.matches("[\\w.~%-]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        topics.add(topic);
    }
}
