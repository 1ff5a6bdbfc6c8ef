/*
 * Runs the photo editing screen. It shows the bitmap from TemplateMirrorActivity.sourceBitmap in a
 * vignette view inside mainFrame, and lets the user adjust brightness, contrast, saturation and
 * vignette, pick a border frame, and add stickers and text labels through dialogs. onCreate loads
 * an interstitial ad and then wires every view in initViews. After that, onClick routes each tap
 * by view id and toggles bottom panels whose open state is kept in static flags, so opening one
 * panel closes the others. Saving draws mainFrame into a bitmap, trims its empty border, writes a
 * JPEG to external storage and then opens ShareActivity. Colour edits are applied as ColorMatrix
 * filters built from shared float arrays.
 */
package com.braleza.threedmirroreffect.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braleza.threedmirroreffect.Activities.EffectNew.ImageViewVignette;
import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.View2.HorizontalListView;
import com.braleza.threedmirroreffect.adapters.FrameGalleryAdapter;
import com.braleza.threedmirroreffect.adapters.ImageGridAdapter;
import com.braleza.threedmirroreffect.fonts.FontGridAdapter;
import com.braleza.threedmirroreffect.utils.AppConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Handles every toolbar and panel tap through the single id switch in onClick, and receives the
 * interstitial ad callbacks itself, so the ad listener is simply this activity.
 */
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {
    /**
     * Reset to 0 when the user leaves through the back button; being static, it would otherwise
     * carry over into the next instance of this screen.
     */
    public static int confirmedVignetteColor = 0;
    /**
     * Set by saveAndShare to the full-size drawing of mainFrame before trimming; static so it
     * outlives this instance.
     */
    public static Bitmap layoutBitmap;
    /**
     * Holds the absolute path of the last JPEG written by saveImageToGallery; it changes only
     * after a write succeeds.
     */
    public static String savedImagePath;
    /**
     * The trimmed version of layoutBitmap, which is the bitmap actually written to disk.
     */
    public static Bitmap croppedBitmap;
    /**
     * Each viewToBitmap call overwrites this, so it only ever refers to the most recent rendering.
     */
    private static Bitmap viewBitmap;
    private static Canvas viewCanvas;
    static int colorCellSize = 80;
    /**
     * These static flags are set from onClick when the intensity, feather or colour controls are
     * chosen, and they persist across instances of the activity.
     */
    public static boolean featherEdited = false;
    public static boolean intensityEdited = false;
    public static boolean editPending = false;

    // This is the start image
    Bitmap sourceBitmap;

    ImageViewVignette vignetteView;
    ImageView frameView;
    protected ImageViewTouchBase.DisplayType scaleType;

    // These are the options menu along the bottom of the screen
    public static boolean effectPanelClosed = true;
    /**
     * The panel flags are static, so their values survive finish() and a new instance starts from
     * whatever the last one left; the back button resets brightnessPanelClosed for that reason.
     */
    public static boolean brightnessPanelClosed = false;
    private static boolean borderPanelClosed = true;
    private static boolean stickerPanelClosed = true;
    private static boolean labelPanelClosed = true;
    /**
     * Each seek bar gets its range, start value, formatter and change listener in initViews;
     * initViews must run before any of them is touched.
     */
    DiscreteSeekBar vignetteIntensitySeek, featherSeek, brightnessSeek,
            saturationSeek, contrastSeek;

    FrameLayout mainFrame;
    private FrameGalleryAdapter frameAdapter;
    /**
     * Filled by populateFrames before the adapter is built, so gallery positions follow the order
     * in which items are added.
     */
    ArrayList frameItems;
    HorizontalListView frameList;
    private LinearLayout brightnessLayout, effectLayout;
    FrameLayout stickerTab, brightnessTab, borderTab, labelTab, effectTab;
    private String logTag = "ImageEditing Activity";
    private InterstitialAd interstitialAd;

    ImageView backButton, saveButton;

    ImageView brightIcon, contrastIcon, saturationIcon;

    ImageView intensityButton, featherButton, colorVignetteButton;

    EditText textInput;
    private ImageView doneButton;
    int selectedPosition;
    /**
     * Created empty in initViews.
     */
    ArrayList addedViews;
    Typeface typeface;
    LinearLayout fontListLayout;
    private ImageView colorButton;
    LinearLayout colorListLayout;
    private GridView colorGrid;
    private GridView fontGrid;
    private ImageView keyboardButton;
    private ImageView fontStyleButton;
    ImageView gravityButton;
    /**
     * Asset font file names handed to FontGridAdapter; grid positions follow this array order.
     */
    String[] fontNames = {"font1.ttf", "font2.ttf", "font3.ttf", "font5.ttf", "font6.TTF", "font9.ttf", "font11.ttf",
            "font12.ttf", "font14.TTF", "font16.TTF", "font17.ttf", "font20.ttf"};
    /**
     * The colour chosen for a new text label; showTextDialog sets it back to white each time the
     * dialog opens.
     */
    int pendingColor = Color.WHITE;
    int gravityIndex = 0;
    /** The colour the vignette picker opens with. */
    private int vignetteColor = Color.WHITE;

    /**
     * Appends to stickerList without clearing it, so stickerList must already exist;
     * showStickerDialog creates a fresh list just before the first call.
     */
    final void loadStickerSetA(){
        stickerList.add(R.drawable.a1);
        stickerList.add(R.drawable.a2);
        stickerList.add(R.drawable.a3);
        stickerList.add(R.drawable.a4);

        stickerList.add(R.drawable.a6);

        stickerList.add(R.drawable.a7);
        stickerList.add(R.drawable.a8);
        stickerList.add(R.drawable.a9);
        stickerList.add(R.drawable.a10);

        stickerList.add(R.drawable.a12);

        stickerList.add(R.drawable.a14);
        stickerList.add(R.drawable.a15);
        stickerList.add(R.drawable.a16);



    }

    /**
     * Appends the s group to stickerList in order; like the other loaders, it expects the caller
     * to have emptied or replaced the list first if only this group should show.
     */
    final void loadStickerSetS(){
        stickerList.add(R.drawable.s1);
        stickerList.add(R.drawable.s2);
        stickerList.add(R.drawable.s3);
        stickerList.add(R.drawable.s4);
        stickerList.add(R.drawable.s5);
        stickerList.add(R.drawable.s6);
        stickerList.add(R.drawable.s7);
        stickerList.add(R.drawable.s8);
        stickerList.add(R.drawable.s9);
        stickerList.add(R.drawable.s10);
        stickerList.add(R.drawable.s11);
        stickerList.add(R.drawable.s12);
        stickerList.add(R.drawable.s13);
        stickerList.add(R.drawable.s14);
        stickerList.add(R.drawable.s15);
        stickerList.add(R.drawable.s16);

    }


    /**
     * Appends the l group to stickerList; grid positions then match the add order.
     */
    final void loadStickerSetL(){
        stickerList.add(R.drawable.l1);
        stickerList.add(R.drawable.l2);
        stickerList.add(R.drawable.l3);
        stickerList.add(R.drawable.l4);
        stickerList.add(R.drawable.l5);
        stickerList.add(R.drawable.l6);
        stickerList.add(R.drawable.l7);
        stickerList.add(R.drawable.l8);
        stickerList.add(R.drawable.l9);
        stickerList.add(R.drawable.l10);
        stickerList.add(R.drawable.l11);
        stickerList.add(R.drawable.l12);
        stickerList.add(R.drawable.l13);
        stickerList.add(R.drawable.l14);
        stickerList.add(R.drawable.l15);
        stickerList.add(R.drawable.l16);
        stickerList.add(R.drawable.l17);
        stickerList.add(R.drawable.l18);


    }
    /**
     * Appends the f group to stickerList in the order listed.
     */
    final void loadStickerSetF(){
        stickerList.add(R.drawable.f1);
        stickerList.add(R.drawable.f2);
        stickerList.add(R.drawable.f3);
        stickerList.add(R.drawable.f4);
        stickerList.add(R.drawable.f5);
        stickerList.add(R.drawable.f6);
        stickerList.add(R.drawable.f7);
        stickerList.add(R.drawable.f8);
        stickerList.add(R.drawable.f9);
        stickerList.add(R.drawable.f10);
        stickerList.add(R.drawable.f11);
        stickerList.add(R.drawable.f12);
        stickerList.add(R.drawable.f13);
        stickerList.add(R.drawable.f14);
        stickerList.add(R.drawable.f15);
        stickerList.add(R.drawable.f16);
        stickerList.add(R.drawable.f17);
        stickerList.add(R.drawable.f18);
        stickerList.add(R.drawable.f19);


    }
    /**
     * Replaced by a new list on each showStickerDialog call; stickerAdapter is built on this same
     * list object.
     */
    ArrayList stickerList;
    ImageGridAdapter stickerAdapter;


    InputMethodManager inputMethodManager;



    /**
     * h is a hue in degrees and s and v run from 0 to 1; alpha is fixed at 255, so every colour
     * returned is fully opaque.
     */
    public static int hsvToColor(float h, float s, float v) {
        return Color.HSVToColor(255, new float[]{h, s, v});
    }


    /**
     * The ad is requested before initViews runs; onAdLoaded later shows it as soon as it arrives,
     * because this activity is registered as the listener.
     */
    private void initInterstitialAd(){
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

    }


    /**
     * Looks up and wires all editing views; it needs setContentView and sourceBitmap to be set
     * first, since the vignette view is given sourceBitmap straight away.
     */
    private void initViews() {

        addedViews = new ArrayList<>();

        vignetteView = (ImageViewVignette) findViewById(R.id.iv_image);

        vignetteView.setImageBitmap(sourceBitmap);
        // Clears any touch listener on the image view.
        vignetteView.setOnTouchListener(null);

        scaleType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN;



        frameView = (ImageView) findViewById(R.id.iv_Fl_Frame);
        mainFrame = (FrameLayout) findViewById(R.id.mainFrm);
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        saveButton = (ImageView)findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        brightIcon=(ImageView)findViewById(R.id.imgiconBright);
        brightIcon.setOnClickListener(this);

        contrastIcon=(ImageView)findViewById(R.id.imgiconContrast);
        contrastIcon.setOnClickListener(this);

        saturationIcon=(ImageView)findViewById(R.id.imgiconSaturate);
        saturationIcon.setOnClickListener(this);






        stickerTab = (FrameLayout)findViewById(R.id.bottom_sticker);
        stickerTab.setOnClickListener(this);
        brightnessTab = (FrameLayout)findViewById(R.id.bottom_brightness);
        brightnessTab.setOnClickListener(this);
        borderTab = (FrameLayout) findViewById(R.id.bottom_border);
        borderTab.setOnClickListener(this);
        labelTab = (FrameLayout) findViewById(R.id.bottom_label);
        labelTab.setOnClickListener(this);
        effectTab = (FrameLayout) findViewById(R.id.ll_effect);
        effectTab.setOnClickListener(this);

        brightnessLayout = (LinearLayout) findViewById(R.id.ll_brightness);
        effectLayout = (LinearLayout) findViewById(R.id.ll_EffectLayout);


        frameList = (HorizontalListView) findViewById(R.id.hlv_Frame);
        setupFrameGallery();


        intensityButton=(ImageView)findViewById(R.id.imgIntensity);
        intensityButton.setOnClickListener(this);
        featherButton=(ImageView)findViewById(R.id.imgFeather);
        featherButton.setOnClickListener(this);
        colorVignetteButton=(ImageView)findViewById(R.id.colorvignette);
        colorVignetteButton.setOnClickListener(this);

        brightnessSeek=(DiscreteSeekBar) findViewById(R.id.seekBright);
        // 190 is the midpoint of the 0..380 range set just above.
        brightnessSeek.setMax(380);
        brightnessSeek.setProgress(190);

        brightnessSeek.setNumericTransformer(new ScaleSeekBarFormatter(this));

        contrastSeek=(DiscreteSeekBar)findViewById(R.id.seekContrast);
        saturationSeek=(DiscreteSeekBar)findViewById(R.id.seekSaturate);

        // A range of 0..510 starting at 255 puts the contrast bar at its midpoint, which is where
        // applyContrast produces no offset.
        contrastSeek.setMax(510);
        contrastSeek.setProgress(255);

        contrastSeek.setNumericTransformer(new TenthsSeekBarFormatter(this));
        contrastSeek.setOnProgressChangeListener(new BrightnessSeekBarListener(this));

        // 256 is the midpoint of the 0..512 range set just above.
        saturationSeek.setMax(512);
        saturationSeek.setProgress(256);
        saturationSeek.setNumericTransformer(new SaturationSeekBarFormatter(this));
        saturationSeek.setOnProgressChangeListener(new SaturationSeekBarListener(this));

        vignetteIntensitySeek = (DiscreteSeekBar) findViewById(R.id.seekBar);

        // The listeners are attached here by class; the brightness tab in onClick later swaps the
        // brightness bar's listener for a BrightnessSeekBarListener.
        brightnessSeek.setOnProgressChangeListener(new ContrastSeekBarListener(this));
        vignetteIntensitySeek.setOnProgressChangeListener(new VignetteIntensityListener(this));

        featherSeek = (DiscreteSeekBar) findViewById(R.id.seekBar2);
       featherSeek.setOnProgressChangeListener(new VignetteFeatherListener(this));





        // Maps the view's intensity onto the seek bar by shifting by 100 and halving with integer
        // division; for example -100, 0 and 100 give 0, 50 and 100, and -99 gives 0.
        int intensity =  (vignetteView.getVignetteIntensity() + 100) / 2;
        Log.d(logTag, "intensity: "+intensity);
        vignetteIntensitySeek.setProgress(intensity);
        float vignetteFeather = vignetteView.getVignetteFeather();
        // The feather value is scaled by 100 and truncated, so 0.355 becomes progress 35.
        featherSeek.setProgress((int) (vignetteFeather * 100));
    }

    /**
     * Builds the item list first, because the adapter is constructed on frameItems and shows its
     * positions in that order.
     */
    private void setupFrameGallery() {
        populateFrames();
        frameAdapter = new FrameGalleryAdapter(this, frameItems);
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(new FrameItemClickListener(this));
    }

    private void populateFrames() {
        // Each item is given a thumbnail drawable and a frame drawable; the first item uses the
        // panel-none icon for both.
        frameItems = new ArrayList<FrameItem>();

        frameItems.add(new FrameItem(R.drawable.ic_panel_none, R.drawable.ic_panel_none));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_1, R.drawable.frame1));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_2, R.drawable.frame2));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_3, R.drawable.frame3));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_4, R.drawable.frame4));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_5, R.drawable.frame5));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_6, R.drawable.frame6));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_7, R.drawable.frame7));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_8, R.drawable.frame8));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_9, R.drawable.frame9));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_10, R.drawable.frame10));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_11, R.drawable.frame11));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_12, R.drawable.frame12));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_13, R.drawable.frame13));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_14, R.drawable.frame14));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_15, R.drawable.frame15));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_16, R.drawable.frame16));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_17, R.drawable.frame17));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_19, R.drawable.frame19));
        frameItems.add(new FrameItem(R.drawable.frame_thumb_20, R.drawable.frame20));


    }

    /** Crops the bitmap to the bounding box of its non-transparent pixels,
     *  or returns null if every pixel is transparent */
    Bitmap cropToAlpha(Bitmap src)
    {
        // The bounds start inverted (first at the full size, last at -1), so any opaque pixel
        // pulls them into range. A 4x3 bitmap with content at (1,0) and (2,2) ends with x 1..2 and
        // y 0..2 and crops to a 2x3 bitmap at (1,0).
        int firstX = src.getWidth();
        int firstY = src.getHeight();
        int lastX = -1;
        int lastY = -1;

        for (int y = 0; y < src.getHeight(); y++)
        {
            for (int x = 0; x < src.getWidth(); x++)
            {
                // Only the alpha byte is tested, so a pixel counts as content whenever its alpha
                // is above zero, whatever its colour bits.
                if (((src.getPixel(x, y) >> 24) & 0xff) > 0)
                {
                    firstX = x < firstX ? x : firstX;
                    if (x > lastX) {
                        lastX = x;
                    }
                    firstY = y < firstY ? y : firstY;
                    if (y > lastY) {
                        lastY = y;
                    }
                }
            }
        }

        // If no pixel had alpha, last stays below first and null is returned instead of a crop.
        return  ((lastX >= firstX) && (lastY >= firstY)) ? Bitmap.createBitmap(src, firstX, firstY, lastX - firstX + 1, lastY - firstY + 1) : null;
    }

    /** Trims the fully transparent border of a bitmap */
    public static Bitmap trimBitmap(Bitmap source) {
        // Unlike cropToAlpha, any non-zero ARGB value counts as content, including a transparent
        // pixel with colour bits set. left and top are indices of the first content column and
        // row. right and bottom count from the far edge (1 for the last column or row), so all
        // four start at the full size and only shrink.
        int height = source.getHeight();
        int width = source.getWidth();
        int bottom = height;
        int top = height;
        int right = width;
        int left = width;

        // Scans every pixel column by column; the cost grows with width times height, each pixel
        // read through getPixel.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (source.getPixel(x, y) != 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (width - x < right) {
                        right = width - x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (height - y < bottom) {
                        bottom = height - y;
                    }
                }
            }
        }

        Log.d("dff", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);


        // Worked example: width 10 with content in columns 2..7 gives left 2 and right 10-7=3, so
        // the width is 10-2-3+1=6, exactly columns 2..7. If no pixel is non-zero, left and right
        // both stay at width and the size comes out as 1-width, which createBitmap rejects, so the
        // source must hold some content.
        return Bitmap.createBitmap(source, left, top, width - left - right + 1, height - top - bottom + 1);
    }

    // Renders the view into a new bitmap, measuring and laying it out first if it has no size yet
    public static Bitmap viewToBitmap(View view) {
        // A height of zero or less means the view has not been measured or laid out, so it is
        // measured and placed at the origin before drawing.
        if(view.getMeasuredHeight() <= 0) {
            view.measure(WRAP_CONTENT, WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(viewCanvas);
            return viewBitmap;
        } else {
            // An already laid-out view keeps its current bounds; the layout call re-applies its
            // own left, top, right and bottom, so its position does not change.
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(viewCanvas);
            return viewBitmap;
        }
    }


    /**
     * A saturation of 0 gives grayscale and 1 leaves colours unchanged. setColorFilter replaces
     * any filter the view had, so on the same view this does not combine with a brightness or
     * contrast filter.
     */
    void applySaturation(float progress) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(progress);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
       vignetteView.setColorFilter(filter);
    }

    /**
     * Shared 4x5 colour matrix; applyContrast changes only its three offset entries in place, so
     * the diagonal always stays 1.
     */
    public float[] contrastMatrix =new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };
    /**
     * Entries 4, 9 and 14 are the red, green and blue offsets, and each gets value minus 255. For
     * example 300 adds 45 to each channel, 255 adds nothing, and 0 subtracts 255, which turns the
     * image black. Values come from the 0..510 contrast bar.
     */
    void applyContrast(ImageView iv,int value){
        float contrast_offset = value - 255;
        contrastMatrix[4] = contrast_offset;
        contrastMatrix[9] = contrast_offset;
        contrastMatrix[14] = contrast_offset;
        iv.setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
    }

    com.braleza.threedmirroreffect.StickerViewnew.ImageSticker activeLabel;
    /**
     * Created during field initialisation with this activity as its argument; onClick calls its
     * onClearEdit before saving and before opening the sticker dialog.
     */
    com.braleza.threedmirroreffect.StickerViewnew.StickerEditListener stickerEditListener =new ImageEditingStickerListener(this);
     /**
      * Only one label is in edit mode at a time, because the previous one is switched off first.
      * The argument must not be null.
      */
     void setActiveLabel(com.braleza.threedmirroreffect.StickerViewnew.ImageSticker label) {
        if (activeLabel != null) activeLabel.setInEdit(false);
        activeLabel = label;
        label.setInEdit(true);
    }

    /**
     * The sticker currently in edit mode, or null before any has been chosen.
     */
    com.braleza.threedmirroreffect.StickerViewnew.StickerView activeSticker;
     /**
      * Only one sticker is in edit mode at a time, in the same way; the argument must not be null.
      */
     void setActiveSticker(com.braleza.threedmirroreffect.StickerViewnew.StickerView sticker) {
        if (activeSticker != null) activeSticker.setInEdit(false);
        activeSticker = sticker;
        sticker.setInEdit(true);
    }
    /**
     * Shared matrix for brightness; applyBrightness changes only the diagonal colour entries, and
     * the offsets stay 0.
     */
    public float [] brightnessMatrix =new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };
    /**
     * At the top of the brightness bar's range, 380 gives about 1.49, which brightens. The filter
     * replaces any other filter already set on the same view.
     */
    final void applyBrightness(ImageView iv,int value) {
        // Dividing by 255 makes 255 the identity factor; for example 190 gives about 0.745.
        // Entries 0, 6 and 12 are the red, green and blue multipliers.
        float nValue = value/255.0f;
        brightnessMatrix[0] = nValue;
        brightnessMatrix[6] = nValue;
        brightnessMatrix[12] = nValue;
        iv.setColorFilter(new ColorMatrixColorFilter(brightnessMatrix));

    }




    /**
     * Saves the image to the app folder on external storage and notifies the media scanner.
     * Returns false when the file could not be written.
     * */
    private boolean saveImageToGallery(Bitmap finalImage){

        // Writes into a folder under the external storage root named from
        // AppConstants.appFolderName. A failure in mkdirs is not checked here; a missing folder
        // then makes the stream constructor throw, and that is reported as false.
        Log.v("TAG", "saveImageInCache is called");

        File path= Environment.getExternalStorageDirectory();
        File mydir = new File(path.getAbsolutePath()+"/"+AppConstants.appFolderName+"/3D_Mirror_Photo_Effect");
        mydir.mkdirs();
        // The name has one-second resolution, so two saves within the same second produce the same
        // file name, and the second write replaces the first.
        String filename =
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                        + ".jpeg";
        File file = new File (mydir, filename);
        file.renameTo(file);
        // This string is only logged; the saved path is rebuilt separately below.
        String uri = "file://"+path.getAbsolutePath()+"/"+AppConstants.appFolderName+"/3D_Mirror_Photo_Effect"+"/"+ filename;
        Log.d("cache uri=",uri);
        try {
            OutputStream out =  new FileOutputStream(file);
            // JPEG has no alpha channel, so any transparent areas of the trimmed bitmap are not
            // kept as transparency in the file.
            finalImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // savedImagePath only takes this path once the file is written.
            savedImagePath=path.getAbsolutePath()+"/"+AppConstants.appFolderName+"/3D_Mirror_Photo_Effect"+"/"+ filename;

            // The media scanner broadcast makes the new file show up in gallery apps without
            // waiting for a rescan.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file)));

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Each hue loop runs 0..360 in steps of 20, which is 19 values. Hue 360 gives the same colour
     * as 0, so each ring holds its first colour twice. The totals are 19 pure hues, 57 tints and
     * 38 shades, then 11 grays from black to white.
     */
    public static ArrayList buildColorPalette() {
        // Colours are added in a fixed order (pure hues, then tints, then shades, then grays), 125
        // entries in all, and the colour grid shows them in that order.
        ArrayList data = new ArrayList();

        // Fully saturated hues
        for (int h = 0; h <= 360; h+=20) {
            data.add(hsvToColor(h, 1, 1));
        }

        // Lighter tints of each hue
        for (int h = 0; h <= 360; h+=20) {
            data.add(hsvToColor(h, .25f, 1f));
            data.add(hsvToColor(h, .5f, 1f));
            data.add(hsvToColor(h, .75f, 1f));
        }

        // Darker shades of each hue
        for (int h = 0; h <= 360; h+=20) {
            data.add(hsvToColor(h, 1, .5f));
            data.add(hsvToColor(h, 1, .75f));
        }

        // Grayscale ramp
        for (int v = 0; v <= 10; v++) {
            // v/10f steps from 0.0 to 1.0, so the ramp runs from black through ten grays to white.
            data.add(hsvToColor(0, 0, v / 10f));
        }


        return data;
    }

    /**
     * mainFrame must already be laid out with a non-zero size, because its width and height become
     * the bitmap size. The drawing includes everything inside mainFrame: the image, the frame and
     * any added stickers or labels.
     */
    private void saveAndShare() {
        layoutBitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        mainFrame.draw(new Canvas(layoutBitmap));
        // The trim runs before saving so the JPEG holds only the area that has content; a failed
        // write stops here with a toast and ShareActivity is not started.
        croppedBitmap = trimBitmap(layoutBitmap);
        if (!saveImageToGallery(croppedBitmap)) {
            Toast.makeText(this, "save failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Request code 20 identifies this launch of ShareActivity.
        startActivityForResult(new Intent(getApplicationContext(), ShareActivity.class), 20);
    }

    private void showVignetteColorPicker() {
        // The picker opens on vignetteColor and reports picks, the OK button and cancel to three
        // listener objects that are each handed this activity.
        ColorPickerDialogBuilder.with(this).initialColor(vignetteColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12).setOnColorSelectedListener(new VignetteColorSelectedListener(this))
                .setPositiveButton("ok", new VignetteColorOkListener(this))
                .setNegativeButton("cancel", new VignetteColorCancelListener(this)).showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright)).build().show();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // show the interstitial as soon as it has loaded
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {}

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    /**
     * Builds a new full-screen dialog on each call, and forces the soft keyboard open so typing
     * can start at once.
     */
    protected void showTextDialog() {
        Dialog dialog = new Dialog(this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout);
        // The text colour goes back to white each time the dialog opens.
        pendingColor = Color.WHITE;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // This TextView is never added to a layout; it is shared by the font, colour and alignment
        // listeners, which all receive the same instance.
        TextView previewText = new TextView(this);
        textInput = (EditText) dialog.findViewById(R.id.edittext);
        textInput.requestFocus();
        fontListLayout = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
        // The font and colour lists start hidden; the font-style and colour buttons have their own
        // listeners for them.
        fontListLayout.setVisibility(View.GONE);
        fontGrid = (GridView) dialog.findViewById(R.id.gvfontlist);
        fontGrid.setAdapter(new FontGridAdapter(this, fontNames));
        fontGrid.setOnItemClickListener(new FontItemClickListener(this, previewText));
        colorListLayout = (LinearLayout) dialog.findViewById(R.id.lycolorlist);
        colorListLayout.setVisibility(View.GONE);
        colorGrid = (GridView) dialog.findViewById(R.id.gvcolorlist);
        ArrayList colors = buildColorPalette();
        // The palette list is passed as both list arguments of the adapter.
        ColorArrayAdapter colorAdapter = new ColorArrayAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, colors, colors);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this, previewText));
        keyboardButton = (ImageView) dialog.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
        fontStyleButton = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
        fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
        colorButton = (ImageView) dialog.findViewById(R.id.iv_color);
        colorButton.setOnClickListener(new ColorButtonClickListener(this));
        gravityButton = (ImageView) dialog.findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new TextAlignClickListener(this, previewText));
        doneButton = (ImageView) dialog.findViewById(R.id.iv_done);
        TextView enteredText = (TextView) dialog.findViewById(R.id.txtEnteredText);
        // The done button's listener gets the entered-text view and the dialog itself, so it can
        // read the text and close the dialog.
        doneButton.setOnClickListener(new StickerAddClickListener(this, enteredText, dialog));
        dialog.show();
        // stretch the dialog over the whole screen
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window dialogWindow = dialog.getWindow();
        params.copyFrom(dialogWindow.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * Each call creates a new dialog and a fresh stickerList, starting with the a set; the four
     * category buttons get listeners that hold the same grid.
     */
    public void showStickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside the dialog closes it, as does the back image inside it.
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.back_dialog))
                .setOnClickListener(new DialogDismissClickListener(this, dialog));
        ImageView category1 = (ImageView) dialog.findViewById(R.id.c1);
        ImageView category2 = (ImageView) dialog.findViewById(R.id.c2);
        ImageView category3 = (ImageView) dialog.findViewById(R.id.c3);
        ImageView category4 = (ImageView) dialog.findViewById(R.id.c4);
        stickerList = new ArrayList<>();
        GridView stickerGrid = (GridView) dialog.findViewById(R.id.gridStickerList);
        loadStickerSetA();
        stickerAdapter = new ImageGridAdapter(getApplicationContext(), stickerList);
        stickerGrid.setAdapter(stickerAdapter);
        category1.setOnClickListener(new StickerCategory1ClickListener(this, stickerGrid));
        category2.setOnClickListener(new StickerCategory2ClickListener(this, stickerGrid));
        category3.setOnClickListener(new StickerCategory3ClickListener(this, stickerGrid));
        category4.setOnClickListener(new StickerCategory4ClickListener(this, stickerGrid));
        stickerGrid.setOnItemClickListener(new StickerItemClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each bottom tab opens its own panel or dialog and marks the other panels closed, hiding
        // their layouts, so at most one panel is shown at a time.
        switch (view.getId()) {
            case R.id.back:
                // These static values are reset before finish so the next editing session does not
                // inherit them.
                confirmedVignetteColor = 0;
                brightnessPanelClosed = false;
                finish();
                break;
            case R.id.save:
                // All panels are closed and hidden, and sticker edit mode is cleared, before
                // mainFrame is drawn into the saved bitmap.
                labelPanelClosed = true;
                borderPanelClosed = true;
                brightnessPanelClosed = true;
                stickerPanelClosed = true;
                effectPanelClosed = true;
                mainFrame.invalidate();
                frameList.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                stickerEditListener.onClearEdit();
                // From API 23 the storage permission is checked at run time. If it is not granted,
                // it is requested with code 5 and this branch does not save; on older versions the
                // install-time grant applies and saving goes ahead directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveAndShare();
                        break;
                    }
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    }
                    break;
                }
                saveAndShare();
                break;
            case R.id.imgiconBright:
                brightIcon.setImageResource(R.drawable.briw);
                contrastIcon.setImageResource(R.drawable.cont);
                saturationIcon.setImageResource(R.drawable.sat);
                brightnessSeek.setVisibility(View.VISIBLE);
                // Choosing the brightness icon replaces the listener set in initViews with a new
                // BrightnessSeekBarListener.
                brightnessSeek.setOnProgressChangeListener(new BrightnessSeekBarListener(this));
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.GONE);
                break;
            case R.id.imgiconContrast:
                brightIcon.setImageResource(R.drawable.bri);
                contrastIcon.setImageResource(R.drawable.contw);
                saturationIcon.setImageResource(R.drawable.sat);
                brightnessSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.VISIBLE);
                saturationSeek.setVisibility(View.GONE);
                break;
            case R.id.imgiconSaturate:
                brightIcon.setImageResource(R.drawable.bri);
                contrastIcon.setImageResource(R.drawable.cont);
                saturationIcon.setImageResource(R.drawable.satw);
                brightnessSeek.setVisibility(View.GONE);
                contrastSeek.setVisibility(View.GONE);
                saturationSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.imgIntensity:
                colorVignetteButton.setImageResource(R.drawable.ic_colorpicker2);
                intensityButton.setImageResource(R.drawable.ic_center_focus_strong_black_24dp);
                featherButton.setImageResource(R.drawable.a_feather2);
                vignetteIntensitySeek.setVisibility(View.VISIBLE);
                featherSeek.setVisibility(View.GONE);
                // Both intensity and feather selections raise editPending along with their own
                // edited flag.
                intensityEdited = true;
                editPending = true;
                break;
            case R.id.imgFeather:
                colorVignetteButton.setImageResource(R.drawable.ic_colorpicker2);
                featherButton.setImageResource(R.drawable.a_feather);
                intensityButton.setImageResource(R.drawable.a_start);
                featherSeek.setVisibility(View.VISIBLE);
                vignetteIntensitySeek.setVisibility(View.GONE);
                featherEdited = true;
                editPending = true;
                break;
            case R.id.colorvignette:
                colorVignetteButton.setImageResource(R.drawable.ic_colorpicker);
                intensityButton.setImageResource(R.drawable.a_start);
                featherButton.setImageResource(R.drawable.a_feather2);
                vignetteIntensitySeek.setVisibility(View.VISIBLE);
                featherSeek.setVisibility(View.GONE);
                // The colour button shows the intensity bar and opens the picker, and sets both
                // edited flags but not editPending.
                showVignetteColorPicker();
                intensityEdited = true;
                featherEdited = true;
                break;
            case R.id.bottom_brightness:
                // Tapping the tab again closes the panel it opened, because the flag records which
                // state it is in.
                if (brightnessPanelClosed) {
                    brightnessPanelClosed = false;
                    brightnessLayout.setVisibility(View.VISIBLE);
                } else {
                    brightnessPanelClosed = true;
                    brightnessLayout.setVisibility(View.GONE);
                }
                labelPanelClosed = true;
                borderPanelClosed = true;
                stickerPanelClosed = true;
                frameList.setVisibility(View.GONE);
                effectPanelClosed = true;
                effectLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_effect:
                if (effectPanelClosed) {
                    effectPanelClosed = false;
                    effectLayout.setVisibility(View.VISIBLE);
                } else {
                    effectPanelClosed = true;
                    effectLayout.setVisibility(View.GONE);
                }
                brightnessPanelClosed = true;
                brightnessLayout.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                labelPanelClosed = true;
                borderPanelClosed = true;
                stickerPanelClosed = true;
                frameList.setVisibility(View.GONE);
                break;
            case R.id.bottom_sticker:
                // Edit mode is cleared before the sticker dialog opens.
                stickerEditListener.onClearEdit();
                showStickerDialog();
                labelPanelClosed = true;
                brightnessPanelClosed = true;
                borderPanelClosed = true;
                stickerPanelClosed = true;
                frameList.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                effectPanelClosed = true;
                effectLayout.setVisibility(View.GONE);
                break;
            case R.id.bottom_border:
                if (borderPanelClosed) {
                    borderPanelClosed = false;
                    frameList.setVisibility(View.VISIBLE);
                } else {
                    borderPanelClosed = true;
                    frameList.setVisibility(View.GONE);
                }
                labelPanelClosed = true;
                brightnessPanelClosed = true;
                stickerPanelClosed = true;
                brightnessLayout.setVisibility(View.GONE);
                effectPanelClosed = true;
                effectLayout.setVisibility(View.GONE);
                break;
            case R.id.bottom_label:
                // The label tab opens the text dialog and hides the frame, brightness and effect
                // panels.
                showTextDialog();
                labelPanelClosed = true;
                borderPanelClosed = true;
                brightnessPanelClosed = true;
                frameList.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                effectPanelClosed = true;
                effectLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the same bitmap object as sourceBitmap; assigning a reference does not copy the
     * pixels.
     */
    private Bitmap backupBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);

        // TemplateMirrorActivity.sourceBitmap must be set before this activity starts, since
        // initViews passes it straight to the image view.
        sourceBitmap = TemplateMirrorActivity.sourceBitmap;
        backupBitmap = sourceBitmap;

        // create and load the interstitial ad
        initInterstitialAd();

        // Create all of our views
        initViews();





        Matrix matrix = new Matrix();
        matrix.setTranslate(100, 100);
        matrix.postTranslate(100, 100);
        matrix.preRotate(90);




        // A tap on the frame outside any sticker goes to a listener built on this activity.
        mainFrame.setOnClickListener(new ClearStickerEditClickListener(this));

    }
}
