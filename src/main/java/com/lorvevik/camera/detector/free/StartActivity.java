/*
 * Serves as the home screen. It puts a Unity banner at the bottom, preloads a Unity interstitial,
 * shows a tip panel unless the user chose to stop seeing it, and asks for camera permission. That
 * choice is stored as "dId" in the "spD" preferences. Tapping ivFG shows the interstitial, and the
 * camera screen opens from the ad callbacks rather than from the tap itself: on completion, on
 * show failure, or when the preload fails. Each of those paths passes a random "bg" value. Ad
 * failures fall back to StartApp ads, the menu opens help or the privacy page, and back opens
 * DialogActivity.
 */
package com.lorvevik.camera.detector.free;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Random;

public class StartActivity extends AppCompatActivity {
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    SharedPreferences spD;
    SharedPreferences.Editor editor;
    RelativeLayout rlDialog;
    TextView tvOK, tvDS;
    BannerView bottomBanner;
     /**
      * Holds the "dId" flag as read once in onCreate, where true means the tip panel stays hidden.
      */
     boolean isD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        spD = getSharedPreferences("spD",Context.MODE_PRIVATE);
        editor = spD.edit();
        rlDialog = findViewById(R.id.rlDialog);
        tvOK = findViewById(R.id.tvOK);
        tvDS = findViewById(R.id.tvDS);

        // A 320x50 banner for placement "Banner_Android".
        bottomBanner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        // The listener is set before load() so that a load failure can swap in the StartApp
        // banner.
        bottomBanner.setListener(bannerListener);
        RelativeLayout rl = findViewById(R.id.relativeLayout);
        bottomBanner.load();
        rl.addView(bottomBanner);
        // Preloads the interstitial so the ivFG tap can show it; the result goes to loadListener.
        UnityAds.load("Interstitial_Android", loadListener);


        isD = spD.getBoolean("dId",false);
        if(isD){
            rlDialog.setVisibility(View.GONE);
        }

        findViewById(R.id.ivFG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad cannot be shown, onUnityAdsShowFailure still opens the camera screen,
                // so the tap leads there either way.
                UnityAds.show(StartActivity.this, "Interstitial_Android", new UnityAdsShowOptions(), showListener);




            }
        });
        // Hides the panel only for this session; nothing is saved, so it returns on the next
        // onCreate.
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDialog.setVisibility(View.GONE);

            }
        });
        tvDS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDialog.setVisibility(View.GONE);
                // Persists the choice, so the check on isD hides the panel in every later
                // onCreate.
                editor.putBoolean("dId",true);
                editor.apply();
            }
        });
        checkAndRequestPermissions();

    }
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {

        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // The StartApp interstitial is requested and the camera activity is started straight
            // after, without waiting for that ad.
            StartAppAd.showAd(StartActivity.this);

            int min = 0;//Minimum value
            Random random = new Random();
            // min is added to nextInt(10), so it shifts both ends of the range. For example, min = 3
            // gives values from 3 to 12.
            int bg = random.nextInt(10) + min; //This will give numbers between 0 and 9.
            Intent it = new Intent(StartActivity.this,InfraredCameraActivity.class);
            it.putExtra("bg",bg);
            startActivity(it);

        }

        public void onUnityAdsShowStart(String placementId) {}
        public void onUnityAdsShowClick(String placementId) {}
        // The completion state is ignored, so a finished ad and a skipped ad both lead to the
        // camera screen.
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            int min = 0;//Minimum value
            Random random = new Random();
            int bg = random.nextInt(10) + min; //This will give numbers between 0 and 9.
            Intent it = new Intent(StartActivity.this,InfraredCameraActivity.class);
            it.putExtra("bg",bg);
            startActivity(it);


        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the values that onOptionsItemSelected switches on.
        menu.add(Menu.NONE,0,Menu.NONE,"Privacy Policy");
        menu.add(Menu.NONE,1,Menu.NONE,"Help");
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case 1:
                Intent intent = new Intent(StartActivity.this,HelpImageScreenActivity.class);
                startActivity(intent);
               break;
            case 0:
                Intent it = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app-policy.example/privacy-policy/"));
                startActivity(it);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // An empty result array means the request was interrupted, and only index 0
                // matters because only CAMERA is requested.
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    } else {


                    }
                }
            }
            break;
        }
    }

    public void checkAndRequestPermissions() {
        // Runtime permissions apply from API 23; on API 22 and below, camera access is granted at
        // install.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            final String[] allPermissions = new String[]{Manifest.permission.CAMERA};
            if (ContextCompat.checkSelfPermission(StartActivity.this,
                    allPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(StartActivity.this,
                        allPermissions, REQUEST_PERMISSIONS);


            }

        }

    }
    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy() to release its resources along with the
        // activity.
        bottomBanner.destroy();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays open and DialogActivity is started on top of
        // it.
        Intent dialogIntent=new Intent(StartActivity.this,DialogActivity.class);
        startActivity(dialogIntent);

    }
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {

            // Fall back to the StartApp banner when the Unity banner fails
            findViewById(R.id.relativeLayout).setVisibility(View.GONE);
            findViewById(R.id.startAppBanner).setVisibility(View.VISIBLE);

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    };
    /**
     * Runs when the preload in onCreate fails, so the StartApp ad and the camera screen open
     * without any ivFG tap.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        // On success nothing happens here; the loaded ad waits for UnityAds.show in the ivFG
        // handler.
        public void onUnityAdsAdLoaded(String placementId) {}
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            StartAppAd.showAd(StartActivity.this);

            int min = 0;//Minimum value
            Random random = new Random();
            int bg = random.nextInt(10) + min; //This will give numbers between 0 and 9.
            Intent it = new Intent(StartActivity.this,InfraredCameraActivity.class);
            it.putExtra("bg",bg);
            startActivity(it);


        }
    };
}
