/*
 * Runs the decorating screen: it takes an image path from the launching intent, shows the image in
 * a square GPU view, and stacks vignette, frame and sticker layers over it inside one container.
 * Taps on the bottom tabs go through selectTab, which shows one tool panel and recolours the tab
 * icons through highlightTab; the Text tab also opens a font and colour dialog. Seek bars feed
 * brightness, contrast and saturation filters to the GPU view. The black and white vignette bars
 * redraw radial gradients, and the black one takes its end colour from the shared selectedColor
 * field. Saving waits for AdManager.showAdThen, flattens the layers in viewToBitmap, writes a JPEG
 * in saveBitmap, then opens SaveActivity and finishes this screen.
 */
package ixlabex.photoeditor.mirrreffect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FontAdapter;
import adapters.FrameAdapter;
import adapters.StickerAdapter;

import com.ixlabex.mirrorphotoedtor.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import colorpicker.ColorChangeListener;
import colorpicker.ColorRenderers;
import colorpicker.ColorShape;

import colorbuilder.ColorOkListener;
import colorbuilder.ColorPickerDialogBuilder;
import colorbuilder.ColorSelectListener;

import colorrenderer.ColorRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.GpuBitmapProvider;
import filters.SaturationFilter;

import app.textoverlay.CancelDialogListener;
import app.textoverlay.ChooseColorListener;
import app.textoverlay.ConfirmTextListener;
import app.textoverlay.FontSelectListener;

public class DecoreActivity extends AppCompatActivity {

    public LinearLayout editLayout, vignetteLayout, stickerTab, frameTab, textTab;
    public ImageView editImage, vignetteImage, stickerImage, frameImage, textImage, backButton;
    public TextView editLabel, vignetteLabel, stickerLabel, frameLabel, textLabel;
    public LinearLayout vignettePanel, editPanel;
    public ImageView vignetteBlackImage, vignetteWhiteImage;
    public LinearLayout saveLayout;
    public int textColor = 0;

    public GPUImageView gpuImageView;

    public FrameLayout mainEditor;

    /**
     * Absolute file path read from the "imgurl" extra in onCreate; the frame list's "None" entry
     * reloads the image from it.
     */
    public String imagePath = " ";
    public ImageView frameOverlayImage;
    public StickerView stickerView;
    /**
     * Screen width in pixels from the default display; onCreate uses it as both width and height
     * of every layer, so a 1080 px wide screen gives five 1080x1080 layers that sit exactly on top
     * of each other.
     */
    public int screenWidth;
    public List<String> stickerPaths;
    public RecyclerView frameRecycler, stickerRecycler;
    public StickerAdapter stickerAdapter;
    public FrameAdapter frameAdapter;
    /**
     * Bare file names from the fontfile asset folder, with no folder prefix, filled by
     * listAssetNames and handed to each new FontAdapter.
     */
    public List<String> fontPaths;

    public AppCompatSeekBar saturationSeek, brightnessSeek, contrastSeek, blackSeek, whiteSeek;
    public ImageView saturationImage, brightnessImage, contrastImage, blackImage, whiteImage, colorImage;
    /**
     * End colour of the black vignette gradient; it starts as the blackr colour resource and
     * changes only when the colour picker's OK is pressed.
     */
    public int selectedColor;

