/*
 * Inflates the tool bar layout into this LinearLayout and wires its six BorderImageView items.
 * Each item gets its own click listener class, built with this view. The public controller field
 * is never assigned here, so callers must set it after construction.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.View.BorderImageView;

public class ToolsView extends LinearLayout{

    /**
     * This stays null until a caller assigns it.
     */
    public MirrorControlListener controller;

    BorderImageView item1;
    BorderImageView item2;
    BorderImageView item3;
    BorderImageView item4;
    BorderImageView item5;
    BorderImageView item6;

    public ToolsView(Context context) {
        super(context);
        initViews(context);
    }

    public ToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Both constructors call this, so the items exist whether the view is created in code or from
     * XML.
     */
    private void initViews(Context context) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater infalter = (LayoutInflater)getContext().getSystemService("layout_inflater");
        // Attaching to this view puts the inflated children inside it, so the findViewById calls
        // below search this layout.
        infalter.inflate(R.layout.view_tools,this,true);
        // A missing id makes findViewById return null, and the next call then throws. A view of
        // another type makes this cast throw.
        item1 = (BorderImageView)this.findViewById(R.id.img_item1);
        // Each item is forced visible, whatever visibility the layout file gives it.
        item1.setVisibility(View.VISIBLE);
        item1.setOnClickListener(new ToolsItem1ClickListener(this));
        item2 = (BorderImageView)this.findViewById(R.id.img_item2);
        item2.setVisibility(View.VISIBLE);
        item2.setOnClickListener(new ToolsItem2ClickListener(this));
        item3 = (BorderImageView)this.findViewById(R.id.img_item3);
        item3.setVisibility(View.VISIBLE);
        item3.setOnClickListener(new ToolsItem3ClickListener(this));
        item4 = (BorderImageView)this.findViewById(R.id.img_item4);
        item4.setVisibility(View.VISIBLE);
        item4.setOnClickListener(new ToolsItem4ClickListener(this));
        item5 = (BorderImageView)this.findViewById(R.id.img_item5);
        item5.setVisibility(View.VISIBLE);
        item5.setOnClickListener(new ToolsItem5ClickListener(this));
        item6 = (BorderImageView)this.findViewById(R.id.img_item6);
        item6.setVisibility(View.VISIBLE);
        item6.setOnClickListener(new ToolsItem6ClickListener(this));
    }
}
