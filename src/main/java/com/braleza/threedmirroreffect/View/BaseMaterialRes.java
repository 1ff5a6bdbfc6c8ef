package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.braleza.threedmirroreffect.BitmapUtils;

/**
 * Image source for one item in MaterialSelectAdapter. sourceType decides where getBitmap reads
 * from.
 */
public abstract class BaseMaterialRes {

	private MaterialSource sourceType;
	private String name;
	private String label;
	private int resId;
	private String filePath;
	protected Context context;
	private Bitmap bitmap;
	protected Boolean asyncLoad = false;
	private boolean rounded = false;
	private boolean pending = false;
	private boolean cancelled = false;
	private boolean visible = false;
	private int padding = 0;
    
	private int textColor = 0;
	
	/**
	 * 设置加载监听
	 * @param callback
	 */
	public void setLoadCallback(BitmapCallback callback){
	    		
	}

	/**
	 * The drawable a RES item decodes.
	 */
	public void setResId(int resId){
		this.resId = resId;
	}

	public int getResId(){
		return this.resId;
	}

	public void setVisible(boolean value){
		this.visible = value;
	}
    
	/**
	 * A null filePath returns null even for RES, although RES decodes from resId rather than the
	 * path. ASSERT treats filePath as an asset path. Every other source returns the stored bitmap.
	 */
	public Bitmap getBitmap(){
		if(filePath==null)
			return null;
		else if(sourceType==MaterialSource.RES)
			return BitmapUtils.decodeResource(getResources(), resId);
		else if(sourceType==MaterialSource.ASSERT)
			return BitmapUtils.decodeAsset(getResources(), filePath);
		else
			return bitmap;
	}
    /**
     * @param context the context to set
     */
    public void setContext(Context context) {
    	this.context = context;
    }
    /**
     * @param sourceType the sourceType to set
     */
    public void setSourceType(MaterialSource sourceType) {
    	this.sourceType = sourceType;
    }
    
    public Boolean getVisible(){
    	return this.visible;
    }
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	
	public int getTextColor(){
		return this.textColor;
	}

    /**
     * @param name the name to set
     */
    public void setName(String name) {
    	this.name = name;
    }
	
    /**
     * @param filePath the filePath to set
     */
    public void setFilePath(String filePath) {
    	this.filePath = filePath;
    }
    
	public boolean isRounded(){
	    return rounded;
	}
	
	/**
	 * Null until setContext has been called.
	 */
	public Resources getResources(){
		return this.context!=null?this.context.getResources():null;
	}
	/**
     * @return the name
     */
    public String getName() {
    	return name;
    }
	
    /**
     * @return the filePath
     */
    public String getFilePath() {
    	return filePath;
    }
    
    public MaterialSource getSourceType(){
    	return this.sourceType;
    }
    
	/**
	 * @return the asyncLoad
	 */
	public Boolean isAsyncLoad() {
		return asyncLoad;
	}
}
