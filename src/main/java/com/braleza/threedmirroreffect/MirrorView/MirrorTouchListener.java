/*
 * Turns touches on the mirror image views into panning and pinch zoom of MirrorView.touchView. All
 * gesture state (mode, startPoint, scale, oldRotation, midPoint) lives in fields of the
 * MirrorView, not in the listener. DOWN starts a drag, and each MOVE translates by the finger's
 * step, with axis signs chosen by the mirror mode and by which pane was touched. POINTER_DOWN
 * switches to zoom, and POINTER_UP pauses so that the next MOVE re-anchors. Every event also
 * reports the view as active.
 */
package com.braleza.threedmirroreffect.MirrorView;

import android.view.MotionEvent;
import android.view.View;

class MirrorTouchListener implements View.OnTouchListener {

	/**
	 * Gesture state is read and written on this view, so every step below depends on the values
	 * left by earlier events.
	 */
	final MirrorView mirrorView;

	MirrorTouchListener(MirrorView mirrorView) {
		this.mirrorView = mirrorView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Each touch of any kind reports true, even one that moves nothing. Nothing in this
		// handler reports false.
		if(mirrorView.mirrorListener != null){
			mirrorView.mirrorListener.setActive(true);
		}
		try {
			// mode: 1 = drag, 2 = a pointer went up, 3 = zoom
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				mirrorView.mode = 1;
				// This sets the anchor for the first MOVE step.
				mirrorView.startPoint.set(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_POINTER_UP:
				mirrorView.mode = 2;
				break;
			case MotionEvent.ACTION_MOVE:
				
				// Drag step: the change since the last event, with one axis reversed per mode.
				// Example: startPoint (100,50) and event (110,60) give translate(-10,10) in
				// LEFTRIGHT and translate(10,-10) in TOPBOTTOM.
				if (mirrorView.mode == 1) {
					
					if(mirrorView.mirrorMode == MirrorMode.LEFTRIGHT){
						mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
					}else if(mirrorView.mirrorMode == MirrorMode.RIGHTLEFT){
						mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
					}else if(mirrorView.mirrorMode == MirrorMode.TOPBOTTOM){
						mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, mirrorView.startPoint.y - event.getY());
					}else if(mirrorView.mirrorMode == MirrorMode.BOTTOMTOP){
						mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, mirrorView.startPoint.y - event.getY());
					}else if(mirrorView.mirrorMode == MirrorMode.LEFTBOTTOM){
						mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
					}else if(mirrorView.mirrorMode == MirrorMode.TOPRIGHT){
						mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, mirrorView.startPoint.y - event.getY());
					}else if(mirrorView.mirrorMode == MirrorMode.FOURLEFTRIGHT 
							|| mirrorView.mirrorMode == MirrorMode.FOURRIGHTLEFT  
							|| mirrorView.mirrorMode == MirrorMode.FOURTOPBOTTOM
							|| mirrorView.mirrorMode == MirrorMode.FOURBOTTOMTOP){
						// In these four-pane modes the touched pane picks the signs: mirrorImage
						// reverses x, mirrorImage2 reverses y and mirrorImage3 reverses both.
						// Touches on any other view do not translate.
						if(v == mirrorView.mirrorImage){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage2){
							mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, mirrorView.startPoint.y - event.getY());
						}else if(v == mirrorView.mirrorImage3){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), mirrorView.startPoint.y - event.getY());
						}
					}else if(mirrorView.mirrorMode == MirrorMode.FOURTOPTOP 
							|| mirrorView.mirrorMode == MirrorMode.FOURBOTTOMBOTTOM){
						// Here the first two panes reverse x, and mirrorImage3 moves with the
						// finger on both axes.
						if(v == mirrorView.mirrorImage){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage2){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage3){
							mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, event.getY() - mirrorView.startPoint.y);
						}
					}else if(mirrorView.mirrorMode == MirrorMode.SIXLEFTRIGHT 
							|| mirrorView.mirrorMode == MirrorMode.SIXRIGHTLEFT ){
						// Six-pane modes: mirrorImage, mirrorImage3 and mirrorImage5 reverse x,
						// while mirrorImage2 and mirrorImage4 follow the finger.
						if(v == mirrorView.mirrorImage){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage2){
							mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage3){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage3){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage4){
							mirrorView.touchView.translate(event.getX() - mirrorView.startPoint.x, event.getY() - mirrorView.startPoint.y);
						}else if(v == mirrorView.mirrorImage5){
							mirrorView.touchView.translate(mirrorView.startPoint.x - event.getX(), event.getY() - mirrorView.startPoint.y);
						}
					}

					// Re-anchoring after each move makes every translate a small step. Without it,
					// the distance since DOWN would be applied again on each event and compound.
					mirrorView.startPoint.set(event.getX(), event.getY());
				}
				// after a pointer went up, resume dragging from the current point
				if (mirrorView.mode == 2) {
					// No translate happens on this event, so lifting a finger does not make the
					// image jump.
					mirrorView.mode = 1;
					mirrorView.startPoint.set(event.getX(), event.getY());
				}
			
				if (mirrorView.mode == 3) {
					// The ratio compares the current distanceSquared with the previous one. For
					// example, 120 over 100 zooms by 1.2. Storing newScale afterwards keeps each
					// ratio relative to the last event.
					float newScale = mirrorView.distanceSquared(event);

					float scaleRatio = newScale / mirrorView.scale;

					if (event.getPointerCount() > 1) {
						mirrorView.touchView.zoom(scaleRatio);
					} else {
						// With only one pointer left, the gesture drops back to dragging.
						mirrorView.mode = 1;
					}

					mirrorView.scale = newScale;
				}
				break;
			default:
				break;
			}
			// A second finger going down starts the zoom, with the pinch baseline and midpoint
			// taken from this event.
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
				mirrorView.scale = mirrorView.distanceSquared(event);
				mirrorView.oldRotation = mirrorView.rotation(event);
				mirrorView.mode = 3;
				mirrorView.computeMidPoint(mirrorView.midPoint, event);
			}
		} catch (Exception e) {
			System.out.println("error:" + e.getMessage());
		}


		// Consuming every event keeps the later MOVE and POINTER events of the gesture coming to
		// this listener.
		return true;
	}
}
