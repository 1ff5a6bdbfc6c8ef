package com.braleza.threedmirroreffect.adapters;

import android.content.Context;

import com.braleza.threedmirroreffect.R;

import java.util.List;

/**
 * The exit screen's rows of the catalog's apps: icon beside the name.
 */
public class ExitAppAdapter extends AppListAdapter {
    public ExitAppAdapter(Context context, List<String> names, List<String> iconUrls) {
        super(context, names, iconUrls, R.layout.row_exit_app);
    }
}
