/*
 * Shows a picked photo in a square preview that copies one window of the image into two or four
 * mirrored, repeated or rotated pieces, under an optional decorative frame, and saves the result
 * as a JPEG for the next screen. onCreate loads and rotates the image, fills the filter and mode
 * lists, and creates MirrorView. Mode taps go through selectFilter, which turns an adapter
 * position into a mode index and frame and rebuilds the layouts and then the MirrorMode table.
 * Filter taps start BackgroundTask, which stores filteredBitmap for onDraw. Saving rebuilds the
 * layout at output size and draws into an off-screen bitmap, and needsRefresh makes onResume
 * restore the preview layout.
 */
package ixlabex.photoeditor.mirrreffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import adapters.FilterAdapter;
import adapters.MirrorModeAdapter;

import ads.AdManager;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.ixlabex.mirrorphotoedtor.R;

import filters.GpuBitmapProvider;

import imaging.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.textoverlay.MemoryUtils;
import mirror.MirrorMode;
import app.textoverlay.SharedState;
import app.textoverlay.HideViewRunnable;

import models.FilterItem;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import v8.a0_2;
import v8.b0_2;
import v8.c0_2;
import v8.d0_2;
import v8.e_2;
import v8.g_2;
import v8.h0_2;
import v8.h_2;
import v8.i0_2;
import v8.i_2;
import v8.j0_2;
import v8.j_2;
import v8.k0_2;
import v8.l_2;
import v8.m_2;
import v8.n_2;
import v8.o0_2;
import v8.o_2;
import v8.p_2;
import v8.q_2;
import v8.v_2;
import v8.w_2;
import v8.x_2;
import v8.y_2;
import v8.z_2;

/**
 * Activity hosting the mirror preview; its public fields are state shared by the inner MirrorView,
 * the save callback and BackgroundTask.
 */
@SuppressLint("ClickableViewAccessibility")
public class MirrorActivity extends Activity {
    /**
     * Screen size in pixels from DisplayMetrics; onCreate replaces a non-positive value with
     * Display.getSize. The preview is screenWidth by screenWidth, and the mirror-mode save uses
     * both values.
     */
    public int screenHeight;
    public int screenWidth;
    public Bitmap sourceBitmap;
    /**
     * Space in pixels above and below the plain image fit, set in onCreate from 92 and 140
     * density-independent pixels; at density 3 these are 276 and 420.
     */
    public float topMargin;
    public float bottomMargin;
    public int displayWidth;
    public ProgressBar progressBar;
    public FrameLayout adFrame;
    public AdView adView;
    public RecyclerView mirrorRecycler;
    public RecyclerView filterRecycler;
    public MirrorModeAdapter mirrorAdapter;
    public FilterAdapter filterAdapter;
    public ImageView backImage;
    /**
     * Frame drawables indexed by the tapped mode position, not by the mode index selectFilter
     * derives from it; positions 0 to 36 are valid.
     */
    public int[] frameResources;
    /**
     * Filtered copy of sourceBitmap written by BackgroundTask on a worker thread; when non-null,
     * onDraw and the mirror-mode save draw it instead of sourceBitmap.
     */
    public Bitmap filteredBitmap;
    public int displayHeight;
    public LinearLayout filterLayout;
    public LinearLayout threeDLayout;
    public ImageView threeDImage;
    public ImageView filterImage;
    public TextView threeDText;
    public TextView filterText;
    public TextView nextText;
    public LinearLayout mirrorContainer;
    /**
     * Flip matrices created by the MirrorView constructor and reset in place by setFlipMatrices;
     * initRegions passes these same objects to every MirrorMode it builds.
     */
    public Matrix flipHorizontal;
    public Matrix flipVertical;
    public Matrix flipBoth;
    public Matrix noFlip;
    public MirrorView mirrorView;
    public List<FilterItem> filters = new ArrayList<>();
    /**
     * Aspect of the whole mirror area as width to height; equal values give a square, and the
     * layout methods divide by both, so neither may be zero.
     */
    public float ratioWidth = 16.0f;
    public float ratioHeight = 16.0f;
    /**
     * Last tapped mode position, kept so selectFilter can run again after a save has rebuilt the
     * layout at output size.
     */
    public int selectedMode = 0;
    /**
     * Set once a successful save has started the next screen; onResume then runs selectFilter and
     * clears it.
     */
    public boolean needsRefresh = false;

    /**
     * Switches the preview to the mode and frame for an adapter position and turns the frame on.
     * The layout methods run before initRegions because they allocate new rectangles and set the
     * touch modes that initRegions reads into a fresh MirrorMode table, so any drag of the old
     * source window is dropped.
     */
    public final void selectFilter(int position) {
        this.mirrorView.showFrame = true;
        // Map the tapped item to the index of the mirror mode it uses
        if (position <= 15 || position >= 20) {
            // Positions 0 to 15 alternate: even gives mode 1 and odd gives mode 2, so each pair of
            // positions shows the left or right mirror. Positions 16 to 19 keep their own number,
            // and 20 and up subtract 4, so position 36 gives mode 32, the last slot in modes.
            this.mirrorView.mode = position > 19 ? position - 4 : position % 2 != 0 ? position > 20 ? position : 2 : 1;
        } else {
            this.mirrorView.mode = position;
        }
        // The square screenWidth by screenWidth size is used, matching the size MirrorView was
        // created with.
        this.mirrorView.setFlipMatrices(this.screenWidth, this.screenWidth);
        this.mirrorView.layoutHorizontal(this.screenWidth, this.screenWidth);
        this.mirrorView.layoutSide(this.screenWidth, this.screenWidth);
        this.mirrorView.layoutVertical(this.screenWidth, this.screenWidth);
        this.mirrorView.initRegions();
        // The previous frame is recycled before the next is decoded, so only one frame bitmap is
        // held; onDraw skips a recycled frame.
        if (!(this.mirrorView.frameBitmap == null || this.mirrorView.frameBitmap.isRecycled())) {
            this.mirrorView.frameBitmap.recycle();
        }
        this.mirrorView.frameBitmap = BitmapFactory.decodeResource(getResources(), frameResources[position]);
        // postInvalidate schedules a redraw, and onDraw then reads the new mode and frame.
        this.mirrorView.postInvalidate();
    }

