/*
 * The preview and the share both read the static ImageEditingActivity.savedImagePath, so a save
 * must set that path before this screen opens. onCreate decodes the file once for the preview, and
 * each tap on share builds a new send intent.
 */
package com.braleza.threedmirroreffect.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.braleza.threedmirroreffect.R;

import java.io.File;

/** Shows the picture ImageEditingActivity just saved and shares it with another app. */
public class ShareActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.iv_saved)).setImageBitmap(BitmapFactory.decodeFile(ImageEditingActivity.savedImagePath));
        findViewById(R.id.share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.savedImagePath)));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }
}
