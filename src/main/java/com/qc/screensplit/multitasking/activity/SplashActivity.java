/*
 * Shows the splash layout, asks the application to show its app-open ad, and moves on to
 * MainActivity when that call reports completion.
 */
package com.qc.screensplit.multitasking.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qc.screensplit.multitasking.MainApplication;
import com.qc.screensplit.multitasking.R;

/**
 * Launcher: gives the app-open ad its chance, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MainApplication.getApplication().showAdIfAvailable(new MainApplication.OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing takes the splash off the back stack, so Back from the main screen does
                // not return here.
                finish();
            }
        });
    }
}
