package com.braleza.threedmirroreffect.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Material with downloadable content and group data. Two instances are equal when their uniqueName
 * values match.
 */
public class WBMaterialRes extends BaseMaterialRes
{
	private MaterialSource contentType;
	private String funName;
	private String rootFileName;
	private String materialJSONInfo;
	private String iconUriPath;
	private String contentUriPath;
	private String contentFilePath;
	private String materialUTC;
	private String materialID;
	private int contentOrder;
	private String contentMinVersion;
	private String contentHot;
	private String uniqueName;
	
	/////////////相对Material多的东西
	private String uniqueGroupName;
	private String groupID;
	private String groupName;
	private int groupOrder;
	private String groupIconUriPath;
	private String groupIconFilePath;
    private Object[] extras;
	private String localPath;
	
    /**
     * Decodes the file at path f. scale becomes inSampleSize, so 2 decodes a 1000x800 image to
     * 500x400. RGB_565 stores 2 bytes per pixel and has no alpha. Returns null when the file
     * cannot be opened or decoded.
     */
    private Bitmap decodeFile(Context context,String f,int scale) {
    	Bitmap b = null;
    	try {
	    	InputStream is = new java.io.FileInputStream(f);
	    	if(is!=null)
	    	{
		    	BitmapFactory.Options o = new BitmapFactory.Options();
		        o.inSampleSize = scale;//缩放值
		    	o.inPurgeable = true;
		    	o.inInputShareable = true;
				o.inPreferredConfig = Bitmap.Config.RGB_565;
			  	            b = BitmapFactory.decodeStream(is, null, o);
			  	  			is.close();
	    	}
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
        return b;
    }
    
    /**
     * Deletes everything under f, then f itself. A null path does nothing. Exceptions are printed
     * and not rethrown.
     */
    private void deleteTree(String f){
    	if(f!=null)
    	{
    		try {
				boolean ret2 = deleteChildren(f);
				File f2 = new File(f);
				f2.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }
    
    /**
     * Deletes the files under sdirpath and recurses into its subdirectories. Returns true only if
     * at least one subdirectory was found; deleted files do not change the result. A missing path
     * or a plain file returns false.
     */
    private boolean deleteChildren(String sdirpath) {   
        boolean isDeleted = false;
        File dir = new File(sdirpath);
        if (dir.exists()&&dir.isDirectory()) {
            String[] subDirs = dir.list();
            for(int i = 0;i < subDirs.length;i++) {  
                // Avoids a doubled separator when the path already ends with one.
                File file = sdirpath.endsWith(File.separator)?
                		new File(sdirpath + subDirs[i]) : new File(sdirpath + File.separator + subDirs[i]);  
                if(file.isFile()) {
                	file.delete();
                }
                if(file.isDirectory()) {  
                	deleteChildren(sdirpath + "/" + subDirs[i]);	//删除子目录  
                	deleteTree(sdirpath + "/" + subDirs[i]);
                    isDeleted = true;
                }
            }   
        }
        return isDeleted;
    }
    
    /**
     * Removes the whole tree under rootFileName. Nothing happens when it is null.
     */
    public void deleteFiles(){
    	deleteTree(rootFileName);
    }

    /**
     * @param contentType the contentType to set
     */
    public void setContentType(MaterialSource contentType) {
    	this.contentType = contentType;
    }

    /**
     * @param funName the funName to set
     */
    public void setFunName(String funName) {
    	this.funName = funName;
    }

    /**
     * @param rootFileName the rootFileName to set
     */
    public void setRootFileName(String rootFileName) {
    	this.rootFileName = rootFileName;
    }

    /**
     * @param materialJSONInfo the materialJSONInfo to set
     */
    public void setMaterialJSONInfo(String materialJSONInfo) {
    	this.materialJSONInfo = materialJSONInfo;
    }

    /**
     * @param groupID the groupID to set
     */
    public void setGroupID(String groupID) {
    	this.groupID = groupID;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
    	this.groupName = groupName;
    }

    /**
     * @param groupOrder the groupOrder to set
     */
    public void setGroupOrder(int groupOrder) {
    	this.groupOrder = groupOrder;
    }

	/**
	 * @param extras the extras to set
	 */
	public void setExtras(Object... extras) {
		this.extras = extras;
	}

	/**
	 * @return the funName
	 */
	public String getFunName() {
		return funName;
	}

	/**
	 * @return the rootFileName
	 */
	public String getRootFileName() {
		return rootFileName;
	}

	/**
	 * @return the materialJSONInfo
	 */
	public String getMaterialJSONInfo() {
		return materialJSONInfo;
	}

	/**
	 * @param iconUriPath the iconUriPath to set
	 */
	public void setIconUriPath(String iconUriPath) {
		this.iconUriPath = iconUriPath;
	}

	/**
	 * @param contentUriPath the contentUriPath to set
	 */
	public void setContentUriPath(String contentUriPath) {
		this.contentUriPath = contentUriPath;
	}

	/**
	 * @param contentFilePath the contentFilePath to set
	 */
	public void setContentFilePath(String contentFilePath) {
		this.contentFilePath = contentFilePath;
	}

	/**
	 * @return whether the content file path is set and points to an existing file or directory
	 */
	public boolean isContentExist() {
		boolean exist = false;
		if(getContentFilePath()!=null){
			File file = new File(contentFilePath);
			if(file.isDirectory())
				exist = true;
			else if(file.exists())
				exist = true;
		}
		return exist;
	}

	/**
	 * @param materialUTC the materialUTC to set
	 */
	public void setMaterialUTC(String materialUTC) {
		this.materialUTC = materialUTC;
	}

	/**
	 * @param materialID the materialID to set
	 */
	public void setMaterialID(String materialID) {
		this.materialID = materialID;
	}

	/**
	 * @param contentOrder the contentOrder to set
	 */
	public void setContentOrder(int contentOrder) {
		this.contentOrder = contentOrder;
	}

	/**
	 * @param contentMinVersion the contentMinVersion to set
	 */
	public void setContentMinVersion(String contentMinVersion) {
		this.contentMinVersion = contentMinVersion;
	}

	/**
	 * @param contentHot the contentHot to set
	 */
	public void setContentHot(String contentHot) {
		this.contentHot = contentHot;
	}

	/**
	 * @return the uniqueName
	 */
	public String getUniqueName() {
		return uniqueName;
	}

	/**
	 * @param uniqueName the uniqueName to set
	 */
	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	/**
	 * @return the contentUriPath
	 */
	public String getContentUriPath() {
		return contentUriPath;
	}

	/**
	 * @return the contentFilePath
	 */
	public String getContentFilePath() {
		return contentFilePath;
	}

	/**
	 * @return the uniqueGroupName
	 */
	public String getUniqueGroupName() {
		return uniqueGroupName;
	}

	/**
	 * @param uniqueGroupName the uniqueGroupName to set
	 */
	public void setUniqueGroupName(String uniqueGroupName) {
		this.uniqueGroupName = uniqueGroupName;
	}

	/**
	 * @param groupIconUriPath the groupIconUriPath to set
	 */
	public void setGroupIconUriPath(String groupIconUriPath) {
		this.groupIconUriPath = groupIconUriPath;
	}

	/**
	 * @param groupIconFilePath the groupIconFilePath to set
	 */
	public void setGroupIconFilePath(String groupIconFilePath) {
		this.groupIconFilePath = groupIconFilePath;
	}

	/**
	 * @param localPath the localPath to set
	 */
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	@Override
	public boolean equals(Object o) {
	    // Only uniqueName is compared, and this instance's uniqueName must not be null. Any other
	    // kind of object is compared by identity.
	    if(o instanceof WBMaterialRes){
	    	WBMaterialRes other = (WBMaterialRes)o;
	        return this.getUniqueName().equals(other.getUniqueName());
	    }
	    return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Equal uniqueNames give equal hashes, as equals asks.
		return uniqueName != null ? uniqueName.hashCode() : 0;
	}
	
	@Override
	public String toString() {
		// extras and localPath are not included.
		return "WBMaterialRes [contentType=" + contentType + ", funName="
				+ funName + ", rootFileName=" + rootFileName
				+ ", materialJSONInfo=" + materialJSONInfo + ", iconUriPath="
				+ iconUriPath + ", contentUriPath=" + contentUriPath
				+ ", contentFilePath=" + contentFilePath + ", materialUTC="
				+ materialUTC + ", materialID=" + materialID
				+ ", contentOrder=" + contentOrder + ", contentMinVersion="
				+ contentMinVersion + ", contentHot=" + contentHot
				+ ", uniqueName=" + uniqueName + ", groupID=" + groupID
				+ ", groupName=" + groupName + ", uniqueGroupName="
				+ uniqueGroupName + ", groupOrder=" + groupOrder
				+ ", groupIconUriPath=" + groupIconUriPath
				+ ", groupIconFilePath=" + groupIconFilePath + "]";
	}

	/**
	 * Returns null unless filePath names an existing file. ONLINE material is decoded from that
	 * file at full size (scale 1). Other sources use the base class lookup.
	 */
	@Override
	public Bitmap getBitmap() {
		Bitmap bmp = null;
		String path = getFilePath();
		if(path!=null&&new File(path).exists())
		{
			MaterialSource sType = getSourceType();
			if(sType==MaterialSource.ONLINE)
				bmp = decodeFile(context,getFilePath(),1);
			else
				bmp = super.getBitmap();
		}
		return bmp;
	}
}
