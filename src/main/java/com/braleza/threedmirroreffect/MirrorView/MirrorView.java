/*
 * Shows a picture split into one touchable pane plus up to five mirrored copies, in two-, four-
 * and six-pane layouts and in THREE_ layouts that also lay a shape mask image over the panes. A
 * caller picks a mode with setLayoutType. setFrame then sizes the panes for that mode, reloads the
 * picture into the touch view (preferring the filtered copy) and loads the mode's mask.
 * setMirrorImageBitmap fills the copy panes, using flip matrices chosen by the same mode, so
 * mirrorMode is the shared state that every layout, flip and mask step branches on. The view owns
 * the bitmaps it keeps in fields and recycles each one when it is replaced or released.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.Filters.Filter;
import com.braleza.threedmirroreffect.Filters.FilterUtil;
import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.Sticker.StickerCanvasView;
import com.braleza.threedmirroreffect.View.LayeredMaterial;

public class MirrorView extends FrameLayout {
    /**
     * Static, so one value is shared by every MirrorView instance; setShapeAlpha updates it for
     * all of them but only applies it to the calling view's mask. Values run 0 to 255, as
     * ImageView.setAlpha(int) expects.
     */
    private static int shapeAlpha = 255;
    ImageView shapeMaskView;
    /**
     * The pane that holds the picture and takes pan and zoom; layoutViews always places it in the
     * first slot of the chosen layout.
     */
    MaskScrollImageViewTouch touchView;
    /**
     * Copy pane used by every mode; mirrorImage2 to mirrorImage5 are shown only by the four- and
     * six-pane modes.
     */
    ImageView mirrorImage;
    ImageView mirrorImage2;
    ImageView mirrorImage3;
    ImageView mirrorImage4;
    ImageView mirrorImage5;
    String shapePath;
    Bitmap picBitmap;
    Bitmap shapeBitmap;
    /**
     * One bitmap drawn by all five copy panes, each through its own image matrix, so recycling it
     * affects every pane at once.
     */
    Bitmap mirrorBitmap;
    Bitmap originalBitmap;
    private Bitmap extraBitmap;
    private Bitmap extraBitmap2;
    private WBBorderViewProcess borderView;
    /**
     * Pixel size from the last setFrame call; layoutViews divides it into panes, while
     * getFrameWidth reads frameInfo instead.
     */
    int frameHeight;
    int frameWidth;
    final float initialValue = 0.0f;
    float oldDist;
    float oldRotation;
    Context context;
    public OnActiveChangeListener mirrorListener;
    FrameInfo frameInfo;
    public int selectedIndex = -1;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    FrameLayout imageLayout;
    public boolean flipped = false;
    /**
     * Default mode, so a view that gets setFrame without a prior setLayoutType uses the two-pane
     * left/right geometry with the heart mask.
     */
    MirrorMode mirrorMode = MirrorMode.THREE_HEART;
    private boolean enabled = true;
    private int initialState = 1;
    /**
     * When non-null this takes priority over picBitmap in setFrame and applyMirrorStyle. It may be
     * the same object as picBitmap, which is why every recycle of it first checks identity against
     * picBitmap.
     */
    private Bitmap filteredBitmap;
    public Boolean flag = false;
    /**
     * Rebuilt by setMirrorImageBitmap for the modes that use them; each pane keeps a reference
     * through setImageMatrix.
     */
    private Matrix secondMatrix;
    private Matrix thirdMatrix;
    private Matrix fourthMatrix;
    private Matrix fifthMatrix;
    int mode = 0;
    float scale = 1.0f;
    /**
     * Starts at -1.0; getRadius returns it as stored.
     */
    private float radius = -1.0f;
    private int originalSize = 960;
    private Filter filter;
    private OnRegionChangeListener sizeChangedListener;
    private StickerCanvasView stickerCanvasView;
    /**
     * Replaced by layoutViews in the four- and six-pane modes, where they position the second and
     * third copy panes.
     */
    private FrameLayout.LayoutParams secondParams;
    private FrameLayout.LayoutParams thirdParams;

    /**
     * Every constructor ends in initViews, so all child views exist and have listeners once
     * construction returns.
     */
    public MirrorView(Context context) {
        super(context);
        this.oldRotation = 0.0f;
        this.context = context;
        initViews();
    }

    public MirrorView(Context context,
    AttributeSet attrs) {
        super(context, attrs);
        this.oldRotation = 0.0f;
        this.context = context;
        initViews();
    }

    public MirrorView(Context context,
    AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.oldRotation = 0.0f;
        initViews();
    }

    // 两指距离的平方
    float distanceSquared(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return dx * dx + dy * dy;
    }

    /**
     * Panes 2 to 5 are hidden first so that a mode does not show panes left visible by a four- or
     * six-pane mode.
     */
    private void layoutViews(int width, int height) {
        // All four extra panes are hidden here, and only the four- and six-pane branches below
        // make them visible again.
        this.mirrorImage2.setVisibility(View.INVISIBLE);
        this.mirrorImage3.setVisibility(View.INVISIBLE);
        this.mirrorImage4.setVisibility(View.INVISIBLE);
        this.mirrorImage5.setVisibility(View.INVISIBLE);
        if ((this.mirrorMode == MirrorMode.LEFTRIGHT)||(this.isThreeLayout())) {
            // Adding 0.5 before the int cast rounds to the nearest pixel. Example: width 1081
            // gives 540.5 + 0.5 = 541, while 1080 gives 540; the copy pane starts at that same
            // offset, so the two halves meet without a gap.
            int halfWidth = (int)(width / 2.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(halfWidth, height);
            layoutParams.setMargins(0, 0, 0, 0);
            // The touch view takes the left half and the copy pane the right half. THREE_ modes
            // share this geometry and differ only by the mask that setShapeAlpha and setShapeImage
            // put on top.
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(halfWidth, height);
            layoutParams.setMargins(halfWidth, 0, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
        } 
        else if ((this.mirrorMode == MirrorMode.RIGHTLEFT)||((this.isThreeReverseLayout()))) {
            // Same sizes as the branch above, but the margins swap, so the touch view sits on the
            // right and the copy pane on the left.
            int halfWidth = (int)(width / 2.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(halfWidth, height);
            layoutParams.setMargins(halfWidth, 0, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(halfWidth, height);
            layoutParams.setMargins(0, 0, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
        } 
        else if (this.mirrorMode == MirrorMode.TOPBOTTOM) {
            // Vertical split: the touch view takes the top half and the copy pane starts at
            // halfHeight. Example: height 801 gives (int)(400.5 + 0.5) = 401.
            int halfHeight = (int)(height / 2.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, halfHeight);
            layoutParams.setMargins(0, 0, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(width, halfHeight);
            layoutParams.setMargins(0, halfHeight, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
        } 
        else if (this.mirrorMode == MirrorMode.BOTTOMTOP) {
            int halfHeight = (int)(height / 2.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, halfHeight);
            layoutParams.setMargins(0, halfHeight, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(width, halfHeight);
            layoutParams.setMargins(0, 0, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
        } 
        else if (this.mirrorMode == MirrorMode.LEFTBOTTOM) {
            // Same geometry as LEFTRIGHT; the difference between the two modes lies only in the
            // matrix that setMirrorImageBitmap applies.
            int halfWidth = (int)(width / 2.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(halfWidth, height);
            layoutParams.setMargins(0, 0, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(halfWidth, height);
            layoutParams.setMargins(halfWidth, 0, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
        } 
        else if (this.mirrorMode == MirrorMode.TOPRIGHT) {
            // Same geometry as TOPBOTTOM; setMirrorImageBitmap gives this mode a 180-degree
            // rotation instead of a vertical flip.
            int halfHeight = (int)(height / 2.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, halfHeight);
            layoutParams.setMargins(0, 0, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(width, halfHeight);
            layoutParams.setMargins(0, halfHeight, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
        } 
        else if ((this.mirrorMode == MirrorMode.FOURLEFTRIGHT) || (this.mirrorMode == MirrorMode.FOURRIGHTLEFT)
                || (this.mirrorMode == MirrorMode.FOURTOPBOTTOM) || (this.mirrorMode == MirrorMode.FOURBOTTOMTOP)
                || (this.mirrorMode == MirrorMode.FOURTOPTOP) || (this.mirrorMode == MirrorMode.FOURBOTTOMBOTTOM)) {
            // A 2×2 grid: the touch view is top-left, mirrorImage top-right, mirrorImage2
            // bottom-left and mirrorImage3 bottom-right, with all six four-pane modes sharing this
            // geometry.
            this.mirrorImage2.setVisibility(View.VISIBLE);
            this.mirrorImage3.setVisibility(View.VISIBLE);
            int halfWidth = (int)(width / 2.0f + 0.5f);
            int halfHeight = (int)(height / 2.0f + 0.5f);
            FrameLayout.LayoutParams  layoutParams = new FrameLayout.LayoutParams(halfWidth, halfHeight);  // 布局参数
            layoutParams.setMargins(0, 0, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams = new FrameLayout.LayoutParams(halfWidth, halfHeight);
            layoutParams.setMargins(halfWidth, 0, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
            this.secondParams = new FrameLayout.LayoutParams(halfWidth, halfHeight);
            this.secondParams.setMargins(0, halfHeight, 0, 0);
            this.mirrorImage2.setLayoutParams(this.secondParams);
            this.thirdParams = new FrameLayout.LayoutParams(halfWidth, halfHeight);
            this.thirdParams.setMargins(halfWidth, halfHeight, 0, 0);
            this.mirrorImage3.setLayoutParams(this.thirdParams);
        } 
        else if ((this.mirrorMode == MirrorMode.SIXLEFTRIGHT) || (this.mirrorMode == MirrorMode.SIXRIGHTLEFT)) {
            // A 2×3 grid with the touch view top-left and the five copy panes filling the other
            // cells row by row.
            this.mirrorImage2.setVisibility(View.VISIBLE);
            this.mirrorImage3.setVisibility(View.VISIBLE);
            this.mirrorImage4.setVisibility(View.VISIBLE);
            this.mirrorImage5.setVisibility(View.VISIBLE);
            int halfWidth = (int)(width / 2.0f + 0.5f);
            // Example: height 1000 gives (int)(333.33 + 0.5) = 333, so the rows start at 0, 333
            // and 666 and each is 333 pixels tall.
            int thirdHeight = (int)(height / 3.0f + 0.5f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(halfWidth, thirdHeight);
            layoutParams.setMargins(0, 0, 0, 0);
            this.touchView.setLayoutParams(layoutParams);
            this.touchView.refreshDisplay();
            this.touchView.setFitToScreen(true);
            layoutParams  = new FrameLayout.LayoutParams(halfWidth, thirdHeight);
            layoutParams.setMargins(halfWidth, 0, 0, 0);
            this.mirrorImage.setLayoutParams(layoutParams);
            this.secondParams = new FrameLayout.LayoutParams(halfWidth, thirdHeight);
            this.secondParams.setMargins(0, thirdHeight, 0, 0);
            this.mirrorImage2.setLayoutParams(this.secondParams);
            this.thirdParams = new FrameLayout.LayoutParams(halfWidth, thirdHeight);
            this.thirdParams.setMargins(halfWidth, thirdHeight, 0, 0);
            this.mirrorImage3.setLayoutParams(this.thirdParams);
            layoutParams   = new FrameLayout.LayoutParams(halfWidth, thirdHeight);
            // The third row is offset by two row heights, following the rounded thirdHeight rather
            // than the full height.
            layoutParams.setMargins(0, thirdHeight * 2, 0, 0);
            this.mirrorImage4.setLayoutParams(layoutParams);
            layoutParams =  new FrameLayout.LayoutParams(halfWidth, thirdHeight);
            layoutParams.setMargins(halfWidth, thirdHeight * 2, 0, 0);
            this.mirrorImage5.setLayoutParams(layoutParams);
        }
    }

    // 两指中点
    void computeMidPoint(PointF point, MotionEvent  event) {
        // Writes into the caller's PointF instead of returning a new one. Needs two pointers.
        // Example: (0,0) and (4,6) give (2,3).
        float midX = event.getX(0) + event.getX(1);
        midX /= 2.0F;
        float midY = event.getY(0) + event.getY(1);
        midY /= 2.0F;
        point.set(midX, midY);
    }

    private void applyMirrorStyle(MirrorMode style, boolean reset) {
        // Chooses which flips the touch view applies for the given style and reloads the picture
        // into it. The filtered bitmap wins over picBitmap, and nothing happens if the chosen
        // bitmap is null or recycled. The style argument is read only here; it does not change
        // mirrorMode.
        Bitmap bitmap = this.picBitmap;
        if (this.filteredBitmap != null) {
            bitmap = this.filteredBitmap;
        }
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            // Both flags are cleared first so a flip set for an earlier style does not carry over
            // into a style that needs fewer flips.
            this.touchView.setIsHorizontalMirror(false);
            this.touchView.setIsVerticalMirror(false);
            Matrix matrix = new Matrix();
            if ((style == MirrorMode.FOURRIGHTLEFT) || (style == MirrorMode.FOURBOTTOMBOTTOM)) {
                // 水平反转
                this.touchView.setIsHorizontalMirror(true);
            } 
            else if (style == MirrorMode.FOURTOPBOTTOM) {
                // 垂直反转
                this.touchView.setIsVerticalMirror(true);
            } 
            else if (style == MirrorMode.FOURBOTTOMTOP) {
                // 垂直水平反转
                this.touchView.setIsHorizontalMirror(true);
                this.touchView.setIsVerticalMirror(true);
            } 
            else if ((style == MirrorMode.FOURLEFTRIGHT) || (style == MirrorMode.FOURTOPTOP)) {
                // do nothing
            } 
            else if ((style != MirrorMode.SIXLEFTRIGHT) && 
            (style == MirrorMode.SIXRIGHTLEFT))
            {
                this.touchView.setIsHorizontalMirror(true);// 水平反转
            }
           // Reloads after the flags are set, using the same arguments as the other
           // loadImageBitmap calls in this class.
           this.touchView.loadImageBitmap(bitmap, true, null, 2.5F);
        }
      }

    // 两指连线的角度
    final float rotation(MotionEvent event) {
        // Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. Example:
        // pointer 0 at (10,10) and pointer 1 at (0,0) give atan2(10,10) = 45. Screen y grows
        // downward, so a positive angle turns clockwise on screen.
        double deltaY = event.getY(0) - event.getY(1);
        double deltaX = event.getX(0) - event.getX(1);
        double radians = Math.atan2(deltaY, deltaX);
        double degrees = Math.toDegrees(radians);
        return (float)degrees;
    }

    private boolean isThreeLayout() {
        // True for the 17 forward THREE_ modes listed here; layoutViews and setMirrorImageBitmap
        // treat these like LEFTRIGHT.
        return (this.mirrorMode == MirrorMode.THREE_HEART) || (this.mirrorMode == MirrorMode.THREE_CIRCLE)||
               (this.mirrorMode == MirrorMode.THREE_DOUBLE_CIRCLE)||(this.mirrorMode == MirrorMode.THREE_TRIANGLE) || 
               (this.mirrorMode == MirrorMode.THREE_SCREEN) || (this.mirrorMode == MirrorMode.THREE_SHIELD)|| 
               (this.mirrorMode == MirrorMode.THREE_APPLE) || (this.mirrorMode == MirrorMode.THREE_PAGES)|| 
               (this.mirrorMode == MirrorMode.THREE_COVER) || (this.mirrorMode == MirrorMode.THREE_WINDOW)|| 
               (this.mirrorMode == MirrorMode.THREE_SIYE) || (this.mirrorMode == MirrorMode.THREE_CLOCK)|| 
               (this.mirrorMode == MirrorMode.THREE_FLY) || (this.mirrorMode == MirrorMode.THREE_BOOK)||
               (this.mirrorMode == MirrorMode.THREE_HEART2) || (this.mirrorMode == MirrorMode.THREE_DOUBLE_HEART)||
               (this.mirrorMode == MirrorMode.THREE_YEZI);
    }

    private boolean isThreeReverseLayout() {
        // True for the 16 THREE_..._R modes listed here, which are handled like RIGHTLEFT.
        // THREE_SIYE has no counterpart in this list.
        return (this.mirrorMode == MirrorMode.THREE_HEART_R) || (this.mirrorMode == MirrorMode.THREE_CIRCLE_R)|| 
               (this.mirrorMode == MirrorMode.THREE_DOUBLE_CIRCLE_R) || (this.mirrorMode == MirrorMode.THREE_TRIANGLE_R) ||
               (this.mirrorMode == MirrorMode.THREE_SCREEN_R) || (this.mirrorMode == MirrorMode.THREE_SHIELD_R) ||
               (this.mirrorMode == MirrorMode.THREE_APPLE_R) || (this.mirrorMode == MirrorMode.THREE_PAGES_R) ||
               (this.mirrorMode == MirrorMode.THREE_COVER_R) || (this.mirrorMode == MirrorMode.THREE_WINDOW_R) ||
               (this.mirrorMode == MirrorMode.THREE_CLOCK_R) || (this.mirrorMode == MirrorMode.THREE_FLY_R) ||
               (this.mirrorMode == MirrorMode.THREE_BOOK_R) || (this.mirrorMode == MirrorMode.THREE_HEART2_R) ||
               (this.mirrorMode == MirrorMode.THREE_DOUBLE_HEART_R) || (this.mirrorMode == MirrorMode.THREE_YEZI_R);
    }

    private void initViews() {
        ((LayoutInflater)getContext().getSystemService("layout_inflater")).
        inflate(R.layout.view_mirror, this, true);
        // The layout is inflated with attachToRoot true, so its views become children of this
        // FrameLayout and findViewById can locate them.
        imageLayout = (FrameLayout)findViewById(R.id.imgvwlayout);
        shapeMaskView = (ImageView)findViewById(R.id.imgShapeMask);
        mirrorImage = (ImageView)findViewById(R.id.img_try_use);
        // Each copy pane gets its own MirrorTouchListener bound to this view, so touches on any
        // copy are routed back to this MirrorView.
        mirrorImage.setOnTouchListener(new MirrorTouchListener(this));

        mirrorImage2 = ((ImageView)findViewById(R.id.imageView2));
        mirrorImage2.setOnTouchListener(new MirrorTouchListener(this));

        mirrorImage3 = ((ImageView)findViewById(R.id.imageView3));
        mirrorImage3.setOnTouchListener(new MirrorTouchListener(this));

        mirrorImage4 = ((ImageView)findViewById(R.id.imageView4));
        mirrorImage4.setOnTouchListener(new MirrorTouchListener(this));

        mirrorImage5 = ((ImageView)findViewById(R.id.imageView5));
        mirrorImage5.setOnTouchListener(new MirrorTouchListener(this));

        touchView = (MaskScrollImageViewTouch)findViewById(R.id.mainTouchView);
        // These listeners are given this view so the touch view can report state and bitmap
        // changes back to it.
        touchView.stateListener = new MirrorStateListener(this);
        touchView.bitmapListener = new MirrorBitmapListener(this);
        // Double-tap zoom is turned off on the picture pane.
        touchView.setDoubleTapToZoomEnabled(false);
        borderView = ((WBBorderViewProcess) findViewById(R.id.frame_fv));
        stickerCanvasView = ((StickerCanvasView) findViewById(R.id.sticker_canvas_view));
        // setup runs once here, right after lookup, before the sticker canvas is made visible.
        stickerCanvasView.setup();
        stickerCanvasView.setVisibility(VISIBLE);
    }

    /**
     * Clears the touch view's image, then has applyMirrorStyle reload it. The picture shown is
     * whichever field applyMirrorStyle chooses, so the filteredBitmap field must already hold the
     * new result.
     */
    private void setFilterBitmapNoReset(Bitmap bitmap) {
        touchView.setImageBitmapWithStatKeep(null);
        applyMirrorStyle(this.mirrorMode, true);
        touchView.invalidate();
    }

    private void setForwardImage(String path) {
        // Loads a shape asset into the mask view, scaled to this view's current width.
        this.shapePath = path;
        // The mask view is emptied before the old shape bitmap is recycled, so it never draws a
        // recycled bitmap.
        this.shapeMaskView.setImageBitmap(null);
        if ((this.shapeBitmap != null) && (!this.shapeBitmap.isRecycled())) {
            this.shapeBitmap.recycle();
            this.shapeBitmap = null;
        }
        // If decodeAsset returns null, the copy call below throws a NullPointerException.
        Bitmap src = BitmapUtils.decodeAsset(this.getResources(), path);
        // The copy is a mutable ARGB_8888 bitmap. The decoded source is recycled only when the
        // copy is a different object.
        Bitmap copySrc = src.copy(Bitmap.Config.ARGB_8888, true);
        if (copySrc != src) {
            src.recycle();
        }
        // getWidth() is the laid-out width, so this needs the view measured already. The
        // intermediate copy is recycled unless scaleBitmap returned that same object.
        this.shapeBitmap = BitmapUtils.scaleBitmap(copySrc, getWidth());
        if (copySrc != this.shapeBitmap) {
            if ((copySrc != null) && (!copySrc.isRecycled())) {
                 copySrc.recycle();
            }
        }
        this.shapeMaskView.setImageBitmap(this.shapeBitmap);
        this.shapeMaskView.setVisibility(View.VISIBLE);
    }

    private void setPictureWithMirrStyleChange(Bitmap picBitmap) {
        this.touchView.loadImageBitmap(picBitmap, true, null, 2.5F);
    }

    /**
     * Frees every bitmap the view holds and detaches the border view. Afterwards borderView is
     * null, so setFrameImage must not be called again on this instance.
     */
    public void release() {
        if (this.borderView != null) {
            this.borderView.setResource(null, false);
            this.borderView.recycleBitmap();
        }
        this.borderView = null;
        if ((this.picBitmap != null) && (!this.picBitmap.isRecycled())) {
            this.picBitmap.recycle();
        }
        this.picBitmap = null;
        // The touch view is given originalBitmap before that bitmap is recycled just below.
        this.touchView.loadImageBitmap(this.originalBitmap, true, null, 2.5F);
        if ((this.originalBitmap != null) && (!this.originalBitmap.isRecycled())) {
            this.originalBitmap.recycle();
        }
        this.originalBitmap = null;
        if ((this.mirrorBitmap != null) && (!this.mirrorBitmap.isRecycled())) {
            this.mirrorBitmap.recycle();
        }
        this.mirrorBitmap = null;
        // picBitmap is already null here. If filteredBitmap was the same object, it was recycled
        // above, and the isRecycled() test stops a second recycle.
        if ((this.filteredBitmap != null) && (this.filteredBitmap != this.picBitmap) && (!this.filteredBitmap.isRecycled())) {
            this.filteredBitmap.recycle();
        }
        this.filteredBitmap = null;
        this.shapeMaskView.setImageBitmap(null);
        if ((this.extraBitmap != null) && (!this.extraBitmap.isRecycled())) {
            this.extraBitmap.recycle();
        }
        this.extraBitmap = null;
        if ((this.extraBitmap2 != null) && (!this.extraBitmap2.isRecycled())) {
            this.extraBitmap2.recycle();
        }
        this.extraBitmap2 = null;
    }

    /**
     * Passes straight to the touch view, with no bounds checked here.
     */
    public void setZoom(float zoom) {
        this.touchView.setZoom(zoom);
    }

    public void panBy(float dx, float dy) {
        this.touchView.panBy(dx, dy);
    }

    public void setFrame(FrameInfo frameInfo, int frameWidth, int frameHeight) {
        //功能：设置mirror frame
        this.oldRotation = 0.0F;
        // Rotation tracking and the touch view's matrix are reset so a gesture from the previous
        // frame does not carry over.
        this.touchView.resetMatrix();
        this.frameInfo = frameInfo;
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        // Pane sizes come from the passed frame size. requestLayout only schedules a layout pass,
        // so getWidth() keeps the old width until that pass runs.
        layoutViews(this.frameWidth, this.frameHeight);
        requestLayout();
        this.touchView.refreshDisplay();
        this.touchView.setFitToScreen(true);
        this.touchView.setVisibility(View.VISIBLE);
        // The mask is hidden here, and setShapeImage shows it again only for THREE_ modes. For
        // other modes it stays hidden.
        this.shapeMaskView.setVisibility(INVISIBLE);
        invalidate();
        Bitmap bitmap = this.picBitmap;
        if (this.filteredBitmap != null) { // 优先使用 filteredBitmap
            bitmap = this.filteredBitmap;
        }
        // The filtered bitmap is preferred over picBitmap. The flip flags set by applyMirrorStyle
        // are not changed by this reload.
        setPictureWithMirrStyleChange(bitmap);
        // Runs last so the mask goes on top after the picture has been reloaded for the new
        // layout.
        setShapeImage();
    }

    public void setFrameImage(LayeredMaterial material, boolean disabled) {
        // A null material or one named "ori" (compareTo == 0 means equal) both pass null to the
        // border view; any other material is passed through.
        if (material == null) {
            this.borderView.setResource(material, disabled);
        } else if (material.getName().compareTo("ori") ==
                0) {
            this.borderView.setResource(null, disabled);
        } else {
            this.borderView.setResource(material, disabled);
        }
    }

    /**
     * Maps each THREE_ mode and its _R variant to the same mask asset. THREE_SIYE has an entry but
     * no _R entry. Modes outside this chain load nothing and leave the mask view as it was.
     */
    public void setShapeImage() {
        if ((this.mirrorMode == MirrorMode.THREE_HEART) || (this.mirrorMode == MirrorMode.THREE_HEART_R)) {
            setForwardImage("shape/img_3d_heart.png");
        } else if (this.mirrorMode == MirrorMode.THREE_APPLE) {
            setForwardImage("shape/img_3d_apple.png");
        } else if (this.mirrorMode == MirrorMode.THREE_APPLE_R) {
            setForwardImage("shape/img_3d_apple.png");
        } else if (this.mirrorMode == MirrorMode.THREE_PAGES) {
            setForwardImage("shape/img_3d_pages.png");
        } else if (this.mirrorMode == MirrorMode.THREE_PAGES_R) {
            setForwardImage("shape/img_3d_pages.png");
        } else if (this.mirrorMode == MirrorMode.THREE_COVER) {
            setForwardImage("shape/img_3d_cover.png");
        } else if (this.mirrorMode == MirrorMode.THREE_COVER_R) {
            setForwardImage("shape/img_3d_cover.png");
        } else if (this.mirrorMode == MirrorMode.THREE_WINDOW) {
            setForwardImage("shape/img_3d_window.png");
        } else if (this.mirrorMode == MirrorMode.THREE_WINDOW_R) {
            setForwardImage("shape/img_3d_window.png");
        } else if (this.mirrorMode == MirrorMode.THREE_SIYE) {
            setForwardImage("shape/img_3d_siye.png");
        } else if (this.mirrorMode == MirrorMode.THREE_CLOCK) {
            setForwardImage("shape/img_3d_clock.png");
        } else if (this.mirrorMode == MirrorMode.THREE_CLOCK_R) {
            setForwardImage("shape/img_3d_clock.png");
        } else if (this.mirrorMode == MirrorMode.THREE_FLY) {
            setForwardImage("shape/img_3d_fly.png");
        } else if (this.mirrorMode == MirrorMode.THREE_FLY_R) {
            setForwardImage("shape/img_3d_fly.png");
        } else if (this.mirrorMode == MirrorMode.THREE_BOOK) {
            setForwardImage("shape/img_3d_book.png");
        } else if (this.mirrorMode == MirrorMode.THREE_BOOK_R) {
            setForwardImage("shape/img_3d_book.png");
        } else if (this.mirrorMode == MirrorMode.THREE_HEART2) {
            setForwardImage("shape/img_3d_heart2.png");
        } else if (this.mirrorMode == MirrorMode.THREE_HEART2_R) {
            setForwardImage("shape/img_3d_heart2.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_DOUBLE_HEART) || (this.mirrorMode == MirrorMode.THREE_DOUBLE_HEART_R)) {
            setForwardImage("shape/img_3d_double_heart.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_YEZI) || (this.mirrorMode == MirrorMode.THREE_YEZI_R)) {
            setForwardImage("shape/img_3d_yezi.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_CIRCLE) || (this.mirrorMode == MirrorMode.THREE_CIRCLE_R)) {
            setForwardImage("shape/img_3d_circle.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_DOUBLE_CIRCLE) || (this.mirrorMode == MirrorMode.THREE_DOUBLE_CIRCLE_R)) {
            setForwardImage("shape/img_3d_double_circle.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_TRIANGLE) || (this.mirrorMode == MirrorMode.THREE_TRIANGLE_R)) {
            setForwardImage("shape/img_3d_triangle.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_SCREEN) || (this.mirrorMode == MirrorMode.THREE_SCREEN_R)) {
            setForwardImage("shape/img_3d_screen.png");
        } else if ((this.mirrorMode == MirrorMode.THREE_SHIELD) || (this.mirrorMode == MirrorMode.THREE_SHIELD_R)) {
            setForwardImage("shape/img_3d_shield.png");
        }
    }

    /**
     * Reads frameInfo rather than the frameWidth field, so it throws a NullPointerException until
     * setFrame has stored a FrameInfo.
     */
    public int getFrameWidth() {
        return frameInfo.getWidth();
    }

    public MirrorMode getLayoutType() {
        return this.mirrorMode;
    }

    public float getRadius() {
        return this.radius;
    }

    public OnRegionChangeListener getSizeChanged() {
        return this.sizeChangedListener;
    }

    public StickerCanvasView getStickerCanvasView() {
        return this.stickerCanvasView;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (this.sizeChangedListener != null) {
            this.sizeChangedListener.setRegion(width, height, oldWidth, oldHeight);
        }
    }

    /**
     * The filter is always applied to picBitmap, not to the last filtered result, so switching
     * filters never stacks them. A null filter only clears the field and keeps the current
     * filteredBitmap.
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
        if (this.filter != null) {
            // The previous result is recycled only when it is a separate bitmap from picBitmap, so
            // the picture itself is never recycled here.
            if ((this.filteredBitmap != null) && (this.filteredBitmap != this.picBitmap) && (!this.filteredBitmap.isRecycled())) {
                this.filteredBitmap.recycle();
            }
            this.filteredBitmap = null;
            // Whatever FilterUtil returns becomes the bitmap that setFrame and applyMirrorStyle
            // prefer over picBitmap from now on.
            this.filteredBitmap = FilterUtil.applyFilter(getContext(), this.picBitmap, this.filter.getFilterType());
            setFilterBitmapNoReset(this.filteredBitmap);
        }
    }

    /**
     * Only stores the mode; nothing is re-laid out until setFrame, and the copy panes keep their
     * matrices until setMirrorImageBitmap runs.
     */
    public void setLayoutType(MirrorMode mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    /**
     * Takes ownership of the bitmap and recycles the previous one, unless the same object is
     * passed again. Every pane is emptied before that recycle so none of them draws a freed
     * bitmap. A null argument just empties all five panes.
     */
    public void setMirrorImageBitmap(Bitmap bitmap) {
        if ((this.mirrorBitmap != bitmap) && (this.mirrorBitmap != null) && (!this.mirrorBitmap.isRecycled())) {
            this.mirrorImage.setImageBitmap(null);
            this.mirrorImage2.setImageBitmap(null);
            this.mirrorImage3.setImageBitmap(null);
            this.mirrorImage4.setImageBitmap(null);
            this.mirrorImage5.setImageBitmap(null);
            this.mirrorBitmap.recycle();
        }
        this.mirrorBitmap = null;
        if (bitmap != null)  {
            this.mirrorBitmap = bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Scaling y by -1 about the centre and then rotating 180 degrees about the centre
            // gives a left-right mirror. Example: a 100×50 bitmap moves point (10,5) to (10,45),
            // then to (90,5).
            if ((this.mirrorMode == MirrorMode.LEFTRIGHT)||(this.isThreeLayout())) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);      //旋转
                this.mirrorImage.setScaleType(ScaleType.MATRIX);
                this.mirrorImage.setImageMatrix(matrix);
                this.mirrorImage.setImageBitmap(bitmap);
            } 
            else if ((this.mirrorMode == MirrorMode.RIGHTLEFT)||(this.isThreeReverseLayout())) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                this.mirrorImage.setScaleType(ScaleType.MATRIX);
                this.mirrorImage.setImageMatrix(matrix);
                this.mirrorImage.setImageBitmap(bitmap);
            } 
            else if (this.mirrorMode == MirrorMode.TOPBOTTOM) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                this.mirrorImage.setScaleType(ScaleType.MATRIX);
                this.mirrorImage.setImageMatrix(matrix);
                this.mirrorImage.setImageBitmap(bitmap);
            } 
            else if (this.mirrorMode == MirrorMode.BOTTOMTOP) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                this.mirrorImage.setScaleType(ScaleType.MATRIX);
                this.mirrorImage.setImageMatrix(matrix);
                this.mirrorImage.setImageBitmap(bitmap);
            } 
            else if (this.mirrorMode == MirrorMode.LEFTBOTTOM) {
                // A 180-degree rotation alone flips on both axes. Example: in a 100×50 bitmap,
                // point (10,5) maps to (90,45).
                Matrix matrix = new Matrix();
                matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                this.mirrorImage.setScaleType(ScaleType.MATRIX);
                this.mirrorImage.setImageMatrix(matrix);
                this.mirrorImage.setImageBitmap(bitmap);
            } 
            else if (this.mirrorMode == MirrorMode.TOPRIGHT) {
                Matrix matrix = new Matrix();
                matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                this.mirrorImage.setScaleType(ScaleType.MATRIX);
                this.mirrorImage.setImageMatrix(matrix);
                this.mirrorImage.setImageBitmap(bitmap);
            } 
            else {
                Matrix matrix;
                if ((this.mirrorMode == MirrorMode.FOURLEFTRIGHT) ||
                    (this.mirrorMode == MirrorMode.FOURRIGHTLEFT)  ||
                    (this.mirrorMode == MirrorMode.FOURTOPBOTTOM)  ||
                    (this.mirrorMode == MirrorMode.FOURBOTTOMTOP)) {
                    matrix = new Matrix();
                    matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage.setImageMatrix(matrix);
                    this.mirrorImage.setImageBitmap(bitmap);
                    this.secondMatrix = new Matrix();
                    this.secondMatrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage2.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage2.setImageMatrix(this.secondMatrix);
                    this.mirrorImage2.setImageBitmap(bitmap);
                    this.thirdMatrix = new Matrix();
                    this.thirdMatrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage3.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage3.setImageMatrix(this.thirdMatrix);
                    this.mirrorImage3.setImageBitmap(bitmap);
                }
                else if ((this.mirrorMode == MirrorMode.FOURTOPTOP) ||(this.mirrorMode == MirrorMode.FOURBOTTOMBOTTOM)) {
                    matrix = new Matrix();
                    matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage.setImageMatrix(matrix);
                    this.mirrorImage.setImageBitmap(bitmap);
                    // mirrorImage and mirrorImage2 share one Matrix object, so both show the
                    // left-right mirror.
                    this.mirrorImage2.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage2.setImageMatrix(matrix);
                    this.mirrorImage2.setImageBitmap(bitmap);
                    // An identity matrix, so mirrorImage3 draws the bitmap unflipped.
                    this.secondMatrix = new Matrix();
                    this.mirrorImage3.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage3.setImageMatrix(this.secondMatrix);
                    this.mirrorImage3.setImageBitmap(bitmap);
                } 
                else if (this.mirrorMode == MirrorMode.SIXLEFTRIGHT) {
                    matrix = new Matrix();
                    matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage.setImageMatrix(matrix);
                    this.mirrorImage.setImageBitmap(bitmap);
                    this.secondMatrix = new Matrix();
                    this.mirrorImage2.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage2.setImageMatrix(this.secondMatrix);
                    this.mirrorImage2.setImageBitmap(bitmap);
                    this.thirdMatrix = new Matrix();
                    this.thirdMatrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    this.thirdMatrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage3.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage3.setImageMatrix(this.thirdMatrix);
                    this.mirrorImage3.setImageBitmap(bitmap);
                    this.fourthMatrix = new Matrix();
                    this.mirrorImage4.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage4.setImageMatrix(this.fourthMatrix);
                    this.mirrorImage4.setImageBitmap(bitmap);
                    this.fifthMatrix = new Matrix();
                    this.fifthMatrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    this.fifthMatrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage5.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage5.setImageMatrix(this.fifthMatrix);
                    this.mirrorImage5.setImageBitmap(bitmap);
                } 
                else if (this.mirrorMode == MirrorMode.SIXRIGHTLEFT) {
                    matrix = new Matrix();
                    matrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    matrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage.setImageMatrix(matrix);
                    this.mirrorImage.setImageBitmap(bitmap);
                    this.secondMatrix = new Matrix();
                    this.mirrorImage2.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage2.setImageMatrix(this.secondMatrix);
                    this.mirrorImage2.setImageBitmap(bitmap);
                    this.thirdMatrix = new Matrix();
                    this.thirdMatrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    this.thirdMatrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage3.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage3.setImageMatrix(this.thirdMatrix);
                    this.mirrorImage3.setImageBitmap(bitmap);
                    this.fourthMatrix = new Matrix();
                    this.mirrorImage4.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage4.setImageMatrix(this.fourthMatrix);
                    this.mirrorImage4.setImageBitmap(bitmap);
                    this.fifthMatrix = new Matrix();
                    this.fifthMatrix.postScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                    this.fifthMatrix.postRotate(180.0F, width / 2.0F, height / 2.0F);
                    this.mirrorImage5.setScaleType(ScaleType.MATRIX);
                    this.mirrorImage5.setImageMatrix(this.fifthMatrix);
                    this.mirrorImage5.setImageBitmap(bitmap);
                }
            }
        }
        else { // 无需进行镜像变换
            // With no bitmap, every pane is emptied, including panes the current mode keeps
            // hidden.
            this.mirrorImage.setImageBitmap(null);
            this.mirrorImage2.setImageBitmap(null);
            this.mirrorImage3.setImageBitmap(null);
            this.mirrorImage4.setImageBitmap(null);
            this.mirrorImage5.setImageBitmap(null);
        }
    }

    /**
     * Replaces the picture and drops any filtered result. The new picture is loaded unfiltered,
     * and the stored filter is not applied again until setFilter is called.
     */
    public void setPictureImageBitmap(Bitmap bitmap) {
        // The touch view is emptied before the old picture is recycled. Passing the current
        // picture again skips this and keeps it.
        if ((bitmap != this.picBitmap) && (this.picBitmap != null) && (!this.picBitmap.isRecycled())) {
            this.touchView.setImageBitmap(null);
            this.picBitmap.recycle();
            this.picBitmap = null;
        }
        // Runs before picBitmap is reassigned. A filtered bitmap separate from the old picture is
        // recycled even when the same picture is passed in again.
        if ((this.filteredBitmap != null) && (this.filteredBitmap != this.picBitmap) && (!this.filteredBitmap.isRecycled())) {
            this.filteredBitmap.recycle();
        }
        this.filteredBitmap = null;
        this.picBitmap = bitmap;
        this.touchView.loadImageBitmap(bitmap, true, null, 2.5F);
    }

    /**
     * Reloads the current picture with the flips for the given style, without touching mirrorMode
     * or the pane layout.
     */
    public void setPictureImageBitmap(MirrorMode style) {
        applyMirrorStyle(style, false);
    }

    public void setShapeAlpha(int alpha) {
        // Stores the value in the shared static field and then applies it to this view's mask
        // image.
        shapeAlpha = alpha;
        this.shapeMaskView.setAlpha(shapeAlpha);
    }

    /**
     * The listener is called from onSizeChanged; null disables the callback.
     */
    public void setSizeChanged(OnRegionChangeListener listener) {
        this.sizeChangedListener = listener;
    }

    /**
     * Only replaces the reference that getStickerCanvasView returns. The canvas inflated in
     * initViews stays in the view hierarchy.
     */
    public void setStickerCanvasView(StickerCanvasView view) {
        this.stickerCanvasView = view;
    }


}
