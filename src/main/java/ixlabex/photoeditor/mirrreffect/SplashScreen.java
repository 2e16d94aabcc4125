/*
 * Startup screen that starts AppUpdateService, copies ad unit ids and flags from remote config
 * into AdManager's static fields, preloads one native ad, and starts a remote config fetch and
 * activation before handing over to MainActivity. Ad ids are copied twice: right away from
 * whatever values are active, and again when the fetch chain completes, which is also where
 * AdManager.updateVersionNum is set. The fbnative_isfirst flag chooses between
 * AdManager.loadFbNativeAd and a native ad loader built inline from the ad SDK's classes.
 */
package ixlabex.photoeditor.mirrreffect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.ixlabex.mirrorphotoedtor.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ActivateFetched;
import com.google.firebase.remoteconfig.FetchDone;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SettingsWriter;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfDue;

import ads.AdListenerImpl;
import ads.AdManager;
import ads.NativeAdListener;

import e5.aj2;
import e5.fj2;
import e5.hi2;
import e5.ij2;
import e5.l5_2;
import e5.oi2;
import e5.t2_2;
import e5.tl2;
import e5.ul2;
import e5.va;
import e5.yj2;

import java.io.File;
import java.util.Objects;

import ixlabex.photoeditor.mirrreffect.adsworld.AppUpdateService;

public class SplashScreen extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Intent it = new Intent(this, AppUpdateService.class);
        startService(it);

        // The defaults come from the remote_config_defaults XML resource; the reads below return
        // the active or default value for each key.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);


        AdManager.fbInterId = remoteConfig.getString("fb_inter_id");
        AdManager.fbNativeId = remoteConfig.getString("fb_native_id");
        AdManager.admBannerKey = remoteConfig.getString("adm_banner_key");
        AdManager.admInterKey = remoteConfig.getString("adm_inter_key");
        AdManager.admNativeKey = remoteConfig.getString("adm_native_key");

        AdManager.fbNativeIsFirst = remoteConfig.getBoolean("fbnative_isfirst");
        remoteConfig.getBoolean("fbinter_isfirst");

        remoteConfig.getBoolean("fb_on");
        remoteConfig.getBoolean("adm_on");

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A minimum fetch interval of zero seconds means any earlier fetch counts as out of date;
        // the settings are written on the remote config executor through Tasks.call.
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);

        Tasks.call(remoteConfig.executor, new SettingsWriter(remoteConfig, configSettings));


        // The assignment stores the fbnative_isfirst value in AdManager.fbNativeIsFirst, and that
        // same value picks the branch: true loads through AdManager.loadFbNativeAd, false builds
        // the loader inline.
        if (AdManager.fbNativeIsFirst = remoteConfig.getBoolean("fbnative_isfirst")) {
            AdManager.loadFbNativeAd(this);
        } else {
            // AdManager.loadAdmNative is cleared right after the loader client is built, so later
            // passes skip this inline load until something sets the flag again.
            if (AdManager.loadAdmNative) {
                String admNativeId = AdManager.admNativeKey;
                Preconditions.checkNotNull(this, "context cannot be null");
                aj2 clientBuilder = ij2.j.b;
                va nativeAdCallbackHolder = new va();
                Objects.requireNonNull(clientBuilder);
                yj2 nativeAdLoaderClient = (yj2) new fj2(clientBuilder,
                        this, admNativeId, nativeAdCallbackHolder).b(this, false);
                AdManager.loadAdmNative = false;
                NativeAdListener listener = new NativeAdListener();
                // Each setup call on the loader client can throw RemoteException; each one is
                // caught and logged on its own, so one failed step does not stop the steps after
                // it.
                try {
                    nativeAdLoaderClient.H4(new l5_2(listener));
                } catch (RemoteException e2) {
                    t4.a_2.g2("Failed to add google native ad listener", e2);
                }
                VideoOptions.Builder builder = new VideoOptions.Builder();
                // Video in the native ad starts muted.
                builder.startMuted = true;
                VideoOptions adLoaderOptions = new VideoOptions(builder, null);
                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                optionsBuilder.videoOptions = adLoaderOptions;
                NativeAdOptions adOptions = optionsBuilder.build();
                try {
                    nativeAdLoaderClient.a3(new t2_2(adOptions));
                } catch (RemoteException e3) {
                    t4.a_2.g2("Failed to specify native ad options", e3);
                }
                AdListenerImpl currentListener = new AdListenerImpl();
                try {
                    nativeAdLoaderClient.s0(new hi2(currentListener));
                } catch (RemoteException e4) {
                    t4.a_2.g2("Failed to set AdListener.", e4);
                }
                AdLoader adLoaderHolder = null;
                try {
                    adLoaderHolder = new AdLoader(this, nativeAdLoaderClient.L3());
                } catch (RemoteException e5) {
                    t4.a_2.c2("Failed to build AdLoader.", e5);
                }
                tl2 builderData = new tl2();
                String id = "B3EEABB8EE11C2BE770B684D95219ECB";
                builderData.d.add(id);
                ul2 data = new ul2(builderData);
                try {
                    adLoaderHolder.loader.Q0(oi2.a(adLoaderHolder.context, data));
                } catch (RemoteException e) {
                    t4.a_2.c2("Failed to load ad.", e);
                }
            }
        }


        // The chain starts from the cached fetched configs and runs FetchIfDue with the minimum
        // interval stored in the fetch handler's preferences, falling back to ConfigFetchHandler's
        // default. It then runs FetchDone, and finally ActivateFetched on the remote config
        // executor.
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        long minimumFetchInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchIfDue(fetchHandler, minimumFetchInterval)).onSuccessTask(FetchDone.INSTANCE).onSuccessTask(remoteConfig.executor, new ActivateFetched(remoteConfig)).addOnCompleteListener(SplashScreen.this,
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {


                        AdManager.fbInterId = remoteConfig.getString("fb_inter_id");
                        AdManager.fbNativeId = remoteConfig.getString("fb_native_id");
                        AdManager.admBannerKey = remoteConfig.getString("adm_banner_key");
                        AdManager.admInterKey = remoteConfig.getString("adm_inter_key");
                        AdManager.admNativeKey = remoteConfig.getString("adm_native_key");


                        AdManager.fbNativeIsFirst = remoteConfig.getBoolean("fbnative_isfirst");
                        remoteConfig.getBoolean("fbinter_isfirst");

                        // updateVersionNum is set only here, so if this listener has not run,
                        // MainActivity's update check uses the value AdManager already held.
                        AdManager.updateVersionNum = (int) remoteConfig.getLong("update_version_num");
                        remoteConfig.getLong("adm_inter_after_count");

                        remoteConfig.getBoolean("fb_on");
                        remoteConfig.getBoolean("adm_on");


                    }
                });


        // Creates a directory named aaaa in the app's internal files directory; the mkdir result
        // is ignored, and an existing directory is left untouched.
        try {
            File rootFile = getFilesDir();
            File generalFile = new File(rootFile, "aaaa");
            generalFile.mkdir();

        } catch (Exception exception) {
            Log.e("kfjdfjkdf", "onCreate: " + exception.getMessage());
        }


        // The 6000 ms (6 s) delay does not wait for the fetch. Finishing removes the splash from
        // the back stack; leaving the splash first cancels it in onDestroy.
        splashHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        }, 6000);

    }

    public FirebaseRemoteConfig remoteConfig;
    /**
     * The field is initialised while the activity is constructed on the main thread, so this
     * Handler binds to the main looper and the delayed Runnable runs there.
     */
    public final Handler splashHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Passing null as the token removes every pending Runnable and message on this handler.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
