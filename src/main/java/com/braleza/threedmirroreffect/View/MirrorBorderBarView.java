/*
 * Horizontal picker of border templates that inflates its layout, builds a TemplateManager and
 * fills a HorizontalListView with an adapter over every template. A tap on a ready item goes to
 * the OnTemplateSelectedListener and is highlighted. A tap on one not yet ready shows a spinner in
 * that row and starts a download whose result ItemLoadCallback reports back to the adapter.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.StyleInstaMirrorApplication;
import com.braleza.threedmirroreffect.View2.HorizontalListView;

public class MirrorBorderBarView extends FrameLayout implements
		AdapterView.OnItemClickListener {
	public OnTemplateSelectedListener listener;
	public void setOnMirrorBorderChangedListener(OnTemplateSelectedListener listener) {
		this.listener = listener;
	}

	View pagerLayout;

	TemplateManager manager;
	private HorizontalListView listView;
	MaterialSelectAdapter adapter;
	String tag = "MirrorBorderBarView";
	private int selectPos = 0;
	private OnMaskListener onMask;
	
	public MirrorBorderBarView(Context context) {
		super(context);
		init(context);
	}
 
	/**
	 * The layout must be inflated before the list view can be found, and the manager must exist
	 * before loadItems reads it.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_mirror_template, this, true);

		
		manager = new TemplateManager(context);

		listView = (HorizontalListView) findViewById(R.id.horizontalListView22);
		loadItems();

		pagerLayout = findViewById(R.id.layout_pager);
	}

	/**
	 * Copies every template into an array by index, so rows keep manager order; each call builds a
	 * new adapter that replaces the earlier one.
	 */
	private void loadItems () {
		int count = manager.getCount();
		BaseMaterialRes[] items = new BaseMaterialRes[count];
		for (int i=0; i<count; i++) {
			items[i] = manager.getTemplate(i);
		}
		
		this.adapter = new MaterialSelectAdapter(getContext(), items);
		adapter.setItemWidth(70);
		adapter.setItemSize(80, 60, 60);
		adapter.setUseSelectMark(true);

		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
	}
	
	/**
	 * Frees the adapter's bitmaps and drops the reference; ItemLoadCallback.onSuccess and
	 * setSelectPos check for null before using it.
	 */
	public void release () {
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
	}
	
	public OnMaskListener getOnMask() {
		return onMask;
	}

	public int getSelectPos() {
		return selectPos;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, final int position,
			long id) {
		
		// Recorded before the availability check, so getSelectPos returns the tapped row even
		// while it still has to download.
		selectPos = position;
		
		// The cast relies on the manager holding LayeredMaterial items, as TemplateManager's
		// CachedMaterial entries are.
		LayeredMaterial item = (LayeredMaterial) manager.getTemplate(position);
		
		if (item != null && item.isAvailable(StyleInstaMirrorApplication.getAppContext())) {
			if (listener != null && item != null) {
				listener.onSelected(item);
			}
	
			if (adapter != null) {
				adapter.setSelectedPosition(position);
			}
		} else {
			// Item not available locally yet: show progress and fetch it
			adapter.showLoading(position);
			
			item.setAssetPath(BitmapUtils.getBorderPath(position - 20));
			item.download(StyleInstaMirrorApplication.getAppContext(), new ItemLoadCallback(this, position));
		}
	}

	public void setManager(TemplateManager manager) {
		this.manager = manager;
		loadItems();
	}

	public void setOnMask(OnMaskListener onMask) {
		this.onMask = onMask;
	}

	/**
	 * Moves only the adapter's highlight; the selectPos field keeps the last tapped row.
	 */
	public void setSelectPos(int position) {
		if (adapter != null) {
			adapter.setSelectedPosition(position);
		}
	}
}
