package com.lorveza.anubhavmedia;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String Token="";
    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Reporting the refresh on logcat without the token itself
        Log.e(TAG, "Refreshed token received");
        System.out.println("token is refreshed");
        //calling the method store token and passing token
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(final String token) {
        //you can implement this method to store the token on your server
    }
}
