/*
 * Shows the activity_help layout and nothing more; no buttons or listeners are wired, so Back
 * simply finishes it.
 */
package com.lorvevik.camera.detector.free;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help screen: the help picture.
 */
public class HelpImageScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
