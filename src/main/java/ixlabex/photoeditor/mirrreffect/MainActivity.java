/*
 * Home screen that wires three tiles and the back key to navigation, shows a banner sized to the
 * screen width, and can raise two blocking prompts driven by remote config values. The gallery and
 * creations tiles first check a storage permission and request it with code 15 or 21 when it is
 * missing. Once it is granted, they hand navigation to the callback given to AdManager.showAdThen.
 * A permission result for code 15 resumes the gallery path the same way. The back key opens an
 * exit dialog instead of closing the screen. A picked image that comes back with request code 25
 * is turned into a file path in SharedState.sharedUri before MirrorActivity opens.
 */
package ixlabex.photoeditor.mirrreffect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixlabex.mirrorphotoedtor.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import app.textoverlay.MarketLinkClickListener;
import app.textoverlay.RateAppClickListener;
import app.textoverlay.SharedState;
import app.textoverlay.ThanksExitClickListener;
import app.textoverlay.ThanksNavClickListener;

import ixlabex.photoeditor.mirrreffect.GetImage.activity.PhotoMainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MainActivity extends Activity {

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // AdManager.setupAds runs before any other AdManager call on this screen; showNativeAd
        // gets this layout's fb_container and bannerimg views as its targets.
        AdManager.setupAds(MainActivity.this);
        AdManager.showNativeAd(MainActivity.this,
                findViewById(R.id.fb_container),
                findViewById(R.id.bannerimg));


        galleryLayout = findViewById(R.id.gallery_ll);
        creationLayout = findViewById(R.id.creation_ll);
        moreLayout = findViewById(R.id.more_ll);


        adContainer = findViewById(R.id.adfrm);

        // The banner is built in code and added to the adfrm frame; its unit id
        // AdManager.admBannerKey is the value SplashScreen copied from remote config.
        bannerAd = new AdView(MainActivity.this);
        bannerAd.setAdUnitId(AdManager.admBannerKey);
        adContainer.addView(bannerAd);


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, truncating the
        // result: 1080 px at density 2.75 gives 392.7, so the ad is sized for 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        bannerAd.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        bannerAd.loadAd(adRequest);

        galleryLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Gallery needs WRITE_EXTERNAL_STORAGE; when it is missing, this tap only requests
                // it, and the answer arrives in onRequestPermissionsResult with code 15.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 15);
                } else {
                    // Starting PhotoMainActivity is deferred to onProceed, so it happens only when
                    // AdManager.showAdThen calls back.
                    AdManager.showAdThen(MainActivity.this, new AdManager.PermissionCallback() {
                        @Override
                        public void onProceed() {
                            Intent intent = new Intent(MainActivity.this, PhotoMainActivity.class);
                            startActivity(intent);

                        }
                    });
                }
            }
        });


        creationLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Creations need READ_EXTERNAL_STORAGE and use request code 21, which
                // onRequestPermissionsResult takes no action on, so after granting the user taps
                // the tile again.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 21);
                } else {
                    AdManager.showAdThen(MainActivity.this, new AdManager.PermissionCallback() {
                        @Override
                        public void onProceed() {

                            Intent intent = new Intent(MainActivity.this, MycreationActivity.class);
                            startActivity(intent);

                        }
                    });
                }
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the store page for this app's own package through the market scheme; if no
                // app handles that scheme, ActivityNotFoundException switches to the web URL of
                // the same page.
                Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(localIntent);
                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    startActivity(intent);
                }
            }
        });


        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // These reads return whatever remote config holds right now, either the defaults or values
        // activated by an earlier fetch; nothing on this screen fetches.
        removePackageFlag = remoteConfig.getBoolean("remove_pak_bul");
        updateFlag = remoteConfig.getBoolean("update_bul");
        removePackageName = remoteConfig.getString("remove_packg_name");


        // When remove_pak_bul is true, an item_rate dialog is shown; setCancelable(false) keeps
        // back presses and outside taps from closing it, so only the later and submit listeners
        // act, and submit receives remove_packg_name.
        if (removePackageFlag) {
            String removapck = removePackageName;

            AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this, R.style.traparentdialog);
            View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_rate, null);
            builder1.setView(v);
            AlertDialog dialog = builder1.create();
            dialog.show();
            dialog.setCancelable(false);

            TextView tvRateLater = v.findViewById(R.id.later);
            TextView tvRateSubmit = v.findViewById(R.id.submit);

            tvRateLater.setOnClickListener(new ThanksExitClickListener(MainActivity.this, dialog));
            tvRateSubmit.setOnClickListener(new MarketLinkClickListener(MainActivity.this, removapck));

        }


        try {
            // versionCode comes from this app's own package info; if the lookup throws,
            // currentVersionCode keeps its initial 12.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The update prompt needs both an installed version below AdManager.updateVersionNum and
        // update_bul set to true: with version 12 and updateVersionNum 13 it can show, with 13 and
        // 13 it cannot.
        if (currentVersionCode < AdManager.updateVersionNum) {

            if (updateFlag){
                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this, R.style.traparentdialog);
                View updateView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_rate, null);
                builder2.setView(updateView);
                AlertDialog updatedialog = builder2.create();
                updatedialog.show();
                updatedialog.setCancelable(false);

                TextView doyouWantUpdateLater = updateView.findViewById(R.id.later);
                TextView doyouWantUpdate = updateView.findViewById(R.id.submit);

                // Reuses the item_rate layout and its later and submit ids, here wired to the
                // update-case listeners, each of which is given the dialog.
                doyouWantUpdateLater.setOnClickListener(new ThanksNavClickListener(this, updatedialog));
                doyouWantUpdate.setOnClickListener(new RateAppClickListener(this, updatedialog));


            }
        }


    }

    public AdView bannerAd;
    public FrameLayout adContainer;

    public LinearLayout galleryLayout;
    public LinearLayout creationLayout, moreLayout;


    //For update App :
    public int currentVersionCode =12;


    public FirebaseRemoteConfig remoteConfig;

    public Boolean updateFlag;
    // Remote flag and package name for the package removal prompt
    public Boolean removePackageFlag;
    /**
     * The initial value is replaced in onCreate by remove_packg_name before the prompt reads it.
     */
    public String removePackageName = "com";

    /**
     * The banner follows the activity lifecycle: it is paused before super.onPause, resumed after
     * super.onResume and destroyed before super.onDestroy, and the null checks skip the call when
     * bannerAd was never assigned.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Does not call super, so back never closes the screen directly; each press builds and shows a
     * new exit dialog with its own native ad.
     */
    @Override
    public void onBackPressed() {
        final Dialog exitBuilderDialog = new Dialog(this, R.style.traparentdialog);
        View exitView = LayoutInflater.from(MainActivity.this).inflate(R.layout.exitdialog, null);
        exitBuilderDialog.setContentView(exitView);
        exitBuilderDialog.show();

        AdManager.showNativeAd(MainActivity.this,
                exitView.findViewById(R.id.fb_container),
                exitView.findViewById(R.id.bannerimg));


        TextView exitYes = exitView.findViewById(R.id.yes);
        TextView exitNo = exitView.findViewById(R.id.no);
        TextView rateApp = exitView.findViewById(R.id.rate);

        exitYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Exit waits on the ad callback, then opens ThanksActivity and finishes this
                // activity so it leaves the back stack.
                AdManager.showAdThen(MainActivity.this, new AdManager.PermissionCallback() {
                    @Override
                    public void onProceed() {
                        Intent intent = new Intent(MainActivity.this, ThanksActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

            }
        });
        exitNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitBuilderDialog.dismiss();
            }
        });
        rateApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before leaving for the store, so it is no longer showing
                // when the user returns.
                exitBuilderDialog.dismiss();
                Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(localIntent);
                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only request code 25 with RESULT_OK is handled; the returned content Uri is stored first
        // and then replaced.
        if (reqCode == 25 && resultCode == RESULT_OK) {

            SharedState.sharedUri = data.getData();
            Log.e("kkkjfe", "onActivityResult: " + SharedState.sharedUri);

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Reads the MediaStore DATA column of the picked item from the first cursor row to get
            // its file path, and closes the cursor before the path is used.
            Cursor cursor = getContentResolver().query(SharedState.sharedUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            Log.e("okfkkk", "onActivityResult: " + picturePath);
            cursor.close();

            // From here on, SharedState.sharedUri holds the file path parsed as a Uri, not the
            // content Uri, and MirrorActivity starts with that value.
            SharedState.sharedUri = Uri.parse(picturePath);

            Intent intent = new Intent(MainActivity.this, MirrorActivity.class);
            startActivity(intent);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 15) {
            // An empty grantResults array, which the platform returns when the request is
            // interrupted, is treated like a denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                AdManager.showAdThen(MainActivity.this, new AdManager.PermissionCallback() {
                    @Override
                    public void onProceed() {
                        Intent intent = new Intent(MainActivity.this, PhotoMainActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                Toast.makeText(MainActivity.this, "Please Allow this Permission for Edit image", Toast.LENGTH_SHORT).show();
            }
        }


    }
}
