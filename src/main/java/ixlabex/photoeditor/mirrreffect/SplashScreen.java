package ixlabex.photoeditor.mirrreffect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.ixlabex.mirrorphotoedtor.R;

import d4.d_2;
import d4.t_2;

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

import l5.i_2;

import r8.e_2;
import r8.g_2;
import r8.l_2;

import s8.k_2;

/**
 * Starts AppUpdateService and copies remote-config values into AdManager. It may preload one
 * native ad, starts a config fetch, then opens MainActivity after a fixed delay.
 */
public class SplashScreen extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Intent it = new Intent(this, AppUpdateService.class);
        startService(it);

        remoteConfig = g_2.b();
        remoteConfig.e(R.xml.remote_config_defaults);


        remoteConfig = g_2.b();
        remoteConfig.e(R.xml.remote_config_defaults);


        // First copy into AdManager uses the values available before the fetch. The fetch callback
        // below copies them again.
        AdManager.fbInterId = remoteConfig.d("fb_inter_id");
        AdManager.fbNativeId = remoteConfig.d("fb_native_id");
        AdManager.admBannerKey = remoteConfig.d("adm_banner_key");
        AdManager.admInterKey = remoteConfig.d("adm_inter_key");
        AdManager.admNativeKey = remoteConfig.d("adm_native_key");

        AdManager.fbNativeIsFirst = remoteConfig.a("fbnative_isfirst");
        remoteConfig.a("fbinter_isfirst");

        remoteConfig.a("fb_on");
        remoteConfig.a("adm_on");

        l_2.b_2 settingsBuilder = new l_2.b_2();
        settingsBuilder.a = 0L;
        l_2 configSettings = new l_2(settingsBuilder, null);

        g_2 changer = remoteConfig;
        t4.a_2.b(changer.c, new e_2(changer, configSettings));


        // The assignment inside the condition both stores the flag in AdManager and chooses the
        // branch.
        if (AdManager.fbNativeIsFirst = remoteConfig.a("fbnative_isfirst")) {
            AdManager.loadFbNativeAd(this);
        } else {
            // loadAdmNative is cleared a few lines below, so later launches of this screen in the
            // same process skip this block.
            if (AdManager.loadAdmNative) {
                String admNativeId = AdManager.admNativeKey;
                t4.a_2.m(this, "context cannot be null");
                aj2 clientBuilder = ij2.j.b;
                va nativeAdCallbackHolder = new va();
                Objects.requireNonNull(clientBuilder);
                yj2 nativeAdLoaderClient = (yj2) new fj2(clientBuilder,
                        this, admNativeId, nativeAdCallbackHolder).b(this, false);
                AdManager.loadAdmNative = false;
                NativeAdListener listener = new NativeAdListener();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    nativeAdLoaderClient.H4(new l5_2(listener));
                } catch (RemoteException e2) {
                    t4.a_2.g2("Failed to add google native ad listener", e2);
                }
                t_2.a_2 builder = new t_2.a_2();
                builder.a = true;
                t_2 adLoaderOptions = new t_2(builder, null);
                f4.d_2.a_2 optionsBuilder = new f4.d_2.a_2();
                optionsBuilder.e = adLoaderOptions;
                f4.d_2 adOptions = optionsBuilder.a();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    nativeAdLoaderClient.a3(new t2_2(adOptions));
                } catch (RemoteException e3) {
                    t4.a_2.g2("Failed to specify native ad options", e3);
                }
                AdListenerImpl currentListener = new AdListenerImpl();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    nativeAdLoaderClient.s0(new hi2(currentListener));
                } catch (RemoteException e4) {
                    t4.a_2.g2("Failed to set AdListener.", e4);
                }
                d_2 adLoaderHolder = null;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoaderHolder = new d_2(this, nativeAdLoaderClient.L3());
                } catch (RemoteException e5) {
                    t4.a_2.c2("Failed to build AdLoader.", e5);
                }
                tl2 builderData = new tl2();
                String id = "B3EEABB8EE11C2BE770B684D95219ECB";
                builderData.d.add(id);
                ul2 data = new ul2(builderData);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoaderHolder.b.Q0(oi2.a(adLoaderHolder.a, data));
                } catch (RemoteException e) {
                    t4.a_2.c2("Failed to load ad.", e);
                }
            }
        }


        g_2 firebaseRemoteConfig = remoteConfig;
        k_2 fetchHandler = firebaseRemoteConfig.g;
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", k_2.i);
        fetchHandler.e.b().i(fetchHandler.c, new s8.g_2(fetchHandler, minimumFetchInterval)).o(r8.d_2.a).p(firebaseRemoteConfig.c, new r8.b_2(firebaseRemoteConfig)).b(SplashScreen.this,
                new l5.d_2<Boolean>() {
                    @Override
                    public void a(i_2<Boolean> task) {


                        // Re-reads the ad ids and flags after the fetch completes, so AdManager
                        // reflects the fetched values from here on.
                        AdManager.fbInterId = remoteConfig.d("fb_inter_id");
                        AdManager.fbNativeId = remoteConfig.d("fb_native_id");
                        AdManager.admBannerKey = remoteConfig.d("adm_banner_key");
                        AdManager.admInterKey = remoteConfig.d("adm_inter_key");
                        AdManager.admNativeKey = remoteConfig.d("adm_native_key");


                        AdManager.fbNativeIsFirst = remoteConfig.a("fbnative_isfirst");
                        remoteConfig.a("fbinter_isfirst");

                        // The long is cast to int; values above Integer.MAX_VALUE would wrap.
                        // MainActivity compares its version code against this number.
                        AdManager.updateVersionNum = (int) remoteConfig.c("update_version_num");
                        remoteConfig.c("adm_inter_after_count");

                        remoteConfig.a("fb_on");
                        remoteConfig.a("adm_on");


                    }
                });


        try {
            File rootFile = getFilesDir();
            // mkdir returns false without throwing when "aaaa" already exists under the app's
            // files dir.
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

    public g_2 remoteConfig;
    public final Handler splashHandler = new Handler();

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
