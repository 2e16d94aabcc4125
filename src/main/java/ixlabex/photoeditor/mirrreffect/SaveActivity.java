/*
 * Previews a saved image whose file path arrives in the imgurl extra, shows a banner sized to the
 * screen width, and offers two share buttons. Both share buttons wrap the same file in a
 * FileProvider content Uri and send it with ACTION_SEND through a chooser; the second one also
 * restricts the intent to the com.whatsapp package. The back image calls onBackPressed, and the
 * banner is paused, resumed and destroyed along with the activity.
 */
package ixlabex.photoeditor.mirrreffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.ixlabex.mirrorphotoedtor.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class SaveActivity extends Activity {

    public ImageView previewImage;

    public File imageFile;

    public LinearLayout shareLayout,whatsappLayout;
    public String imagePath;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        previewImage = findViewById(R.id.image);

        imagePath = getIntent().getStringExtra("imgurl");
        imageFile = new File(imagePath);

        // Glide loads the file Uri into previewImage as a Drawable, using the request manager
        // obtained for this activity.
        RequestManager requestManager = Glide.get(this).getRequestManagerRetriever().get(this);
        Uri imageFileUri = Uri.fromFile(imageFile);
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageFileUri).into(previewImage);

        shareLayout = findViewById(R.id.share_ll);
        whatsappLayout = findViewById(R.id.wahts_ll);

        backButton = findViewById(R.id.backImage);


        // banner ad



        adContainer = findViewById(R.id.adfrm);


        bannerAd = new AdView(SaveActivity.this);
        bannerAd.setAdUnitId(AdManager.admBannerKey);
        adContainer.addView(bannerAd);


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The screen width in pixels divided by density, truncated: 720 px at density 2.0 gives a
        // 360-unit ad width.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        bannerAd.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        bannerAd.loadAd(adRequest);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imagePath != null){
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The authority is the package name plus ".provider";
                    // FileProvider.getUriForFile throws IllegalArgumentException if no provider
                    // with that authority is declared or if the file lies outside its configured
                    // paths.
                    Uri imageUri = FileProvider.getUriForFile(SaveActivity.this, getPackageName() + ".provider", imageFile);

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Images files.");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    shareIntent.putExtra(Intent.EXTRA_STREAM,imageUri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content Uri,
                    // which it otherwise could not read.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // With a null title, the chooser shows the system's default title.
                    startActivity(Intent.createChooser(shareIntent,null));
                }

            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (imagePath != null){
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    Uri imageUri = FileProvider.getUriForFile(SaveActivity.this, getPackageName() + ".provider", imageFile);

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Images files.");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    shareIntent.putExtra(Intent.EXTRA_STREAM,imageUri);
                    // setPackage limits matching to com.whatsapp; every other extra and flag is
                    // the same as in the general share.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent,null));
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        


    }

    public AdView bannerAd;
    public FrameLayout adContainer;

    /**
     * The banner is paused before super.onPause, resumed after super.onResume and destroyed before
     * super.onDestroy, and the null checks skip the call when no banner was built.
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
}
