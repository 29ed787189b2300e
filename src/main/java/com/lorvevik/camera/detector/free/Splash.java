/*
 * Shows a loading screen, starts the Unity Ads and StartApp SDKs, and lets the user into
 * StartActivity only after a one-time privacy-policy acceptance. That acceptance is stored as
 * "isFirstTime" in the "checkRun" preferences. On the first run the dialog decides the route:
 * accepting writes the flag as false and opens StartActivity, and cancelling closes the screen. On
 * later launches the flag already reads false, so a delayed task opens StartActivity after 2.5
 * seconds instead.
 */
package com.lorvevik.camera.detector.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import net.khirr.android.privacypolicy.PrivacyPolicyDialog;

public class Splash extends AppCompatActivity {
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        UnityAds.initialize(this,"YOUR_UNITY_GAME_ID",false);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",true);
        StartAppSDK.setUserConsent(this,"pas",  System.currentTimeMillis(),true);



        // StartApp's own splash ad is turned off, so this activity is the only splash shown.
        StartAppAd.disableSplash();
        sp = getSharedPreferences("checkRun",MODE_PRIVATE);
        editor = sp.edit();
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this,
                "https://app-policy.example/privacy-policy/",
                "https://app-policy.example/privacy-policy/");
        dialog.addPoliceLine("Ghost detector aka finder is a ghost hunting tool that detects and shows spirits using phone camera. This paranormal app can be used as a ghost communicator.Do you want to find ghosts or spirits in your house, your school, at your work? You just need to go with the phone and rotate the camera to different objects and the ghost detector will show the ghostly power in these objects.");
        // Only first-time users see the dialog; returning users get the timed hand-off below.
        if(sp.getBoolean("isFirstTime",true)) dialog.show();
        // Attaching the listener after show() still works, because button clicks are delivered on
        // the main thread after onCreate has returned.
        dialog.setOnClickListener(new PrivacyPolicyDialog.OnClickListener() {
            @Override
            public void onAccept(boolean isFirstTime) {
                // Writing false here sends every later launch into the timed branch below; apply()
                // saves in the background.
                editor.putBoolean("isFirstTime",false);
                editor.apply();
                Intent it = new Intent(Splash.this,StartActivity.class);
                startActivity(it);
                // Finishing removes the splash from the back stack, so pressing back in
                // StartActivity cannot return here.
                finish();
            }

            @Override
            public void onCancel() {
                // Cancel leaves the flag untouched, so the dialog appears again on the next
                // launch.
                finish();

            }
        });




        // Returning users skip straight to the start screen after a short delay
        boolean isFT = sp.getBoolean("isFirstTime",true);
        if(!isFT){
            // On a first run isFT is still true here, because onAccept can only run after onCreate
            // returns, so the dialog path and this delayed path never both start StartActivity in
            // one launch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent it = new Intent(Splash.this,StartActivity.class);
                    startActivity(it);
                    finish();
                }
            },2500);
        }
    }


}
