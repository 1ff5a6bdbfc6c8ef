/*
 * Shows the girl template catalogue as a horizontal strip of labelled, rounded thumbnails. Taps
 * are reported to a TemplateSelectListener. On construction it inflates its layout, shrinks the
 * bar on narrow screens, and builds an adapter from a GirlTemplateManager. Adapter positions are
 * taken from the manager in order, so the index passed to onItemClick can be looked up directly in
 * the manager. selectPos records the last tapped position, while the adapter tracks the
 * highlighted one.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSelectAdapter;
import com.braleza.threedmirroreffect.View.OnMaskListener;
import com.braleza.threedmirroreffect.View2.HorizontalListView;

public class TemplateBarView extends FrameLayout implements AdapterView.OnItemClickListener {
    GirlTemplateManager manager;
    View pagerLayout;
    private int selectPos = 0;
    /**
     * Must be set before the user taps an item whose icon bitmap is usable, because onItemClick
     * calls it without a null check.
     */
    public  TemplateSelectListener selectListener;
    private TemplateBarViewListener eventListener;
    private HorizontalListView listView;
    private MaterialSelectAdapter adapter;
    String tag = "CollageTemplateBarView";
    private OnMaskListener mask;


    public TemplateBarView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_mirror_template, this, true);
        this.pagerLayout = findViewById(R.id.layout_pager);
        // On screens narrower than 640dp, the container height drops to 90dp and the function
        // area's bottom margin to 0.
        if (BitmapUtils.getScreenWidthDp(getContext()) < 640) {
            ((FrameLayout.LayoutParams) findViewById(R.id.container).getLayoutParams()).height = BitmapUtils.dip2px(getContext(), 90.0f);
            ((FrameLayout.LayoutParams) findViewById(R.id.bg_function_area).getLayoutParams()).bottomMargin = BitmapUtils.dip2px(getContext(), 0.0f);
        }
        // Created before setupAdapter, which reads the manager to size and fill the adapter.
        this.manager= new GirlTemplateManager(context );
        listView =  (HorizontalListView) findViewById(R.id.horizontalListView22);
        setupAdapter();
    }

    /**
     * Copies the manager's frames into an array in manager order, so list index i always maps to
     * getFrameInfo(i). Each cell is 80 wide with 65 by 65 icons and white text on dark grey.
     */
    private void setupAdapter() {
        int count = this.manager.getCount();
        BaseMaterialRes[] frameInfos = new BaseMaterialRes[count];
        for (int i = 0; i < count; i++) {
            frameInfos[i] = this.manager.getFrameInfo(i);
        }

        this.adapter=  new MaterialSelectAdapter (getContext(),frameInfos);
        BitmapUtils.getScreenWidthDp(getContext());
        this.adapter.setItemWidth(80);


        this.adapter.setItemSize(80,65,65);
        this.adapter.setShowText(true);
        this.adapter.setIconSize(65,65);
        this.adapter.setTextSize(20);
        this.adapter.setTextPadding(0);
        this.adapter.setTextColor(Color.WHITE);
        this.adapter.setTextBgColor(Color.DKGRAY);
        this.adapter.setFilleted(true);

         this.listView.setAdapter(this.adapter);

        this.listView.setOnItemClickListener(this);
    }
    /**
     * Does nothing until an adapter exists.
     */
    public void refresh() {
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }

    public OnMaskListener getOnMask()
    {
        return mask;
    }

    public int getSelectPos() {
        return this.selectPos;
    }

    /**
     * The position is stored and highlighted even when the listener is skipped because the icon
     * bitmap is missing or recycled.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
            FrameInfo template=manager.getFrameInfo(i);
            this.selectPos = i;

            // only report templates whose preview bitmap is still usable
            if (template != null && template.getIconBitmap() != null && template.getIconBitmap().isRecycled() == false) {
                this.selectListener.onTemplateSelected( template.getIconBitmap() ,template);
            }
            this.adapter.setSelectedPosition(i);
    }

    /**
     * Rebuilds the adapter so that positions match the new manager's entries.
     */
    public void setManager(GirlTemplateManager templateManager) {
        this.manager = templateManager;
        setupAdapter();
    }

    public void setOnMask(OnMaskListener maskView)
    {
        this.mask = maskView;
    }
    public void setOnTemplateBarViewEventListener(TemplateBarViewListener listener) {
        this.eventListener = listener;
    }

    /**
     * Moves only the adapter highlight; it neither changes selectPos nor calls selectListener.
     */
    public void setSelectPos(int pos) {
        if (this.adapter != null) {
            this.adapter.setSelectedPosition(pos);
        }
    }
}
