package com.braleza.threedmirroreffect.MirrorView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSource;
import com.braleza.threedmirroreffect.View.TemplateCategory;

import java.io.IOException;
import java.io.InputStream;

/**
 * One mirror template or 3D shape: its icon and image files with their sources, the shape's mask
 * file and the layout factors. The icon is what the bars show; the short name is its label when
 * shown.
 */
public class FrameInfo extends BaseMaterialRes {
    private String iconFileName;
    private MaterialSource iconType;
    private String imageFileName;
    private MaterialSource imageType;
    private String maskFileName;
    private int maxRatioFactor;
    private int layoutTypeFactor;
    private int layoutIndex;
    private TemplateCategory category;
    private Bitmap iconBitmap;

    /**
     * The icon is also the picture the bar adapter shows for this item.
     */
    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
        setFilePath(iconFileName);
    }

    public void setIconType(MaterialSource iconType) {
        this.iconType = iconType;
        setSourceType(iconType);
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageType(MaterialSource imageType) {
        this.imageType = imageType;
    }

    public void setMaskFileName(String maskFileName) {
        this.maskFileName = maskFileName;
    }

    public void setMaxRatioFactor(int maxRatioFactor) {
        this.maxRatioFactor = maxRatioFactor;
    }

    public void setLayoutTypeFactor(int layoutTypeFactor) {
        this.layoutTypeFactor = layoutTypeFactor;
    }

    public void setLayoutIndex(int layoutIndex) {
        this.layoutIndex = layoutIndex;
    }

    public void setCategory(TemplateCategory category) {
        this.category = category;
    }

    /**
     * true shows the short name as the item's label in the bar.
     */
    public void setShowShortName(boolean show) {
        setVisible(show);
    }

    public void setShortName(String shortName) {
        setLabel(shortName);
    }

    /**
     * Decoded once from the icon asset and kept; null when the file can't be read.
     */
    public Bitmap getIconBitmap() {
        if ((iconBitmap == null || iconBitmap.isRecycled()) && iconType == MaterialSource.ASSERT
                && getResources() != null) {
            iconBitmap = BitmapUtils.decodeAsset(getResources(), iconFileName);
        }
        return iconBitmap;
    }

    /**
     * Width in pixels of the image file; 0 when it can't be read.
     */
    public int getWidth() {
        if (imageType != MaterialSource.ASSERT || getResources() == null) {
            return 0;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getResources().getAssets().open(imageFileName)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return 0;
        }
        return Math.max(bounds.outWidth, 0);
    }
}