    @Override
    public void onBackPressed() {
        // The dialog is set up through the builder's AlertParams fields; Yes finishes the
        // activity, and No has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "ExitAlert";
        params.mMessage = "Do you want to Exit this Activity?";
        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MirrorActivity.this.finish();
            }
        };
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = exitListener;
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = null;
        builder.create().show();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second_demo);
        AdManager.setupAds(this);
        this.backImage = (ImageView) findViewById(R.id.backImage);
        this.filterRecycler = (RecyclerView) findViewById(R.id.filterecycler);
        this.backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MirrorActivity.this.finish();
            }
        });
        this.adFrame = (FrameLayout) findViewById(R.id.adfrm);
        // The banner is created in code and placed in the ad frame; onPause, onResume and
        // onDestroy pass the activity lifecycle on to it.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(AdManager.admBannerKey);
        this.adFrame.addView(this.adView);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The ad width is given in density-independent pixels, widthPixels divided by density, so
        // 1080 pixels at density 2.625 gives 411.
        AdSize adSize = AdSize.forWidth(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        this.adView.setAdSize(adSize);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        this.adView.loadAd(adRequest);
        this.mirrorRecycler = (RecyclerView) findViewById(R.id.recycler);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.threeDLayout = (LinearLayout) findViewById(R.id.three_d_ll);
        this.filterLayout = (LinearLayout) findViewById(R.id.filter_ll);
        this.filterText = (TextView) findViewById(R.id.filter_txt);
        this.threeDText = (TextView) findViewById(R.id.t_txt);
        this.filterImage = (ImageView) findViewById(R.id.filterimg);
        this.threeDImage = (ImageView) findViewById(R.id.timg);
        // The order of this list is what FilterAdapter positions index: BackgroundTask looks up
        // filters by the tapped position.
        filters.add(new FilterItem("None", new GPUImageFilter()));
        filters.add(new FilterItem("Blend", new i_2()));
        filters.add(new FilterItem("Haze", new z_2()));
        filters.add(new FilterItem("Hue", new a0_2()));
        filters.add(new FilterItem("MonoChrome", new b0_2()));
        filters.add(new FilterItem("Grayscale", new x_2()));
        filters.add(new FilterItem("Halftone", new y_2()));
        filters.add(new FilterItem("Bilateral", new e_2()));
        filters.add(new FilterItem("CGAcolor", new g_2()));
        filters.add(new FilterItem("Chroma", new h_2()));
        filters.add(new FilterItem("Blend", new i_2()));
        filters.add(new FilterItem("Invert", new j_2()));
        filters.add(new FilterItem("Crosshatch", new l_2()));
        filters.add(new FilterItem("Dilation", new m_2()));
        filters.add(new FilterItem("Sobel", new j0_2()));
        filters.add(new FilterItem("Dissolve", new n_2()));
        filters.add(new FilterItem("Emboss", new o_2()));
        filters.add(new FilterItem("Exclusion", new p_2()));
        filters.add(new FilterItem("Falsecolor", new q_2()));
        filters.add(new FilterItem("Gamma", new v_2()));
        filters.add(new FilterItem("Gassian", new w_2()));
        filters.add(new FilterItem("Posture", new c0_2()));
        filters.add(new FilterItem("RGB", new d0_2()));
        filters.add(new FilterItem("Toon", new k0_2()));
        filters.add(new FilterItem("Pixell", new o0_2()));
        filters.add(new FilterItem("Sketch", new i0_2()));
        filters.add(new FilterItem("Sharpen", new h0_2()));
        // R.id.recycler first gets the filter adapter and below gets the mode adapter; the later
        // setAdapter wins, so in the end it lists mirror modes and filterRecycler lists filters
        // through the same FilterAdapter instance.
        this.mirrorRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL, false));
        FilterAdapter newFilterAdapter = new FilterAdapter(this, filters);
        this.filterAdapter = newFilterAdapter;
        this.mirrorRecycler.setAdapter(newFilterAdapter);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        this.mirrorRecycler = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL, false));
        this.filterRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL, false));
        MirrorModeAdapter newMirrorAdapter = new MirrorModeAdapter(this);
        this.mirrorAdapter = newMirrorAdapter;
        this.mirrorRecycler.setAdapter(newMirrorAdapter);
        this.filterRecycler.setAdapter(this.filterAdapter);
        this.filterAdapter.listener = new FilterAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The filter runs off the UI thread; BackgroundTask hides the progress bar when done.
                MirrorActivity.this.progressBar.setVisibility(View.VISIBLE);
                // Each filter tap starts its own thread, which reads sourceBitmap and the tapped
                // filter.
                new Thread(new BackgroundTask(MirrorActivity.this, position)).start();
            }
        };
        this.mirrorAdapter.listener = new MirrorModeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The position is recorded before it is applied, so it can be applied again after
                // a save.
                MirrorActivity.this.selectedMode = position;
                MirrorActivity.this.selectFilter(position);
            }
        };
        // Thirty-seven frames, one per mode position; the first sixteen come in equal pairs to
        // match the even and odd positions that selectFilter maps to modes 1 and 2.
        frameResources = new int[]{R.drawable.mirror_3d_14, R.drawable.mirror_3d_14, R.drawable.mirror_3d_10, R.drawable.mirror_3d_10, R.drawable.mirror_3d_11, R.drawable.mirror_3d_11, R.drawable.mirror_3d_4, R.drawable.mirror_3d_4, R.drawable.mirror_3d_3, R.drawable.mirror_3d_3, R.drawable.mirror_3d_1, R.drawable.mirror_3d_1, R.drawable.mirror_3d_6, R.drawable.mirror_3d_6, R.drawable.mirror_3d_13, R.drawable.mirror_3d_13, R.drawable.mirror_3d_15, R.drawable.mirror_3d_15, R.drawable.mirror_3d_15, R.drawable.mirror_3d_15, R.drawable.mirror_3d_16, R.drawable.mirror_3d_16, R.drawable.mirror_3d_16, R.drawable.mirror_3d_16, R.drawable.img_3d_apple, R.drawable.img_3d_circle, R.drawable.img_3d_clock, R.drawable.img_3d_siye, R.drawable.img_3d_double_circle, R.drawable.img_3d_fly, R.drawable.img_3d_heart2, R.drawable.img_3d_pages, R.drawable.img_3d_hua, R.drawable.img_3d_screen, R.drawable.img_3d_shield, R.drawable.img_3d_triangle, R.drawable.img_3d_window};
        TextView textView = (TextView) findViewById(R.id.nextimg);
        this.nextText = textView;
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("ShowToast")
            public void onClick(View view) {
                // All of the save work runs inside onProceed, the callback given to
                // AdManager.showAdThen.
                AdManager.showAdThen(MirrorActivity.this, new AdManager.PermissionCallback() {

                    @Override
                    public void onProceed() {
                        MirrorActivity.this.mirrorContainer.setDrawingCacheEnabled(true);
                        MirrorActivity.this.mirrorContainer.buildDrawingCache(true);
                        Bitmap.createBitmap(MirrorActivity.this.mirrorContainer.getDrawingCache());
                        Activity activity = MirrorActivity.this;
                        Intent intent = new Intent(MirrorActivity.this, DecoreActivity.class);
                        MirrorView mirrorView = MirrorActivity.this.mirrorView;
                        int width = MirrorActivity.this.screenWidth;
                        int height = MirrorActivity.this.screenHeight;
                        Matrix matrix = new Matrix();
                        Bitmap result;
                        // Mode 0 renders the plain fitted image; every other mode renders the
                        // mirrored layout rebuilt at output size.
                        if (mirrorView.mode == 0) {
                            // Plain image: crop the fitted image area and scale it to the output size
                            float imageWidth = mirrorView.imageWidth;
                            float imageHeight = mirrorView.imageHeight;
                            int viewWidth = mirrorView.viewWidth;
                            int availableHeight = (int) (mirrorView.viewHeight - MirrorActivity.this.bottomMargin);
                            float areaWidth = viewWidth;
                            float areaHeight = availableHeight;
                            // This fit repeats the one MirrorView builds for fitMatrix, so offsetX
                            // and offsetY are the image's corner on screen. With a 1080 wide and
                            // 660 high area and a 1000 by 800 image, scale is min(1.08, 0.825) =
                            // 0.825, the shown size is 825 by 660, and offsetX is 127.5.
                            float scale = Math.min(areaWidth / imageWidth, areaHeight / imageHeight);
                            float shownWidth = imageWidth * scale;
                            float offsetX = (areaWidth - shownWidth) / 2.0f;
                            float shownHeight = imageHeight * scale;
                            float offsetY = (areaHeight - shownHeight) / 2.0f + MirrorActivity.this.topMargin;
                            int cropWidth = (int) shownWidth;
                            int cropHeight = (int) shownHeight;
                            // The larger side of the cropped area is scaled to
                            // MemoryUtils.getMaxImageSize(). For example, with a limit of 1080, a 540
                            // by 720 crop gets a scale of 1.5 and gives 810 by 1080.
                            float outputScale = (float) MemoryUtils.getMaxImageSize() / Math.max(cropHeight, cropWidth);
                            int outputWidth = (int) (cropWidth * outputScale);
                            int outputHeight = (int) (cropHeight * outputScale);
                            // When a scaled side truncates to zero, the crop size is used for that
                            // side instead.
                            result = Bitmap.createBitmap(outputWidth > 0 ? outputWidth : cropWidth, outputHeight > 0 ? outputHeight : cropHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(result);
                            matrix.reset();
                            // Translating by the negative offsets moves the image corner to the
                            // origin, then the scale enlarges the crop to the output size.
                            // drawMirrored draws mode 0 through fitMatrix, which the canvas
                            // combines with this matrix, so the shown image fills the output
                            // bitmap.
                            matrix.postTranslate(-offsetX, -offsetY);
                            matrix.postScale(outputScale, outputScale);
                            canvas.setMatrix(matrix);
                            MirrorMode current = mirrorView.modes[mirrorView.mode];
                            Bitmap filtered = MirrorActivity.this.filteredBitmap;
                            if (filtered != null && !filtered.isRecycled()) {
                                mirrorView.drawMirrored(canvas, MirrorActivity.this.filteredBitmap, current, matrix);
                            }
                            mirrorView.drawMirrored(canvas, MirrorActivity.this.sourceBitmap, current, matrix);
                        } else {
                            // Mirror mode: lay the regions out again at the output size and draw into it
                            float scale = ((float) MemoryUtils.getMaxImageSize()) / Math.min(width, height);
                            float ratioHeight = MirrorActivity.this.ratioHeight;
                            if (ratioHeight > MirrorActivity.this.ratioWidth) {
                                scale = scale * 0.0f / ratioHeight;
                            }
                            // A non-positive scale falls back to 1, which keeps the screen size.
                            if (scale <= 0.0f) {
                                scale = 1.0f;
                            }
                            // These rounded sizes are passed to the flip matrices and layouts, so
                            // the pieces are laid out in an area of this size.
                            int scaledWidth = Math.round(width * scale);
                            int scaledHeight = Math.round(height * scale);
                            // This keeps a reference to the window the user dragged. The layout
                            // methods below allocate new RectF objects, so this old one keeps the
                            // dragged position, and it is copied back below.
                            RectF sourceRect = mirrorView.modes[mirrorView.mode].sourceRectF;
                            // Same order as selectFilter: flips, the three layouts, then
                            // initRegions to build the table from the new rectangles.
                            mirrorView.setFlipMatrices(scaledWidth, scaledHeight);
                            mirrorView.layoutHorizontal(scaledWidth, scaledHeight);
                            mirrorView.layoutSide(scaledWidth, scaledHeight);
                            mirrorView.layoutVertical(scaledWidth, scaledHeight);
                            mirrorView.initRegions();
                            MirrorView shownView = MirrorActivity.this.mirrorView;
                            // The output covers only the mode's bounds, not the whole scaled area.
                            // In the 1080 by 2340 example the side-by-side layout gives bounds
                            // 1080 by 1080 starting 630 pixels down.
                            int outputWidth = Math.round(shownView.modes[shownView.mode].bounds.width());
                            int outputHeight = Math.round(shownView.modes[shownView.mode].bounds.height());
                            // Each odd side loses one pixel so that both sides are even; 1081
                            // becomes 1080.
                            if (outputWidth % 2 == 1) {
                                outputWidth--;
                            }
                            if (outputHeight % 2 == 1) {
                                outputHeight--;
                            }
                            result = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(result);
                            matrix.reset();
                            // Centres the bounds on the output: with scaledHeight 2340 and
                            // outputHeight 1080 the shift is -630 in y, which moves bounds that
                            // start at 630 to the top edge.
                            matrix.postTranslate(-(scaledWidth - outputWidth) / 2.0f, -(scaledHeight - outputHeight) / 2.0f);
                            MirrorMode current = mirrorView.modes[mirrorView.mode];
                            // The source window is in image pixels and does not depend on the view
                            // size, so the dragged window carries over unchanged; drawMirrored
                            // draws from the rounded integer copy.
                            current.sourceRectF.set(sourceRect);
                            current.sourceRectF.round(current.sourceRect);
                            // The filtered image is used when a filter has been applied, as in
                            // onDraw.
                            if (MirrorActivity.this.filteredBitmap == null) {
                                mirrorView.drawMirrored(canvas, MirrorActivity.this.sourceBitmap, current, matrix);
                            } else {
                                mirrorView.drawMirrored(canvas, MirrorActivity.this.filteredBitmap, current, matrix);
                            }
                            // The frame is stretched over the bounds under the same translation,
                            // so it lines up with the pieces as it does in the preview.
                            if (mirrorView.showFrame && mirrorView.frameBitmap != null && !mirrorView.frameBitmap.isRecycled()) {
                                canvas.setMatrix(matrix);
                                canvas.drawBitmap(mirrorView.frameBitmap, null, mirrorView.modes[mirrorView.mode].bounds, mirrorView.paint);
                            }
                        }
                        // The file goes under the app cache directory in a subfolder, named by the
                        // current time to the second.
                        String path = MirrorActivity.this.getCacheDir().toString() + "/Mirror Effect/" + ("IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())) + ".jpg";
                        Log.e("resultpath", "saveBitmap: " + path);
                        File file = new File(path);
                        // Creates the subfolder if needed; if the file still cannot be opened, the
                        // catch below leaves written false.
                        file.getParentFile().mkdirs();
                        boolean written = false;
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(path);
                            // Writes the bitmap as JPEG at quality 100, the highest setting.
                            result.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            // A media scanner broadcast is sent with the saved file's URI.
                            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            scanIntent.setData(Uri.fromFile(new File(path)));
                            MirrorActivity.this.sendBroadcast(scanIntent);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            written = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        // The output bitmap is recycled on both outcomes, since only the file path
                        // is passed on.
                        result.recycle();
                        // The save code has re-laid-out the view at the output size. This flag
                        // makes onResume call selectFilter again to return the preview to screen
                        // size; a failed write stays here and returns it at once.
                        if (written) {
                            // The next screen receives the saved file path under the key imgurl.
                            activity.startActivity(intent.putExtra("imgurl", path));
                            MirrorActivity.this.needsRefresh = true;
                        } else {
                            MirrorActivity.this.selectFilter(MirrorActivity.this.selectedMode);
                        }
                    }
                });
            }
        });
        // The screen size is read again here for the view; the earlier metrics were used only to
        // size the ad.
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        this.screenHeight = displayMetrics2.heightPixels;
        this.screenWidth = displayMetrics2.widthPixels;
        Display defaultDisplay2 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay2.getSize(point);
        int sizeX = this.displayWidth = point.x;
        int sizeY = this.displayHeight = point.y;
        float density = displayMetrics2.density;
        // Margins are converted from density-independent pixels; the fit in MirrorView and the
        // mode 0 save subtract bottomMargin from the height and add topMargin to the offset.
        this.topMargin = 92.0f * density;
        this.bottomMargin = density * 140.0f;
        if (this.screenWidth <= 0) {
            this.screenWidth = sizeX;
        }
        if (this.screenHeight <= 0) {
            this.screenHeight = sizeY;
        }
        try {
            // SharedState.sharedUri is used as a plain file path for both ExifInterface and
            // decoding. The image is decoded through BitmapUtils.decodeSampled with the screen
            // height and width, then turned by its Exif orientation, read with 0 as the default.
            // Any failure leaves sourceBitmap null, which the MirrorView constructor handles.
            String path = SharedState.sharedUri.toString();
            Log.e("okkfj", "onCreate: " + path);
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 0);
            this.sourceBitmap = BitmapUtils.decodeSampled(new File(path), this.screenHeight, this.screenWidth);
            this.sourceBitmap = BitmapUtils.rotateByExif(this.sourceBitmap, orientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mirrorContainer = (LinearLayout) findViewById(R.id.rel);
        // MirrorView is created only after sourceBitmap and the margins are set, because its
        // constructor reads them. Each side is screenWidth.
        this.mirrorView = new MirrorView(getApplicationContext(), this.screenWidth, this.screenWidth);
        this.mirrorContainer.addView(this.mirrorView);
        // Position 0 starts the preview in mode 1 with the first frame shown.
        selectFilter(0);
        this.filterLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Highlights the filter tab and greys the other one.
                MirrorActivity.this.filterText.setTextColor(MirrorActivity.this.getColor(R.color.white));
                MirrorActivity.this.threeDText.setTextColor(MirrorActivity.this.getColor(R.color.grey));
                MirrorActivity.this.filterImage.setImageResource(R.drawable.ic_filter_white);
                MirrorActivity.this.threeDImage.setImageResource(R.drawable.ic_edit);
                // The other tab hides the filter list with View.GONE, which also frees its layout
                // space.
                MirrorActivity.this.filterRecycler.setVisibility(View.VISIBLE);
            }
        });
        this.threeDLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MirrorActivity.this.filterText.setTextColor(MirrorActivity.this.getColor(R.color.grey));
                MirrorActivity.this.threeDText.setTextColor(MirrorActivity.this.getColor(R.color.white));
                MirrorActivity.this.filterImage.setImageResource(R.drawable.ic_filter);
                MirrorActivity.this.threeDImage.setImageResource(R.drawable.ic_edit_white);
                MirrorActivity.this.filterRecycler.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The banner is paused, resumed and destroyed along with the activity.
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }
        if (this.needsRefresh) {
            // selectFilter builds a new mode table, so any drag of the source window made before
            // the save is reset here.
            selectFilter(this.selectedMode);
            this.needsRefresh = false;
        }
    }

    /**
     * Applies one filter to sourceBitmap on a background thread and stores the result in
     * filteredBitmap. The progress bar is hidden on the UI thread even if the filter fails.
     */
    public static class BackgroundTask implements Runnable {
        /**
         * Activity whose sourceBitmap, filters and mirrorView the task reads and whose
         * filteredBitmap it writes.
         */
        public final MirrorActivity outer;
        /**
         * Index into filters, the position tapped in FilterAdapter.
         */
        public final int position;

        public BackgroundTask(MirrorActivity outer, int position) {
            this.outer = outer;
            this.position = position;
        }

        @Override
        public void run() {
            try {
                // A new provider is made for each run; its image and filter are set before
                // getBitmap is called.
                GpuBitmapProvider provider = new GpuBitmapProvider(this.outer);
                provider.setImage(this.outer.sourceBitmap);
                provider.setFilter(this.outer.filters.get(this.position).filter);
                // filteredBitmap is assigned on this worker thread and read by onDraw on the UI
                // thread.
                this.outer.filteredBitmap = provider.getBitmap();
                // postInvalidate may be called off the UI thread, so the preview redraws with the
                // filtered image.
                this.outer.mirrorView.postInvalidate();
            } finally {
                // Placed in finally so the UI-thread callback runs even when the filter throws.
                this.outer.runOnUiThread(new HideViewRunnable(this));
            }
        }
    }

    /**
     * Square custom view that draws the chosen mode: a source window of the image copied into two
     * or four target rectangles, each under its own matrix, plus an optional frame. Finger drags
     * move the source window.
     */
    public class MirrorView extends View {
        public MirrorMode quadLeftColumnMode;
        public MirrorMode bottomLeftQuadMode;
        public MirrorMode bottomRightQuadMode;
        public MirrorMode horizontalRepeatMode;
        public MirrorMode verticalRepeatMode;
        public MirrorMode horizontalRotateMode;
        public MirrorMode verticalRotateMode;
        public MirrorMode stripOuterMode;
        public MirrorMode stripAlternateMode;
        public MirrorMode stripLeftPairMode;
        public MirrorMode quadDiagonalMode;
        public MirrorMode stripRightPairMode;
        public MirrorMode quadAntiDiagonalMode;
        public MirrorMode leftMirrorMode;
        public MirrorMode rightMirrorMode;
        public MirrorMode topMirrorMode;
        public MirrorMode bottomMirrorMode;
        public MirrorMode topLeftQuadMode;
        public MirrorMode topRightQuadMode;
        public float lastTouchX;
        public float lastTouchY;
        public RectF horizontalSource;
        public Bitmap frameBitmap;
        public RectF verticalSource;
        public RectF quadSource;
        public RectF stripSource;
        public RectF quadTopLeft;
        /**
         * Touch modes chosen by the layout methods: 1 and 6 mean the window slides horizontally, 0
         * and 5 vertically. initRegions also derives 3, which reverses vertical movement, and 4,
         * which reverses and doubles horizontal movement.
         */
        public int horizontalTouchMode;
        public RectF halfLeft;
        public int verticalTouchMode;
        public RectF halfTop;
        public int quadTouchMode;
        public RectF quadTopRight;
        public RectF halfRight;
        public RectF horizontalBounds;
        public RectF halfBottom;
        public RectF verticalBounds;
        public RectF quadBottomLeft;
        public RectF quadBounds;
        public RectF quadBottomRight;
        public RectF stripFirst;
        public RectF stripSecond;
        public RectF stripThird;
        public RectF stripFourth;
        /**
         * Side of the view where the current drag began; set on ACTION_DOWN and used for every
         * move of that drag.
         */
        public boolean touchedLeft;
        public boolean touchedTop;
        /**
         * Index into modes; 0 draws the plain fitted image and any other value draws mirrored
         * pieces.
         */
        public int mode = 1;
        /**
         * Whether the frame bitmap is drawn over the bounds; selectFilter turns it on.
         */
        public boolean showFrame = false;
        public int frameColor = -2236963;
        /**
         * Reset by setFlipMatrices; serves as the preview draw matrix and as the unflipped matrix
         * for several pieces.
         */
        public final Matrix identityMatrix = new Matrix();
        public Paint paint = new Paint();
        public RectF tempRect = new RectF();
        /**
         * Scratch matrices reused by drawMirrored to combine each piece's matrix with the
         * caller's, so no matrix is allocated per draw.
         */
        public Matrix secondMatrix = new Matrix();
        public Matrix thirdMatrix = new Matrix();
        public Matrix fourthMatrix = new Matrix();
        /**
         * Mode table, one slot per mode index 0 to 32, filled by initRegions; several slots hold
         * the same MirrorMode object, so dragging in one moves the others.
         */
        public MirrorMode[] modes = new MirrorMode[33];
        public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Size of sourceBitmap, or of the fallback drawable when it is missing; the source windows
         * are computed from it and drags are clamped to it.
         */
        public int imageWidth;
        public int imageHeight;
        /**
         * Size the view was created with; only the mode 0 fit and the mode 0 save read these.
         */
        public int viewWidth;
        public int viewHeight;
        /**
         * Scales and centres the whole image for mode 0; built once in the constructor.
         */
        public Matrix fitMatrix;

        /**
         * Builds each MirrorMode from the rectangles and touch modes that the layout methods left,
         * then fills the table. It must run after all three layouts; before them the rectangles
         * are still null.
         */
        public final void initRegions() {
            // Four-piece modes over the quadrant grid; these three pass two quadrants each, in
            // different pairings, with the horizontal flip and the identity.
            this.quadLeftColumnMode = new MirrorMode(4, this.quadSource, this.quadTopLeft, this.quadTopLeft, this.quadBottomLeft, this.quadBottomLeft, MirrorActivity.this.flipHorizontal, this.identityMatrix, MirrorActivity.this.flipHorizontal, this.quadTouchMode, this.quadBounds);
            this.quadDiagonalMode = new MirrorMode(4, this.quadSource, this.quadTopLeft, this.quadBottomRight, this.quadTopLeft, this.quadBottomRight, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipHorizontal, this.identityMatrix, this.quadTouchMode, this.quadBounds);
            this.quadAntiDiagonalMode = new MirrorMode(4, this.quadSource, this.quadBottomLeft, this.quadTopRight, this.quadBottomLeft, this.quadTopRight, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipHorizontal, this.identityMatrix, this.quadTouchMode, this.quadBounds);
            // The same quadrant is passed for all four pieces, with the horizontal, vertical and
            // both-way flips.
            this.topLeftQuadMode = new MirrorMode(4, this.quadSource, this.quadTopLeft, this.quadTopLeft, this.quadTopLeft, this.quadTopLeft, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipVertical, MirrorActivity.this.flipBoth, this.quadTouchMode, this.quadBounds);
            // For this corner quadTouchMode 1 becomes 4, reversing and doubling horizontal drags,
            // and 0 stays 0.
            this.topRightQuadMode = new MirrorMode(4, this.quadSource, this.quadTopRight, this.quadTopRight, this.quadTopRight, this.quadTopRight, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipVertical, MirrorActivity.this.flipBoth, this.quadTouchMode == 0 ? 0 : 4, this.quadBounds);
            // quadTouchMode 0 becomes 3, reversing vertical drags, and 1 stays 1.
            this.bottomLeftQuadMode = new MirrorMode(4, this.quadSource, this.quadBottomLeft, this.quadBottomLeft, this.quadBottomLeft, this.quadBottomLeft, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipVertical, MirrorActivity.this.flipBoth, this.quadTouchMode == 1 ? 1 : 3, this.quadBounds);
            // quadTouchMode 0 becomes 3 and 1 becomes 4, so the drag is reversed on either axis.
            this.bottomRightQuadMode = new MirrorMode(4, this.quadSource, this.quadBottomRight, this.quadBottomRight, this.quadBottomRight, this.quadBottomRight, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipVertical, MirrorActivity.this.flipBoth, this.quadTouchMode == 0 ? 3 : 4, this.quadBounds);
            // Two-piece modes over the side-by-side halves; the left and right mirror each pass
            // one half twice with the horizontal flip.
            this.leftMirrorMode = new MirrorMode(2, this.horizontalSource, this.halfLeft, this.halfLeft, MirrorActivity.this.flipHorizontal, this.horizontalTouchMode, this.horizontalBounds);
            // horizontalTouchMode 1 becomes 4, and 5 stays 5.
            this.rightMirrorMode = new MirrorMode(2, this.horizontalSource, this.halfRight, this.halfRight, MirrorActivity.this.flipHorizontal, this.horizontalTouchMode == 0 ? 0 : this.horizontalTouchMode == 5 ? 5 : 4, this.horizontalBounds);
            // Top and bottom mirror use the stacked halves from layoutSide with the vertical flip;
            // for the bottom, verticalTouchMode 0 becomes 3, and 6 stays 6.
            this.topMirrorMode = new MirrorMode(2, this.verticalSource, this.halfTop, this.halfTop, MirrorActivity.this.flipVertical, this.verticalTouchMode, this.verticalBounds);
            this.bottomMirrorMode = new MirrorMode(2, this.verticalSource, this.halfBottom, this.halfBottom, MirrorActivity.this.flipVertical, this.verticalTouchMode == 1 ? 1 : this.verticalTouchMode == 6 ? 6 : 3, this.verticalBounds);
            // Repeat modes pass both halves with noFlip, which setFlipMatrices never changes from
            // the identity; the rotate modes below pass one half with the both-way flip.
            this.horizontalRepeatMode = new MirrorMode(2, this.horizontalSource, this.halfLeft, this.halfRight, MirrorActivity.this.noFlip, this.horizontalTouchMode, this.horizontalBounds);
            this.verticalRepeatMode = new MirrorMode(2, this.verticalSource, this.halfTop, this.halfBottom, MirrorActivity.this.noFlip, this.verticalTouchMode, this.verticalBounds);
            this.horizontalRotateMode = new MirrorMode(2, this.horizontalSource, this.halfLeft, this.halfLeft, MirrorActivity.this.flipBoth, this.horizontalTouchMode, this.horizontalBounds);
            this.verticalRotateMode = new MirrorMode(2, this.verticalSource, this.halfTop, this.halfTop, MirrorActivity.this.flipBoth, this.verticalTouchMode, this.verticalBounds);
            this.stripSource.round(new Rect());
            // Strip modes fill the side-by-side bounds with four quarter-width strips drawn from
            // the narrower stripSource.
            this.stripOuterMode = new MirrorMode(4, this.stripSource, this.stripFirst, this.stripThird, this.stripThird, this.stripFirst, this.identityMatrix, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipHorizontal, this.horizontalTouchMode, this.horizontalBounds);
            this.stripAlternateMode = new MirrorMode(4, this.stripSource, this.stripSecond, this.stripFourth, this.stripSecond, this.stripFourth, this.identityMatrix, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipHorizontal, this.horizontalTouchMode, this.horizontalBounds);
            this.stripLeftPairMode = new MirrorMode(4, this.stripSource, this.stripFirst, this.stripSecond, this.stripSecond, this.stripFirst, this.identityMatrix, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipHorizontal, this.horizontalTouchMode, this.horizontalBounds);
            this.stripRightPairMode = new MirrorMode(4, this.stripSource, this.stripFourth, this.stripThird, this.stripThird, this.stripFourth, this.identityMatrix, MirrorActivity.this.flipHorizontal, MirrorActivity.this.flipHorizontal, this.horizontalTouchMode, this.horizontalBounds);
            // Slots 0 and 1 hold the same left mirror, so mode 0 still has a MirrorMode for
            // touches even though drawMirrored does not draw its pieces.
            this.modes[0] = this.leftMirrorMode;
            this.modes[1] = this.leftMirrorMode;
            this.modes[2] = this.rightMirrorMode;
            this.modes[3] = this.topMirrorMode;
            this.modes[4] = this.bottomMirrorMode;
            this.modes[5] = this.topLeftQuadMode;
            this.modes[6] = this.topRightQuadMode;
            this.modes[7] = this.bottomLeftQuadMode;
            this.modes[8] = this.bottomRightQuadMode;
            this.modes[9] = this.horizontalRepeatMode;
            this.modes[10] = this.verticalRepeatMode;
            this.modes[11] = this.horizontalRotateMode;
            this.modes[12] = this.verticalRotateMode;
            this.modes[13] = this.quadLeftColumnMode;
            this.modes[14] = this.quadDiagonalMode;
            this.modes[15] = this.quadAntiDiagonalMode;
            // Slot 16 holds the bottom mirror again.
            this.modes[16] = this.bottomMirrorMode;
            this.modes[17] = this.stripOuterMode;
            this.modes[18] = this.stripAlternateMode;
            this.modes[19] = this.stripLeftPairMode;
            // Slots 20 to 32 all hold the right-pair strip mode, so positions 24 to 36 differ only
            // by their frame.
            this.modes[20] = this.stripRightPairMode;
            this.modes[21] = this.stripRightPairMode;
            this.modes[22] = this.stripRightPairMode;
            this.modes[23] = this.stripRightPairMode;
            this.modes[24] = this.stripRightPairMode;
            this.modes[25] = this.stripRightPairMode;
            this.modes[26] = this.stripRightPairMode;
            this.modes[27] = this.stripRightPairMode;
            this.modes[28] = this.stripRightPairMode;
            this.modes[29] = this.stripRightPairMode;
            this.modes[30] = this.stripRightPairMode;
            this.modes[31] = this.stripRightPairMode;
            this.modes[32] = this.stripRightPairMode;
        }

        /**
         * Draws one bitmap for a mode under the caller's matrix: the identity in the preview, a
         * translation or crop-and-scale when saving. Each piece's own matrix is applied first and
         * the caller's after it. The canvas matrix is set before each piece even when the bitmap
         * is null or recycled.
         */
        public final void drawMirrored(Canvas canvas, Bitmap bitmap, MirrorMode mirrorMode, Matrix matrix) {
            canvas.setMatrix(matrix);
            if (this.mode != 0) {
                if (!(bitmap == null || bitmap.isRecycled())) {
                    canvas.drawBitmap(bitmap, mirrorMode.sourceRect, mirrorMode.firstTarget, this.paint);
                }
                this.secondMatrix.set(mirrorMode.secondMatrix);
                // postConcat applies the caller's matrix after the piece's flip: with a flip of x
                // to 1080 minus x and a save shift of -630 in y, a point at (100, 700) goes to
                // (980, 70).
                this.secondMatrix.postConcat(matrix);
                canvas.setMatrix(this.secondMatrix);
                if (!(bitmap == null || bitmap.isRecycled())) {
                    canvas.drawBitmap(bitmap, mirrorMode.sourceRect, mirrorMode.secondTarget, this.paint);
                }
                // Only four-piece modes draw a third and fourth target.
                if (mirrorMode.pieceCount == 4) {
                    this.thirdMatrix.set(mirrorMode.thirdMatrix);
                    this.thirdMatrix.postConcat(matrix);
                    canvas.setMatrix(this.thirdMatrix);
                    if (!(bitmap == null || bitmap.isRecycled())) {
                        canvas.drawBitmap(bitmap, mirrorMode.sourceRect, mirrorMode.thirdTarget, this.paint);
                    }
                    this.fourthMatrix.set(mirrorMode.fourthMatrix);
                    this.fourthMatrix.postConcat(matrix);
                    canvas.setMatrix(this.fourthMatrix);
                    if (!(bitmap == null || bitmap.isRecycled())) {
                        canvas.drawBitmap(bitmap, mirrorMode.sourceRect, mirrorMode.fourthTarget, this.paint);
                    }
                }
            } else if (bitmap != null && !bitmap.isRecycled()) {
                // Mode 0 draws the whole image through fitMatrix, which the canvas combines with
                // the matrix set above.
                canvas.drawBitmap(bitmap, this.fitMatrix, this.paint);
            }
        }

        /**
         * Moves the current mode's source window with the finger. The touch mode picks the axis:
         * 1, 4 and 6 slide horizontally, 0, 3 and 5 vertically. Every event is consumed and causes
         * a redraw.
         */
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            float touchX = motionEvent.getX();
            float touchY = motionEvent.getY();
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The side is judged against half the square view, screenWidth on each side. It is
                // fixed at finger down and used for the whole drag.
                if (touchX < ((float) (MirrorActivity.this.screenWidth / 2))) {
                    this.touchedLeft = true;
                } else {
                    this.touchedLeft = false;
                }
                if (touchY < ((float) (MirrorActivity.this.screenWidth / 2))) {
                    this.touchedTop = true;
                } else {
                    this.touchedTop = false;
                }
                // The down point is the start for the first move's deltas.
                this.lastTouchX = touchX;
                this.lastTouchY = touchY;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Drag the source window over the image, kept inside the image bounds
                RectF rectF = this.modes[this.mode].sourceRectF;
                float deltaX = touchX - this.lastTouchX;
                float deltaY = touchY - this.lastTouchY;
                if (this.modes[this.mode].touchMode == 1 || this.modes[this.mode].touchMode == 4 || this.modes[this.mode].touchMode == 6) {
                    if (this.modes[this.mode].touchMode == 4) {
                        // Touch mode 4 reverses and doubles the step: a 10 pixel drag to the right
                        // moves the window 20 left, or 20 right if the drag began on the left.
                        deltaX *= -2.0f;
                    }
                    if (this.touchedLeft && this.modes[this.mode].touchMode != 6) {
                        // A drag begun on the left half is reversed, except in touch mode 6.
                        deltaX *= -1.0f;
                    }
                    // Clamping keeps the window inside the image and its width unchanged: with
                    // left at 5 and a step of -10, the step becomes -5 and left lands on 0.
                    if (rectF.left + deltaX < 0.0f) {
                        deltaX = -rectF.left;
                    }
                    if (rectF.right + deltaX >= ((float) this.imageWidth)) {
                        deltaX = ((float) this.imageWidth) - rectF.right;
                    }
                    rectF.left += deltaX;
                    rectF.right += deltaX;
                } else if (this.modes[this.mode].touchMode == 0 || this.modes[this.mode].touchMode == 3 || this.modes[this.mode].touchMode == 5) {
                    // Touch mode 3 reverses vertical steps, and a drag begun on the top half is
                    // reversed again except in mode 5, so mode 3 from the top moves with the
                    // finger.
                    if (this.modes[this.mode].touchMode == 3) {
                        deltaY *= -1.0f;
                    }
                    if (this.touchedTop && this.modes[this.mode].touchMode != 5) {
                        deltaY *= -1.0f;
                    }
                    // Clamps to 0 and imageHeight, the same way as the horizontal case.
                    if (rectF.top + deltaY < 0.0f) {
                        deltaY = -rectF.top;
                    }
                    if (rectF.bottom + deltaY >= ((float) this.imageHeight)) {
                        deltaY = ((float) this.imageHeight) - rectF.bottom;
                    }
                    rectF.top += deltaY;
                    rectF.bottom += deltaY;
                }
                // drawBitmap reads the integer copy, so it is refreshed after every move.
                this.modes[this.mode].sourceRectF.round(this.modes[this.mode].sourceRect);
                this.lastTouchX = touchX;
                this.lastTouchY = touchY;
            }
            // Other actions, such as ACTION_UP, only redraw.
            postInvalidate();
            return true;
        }

        /**
         * Builds the flip matrices, the three layouts and the mode table at the given size, then
         * the fit for mode 0. The activity's sourceBitmap, topMargin and bottomMargin must be set
         * before this runs.
         */
        public MirrorView(Context context, int viewWidth, int viewHeight) {
            super(context);
            // The activity's flip matrices are created here, so they exist before setFlipMatrices
            // resets them.
            MirrorActivity.this.flipHorizontal = new Matrix();
            MirrorActivity.this.flipVertical = new Matrix();
            MirrorActivity.this.flipBoth = new Matrix();
            MirrorActivity.this.noFlip = new Matrix();
            try {
                // A null sourceBitmap throws here; the fallback takes its size from a bundled
                // drawable so the layouts get positive sizes, and a toast asks for another image.
                this.imageWidth = MirrorActivity.this.sourceBitmap.getWidth();
                this.imageHeight = MirrorActivity.this.sourceBitmap.getHeight();
            } catch (Exception e) {
                Log.e("lfkdkfdkfj", "MirrorView: " + e.getMessage());
                Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.mask_3);
                this.imageWidth = decodeResource.getWidth();
                this.imageHeight = decodeResource.getHeight();
                Toast.makeText(MirrorActivity.this.getApplicationContext(), "PLease Select Other Item!!", Toast.LENGTH_LONG).show();
            }
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            setFlipMatrices(viewWidth, viewHeight);
            layoutHorizontal(this.viewWidth, this.viewHeight);
            layoutSide(this.viewWidth, this.viewHeight);
            layoutVertical(this.viewWidth, this.viewHeight);
            initRegions();
            // Antialiasing, bitmap filtering and dithering smooth the scaled and flipped pieces.
            this.paint.setAntiAlias(true);
            this.paint.setFilterBitmap(true);
            this.paint.setDither(true);
            this.framePaint.setColor(this.frameColor);
            // Fit the plain image into the area between the top and bottom bars
            float areaWidth = (float) this.viewWidth;
            float areaHeight = ((float) this.viewHeight) - MirrorActivity.this.bottomMargin;
            // The smaller ratio fits the whole image: with a 1080 square view, a 420 bottom margin
            // and a 1000 by 800 image, areaHeight is 660 and the scale is min(1.08, 0.825) =
            // 0.825.
            float min = Math.min(areaWidth / ((float) this.imageWidth), areaHeight / ((float) this.imageHeight));
            if (this.fitMatrix == null) {
                this.fitMatrix = new Matrix();
            }
            this.fitMatrix.reset();
            this.fitMatrix.postScale(min, min);
            // Centres the scaled image in the area and then moves it down by topMargin: 825 by 660
            // lands at x 127.5 and y 0 plus 276 at density 3.
            this.fitMatrix.postTranslate((areaWidth - (((float) this.imageWidth) * min)) / 2.0f, ((areaHeight - (((float) this.imageHeight) * min)) / 2.0f) + MirrorActivity.this.topMargin);
        }

        /**
         * Resets the shared flip matrices for an area of this size: horizontal maps x to width
         * minus x, vertical maps y to height minus y, and both does both. With width 1080 the left
         * half, 0 to 540, lands on 540 to 1080.
         */
        public final void setFlipMatrices(int width, int height) {
            this.identityMatrix.reset();
            MirrorActivity.this.flipHorizontal.reset();
            MirrorActivity.this.flipHorizontal.postScale(-1.0f, 1.0f);
            MirrorActivity.this.flipHorizontal.postTranslate((float) width, 0.0f);
            MirrorActivity.this.flipVertical.reset();
            MirrorActivity.this.flipVertical.postScale(1.0f, -1.0f);
            MirrorActivity.this.flipVertical.postTranslate(0.0f, (float) height);
            MirrorActivity.this.flipBoth.reset();
            MirrorActivity.this.flipBoth.postScale(-1.0f, -1.0f);
            MirrorActivity.this.flipBoth.postTranslate((float) width, (float) height);
        }

        /**
         * Lays out the side-by-side halves and four strips for an area of this size and picks the
         * matching source window. The pieces are centred vertically; if the ratio wants more
         * height than there is, the pieces shrink in width and are centred horizontally.
         */
        public final void layoutHorizontal(int width, int height) {
            float widthF = width;
            // Height the ratio wants for the full width; 16 to 16 at width 1080 wants 1080.
            float areaHeight = MirrorActivity.this.ratioHeight / MirrorActivity.this.ratioWidth * widthF;
            float halfWidth = widthF / 2.0f;
            float topOffset = 0;
            float heightF = height;
            float sourceLeft = 0.0f;
            float pieceWidth;
            float left;
            // Too tall: the height is capped and each half narrows to keep the ratio. With 16 wide
            // by 32 high in a 1080 square, each half is 270 wide and the pair starts at x 270.
            if (areaHeight > heightF) {
                pieceWidth = MirrorActivity.this.ratioWidth / MirrorActivity.this.ratioHeight * heightF / 2.0f;
                left = halfWidth - pieceWidth;
                areaHeight = heightF;
            } else {
                pieceWidth = halfWidth;
                left = 0.0f;
            }
            // Centres vertically: a 1080 tall area in a 2340 tall space starts at 630.
            float top = (heightF - areaHeight) / 2.0f + topOffset;
            float sourceRight = this.imageWidth;
            float sourceBottom = this.imageHeight;
            float middle;
            float bottom;
            // Adjacent halves: in a 1080 square the left is 0 to 540, the right 540 to 1080, and
            // the bounds cover both.
            this.halfLeft = new RectF(left, top, middle = pieceWidth + left, bottom = areaHeight + top);
            float right;
            this.halfRight = new RectF(middle, top, right = pieceWidth + middle, bottom);
            this.horizontalBounds = new RectF(left, top, right, bottom);
            // 1 means the source window slides horizontally; it becomes 5 below when the window
            // slides vertically.
            this.horizontalTouchMode = 1;
            float ratioW = MirrorActivity.this.ratioWidth;
            int srcHeight = this.imageHeight;
            float ratioH = MirrorActivity.this.ratioHeight;
            int srcWidth = this.imageWidth;
            float sourceTop;
            // Pick the part of the image with the aspect ratio of one half
            if (srcHeight * ratioW <= ratioH * 2.0f * srcWidth) {
                // The image is wider than one half's shape, so its width is cut and centred. A
                // 1000 by 800 image in a square area gives a window from x 300 to 700, 400 by 800,
                // the same 1 to 2 shape as a 540 by 1080 half.
                sourceLeft = (srcWidth - ratioW / ratioH * srcHeight / 2.0f) / 2.0f;
                sourceRight = ratioW / ratioH * srcHeight / 2.0f + sourceLeft;
                sourceTop = 0.0f;
            } else {
                // The image is too tall for that shape, so the full width is kept and the height
                // is cut and centred; the window can then slide only vertically.
                sourceTop = (srcHeight - ratioH / ratioW * (srcWidth * 2)) / 2.0f;
                sourceBottom = ratioH / ratioW * (srcWidth * 2) + sourceTop;
                this.horizontalTouchMode = 5;
            }
            this.horizontalSource = new RectF(sourceLeft, sourceTop, sourceRight, sourceBottom);
            // The strip source is the left half of the window; for 300 to 700 it is 300 to 500.
            this.stripSource = new RectF(sourceLeft, sourceTop, (sourceRight - sourceLeft) / 2.0f + sourceLeft, sourceBottom);
            // Four strips, each half a piece wide, laid side by side from the left edge; 270 each
            // in a 1080 square.
            float stripWidth = pieceWidth / 2.0f;
            float firstEnd;
            this.stripFirst = new RectF(left, top, firstEnd = stripWidth + left, bottom);
            float secondEnd;
            this.stripSecond = new RectF(firstEnd, top, secondEnd = stripWidth + firstEnd, bottom);
            float thirdEnd;
            this.stripThird = new RectF(secondEnd, top, thirdEnd = stripWidth + secondEnd, bottom);
            this.stripFourth = new RectF(thirdEnd, top, stripWidth + thirdEnd, bottom);
        }

        /**
         * Lays out a two by two grid of quadrants, centred in an area of this size, and the source
         * window with one quadrant's shape.
         */
        public final void layoutVertical(int width, int height) {
            float widthF = width;
            // Quadrant height from the ratio, half the width times height over width: 540 in a
            // 1080 square.
            float pieceHeight = MirrorActivity.this.ratioHeight / MirrorActivity.this.ratioWidth * widthF / 2.0f;
            float halfWidth = widthF / 2.0f;
            float topOffset = 0;
            float heightF = height;
            float sourceLeft = 0.0f;
            float pieceWidth;
            float left;
            // When one quadrant would be taller than the whole area, its height is set to the full
            // height and its width is recomputed from the ratio.
            if (pieceHeight > heightF) {
                pieceWidth = MirrorActivity.this.ratioWidth / MirrorActivity.this.ratioHeight * heightF / 2.0f;
                left = halfWidth - pieceWidth;
                pieceHeight = heightF;
            } else {
                pieceWidth = halfWidth;
                left = 0.0f;
            }
            // Centres the two quadrant rows: in a 1080 square, top is (1080 - 1080) / 2 = 0.
            float top = (heightF - pieceHeight * 2.0f) / 2.0f + topOffset;
            float sourceRight = this.imageWidth;
            float sourceBottom = this.imageHeight;
            float middleX;
            float middleY;
            // Quadrants meet at middleX and middleY; in a 1080 square each is 540 by 540.
            this.quadTopLeft = new RectF(left, top, middleX = pieceWidth + left, middleY = pieceHeight + top);
            float right;
            this.quadTopRight = new RectF(middleX, top, right = pieceWidth + middleX, middleY);
            float bottom;
            this.quadBottomLeft = new RectF(left, middleY, middleX, bottom = pieceHeight + middleY);
            this.quadBottomRight = new RectF(middleX, middleY, right, bottom);
            this.quadBounds = new RectF(left, top, right, bottom);
            float ratioW = MirrorActivity.this.ratioWidth;
            int srcHeight = this.imageHeight;
            float ratioH = MirrorActivity.this.ratioHeight;
            int srcWidth = this.imageWidth;
            float sourceTop;
            // Pick the part of the image with the aspect ratio of one quarter
            if (srcHeight * ratioW <= srcWidth * ratioH) {
                // Wider image: the full height is kept and a centred window is cut to the ratio's
                // width. A 1000 by 800 image at 16 to 16 gives x 100 to 900, an 800 square that
                // slides horizontally.
                sourceLeft = (srcWidth - ratioW / ratioH * srcHeight) / 2.0f;
                sourceRight = ratioW / ratioH * srcHeight + sourceLeft;
                this.quadTouchMode = 1;
                sourceTop = 0.0f;
            } else {
                // Taller image: the full width is kept and the height is cut and centred, so the
                // window slides vertically.
                sourceTop = (srcHeight - ratioH / ratioW * srcWidth) / 2.0f;
                sourceBottom = ratioH / ratioW * srcWidth + sourceTop;
                this.quadTouchMode = 0;
            }
            this.quadSource = new RectF(sourceLeft, sourceTop, sourceRight, sourceBottom);
        }

        /**
         * Lays out the top and bottom halves, stacked, and the matching source window.
         */
        public final void layoutSide(int width, int height) {
            float widthF = width;
            // Each half's height is half the ratio's height for the full width: 540 in a 1080
            // square, so the halves are 1080 by 540.
            float pieceHeight = MirrorActivity.this.ratioHeight / MirrorActivity.this.ratioWidth * widthF / 2.0f;
            float topOffset = 0;
            float heightF = height;
            float sourceLeft = 0.0f;
            float pieceWidth;
            float left;
            if (pieceHeight > heightF) {
                pieceWidth = MirrorActivity.this.ratioWidth / MirrorActivity.this.ratioHeight * heightF / 2.0f;
                left = widthF / 2.0f - pieceWidth;
                pieceHeight = heightF;
            } else {
                // Unlike the other layouts, a piece spans the full width here.
                pieceWidth = widthF;
                left = 0.0f;
            }
            // Centres the two stacked halves vertically.
            float top = (heightF - pieceHeight * 2.0f) / 2.0f + topOffset;
            float right;
            float middle;
            this.halfTop = new RectF(left, top, right = pieceWidth + left, middle = pieceHeight + top);
            float bottom;
            this.halfBottom = new RectF(left, middle, right, bottom = pieceHeight + middle);
            this.verticalBounds = new RectF(left, top, right, bottom);
            int srcWidth = this.imageWidth;
            float sourceRight = srcWidth;
            int srcHeight = this.imageHeight;
            float sourceBottom = srcHeight;
            // 0 means the window slides vertically; it becomes 6 below when the window slides
            // horizontally.
            this.verticalTouchMode = 0;
            float ratioW = MirrorActivity.this.ratioWidth;
            float ratioH = MirrorActivity.this.ratioHeight;
            float sourceTop;
            // Pick the part of the image with the aspect ratio of one half
            if (ratioW * 2.0f * srcHeight > srcWidth * ratioH) {
                // The image is taller than the 2 to 1 shape, so the full width is kept and the
                // height is cut and centred. A 1000 by 800 image gives y 150 to 650, a 1000 by 500
                // window.
                sourceTop = (srcHeight - ratioH / ratioW * srcWidth / 2.0f) / 2.0f;
                sourceBottom = ratioH / ratioW * srcWidth / 2.0f + sourceTop;
            } else {
                // The image is wider than the 2 to 1 shape, so the full height is kept and the
                // width is cut and centred; the window slides horizontally.
                sourceLeft = (srcWidth - ratioW / ratioH * (srcHeight * 2)) / 2.0f;
                sourceRight = ratioW / ratioH * (srcHeight * 2) + sourceLeft;
                this.verticalTouchMode = 6;
                sourceTop = 0.0f;
            }
            this.verticalSource = new RectF(sourceLeft, sourceTop, sourceRight, sourceBottom);
        }

        /**
         * Draws the preview with the identity matrix, using the filtered image when there is one,
         * then stretches the frame over the mode's bounds.
         */
        @Override
        public void onDraw(Canvas canvas) {
            if (MirrorActivity.this.filteredBitmap == null) {
                drawMirrored(canvas, MirrorActivity.this.sourceBitmap, this.modes[this.mode], this.identityMatrix);
            } else {
                drawMirrored(canvas, MirrorActivity.this.filteredBitmap, this.modes[this.mode], this.identityMatrix);
            }
            if (this.showFrame && this.frameBitmap != null && !this.frameBitmap.isRecycled()) {
                canvas.setMatrix(this.identityMatrix);
                canvas.drawBitmap(this.frameBitmap, null, this.modes[this.mode].bounds, this.paint);
            }
            super.onDraw(canvas);
        }
    }
}
