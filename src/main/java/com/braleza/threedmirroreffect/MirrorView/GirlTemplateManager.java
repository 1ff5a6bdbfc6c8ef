/*
 * Builds a fixed, ordered catalogue of fourteen FrameInfo templates whose images are loaded from
 * assets under cltl/girl, and serves them by position through the TemplateSource interface. The
 * constructor fills the list once. getCount, getTemplate and getFrameInfo then all read that same
 * list, so a position means the same entry everywhere. Callers such as a picker can size
 * themselves from getCount and fetch entries by index.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;

import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSource;
import com.braleza.threedmirroreffect.View.TemplateCategory;
import com.braleza.threedmirroreffect.View.TemplateSource;

import java.util.ArrayList;
import java.util.List;

public class GirlTemplateManager implements TemplateSource {
    /**
     * Raw list that holds only FrameInfo entries; getFrameInfo casts each element back, so adding
     * any other type would fail on read.
     */
    List templates = new ArrayList();
    Context context;

    public GirlTemplateManager (Context context)
    {
        this.context = context;
        int layoutIndex = 3;
        int maxRatioFactor = 10;
        // Every template gets layoutIndex 3 and maxRatioFactor 10; loadTemplates does not read the
        // third argument.
        loadTemplates(layoutIndex, maxRatioFactor, 2);
    }


    @Override
    public int getCount() {
        return templates.size();
    }

    /**
     * The same asset path serves as both the icon and the full image, and both are read as assets.
     * lineRatioList is not stored on the result, and the short name is always set to be shown.
     */
    protected FrameInfo createTemplate(String name, TemplateCategory templateCategory, String resUrl, List lineRatioList, int maxRatioFactor, int layoutTypeFactor, int layoutIndex, String shortName)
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
        res.setShowShortName(true);
        res.setShortName(shortName);
        return res;
    }

    @Override
    public BaseMaterialRes getTemplate(int position) {
        return getFrameInfo(position);
    }

    /**
     * Clearing first lets a second call replace the catalogue instead of appending to it. For each
     * entry, layoutTypeFactor equals its position and shortName is "M-" plus position plus one;
     * for example, the entry at position 3 gets factor 3 and label "M-4".
     */
    public void loadTemplates(int layoutIndex, int maxRatioFactor, int extra) {
        this.templates.clear();
        List lstHexa=new ArrayList();

        this.templates.add(createTemplate("g2_2", TemplateCategory.TITLE, "cltl/girl/g2_2.png",null,maxRatioFactor,0,layoutIndex,"M-1"));
        this.templates.add(createTemplate("g2_2_2", TemplateCategory.TITLE, "cltl/girl/g2_2_2.png",null,maxRatioFactor,1,layoutIndex,"M-2"));
        this.templates.add(createTemplate("g2_3", TemplateCategory.TITLE, "cltl/girl/g2_3_2.png",null,maxRatioFactor,2,layoutIndex,"M-3"));

        this.templates.add(createTemplate("g4_1", TemplateCategory.TITLE, "cltl/girl/g4_1.png",null,maxRatioFactor,3,layoutIndex,"M-4"));
        this.templates.add(createTemplate("g4_2", TemplateCategory.TITLE, "cltl/girl/g4_2.png",null,maxRatioFactor,4,layoutIndex,"M-5"));
        this.templates.add(createTemplate("g4_3", TemplateCategory.TITLE, "cltl/girl/g4_3.png",null,maxRatioFactor,5,layoutIndex,"M-6"));
        this.templates.add(createTemplate("g4_4", TemplateCategory.TITLE, "cltl/girl/g4_4.png",null,maxRatioFactor,6,layoutIndex,"M-7"));
        this.templates.add(createTemplate("g4_5", TemplateCategory.TITLE, "cltl/girl/g4_5.png",null,maxRatioFactor,7,layoutIndex,"M-8"));
        this.templates.add(createTemplate("g4_6", TemplateCategory.TITLE, "cltl/girl/g4_6.png",null,maxRatioFactor,8,layoutIndex,"M-9"));
        this.templates.add(createTemplate("g2_1", TemplateCategory.TITLE, "cltl/girl/g2_1.png",null,maxRatioFactor,9,layoutIndex,"M-10"));
        this.templates.add(createTemplate("g2_1_2", TemplateCategory.TITLE, "cltl/girl/g2_1_2.png",null,maxRatioFactor,10,layoutIndex,"M-11"));
        this.templates.add(createTemplate("g2_3_2", TemplateCategory.TITLE, "cltl/girl/g2_3.png",null,maxRatioFactor,11,layoutIndex,"M-12"));

        this.templates.add(createTemplate("g6_1_1", TemplateCategory.TITLE, "cltl/girl/g6_1.png",null,maxRatioFactor,12,layoutIndex,"M-13"));
        this.templates.add(createTemplate("g6_1_2", TemplateCategory.TITLE, "cltl/girl/g6_2.png",null,maxRatioFactor,13,layoutIndex,"M-14"));
    }

    /**
     * Throws IndexOutOfBoundsException for any pos outside 0 to getCount() minus 1.
     */
    public FrameInfo getFrameInfo(int pos)
    {
        return (FrameInfo)this.templates.get(pos);
    }
}
