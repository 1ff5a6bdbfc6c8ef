/*
 * Click handler on the sticker picker grid. A tap builds a StickerView from the drawable resource
 * id stored in stickerList at that position and lays it over the whole mainFrame. The new sticker
 * is then recorded in addedViews, made the active sticker and given its listener, and the picker
 * dialog closes.
 */
package com.braleza.threedmirroreffect.Activities;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.StickerViewnew.StickerView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;
    final Dialog dialog;

    StickerItemClickListener(ImageEditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is the index in stickerList.
        StickerView sticker = new StickerView(this.activity);
        // Entries of stickerList are cast to Integer and used as resource ids; any other type
        // there throws ClassCastException.
        sticker.setBitmap(BitmapFactory.decodeResource(this.activity.getResources(), (Integer) this.activity.stickerList.get(position)));
        this.activity.mainFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        this.activity.addedViews.add(sticker);
        this.activity.setActiveSticker(sticker);
        sticker.setOnStickerListener(new StickerListenerAdapter(this, sticker));
        // The dialog passed in is dismissed only after the sticker is in place, so the picker
        // closes on every pick.
        this.dialog.dismiss();
    }
}
