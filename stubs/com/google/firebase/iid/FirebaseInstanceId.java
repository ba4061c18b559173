/* Stand-in for Firebase Cloud Messaging (a push server that can't be had here): a token made once. */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public String getToken() {
        return token;
    }
}
