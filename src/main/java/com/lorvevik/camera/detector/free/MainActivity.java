/*
 * Home screen of a camera-detector app. On start it initialises two ad SDKs and shows a banner. It
 * also shows a notice dialog until the user picks "don't show again", which is stored under "dId"
 * in shared preferences. Tapping the main image shows an interstitial and opens
 * InfraredCameraActivity with a random background index from 0 to 9. Camera permission is
 * requested at startup, the options menu opens two external pages, and Back opens DialogActivity
 * instead of leaving.
 */
package com.lorvevik.camera.detector.free;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    TextView tvOK, tvDS;
    /**
     * Copy of the stored "dId" flag read in onCreate; true means the notice dialog starts hidden.
     */
    boolean isD;
    RelativeLayout rlDialog;
    SharedPreferences spD;
    SharedPreferences.Editor editor;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad SDK is initialised before the layout is inflated; splash and automatic
        // interstitials are then turned off, so ads appear where showAd is called explicitly.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.activity_main);

        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        // The "spD" preferences file holds the dismissal flag; the editor is kept as a field so
        // the "don't show again" handler can write through it.
        spD = getSharedPreferences("spD", MODE_PRIVATE);
        editor = spD.edit();
        rlDialog = findViewById(R.id.rlDialog);
        tvOK = findViewById(R.id.tvOK);
        tvDS = findViewById(R.id.tvDS);
        // The banner is created in code, added to banner_container and released in onDestroy.
        adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Defaults to false, so on a first launch the dialog is visible.
        isD = spD.getBoolean("dId", false);
        if (isD) {
            rlDialog.setVisibility(View.GONE);
        }

        findViewById(R.id.ivFG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartAppAd.showAd(MainActivity.this);
                Random random = new Random();
                // nextInt(10) yields 0 to 9; for example, r = 7 is sent as the "bg" extra.
                int r = random.nextInt(10);
                Intent intent = new Intent(MainActivity.this, InfraredCameraActivity.class);
                intent.putExtra("bg", r);
                startActivity(intent);
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK hides the dialog for this session only; nothing is saved, so the dialog
                // reappears on the next launch.
                rlDialog.setVisibility(View.GONE);
            }
        });
        tvDS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDialog.setVisibility(View.GONE);
                // apply writes asynchronously; the saved true flag makes onCreate hide the dialog
                // on every later launch.
                editor.putBoolean("dId", true);
                editor.apply();
            }
        });

        checkAndRequestPermissions();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item ids 0 and 1 are the values onOptionsItemSelected switches on.
        menu.add(Menu.NONE, 0, Menu.NONE, "Privacy Policy");
        menu.add(Menu.NONE, 1, Menu.NONE, "Sponsored Apps");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Opens the URL in whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/privacy-policy/")));
                break;
            case 1:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Only the first result is checked because a single permission is requested; an
                // empty array means the request was interrupted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

    public void checkAndRequestPermissions() {
        // Runtime permissions apply only above API 22; older versions grant CAMERA at install
        // time.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            String permission = Manifest.permission.CAMERA;
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSIONS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner that onCreate created and loaded.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish this activity; DialogActivity is launched
        // on top instead.
        Intent intent = new Intent(MainActivity.this, DialogActivity.class);
        startActivity(intent);
    }
}
