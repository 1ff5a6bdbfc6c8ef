/*
 * Shows a picture in a mirror view sized to its aspect ratio and hosts the tool bars used on it.
 * onCreate takes the picture from a shared image, a "uri" extra or the application's shared
 * bitmap. It runs initViews before loading, so imageWidthPx is set when loadImage reads it, and
 * ends by opening the mirror bar. The border, filter, mirror and template bars live one at a time
 * in the toolbar frame: each toggle first calls hideAllBars, which releases, removes and nulls
 * every bar, and a null field is how a toggle tells that its bar is closed. onDestroy frees the
 * mirror view and the bitmaps.
 */
package com.braleza.threedmirroreffect.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.IntentUtils;
import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.Filters.FilterView;
import com.braleza.threedmirroreffect.MirrorView.EffectBar;
import com.braleza.threedmirroreffect.MirrorView.MirrorBar;
import com.braleza.threedmirroreffect.MirrorView.MirrorView;
import com.braleza.threedmirroreffect.MirrorView.TemplateBarView;
import com.braleza.threedmirroreffect.StyleInstaMirrorApplication;
import com.braleza.threedmirroreffect.ImageLoader;
import com.braleza.threedmirroreffect.ScaleBar;
import com.braleza.threedmirroreffect.View.MirrorBorderBarView;
import com.braleza.threedmirroreffect.items.ItemBar;

public class TemplateMirrorActivity extends Activity {
    /**
     * Request code for picking an image; onActivityResult reads the returned Uri only for this
     * code.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Static, so every instance shares them; setImageSize stores here the last width and height it
     * gets when both are nonzero, and initViews starts them at 1:1.
     */
    private static int ratioWidth = 1;
    private static int ratioHeight = 1;

    /**
     * Frame that holds the open bar; its bottom margin becomes toolbarMargin dp when a bar opens
     * and 70 dp in hideAllBars.
     */
    FrameLayout toolbar;
    View moveButton;
    /**
     * Spans from the origin to the mirror view's current width and height; updateShowSize and
     * resetShowSize rebuild it and hand it to sizeController.
     */
    RectF showRect;
    View stickerButton;
    EffectBar effectBar;

    private RelativeLayout templateLayout;
    private ScaleBar scaleBar;
    TextView messageText;
    ImageView backButton;
    ImageView saveButton;

    /**
     * Unlike the bars, this view is removed from templateLayout rather than from the toolbar frame
     * in hideAllBars.
     */
    private com.braleza.threedmirroreffect.overlay.OverlayView overlayView;
    com.braleza.threedmirroreffect.overlay.OverlayView textView;
    private ItemBar itemBar;
    /**
     * Copied from the item bar in hideAllBars just before that bar is dropped.
     */
    private int selectedItem;
    /**
     * True only after the filter view is newly added to the toolbar; hideAllBars sets it back to
     * false.
     */
    private boolean filterOpen = false;
    private View filterButton;
    private View labelButton;
    com.braleza.threedmirroreffect.MirrorView.TemplateBarView templateBarView;
    private View templateButton;
    private View template3dButton;
    /**
     * Bottom margin in dp for the toolbar while a bar is open; applyScreenLayout raises it from 50
     * to 80 on large screens.
     */
    int toolbarMargin = 50;
    /**
     * Each bar is built afresh when it opens, so this and the other saved select positions are
     * what carry a bar's selection into its new instance.
     */
    int filterSelectPos;

    /**
     * Set when a result with code 256 comes back in onActivityResult.
     */
    private boolean returnedFromEditor;
    com.braleza.threedmirroreffect.Filters.FilterView filterView;
    private View ratioButton;
    public static Bitmap sourceBitmap = null;

