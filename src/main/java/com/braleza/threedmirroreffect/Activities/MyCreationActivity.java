/*
 * Fills a grid with the pictures in the editor's save folder on external storage. The folder is
 * listed, the files are sorted by reverse name, and each one is decoded at about half the screen
 * width and added as a square, centre-cropped cell. Files that fail to decode are skipped, and an
 * empty label shows when no cell was added.
 */
package com.braleza.threedmirroreffect.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.utils.AppConstants;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the pictures saved by the editor, newest first, two to a row.
 */
public class MyCreationActivity extends Activity {
    View backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new BackgroundResetClickListener(this));

        File folder = new File(Environment.getExternalStorageDirectory(),
                AppConstants.appFolderName + "/3D_Mirror_Photo_Effect");
        // listFiles gives null when the folder does not exist or cannot be read; the loop is then
        // skipped and the empty label shows.
        File[] files = folder.listFiles();
        GridLayout grid = (GridLayout) findViewById(R.id.creationGrid);
        // Each cell is a square half the screen width across, e.g. a 1080 px screen gives 540 by
        // 540 cells.
        int cell = BitmapUtils.getScreenWidth(this) / 2;
        if (files != null) {
            // Names are save times (yyyyMMdd_HHmmss), so reverse name order is newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                Bitmap bitmap = decodeSampled(file, cell);
                // Files that are not pictures or can't be read decode to null and add no cell.
                if (bitmap == null) {
                    continue;
                }
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(bitmap);
                grid.addView(image, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(cell, cell)));
            }
        }
        // The check counts grid children rather than files, so a folder holding only unreadable
        // files still shows the empty label.
        findViewById(R.id.tvEmpty).setVisibility(grid.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Decodes a picture sampled down by powers of two to about the given width; null if unreadable. */
    private static Bitmap decodeSampled(File file, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles while the next halving still leaves at least width pixels: 4000
        // px for 540 px cells goes 1, 2, 4 and stops because 4000/8 = 500 < 540, giving about 1000
        // px. When the bounds can't be read, outWidth is not a positive size, so the loop doesn't
        // run.
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
