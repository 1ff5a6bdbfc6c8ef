/*
 * Lays out a grid or strip of material thumbnails from BaseMaterialRes items, building each cell
 * once and caching its views in a ViewHolder kept as the view's tag. getView applies the
 * adapter-wide size and text settings only when it inflates a new view, so those setters must run
 * before views are created; each bind then sets the item's bitmap (optionally made circular), the
 * selection mark and the dimming of unavailable items. viewMap ties positions to the rows showing
 * them, which setSelectedPosition, showLoading, hideLoading and DownloadHandler use to reach one
 * row. Every holder ever created stays in holders so recycleBitmaps can release all their bitmaps.
 */
package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braleza.threedmirroreffect.BitmapUtils;
import com.braleza.threedmirroreffect.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaterialSelectAdapter extends ArrayAdapter
{

	/**
	 * Width handed to BorderImageView.setBorderWidth when a row is drawn as selected.
	 */
	float borderWidth = 5.0f;
	/**
	 * Passed to setDash together with animated, and only when animated is true.
	 */
	private float animDuration = 500;
	private int itemHeight = 60;
	/**
	 * Length of the constructor's array, or 0 when it was null.
	 */
	int itemCount = 0;
    Context context;
    /**
     * Each ViewHolder created by getView is added here and none is removed, so recycleBitmaps
     * reaches every cell this adapter built.
     */
    private List holders = new ArrayList();
    private int iconHeight = 52;
    private int iconWidth = 52;
    private boolean useSelectMark = false;
    private boolean animated = false;
    private boolean filleted = false;//是否为圆角边框
    private boolean useSecondScaleType = false;
    private boolean useScaleType = false;
    private boolean autoWidth = false;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private String packageName;
    /**
     * Handler's no-argument constructor binds to the looper of the thread building the adapter, so
     * failure notices sent from any thread are handled there.
     */
    private Handler downloadHandler = new DownloadHandler(this);
    private ImageView.ScaleType secondScaleType = ImageView.ScaleType.FIT_CENTER;
    private int borderColor = Color.rgb(0, 235, 232);
    /**
     * Badge width in dp; left to the layout unless greater than 0.
     */
    private int selectIconSize = -1;
    private int textBgColor = Color.TRANSPARENT;//默认透明
    private int textColor = Color.BLACK;
    /**
     * Label height in dp; applied only when greater than 0.
     */
    private int textHeight = -1;
    private int textSize = 11;
    private boolean showText = true;
    private int textPadding = 0;
    private int textWidth = 52;
    private int itemWidth = 0;	//单项宽度
    /**
     * Bitmap from the most recent async-loading item. getView never recycles it while releasing a
     * holder's bitmap; only recycleBitmaps does.
     */
    private Bitmap sharedBitmap;
    /**
     * Border view and holder currently showing the selection mark; setSelectedPosition clears the
     * mark on them before moving it elsewhere.
     */
    BorderImageView selectedImage;
    ViewHolder selectedHolder;
    
    /**
     * Position to row view. getView removes a view's old key before adding the new one, so each
     * view sits under at most one position.
     */
    HashMap viewMap = new HashMap();
    /**
     * -1 means no item is selected.
     */
    public int selectedPosition = -1;
    
    /**
     * A nonzero value only re-applies the label's current layout params.
     */
    private int textLayoutMode = 0;
    /**
     * 默认为6
     */
    private int bottomMargin = 6;
    private LayoutInflater inflater;
    
    /**
     * pictures may be null, which leaves itemCount at 0.
     */
    public MaterialSelectAdapter(Context context,BaseMaterialRes[] pictures)
    {
        super(context, R.layout.res_view_widget_selectitem,pictures);
        if(pictures!=null)
            itemCount = pictures.length;
        inflater = (LayoutInflater)getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        packageName = context.getApplicationInfo().packageName;
    }

    /**
     * Returns a new circular copy of source, or null on failure. source itself is left to the
     * caller, which recycles it only once the copy is made. The side length is
     * min(width, height), capped at 90. Example: a 200x120 image becomes 90x90, is masked by a
     * circle inset 10px (rect 10 to 80), and gets a white ring of radius 40.
     */
    Bitmap roundBitmap(Bitmap source){
    	Bitmap ret = null;
    	if(source!=null&&!source.isRecycled()){
    		int w = source!=null?source.getWidth():0;
    		int h = source!=null?source.getHeight():0;
    		int side = Math.min(h, w); 
    		// Caps the side length; e.g. a 60x40 source gives side 40, while 300x200 gives 90.
    		if(side>90)side = 90;
    		//等比遮罩
    		Bitmap b2 = BitmapUtils.scaleBitmap(source, side, side);
    		// If scaling returns null the unscaled source is drawn, and the output takes its size.
    		if(b2!=null){
    			source = b2;
    		}
    		try {
    		    ret = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888); 
    		    Canvas canvas = null;
    		    try {
				    canvas = new Canvas(ret); 
				} catch (Exception e) {
	    			e.printStackTrace();
	    			//考虑内存不足重建
				    if (ret != null && !ret.isRecycled())
				    	ret.recycle();
				    ret = source.copy(Bitmap.Config.ARGB_8888, true);
	    		    canvas = new Canvas(ret); 
				}
			    Rect rect = new Rect(0, 0, side, side); 
			    Paint paint = new Paint(); 
			    paint.setAntiAlias(true);  
			    // Alpha 0 makes every pixel transparent, so only the disc drawn next can end up
			    // opaque.
			    canvas.drawARGB(0, 255, 255, 255);  
			    paint.setColor(Color.DKGRAY);  
			    int _w = source.getWidth();
			   float _radius = _w /2f - 20;
			   RectF rectf = new RectF(10f, 10f, source.getWidth()-10,source.getHeight()-10); 
			    canvas.drawArc(rectf, 0, 360, true, paint);  
			    // SRC_IN keeps source pixels only where the disc is already opaque, cutting the
			    // image to a circle.
			    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
			    // Same rectangle for source and destination, so pixels are copied one to one with
			    // no scaling.
			    canvas.drawBitmap(source, rect, rect, paint); 
			    Paint paint2 = new Paint();
			    paint2.setAntiAlias(true);
			    paint2.setStrokeWidth(3f);
			    paint2.setStyle(Paint.Style.STROKE);
			    paint2.setColor(Color.WHITE);
			    canvas.drawCircle((float)source.getWidth()/2, (float)source.getWidth()/2, (float)source.getWidth()/2-5, paint2);
    		} catch (Exception e) {
    			e.printStackTrace();
    			ret = null;
    		}
    	}
    	return ret;
    }

    /**
     * A zero-length AlphaAnimation from value to value with fillAfter pins the view at that alpha;
     * at 0 the view stays invisible even while its visibility is VISIBLE.
     */
    private void animateAlpha(View v,float value){
    	AlphaAnimation alphaAnim = new AlphaAnimation(value, value); 
        alphaAnim.setDuration(0); 
        alphaAnim.setFillAfter(true); 
        v.startAnimation(alphaAnim); 
    }
        
    /**
     * Recycles sharedBitmap and each holder's bitmap, clearing the image first so no view keeps a
     * recycled bitmap; the isRecycled checks stop a bitmap held twice from being recycled twice.
     * Rows show no image until they are bound again, e.g. through refresh.
     */
    public void recycleBitmaps(){
    	if(sharedBitmap!=null&&!sharedBitmap.isRecycled())
    		sharedBitmap.recycle();
    	for(int i = 0 ; i < this.holders.size(); i ++){
    		ViewHolder vh = (ViewHolder)holders.get(i);
    		vh.borderView.setImageBitmap(null);
    		if(vh.bitmap!=null&&!vh.bitmap.isRecycled())
    			vh.bitmap.recycle();
    		vh.bitmap = null;
    	}
    }
    
    /**
     * Width in dp; when greater than 0 it replaces the width derived from the icon, even if
     * narrower. Read only when a view is inflated.
     */
    public void setItemWidth(int width){
    	this.itemWidth = width;
    }

    /**
     * Both values in dp, used only for views inflated afterwards.
     */
    public void setIconSize(int width,int height){
    	this.iconWidth = width;
    	this.iconHeight = height;
    }
    
    /**
     * Unlike setIconSize, the first argument is the item height, followed by icon width and icon
     * height, all in dp.
     */
    public void setItemSize(int h,int w,int _h){
    	this.itemHeight = h;
    	this.iconWidth = w;
    	this.iconHeight = _h;
    }
    
    /**
     * true marks the selected row with the badge view instead of a border.
     */
    public void setUseSelectMark(boolean value){
    	useSelectMark = value;
    }

    public void setTextColor(int color){
    	this.textColor = color;
    }
    
    /**
     * Passed to BorderImageView.setFilletState, and only when true, as views are inflated.
     */
    public void setFilleted(boolean value){
    	this.filleted = value;
    }
    
    /**
     * Color.TRANSPARENT means the label gets no background at all.
     */
    public void setTextBgColor(int color){
    	this.textBgColor = color;
    }
    
    public void setTextWidth(int width){
    	this.textWidth = width;
    }
    
    public void setTextHeight(int height){
    	this.textHeight = height;
    }
    
    public void setTextLayoutMode(int textLayoutMode){
    	this.textLayoutMode = textLayoutMode;
    }

    /**
     * TextView.setTextSize with no unit reads this value as sp.
     */
    public void setTextSize(int size){
    	this.textSize = size;
    }

    /**
     * false hides every label, whatever the items say.
     */
    public void setShowText(boolean show){
    	this.showText = show;
    }

    /**
     * Padding in dp on each side of the label.
     */
    public void setTextPadding(int padding){
    	this.textPadding = padding;
    }

    /**
     * Rebinds every item view, so highlights and images are drawn again.
     */
    public void refresh(){
    	notifyDataSetChanged();
    }
    
    /**
     * The position is stored even when no row is mapped to it, so the next getView for that
     * position draws the mark. For a mapped row, the old mark (border or badge) is cleared before
     * the new one is applied; if the row already holds the selection, its mark is just applied
     * again.
     */
    public void setSelectedPosition(int position){
    	selectedPosition = position;
    	View currentView = (View)viewMap.get(position);
    	if(currentView!=null){
    		ViewHolder vh = (ViewHolder)currentView.getTag();
    		BorderImageView biv = vh.borderView;
    		if(biv!=selectedImage)
    		{
    			if(selectedImage!=null){
    			    if(!useSelectMark){
    			    	selectedImage.setShowBorder(false);
    			        selectedImage.invalidate();
    			    }
    			    else  	    	    
    			    	if(selectedHolder!=null)
    			    		selectedHolder.badgeView.setVisibility(View.INVISIBLE);
    			}
    			selectedImage = biv;
    			selectedHolder = vh;
    		}
    		if(selectedImage != null){
    			selectedImage.setBorderColor(borderColor);
    			selectedImage.setBorderWidth(borderWidth);
    		    if(!useSelectMark){
    		    	selectedImage.setShowBorder(true);    	            
    		        if(animated)
    		            selectedImage.setDash(animated,animDuration);
    		        selectedImage.invalidate();
    		    }
    		    else
    		    	if(selectedHolder!=null)
    		    		selectedHolder.badgeView.setVisibility(View.VISIBLE);
    		}
    	}
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The outer catch logs any exception and returns result as it stands, which is
        // convertView, possibly null, if the failure came before inflation.
        View result = convertView;
		boolean available;
        try{
	        	BaseMaterialRes picture = (BaseMaterialRes)getItem(position);
				// Each item gets the adapter's context, so its getResources works when it decodes
				// RES or ASSERT bitmaps.
				picture.setContext(context);
				if(picture instanceof BaseMaterial)
		            available = ((BaseMaterial)picture).isAvailable(this.getContext());
				else
					available = true;
		        // Only this branch applies sizes, scale types, text style and badge width; a
		        // reused view keeps what it was built with.
		        if (convertView == null) {
		        	result = inflater.inflate(R.layout.res_view_widget_selectitem, parent, false);
		            BorderImageView bv = (BorderImageView)result.findViewById(R.id.item_icon);
		            if(filleted)
		            	bv.setFilletState(filleted);
		            if(useScaleType)
		            	bv.setScaleType(scaleType);
		            ViewGroup.LayoutParams params = result.getLayoutParams();
		            if(params!=null){
			            // The width is at least iconWidth plus 8 dp; with iconWidth 52 the floor
			            // is dip2px(60).
			            params.height = BitmapUtils.dip2px(getContext(),itemHeight);
			            if(BitmapUtils.dip2px(getContext(),iconWidth+8)>params.width)
			            	params.width = BitmapUtils.dip2px(getContext(),iconWidth+8);
			            if(itemWidth>0)
			            	params.width = BitmapUtils.dip2px(getContext(),itemWidth);
			            // Example: screen width 1080 and w 120 give 9.0 (fraction 0); w grows one
			            // pixel at a time until 126, where 1080/126 is about 8.57 and 0.57 lies
			            // inside 0.4 to 0.6.
			            if(autoWidth){
			            	// widen the item until the screen ends about half way into an item
			            	float screenWidth = BitmapUtils.getScreenWidth(context);
			            	int w = params.width;
			            	float count = screenWidth/w;
			            	int count2 = (int)count;
			            	float left = count-count2;
			            	while(!(left>0.4&&left<0.6)){
			            		w+=1;
			            		count = screenWidth/w;
			            		count2 = (int)count;
			            		left = count-count2;
			            	}
			            	params.width = w;
			            }
		            }
		            
		            // The cast assumes the icon's parent is a FrameLayout.
		            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) bv.getLayoutParams();
		            if(params2!=null){
			            params2.width = BitmapUtils.dip2px(getContext(),iconWidth);
			            params2.height = BitmapUtils.dip2px(getContext(),iconHeight);
		            }
		
		            // Runs after the scaleType step above, so secondScaleType wins when both flags
		            // are set.
		            if(useSecondScaleType)
		                bv.setScaleType(secondScaleType);
		            FrameLayout fl = (FrameLayout)result.findViewById(R.id.item_layout);
		            FrameLayout.LayoutParams parm = (FrameLayout.LayoutParams) fl.getLayoutParams();
		            if(parm!=null){
		                parm.width = BitmapUtils.dip2px(getContext(),iconWidth);
		                parm.height = BitmapUtils.dip2px(getContext(),iconHeight);
		            }

			        // Items with a visible label give the icon and its frame a bottom margin of
			        // bottomMargin dp.
			        if(picture.getVisible()){
			        	params2.bottomMargin = BitmapUtils.dip2px(getContext(),bottomMargin);
			        	parm.bottomMargin = BitmapUtils.dip2px(getContext(),bottomMargin);
			        }
		            
			        ProgressBar progressBar = (ProgressBar)result.findViewById(R.id.progressBar);
			        ImageView downloadImage = (ImageView)result.findViewById(R.id.imageDownload);
			        ImageView imageBgV = (ImageView)result.findViewById(R.id.imageBackGround);			        
			        ImageView badge = (ImageView)result.findViewById(R.id.imgItemSelect);
			        TextView tv = (TextView)result.findViewById(R.id.textView1);
			        tv.setTextColor(textColor);
			        if(textBgColor!=Color.TRANSPARENT)
			        	tv.setBackgroundColor(textBgColor);
			        tv.setWidth(BitmapUtils.dip2px(getContext(),textWidth));
			        tv.setTextSize(textSize);
			        if(textHeight>0)
			        	tv.setHeight(BitmapUtils.dip2px(getContext(),textHeight));
			        // Visible items show the label, others keep its space but hide it; showText
			        // false then forces GONE over either case.
			        if(picture.getVisible())
			        	tv.setVisibility(View.VISIBLE);
			        else
			        	tv.setVisibility(View.INVISIBLE);
			        if(!showText)
			        	tv.setVisibility(View.GONE);
			        int pad = BitmapUtils.dip2px(getContext(),textPadding);
			        tv.setPadding(pad,pad,pad,pad);
			        if(textLayoutMode!=0){
			        	FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) tv.getLayoutParams();
			        	//TODO 指定位置
			        	tv.setLayoutParams(l);
			        }
		            if(selectIconSize > 0){
		            	FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) badge.getLayoutParams();
		            	l.width = BitmapUtils.dip2px(getContext(),selectIconSize);
		            	badge.setLayoutParams(l);
		            }
			        // The border view's tag holds the bound item and is replaced on every reuse.
			        bv.setTag(picture);
		            ViewHolder _holder = new ViewHolder(this);
		            _holder.borderView = bv;
		            _holder.progressBar = progressBar;
		            _holder.overlayView = downloadImage;
		            _holder.imageView = imageBgV;
		            _holder.badgeView = badge;
		            _holder.label = tv;
		            if(selectedPosition==position)
		            {
		            	selectedImage = _holder.borderView;
		            	selectedHolder = _holder;
		                if(useSelectMark)	//use a checked tag
		                	_holder.badgeView.setVisibility(View.VISIBLE);
		                else
		                {
				            _holder.borderView.setBorderColor(borderColor);
		                    _holder.borderView.setShowBorder(true);
				            _holder.borderView.setBorderWidth(borderWidth);	            
				            if(animated)
				                _holder.borderView.setDash(animated,animDuration);
		                    _holder.borderView.invalidate();
		                }
		            }
		            // Unavailable items show the overlay at alpha 0.5 and the background image at
		            // 0.2; available ones hide both and pin them at alpha 0.
		            if(available){
			            _holder.overlayView.setVisibility(View.INVISIBLE);
		            	_holder.imageView.setVisibility(View.INVISIBLE);
		            	animateAlpha(_holder.overlayView,0);
		            	animateAlpha(_holder.imageView,0);
		            }else{
		            	_holder.overlayView.setVisibility(View.VISIBLE);
		            	_holder.imageView.setVisibility(View.VISIBLE);
		            	animateAlpha(_holder.overlayView,0.5f);
		            	animateAlpha(_holder.imageView,0.2f);
		            }
		            result.setTag(_holder);		
		            holders.add(_holder);   
		        }
		        else {
		            // A reused view only updates per-item state: item tag, selection mark, bitmap
		            // and overlay visibility.
		            ViewHolder holder = (ViewHolder)result.getTag();     
		            holder.borderView.setTag(picture);
		            if(selectedPosition==position)
		            {
		            	selectedImage = holder.borderView;
		            	selectedHolder = holder;
		            	if(useSelectMark)	//use a checked tag
		            		holder.badgeView.setVisibility(View.VISIBLE);
		            	else
		            	{
				            holder.borderView.setBorderColor(borderColor);
		                	holder.borderView.setShowBorder(true);
				            holder.borderView.setBorderWidth(borderWidth);	            
				            if(animated)
				                holder.borderView.setDash(animated,animDuration);
		            	}
		            }
		            else{
		            	// Clears a mark the view may still carry from the position it showed
		            	// before.
		            	if(useSelectMark)	//use a checked tag
		            		holder.badgeView.setVisibility(View.INVISIBLE);
		            	else
			            	holder.borderView.setShowBorder(false);
		            }
		            // The image is cleared before recycling so the view never draws a recycled
		            // bitmap; sharedBitmap is left for recycleBitmaps.
		            holder.borderView.setImageBitmap(null);
		            if(holder.bitmap!=sharedBitmap&&(holder.bitmap!=null&&!holder.bitmap.isRecycled()))
		            	holder.bitmap.recycle();
		            holder.bitmap = null;
		            ImageView overlay = holder.overlayView;
		            ProgressBar bar = holder.progressBar;
		            if(overlay!=null){
		                if(available){
		                	overlay.setVisibility(View.INVISIBLE);
		                	holder.imageView.setVisibility(View.INVISIBLE);
		                	bar.setVisibility(View.INVISIBLE);
		                }else{
		                	overlay.setVisibility(View.VISIBLE);
		                	holder.imageView.setVisibility(View.VISIBLE);
		                }
		            }
		        }
				try{
					ViewHolder holder = (ViewHolder)result.getTag();
				    // IndexedMaterial items are drawn as a solid background colour from getIndex,
				    // with no bitmap kept.
				    if(picture instanceof IndexedMaterial){
				    	holder.borderView.setBackgroundColor(((IndexedMaterial)picture).getIndex());
				    	holder.bitmap = null;
				    }
				    else{
						Bitmap holderBmp = holder.bitmap;
					    // The bitmap returned here is shown and stored in holder.bitmap, which the
					    // adapter recycles on the next bind or in recycleBitmaps.
					    Bitmap bitmap = picture.getBitmap();
					    if(holderBmp!=sharedBitmap&&(holderBmp!=null&&!holderBmp.isRecycled())){
					    	holder.borderView.setImageBitmap(null);
					    	holderBmp.recycle();
					    }
				        if(picture.getVisible()){
				        	// A nonzero item colour replaces the label colour; 0 leaves whatever
				        	// colour the label already has.
				        	if(picture.getTextColor()!=0)
				        		holder.label.setTextColor(picture.getTextColor());
				        	holder.label.setText(picture.getLabel());
				        }else{
				        	holder.label.setText("");
				        }
				        // Async items keep only the last decoded bitmap in sharedBitmap and show
				        // nothing yet; ItemBitmapCallback sets the row's image once loading ends.
				        if(picture.isAsyncLoad()){
				        	sharedBitmap = bitmap;
				        	picture.setLoadCallback(new ItemBitmapCallback(this, picture, holder));
				        }
				        else{
				        	Bitmap temp = null;
				        	// The original is recycled only after a usable circular copy exists;
				        	// if rounding fails, the square bitmap is shown.
				        	if(picture.isRounded()){
				        		temp = roundBitmap(bitmap);
				        		if(temp!=null&&!temp.isRecycled()){
				        			if(bitmap!=null&&!bitmap.isRecycled())
				        				bitmap.recycle();
				        			bitmap = temp;
				        		}
				        	}
						    holder.borderView.setImageBitmap(bitmap);
						    holder.bitmap = bitmap;
				        }
				    }
					// Alpha is set on every bind because a reused view still holds the alpha
					// pinned for its previous item.
					if(available){
						animateAlpha(holder.overlayView,0);
						animateAlpha(holder.imageView,0);
					}else{
						animateAlpha(holder.overlayView,0.5f);
						animateAlpha(holder.imageView,0.2f);
					}
					// A reused view leaves the position it was bound for before.
					viewMap.values().remove(result);
					viewMap.put(position, result);
				}catch(Exception e){				
					e.printStackTrace();
				}
        } catch (Exception e) {
			e.printStackTrace();
		}
        return result;
    }

    /**
     * Shows the spinner and makes the background image visible while its alpha stays pinned at 0,
     * and hides the overlay. Does nothing when no row is mapped to the position.
     */
    public void showLoading(int position)
    {
		View cv = (View)viewMap.get(position);
        if(cv!=null){
            ViewHolder curHolder = (ViewHolder)cv.getTag();
            curHolder.progressBar.setVisibility(View.VISIBLE);
            ImageView overlay = curHolder.overlayView;
            if(overlay!=null){
            	overlay.setVisibility(View.INVISIBLE);
            	curHolder.imageView.setVisibility(View.VISIBLE);
            	animateAlpha(overlay,0);
            	animateAlpha(curHolder.imageView,0);
            }
        }
    }
    
    /**
     * Hides the spinner and background image and leaves the overlay as it is; unmapped positions
     * are ignored.
     */
    public void hideLoading(int position){
		View cv = (View)viewMap.get(position);
        if(cv!=null){
            ViewHolder curHolder = (ViewHolder)cv.getTag();
            curHolder.progressBar.setVisibility(View.INVISIBLE);
            curHolder.imageView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Safe to call from any thread: the position travels boxed in obj and DownloadHandler applies
     * the change on the handler's own thread.
     */
    public void notifyDownloadFailed(int position)
    {
    	Message msg = this.downloadHandler.obtainMessage(1,position);
    	msg.sendToTarget();
    }
    
}