    public FrameLayout adContainer;
    public AdView adView;
    public String stickerText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decore);

        AdManager.setupAds(this);

        gpuImageView = findViewById(R.id.decorimg);
        editLayout = findViewById(R.id.edit_ll);
        vignetteLayout = findViewById(R.id.vignete_ll);
        stickerTab = findViewById(R.id.sticker_ll);
        frameTab = findViewById(R.id.frame_ll);
        textTab = findViewById(R.id.text_ll);

        vignettePanel = findViewById(R.id.vignete_view);
        editPanel = findViewById(R.id.edit_view);
        vignetteBlackImage = findViewById(R.id.imgvignete_bl);
        vignetteWhiteImage = findViewById(R.id.imgvignete_wh);

        saveLayout = findViewById(R.id.savell);

        mainEditor = findViewById(R.id.main_editor);

        frameOverlayImage = findViewById(R.id.imgeditframe);
        frameRecycler = findViewById(R.id.framerecycler);

        stickerRecycler = findViewById(R.id.sticker_recy);
        stickerView = findViewById(R.id.sticker_view);

        backButton = findViewById(R.id.backImage);

        editImage = findViewById(R.id.editimg);
        editLabel = findViewById(R.id.edit_txt);

        vignetteImage = findViewById(R.id.vigneteimg);
        vignetteLabel = findViewById(R.id.vignete_txt);

        stickerImage = findViewById(R.id.stickerimg);
        stickerLabel = findViewById(R.id.sticker_txt);

        frameImage = findViewById(R.id.frameimg);
        frameLabel = findViewById(R.id.frame_txt);

        textImage = findViewById(R.id.text_img);
        textLabel = findViewById(R.id.text__txt);

        saturationSeek = findViewById(R.id.seek_sature);
        brightnessSeek = findViewById(R.id.seek_bright);
        contrastSeek = findViewById(R.id.seek_contras);
        saturationImage = findViewById(R.id.saturimg);
        brightnessImage = findViewById(R.id.brighimg);
        contrastImage = findViewById(R.id.contrasimg);

        blackSeek = findViewById(R.id.seek_black);
        whiteSeek = findViewById(R.id.seek_white);
        blackImage = findViewById(R.id.blackimg);
        whiteImage = findViewById(R.id.whiteimg);
        colorImage = findViewById(R.id.colorimg);


        // ADS

        adContainer =findViewById(R.id.adfrm);
        // The banner is built in code and added to the adfrm container; its unit id and size are
        // set before loadAd, which the ads library requires.
        adView = new AdView(this);
        adView.setAdUnitId(AdManager.admBannerKey); // Banner Ad
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner width is in dp, so the pixel width is divided by density: for
        // example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.forWidth(this, adWidth);

        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);

        // ADS END

        selectedColor = getResources().getColor(R.color.blackr);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Get screen width
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Size in pixels of the default display; only the x value is kept.
        Display display1 = wm.getDefaultDisplay();
        Point size = new Point();
        display1.getSize(size);
        screenWidth = size.x;

        stickerPaths = new ArrayList<>();
        fontPaths = new ArrayList<>();

        // The launching intent must carry a file path under "imgurl"; if the extra is missing,
        // getStringExtra returns null and new File(null) throws, so onCreate fails.
        imagePath = getIntent().getStringExtra("imgurl");
        Log.e("pathded", "onCreate: " + imagePath);
        Uri imageUri = Uri.fromFile(new File(imagePath));
        gpuImageView.setImage(imageUri);

        // Apply screen width to the editing layers
        gpuImageView.getLayoutParams().width = screenWidth;
        vignetteBlackImage.getLayoutParams().width = screenWidth;
        vignetteWhiteImage.getLayoutParams().width = screenWidth;
        frameOverlayImage.getLayoutParams().width = screenWidth;
        stickerView.getLayoutParams().width = screenWidth;

        // Apply screen width as height so the layers are square
        gpuImageView.getLayoutParams().height = screenWidth;
        vignetteBlackImage.getLayoutParams().height = screenWidth;
        vignetteWhiteImage.getLayoutParams().height = screenWidth;
        frameOverlayImage.getLayoutParams().height = screenWidth;
        stickerView.getLayoutParams().height = screenWidth;

        // Replaces the empty lists made just above; stickers keep the full asset Uri while fonts
        // keep only the file name, because the two adapters are fed different forms.
        stickerPaths = listAssetUris("sticker");
        fontPaths = listAssetNames("fontfile");

        // Sticker apply
        stickerAdapter = new StickerAdapter(this, stickerPaths);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerRecycler.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(new StickerAdapter.OnItemClickListener() {
            @Override
            public void onStickerClick(String assetPath) {
                try {
                    // Strips the Uri prefix added by listAssetUris so AssetManager gets a
                    // folder-relative path such as sticker/<name>; the stream is closed once the
                    // drawable has been decoded.
                    InputStream ims = getAssets().open(assetPath.replace("file:///android_asset/", ""));
                    Drawable d = Drawable.createFromStream(ims, null);
                    ims.close();
                    StickerView stickerViewInner = findViewById(R.id.sticker_view);
                    DrawableSticker drawableSticker = new DrawableSticker(d);
                    // A new DrawableSticker is made on every tap, so tapping the same item twice
                    // adds two independent stickers.
                    stickerViewInner.addSticker(drawableSticker);

                } catch (IOException ex) {
                    // A missing or unreadable asset adds nothing and shows no message.
                    return;
                }
            }
        });

        // frame

        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(this);
        frameRecycler.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onStickerClick(String path) {
                // The "None" entry reloads the source image from imagePath and removes the overlay
                // drawable.
                if (path.equals("None")) {
                    gpuImageView.setImage(Uri.fromFile(new File(imagePath)));
                    frameOverlayImage.setImageDrawable(null);
                } else {
                    // Frame names are file names inside the assets frame folder, read through
                    // AssetManager as ImageView cannot open a file:///android_asset Uri.
                    try (InputStream frameStream = getAssets().open("frame/" + path)) {
                        frameOverlayImage.setImageDrawable(Drawable.createFromStream(frameStream, null));
                    } catch (IOException ex) {
                        // When a frame cannot be read, the previous overlay stays in place because
                        // setImageDrawable is never reached.
                        return;
                    }
                }
            }
        });


        // --- Tab click listeners ---
        editLayout.setOnClickListener(v -> selectTab(0));
        // Tabs are numbered 0 to 4 in bar order, and selectTab maps each number to its panel.
        vignetteLayout.setOnClickListener(v -> selectTab(1));
        stickerTab.setOnClickListener(v -> selectTab(2));
        frameTab.setOnClickListener(v -> selectTab(3));
        textTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the Text tab and hides the other panels before the dialog is built,
                // so the dialog opens over an empty tool area.
                selectTab(4);

                AlertDialog.Builder builder = new AlertDialog.Builder(DecoreActivity.this, R.style.traparentdialog);
                LayoutInflater inflater = LayoutInflater.from(DecoreActivity.this);
                final View dialogView = inflater.inflate(R.layout.text_sticker_dialog, null);
                EditText editText = dialogView.findViewById(R.id.edit_text);
                RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_font);
                TextView ChooseColor = dialogView.findViewById(R.id.choosecolor);
                TextView btnOk = dialogView.findViewById(R.id.okbtn);
                TextView btnCancel = dialogView.findViewById(R.id.canclebtn);

                // Set default font
                Typeface initialTypeface = Typeface.createFromAsset(getAssets(), "fontfile/0.ttf");
                // The text field starts with fontfile/0.ttf, which must exist in assets, or
                // createFromAsset throws.
                editText.setTypeface(initialTypeface);

                // Fonts are laid out two per row.
                recyclerView.setLayoutManager(new GridLayoutManager(dialogView.getContext(), 2));

                // A fresh adapter is built for each dialog from fontPaths, the names collected in
                // onCreate.
                FontAdapter adapter = new FontAdapter(dialogView.getContext(), fontPaths);
                recyclerView.setAdapter(adapter);

                // Handle font selection
                adapter.setOnItemClickListener(new FontSelectListener(DecoreActivity.this, editText));

                ChooseColor.setOnClickListener(new ChooseColorListener(DecoreActivity.this, editText));

                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                // show() runs before the OK and Cancel listeners are set; taps arrive later on the
                // same main thread, so neither button can be pressed before it is wired.
                alertDialog.show();

                // On OK button click listener
                btnOk.setOnClickListener(new ConfirmTextListener(DecoreActivity.this, editText, alertDialog));

                // Cancel button listener
                btnCancel.setOnClickListener(new CancelDialogListener(DecoreActivity.this, alertDialog));
            }
        });


        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.showAdThen(DecoreActivity.this, new AdManager.PermissionCallback() {
                    @Override
                    public void onProceed() {

                        stickerView.A = !stickerView.A;
                        stickerView.invalidate();
                        // The save runs only after the ad closes; finish() follows a save, so this
                        // screen is gone once SaveActivity starts, and stays with its edits if the
                        // save fails.
                        if (viewToBitmap(mainEditor)) {
                            finish();
                        } else {
                            // The cause of the failure is only written to the log by viewToBitmap
                            // or saveBitmap; the user sees this short toast.
                            Toast.makeText(DecoreActivity.this, "save failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });


        brightnessImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each adjustment icon shows its own bar and hides the other two, so at most one
                // of the three bars is visible; updateAdjustIcons swaps the icons to match.
                updateAdjustIcons(brightnessImage);
                brightnessSeek.setVisibility(View.VISIBLE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.GONE);
            }
        });

        contrastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdjustIcons(contrastImage);
                brightnessSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.VISIBLE);
                saturationSeek.setVisibility(View.GONE);
            }
        });

        saturationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdjustIcons(saturationImage);
                brightnessSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.VISIBLE);
            }
        });

        blackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The black and white icons switch between their two bars in the same way, with
                // updateBlackWhiteIcons keeping the icons in step.
                updateBlackWhiteIcons(blackImage);
                blackSeek.setVisibility(View.VISIBLE);
                whiteSeek.setVisibility(View.GONE);
            }
        });

        whiteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBlackWhiteIcons(whiteImage);
                blackSeek.setVisibility(View.GONE);
                whiteSeek.setVisibility(View.VISIBLE);
            }
        });

        colorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The colour icon also shows the black bar, because the picked colour appears only
                // in the black vignette's gradient.
                blackSeek.setVisibility(View.VISIBLE);
                whiteSeek.setVisibility(View.GONE);
                // colorImage matches neither check in updateBlackWhiteIcons, so both the black and
                // white icons go back to their unselected images.
                updateBlackWhiteIcons(colorImage);

                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(DecoreActivity.this);
                builder.setTitle("Choose color");

                ColorRenderer flowerRenderer = ColorRenderers.getRenderer(ColorShape.ShapeType.FLOWER);
                builder.setRenderer(flowerRenderer);

                builder.setDensity(12);

                builder.addColorChangeListener(new ColorChangeListener() {
                    @Override
                    public void onColorChanged(int newColor) {
                        // No preview; we only update selectedColor on OK
                    }
                });

                // OK copies the last picked colour into selectedColor. The vignette keeps its old
                // colour until the black bar moves again, because applyBlackGradient is called
                // only from that bar's listener.
                builder.setPositiveButton("ok", new ColorOkListener(builder, new ColorSelectListener() {
                    @Override
                    public void onColorSelected(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
                        DecoreActivity.this.selectedColor = lastSelectedColor;
                    }
                }));

                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                });

                builder.build().show();
            }
        });

        BrightnessFilter brightnessFilter = new BrightnessFilter();
        // Brightness progress 0..100 is divided by 200, so the filter gets 0 to 0.5; progress 50
        // gives 0.25. No starting progress is set, so the bar starts at 0.
        brightnessSeek.setMax(100);
        brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress / 200.0f;
                brightnessFilter.setValue(value);
                gpuImageView.setFilter(brightnessFilter);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ContrastFilter contrastFilter = new ContrastFilter();
        // Contrast runs 0..400 and starts at 200, which maps to 200/210 ≈ 0.95; the full bar gives
        // 400/210 ≈ 1.90. The start value is set before the listener is attached, so no contrast
        // filter is applied until the bar is moved.
        contrastSeek.setMax(400);
        contrastSeek.setProgress(200);
        contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress / 210f;
                contrastFilter.setValue(value);
                gpuImageView.setFilter(contrastFilter);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        SaturationFilter saturationFilter = new SaturationFilter();
        // Saturation runs 0..600 and starts at 300, which maps to 300/200 = 1.5; 0 gives 0 and 600
        // gives 3.0. As with contrast, the start value is set before the listener exists, so
        // nothing is applied at launch.
        saturationSeek.setMax(600);
        saturationSeek.setProgress(300);
        saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress / 200f;
                saturationFilter.setValue(value);
                gpuImageView.setFilter(saturationFilter);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The black vignette radius shrinks as progress grows. Progress 0 and 1 both give 90000,
        // which keeps the formula off those values; 2 gives 80000/3 = 26666 by integer division,
        // and 400 gives 80000/401 = 199.
        blackSeek.setMax(400);
        blackSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {

                if (i <= 1) {
                    applyBlackGradient(DecoreActivity.this, vignetteBlackImage, 90000);
                } else {
                    applyBlackGradient(DecoreActivity.this, vignetteBlackImage, (80000 / (i + 1)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The white vignette radius grows with progress: 0 and 1 both give 5, 2 gives 10, and the
        // maximum of 200 gives 1000.
        whiteSeek.setMax(200);
        whiteSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {

                if (i <= 1) {
                    applyWhiteGradient(DecoreActivity.this, vignetteWhiteImage, 5);
                } else {
                    applyWhiteGradient(DecoreActivity.this, vignetteWhiteImage, 5 * i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }

    /**
     * Flattens the GPU-filtered base image and the view layers into one bitmap. The overlay is
     * drawn at (0,0) without scaling, so it lines up with the base only when both share the same
     * pixel size; the square screenWidth layout is what keeps them close. Returns whether the
     * picture was flattened and saved.
     */
    public boolean viewToBitmap(View rootView) {
        try {
            // The container's drawing cache holds every visible layer as drawn on screen; it must
            // be enabled and built before getDrawingCache returns a bitmap.
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            GpuBitmapProvider bitmapProvider = gpuImageView.getGPUImage();
            Bitmap overlay = Bitmap.createBitmap(rootView.getDrawingCache());
            Bitmap base = bitmapProvider.getBitmap();
            // The output takes the base image's size and config, so overlay pixels outside that
            // area are clipped.
            Bitmap combined = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
            Canvas canvas = new Canvas(combined);
            // The base is drawn first and the overlay on top, so the overlay's opaque pixels cover
            // the base.
            canvas.drawBitmap(base, new Matrix(), null);
            canvas.drawBitmap(overlay, 0, 0, null);
            Log.e("dfjdfjjj", "viewToBitmap: "+combined);
            return saveBitmap(combined);
        }catch (Exception e)
        {
            // Any exception, including a null drawing cache reaching createBitmap, is logged and
            // reported as false, so the caller keeps the screen open.
            Log.e("dfjdhhfhf", "viewToBitmap: "+e.getMessage());
            return false;
        }
    }


    public void selectTab(int index) {
        // Cases 0, 1, 3 and 4 break to the shared last line, which hides the sticker list. Case 2
        // returns early so the sticker list stays visible, and any other index returns with
        // nothing changed.
        switch (index) {
            case 0: // Edit
                highlightTab(editImage, editLabel);
                editPanel.setVisibility(View.VISIBLE);
                vignettePanel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                break;
            case 1: // Vignette
                highlightTab(vignetteImage, vignetteLabel);
                vignettePanel.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                break;
            case 2: // Sticker
                highlightTab(stickerImage, stickerLabel);
                editPanel.setVisibility(View.GONE);
                vignettePanel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
                return;
            case 3: // Frame
                highlightTab(frameImage, frameLabel);
                editPanel.setVisibility(View.GONE);
                vignettePanel.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.VISIBLE);
                break;
            case 4: // Text
                highlightTab(textImage, textLabel);
                editPanel.setVisibility(View.GONE);
                vignettePanel.setVisibility(View.GONE);
                // The Text tab hides every panel; its tool is the dialog opened by the tab's click
                // handler.
                frameRecycler.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        stickerRecycler.setVisibility(View.GONE);
    }

    /**
     * Each of the five tabs is checked by reference. A tab is lit, with a white label and a _white
     * icon, only when both its icon and its label are the ones passed in; every other tab is set
     * to grey, so a mismatched pair lights none.
     */
    public void highlightTab(ImageView icon, TextView label) {
        if (editImage == icon && editLabel == label) {
            editLabel.setTextColor(getResources().getColor(R.color.white));
            editImage.setImageResource(R.drawable.ic_edit_white);

        } else {
            editLabel.setTextColor(getResources().getColor(R.color.grey));
            editImage.setImageResource(R.drawable.ic_edit);

        }

        if (vignetteImage == icon && vignetteLabel == label) {
            vignetteLabel.setTextColor(getResources().getColor((R.color.white)));
            vignetteImage.setImageResource(R.drawable.ic_vignete_white);

        } else {
            vignetteLabel.setTextColor(getResources().getColor(R.color.grey));
            vignetteImage.setImageResource(R.drawable.ic_vignete);

        }

        if (stickerImage == icon && stickerLabel == label) {
            stickerLabel.setTextColor(getResources().getColor(R.color.white));
            stickerImage.setImageResource(R.drawable.ic_sticker_white);

        } else {
            stickerLabel.setTextColor(getResources().getColor(R.color.grey));
            stickerImage.setImageResource(R.drawable.ic_sticker);

        }

        if (frameImage == icon && frameLabel == label) {
            frameLabel.setTextColor(getResources().getColor(R.color.white));
            frameImage.setImageResource(R.drawable.ic_frame_white);

        } else {
            frameLabel.setTextColor(getResources().getColor(R.color.grey));
            frameImage.setImageResource(R.drawable.ic_frame);

        }

        if (textImage == icon && textLabel == label) {
            textLabel.setTextColor(getResources().getColor(R.color.white));
            textImage.setImageResource(R.drawable.ic_text_white);

        } else {
            textLabel.setTextColor(getResources().getColor(R.color.grey));
            textImage.setImageResource(R.drawable.ic_text);

        }
    }

    public void updateBlackWhiteIcons(ImageView selected) {
        // A reference comparison picks the white icon only for the selected view; any other view
        // passed in leaves both icons unselected.
        blackImage.setImageResource(blackImage == selected ? R.drawable.ic_black_white : R.drawable.ic_black);
        whiteImage.setImageResource(whiteImage == selected ? R.drawable.ic_white_white : R.drawable.ic_white);
    }


    /**
     * Builds a radial gradient from the blackrd colour at the centre to selectedColor and sets it
     * as the view's background, replacing any earlier one. The radius is in pixels, and a larger
     * value spreads the centre colour further.
     */
    public static void applyBlackGradient(DecoreActivity decoreActivity, View view, int radius) {

        int startColor = decoreActivity.getResources().getColor(R.color.blackrd);
        int endColor = decoreActivity.selectedColor; // Use selectedColor directly

        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                new int[]{startColor, endColor}
        );
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        view.setBackground(gradientDrawable);
    }

    /**
     * Built the same way as applyBlackGradient but with fixed colours, whiter to blackrd, so the
     * colour picker has no effect on it.
     */
    public static void applyWhiteGradient(DecoreActivity decoreActivity, View view, int radius) {
        int startColor = decoreActivity.getResources().getColor(R.color.whiter);
        int endColor = decoreActivity.getResources().getColor(R.color.blackrd);

        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                new int[]{startColor, endColor}
        );
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        view.setBackground(gradientDrawable);
    }

    @Override
    public void onDestroy() {
        // Destroy the ad when the activity is destroyed
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause the Ad
        if (adView != null) {
            // Ad pausing runs before super.onPause and resuming runs after super.onResume, so the
            // banner is active only while the screen is in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the Ad
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Writes the bitmap as a JPEG into the Mirror Effect folder under external storage. After a
     * successful write it asks the media scanner to index the file and opens SaveActivity with the
     * file's path. It returns false only when opening or writing the file throws.
     */
    public final boolean saveBitmap(Bitmap finalBitmap) {

        // Any failure while creating this folder is only logged; the save goes on and the folder
        // used for the write is created below with mkdirs.
        File sdAlbum = new File(Environment.DIRECTORY_PICTURES+File.separator+"Mirror Effect");
        try {
            if (!sdAlbum.exists()) {
                sdAlbum.mkdir();
            }
        } catch(Exception e) {
            Log.e("dfjdfhjffn", "SaveImageB: "+e.getMessage() );
        }

        String root = Environment.getExternalStorageDirectory().toString();
        String targetPath =  root +"/Mirror Effect/";
        // The file name is IMG_ followed by the current time to the second in yyyyMMdd_HHmmss
        // form, plus .jpg; two saves in the same second get the same name, and the later write
        // replaces the earlier file.
        File myDir = new File(targetPath + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        // mkdirs creates the folder and any missing parents; its result is not checked, so a
        // failure shows up as an exception from FileOutputStream.
        myDir.getParentFile().mkdirs();

        try {
            FileOutputStream out = new FileOutputStream(myDir);
            // Quality is 90 out of 100; JPEG has no alpha channel, so any transparency in the
            // combined bitmap is not kept.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            Toast.makeText(this, "save successfully", Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            Log.e("dfjdfhjffn", "SaveImageB: "+e.getMessage() );
            e.printStackTrace();
            return false;
        }

        // Scanning runs asynchronously and its callback only logs; SaveActivity is started without
        // waiting for it.
        MediaScannerConnection.scanFile(this, new String[]{myDir.toString()},
                null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

        // The path goes under the same "imgurl" key this activity reads, and true tells the save
        // handler to finish this screen.
        Intent intent = new Intent(DecoreActivity.this,SaveActivity.class);
        intent.putExtra("imgurl",myDir.getAbsolutePath());
        startActivity(intent);
        return true;
    }

    public void updateAdjustIcons(ImageView selected) {
        brightnessImage.setImageResource(brightnessImage == selected ? R.drawable.ic_bright_white : R.drawable.ic_bright);
        contrastImage.setImageResource(contrastImage == selected ? R.drawable.ic_contras_white : R.drawable.ic_contras);
        saturationImage.setImageResource(saturationImage == selected ? R.drawable.ic_saturation_white : R.drawable.ic_saturation);
    }

    public List listAssetUris(String folder) {
        List<String> uris = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            String[] stickerFiles = assetManager.list(folder);
            for (int i = 0; i < stickerFiles.length; i++) {
                uris.add("file:///android_asset/" + folder + "/" + stickerFiles[i]);
                Log.d("TestActivity", stickerFiles[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uris;
    }

    /**
     * Lists an asset folder like listAssetUris but keeps bare file names, so a caller must add the
     * folder, as in fontfile/<name>, before opening one.
     */
    public List listAssetNames(String folder) {
        List<String> uris = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            String[] stickerFiles = assetManager.list(folder);
            for (int i = 0; i < stickerFiles.length; i++) {
                uris.add(stickerFiles[i]);
                Log.d("TestActivity", stickerFiles[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uris;
    }
}
