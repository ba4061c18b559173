package com.lorveza.anubhavmedia;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;

public class Splash extends ActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set the screen content from a layout resource. The resource will be inflated, adding all top-level views to the screen.
        setContentView(R.layout.splash);
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not used
            }

            public void onFinish() {
                // Start the next activity
                Intent mainIntent = new Intent(Splash.this.getBaseContext(), MainActivityhome.class);
                startActivity(mainIntent);
                // Close the activity so the user won't able to go back this
                // activity pressing Back button
                finish();
            }
        }.start();

    }

}