    RelativeLayout mirrorRoot;
    MirrorBar mirrorBar;
    com.braleza.threedmirroreffect.View.MirrorBorderBarView borderView;
    View borderButton;
    int mirrorSelectPos;
    int templateSelectPos;
    int borderSelectPos;
    FrameLayout imageContainer;
    /**
     * Mirror view size in pixels computed by setImageSize; loadImage never requests a width below
     * imageWidthPx. Both are still 0 when the preset path in onCreate passes them to setFrame,
     * since setImageSize runs later, in initViews.
     */
    int imageHeightPx = 0;
    int imageWidthPx = 0;
    MirrorView mirrorView;
    /**
     * Receives showRect from updateShowSize and resetShowSize when it is not null;
     * releaseResources drops it.
     */
    com.braleza.threedmirroreffect.sizing.SizeController sizeController;
    Uri imageUri;
    Bitmap workingBitmap;
    /**
     * True when workingBitmap came from the application's shared bitmap; a newly picked image sets
     * it back to false.
     */
    boolean hasPresetBitmap = false;
    Bitmap cachedBitmap = null;

    /**
     * Returns the smallest rectangle of the bitmap that holds every pixel whose getPixel value is
     * non-zero, so fully transparent black borders are trimmed. Every pixel is read once, so the
     * cost grows with width times height.
     */
    public static Bitmap cropToContent(Bitmap source) {
        int srcHeight = source.getHeight();
        int srcWidth = source.getWidth();

        int maxTop = srcHeight;
        int maxBottom = srcHeight;
        int maxLeft = srcWidth;
        int maxRight = srcWidth;

        // maxLeft and maxTop end as the smallest content x and y. maxRight and maxBottom end as
        // the number of empty columns or rows after the largest content x or y. If no pixel is non-zero,
        // all four keep their full-size start values, so the width and height passed below are
        // negative and createBitmap throws.
        for(int i = 0; i < srcWidth; i++) {
            for (int j = 0; j < srcHeight; j++) {
                if (0 != source.getPixel(i, j)) {
                    if (i - 0 < maxLeft) {
                        maxLeft = i - 0;
                    }

                    if (srcWidth - i - 1 < maxRight) {
                        maxRight = srcWidth - i - 1;
                    }

                    if (j - 0 < maxTop) {
                        maxTop = j - 0;
                    }

                    if (srcHeight - j - 1 < maxBottom) {
                        maxBottom = srcHeight - j - 1;
                    }
                }
            }
        }
        Log.d("fg", "left:" + maxLeft + " right:" + maxRight + " top:" + maxTop + " bottom:" + maxBottom);
        // For example, with content in columns 2 to 7 of a 10-wide bitmap, maxLeft is 2 and
        // maxRight is 2, so the width is 10 - 2 - 2 = 6.
        Bitmap croppedBitmap = Bitmap.createBitmap(source, maxLeft, maxTop, srcWidth - maxLeft - maxRight, srcHeight - maxTop - maxBottom);
        return croppedBitmap;

    }
    /**
     * Must run after setContentView, since every lookup goes through it. It wires the buttons to
     * listeners bound to this activity, hides the template, move and ratio buttons, and starts the
     * mirror view invisible. The closing setImageSize(1, 1) gives a square frame while firstLayout
     * is still true, so the one-time bottom margin is added here.
     */
    private void initViews() {
        templateLayout = (RelativeLayout) findViewById(R.id.template_mirror_layout);
        mirrorView = (MirrorView) findViewById(R.id.size);
        imageContainer = (FrameLayout) findViewById(R.id.image_container);
        toolbar = (FrameLayout) findViewById(R.id.toolbar);

        templateButton = this.findViewById(R.id.bottom_template);
        templateButton.setVisibility(View.GONE);

        templateButton.setOnClickListener(new TemplateBarToggleClickListener(this));


        template3dButton = findViewById(R.id.bottom_template3d);
        template3dButton.setOnClickListener(new MirrorBarToggleClickListener(this));

        moveButton = this.findViewById(R.id.bottom_move);
        moveButton.setVisibility(View.GONE);
        moveButton.setOnClickListener(new MirrorPanelToggleListener(this));

        labelButton = this.findViewById(R.id.bottom_label);
        backButton = (ImageView) this.findViewById(R.id.back);
        saveButton = (ImageView) this.findViewById(R.id.save);
        ratioButton = this.findViewById(R.id.bottom_ratio);
        ratioButton.setVisibility(View.GONE);
        scaleBar = (ScaleBar) findViewById(R.id.scale_bar);

        backButton.setOnClickListener(new FinishClickListener(this));
        saveButton.setOnClickListener(new SaveImageClickListener(this));
        labelButton.setOnClickListener(new CloseBarsClickListener(this));
        borderButton = this.findViewById(R.id.bottom_border);
        borderButton.setOnClickListener(new BorderButtonClickListener(this));
        filterButton = this.findViewById(R.id.bottom_filter);
        filterButton.setOnClickListener(new FilterBarToggleClickListener(this));
        messageText = (TextView) this.findViewById(R.id.txtmessage);
        mirrorView.setVisibility(View.INVISIBLE);
        mirrorView.mirrorListener = new TemplateMirrorVisibilityListener(this);
        stickerButton = this.findViewById(R.id.bottom_sticker);
        stickerButton.setOnClickListener(new StickerButtonClickListener(this));
        // Same id as templateLayout, so both fields refer to one layout.
        mirrorRoot = (RelativeLayout) findViewById(R.id.template_mirror_layout);
        mirrorView.setSizeChanged(new MirrorSizeChangeListener(this));
        setImageSize(1, 1);
    }
    /**
     * Requests the larger of BitmapUtils.getMaxLoadWidth() and imageWidthPx, for example 1000 when
     * those are 800 and 1000, and hands the result to a BitmapLoadedListener bound to this
     * activity.
     */
    private void loadImage(Uri sourceUri) {
        int requestWidth = BitmapUtils.getMaxLoadWidth() > imageWidthPx ? BitmapUtils.getMaxLoadWidth() : imageWidthPx;
        ImageLoader.load(this, sourceUri, requestWidth, new BitmapLoadedListener(this));
    }
    /**
     * Releases in order: the mirror view, then workingBitmap, then the application's shared
     * bitmap. The shared bitmap is recycled only when the application does not keep it, and the
     * shared reference is set to null in every case.
     */
    private void releaseResources() {
        if (mirrorView != null) {
            mirrorView.release();
        }
        mirrorView = null;
        // The shared bitmap shown from the start is left alone here when the application keeps it.
        if (workingBitmap != null && !workingBitmap.isRecycled()
                && !(workingBitmap == StyleInstaMirrorApplication.getSharedBitmap() && StyleInstaMirrorApplication.isBitmapKept())) {
            workingBitmap.recycle();
        }
        workingBitmap = null;
        if (sizeController != null) {
            sizeController = null;
        }
        if (StyleInstaMirrorApplication.getSharedBitmap() != null
                && StyleInstaMirrorApplication.isBitmapKept() == false) {
            StyleInstaMirrorApplication.getSharedBitmap().recycle();
        }
        StyleInstaMirrorApplication.setSharedBitmap(null);
    }
    /**
     * Only large screens change anything: the scale bar becomes 80 dp high, toolbarMargin becomes
     * 80 and the image container's top margin 102 dp. onCreate calls this before opening the first
     * bar, so that bar already uses the larger margin.
     */
    private void applyScreenLayout() {
        if (BitmapUtils.isLargeScreen(this)) {
            // apply settings on larger screens
            ((FrameLayout.LayoutParams) scaleBar.getLayoutParams()).height = BitmapUtils.dpToPx(this, 80);
            toolbarMargin = 80;
            scaleBar.refresh();
            scaleBar.invalidate();

            // This local hides the field of the same name; both come from the same id.
            View imageContainer = this.findViewById(R.id.image_container);
            ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) imageContainer
                    .getLayoutParams();
            frameParams.topMargin = BitmapUtils.dpToPx(this, 102);
        }
    }
    /**
     * Called after a bar opens. Before the first layout pass the mirror view's width and height
     * are 0, giving an empty rectangle.
     */
    final void updateShowSize() {
        showRect = new RectF(0, 0, mirrorView.getWidth(), mirrorView.getHeight());
        if (sizeController != null) {
            sizeController.setShowSize(showRect);
        }
    }
    private void resetShowSize() {
        showRect = new RectF(0, 0, mirrorView.getWidth(), mirrorView.getHeight());
        if (sizeController != null) {
            sizeController.setShowSize(showRect);
        }
    }
    /**
     * A second press closes the open border bar. Opening closes every other bar first and builds a
     * new border view with the saved borderSelectPos; unlike the other toggles, it changes no
     * button's selected state.
     */
    final void toggleBorderBar() {
        if (borderView != null) {
            hideAllBars();
            return;
        }

        this.hideAllBars();

        RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbar
                .getLayoutParams();
        toolbarParams.bottomMargin = BitmapUtils.dpToPx(this, toolbarMargin);

        borderView = new MirrorBorderBarView(this);
        borderView.setSelectPos(borderSelectPos);
        borderView.setOnMirrorBorderChangedListener(new BorderSelectListener(this));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) borderView
                .getLayoutParams();

        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.gravity = Gravity.BOTTOM;

        if (toolbar.indexOfChild(borderView) < 0) {
            toolbar.addView(borderView, params);
        }
    }
    /**
     * Closes every bar: each is released (the template bar is refreshed instead), removed from its
     * parent and nulled, which is what the toggles test. It also hides the message text, restores
     * the 70 dp toolbar margin and clears filterOpen, but leaves button selection to the callers.
     */
    final void hideAllBars() {
        messageText.setVisibility(View.INVISIBLE);

        if (borderView != null) {
            borderView.release();
            toolbar.removeView(borderView);
            borderView = null;
        }
        if (templateBarView != null) {
            templateBarView.refresh();
            toolbar.removeView(templateBarView);
            templateBarView = null;
        }
        if (mirrorBar != null) {
            mirrorBar.release();
            toolbar.removeView(mirrorBar);
            mirrorBar = null;
        }

        if (itemBar != null) {
            itemBar.release();
            // Read after release() and before the bar is removed, keeping the item selection for
            // later.
            selectedItem = itemBar.getSelectItem();
            toolbar.removeView(itemBar);
            itemBar = null;
        }
        if (effectBar != null) {
            effectBar.release();
            toolbar.removeView(effectBar);
            effectBar = null;
        }
        if (filterView != null) {
            filterView.release();
            toolbar.removeView(filterView);
            filterView = null;
        }
        if (overlayView != null) {
            overlayView.release();
            templateLayout.removeView(overlayView);
            overlayView = null;
        }

        RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbar
                .getLayoutParams();
        toolbarParams.bottomMargin = BitmapUtils.dpToPx(this, 70);
        filterOpen = false;
    }
    /**
     * Clears the selected state of the seven bottom buttons listed here (the label button is not
     * one), then resets showRect.
     */
    final void deselectAllButtons() {
        templateButton.setSelected(false);
        template3dButton.setSelected(false);
        filterButton.setSelected(false);
        moveButton.setSelected(false);
        ratioButton.setSelected(false);
        stickerButton.setSelected(false);
        borderButton.setSelected(false);
        this.resetShowSize();
    }
    /**
     * A second press closes the filter view and clears the filter button. Opening closes every
     * other bar, raises the toolbar margin and builds a filter view with the saved filterSelectPos
     * and three listeners bound to this activity. It then selects only the filter button and sends
     * the new show size.
     */
    final void toggleFilterBar() {
        if (filterView != null) {
            hideAllBars();
            if (filterView != null) {
                filterView.release();
            }
            filterView = null;
            deselectAllButtons();
            filterButton.setSelected(false);
        } else {
            hideAllBars();

            RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbar
                    .getLayoutParams();
            toolbarParams.bottomMargin = BitmapUtils.dpToPx(this, toolbarMargin);

            if (filterView == null) {
                filterView = new FilterView(this);
                filterView.setSelectPos(filterSelectPos);
                filterView.setOnMask(new TemplateFilterListener(this));
                filterView.clearListener = new ClearFilterClickListener(this);
                filterView
                        .setOnFilterBarViewListener(new FilterSelectListener(this));
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) filterView
                    .getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.gravity = Gravity.BOTTOM;
            if (toolbar.indexOfChild(filterView) < 0) {
                toolbar.addView(filterView, params);
                filterOpen = true;
            }
            if (filterView != null) {
                filterView.setVisibility(View.VISIBLE);

                // Deselecting clears every button, so the filter button has to be selected after
                // it.
                deselectAllButtons();
                filterButton.setSelected(true);
            }
            this.updateShowSize();
        }
    }

    /**
     * A second press closes the mirror bar and clears the selection. Opening builds a fresh
     * MirrorBar with the saved mirrorSelectPos, fills the toolbar frame with it and selects the 3D
     * template button; onCreate calls this last, so the screen opens with this bar.
     */
    final void toggleMirrorBar() {
        if (mirrorBar != null) {
            hideAllBars();
            deselectAllButtons();
            template3dButton.setSelected(false);
            return;
        } else {
            this.hideAllBars();

            RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbar
                    .getLayoutParams();
            toolbarParams.bottomMargin = BitmapUtils.dpToPx(this, toolbarMargin);

            mirrorBar = new MirrorBar(this);
            mirrorBar.setSelectPos(mirrorSelectPos);
            mirrorBar.selectListener = new MirrorSelectListener(this);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mirrorBar
                    .getLayoutParams();

            if (params == null) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.gravity = Gravity.BOTTOM;
            if (toolbar.indexOfChild(mirrorBar) < 0) {
                toolbar.addView(mirrorBar, params);
            }
            // deselectAllButtons clears every button, so the 3D template button is selected only
            // after it.
            deselectAllButtons();
            this.updateShowSize();
            template3dButton.setSelected(true);

        }

    }

    /**
     * Works like toggleMirrorBar for the template bar, which gets the saved templateSelectPos, two
     * listeners bound to this activity and a content-sized height instead of the full frame.
     */
    final void toggleTemplateBar() {
        if (templateBarView != null) {
            hideAllBars();
            deselectAllButtons();
            templateButton.setSelected(false);
            return;
        } else {
            this.hideAllBars();

            RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbar
                    .getLayoutParams();
            toolbarParams.bottomMargin = BitmapUtils.dpToPx(this, toolbarMargin);

            templateBarView = new TemplateBarView(this);

            templateBarView.setSelectPos(templateSelectPos);
            templateBarView.selectListener = new GroupSelectListener(this);

            templateBarView.setOnTemplateBarViewEventListener(new TemplateMirrorViewListener(this));


            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateBarView
                    .getLayoutParams();

            if (params == null) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.gravity = Gravity.BOTTOM;
            if (toolbar.indexOfChild(templateBarView) < 0) {
                toolbar.addView(templateBarView, params);
            }
            this.deselectAllButtons();
            this.updateShowSize();
            templateButton.setSelected(true);

        }
    }


    /**
     * Sizes the mirror view to the width-to-height ratio within the available space and saves the
     * result in imageWidthPx and imageHeightPx. A zero width or height returns at once without
     * changing the layout, but it still clears firstLayout, so the one-time bottom margin is then
     * never added.
     */
    public void setImageSize(int width, int height) {
        if (width == 0 || height == 0) {
            firstLayout = false;
            return;
        }
        // set size ratio for layout
        ratioWidth = width;
        ratioHeight = height;


        // set frame size to tightly fit image ratio
        int minMargin = BitmapUtils.getScreenWidth(this) <= 640 ? 210 : 250;

        toolbar.invalidate();
        imageContainer.invalidate();
        // get control size in pixels
        int maxHeight = BitmapUtils.dpToPx(this, BitmapUtils.getScreenWidth(this) - minMargin);

        int maxWidth = BitmapUtils.getMaxWidth(this);

        // get image ratio
        float imageRatio = width / (float) height;

        // Starts as the full width, the width that heightSize below is worked out for.
        int widthSize = maxWidth;

        int heightSize =  (int) (maxWidth * (height / (float) width) + 0.5f);

        // Clamp to maxHeight and rebuild the width from the ratio. For example, with maxWidth 1000,
        // maxHeight 900 and a 1:2 ratio, the height 2000 becomes 900 and the width becomes 450. At
        // 1:1 the result is 900 by 900.
        if (heightSize > maxHeight) {
            // Same as setting heightSize to maxHeight.
            heightSize -= heightSize - maxHeight;
            widthSize = (int) (heightSize * imageRatio + 0.5);
        }

        mirrorView.invalidate();
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) mirrorView.getLayoutParams();
        frameParams.width = widthSize;
        frameParams.height = heightSize;

        // Saved for loadImage, which requests at least this width.
        imageWidthPx = widthSize;
        imageHeightPx = heightSize;

        // adjust body layout parameters
        int excess = BitmapUtils.getScreenWidth(this) - 130 - (BitmapUtils.pxToDp(this, heightSize));

        imageContainer.invalidate();
        // excess is the getScreenWidth value minus 130 minus the height in dp. For example, 400 -
        // 130 - 200 gives 70, and the bottom margin grows by dpToPx of 70 / 4, which integer
        // division makes 17.
        if (excess > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageContainer
                    .getLayoutParams();
            if (params != null) {
                int margin = BitmapUtils.dpToPx(this, excess / 4);
                // margin is only added on the first layout
                params.bottomMargin += firstLayout ? margin : 0;
            }
        }
        firstLayout = false;
    }


    /**
     * Starts true and becomes false after the first setImageSize call, whatever that call's
     * arguments.
     */
    private boolean firstLayout = true;

    /**
     * Only a successful result with data is read. For a picked image the Uri comes from getData,
     * or from IntentUtils.getUri when that is null and extras exist. The Uri is stored and
     * hasPresetBitmap cleared, and this method starts no load itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {

                case REQUEST_PICK_IMAGE:
                    Uri sourceUri = data.getData();

                    if (sourceUri == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            sourceUri = IntentUtils.getUri(data);
                        }
                    }
                    imageUri = sourceUri;
                    hasPresetBitmap = false;
                    break;


                default:
                    break;
            }

        }

        // Checked apart from the success branch, so code 256 counts even without data.
        if (resultCode == 256) {
            returnedFromEditor = true;
        }

    }

    /**
     * The base handling finishes this screen, and MainActivity is then started again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(TemplateMirrorActivity.this, MainActivity.class));

    }

    /**
     * Picks the picture source: an image shared with ACTION_SEND, otherwise a "uri" string extra,
     * otherwise the application's shared bitmap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_mirror);
        // load image from from file received or selected or preset from shared
        // bitmap
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri == null) {
                    Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else {
            String uriLink = intent.getStringExtra("uri");
            if (uriLink != null) {
                imageUri = Uri.parse(uriLink);
            } else {
                // load shared preset if present
                workingBitmap = StyleInstaMirrorApplication.getSharedBitmap();
                if (workingBitmap != null) {
                    mirrorView = (MirrorView) findViewById(R.id.size);
                    mirrorView.setPictureImageBitmap(workingBitmap);
                    mirrorView.setFrame(null, imageWidthPx, imageHeightPx);
                    hasPresetBitmap = true;
                }
            }
            // With neither a Uri nor a shared bitmap there is nothing to show, so the screen
            // closes and setup stops.
            if (imageUri == null && workingBitmap == null) {
                Toast.makeText(this, "load image failed", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // Must come before loadImage, which reads imageWidthPx as set through setImageSize in
        // initViews.
        initViews();
        if (hasPresetBitmap) {
            // A preset bitmap goes through the same listener as a loaded one.
            new BitmapLoadedListener(this).onBitmapLoaded(workingBitmap);
        }

        if (imageUri != null) {
            loadImage(imageUri);
        }
        applyScreenLayout();
        this.toggleMirrorBar();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
