/*
 * Closing screen reached from the exit dialog: it shows a native ad and three actions, and ignores
 * the back key. The rate text opens this app's store page, falling back to the web URL. The yes
 * layout finishes this activity, and the close layout waits on the AdManager.showAdThen callback
 * before reopening MainActivity and finishing.
 */
package ixlabex.photoeditor.mirrreffect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlabex.mirrorphotoedtor.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

public class ThanksActivity extends AppCompatActivity {

    public LinearLayout yesLayout, closeLayout;
    public TextView rateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        // Ads are set up before showNativeAd fills this layout's fb_container and bannerimg views.
        AdManager.setupAds(this);
        yesLayout = findViewById(R.id.yesll);
        closeLayout = findViewById(R.id.closell);
        rateText = findViewById(R.id.ratetxt);


        AdManager.showNativeAd(this,
                findViewById(R.id.fb_container),
                findViewById(R.id.bannerimg));


        rateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("market://details?id=");
                localStringBuilder.append(getPackageName());
                try {
                    startActivity( new Intent("android.intent.action.VIEW", Uri.parse(localStringBuilder.toString())));
                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.showAdThen(ThanksActivity.this, new AdManager.PermissionCallback() {
                    @Override
                    public void onProceed() {
                        Intent intent = new Intent(ThanksActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing after starting MainActivity removes this screen from the back
                        // stack, so back from MainActivity does not return here.
                        finish();
                    }
                });
            }
        });


    }

    /**
     * An empty body with no super call makes the back key do nothing, so the screen is left only
     * through the yes or close actions, or by the rate text opening the store.
     */
    @Override
    public void onBackPressed() {
    }
}
