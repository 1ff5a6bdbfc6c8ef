/*
 * Builds a fixed catalogue of 32 shape frames from assets under shape/ and serves them by position
 * through TemplateSource. Unlike the girl templates, each frame also carries a mask image and
 * shows no short label. The entries come in 16 left and right pairs: the left frame sits at an
 * even position 2k and its "_r" mirror at 2k+1. Code that pairs sides relies on that load order.
 * The constructor loads the list once, and getCount, getTemplate and getShape all index the same
 * list.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;

import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSource;
import com.braleza.threedmirroreffect.View.TemplateCategory;
import com.braleza.threedmirroreffect.View.TemplateSource;

import java.util.ArrayList;
import java.util.List;

public class ShapeTemplateManager implements TemplateSource {
    /**
     * Raw list holding only FrameInfo entries; getShape casts each element back on read.
     */
    List shapes = new ArrayList();
    Context context;

    public ShapeTemplateManager (Context context)
    {
        this.context = context;
        // Every shape gets the same layoutIndex and maxRatioFactor.
        int layoutIndex = 3;
        int maxRatioFactor = 10;
        loadShapes(layoutIndex, maxRatioFactor, 2);
    }


    @Override
    public int getCount() {
        return shapes.size();
    }

    /**
     * The icon and the full image share resUrl, both read as assets, while maskUrl supplies a
     * separate mask asset. lineRatioList is not stored, and no short name is set, unlike
     * createTemplate in the girl catalogue.
     */
    protected FrameInfo createShape(String name, TemplateCategory templateCategory, String resUrl, String maskUrl, List lineRatioList, int maxRatioFactor, int layoutTypeFactor, int layoutIndex) //加载shape方法
    {
        FrameInfo res = new FrameInfo();
        res.setName(name);
        res.setIconFileName(resUrl);
        res.setIconType(MaterialSource.ASSERT);
        res.setMaxRatioFactor(maxRatioFactor);
        res.setLayoutTypeFactor(layoutTypeFactor);
        res.setLayoutIndex(layoutIndex);
        res.setImageFileName(resUrl);
        res.setImageType(MaterialSource.ASSERT);
        res.setCategory(templateCategory);
        res.setContext(context);
        res.setMaskFileName(maskUrl);
        return res;
    }

    @Override
    public BaseMaterialRes getTemplate(int position) {
        return getShape(position);
    }


    /**
     * Clearing first means a repeated call rebuilds rather than duplicates the 32 entries. The
     * extra argument and lstHexa are not read. Every shape gets layoutTypeFactor 0, so only the
     * name, image and mask tell shapes apart.
     */
    public void loadShapes(int layoutIndex, int maxRatioFactor, int extra) {
        this.shapes.clear();
        List lstHexa=new ArrayList();


        // Each pair uses l.png and r.png from one folder, with the matching mask beside it. For
        // example, the heart2 pair lands at positions 0 and 1, and the book pair at 2 and 3.
        this.shapes.add(createShape("3d_heart2", TemplateCategory.TITLE, "shape/heart2/l.png","shape/heart2/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_heart2_r", TemplateCategory.TITLE, "shape/heart2/r.png","shape/heart2/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        // Mask names are not uniform across folders: book uses an underscore before "blue" and
        // cover uses a different suffix. Each path must match its asset file exactly.
        this.shapes.add(createShape("3d_book", TemplateCategory.TITLE, "shape/book/l.png","shape/book/l_blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_book_r", TemplateCategory.TITLE, "shape/book/r.png","shape/book/r_blue.png",null,maxRatioFactor,0,layoutIndex));


        this.shapes.add(createShape("3d_heart", TemplateCategory.TITLE, "shape/heart/l.png","shape/heart/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_heart_r", TemplateCategory.TITLE, "shape/heart/r.png","shape/heart/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_cover", TemplateCategory.TITLE, "shape/cover/l.png","shape/cover/l-blur.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_cover_r", TemplateCategory.TITLE, "shape/cover/r.png","shape/cover/r-blur.png",null,maxRatioFactor,0,layoutIndex));


        this.shapes.add(createShape("3d_shield", TemplateCategory.TITLE, "shape/shield/l.png","shape/shield/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_shield_r", TemplateCategory.TITLE, "shape/shield/r.png","shape/shield/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_double_heart", TemplateCategory.TITLE, "shape/double_heart/l.png","shape/double_heart/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_double_heart_r", TemplateCategory.TITLE, "shape/double_heart/r.png","shape/double_heart/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_triangle", TemplateCategory.TITLE, "shape/triangle/l.png","shape/triangle/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_triangle_r", TemplateCategory.TITLE, "shape/triangle/r.png","shape/triangle/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_yezi", TemplateCategory.TITLE, "shape/leaf/l.png","shape/leaf/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_yezi_r", TemplateCategory.TITLE, "shape/leaf/r.png","shape/leaf/r-blue.png",null,maxRatioFactor,0,layoutIndex));


        this.shapes.add(createShape("3d_clock", TemplateCategory.TITLE, "shape/clock/l.png","shape/clock/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_clock_r", TemplateCategory.TITLE, "shape/clock/r.png","shape/clock/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_fly", TemplateCategory.TITLE, "shape/fly/l.png","shape/fly/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_fly_r", TemplateCategory.TITLE, "shape/fly/r.png","shape/fly/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_window", TemplateCategory.TITLE, "shape/window/l.png","shape/window/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_window_r", TemplateCategory.TITLE, "shape/window/r.png","shape/window/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_apple", TemplateCategory.TITLE, "shape/apple/l.png","shape/apple/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_apple_r", TemplateCategory.TITLE, "shape/apple/r.png","shape/apple/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_pages", TemplateCategory.TITLE, "shape/pages/l.png","shape/pages/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_pages_r", TemplateCategory.TITLE, "shape/pages/r.png","shape/pages/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_screen", TemplateCategory.TITLE, "shape/screen/l.png","shape/screen/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_screen_r", TemplateCategory.TITLE, "shape/screen/r.png","shape/screen/r-blue.png",null,maxRatioFactor,0,layoutIndex));


        this.shapes.add(createShape("3d_dobule_circle", TemplateCategory.TITLE, "shape/double_circle/l.png","shape/double_circle/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_dobule_circle_r", TemplateCategory.TITLE, "shape/double_circle/r.png","shape/double_circle/r-blue.png",null,maxRatioFactor,0,layoutIndex));

        this.shapes.add(createShape("3d_circle", TemplateCategory.TITLE, "shape/circle/l.png","shape/circle/l-blue.png",null,maxRatioFactor,0,layoutIndex));
        this.shapes.add(createShape("3d_circle_r", TemplateCategory.TITLE, "shape/circle/r.png","shape/circle/r-blue.png",null,maxRatioFactor,0,layoutIndex));

    }


    /**
     * Throws IndexOutOfBoundsException for any pos outside 0 to getCount() minus 1.
     */
    public FrameInfo getShape(int pos)
    {


        return (FrameInfo)this.shapes.get(pos);
    }

}
