/*
 * Filter bar view: it inflates its layout, fills a horizontal list with one Filter per FilterUtil
 * name, and handles both the item taps and the close control. The selection is kept in selectPos
 * and matched by the adapter highlight. release frees the adapter's pictures and drops the
 * adapter, and dismiss does that and then detaches the view.
 */
package com.braleza.threedmirroreffect.Filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSelectAdapter;
import com.braleza.threedmirroreffect.View.OnMaskListener;
import com.braleza.threedmirroreffect.View2.HorizontalListView;

/**
 * Filter bar: the original and the FilterUtil colour filters in a row, and a close control that
 * calls clearListener. A tap highlights the filter and reports it to the bar's listener.
 */
public class FilterView extends FrameLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
    public View.OnClickListener clearListener;
    private FilterSelectCallback filterListener;
    private OnMaskListener mask;
    private HorizontalListView listView;
    private MaterialSelectAdapter adapter;
    /**
     * Index i holds the filter of type i, so a list position is also its FilterUtil type.
     */
    private Filter[] filters;
    private int selectPos = 0;

    public FilterView(Context context) {
        super(context);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_filter_bar, this, true);
        // Sized from NAMES so each name gets one item, with i passed in as its type.
        filters = new Filter[FilterUtil.NAMES.length];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new Filter(context, FilterUtil.NAMES[i], i);
        }
        adapter = new MaterialSelectAdapter(context, filters);
        adapter.setItemWidth(70);
        adapter.setItemSize(80, 60, 60);
        adapter.setTextColor(Color.WHITE);
        adapter.setTextBgColor(Color.DKGRAY);
        listView = (HorizontalListView) findViewById(R.id.filterListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.filterClose).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is still set after release, when the adapter is gone and only the stored position
        // and the listener call remain.
        selectPos = position;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
        if (filterListener != null) {
            // The bar has a single category, so 0 is always passed.
            filterListener.onFilterSelected(filters[position], filters[position].getName(), position, 0);
        }
    }

    /** The close control. */
    @Override
    public void onClick(View v) {
        if (clearListener != null) {
            clearListener.onClick(v);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only moves the highlight; unlike a tap, it does not call the filter listener.
     */
    public void setSelectPos(int pos) {
        selectPos = pos;
        if (adapter != null) {
            adapter.setSelectedPosition(pos);
        }
    }

    public void setOnMask(OnMaskListener mask) {
        this.mask = mask;
    }

    public void setOnFilterBarViewListener(FilterSelectCallback listener) {
        this.filterListener = listener;
    }

    /** Frees the item pictures. */
    public void release() {
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }

    /** Closes the bar: frees it and takes it off the screen. */
    public void dismiss() {
        // Frees the pictures before removal; a parent that is not a ViewGroup leaves the view
        // attached.
        release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
