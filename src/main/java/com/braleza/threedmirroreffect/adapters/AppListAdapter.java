/*
 * Builds one row per app name with that app's icon, downloading each icon URL on a background
 * thread and caching the bitmap. The download thread posts its result through the main-looper
 * handler, so the icons map is updated on the main thread, where getView reads it; a successful
 * fetch calls notifyDataSetChanged so rows are rebound with the bitmap.
 */
package com.braleza.threedmirroreffect.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braleza.threedmirroreffect.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the catalog's apps: icon and name. Takes copies of the lists, so row i stays the app
 * that was at index i when the adapter was made. Each icon is fetched once, off the UI thread.
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> names;
    private final List<String> iconUrls;
    private final int rowLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Fetched icons; a key with a null value is being fetched or could not be read. */
    private final Map<String, Bitmap> icons = new HashMap<>();

    public AppListAdapter(Context context, List<String> names, List<String> iconUrls) {
        this(context, names, iconUrls, R.layout.row_app_list);
    }

    protected AppListAdapter(Context context, List<String> names, List<String> iconUrls, int rowLayout) {
        this.context = context;
        // Copies keep later changes to the caller's lists from changing getCount under a live list
        // view.
        this.names = new ArrayList<>(names);
        this.iconUrls = new ArrayList<>(iconUrls);
        this.rowLayout = rowLayout;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        ((TextView) row.findViewById(R.id.tvAppName)).setText(names.get(position));
        ImageView iconView = (ImageView) row.findViewById(R.id.ivAppIcon);
        // A name without a matching URL keeps the placeholder and starts no fetch.
        String url = position < iconUrls.size() ? iconUrls.get(position) : null;
        Bitmap icon = icons.get(url);
        if (icon != null) {
            iconView.setImageBitmap(icon);
        } else {
            iconView.setImageResource(R.drawable.app_icon_placeholder);
            // A present key with a null value means fetching or failed, so each URL is fetched at
            // most once and a failed one is never retried.
            if (url != null && !icons.containsKey(url)) {
                fetchIcon(url);
            }
        }
        return row;
    }

    private void fetchIcon(final String url) {
        // Marked before the thread starts so rows bound while it runs do not start a second
        // download.
        icons.put(url, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap fetched = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed read stores null and leaves the placeholder, so no rebinding is
                        // needed then.
                        icons.put(url, fetched);
                        if (fetched != null) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }
}
