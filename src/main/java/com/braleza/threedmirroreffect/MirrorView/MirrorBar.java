/*
 * Shape picker strip: it asks a ShapeTemplateManager for every shape in order and shows them
 * through a MaterialSelectAdapter in a horizontal list. On a tap it highlights the position and
 * passes the shape and its icon to selectListener. onItemClick and setSelectPos keep selectPos and
 * the adapter highlight together, and release recycles the adapter pictures and drops the adapter.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.View.BaseMaterialRes;
import com.braleza.threedmirroreffect.View.MaterialSelectAdapter;
import com.braleza.threedmirroreffect.View2.HorizontalListView;

/**
 * Horizontal strip of the ShapeTemplateManager 3D shapes. A tap highlights the shape and reports
 * it, with its icon, to selectListener.
 */
public class MirrorBar extends FrameLayout implements AdapterView.OnItemClickListener {
    public MirrorSelectCallback selectListener;
    private ShapeTemplateManager manager;
    private HorizontalListView listView;
    private MaterialSelectAdapter adapter;
    private int selectPos = 0;

    public MirrorBar(Context context) {
        super(context);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_mirror_template, this, true);
        manager = new ShapeTemplateManager(context);
        int count = manager.getCount();
        BaseMaterialRes[] shapes = new BaseMaterialRes[count];
        // The array index matches the manager index, so a list position can be looked up in the
        // manager again on a tap.
        for (int i = 0; i < count; i++) {
            shapes[i] = manager.getShape(i);
        }
        adapter = new MaterialSelectAdapter(context, shapes);
        adapter.setItemWidth(70);
        adapter.setItemSize(80, 60, 60);
        listView = (HorizontalListView) findViewById(R.id.horizontalListView22);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taken from the manager rather than the adapter, so a tap still resolves after release
        // has dropped the adapter.
        FrameInfo shape = manager.getShape(position);
        selectPos = position;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
        if (selectListener != null) {
            // getIconBitmap decodes the icon asset on first use and may return null, so the
            // listener must accept a null icon.
            selectListener.onMirrorSelected(shape.getIconBitmap(), shape);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Sets the position and its highlight, as when the bar is opened again.
     */
    public void setSelectPos(int pos) {
        // Does not call selectListener, so restoring a position fires no selection.
        selectPos = pos;
        if (adapter != null) {
            adapter.setSelectedPosition(pos);
        }
    }

    /**
     * Frees the item pictures; the bar shows none afterwards.
     */
    public void release() {
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }
}
